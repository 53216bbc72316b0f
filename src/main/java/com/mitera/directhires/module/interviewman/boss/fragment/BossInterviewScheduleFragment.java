package com.mitera.directhires.module.interviewman.boss.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.lordera.http.ApiData;
import com.lordera.http.ApiRequest;
import com.lordera.http.HttpExecutor;
import com.lordera.http.error.ErrorReason;
import com.mitera.directhires.R;
import com.mitera.directhires.config.ApiConfig;
import com.mitera.directhires.module.interviewman.boss.Wait4InterviewAct;
import com.mitera.directhires.module.interviewman.boss.adapter.BossInterviewScheduleAdapter;
import com.mitera.directhires.module.interviewman.interviewee.bean.InterviewContent;
import com.mitera.directhires.views.swipe.listview.SwipeRefreshListView;
import com.monch.lbase.widget.T;

import net.api.InterviewScheduleResponse;
import net.callback.ApiCallback;

/**
 * A boss's scheduled interviews, paged.
 */
public class BossInterviewScheduleFragment extends BossInterviewBaseFragment implements AdapterView.OnItemClickListener,
        SwipeRefreshListView.OnPullRefreshListener, SwipeRefreshListView.OnAutoLoadingListener {

    SwipeRefreshListView listView;
    private BossInterviewScheduleAdapter adapter;
    private int pageIndex = 1;

    public static BossInterviewScheduleFragment newInstance() {
        return new BossInterviewScheduleFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_inverview_pending, container, false);
        listView = (SwipeRefreshListView) v.findViewById(R.id.listview);
        adapter = new BossInterviewScheduleAdapter(getActivity());
        listView.setAdapter(adapter);
        listView.setOnPullRefreshListener(this);
        listView.getRefreshableView().setOnItemClickListener(this);
        return v;
    }

    @Override
    public void onSelected() {
        super.onSelected();
        reload();
    }

    @Override
    public void onRefresh() {
        reload();
    }

    @Override
    public void onAutoLoading() {
        pageIndex++;
        request();
    }

    @Override
    public void reload() {
        if (adapter == null) {
            // Selected before its views were made: onCreateView has not run yet.
            return;
        }
        pageIndex = 1;
        adapter.clear();
        request();
    }

    private void request() {
        ScheduleRequest request = new ScheduleRequest(new ApiCallback<InterviewScheduleResponse>() {
            @Override
            public void onSuccess(ApiData<InterviewScheduleResponse> data) {
                if (listView == null || data.resp == null) {
                    return;
                }
                if (data.resp.interviews != null) {
                    adapter.addInterviews(data.resp.interviews);
                }
                listView.setOnAutoLoadingListener(data.resp.hasNextPage ? BossInterviewScheduleFragment.this : null);
            }

            @Override
            public void onFailed(ErrorReason reason) {
                T.ss(reason.getErrReason());
            }

            @Override
            public void onComplete() {
                if (listView != null) {
                    listView.onRefreshComplete();
                }
            }
        });
        request.page = pageIndex;
        HttpExecutor.execute(request);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Object obj = parent.getItemAtPosition(position);
        if (obj instanceof InterviewContent) {
            Wait4InterviewAct.start(getActivity(), ((InterviewContent) obj).interviewId, getActivity().getClass().getSimpleName());
        }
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
