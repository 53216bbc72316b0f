package com.mitera.directhires.module.interviewman.boss;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.lordera.http.ApiRequest;
import com.lordera.http.HttpExecutor;
import com.mitera.directhires.R;
import com.mitera.directhires.base.BaseActivity;
import com.mitera.directhires.common.dialog.DialogInterviewBossRefuseReason;
import com.mitera.directhires.config.ApiConfig;
import com.mitera.directhires.module.interviewman.boss.adapter.BossInterviewEmptyHeader;
import com.mitera.directhires.module.interviewman.boss.adapter.BossInterviewPendingAdapter;
import com.mitera.directhires.module.interviewman.boss.entity.InterviewRecommend;
import com.mitera.directhires.module.interviewman.boss.model.InterviewSection;
import com.mitera.directhires.module.interviewman.interviewee.bean.InterviewContent;
import com.mitera.directhires.service.LocationService;
import com.mitera.directhires.views.MTextView;
import com.mitera.directhires.views.swipe.listview.SwipeRefreshListView;

import java.util.ArrayList;

import net.api.InterviewListResp;
import net.callback.ApiCallback;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * All of a boss's interviews, those still to answer first, paged; with none, the header with job
 * seekers to invite.
 */
public class InterviewAllListAct extends BaseActivity implements AdapterView.OnItemClickListener,
        SwipeRefreshListView.OnPullRefreshListener, SwipeRefreshListView.OnAutoLoadingListener2 {

    MTextView titleTvText;
    ImageView titleIvBack;
    SwipeRefreshListView listView;

    ArrayList<InterviewContent> unprocessList;
    ArrayList<InterviewContent> processList;

    private BossInterviewPendingAdapter adapter;
    private BossInterviewEmptyHeader recommendViews;
    private InterviewRecommend interviewRecommend;
    private DialogInterviewBossRefuseReason refuseDialog;
    private int pageIndex = 1;
    private boolean hasNextPage;
    private final Handler handler = new Handler(Looper.getMainLooper());

    /** Opens all the boss's interviews. */
    public static void start(Context context) {
        context.startActivity(new Intent(context, InterviewAllListAct.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_interview_all_list);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        titleTvText.setText("全部面试");
        titleIvBack.setOnClickListener(new InterviewAllListAct$1(this));
        recommendViews = new BossInterviewEmptyHeader(this, "interview_all");
        recommendViews.setBossInterviewActionListener(new InterviewAllListAct$2(this));
        adapter = new BossInterviewPendingAdapter(this);
        adapter.setListener(new InterviewAllListAct$4(this));
        listView.setAdapter(adapter);
        listView.setOnPullRefreshListener(this);
        listView.getRefreshableView().setOnItemClickListener(this);
        showProgressDialog("加载中");
        refreshData();
    }

    @Override
    protected void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /** Loads the first page again. */
    void refreshData() {
        pageIndex = 1;
        adapter.clearItems();
        requestList();
    }

    @Override
    public void onRefresh() {
        refreshData();
    }

    @Override
    public void onAutoLoading() {
        pageIndex++;
        requestList();
    }

    private void requestList() {
        AllListRequest request = new AllListRequest(new InterviewAllListAct$3(this));
        LocationService.LocationBean loc = LocationService.location;
        request.page = pageIndex;
        request.lat = loc != null ? loc.latitude + "" : "";
        request.lng = loc != null ? loc.longitude + "" : "";
        HttpExecutor.execute(request);
    }

    /** An interview was answered: reload a moment later. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(InterviewSection section) {
        handler.postDelayed(new InterviewAllListAct$5(this), 500);
    }

    /** Adds a page: those to answer, then the others; auto-loading while more pages follow. */
    private void updateLists(ArrayList<InterviewContent> unprocess, ArrayList<InterviewContent> process) {
        if (unprocess != null) {
            adapter.addItems(unprocess);
        }
        if (process != null) {
            adapter.addItems(process);
        }
        listView.setOnAutoLoadingListener(hasNextPage ? this : null);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Object obj = parent.getItemAtPosition(position);
        if (obj instanceof InterviewContent) {
            Wait4InterviewAct.start(this, ((InterviewContent) obj).interviewId, getClass().getSimpleName());
        }
    }

    static void setHasNextPage(InterviewAllListAct act, boolean hasNextPage) {
        act.hasNextPage = hasNextPage;
    }

    static void setInterviewRecommend(InterviewAllListAct act, InterviewRecommend recommend) {
        act.interviewRecommend = recommend;
    }

    static InterviewRecommend getInterviewRecommend(InterviewAllListAct act) {
        return act.interviewRecommend;
    }

    static BossInterviewEmptyHeader getRecommendViews(InterviewAllListAct act) {
        return act.recommendViews;
    }

    static void updateLists(InterviewAllListAct act, ArrayList<InterviewContent> unprocess, ArrayList<InterviewContent> process) {
        act.updateLists(unprocess, process);
    }

    static int getPageIndex(InterviewAllListAct act) {
        return act.pageIndex;
    }

    static void showRefuseDialog(InterviewAllListAct act, DialogInterviewBossRefuseReason dialog) {
        act.refuseDialog = dialog;
    }

    static DialogInterviewBossRefuseReason getRefuseDialog(InterviewAllListAct act) {
        return act.refuseDialog;
    }

    /** A page of all the boss's interviews. */
    public static class AllListRequest extends ApiRequest<InterviewListResp> {
        public int page;
        public String lat;
        public String lng;

        public AllListRequest(ApiCallback<InterviewListResp> callback) {
            super(callback);
        }

        @Override
        public String getUrl() {
            return ApiConfig.api("interview/boss/all");
        }
    }
}
