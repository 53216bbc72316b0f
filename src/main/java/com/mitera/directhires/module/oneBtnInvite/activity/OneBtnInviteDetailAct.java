/*
 * Shows the invite detail for one job: a header with the job summary and two tab counts, and below
 * it a paged list of invited candidates. onCreate binds views and reads the extras, then init adds
 * the header and adapter and requests the detail with isNeedCountList true. That reply fills in
 * the header and starts the list refresh. onRefresh loads page 1 of the current tab and reloads
 * the detail with false, so the detail reply does not start another refresh. Both requests
 * identify the invite by orderId when it is positive, and otherwise by headerNum. Scroll position
 * drives the pinned tab bar and the title fade, and the latest requests are cancelled in
 * onDestroy.
 */
package com.mitera.directhires.module.oneBtnInvite.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mitera.directhires.R;
import com.mitera.directhires.core.UserSession;
import com.mitera.directhires.base.BaseActivity;
import com.mitera.directhires.common.launcher.ActivityLauncher;
import com.mitera.directhires.config.ScreenConfig;
import com.mitera.directhires.module.cityselect.view.DensityUtil;
import com.mitera.directhires.module.main.activity.GeekDetailNewAct;
import com.mitera.directhires.module.main.entity.FindBossGeekV2;
import com.mitera.directhires.module.oneBtnInvite.adapter.OneBtnInviteDetailAdapter;
import com.mitera.directhires.module.oneBtnInvite.view.OneBtnInviteDetailHeader;
import com.mitera.directhires.utils.ActionReporter;
import com.mitera.directhires.views.buildprop.StatusBarHelper;
import com.mitera.directhires.views.swipe.listview.SwipeRefreshListView;
import com.lordera.http.ApiData;
import com.lordera.http.HttpExecutor;
import com.lordera.http.error.ErrorReason;

import java.util.ArrayList;
import java.util.List;

import net.api.InviteDetailRequest;
import net.api.InviteDetailResponse;
import net.api.InviteListRequest;
import net.api.InviteListResponse;
import net.callback.ApiCallback;

/**
 * The activity registers itself with lvList for pull-to-refresh, auto-loading and scrolling, and
 * with the inner list view for item clicks.
 */
public class OneBtnInviteDetailAct extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener, SwipeRefreshListView.OnPullRefreshListener, SwipeRefreshListView.OnPullRefreshListener2, SwipeRefreshListView.OnAutoLoadingListener, SwipeRefreshListView.OnAutoLoadingListener2 {
    @BindView(R.id.lv_refresh_list)
    SwipeRefreshListView lvList;
    @BindView(R.id.tv_my_one_btn_invite)
    TextView tvMyOneBtnInvite;
    @BindView(R.id.ll_all_out)
    LinearLayout llAllOut;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.rl_title_background)
    RelativeLayout rlTitleBackground;
    @BindView(R.id.tv_all)
    TextView tvAll;
    @BindView(R.id.tv_chating)
    TextView tvChating;
    @BindView(R.id.line_all)
    View lineAll;
    @BindView(R.id.line_chating)
    View lineChating;
    @BindView(R.id.tv_go_invite_more)
    TextView tvGoInviteMore;
    @BindView(R.id.iv_empty_tip)
    ImageView ivEmpty;

    private OneBtnInviteDetailAdapter adapter;
    /**
     * Set only from a non-empty page, or cleared by an empty page 1. setupList uses it to attach
     * or detach the auto-loading listener.
     */
    private boolean hasNextPage;
    /**
     * Holds every page loaded so far. It is cleared whenever page 1 arrives with a list, and an
     * empty page 1 also shows ivEmpty.
     */
    private List<FindBossGeekV2> items = new ArrayList<>();

    /**
     * Both default to -1 when the extra is absent. Requests use orderId only when it is above 0.
     */
    private long jobId;
    private long orderId;
    //如果orderId不存在，就需要传递headerNum进来
    private String headerNum;
    private String jobTitle;
    /**
     * 1-based. onRefresh resets it, onLoadMore increments it and a failed load-more rolls it back.
     */
    private int pageNum = 1;

    private float headerHeightPx = 0;
    private int offset = 0;
    /**
     * Reused buffer for getLocationOnScreen, which writes x then y.
     */
    private int[] headerLocation = new int[2];
    private int headerScreenY = 0;
    private OneBtnInviteDetailHeader header;
    //默认0,全部；1沟通中；
    private int tabType = 0;

    /**
     * divider3's screen y minus headerHeightPx. Positive means the tab row is still below the
     * title bar.
     */
    private float distanceToTitle = 0;

    /**
     * Previous distance, used to act only when the sign changes. It starts at 0, so the first
     * onScroll with a non-negative distance hides llAllOut.
     */
    private float lastDistanceToTitle = 0;

    /**
     * Mirrors llAllOut's visibility as set in onScroll.
     */
    public boolean allOutVisible = false;

    /**
     * Only the most recent request of each kind is held. onDestroy cancels these two.
     */
    private InviteListRequest listRequest;
    private InviteDetailRequest detailRequest;

    /**
     * Pixel span over which the title fades in. init replaces this value based on screen width.
     */
    private int fadeDistance = 250;

    @Override
    @OnClick({R.id.back, R.id.tv_my_one_btn_invite, R.id.tv_go_invite_more, R.id.tv_all, R.id.tv_chating})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;

            case R.id.tv_my_one_btn_invite:
            case R.id.tv_go_invite_more:
                ActionReporter.postActionWithTwoParams("onekey_invite_more", "2", jobId + "");
                OneBtnInviteAct.start(this, jobId);
                break;

            case R.id.tv_all:
                switchTab(0);
                break;

            case R.id.tv_chating:
                switchTab(1);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_invite_boss_detail);
        // Binding must follow setContentView, because the views are looked up in the inflated
        // layout.
        ButterKnife.bind(this);
        StatusBarHelper.apply(this, false, true, 0);
        // Extras must be read before init, which uses jobTitle, orderId and headerNum.
        readIntentExtras();
        init();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Either request may still be null if that load was never started.
        if (detailRequest != null) {
            detailRequest.cancelRequest();
        }
        if (listRequest != null) {
            listRequest.cancelRequest();
        }
    }

    /**
     * Empty, but required by the scroll listener interface.
     */
    public void onScrollStateChanged(AbsListView view, int scrollState) {

    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

        // Every call re-reads divider3's position, so the header must already exist when scrolling
        // starts. Example: divider3 at y 400 with headerHeightPx 351 gives a distance of 49.
        header.divider3.getLocationOnScreen(headerLocation);
        headerScreenY = headerLocation[1];

        headerHeightPx = DensityUtil.dipToPx(this, 117f);
        distanceToTitle = headerScreenY - headerHeightPx;

        // Pin the tab bar once the header's tab row has scrolled under the title bar
        if (distanceToTitle >= 0 && lastDistanceToTitle <= 0) {
            // Runs when the distance rises back to 0 or above from 0 or below, so the pinned bar
            // hides only on that crossing and not on every frame.
            llAllOut.setVisibility(View.GONE);
            allOutVisible = false;
        } else if (distanceToTitle <= 0 && lastDistanceToTitle > 0) {
            // Runs when the distance drops to 0 or below from above 0, so the pinned tabs appear
            // once the header's tab row reaches the title.
            llAllOut.setVisibility(View.VISIBLE);
            allOutVisible = true;
        }

        // There are three regimes. Within fadeDistance the title and background partly show, past
        // the title both are fully opaque, and further down the title is hidden.
        if (distanceToTitle < fadeDistance && distanceToTitle >= 0) {
            tvTitle.setVisibility(View.VISIBLE);
            // Alpha grows as the header nears the title. Example: with fadeDistance 250, distance
            // 100 gives (250-100)/250 = 0.6, and distance 0 gives 1.
            tvTitle.setAlpha((fadeDistance - distanceToTitle) / fadeDistance);
            rlTitleBackground.setBackgroundResource(R.drawable.bg_gradient);
            rlTitleBackground.setAlpha((fadeDistance - distanceToTitle) / fadeDistance);
        } else if (distanceToTitle < 0) {
            // The tab row is above the title line, so the title and gradient show at full opacity
            // whatever the distance.
            rlTitleBackground.setBackgroundResource(R.drawable.bg_gradient);
            rlTitleBackground.setAlpha(1f);
            tvTitle.setVisibility(View.VISIBLE);
            tvTitle.setAlpha(1f);
        } else {
            // The distance is fadeDistance or more, so the title is hidden and the background is
            // fully transparent.
            tvTitle.setVisibility(View.GONE);
            rlTitleBackground.setBackgroundColor(Color.argb(0, 0, 0, 0));
        }

        // Saved for the crossing checks on the next call.
        lastDistanceToTitle = distanceToTitle;
    }

    /**
     * Updates both copies of the tabs, the pinned bar and the header's salaryText and priceText,
     * so they always show the same selection. Any other type leaves tabType unchanged and only
     * restarts the refresh.
     */
    void switchTab(int type) {
        if (type == 0) {
            ActionReporter.postAction("onekey_invite_alltab_show");
            tabType = 0;
            tvAll.setTextColor(Color.rgb(255, 92, 91));
            tvChating.setTextColor(Color.rgb(51, 51, 51));
            lineAll.setVisibility(View.VISIBLE);
            lineChating.setVisibility(View.GONE);
            header.salaryText.setTextColor(Color.rgb(255, 92, 91));
            header.priceText.setTextColor(Color.rgb(51, 51, 51));
            header.divider1.setVisibility(View.VISIBLE);
            header.divider2.setVisibility(View.GONE);
        } else if (type == 1) {
            ActionReporter.postAction("onekey_invite_contactab_show");
            tabType = 1;
            tvAll.setTextColor(Color.rgb(51, 51, 51));
            tvChating.setTextColor(Color.rgb(255, 92, 91));
            lineAll.setVisibility(View.GONE);
            lineChating.setVisibility(View.VISIBLE);
            header.salaryText.setTextColor(Color.rgb(51, 51, 51));
            header.priceText.setTextColor(Color.rgb(255, 92, 91));
            header.divider1.setVisibility(View.GONE);
            header.divider2.setVisibility(View.VISIBLE);
        }

        //刷新
        lvList.startRefresh();
    }

    @Override
    public void onLoadMore() {
        // The page is incremented before the request is made. If the request fails, onFailed steps
        // it back.
        pageNum++;

        loadInviteList(orderId, headerNum, tabType, pageNum);
    }

    @Override
    public void onRefresh() {
        // A refresh always restarts from page 1, and the page-1 reply replaces items.
        pageNum = 1;
        loadInviteList(orderId, headerNum, tabType, pageNum);

        // The counts are refreshed too. false stops the reply from calling startRefresh again.
        loadInviteDetail(orderId, headerNum, false);
    }


    private void init() {
        lvList.setOnSwipeScrollListener(this);
        lvList.setOnPullRefreshListener(this);

        // Must be created before onScroll or switchTab run, since both dereference it.
        header = new OneBtnInviteDetailHeader(this);

        header.salaryText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switchTab(0);
            }
        });

        header.priceText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switchTab(1);
            }
        });
        lvList.addHeader(header);
        // The first call only creates an empty adapter and hooks the listeners, because items is
        // still empty here.
        setupList();
        // true makes the detail reply start the first list refresh.
        loadInviteDetail(orderId, headerNum, true);

        tvTitle.setText("我的邀约·"+jobTitle);

        // Narrow screens fade over a shorter span: width 800 gives 130 px, and 1080 gives 250.
        if(ScreenConfig.screenWidth < 900){
            fadeDistance = 130;
        }else {
            fadeDistance = 250;
        }

        ActionReporter.postActionWithParam("my_onekey_invite_detail",jobId+"");
        ActionReporter.postAction("onekey_invite_alltab_show");
    }

    /**
     * A progress dialog covers the request. On success the header and both tab labels are filled
     * in.
     */
    private void loadInviteDetail(final long orderId, final String headerId, final boolean isNeedCountList){
        detailRequest = new InviteDetailRequest(new ApiCallback<InviteDetailResponse>() {
            @Override
            public void onStart() {
                showProgressDialog("请稍后...");
                super.onStart();
            }

            @Override
            public void onComplete() {
                dismissProgressDialog();
            }
            @Override
            public void onSuccess(ApiData<InviteDetailResponse> data) {
                if(data != null && data.resp != null){
                    InviteDetailResponse resp = data.resp;

                    header.titleText.setText(resp.jobTitle);
                    // kind 1 shows the icon, kind 2 hides it, and any other value leaves it as it
                    // was.
                    if(resp.kind==1){
                        header.iconView.setVisibility(View.VISIBLE);
                    }else if(resp.kind ==2){
                        header.iconView.setVisibility(View.GONE);
                    }

                    header.subtitleText.setText(resp.salaryDesc);
                    header.countText.setText(resp.shopName+" · "+resp.createTimeStr);
                    // Each count appears twice, in the header and in the pinned bar. Example:
                    // count 12 and chatCount 3 give "全部 (12)" and "沟通中 (3)".
                    header.salaryText.setText("全部 ("+resp.count+")");
                    tvAll.setText("全部 ("+resp.count+")");
                    header.priceText.setText("沟通中 ("+resp.chatCount+")");
                    tvChating.setText("沟通中 ("+resp.chatCount+")");
                    if(isNeedCountList) {
                        lvList.startRefresh();
                    }
                    // The invite-more button shows only when the server sends a non-empty title,
                    // and that title becomes its label.
                    if(!TextUtils.isEmpty(resp.buttonTitle)){
                        tvGoInviteMore.setVisibility(View.VISIBLE);
                        tvGoInviteMore.setText(resp.buttonTitle);
                    }else {
                        tvGoInviteMore.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onFailed(ErrorReason reason) {

            }
        });

        // orderId takes precedence. If it is not positive and headerNum is empty, the request
        // carries neither.
        if (orderId > 0) {
            detailRequest.orderId = orderId;
        } else if (!TextUtils.isEmpty(headerId)) {
            detailRequest.headerNum = headerId;
        }
        HttpExecutor.execute(detailRequest);
    }

    /**
     * The pageNum parameter shadows the field. Callbacks use this captured value to tell which
     * page the reply belongs to.
     */
    private void loadInviteList(final long orderId,final String headerId, final int type, final int pageNum) {
        listRequest = new InviteListRequest(new ApiCallback<InviteListResponse>() {
            @Override
            public void onStart() {
                showProgressDialog("请稍后...");
                super.onStart();
            }

            @Override
            public void onComplete() {
                // Ends the refresh or loading state on every outcome.
                lvList.onRefreshComplete();
                dismissProgressDialog();
            }

            @Override
            public void onSuccess(ApiData<InviteListResponse> data) {
                if (data != null && data.resp != null && data.resp.list != null) {
                    // On an empty later page, items and hasNextPage are left untouched. An empty
                    // page 1 clears the rows and stops auto-loading.
                    if (data.resp.list.size() > 0) {
                        ivEmpty.setVisibility(View.GONE);
                        InviteListResponse resp = data.resp;
                        hasNextPage = data.resp.hasNextPage;
                        // Page 1 replaces the rows, and later pages append to them.
                        if (pageNum == 1) {
                            items.clear();
                        }
                        for (FindBossGeekV2 item : data.resp.list) {
                            // Each incoming row starts unselected.
                            item.isSelected = false;
                        }

                        items.addAll(data.resp.list);
                        // Rebuilds the adapter from the full items list and re-evaluates
                        // auto-loading with the new hasNextPage.
                        setupList();
                    }else {
                        ivEmpty.setVisibility(View.VISIBLE);
                        if (pageNum == 1) {
                            items.clear();
                            hasNextPage = false;
                            setupList();
                        }
                    }
                } else {
                    // A null response or list shows the empty image and leaves the current rows
                    // and hasNextPage as they were.
                    ivEmpty.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailed(ErrorReason reason) {
                // The page is rolled back only if no newer load has moved it. Example: the field
                // is 3 and page 3 fails, so the field becomes 2 and the next load-more asks for 3
                // again. If a refresh has already reset the field to 1, the failure is ignored.
                if (pageNum > 1 && OneBtnInviteDetailAct.this.pageNum == pageNum) {
                    OneBtnInviteDetailAct.this.pageNum--;
                }
            }
        });
        if (orderId > 0) {
            listRequest.orderId = orderId;
        } else if (!TextUtils.isEmpty(headerId)) {
            listRequest.headerNum = headerId;
        }
        // Type and page are always sent with the request, whichever identifier is used.
        listRequest.type = type;
        listRequest.page = pageNum;
        HttpExecutor.execute(listRequest);
    }

    /**
     * The first call creates the adapter and wires up item clicks and scrolling. Later calls
     * replace the adapter's data with all of items. In both cases auto-loading is attached only
     * while another page exists.
     */
    private void setupList() {
        if (adapter == null) {
            adapter = new OneBtnInviteDetailAdapter(null);
            lvList.setAdapter(adapter);
            lvList.getRefreshableView().setOnItemClickListener(this);
            lvList.setOnSwipeScrollChageListener(this);
        } else {
            adapter.clearData();
            adapter.addData(items);
            adapter.notifyDataSetChanged();
        }

        if (hasNextPage) {
            lvList.setOnAutoLoadingListener(this);
        } else {
            lvList.setOnAutoLoadingListener(null);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, final int position, final long id) {
        Object item = parent.getItemAtPosition(position);
        // Entries that are null or not FindBossGeekV2 are ignored.
        if (item == null) {
            return;
        }
        if (item instanceof FindBossGeekV2) {
            FindBossGeekV2 simple = (FindBossGeekV2) item;
            Intent intent = new Intent(OneBtnInviteDetailAct.this, GeekDetailNewAct.class);
            // The candidate's userId is passed with the current user's uid and the source tags
            // this detail screen expects.
            intent.putExtra("com.mitera.directhires.DATA_GEEK_ID", simple.userId);
            intent.putExtra("com.mitera.directhires.DATA_ID", UserSession.getUid());
            intent.putExtra("lid", "onekey-invitehis");
            intent.putExtra("lid2", "onekey-invitehis");
            intent.putExtra("from", "boss");

            intent.putExtra("jobId", jobId);

            ActivityLauncher.launch(OneBtnInviteDetailAct.this, intent);

            // The click event name depends on the active tab.
            if(tabType == 0){
                ActionReporter.postActionWithTwoParams("onekey_invite_alltablist_click", jobId+"", simple.userId+"");
            }else if(tabType == 1){
                ActionReporter.postActionWithTwoParams("onekey_invite_contactablist_click", jobId+"", simple.userId+"");

            }
        }
    }

    private void readIntentExtras() {
        Intent intent = getIntent();
        // Missing long extras default to -1, and missing string extras come back null.
        if (intent != null) {
            jobId = intent.getLongExtra("jobId", -1);
            orderId = intent.getLongExtra("orderId", -1);
            headerNum = intent.getStringExtra("headerNum");
            jobTitle = intent.getStringExtra("jobTitle");
        }
    }

    /**
     * Puts the four extras that readIntentExtras reads. A caller without an order can pass orderId
     * 0 or below together with a headerNum.
     */
    public static void start(final Activity context, long jobId,long orderId, String headerNum, String jobTitle) {
        Intent intent = new Intent();
        intent.setClass(context, OneBtnInviteDetailAct.class);
        intent.putExtra("jobId", jobId);
        intent.putExtra("jobTitle", jobTitle);
        intent.putExtra("orderId",orderId);
        intent.putExtra("headerNum", headerNum);
        context.startActivity(intent);
    }
}
