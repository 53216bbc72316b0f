package com.mitera.directhires.module.interviewman.boss;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lordera.http.ApiRequest;
import com.lordera.http.HttpExecutor;
import com.mitera.directhires.R;
import com.mitera.directhires.base.BaseActivity;
import com.mitera.directhires.base.BaseFragment;
import com.mitera.directhires.config.ApiConfig;
import com.mitera.directhires.module.interviewman.boss.fragment.BossInterviewEvaluateFragment;
import com.mitera.directhires.module.interviewman.boss.fragment.BossInterviewScheduleFragment;
import com.mitera.directhires.module.interviewman.boss.fragment.BossInterviewpPendingFragment;
import com.mitera.directhires.module.interviewman.boss.model.PageRange;
import com.mitera.directhires.views.MTextView;

import java.util.ArrayList;

import net.api.InterviewTabResponse;
import net.callback.ApiCallback;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * A boss's interviews: three tabs (scheduled, pending, to evaluate) in a pager with the pending
 * and to-evaluate counts, a title button to all interviews and the entry to the interview
 * helper. The tab to open comes from the "whichTab" extra, else from the server.
 */
public class InterviewListAct extends BaseActivity {

    MTextView titleTvText;
    ViewPager viewPager;
    TextView tv_schedule;
    View indicator_schedule;
    TextView tv_pending;
    View indicator_pending;
    TextView tv_evaluate;
    View indicator_evaluate;
    MTextView title_tv_btn_3;
    MTextView tv_pending_count;
    MTextView tv_evaluate_count;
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
        EventBus.getDefault().register(this);
        selectedTab = getIntent().getStringExtra("whichTab");
        fromPage = getIntent().getStringExtra("fromPage");
        titleTvText.setText("面试管理");
        title_tv_btn_3.setText("全部");
        title_tv_btn_3.setOnClickListener(new InterviewListAct$1(this));
        fragments.add(BossInterviewScheduleFragment.newInstance());
        fragments.add(BossInterviewpPendingFragment.newInstance());
        fragments.add(BossInterviewEvaluateFragment.newInstance());
        viewPager.setOffscreenPageLimit(fragments.size());
        viewPager.setAdapter(new InterviewListAct$VPAdapter(getSupportFragmentManager(), fragments));
        viewPager.addOnPageChangeListener(new InterviewListAct$2(this));
        updateTabs(0);
        HttpExecutor.execute(new TabRequest(new InterviewListAct$3(this)));
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case 2131755607:
                finish();
                break;
            case 2131756946:
                selectPage(0);
                break;
            case 2131756949:
                selectPage(1);
                break;
            case 2131756953:
                selectPage(2);
                break;
            case 2131756544:
            case 2131756545:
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
            updateTabs(index);
            fragments.get(index).onSelected();
        } else {
            viewPager.setCurrentItem(index);
        }
    }

    /** Shows the counts on the pending and to-evaluate headers; 0 hides a badge. */
    void updateCounts(int pending, int evaluate) {
        showUnreadCount(tv_pending_count, pending);
        showUnreadCount(tv_evaluate_count, evaluate);
    }

    /** Shows a count on its badge; 0 hides the badge. */
    public static void showUnreadCount(TextView view, int count) {
        view.setText(String.valueOf(count));
        view.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
    }

    /** Marks the header of the selected page. */
    private void updateTabs(int position) {
        TextView[] titles = {tv_schedule, tv_pending, tv_evaluate};
        View[] indicators = {indicator_schedule, indicator_pending, indicator_evaluate};
        for (int i = 0; i < titles.length; i++) {
            titles[i].setTextColor(i == position ? 0xff333333 : 0xff999999);
            indicators[i].setVisibility(i == position ? View.VISIBLE : View.INVISIBLE);
        }
    }

    static void updateTabs(InterviewListAct act, int position) {
        act.updateTabs(position);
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
