/*
 * Shows a paged list of credit records for one direction, chosen by the type extra from start, and
 * loads them from the server page by page. onCreate binds the views and reads type; initView sets
 * the title and adapter and asks the list to auto refresh. Pull-to-refresh resets page to 1 and
 * calls requestData, while load-more calls it again only while hasNextPage is true. Each
 * successful response rewrites the title with the total, maps the items into rows through
 * bindEntities, and advances page. The latest request is kept so onDestroy can cancel it.
 */
package com.mitera.directhires.module.credit.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mitera.directhires.R;
import com.mitera.directhires.base.BaseActivity;
import com.mitera.directhires.module.credit.adapter.CreditGetOrLostAdapter;
import com.mitera.directhires.module.credit.entity.CreditGetOrLostEntity;
import com.mitera.directhires.views.MTextView;
import com.mitera.directhires.views.buildprop.StatusBarHelper;
import com.mitera.directhires.views.swipe.listview.SwipeRefreshListView;
import com.lordera.http.ApiData;
import com.lordera.http.HttpExecutor;
import com.lordera.http.error.ErrorReason;

import java.util.ArrayList;
import java.util.List;

import net.api.CreditRecordRequest;
import net.api.CreditRecordResponse;
import net.callback.ApiCallback;

/*
 雇聘获取积分详情Act
 */
public class CreditGetOrLostAct extends BaseActivity implements SwipeRefreshListView.OnPullRefreshListener, SwipeRefreshListView.OnPullRefreshListener2 {
    @BindView(R.id.back_img)
    ImageView mIvBack;
    @BindView(R.id.tv_title)
    MTextView mTvTitle;
    @BindView(R.id.tv_right)
    TextView mTvRight;
    @BindView(R.id.fl_parent)
    ConstraintLayout mFlParent;
    @BindView(R.id.sp_list_view)
    SwipeRefreshListView mSpListView;
    /**
     * 1 selects the gained-record title and the first highlight drawable, 2 the lost-record title;
     * it is also sent to the server on every request.
     */
    private int type;
    /**
     * Next page to ask for, starting at 1; onRefresh resets it and a response increments it only
     * when the server reports more pages.
     */
    private int page = 1;
    /**
     * Updated from each response; once false, onLoadMore stops the loading indicator without
     * sending a request.
     */
    private boolean hasNextPage = true;
    /**
     * Rows from all pages loaded so far; cleared whenever page 1 arrives.
     */
    ArrayList<CreditGetOrLostEntity> entityList = new ArrayList<>();
    CreditGetOrLostAdapter adapter;
    CreditRecordRequest recordRequest;

    //积分界面传递过来标注是获取还是失去
    public static void start(Activity activity, int type) {
        Intent intent = new Intent();
        intent.putExtra("type", type);
        intent.setClass(activity, CreditGetOrLostAct.class);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarHelper.setStatusBar(this, false, false);
        setContentView(R.layout.act_credit_get_or_lost);
        ButterKnife.bind(this);
        // A missing extra gives 0, which leaves the layout's title untouched and falls to the
        // non-1 drawable in bindEntities.
        type = getIntent().getIntExtra("type", 0);
        initView();
    }

    /**
     * A page-1 response clears both the adapter and the list first, so a refresh replaces old
     * rows. Later pages append, and the whole accumulated list goes to the adapter each time. For
     * example, page 1 with 3 items gives 3 rows, and page 2 with 2 more hands 5 rows to setData.
     */
    private void bindEntities(List<CreditRecordResponse.CreditRecordItem> dataList) {
        if (page == 1) {
            adapter.clearData();
            entityList.clear();
        }
        for (int i = 0; i < dataList.size(); i++) {
            CreditGetOrLostEntity entity = new CreditGetOrLostEntity();
            entity.setTime(dataList.get(i).getTimeStr());
            // Any type other than 1 takes the second drawable, not only type 2.
            if(type == 1){
                //获取界面的积分行为
                entity.setImgResId(R.drawable.bg_ecaecb50_3_662000);
            }else {
                //失去界面的积分行为
                entity.setImgResId(R.drawable.bg_ffeeef50_3_662000);
            }
            entity.setName(dataList.get(i).getTitle());
            entity.setDescribe(dataList.get(i).getBehaviorDesc());
            entity.setCreditBehaviorDes(dataList.get(i).getResult());
            entityList.add(entity);
        }
        adapter.setData(entityList);
    }

    private void initView() {
        // The shared header's right-hand text has no use on this screen.
        mTvRight.setVisibility(View.GONE);
        mSpListView.doAutoRefresh();
        mSpListView.setOnPullRefreshListener(this);
        switch (type) {
            case 1:
                mTvTitle.setText(R.string.get_history);
                break;
            case 2:
                mTvTitle.setText(R.string.lost_history);
                break;
            default:
                break;

        }

        // The adapter must exist before any response reaches bindEntities, which uses it directly.
        adapter = new CreditGetOrLostAdapter();
        mSpListView.setAdapter(adapter);
    }

    @OnClick({R.id.back_img})
    public void onClick(View view) {
        // Only the back image is handled; any other id does nothing.
        switch (view.getId()) {
            case R.id.back_img:
                onBackPressed();
                break;
            default:
                break;
        }
    }

    @Override
    public void onRefresh() {
        // Resetting to 1 makes bindEntities clear the old rows when the response arrives.
        page = 1;
        requestData();
    }

    @Override
    public void onLoadMore() {
        // Completing the refresh here still stops the list's loading state even though nothing is
        // fetched.
        if (!hasNextPage) {
            mSpListView.onRefreshComplete();
            return;
        }
        requestData();
    }

    /**
     * Builds a new request on each call and replaces recordRequest, so onDestroy cancels only the
     * most recent one. page and type are copied onto the request after construction, so it carries
     * the values current at the moment of the call.
     */
    public void requestData() {
        recordRequest = new CreditRecordRequest(new ApiCallback<CreditRecordResponse>() {
            @Override
            public void onFailed(ErrorReason reason) {
            }

            @Override
            public void onSuccess(ApiData<CreditRecordResponse> data) {
                // A response that arrives after the activity began finishing is dropped, so no
                // views are touched.
                if (CreditGetOrLostAct.this.isFinishing()) return;
                if (data != null && data.resp != null) {
                    CreditRecordResponse resp = data.resp;
                    switch (type) {
                        case 1:
                            mTvTitle.setText(getString(R.string.get_history3, resp.getTotal()));
                            break;
                        case 2:
                            mTvTitle.setText(getString(R.string.lost_history3, resp.getTotal()));
                            break;
                        default:
                            break;

                    }
                    // A null list skips binding, but hasNextPage is still updated below.
                    if (resp.getList() != null) {
                        bindEntities(resp.getList());
                    }
                    // page advances only after bindEntities has run, so its page == 1 check refers
                    // to the page just loaded. For example, a refresh loads page 1, clears and
                    // fills the rows, and with more pages moves page to 2 for the next load-more;
                    // without more pages page stays put.
                    hasNextPage = resp.isHasNextPage();
                    if (hasNextPage) {
                        page++;
                    }
                }
            }

            @Override
            public void onComplete() {
                // The indicator is stopped here whatever the outcome; the null check covers views
                // that have already been unbound.
                if (mSpListView != null) mSpListView.onRefreshComplete();
            }
        });
        recordRequest.page = page;
        recordRequest.type = type;
        HttpExecutor.execute(recordRequest);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels a request that may still be pending so its callback does not run against a
        // destroyed screen.
        if (recordRequest != null)
            recordRequest.cancelRequest();
    }
}
