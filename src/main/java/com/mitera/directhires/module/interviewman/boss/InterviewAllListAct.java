package com.mitera.directhires.module.interviewman.boss;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import butterknife.ButterKnife;

import com.mitera.directhires.R;
import com.mitera.directhires.common.dialog.DialogInterviewBossRefuseReason;
import com.mitera.directhires.config.ApiConfig;
import com.mitera.directhires.module.interviewman.InterviewAllBaseAct;
import com.mitera.directhires.module.interviewman.boss.adapter.BossInterviewEmptyHeader;
import com.mitera.directhires.module.interviewman.boss.adapter.BossInterviewPendingAdapter;
import com.mitera.directhires.module.interviewman.boss.entity.InterviewRecommend;
import com.mitera.directhires.module.interviewman.boss.model.InterviewSection;
import com.mitera.directhires.module.interviewman.interviewee.bean.InterviewContent;

import java.util.ArrayList;

import net.api.InterviewListResp;
import net.callback.ApiCallback;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * All of a boss's interviews, those still to answer first, paged; with none, the header with job
 * seekers to invite.
 */
public class InterviewAllListAct extends InterviewAllBaseAct {

    private BossInterviewPendingAdapter adapter;
    private BossInterviewEmptyHeader recommendViews;
    private InterviewRecommend interviewRecommend;
    private DialogInterviewBossRefuseReason refuseDialog;

    /** Opens all the boss's interviews. */
    public static void start(Context context) {
        context.startActivity(new Intent(context, InterviewAllListAct.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_interview_all_list);
        ButterKnife.bind(this);
        recommendViews = new BossInterviewEmptyHeader(this, "interview_all");
        recommendViews.setBossInterviewActionListener(new InterviewAllListAct$2(this));
        adapter = new BossInterviewPendingAdapter(this);
        adapter.setListener(new InterviewAllListAct$4(this));
        setUpList(new InterviewAllListAct$1(this), adapter);
    }

    /** Loads the first page again, the old rows taken off first. */
    void refreshData() {
        refresh();
    }

    @Override
    public void refresh() {
        adapter.clearItems();
        super.refresh();
    }

    @Override
    protected String listUrl() {
        return ApiConfig.api("interview/boss/all");
    }

    @Override
    protected ApiCallback<InterviewListResp> listCallback() {
        return new InterviewAllListAct$3(this);
    }

    @Override
    protected void addRows(ArrayList<InterviewContent> rows) {
        adapter.addItems(rows);
    }

    /** An interview was answered: reload a moment later. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(InterviewSection section) {
        handler.postDelayed(new InterviewAllListAct$5(this), 500);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Object item = parent.getItemAtPosition(position);
        if (item instanceof InterviewContent) {
            Wait4InterviewAct.start(this, ((InterviewContent) item).interviewId, getClass().getSimpleName());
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
        act.showPage(unprocess, process);
    }

    static int getPageIndex(InterviewAllListAct act) {
        return act.page;
    }

    static void showRefuseDialog(InterviewAllListAct act, DialogInterviewBossRefuseReason dialog) {
        act.refuseDialog = dialog;
    }

    static DialogInterviewBossRefuseReason getRefuseDialog(InterviewAllListAct act) {
        return act.refuseDialog;
    }
}
