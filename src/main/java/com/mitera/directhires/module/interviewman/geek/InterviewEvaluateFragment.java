/*
 * Shows the job seeker's interviews still to evaluate, and those already evaluated, in a paged
 * SwipeRefreshListView with an empty-state header. onActivityCreated builds the header and the
 * adapter, wires the list and calls onRefresh, which returns to page 1, clears the rows and
 * requests; onLoadMore raises the page and requests again. Each request sends the page together
 * with the last known location. Static accessors let code that holds the fragment store the
 * next-page flag and the recommendations, set up the header and add a page through updateList.
 * onPageFailed steps the page back after a later page fails.
 */
package com.mitera.directhires.module.interviewman.geek;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import butterknife.ButterKnife;

import com.lordera.http.ApiRequest;
import com.lordera.http.HttpExecutor;
import com.mitera.directhires.R;
import com.mitera.directhires.base.BaseFragment;
import com.mitera.directhires.config.ApiConfig;
import com.mitera.directhires.module.interviewman.boss.entity.InterviewRecommend;
import com.mitera.directhires.module.interviewman.interviewee.adapter.GeekInterviewCommonAdapter;
import com.mitera.directhires.module.interviewman.interviewee.bean.InterviewContent;
import com.mitera.directhires.module.interviewman.interviewee.ui.GeekInterviewDetailActivity;
import com.mitera.directhires.module.login.entity.UserBean;
import com.mitera.directhires.service.LocationService;
import com.mitera.directhires.utils.ActionReporter;
import com.mitera.directhires.views.swipe.listview.SwipeRefreshListView;

import java.util.ArrayList;

import net.api.InterviewEvaluateResponse;
import net.callback.ApiCallback;

/**
 * The job seeker's "to evaluate" interview tab: pages of interviews still to evaluate and
 * evaluated ones; with none, the header with job or boss recommendations and an empty prompt.
 */
public class InterviewEvaluateFragment extends BaseFragment implements AdapterView.OnItemClickListener,
        SwipeRefreshListView.OnPullRefreshListener, SwipeRefreshListView.OnAutoLoadingListener2 {

    /**
     * Bound by ButterKnife in onCreateView and first used in onActivityCreated.
     */
    SwipeRefreshListView listView;
    /** Shown above the list when there is nothing to evaluate. */
    GeekInterviewEmptyHeader headerView;

    /**
     * The 1-based page last asked for.
     */
    private int page = 1;
    /**
     * Stored through setHasNextPage and read by updateList, so it must be set before a page is
     * added, or auto-loading follows the previous page's flag.
     */
    private boolean hasNextPage;
    /**
     * Both recommendations are set and read only through the static accessors below.
     */
    private InterviewRecommend interviewRecommand;
    private InterviewRecommend jobRecommand;
    private GeekInterviewCommonAdapter adapter;

    public static InterviewEvaluateFragment newInstance() {
        return new InterviewEvaluateFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_interview_evaluate, container, false);
        // Binds the list field to the inflated view before onActivityCreated uses it.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        headerView = new GeekInterviewEmptyHeader(getActivity(), getActivity().getClass().getSimpleName());
        // The adapter must exist before onRefresh, because onRefresh clears it.
        adapter = new GeekInterviewCommonAdapter(getActivity());
        adapter.setCallback(new InterviewEvaluateFragment$4(this));
        listView.setAdapter(adapter);
        listView.setOnPullRefreshListener(this);
        listView.getRefreshableView().setOnItemClickListener(this);
        // The first load goes through the same path as a pull-to-refresh.
        onRefresh();
    }

    /** Pull-to-refresh: the first page again. */
    @Override
    public void onRefresh() {
        page = 1;
        // Clears the rows before the request, so the first page does not append to old rows.
        adapter.clearItems();
        requestList();
    }

    @Override
    public void onLoadMore() {
        // Raises the page before the request so it asks for the next one: after page 1 it asks for
        // 2, and onPageFailed takes it back to 1 if that fails.
        page++;
        requestList();
    }

    /** Asks for the current page with the last known location (empty texts without one). */
    private void requestList() {
        EvaluateListRequest request = new EvaluateListRequest(new InterviewEvaluateFragment$1(this));
        // The location is read once per request and is left out when none is known yet.
        LocationService.LocationBean loc = LocationService.location;
        request.page = page;
        // Concatenating with "" turns the number into decimal text: a latitude of 31.2 becomes
        // "31.2".
        request.lat = loc != null ? loc.latitude + "" : "";
        request.lng = loc != null ? loc.longitude + "" : "";
        HttpExecutor.execute(request);
    }

    /**
     * Sets the empty prompt of the header: opening flash job-seeking first, then completing the
     * profile, else none.
     */
    private void prepareHeader() {
        // The same order as the all-interviews list: flash job-seeking first, then the profile;
        // when both are done, the second tip and the button are hidden.
        headerView.tv_empty_tip.setText("没有需要评价的面试了~");
        if (!UserBean.isOpenFlashHelper()) {
            headerView.tv_empty_tip2.setVisibility(View.VISIBLE);
            headerView.tv_go_view.setVisibility(View.VISIBLE);
            headerView.tv_empty_tip2.setText("开启闪电求职，坐等好工作上门");
            headerView.tv_go_view.setText("去开启");
            headerView.tv_go_view.setOnClickListener(new InterviewEvaluateFragment$2(this));
        } else if (!UserBean.isCompletePersonalData()) {
            headerView.tv_empty_tip2.setVisibility(View.VISIBLE);
            headerView.tv_go_view.setVisibility(View.VISIBLE);
            headerView.tv_empty_tip2.setText("完善个人资料，装备黄金头像");
            headerView.tv_go_view.setText("去完善");
            headerView.tv_go_view.setOnClickListener(new InterviewEvaluateFragment$3(this));
        } else {
            headerView.tv_empty_tip2.setVisibility(View.GONE);
            headerView.tv_go_view.setVisibility(View.GONE);
        }
    }

    /** Adds a page's interviews, those to evaluate first; auto-loading stays on while more pages follow. */
    private void updateList(ArrayList<InterviewContent> unEvaluated, ArrayList<InterviewContent> evaluated) {
        // Either list may be null. Rows to evaluate are added before evaluated ones, so within
        // each page they come first.
        if (unEvaluated != null) {
            adapter.addItems(unEvaluated);
        }
        if (evaluated != null) {
            adapter.addItems(evaluated);
        }
        // A null listener stops auto-loading once the last page is in.
        listView.setOnAutoLoadingListener(hasNextPage ? this : null);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Object item = parent.getItemAtPosition(position);
        if (item instanceof InterviewContent) {
            GeekInterviewDetailActivity.start(getActivity(), ((InterviewContent) item).interviewId, getActivity().getClass().getSimpleName());
            // Reports the open with "evaluate" to tell which tab it came from.
            ActionReporter.postActionWithParam("C_go_detail", "evaluate");
        }
    }

    /**
     * Static access to private state for code that holds the fragment.
     */
    static void setHasNextPage(InterviewEvaluateFragment fragment, boolean hasNextPage) {
        fragment.hasNextPage = hasNextPage;
    }

    static void setInterviewRecommand(InterviewEvaluateFragment fragment, InterviewRecommend recommend) {
        fragment.interviewRecommand = recommend;
    }

    static void setJobRecommand(InterviewEvaluateFragment fragment, InterviewRecommend recommend) {
        fragment.jobRecommand = recommend;
    }

    static InterviewRecommend getInterviewRecommand(InterviewEvaluateFragment fragment) {
        return fragment.interviewRecommand;
    }

    static InterviewRecommend getJobRecommand(InterviewEvaluateFragment fragment) {
        return fragment.jobRecommand;
    }

    static void prepareHeader(InterviewEvaluateFragment fragment) {
        fragment.prepareHeader();
    }

    static void updateList(InterviewEvaluateFragment fragment, ArrayList<InterviewContent> unEvaluated, ArrayList<InterviewContent> evaluated) {
        fragment.updateList(unEvaluated, evaluated);
    }

    static int getPage(InterviewEvaluateFragment fragment) {
        return fragment.page;
    }

    /** A later page that failed to load is asked for again by the next auto-load. */
    void onPageFailed() {
        // Page 1 stays at 1. A failed page 3 goes back to 2, so the next onLoadMore asks for 3
        // again.
        if (page > 1) {
            page--;
        }
    }

    static Activity getHostActivity(InterviewEvaluateFragment fragment) {
        return fragment.getActivity();
    }

    /** The page of the job seeker's interviews to evaluate. */
    public static class EvaluateListRequest extends ApiRequest<InterviewEvaluateResponse> {
        /**
         * The page number and the location as text, as filled in by requestList.
         */
        public int page;
        public String lat;
        public String lng;

        public EvaluateListRequest(ApiCallback<InterviewEvaluateResponse> callback) {
            super(callback);
        }

        @Override
        public String getUrl() {
            return ApiConfig.api("interview/geek/evaluate/list");
        }
    }
}
