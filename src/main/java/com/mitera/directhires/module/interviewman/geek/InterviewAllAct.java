/*
 * Shows all of a job seeker's interviews in a paged list run by InterviewAllBaseAct, which this
 * class feeds with the endpoint, the answer callback and the way rows are added. onCreate builds
 * the empty-state header and the adapter, then passes the click listener and the adapter to
 * setUpList. The static accessors give code that holds only the activity access to its adapter,
 * page, next-page flag, recommendations and header, and let it pass an answer's unprocessed and
 * processed lists to showPage. An InterviewFilter event reloads the list half a second later.
 */
package com.mitera.directhires.module.interviewman.geek;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import butterknife.ButterKnife;

import com.mitera.directhires.R;
import com.mitera.directhires.config.ApiConfig;
import com.mitera.directhires.module.interviewman.InterviewAllBaseAct;
import com.mitera.directhires.module.interviewman.boss.entity.InterviewRecommend;
import com.mitera.directhires.module.interviewman.boss.model.InterviewFilter;
import com.mitera.directhires.module.interviewman.interviewee.adapter.GeekInterviewCommonAdapter;
import com.mitera.directhires.module.interviewman.interviewee.bean.InterviewContent;
import com.mitera.directhires.module.interviewman.interviewee.ui.GeekInterviewDetailActivity;
import com.mitera.directhires.module.login.entity.UserBean;
import com.mitera.directhires.module.my.activity.BossMapShow;
import com.mitera.directhires.utils.ActionReporter;

import java.util.ArrayList;

import net.api.InterviewListResp;
import net.callback.ApiCallback;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * All of a job seeker's interviews, those still to handle first, paged; with none, the header
 * with job or boss recommendations and an empty prompt.
 */
public class InterviewAllAct extends InterviewAllBaseAct {

    private GeekInterviewCommonAdapter adapter;
    private GeekInterviewEmptyHeader headerView;
    private InterviewRecommend bossRecommend;
    private InterviewRecommend jobRecommend;

    /** Opens all the job seeker's interviews. */
    public static void startAll(Context context) {
        context.startActivity(new Intent(context, InterviewAllAct.class));
    }

    /** Shows the way to the interview's shop on the map. */
    public static void startNavigation(Context context, InterviewContent content) {
        // The coordinates and address all come from srcUser.userBoss, so without it no map is
        // opened.
        if (content == null || content.srcUser == null || content.srcUser.userBoss == null) {
            return;
        }
        // The company name is shown with the boss's address on the map.
        BossMapShow.start(context, content.srcUser.userBoss.lat, content.srcUser.userBoss.lng,
                content.srcUser.userBoss.address, "", content.company);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_interview_all);
        ButterKnife.bind(this);
        // The header is tagged with this activity's simple name as its source screen.
        headerView = new GeekInterviewEmptyHeader(this, getClass().getSimpleName());
        headerView.setGeekInterviewActionListener(new InterviewAllAct$2(this));
        adapter = new GeekInterviewCommonAdapter(this);
        adapter.setCallback(new InterviewAllAct$7(this));
        // The header and the adapter must exist before setUpList wires the list to them.
        setUpList(new InterviewAllAct$1(this), adapter);
    }

    @Override
    protected String listUrl() {
        // The endpoint of every page of this list.
        return ApiConfig.api("interview/geek/all");
    }

    @Override
    protected ApiCallback<InterviewListResp> listCallback() {
        return new InterviewAllAct$3(this);
    }

    @Override
    protected void addRows(ArrayList<InterviewContent> rows) {
        adapter.addItems(rows);
    }

    /** An interview changed elsewhere: reload a moment later. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(InterviewFilter filter) {
        // Waits 500 ms before reloading, so the server has taken the change first.
        handler.postDelayed(new InterviewAllAct$6(this), 500);
    }

    /** Sets the empty prompt: opening flash job-seeking first, then completing the profile. */
    private void initHeaderView() {
        // The prompt first asks the user to turn on flash job-seeking, then to complete the
        // profile. When both are done, the second tip and the button are hidden, so a header shown
        // again does not keep an earlier prompt.
        headerView.tv_empty_tip.setText("暂无面试~");
        if (!UserBean.isOpenFlashHelper()) {
            headerView.tv_empty_tip2.setVisibility(View.VISIBLE);
            headerView.tv_go_view.setVisibility(View.VISIBLE);
            headerView.tv_empty_tip2.setText("开启闪电求职，坐等好工作上门");
            headerView.tv_go_view.setText("去开启");
            headerView.tv_go_view.setOnClickListener(new InterviewAllAct$4(this));
        } else if (!UserBean.isCompletePersonalData()) {
            headerView.tv_empty_tip2.setVisibility(View.VISIBLE);
            headerView.tv_go_view.setVisibility(View.VISIBLE);
            headerView.tv_empty_tip2.setText("完善个人资料，装备黄金头像");
            headerView.tv_go_view.setText("去完善");
            headerView.tv_go_view.setOnClickListener(new InterviewAllAct$5(this));
        } else {
            headerView.tv_empty_tip2.setVisibility(View.GONE);
            headerView.tv_go_view.setVisibility(View.GONE);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Object item = parent.getItemAtPosition(position);
        if (item instanceof InterviewContent) {
            GeekInterviewDetailActivity.start(this, ((InterviewContent) item).interviewId, getClass().getSimpleName());
            // Reports the open with "all", so the report tells which list the detail was opened
            // from.
            ActionReporter.postActionWithParam("C_go_detail", "all");
        }
    }

    /**
     * Static access to private state for code that holds the activity.
     */
    static GeekInterviewCommonAdapter getAdapter(InterviewAllAct act) {
        return act.adapter;
    }

    static int getPage(InterviewAllAct act) {
        return act.page;
    }

    static void setHasNextPage(InterviewAllAct act, boolean hasNextPage) {
        act.hasNextPage = hasNextPage;
    }

    /**
     * setInterviewRecommend stores into bossRecommend, which getBossRecommend reads back.
     */
    static void setInterviewRecommend(InterviewAllAct act, InterviewRecommend recommend) {
        act.bossRecommend = recommend;
    }

    static void setJobRecommend(InterviewAllAct act, InterviewRecommend recommend) {
        act.jobRecommend = recommend;
    }

    static InterviewRecommend getBossRecommend(InterviewAllAct act) {
        return act.bossRecommend;
    }

    static InterviewRecommend getJobRecommend(InterviewAllAct act) {
        return act.jobRecommend;
    }

    static void initHeaderView(InterviewAllAct act) {
        act.initHeaderView();
    }

    static GeekInterviewEmptyHeader getHeaderView(InterviewAllAct act) {
        return act.headerView;
    }

    /**
     * Hands one page to showPage, the unprocessed interviews before the processed ones.
     */
    static void setListData(InterviewAllAct act, ArrayList<InterviewContent> unprocess, ArrayList<InterviewContent> process) {
        act.showPage(unprocess, process);
    }
}
