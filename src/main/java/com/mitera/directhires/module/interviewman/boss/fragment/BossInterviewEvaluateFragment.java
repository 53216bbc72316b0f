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
import com.mitera.directhires.module.interviewman.boss.InterviewEvaluateAct;
import com.mitera.directhires.module.interviewman.boss.Wait4InterviewAct;
import com.mitera.directhires.module.interviewman.boss.adapter.BossInterviewEvaluateAdapter;
import com.mitera.directhires.module.interviewman.boss.entity.InterviewActionListener;
import com.mitera.directhires.module.interviewman.boss.entity.InterviewRecommend;
import com.mitera.directhires.module.interviewman.boss.model.PageRange;
import com.mitera.directhires.module.interviewman.interviewee.bean.InterviewContent;
import com.mitera.directhires.views.swipe.listview.SwipeRefreshListView;
import com.monch.lbase.widget.T;

import net.api.InterviewEvaluateResponse;
import net.callback.ApiCallback;

import org.greenrobot.eventbus.EventBus;

/**
 * A boss's held interviews, those still to evaluate first, paged; evaluating one opens the
 * evaluation screen.
 */
public class BossInterviewEvaluateFragment extends BossInterviewBaseFragment implements AdapterView.OnItemClickListener,
        SwipeRefreshListView.OnPullRefreshListener, SwipeRefreshListView.OnAutoLoadingListener, InterviewActionListener {

    SwipeRefreshListView listView;
    private BossInterviewEvaluateAdapter adapter;
    private int pageIndex = 1;

    public static BossInterviewEvaluateFragment newInstance() {
        return new BossInterviewEvaluateFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_inverview_pending, container, false);
        listView = (SwipeRefreshListView) v.findViewById(R.id.listview);
        adapter = new BossInterviewEvaluateAdapter(getActivity());
        adapter.setEvaluateListener(this);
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
        EvaluateRequest request = new EvaluateRequest(new ApiCallback<InterviewEvaluateResponse>() {
            @Override
            public void onSuccess(ApiData<InterviewEvaluateResponse> data) {
                if (listView == null || data.resp == null) {
                    return;
                }
                if (data.resp.unEvaluted != null) {
                    adapter.addContents(data.resp.unEvaluted);
                    PageRange range = new PageRange();
                    range.pageIndex = 2;
                    range.pageSize = data.resp.unEvaluted.size();
                    EventBus.getDefault().post(range);
                }
                if (data.resp.evaluted != null) {
                    adapter.addContents(data.resp.evaluted);
                }
                listView.setOnAutoLoadingListener(data.resp.hasNextPage ? BossInterviewEvaluateFragment.this : null);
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

    @Override
    public void evaluate(InterviewContent content) {
        InterviewEvaluateAct.start(getActivity(), content.interviewId, content.targetUser);
    }

    @Override
    public void agreeInterview(InterviewContent content) {
    }

    @Override
    public void disAgreeInterview(InterviewContent content) {
    }

    @Override
    public void yueInerview(InterviewRecommend.RecommendGeek geek) {
    }

    /** A page of the boss's held interviews. */
    public static class EvaluateRequest extends ApiRequest<InterviewEvaluateResponse> {
        public int page;

        public EvaluateRequest(ApiCallback<InterviewEvaluateResponse> callback) {
            super(callback);
        }

        @Override
        public String getUrl() {
            return ApiConfig.api("interview/boss/evaluate");
        }
    }
}
