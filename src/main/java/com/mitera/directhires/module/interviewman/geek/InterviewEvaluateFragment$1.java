/*
 * Handles the result of the interview-evaluation list request for the fragment. Failure,
 * completion and success each end the list's refresh state when the list view still exists. A
 * failure also calls onPageFailed and passes the error reason text to T.ss. On success the
 * callback stores paging and recommendation data in the fragment. If both interview lists are
 * empty, it builds a header of recommended jobs, recommended bosses or an empty tip. Otherwise it
 * hands the lists to updateList and posts a SizeInfo event, dropping the header first on page 1.
 */
package com.mitera.directhires.module.interviewman.geek;

import android.view.View;

import com.mitera.directhires.module.interviewman.boss.model.SizeInfo;
import com.lordera.http.ApiData;
import com.lordera.http.error.ErrorReason;

import java.util.ArrayList;

import net.api.InterviewEvaluateResponse;
import net.callback.ApiCallback;

import org.greenrobot.eventbus.EventBus;

class InterviewEvaluateFragment$1 extends ApiCallback<InterviewEvaluateResponse> {
    /**
     * Fragment whose list view, header view and paging state every callback below reads or writes.
     */
    final InterviewEvaluateFragment fragment;

    InterviewEvaluateFragment$1(InterviewEvaluateFragment interviewEvaluateFragment) {
        this.fragment = interviewEvaluateFragment;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * Nothing is done with the response here; all handling of it happens in onSuccess.
     */
    @Override // net.callback.ApiCallback
    public void handleInChildThread(ApiData<InterviewEvaluateResponse> apiData) {
    }

    @Override
    public void onFailed(ErrorReason errorReason) {
        // listView is set to null by the view binder's unbind, so a result that arrives after that
        // skips the list and goes straight to the failure handling.
        if (this.fragment.listView != null) {
            this.fragment.listView.onRefreshComplete();
        }
        // Runs whether or not the list view still exists.
        this.fragment.onPageFailed();
        com.monch.lbase.widget.T.ss(errorReason.getErrReason());
    }

    /**
     * Ends the refresh state again on completion, guarded the same way as the other callbacks.
     */
    @Override
    public void onComplete() {
        if (this.fragment.listView != null) {
            this.fragment.listView.onRefreshComplete();
        }
    }

    @Override
    public void onSuccess(ApiData<InterviewEvaluateResponse> apiData) {
        // When the list view has been cleared, the whole response is ignored, including
        // hasNextPage and the recommendations.
        if (this.fragment.listView != null) {
            this.fragment.listView.onRefreshComplete();
            InterviewEvaluateResponse interviewEvaluateResponse = apiData.resp;
            InterviewEvaluateFragment.setHasNextPage(this.fragment, interviewEvaluateResponse.hasNextPage);
            ArrayList unEvaluated = interviewEvaluateResponse.unEvaluted;
            ArrayList evaluated = interviewEvaluateResponse.evaluted;
            // The recommendations are stored before branching because the header branches below
            // read them back through getJobRecommand and getInterviewRecommand.
            InterviewEvaluateFragment.setInterviewRecommand(this.fragment, interviewEvaluateResponse.interviewRecommand);
            InterviewEvaluateFragment.setJobRecommand(this.fragment, interviewEvaluateResponse.jobRecommand);
            // No interviews at all: fill the header with recommended jobs, bosses or the empty tip
            if ((unEvaluated == null && evaluated == null) || ((unEvaluated != null && unEvaluated.size() == 0) && (evaluated != null && evaluated.size() == 0))) {
                // Job recommendations come first: a non-empty job list is used even when bosses
                // are also recommended.
                if (InterviewEvaluateFragment.getJobRecommand(this.fragment) != null && InterviewEvaluateFragment.getJobRecommand(this.fragment).jobList != null && InterviewEvaluateFragment.getJobRecommand(this.fragment).jobList.size() > 0) {
                    this.fragment.headerView.ll_recommand_boss.setVisibility(View.GONE);
                    this.fragment.headerView.ll_recommand_job.setVisibility(View.VISIBLE);
                    this.fragment.headerView.tv_tip1_job.setText(InterviewEvaluateFragment.getJobRecommand(this.fragment).title);
                    this.fragment.headerView.tv_tip2_job.setText(InterviewEvaluateFragment.getJobRecommand(this.fragment).subTitle);
                    InterviewEvaluateFragment.prepareHeader(this.fragment);
                    // Exactly one, two or three jobs show that many item rows and fill the
                    // matching slots. For example, two jobs show rows 1 and 2, hide row 3, and
                    // fill Job1 and Job2. With more than three jobs none of these branches runs,
                    // so the rows keep their earlier visibility.
                    if (InterviewEvaluateFragment.getJobRecommand(this.fragment).jobList.size() == 1) {
                        this.fragment.headerView.rl_item1_job.setVisibility(View.VISIBLE);
                        this.fragment.headerView.rl_item2_job.setVisibility(View.GONE);
                        this.fragment.headerView.rl_item3_job.setVisibility(View.GONE);
                        this.fragment.headerView.setInterviewRecommandJob1(InterviewEvaluateFragment.getJobRecommand(this.fragment));
                    } else if (InterviewEvaluateFragment.getJobRecommand(this.fragment).jobList.size() == 2) {
                        this.fragment.headerView.rl_item1_job.setVisibility(View.VISIBLE);
                        this.fragment.headerView.rl_item2_job.setVisibility(View.VISIBLE);
                        this.fragment.headerView.rl_item3_job.setVisibility(View.GONE);
                        this.fragment.headerView.setInterviewRecommandJob1(InterviewEvaluateFragment.getJobRecommand(this.fragment));
                        this.fragment.headerView.setInterviewRecommandJob2(InterviewEvaluateFragment.getJobRecommand(this.fragment));
                    } else if (InterviewEvaluateFragment.getJobRecommand(this.fragment).jobList.size() == 3) {
                        this.fragment.headerView.rl_item1_job.setVisibility(View.VISIBLE);
                        this.fragment.headerView.rl_item2_job.setVisibility(View.VISIBLE);
                        this.fragment.headerView.rl_item3_job.setVisibility(View.VISIBLE);
                        this.fragment.headerView.setInterviewRecommandJob1(InterviewEvaluateFragment.getJobRecommand(this.fragment));
                        this.fragment.headerView.setInterviewRecommandJob2(InterviewEvaluateFragment.getJobRecommand(this.fragment));
                        this.fragment.headerView.setInterviewRecommandJob3(InterviewEvaluateFragment.getJobRecommand(this.fragment));
                    }
                    // The header is removed before it is added, so repeated refreshes leave one
                    // copy of it on the list rather than stacking another each time.
                    this.fragment.listView.removeHeaderView(this.fragment.headerView);
                    this.fragment.listView.addHeaderView(this.fragment.headerView);
                    // updateList still runs with the empty or null lists, so the list body
                    // reflects the empty result.
                    InterviewEvaluateFragment.updateList(this.fragment, unEvaluated, evaluated);
                } else if (InterviewEvaluateFragment.getInterviewRecommand(this.fragment) == null || InterviewEvaluateFragment.getInterviewRecommand(this.fragment).bossList == null || InterviewEvaluateFragment.getInterviewRecommand(this.fragment).bossList.size() <= 0) {
                    InterviewEvaluateFragment.prepareHeader(this.fragment);
                    this.fragment.headerView.ll_recommand_boss.setVisibility(View.GONE);
                    this.fragment.headerView.ll_recommand_job.setVisibility(View.GONE);
                    this.fragment.headerView.tv_empty_tip2.setVisibility(View.VISIBLE);
                    this.fragment.headerView.tv_go_view.setVisibility(View.VISIBLE);
                    this.fragment.listView.removeHeaderView(this.fragment.headerView);
                    this.fragment.listView.addHeaderView(this.fragment.headerView);
                    InterviewEvaluateFragment.updateList(this.fragment, unEvaluated, evaluated);
                } else {
                    // Bosses are recommended: the same one-to-three row pattern as for jobs
                    // applies, and a list of more than three leaves the rows unchanged.
                    this.fragment.headerView.ll_recommand_boss.setVisibility(View.VISIBLE);
                    this.fragment.headerView.ll_recommand_job.setVisibility(View.GONE);
                    this.fragment.headerView.tv_tip1_boss.setText(InterviewEvaluateFragment.getInterviewRecommand(this.fragment).title);
                    this.fragment.headerView.tv_tip2_boss.setText(InterviewEvaluateFragment.getInterviewRecommand(this.fragment).subTitle);
                    InterviewEvaluateFragment.prepareHeader(this.fragment);
                    if (InterviewEvaluateFragment.getInterviewRecommand(this.fragment).bossList.size() == 1) {
                        this.fragment.headerView.rl_item1_boss.setVisibility(View.VISIBLE);
                        this.fragment.headerView.rl_item2_boss.setVisibility(View.GONE);
                        this.fragment.headerView.rl_item3_boss.setVisibility(View.GONE);
                        this.fragment.headerView.setInterviewRecommandBoss1(InterviewEvaluateFragment.getInterviewRecommand(this.fragment));
                    } else if (InterviewEvaluateFragment.getInterviewRecommand(this.fragment).bossList.size() == 2) {
                        this.fragment.headerView.rl_item1_boss.setVisibility(View.VISIBLE);
                        this.fragment.headerView.rl_item2_boss.setVisibility(View.VISIBLE);
                        this.fragment.headerView.rl_item3_boss.setVisibility(View.GONE);
                        this.fragment.headerView.setInterviewRecommandBoss1(InterviewEvaluateFragment.getInterviewRecommand(this.fragment));
                        this.fragment.headerView.setInterviewRecommandBoss2(InterviewEvaluateFragment.getInterviewRecommand(this.fragment));
                    } else if (InterviewEvaluateFragment.getInterviewRecommand(this.fragment).bossList.size() == 3) {
                        this.fragment.headerView.rl_item1_boss.setVisibility(View.VISIBLE);
                        this.fragment.headerView.rl_item2_boss.setVisibility(View.VISIBLE);
                        this.fragment.headerView.rl_item3_boss.setVisibility(View.VISIBLE);
                        this.fragment.headerView.setInterviewRecommandBoss1(InterviewEvaluateFragment.getInterviewRecommand(this.fragment));
                        this.fragment.headerView.setInterviewRecommandBoss2(InterviewEvaluateFragment.getInterviewRecommand(this.fragment));
                        this.fragment.headerView.setInterviewRecommandBoss3(InterviewEvaluateFragment.getInterviewRecommand(this.fragment));
                    }
                    this.fragment.listView.removeHeaderView(this.fragment.headerView);
                    this.fragment.listView.addHeaderView(this.fragment.headerView);
                    InterviewEvaluateFragment.updateList(this.fragment, unEvaluated, evaluated);
                }
            } else if (InterviewEvaluateFragment.getPage(this.fragment) == 1) {
                this.fragment.listView.removeHeaderView(this.fragment.headerView);
                InterviewEvaluateFragment.updateList(this.fragment, unEvaluated, evaluated);
                // Posts a SizeInfo with width 2 and height 0 on the default EventBus; whatever
                // subscribes to SizeInfo reacts to it.
                SizeInfo sizeInfo = new SizeInfo();
                sizeInfo.width = 2;
                sizeInfo.height = 0;
                EventBus.getDefault().post(sizeInfo);
            } else {
                // On later pages the header is left as it is and only the list and event are
                // updated.
                InterviewEvaluateFragment.updateList(this.fragment, unEvaluated, evaluated);
                SizeInfo sizeInfo = new SizeInfo();
                sizeInfo.width = 2;
                sizeInfo.height = 0;
                EventBus.getDefault().post(sizeInfo);
            }
        }
    }
}
