/*
 * Handles the interview list response for the all-interviews activity and updates its screen.
 * Completion, failure and success each dismiss the progress dialog and end the list's
 * pull-to-refresh, guarding against a null listView. A failure also puts the activity into its
 * failed-page state and toasts the error reason. A success copies the paging flag, both interview
 * lists and the recommendation into the activity and writes the total into the title. It then
 * picks one of three header layouts and hands both lists to updateLists.
 */
package com.mitera.directhires.module.interviewman.boss;

import android.view.View;

import com.mitera.directhires.utils.ActionReporter;
import com.mitera.directhires.views.MTextView;
import com.monch.lbase.widget.T;
import com.lordera.http.ApiData;
import com.lordera.http.error.ErrorReason;

import net.api.InterviewListResp;
import net.callback.ApiCallback;

class InterviewAllListAct$3 extends ApiCallback<InterviewListResp> {
    final InterviewAllListAct activity;

    InterviewAllListAct$3(InterviewAllListAct interviewAllListAct) {
        this.activity = interviewAllListAct;
    }

    @Override
    public void handleInChildThread(ApiData<InterviewListResp> apiData) {
    }

    /**
     * Only clears the loading state here; the response data itself is handled in onSuccess.
     */
    @Override
    public void onComplete() {
        this.activity.dismissProgressDialog();
        if (this.activity.listView != null) {
            this.activity.listView.onRefreshComplete();
        }
    }

    /**
     * Clears the same loading state as onComplete, then lets the activity show its failed page and
     * toasts the reason text from the error.
     */
    @Override
    public void onFailed(ErrorReason errorReason) {
        this.activity.dismissProgressDialog();
        if (this.activity.listView != null) {
            this.activity.listView.onRefreshComplete();
        }
        this.activity.onPageFailed();
        T.ss(errorReason.getErrReason());
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onSuccess(ApiData<InterviewListResp> apiData) {
        this.activity.dismissProgressDialog();
        // When listView is null nothing below runs, so the response is dropped and neither the
        // activity's fields nor the title change.
        if (this.activity.listView != null) {
            this.activity.listView.onRefreshComplete();
            InterviewListResp interviewListResp = apiData.resp;
            InterviewAllListAct.setHasNextPage(this.activity, interviewListResp.hasNextPage);
            this.activity.unprocessList = interviewListResp.unprocessList;
            this.activity.processList = interviewListResp.processList;
            InterviewAllListAct.setInterviewRecommend(this.activity, interviewListResp.interviewRecommand);
            // The server's total goes between the fixed title prefix and the closing full-width
            // parenthesis; a total of 12 shows 12 inside the parentheses.
            int i = interviewListResp.total;
            MTextView mTextView = this.activity.titleTvText;
            StringBuilder sb = new StringBuilder();
            sb.append("全部面试（");
            sb.append(i);
            sb.append("）");
            mTextView.setText(sb.toString());
            // No interviews at all: show either the recommended geeks or the plain empty view
            if ((this.activity.unprocessList == null && this.activity.processList == null) || (this.activity.unprocessList != null && this.activity.unprocessList.size() == 0 && this.activity.processList != null && this.activity.processList.size() == 0)) {
                // With no recommendation, a null geek list or an empty one, the header shows the
                // empty tips and the go link and hides the recommendation block.
                if (InterviewAllListAct.getInterviewRecommend(this.activity) == null || InterviewAllListAct.getInterviewRecommend(this.activity).geekList == null || InterviewAllListAct.getInterviewRecommend(this.activity).geekList.size() <= 0) {
                    ActionReporter.postActionWithParam("interview_all_show", "see");
                    InterviewAllListAct.getRecommendViews(this.activity).tv_empty_tip.setText("暂时还没有面试");
                    InterviewAllListAct.getRecommendViews(this.activity).ll_recommand.setVisibility(View.GONE);
                    InterviewAllListAct.getRecommendViews(this.activity).tv_empty_tip2.setVisibility(View.VISIBLE);
                    InterviewAllListAct.getRecommendViews(this.activity).tv_go_view.setVisibility(View.VISIBLE);
                    // The header is removed before it is added, so repeated successful loads leave
                    // one copy of it in the list.
                    this.activity.listView.removeHeaderView(InterviewAllListAct.getRecommendViews(this.activity));
                    this.activity.listView.addHeaderView(InterviewAllListAct.getRecommendViews(this.activity));
                    InterviewAllListAct.updateLists(this.activity, this.activity.unprocessList, this.activity.processList);
                    return;
                }
                // Otherwise the recommendation fills the header: the second empty tip and the go
                // link are hidden, and title and subTitle become the two tip lines.
                ActionReporter.postActionWithParam("interview_all_show", "interview_recmmond");
                InterviewAllListAct.getRecommendViews(this.activity).tv_empty_tip2.setVisibility(View.GONE);
                InterviewAllListAct.getRecommendViews(this.activity).tv_go_view.setVisibility(View.GONE);
                InterviewAllListAct.getRecommendViews(this.activity).tv_empty_tip.setText("暂时还没有面试");
                InterviewAllListAct.getRecommendViews(this.activity).tv_tip1.setText(InterviewAllListAct.getInterviewRecommend(this.activity).title);
                InterviewAllListAct.getRecommendViews(this.activity).tv_tip2.setText(InterviewAllListAct.getInterviewRecommend(this.activity).subTitle);
                // One to three geeks show that many item rows, filled in order by
                // setInterviewRecommand1 to 3; two geeks show rows 1 and 2 and hide row 3. Four or
                // more match no branch, so the rows keep their earlier visibility and contents.
                if (InterviewAllListAct.getInterviewRecommend(this.activity).geekList.size() == 1) {
                    InterviewAllListAct.getRecommendViews(this.activity).rl_item1.setVisibility(View.VISIBLE);
                    InterviewAllListAct.getRecommendViews(this.activity).rl_item2.setVisibility(View.GONE);
                    InterviewAllListAct.getRecommendViews(this.activity).rl_item3.setVisibility(View.GONE);
                    InterviewAllListAct.getRecommendViews(this.activity).setInterviewRecommand1(InterviewAllListAct.getInterviewRecommend(this.activity));
                } else if (InterviewAllListAct.getInterviewRecommend(this.activity).geekList.size() == 2) {
                    InterviewAllListAct.getRecommendViews(this.activity).rl_item1.setVisibility(View.VISIBLE);
                    InterviewAllListAct.getRecommendViews(this.activity).rl_item2.setVisibility(View.VISIBLE);
                    InterviewAllListAct.getRecommendViews(this.activity).rl_item3.setVisibility(View.GONE);
                    InterviewAllListAct.getRecommendViews(this.activity).setInterviewRecommand1(InterviewAllListAct.getInterviewRecommend(this.activity));
                    InterviewAllListAct.getRecommendViews(this.activity).setInterviewRecommand2(InterviewAllListAct.getInterviewRecommend(this.activity));
                } else if (InterviewAllListAct.getInterviewRecommend(this.activity).geekList.size() == 3) {
                    InterviewAllListAct.getRecommendViews(this.activity).rl_item1.setVisibility(View.VISIBLE);
                    InterviewAllListAct.getRecommendViews(this.activity).rl_item2.setVisibility(View.VISIBLE);
                    InterviewAllListAct.getRecommendViews(this.activity).rl_item3.setVisibility(View.VISIBLE);
                    InterviewAllListAct.getRecommendViews(this.activity).setInterviewRecommand1(InterviewAllListAct.getInterviewRecommend(this.activity));
                    InterviewAllListAct.getRecommendViews(this.activity).setInterviewRecommand2(InterviewAllListAct.getInterviewRecommend(this.activity));
                    InterviewAllListAct.getRecommendViews(this.activity).setInterviewRecommand3(InterviewAllListAct.getInterviewRecommend(this.activity));
                }
                this.activity.listView.removeHeaderView(InterviewAllListAct.getRecommendViews(this.activity));
                this.activity.listView.addHeaderView(InterviewAllListAct.getRecommendViews(this.activity));
                InterviewAllListAct.updateLists(this.activity, this.activity.unprocessList, this.activity.processList);
                return;
            }
            // At least one interview exists, so the show action is reported with an empty
            // parameter instead of a header variant.
            ActionReporter.postActionWithParam("interview_all_show", "");
            // Only on the first page is the recommendation header taken off; later pages leave
            // whatever header is already attached.
            if (InterviewAllListAct.getPageIndex(this.activity) == 1) {
                this.activity.listView.removeHeaderView(InterviewAllListAct.getRecommendViews(this.activity));
            }
            // Each of the three branches ends in updateLists with the header already settled, so
            // the list contents follow the header choice.
            InterviewAllListAct.updateLists(this.activity, this.activity.unprocessList, this.activity.processList);
        }
    }
}
