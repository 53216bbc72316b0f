package com.mitera.directhires.module.interviewman.geek;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;

import com.lordera.http.ApiRequest;
import com.lordera.http.HttpExecutor;
import com.mitera.directhires.R;
import com.mitera.directhires.base.BaseFragment;
import com.mitera.directhires.config.ApiConfig;
import com.mitera.directhires.module.interviewman.InterviewTabsAct;
import com.mitera.directhires.module.interviewman.boss.model.SizeInfo;

import java.util.ArrayList;

import net.api.InterviewIndexResponse;
import net.callback.ApiCallback;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The job seeker's interviews: three tabs (scheduled, pending, to evaluate) in a pager, with the
 * pending and to-evaluate counts on their tab headers, and a title button that opens all
 * interviews. The tab to open comes from the "whichTab" extra, else from the server.
 */
public class InterviewAct extends InterviewTabsAct {

    /** The pages in pager order: scheduled, pending, to evaluate. */
    ArrayList<BaseFragment> fragmentList = new ArrayList<>();
    /** "schedule", "untreated" or "evalute" when a link names the tab to open. */
    String tabType;

    /** Opens the job seeker's interviews. */
    public static void start(Context context) {
        context.startActivity(new Intent(context, InterviewAct.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_interview);
        ButterKnife.bind(this);
        tabType = getIntent().getStringExtra("whichTab");
        title_tv_btn_3.setVisibility(View.VISIBLE);
        fragmentList.add(InterviewScheduleFragment.newInstance());
        fragmentList.add(InterviewPendingFragment.newInstance());
        fragmentList.add(InterviewEvaluateFragment.newInstance());
        setUpPages("我的面试", fragmentList, new InterviewAct$1(this), new InterviewAct$2(this));
        requestIndex();
    }

    /** Asks the server which tab to open and the pending and to-evaluate counts. */
    private void requestIndex() {
        HttpExecutor.execute(new IndexRequest(new InterviewAct$3(this)));
    }

    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_back) {
            finish();
        } else if (id == R.id.schedule_btn) {
            setCurrentTab(0);
        } else if (id == R.id.pending_btn) {
            setCurrentTab(1);
        } else if (id == R.id.evaluate_btn) {
            setCurrentTab(2);
        }
    }

    /** Shows the page at index (0 scheduled, 1 pending, 2 to evaluate). */
    void setCurrentTab(int index) {
        if (index < 0 || index >= fragmentList.size()) {
            return;
        }
        viewPager.setCurrentItem(index);
        markTab(index);
    }

    /** Shows the counts on the pending and to-evaluate headers; a count of 0 hides its badge. */
    void setCounts(int pending, int evaluate) {
        showCounts(pending, evaluate);
    }

    static void onTabChanged(InterviewAct activity, int position) {
        activity.markTab(position);
    }

    /** A tab posts its count: width 1 is the pending tab, width 2 the to-evaluate tab. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SizeInfo info) {
        if (info.width == 1) {
            showUnreadCount(tv_pending_count, info.height);
        } else if (info.width == 2) {
            showUnreadCount(tv_evaluate_count, info.height);
        }
    }

    /** The job seeker's interview index: the tab to open and the counts. */
    public static class IndexRequest extends ApiRequest<InterviewIndexResponse> {
        public IndexRequest(ApiCallback<InterviewIndexResponse> callback) {
            super(callback);
        }

        @Override
        public String getUrl() {
            return ApiConfig.api("interview/geek/index");
        }
    }
}
