/*
 * Shows a paged list of evaluations for a job or a boss, under a header with the score, a rating
 * bar and a score count. A pull-to-refresh or the refresh broadcast resets page to 1 and reloads
 * the list. Load-more requests the current page, which each non-empty successful response has
 * already advanced. Page 1 replaces the list and later pages are appended. Auto-loading is enabled
 * only when a full page of 20 arrives. A response whose page no longer matches the current one is
 * ignored.
 */
package com.mitera.directhires.module.my.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mitera.directhires.R;
import com.mitera.directhires.base.BaseActivity;
import com.mitera.directhires.core.ActionTracker;
import com.mitera.directhires.module.main.adapter.CommentListAdapter;
import com.mitera.directhires.module.main.entity.EvaluationItem;
import com.mitera.directhires.utils.task.NetworkUtils;
import com.mitera.directhires.views.MTextView;
import com.mitera.directhires.views.ratingbar.XLHRatingBarV1;
import com.mitera.directhires.views.swipe.listview.SwipeRefreshListView;
import com.lordera.http.ApiData;
import com.lordera.http.HttpExecutor;
import com.lordera.http.error.ErrorReason;

import java.util.ArrayList;
import java.util.List;

import net.api.EvaluationRequest;
import net.api.EvaluationResponse;
import net.callback.ApiCallback;

public class CommentListAct extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener,
        SwipeRefreshListView.OnPullRefreshListener, SwipeRefreshListView.OnPullRefreshListener2 {
    private TextView scoreText;
    private XLHRatingBarV1 scoreBar;
    private TextView commentCountText;
    /**
     * The next page to request. It starts at 1 and is incremented only after a successful,
     * non-empty response.
     */
    private int page = 1;
    /**
     * -1 means no filter; only positive ids are copied onto the request.
     */
    private long jobId = -1;
    private long bossId = -1;
    @BindView(R.id.ic_back)
    ImageView mIcBack;
    @BindView(R.id.title_txt)
    MTextView mTitleTxt;
    @BindView(R.id.title_txt2)
    MTextView mTitleTxt2;
    @BindView(R.id.ic_share)
    ImageView icShare;
    @BindView(R.id.tv_collect)
    ImageView tvCollect;
    private CommentListAdapter adapter;
    private List<EvaluationItem> evaluations = new ArrayList<>();
    /**
     * Holds the most recent request, which each load replaces, so onDestroy can cancel only that
     * one.
     */
    EvaluationRequest request;
    @BindView(R.id.lv_list)
    SwipeRefreshListView lvList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_comment_list);
        // Binding must come before any use of the annotated fields below.
        ButterKnife.bind(this);
        readIntentExtras();
        mTitleTxt.setText("评价");
        icShare.setVisibility(View.GONE);
        tvCollect.setVisibility(View.GONE);
        // The header is inflated without a parent and added before the adapter is set.
        View headerView = getLayoutInflater().inflate(R.layout.item_view_comment_master_score, null);
        scoreText = (TextView) headerView.findViewById(R.id.tv_mark);
        scoreBar = (XLHRatingBarV1) headerView.findViewById(R.id.score_bar);
        commentCountText = (TextView) headerView.findViewById(R.id.tv_amount);
        lvList.addHeaderView(headerView);
        // Starts with no items; onSuccess supplies the list.
        adapter = new CommentListAdapter(this, null);
        lvList.setAdapter(adapter);
        lvList.getRefreshableView().setOnItemClickListener(this);
        // Only the pull-refresh listener is set here; the auto-loading listener is set or cleared
        // after each page arrives.
        lvList.setOnPullRefreshListener(this);
        lvList.startRefresh();

        // Registered under the same action string that onReceive checks, and unregistered in
        // onDestroy.
        ActionTracker.getInstance().registerReceiver(this, refreshReceiver, "ACTION_BMySendAct_Refresh");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (request != null) {
            request.cancelRequest();
        }
        ActionTracker.getInstance().unregisterReceiver(this, refreshReceiver);
    }

    private void readIntentExtras() {
        Intent intent = getIntent();
        jobId = intent.getLongExtra("jobId", -1);
        bossId = intent.getLongExtra("bossId", -1);
    }


    private void loadEvaluations() {
        // Captures the page this request is for. If a refresh resets page from 3 to 1 while page 3
        // is still loading, the late reply fails the check in onSuccess and is dropped.
        final int requestedPage = page;
        request = new EvaluationRequest(new ApiCallback<EvaluationResponse>() {
            @Override
            public void handleInChildThread(ApiData<EvaluationResponse> apiData) {
            }

            @Override
            public void onFailed(ErrorReason reason) {
            }

            @Override
            public void onComplete() {
                // Called at the end of a request, so both the load-more and refresh indicators are
                // stopped.
                lvList.stopLoadMore();
                lvList.setRefreshing(false);
            }

            @Override
            public void onStart() {
                super.onStart();
                // When there is no network, only a toast is shown and the refresh indicator
                // stopped; the request is still executed.
                if (!NetworkUtils.isNetworkAvailable() && CommentListAct.this != null && !CommentListAct.this.isFinishing()) {
                    Toast.makeText(CommentListAct.this, "网络无法连接，请检查网络", Toast.LENGTH_LONG).show();
                    lvList.setRefreshing(false);
                }
            }

            @Override
            public void onSuccess(ApiData<EvaluationResponse> apiData) {
                lvList.stopLoadMore();
                if (requestedPage != page) {
                    return;
                }
                EvaluationResponse resp = apiData.resp;
                List<EvaluationItem> eits = resp.evaluations;
                // An empty first page hides the whole list, header included; an empty later page
                // only turns off auto-loading because there is nothing more.
                if (eits == null || eits.size() == 0) {
                    if (page == 1) {
                        lvList.setVisibility(View.GONE);
                    } else {
                        lvList.setOnAutoLoadingListener(null);
                    }
                    return;
                }
                lvList.setVisibility(View.VISIBLE);
                // Page 1 replaces the existing items, so a refresh never duplicates them.
                if (page == 1) {
                    evaluations.clear();
                }
                evaluations.addAll(eits);
                adapter.setItems(evaluations);
                scoreText.setText(resp.score + "");
                scoreBar.setCountSelected(resp.score);
                commentCountText.setText(resp.scoreCount + "条评分");
                mTitleTxt.setText("评价");
                // The title shows evaluationCount, while the header shows scoreCount; the two
                // counts come from different response fields.
                mTitleTxt2.setText("（" + resp.evaluationCount + "）");
                ++page;
                // A page shorter than the 20 requested marks the last page. For example, 7 items
                // stop auto-loading, while 20 keep it on for the next page.
                if (eits.size() < 20) {
                    lvList.setOnAutoLoadingListener(null);
                } else {
                    lvList.setOnAutoLoadingListener(CommentListAct.this);
                }
            }
        });
        // Paging and filters are set on the request after its callback is built and before it is
        // executed.
        request.page = page;
        request.pageSize = 20;
        if (jobId > 0) {
            request.jobId = jobId;
        }
        if (bossId > 0) {
            request.bossId = bossId;
        }
        HttpExecutor.execute(request);
    }

    @Override
    public void onLoadMore() {
        // Uses page as left by the last successful response, which is already the next page.
        loadEvaluations();
    }

    @Override
    public void onRefresh() {
        // Resetting to 1 makes the next response replace the list instead of appending to it.
        page = 1;
        loadEvaluations();
    }

    /**
     * The generated binder also routes ic_back clicks here through its debouncing listener.
     */
    @OnClick(R.id.ic_back)
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ic_back:
                finish();
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        parent.getItemAtPosition(position);
    }

    /**
     * 监听者(收到刷新广播时重新加载列表)
     */
    BroadcastReceiver refreshReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Reloads from page 1 only for the action this receiver was registered under.
            if ("ACTION_BMySendAct_Refresh".equals(intent.getAction())) {
                page = 1;
                loadEvaluations();
            }
        }
    };
}
