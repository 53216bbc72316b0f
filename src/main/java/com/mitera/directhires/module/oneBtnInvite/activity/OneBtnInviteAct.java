/*
 * Runs the one-button invite screen for one job: onCreate reads the job id, builds the header and
 * the list, registers a pay-result receiver and sends requests for the packs, the tips and the
 * first page of matching job seekers. The requests carry callback objects built with this
 * activity, and the static helpers near the end take the activity as an argument and read or write
 * its shared state: the pack answer, the chosen pack and its index, the order number, paging, the
 * loaded job seekers and the chosen user ids. Taps change the chosen pack or the chosen job
 * seekers, and pay() turns the chosen index and ids into an order submitted through the WeChat pay
 * helper. onDestroy unregisters the receiver.
 */
package com.mitera.directhires.module.oneBtnInvite.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lordera.http.ApiRequest;
import com.lordera.http.HttpExecutor;
import com.mitera.directhires.R;
import com.mitera.directhires.base.BaseActivity;
import com.mitera.directhires.config.ApiConfig;
import com.mitera.directhires.core.ActionTracker;
import com.mitera.directhires.module.main.entity.FindBossGeekV2;
import com.mitera.directhires.module.oneBtnInvite.adapter.OneBtnInviteAdapter;
import com.mitera.directhires.module.oneBtnInvite.view.OneBtnInviteHeader;
import com.mitera.directhires.module.pay.wx.WxPayHelper;
import com.mitera.directhires.views.swipe.listview.SwipeRefreshListView;
import com.monch.lbase.net.Params;
import com.monch.lbase.widget.T;

import java.util.ArrayList;
import java.util.List;

import net.api.InvitePackResp;
import net.api.OneBtnInviteGeekListResponse;
import net.api.OneBtnInvitePackResponse;
import net.api.OneBtnInviteTipsResponse;
import net.callback.ApiCallback;

/**
 * One-button invite for a job (started with its id): the boss picks a pack (how many job seekers to invite), the
 * matching job seekers are listed 30 a page with the first page all chosen, and paying for the pack through WeChat
 * pay sends the invites; the pay-success dialog follows a paid answer.
 */
public class OneBtnInviteAct extends BaseActivity implements SwipeRefreshListView.OnPullRefreshListener,
        SwipeRefreshListView.OnAutoLoadingListener {

    /** Order type of a one-button invite pack. */
    private static final int ORDER_TYPE_ONE_BTN_INVITE = 6;

    SwipeRefreshListView lvList;
    ImageView ivBack;
    TextView tvMyOneBtnInvite;
    TextView tvTitle;
    LinearLayout llPersonNumOuter;
    RelativeLayout rlTitle;
    RelativeLayout rlTitleBackground;
    TextView tvPersonNum1Outer;
    TextView tvPersonNum2Outer;
    TextView tvPersonNum3Outer;
    TextView tvPersonNum4Outer;
    TextView tvSelectedNumBottom;
    ImageView ivSelectAll;
    TextView tvPrice;
    TextView tvOneBtnInviteTip1Bottom;
    TextView tvOneBtnInviteTip2Bottom;
    ImageView ivFirst;
    ImageView ivEmpty;
    View padding30;

    /** Scroll down to the job seekers once the first page is in. */
    boolean scrollToGeekList;

    /**
     * Job the invites are for, read from the "jobId" extra, or 0 when the extra is missing.
     */
    private long jobId;
    private String jobTitle;
    /**
     * Stays null until setPackResponse stores it, and selectPack does nothing while it is null.
     */
    private OneBtnInvitePackResponse packResponse;
    private InvitePackResp.Pack selectedPack;
    /**
     * Zero-based index of the chosen pack; pay() sends it plus one as packType, so index 0 goes
     * out as "1".
     */
    private int selectedIndex;
    private String orderNum;
    private int payStage;
    /**
     * One-based page of job seekers to request: onRefresh resets it to 1, onLoadMore raises it
     * before loading, and onPageFailed can lower it again.
     */
    private int page = 1;
    private boolean hasNextPage;
    /**
     * Sent with every page request and changed only through setLastIndex.
     */
    private long lastIndex;
    /**
     * All loaded job seekers; each one's isSelected flag must agree with selectedUserIds, and the
     * tap and select-all handlers update both together.
     */
    private final List<FindBossGeekV2> geekList = new ArrayList<>();
    private final List<Long> selectedUserIds = new ArrayList<>();
    private OneBtnInviteHeader header;
    private OneBtnInviteAdapter adapter;
    private BroadcastReceiver payReceiver;

    /** Opens the invite screen for the job. */
    public static void start(Activity activity, long jobId) {
        Intent intent = new Intent(activity, OneBtnInviteAct.class);
        // The extra key must match the one onCreate reads back.
        intent.putExtra("jobId", jobId);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_one_btn_invite);
        ButterKnife.bind(this);
        jobId = getIntent().getLongExtra("jobId", 0L);
        header = new OneBtnInviteHeader(this);
        // The header is built before it is added to the list, and the adapter is set after that.
        header.setOnClickItem(new OneBtnInviteAct$1(this));
        header.bottomRightText.setOnClickListener(new OneBtnInviteAct$3(this));
        lvList.addHeaderView(header);
        adapter = new OneBtnInviteAdapter(this, new OneBtnInviteAct$7(this));
        lvList.setAdapter(adapter);
        lvList.setOnPullRefreshListener(this);
        lvList.setOnAutoLoadingListener(this);
        payReceiver = new OneBtnInviteAct$2(this);
        // Listens for the "action.wx.pay.result.ok.finish" broadcast; onDestroy unregisters this
        // same receiver object.
        ActionTracker.getInstance().registerReceiver(this, payReceiver, "action.wx.pay.result.ok.finish");
        // The packs and tips requests both carry the job id, and the first page of job seekers
        // follows with refresh flag 0.
        PackRequest packRequest = new PackRequest(new OneBtnInviteAct$8(this));
        packRequest.jobId = jobId;
        HttpExecutor.execute(packRequest);
        TipsRequest tipsRequest = new TipsRequest(new OneBtnInviteAct$9(this));
        tipsRequest.jobId = jobId;
        HttpExecutor.execute(tipsRequest);
        loadGeeks(0);
    }

    @Override
    protected void onDestroy() {
        // Unregistering before super.onDestroy keeps the receiver from outliving the screen.
        ActionTracker.getInstance().unregisterReceiver(this, payReceiver);
        super.onDestroy();
    }

    @Override
    public void onRefresh() {
        // A pull starts again from page 1, while lastIndex keeps its value and goes out with that
        // request.
        page = 1;
        loadGeeks(1);
    }

    @Override
    public void onLoadMore() {
        // Loads nothing once an answer has said that no page follows; otherwise page is raised
        // before the request, so a failed page has to be undone by onPageFailed.
        if (hasNextPage) {
            page++;
            loadGeeks(1);
        }
    }

    /** Loads the current page of job seekers; refresh is 1 for a pull or a next page, 0 for the first load. */
    private void loadGeeks(int refresh) {
        // page and refresh are handed to the callback by value when the request is built, so later
        // changes to the page field don't alter them.
        GeekListRequest request = new GeekListRequest(new OneBtnInviteAct$10(this, page, refresh));
        request.jobId = jobId;
        request.page = page;
        request.lastIndex = lastIndex;
        HttpExecutor.execute(request);
    }

    /** Back, my invites, the pack buttons, select all, pay and back to the top. */
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.tv_my_one_btn_invite) {
            MyOneBtnInviteAct.start(this, jobId);
        } else if (id == R.id.tv_person_num_1_outer) {
            // The four outer buttons map to pack indexes 0 to 3; indexes without a pack are
            // ignored by selectPack.
            selectPack(0, true);
        } else if (id == R.id.tv_person_num_2_outer) {
            selectPack(1, true);
        } else if (id == R.id.tv_person_num_3_outer) {
            selectPack(2, true);
        } else if (id == R.id.tv_person_num_4_outer) {
            selectPack(3, true);
        } else if (id == R.id.ll_select_all_bottom) {
            // Toggles: with fewer ids chosen than job seekers loaded, for example 12 of 30, every
            // loaded one becomes chosen; with all 30 chosen, all are cleared.
            boolean all = selectedUserIds.size() < geekList.size();
            // The id list is rebuilt from scratch in the loop, so it ends up matching the
            // isSelected flags exactly.
            selectedUserIds.clear();
            for (FindBossGeekV2 geek : geekList) {
                geek.isSelected = all;
                if (all) {
                    selectedUserIds.add(geek.userId);
                }
            }
            updateSelectAll(all);
            updateSelectedCount(this);
            refreshAdapter(this);
        } else if (id == R.id.tv_one_btn_invite_tip_1_bottom) {
            pay();
        } else if (id == R.id.iv_first) {
            // Jumps to position 0 of the inner list.
            lvList.getRefreshableView().setSelection(0);
        }
    }

    /** Submits an order for the chosen pack and the chosen job seekers; WeChat pay follows. */
    private void pay() {
        // No order is submitted without both a chosen pack and at least one chosen job seeker;
        // instead, a short toast asks the boss to choose whom to invite.
        if (selectedPack == null || selectedUserIds.isEmpty()) {
            T.ss("请选择要邀请的人");
            return;
        }
        // Joins the ids with commas and no spaces; for example, 12, 34 and 56 become "12,34,56".
        StringBuilder ids = new StringBuilder();
        for (Long uid : selectedUserIds) {
            ids.append(ids.length() == 0 ? "" : ",").append(uid);
        }
        Params params = new Params();
        params.put("jobId", String.valueOf(jobId));
        // packType is one-based, so selectedIndex 2 is sent as "3".
        params.put("packType", String.valueOf(selectedIndex + 1));
        params.put("userIds", ids.toString());
        WxPayHelper helper = WxPayHelper.getInstance(this);
        // The pay result callback is set on the helper before submitOrder is called.
        helper.payResultCallback = new OneBtnInviteAct$5(this);
        // Order type 6 marks the order as a one-button invite pack.
        helper.submitOrder(ORDER_TYPE_ONE_BTN_INVITE, params, new OneBtnInviteAct$6(this));
    }

    /** A pack option of the header was tapped. */
    void onHeaderItemClick(int position) {
        selectPack(position, true);
    }

    /** Chooses the pack at index and marks it in the header and the outer buttons. */
    void selectPack(int index, boolean byUser) {
        // Ignores calls made before the packs arrive and indexes outside the list (for example, 3
        // when only three packs came back), leaving the earlier choice in place.
        if (packResponse == null || index < 0 || index >= packResponse.packs.size()) {
            return;
        }
        selectedIndex = index;
        selectedPack = packResponse.packs.get(index);
        header.setSelectedOption(index);
        // Only the outer button at the given index is marked, and the loop covers all four buttons
        // whatever the pack count.
        TextView[] outers = {tvPersonNum1Outer, tvPersonNum2Outer, tvPersonNum3Outer, tvPersonNum4Outer};
        for (int i = 0; i < outers.length; i++) {
            outers[i].setSelected(i == index);
        }
        // Shows the chosen pack's prePriceStr exactly as the server sent it.
        tvPrice.setText(selectedPack.prePriceStr);
    }

    /** Shows the select-all box as checked or not. */
    void updateSelectAll(boolean all) {
        ivSelectAll.setSelected(all);
    }

    static long getJobId(OneBtnInviteAct act) {
        return act.jobId;
    }

    static List<Long> getSelectedUserIds(OneBtnInviteAct act) {
        return act.selectedUserIds;
    }

    static String getJobTitle(OneBtnInviteAct act) {
        return act.jobTitle;
    }

    static void setJobTitle(OneBtnInviteAct act, String title) {
        act.jobTitle = title;
    }

    static OneBtnInviteHeader getHeader(OneBtnInviteAct act) {
        return act.header;
    }

    static InvitePackResp.Pack getSelectedPack(OneBtnInviteAct act) {
        return act.selectedPack;
    }

    static void setSelectedPack(OneBtnInviteAct act, InvitePackResp.Pack pack) {
        act.selectedPack = pack;
    }

    static String getOrderNum(OneBtnInviteAct act) {
        return act.orderNum;
    }

    static void setOrderNum(OneBtnInviteAct act, String orderNum) {
        act.orderNum = orderNum;
    }

    static void setPayStage(OneBtnInviteAct act, int payStage) {
        act.payStage = payStage;
    }

    static OneBtnInvitePackResponse getPackResponse(OneBtnInviteAct act) {
        return act.packResponse;
    }

    static void setPackResponse(OneBtnInviteAct act, OneBtnInvitePackResponse resp) {
        act.packResponse = resp;
    }

    /** Fills the header's pack options and the outer buttons with the packs' sizes. */
    static void updatePackViews(OneBtnInviteAct act) {
        // packResponse must already be set, for example through setPackResponse, since both the
        // header and the loop read it.
        act.header.setItemInfo(act.packResponse);
        TextView[] outers = {act.tvPersonNum1Outer, act.tvPersonNum2Outer, act.tvPersonNum3Outer, act.tvPersonNum4Outer};
        for (int i = 0; i < outers.length; i++) {
            // Buttons beyond the pack count are hidden: with two packs, buttons 3 and 4 are GONE,
            // and buttons 1 and 2 show each pack's maxCount, for example "10人".
            boolean has = i < act.packResponse.packs.size();
            outers[i].setVisibility(has ? View.VISIBLE : View.GONE);
            if (has) {
                outers[i].setText(act.packResponse.packs.get(i).maxCount + "人");
            }
        }
    }

    /** Keeps the server's default pack for the job (1-based). */
    static void setDefaultPackType(OneBtnInviteAct act, long jobId, int defaultType) {
        // Turns the one-based default into an index, so a default of 2 becomes selectedIndex 1;
        // selectedPack is left unchanged here.
        act.selectedIndex = defaultType - 1;
    }

    /** No more job seekers follow: stops loading pages. */
    static void onNoMoreData(OneBtnInviteAct act) {
        act.hasNextPage = false;
        // Also detaches this activity as the list's auto-loading listener.
        act.lvList.setOnAutoLoadingListener(null);
    }

    static void setHasNextPage(OneBtnInviteAct act, boolean hasNextPage) {
        act.hasNextPage = hasNextPage;
    }

    static boolean hasNextPage(OneBtnInviteAct act) {
        return act.hasNextPage;
    }

    /** A later page failed to load: the next load asks for it again. */
    static void onPageFailed(OneBtnInviteAct act, int page) {
        // Only steps back for a later page that is still the current one: if page 3 fails while
        // page is 3, page returns to 2; a failure on page 1 or on an older page changes nothing.
        if (page > 1 && act.page == page) {
            act.page--;
        }
    }

    static List<FindBossGeekV2> getGeekList(OneBtnInviteAct act) {
        return act.geekList;
    }

    static void setLastIndex(OneBtnInviteAct act, long lastIndex) {
        act.lastIndex = lastIndex;
    }

    /** Shows how many job seekers are chosen. */
    static void updateSelectedCount(OneBtnInviteAct act) {
        // Shows the count of chosen ids, for example "已选3人" for three.
        act.tvSelectedNumBottom.setText("已选" + act.selectedUserIds.size() + "人");
    }

    static void refreshAdapter(OneBtnInviteAct act) {
        // Hands the adapter a new list holding the same entries, so later adds or removals in
        // geekList don't reach the adapter until the next call.
        act.adapter.setData(new ArrayList<>(act.geekList));
    }

    /** A job seeker's row was tapped: chooses or unchooses them. */
    static void onGeekClick(OneBtnInviteAct act, FindBossGeekV2 geek) {
        // Flips the row's flag and adds or removes its id to match.
        geek.isSelected = !geek.isSelected;
        if (geek.isSelected) {
            act.selectedUserIds.add(geek.userId);
        } else {
            // Passing a Long object removes that id value rather than the element at that
            // position.
            act.selectedUserIds.remove(Long.valueOf(geek.userId));
        }
        // The select-all box shows as checked only when the chosen count equals the loaded count,
        // for example 30 of 30.
        act.updateSelectAll(act.selectedUserIds.size() == act.geekList.size());
        updateSelectedCount(act);
        refreshAdapter(act);
    }

    /** The packs on sale for the job. */
    public static class PackRequest extends ApiRequest<OneBtnInvitePackResponse> {

        public long jobId;

        PackRequest(ApiCallback<OneBtnInvitePackResponse> callback) {
            super(callback);
        }

        @Override
        public String getUrl() {
            return ApiConfig.api("oneBtnInvite/packs");
        }
    }

    /** The tip about the boss's earlier invites. */
    public static class TipsRequest extends ApiRequest<OneBtnInviteTipsResponse> {

        public long jobId;

        TipsRequest(ApiCallback<OneBtnInviteTipsResponse> callback) {
            super(callback);
        }

        @Override
        public String getUrl() {
            return ApiConfig.api("oneBtnInvite/tips");
        }
    }

    /** One page of job seekers that match the job. */
    public static class GeekListRequest extends ApiRequest<OneBtnInviteGeekListResponse> {

        public long jobId;

        /**
         * loadGeeks copies page and lastIndex from the activity into these fields before sending.
         */
        public int page;

        public long lastIndex;

        GeekListRequest(ApiCallback<OneBtnInviteGeekListResponse> callback) {
            super(callback);
        }

        @Override
        public String getUrl() {
            return ApiConfig.api("oneBtnInvite/geeks");
        }
    }
}
