/*
 * Fills the paged boss interview tab with scheduled interviews. The adapter made in createAdapter
 * is kept so that clearRows and addPage can reach it. Each page is a ScheduleRequest to
 * interview/boss/schedule that carries the page number, and the answer's hasNextPage decides
 * whether auto-loading goes on.
 */
package com.mitera.directhires.module.interviewman.boss.fragment;

import android.widget.ListAdapter;

import com.lordera.http.ApiRequest;
import com.mitera.directhires.config.ApiConfig;
import com.mitera.directhires.module.interviewman.boss.adapter.BossInterviewScheduleAdapter;

import net.api.InterviewScheduleResponse;
import net.callback.ApiCallback;

/**
 * A boss's scheduled interviews, paged.
 */
public class BossInterviewScheduleFragment extends BossInterviewPagedFragment<InterviewScheduleResponse> {

    private BossInterviewScheduleAdapter adapter;

    public static BossInterviewScheduleFragment newInstance() {
        return new BossInterviewScheduleFragment();
    }

    @Override
    protected ListAdapter createAdapter() {
        // Set only here, from onCreateView; clearRows depends on it, and reload's view check keeps
        // clearRows from running earlier.
        adapter = new BossInterviewScheduleAdapter(getActivity());
        return adapter;
    }

    @Override
    protected void clearRows() {
        adapter.clear();
    }

    @Override
    protected ApiRequest<InterviewScheduleResponse> createRequest(int page, ApiCallback<InterviewScheduleResponse> callback) {
        ScheduleRequest request = new ScheduleRequest(callback);
        request.page = page;
        return request;
    }

    @Override
    protected boolean addPage(InterviewScheduleResponse page) {
        // A page with no interview list adds nothing, but its hasNextPage is still returned.
        if (page.interviews != null) {
            adapter.addInterviews(page.interviews);
        }
        return page.hasNextPage;
    }

    /** A page of the boss's scheduled interviews. */
    public static class ScheduleRequest extends ApiRequest<InterviewScheduleResponse> {
        public int page;

        public ScheduleRequest(ApiCallback<InterviewScheduleResponse> callback) {
            super(callback);
        }

        @Override
        public String getUrl() {
            return ApiConfig.api("interview/boss/schedule");
        }
    }
}
