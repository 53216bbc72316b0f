package com.mitera.directhires.module.interviewman.geek;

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
import com.mitera.directhires.module.interviewman.boss.InterviewListAct$VPAdapter;
import com.mitera.directhires.module.interviewman.boss.model.SizeInfo;
import com.mitera.directhires.views.MTextView;

import java.util.ArrayList;

import net.api.InterviewIndexResponse;
import net.callback.ApiCallback;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The job seeker's interviews: three tabs (scheduled, pending, to evaluate) in a pager, with the
 * pending and to-evaluate counts on their tab headers, and a title button that opens all
 * interviews. The tab to open comes from the "whichTab" extra, else from the server.
 */
public class InterviewAct extends BaseActivity {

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
        EventBus.getDefault().register(this);
        tabType = getIntent().getStringExtra("whichTab");
        titleTvText.setText("我的面试");
        title_tv_btn_3.setText("全部");
        title_tv_btn_3.setVisibility(View.VISIBLE);
        title_tv_btn_3.setOnClickListener(new InterviewAct$1(this));
        fragmentList.add(InterviewScheduleFragment.newInstance());
        fragmentList.add(InterviewPendingFragment.newInstance());
        fragmentList.add(InterviewEvaluateFragment.newInstance());
        viewPager.setOffscreenPageLimit(fragmentList.size());
        viewPager.setAdapter(new InterviewListAct$VPAdapter(getSupportFragmentManager(), fragmentList));
        viewPager.addOnPageChangeListener(new InterviewAct$2(this));
        onTabChanged(0);
        requestIndex();
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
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
        onTabChanged(index);
    }

    /** Shows the counts on the pending and to-evaluate headers; a count of 0 hides its badge. */
    void setCounts(int pending, int evaluate) {
        showCount(tv_pending_count, pending);
        showCount(tv_evaluate_count, evaluate);
    }

    private void showCount(MTextView view, int count) {
        view.setText(String.valueOf(count));
        view.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
    }

    /** Marks the header of the selected page: its text dark, its indicator shown. */
    private void onTabChanged(int position) {
        TextView[] titles = {tv_schedule, tv_pending, tv_evaluate};
        View[] indicators = {indicator_schedule, indicator_pending, indicator_evaluate};
        for (int i = 0; i < titles.length; i++) {
            titles[i].setTextColor(i == position ? 0xff333333 : 0xff999999);
            indicators[i].setVisibility(i == position ? View.VISIBLE : View.INVISIBLE);
        }
    }

    static void onTabChanged(InterviewAct activity, int position) {
        activity.onTabChanged(position);
    }

    /** A tab posts its count: width 1 is the pending tab, width 2 the to-evaluate tab. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SizeInfo info) {
        if (info.width == 1) {
            showCount(tv_pending_count, info.height);
        } else if (info.width == 2) {
            showCount(tv_evaluate_count, info.height);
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
