package com.mitera.directhires.module.interviewman.boss;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;

import com.lordera.http.ApiRequest;
import com.lordera.http.HttpExecutor;
import com.mitera.directhires.R;
import com.mitera.directhires.module.interviewman.InterviewTabsAct;
import com.mitera.directhires.base.BaseFragment;
import com.mitera.directhires.config.ApiConfig;
import com.mitera.directhires.module.interviewman.boss.fragment.BossInterviewEvaluateFragment;
import com.mitera.directhires.module.interviewman.boss.fragment.BossInterviewScheduleFragment;
import com.mitera.directhires.module.interviewman.boss.fragment.BossInterviewpPendingFragment;
import com.mitera.directhires.module.interviewman.boss.model.PageRange;

import java.util.ArrayList;

import net.api.InterviewTabResponse;
import net.callback.ApiCallback;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * A boss's interviews: three tabs (scheduled, pending, to evaluate) in a pager with the pending
 * and to-evaluate counts, a title button to all interviews and the entry to the interview
 * helper. The tab to open comes from the "whichTab" extra, else from the server.
 */
public class InterviewListAct extends InterviewTabsAct {

    View ll_to_interview_helper;

    /** The pages in pager order: scheduled, pending, to evaluate. */
    ArrayList<BaseFragment> fragments = new ArrayList<>();
    /** "schedule", "untreated" or "evalute" when a link names the tab to open. */
    String selectedTab;
    /** Where the boss came from, for the reports of the tabs. */
    public String fromPage;
    int unprocessedCount;

    /** Opens the boss's interviews on the tab (0 scheduled, 1 pending, 2 to evaluate). */
    public static void start(Context context, int tab, int type, String fromPage) {
        Intent intent = new Intent(context, InterviewListAct.class);
        intent.putExtra("tab", tab);
        intent.putExtra("type", type);
        intent.putExtra("fromPage", fromPage);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_interview_list);
        ButterKnife.bind(this);
        selectedTab = getIntent().getStringExtra("whichTab");
        fromPage = getIntent().getStringExtra("fromPage");
        fragments.add(BossInterviewScheduleFragment.newInstance());
        fragments.add(BossInterviewpPendingFragment.newInstance());
        fragments.add(BossInterviewEvaluateFragment.newInstance());
        setUpPages("面试管理", fragments, new InterviewListAct$1(this), new InterviewListAct$2(this));
        HttpExecutor.execute(new TabRequest(new InterviewListAct$3(this)));
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.ll_tab_schedule:
                selectPage(0);
                break;
            case R.id.ll_tab_pending:
                selectPage(1);
                break;
            case R.id.ll_tab_evaluate:
                selectPage(2);
                break;
            case R.id.ll_to_interview_helper:
            case R.id.iv_to_interview_helper:
                ShopInterviewHelperAct.start(this, "interview_list");
                break;
            default:
                break;
        }
    }

    /** Shows the page at index; a page already shown is told it was selected again. */
    void selectPage(int index) {
        if (index < 0 || index >= fragments.size()) {
            return;
        }
        if (viewPager.getCurrentItem() == index) {
            markTab(index);
            fragments.get(index).onSelected();
        } else {
            viewPager.setCurrentItem(index);
        }
    }

    /** Shows the counts on the pending and to-evaluate headers; 0 hides a badge. */
    void updateCounts(int pending, int evaluate) {
        showCounts(pending, evaluate);
    }

    static void updateTabs(InterviewListAct act, int position) {
        act.markTab(position);
    }

    /** The pending tab posts its total (pageIndex 1), the to-evaluate tab its own (2). */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PageRange range) {
        if (range.pageIndex == 1) {
            unprocessedCount = range.pageSize;
            showUnreadCount(tv_pending_count, range.pageSize);
        } else if (range.pageIndex == 2) {
            showUnreadCount(tv_evaluate_count, range.pageSize);
        }
    }

    /** The boss's interview tabs: the tab to open and the counts. */
    public static class TabRequest extends ApiRequest<InterviewTabResponse> {
        public TabRequest(ApiCallback<InterviewTabResponse> callback) {
            super(callback);
        }

        @Override
        public String getUrl() {
            return ApiConfig.api("interview/boss/index");
        }
    }
}
