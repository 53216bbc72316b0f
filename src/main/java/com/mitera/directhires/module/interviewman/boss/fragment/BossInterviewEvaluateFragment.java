package com.mitera.directhires.module.interviewman.boss.fragment;

import android.widget.ListAdapter;

import com.lordera.http.ApiRequest;
import com.mitera.directhires.config.ApiConfig;
import com.mitera.directhires.module.interviewman.boss.InterviewEvaluateAct;
import com.mitera.directhires.module.interviewman.boss.adapter.BossInterviewEvaluateAdapter;
import com.mitera.directhires.module.interviewman.boss.entity.InterviewActionListener;
import com.mitera.directhires.module.interviewman.boss.entity.InterviewRecommend;
import com.mitera.directhires.module.interviewman.boss.model.PageRange;
import com.mitera.directhires.module.interviewman.interviewee.bean.InterviewContent;

import net.api.InterviewEvaluateResponse;
import net.callback.ApiCallback;

import org.greenrobot.eventbus.EventBus;

/**
 * A boss's held interviews, those still to evaluate first, paged; evaluating one opens the
 * evaluation screen.
 */
public class BossInterviewEvaluateFragment extends BossInterviewPagedFragment<InterviewEvaluateResponse>
        implements InterviewActionListener {

    private BossInterviewEvaluateAdapter adapter;

    public static BossInterviewEvaluateFragment newInstance() {
        return new BossInterviewEvaluateFragment();
    }

    @Override
    protected ListAdapter createAdapter() {
        adapter = new BossInterviewEvaluateAdapter(getActivity());
        adapter.setEvaluateListener(this);
        return adapter;
    }

    @Override
    protected void clearRows() {
        adapter.clear();
    }

    @Override
    protected ApiRequest<InterviewEvaluateResponse> createRequest(int page, ApiCallback<InterviewEvaluateResponse> callback) {
        EvaluateRequest request = new EvaluateRequest(callback);
        request.page = page;
        return request;
    }

    /** Adds those to evaluate, posting their count for the tab header, then the evaluated ones. */
    @Override
    protected boolean addPage(InterviewEvaluateResponse page) {
        if (page.unEvaluted != null) {
            adapter.addContents(page.unEvaluted);
            PageRange range = new PageRange();
            range.pageIndex = 2;
            range.pageSize = page.unEvaluted.size();
            EventBus.getDefault().post(range);
        }
        if (page.evaluted != null) {
            adapter.addContents(page.evaluted);
        }
        return page.hasNextPage;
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
