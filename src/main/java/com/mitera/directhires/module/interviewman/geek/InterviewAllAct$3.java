/*
 * Handles the reply to the interview list request for InterviewAllAct, filling its state and its
 * screen. On success it stops the list's loading state and clears the adapter on page 1. It stores
 * the paging flag, both interview lists and the recommendations on the activity, and puts the
 * total count in the title. Then it either shows the lists or, when there are none, fills a header
 * above the list with a job recommendation, a boss recommendation or an empty tip. On failure and
 * on completion it stops the refresh spinner, and completion also dismisses the progress dialog.
 */
package com.mitera.directhires.module.interviewman.geek;

import android.view.View;

import com.monch.lbase.widget.T;
import com.lordera.http.ApiData;
import com.lordera.http.error.ErrorReason;

import net.api.InterviewListResp;
import net.callback.ApiCallback;

class InterviewAllAct$3 extends ApiCallback<InterviewListResp> {
    /**
     * Activity whose fields and static accessors this callback reads and writes; every handler
     * works on it directly.
     */
    final InterviewAllAct activity;

    InterviewAllAct$3(InterviewAllAct interviewAllAct) {
        this.activity = interviewAllAct;
    }

    @Override
    public void onSuccess(ApiData<InterviewListResp> apiData) {
        // unbind sets listView to null, and when it is null nothing in the response is applied.
        if (this.activity.listView != null) {
            this.activity.listView.onLoadComplete();
            // Only the first page replaces the adapter's items; later pages keep the existing
            // items.
            if (InterviewAllAct.getAdapter(this.activity) != null && InterviewAllAct.getPage(this.activity) == 1) {
                InterviewAllAct.getAdapter(this.activity).clearItems();
            }
            InterviewListResp resp = apiData.resp;
            InterviewAllAct.setHasNextPage(this.activity, resp.hasNextPage);
            this.activity.unprocessList = resp.unprocessList;
            this.activity.processList = resp.processList;
            InterviewAllAct.setInterviewRecommend(this.activity, resp.interviewRecommand);
            InterviewAllAct.setJobRecommend(this.activity, resp.jobRecommand);
            // The title becomes the label followed by the total in full-width brackets; for
            // example, a total of 5 gives 全部面试（5）.
            int total = resp.total;
            InterviewAllAct interviewAllAct = this.activity;
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("全部面试（");
            stringBuilder.append(total);
            stringBuilder.append("）");
            interviewAllAct.titleTvText.setText(stringBuilder.toString());
            // initHeaderView runs before the branches below, which read and show the header.
            InterviewAllAct.initHeaderView(this.activity);
            // The lists path is taken unless both lists are null or both are non-null and empty.
            // For example, an empty pending list with one processed item still goes here, because
            // the processed size is not zero.
            if (this.activity.unprocessList != null || this.activity.processList != null) {
                if (this.activity.unprocessList == null || this.activity.unprocessList.size() != 0 || this.activity.processList == null || this.activity.processList.size() != 0) {
                    // On the first page, a header left by an earlier empty result is removed so it
                    // does not sit above real rows.
                    if (InterviewAllAct.getPage(this.activity) == 1) {
                        this.activity.listView.removeHeaderView(InterviewAllAct.getHeaderView(this.activity));
                    }
                    InterviewAllAct.setListData(this.activity, this.activity.unprocessList, this.activity.processList);
                    return;
                }
            }
            // Both lists are empty: show a recommendation or the empty tip in the header
            if (InterviewAllAct.getJobRecommend(this.activity) == null || InterviewAllAct.getJobRecommend(this.activity).jobList == null || InterviewAllAct.getJobRecommend(this.activity).jobList.size() <= 0) {
                // This is reached only when the job recommendation is missing or has no jobs. The
                // boss recommendation is checked next, and the empty tip is the last resort when
                // neither has entries.
                if (InterviewAllAct.getBossRecommend(this.activity) == null || InterviewAllAct.getBossRecommend(this.activity).bossList == null || InterviewAllAct.getBossRecommend(this.activity).bossList.size() <= 0) {
                    InterviewAllAct.initHeaderView(this.activity);
                    InterviewAllAct.getHeaderView(this.activity).ll_recommand_boss.setVisibility(View.GONE);
                    InterviewAllAct.getHeaderView(this.activity).ll_recommand_job.setVisibility(View.GONE);
                    // With no recommendation at all, both recommendation blocks are hidden, and
                    // tv_empty_tip2 and tv_go_view are shown.
                    InterviewAllAct.getHeaderView(this.activity).tv_empty_tip2.setVisibility(View.VISIBLE);
                    InterviewAllAct.getHeaderView(this.activity).tv_go_view.setVisibility(View.VISIBLE);
                    // Removing before adding keeps the header from being attached twice when this
                    // path runs on repeated refreshes.
                    this.activity.listView.removeHeaderView(InterviewAllAct.getHeaderView(this.activity));
                    this.activity.listView.addHeaderView(InterviewAllAct.getHeaderView(this.activity));
                    // The lists are still passed on, so the adapter receives the empty or null
                    // lists alongside the header.
                    InterviewAllAct.setListData(this.activity, this.activity.unprocessList, this.activity.processList);
                    return;
                }
                // Boss recommendation path: the job block is hidden and the boss block shows its
                // title and subtitle.
                InterviewAllAct.getHeaderView(this.activity).ll_recommand_boss.setVisibility(View.VISIBLE);
                InterviewAllAct.getHeaderView(this.activity).ll_recommand_job.setVisibility(View.GONE);
                InterviewAllAct.getHeaderView(this.activity).tv_tip1_boss.setText(InterviewAllAct.getBossRecommend(this.activity).title);
                InterviewAllAct.getHeaderView(this.activity).tv_tip2_boss.setText(InterviewAllAct.getBossRecommend(this.activity).subTitle);
                InterviewAllAct.initHeaderView(this.activity);
                // There is one visible row per recommended boss, up to three. A size outside 1 to
                // 3 leaves the three rows as they were and fills none of them.
                if (InterviewAllAct.getBossRecommend(this.activity).bossList.size() == 1) {
                    InterviewAllAct.getHeaderView(this.activity).rl_item1_boss.setVisibility(View.VISIBLE);
                    InterviewAllAct.getHeaderView(this.activity).rl_item2_boss.setVisibility(View.GONE);
                    InterviewAllAct.getHeaderView(this.activity).rl_item3_boss.setVisibility(View.GONE);
                    InterviewAllAct.getHeaderView(this.activity).setInterviewRecommandBoss1(InterviewAllAct.getBossRecommend(this.activity));
                } else if (InterviewAllAct.getBossRecommend(this.activity).bossList.size() == 2) {
                    InterviewAllAct.getHeaderView(this.activity).rl_item1_boss.setVisibility(View.VISIBLE);
                    InterviewAllAct.getHeaderView(this.activity).rl_item2_boss.setVisibility(View.VISIBLE);
                    InterviewAllAct.getHeaderView(this.activity).rl_item3_boss.setVisibility(View.GONE);
                    InterviewAllAct.getHeaderView(this.activity).setInterviewRecommandBoss1(InterviewAllAct.getBossRecommend(this.activity));
                    InterviewAllAct.getHeaderView(this.activity).setInterviewRecommandBoss2(InterviewAllAct.getBossRecommend(this.activity));
                } else if (InterviewAllAct.getBossRecommend(this.activity).bossList.size() == 3) {
                    InterviewAllAct.getHeaderView(this.activity).rl_item1_boss.setVisibility(View.VISIBLE);
                    InterviewAllAct.getHeaderView(this.activity).rl_item2_boss.setVisibility(View.VISIBLE);
                    InterviewAllAct.getHeaderView(this.activity).rl_item3_boss.setVisibility(View.VISIBLE);
                    InterviewAllAct.getHeaderView(this.activity).setInterviewRecommandBoss1(InterviewAllAct.getBossRecommend(this.activity));
                    InterviewAllAct.getHeaderView(this.activity).setInterviewRecommandBoss2(InterviewAllAct.getBossRecommend(this.activity));
                    InterviewAllAct.getHeaderView(this.activity).setInterviewRecommandBoss3(InterviewAllAct.getBossRecommend(this.activity));
                }
                // This is the same remove-then-add as in the empty path, so repeated results leave
                // one header.
                this.activity.listView.removeHeaderView(InterviewAllAct.getHeaderView(this.activity));
                this.activity.listView.addHeaderView(InterviewAllAct.getHeaderView(this.activity));
                InterviewAllAct.setListData(this.activity, this.activity.unprocessList, this.activity.processList);
                return;
            }
            // Job recommendation path, taken whenever the job list has entries, so it wins over
            // any boss recommendation.
            InterviewAllAct.getHeaderView(this.activity).ll_recommand_boss.setVisibility(View.GONE);
            InterviewAllAct.getHeaderView(this.activity).ll_recommand_job.setVisibility(View.VISIBLE);
            InterviewAllAct.getHeaderView(this.activity).tv_tip1_job.setText(InterviewAllAct.getJobRecommend(this.activity).title);
            InterviewAllAct.getHeaderView(this.activity).tv_tip2_job.setText(InterviewAllAct.getJobRecommend(this.activity).subTitle);
            InterviewAllAct.initHeaderView(this.activity);
            // Rows follow the same one-to-three rule as the boss rows; for example, two jobs show
            // rows one and two and fill them, and the third stays hidden.
            if (InterviewAllAct.getJobRecommend(this.activity).jobList.size() == 1) {
                InterviewAllAct.getHeaderView(this.activity).rl_item1_job.setVisibility(View.VISIBLE);
                InterviewAllAct.getHeaderView(this.activity).rl_item2_job.setVisibility(View.GONE);
                InterviewAllAct.getHeaderView(this.activity).rl_item3_job.setVisibility(View.GONE);
                InterviewAllAct.getHeaderView(this.activity).setInterviewRecommandJob1(InterviewAllAct.getJobRecommend(this.activity));
            } else if (InterviewAllAct.getJobRecommend(this.activity).jobList.size() == 2) {
                InterviewAllAct.getHeaderView(this.activity).rl_item1_job.setVisibility(View.VISIBLE);
                InterviewAllAct.getHeaderView(this.activity).rl_item2_job.setVisibility(View.VISIBLE);
                InterviewAllAct.getHeaderView(this.activity).rl_item3_job.setVisibility(View.GONE);
                InterviewAllAct.getHeaderView(this.activity).setInterviewRecommandJob1(InterviewAllAct.getJobRecommend(this.activity));
                InterviewAllAct.getHeaderView(this.activity).setInterviewRecommandJob2(InterviewAllAct.getJobRecommend(this.activity));
            } else if (InterviewAllAct.getJobRecommend(this.activity).jobList.size() == 3) {
                InterviewAllAct.getHeaderView(this.activity).rl_item1_job.setVisibility(View.VISIBLE);
                InterviewAllAct.getHeaderView(this.activity).rl_item2_job.setVisibility(View.VISIBLE);
                InterviewAllAct.getHeaderView(this.activity).rl_item3_job.setVisibility(View.VISIBLE);
                InterviewAllAct.getHeaderView(this.activity).setInterviewRecommandJob1(InterviewAllAct.getJobRecommend(this.activity));
                InterviewAllAct.getHeaderView(this.activity).setInterviewRecommandJob2(InterviewAllAct.getJobRecommend(this.activity));
                InterviewAllAct.getHeaderView(this.activity).setInterviewRecommandJob3(InterviewAllAct.getJobRecommend(this.activity));
            }
            this.activity.listView.removeHeaderView(InterviewAllAct.getHeaderView(this.activity));
            this.activity.listView.addHeaderView(InterviewAllAct.getHeaderView(this.activity));
            InterviewAllAct.setListData(this.activity, this.activity.unprocessList, this.activity.processList);
        }
    }

    @Override
    public void onFailed(ErrorReason reason) {
        // On failure the refresh spinner stops only if the list view is still bound, and
        // onPageFailed is called regardless.
        if (this.activity.listView != null) {
            this.activity.listView.setRefreshing(false);
        }
        this.activity.onPageFailed();
        T.ss(reason.getErrReason());
    }

    @Override
    public void handleInChildThread(ApiData<InterviewListResp> apiData) {
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onComplete() {
        // Dismisses the progress dialog and stops the refresh spinner, with the same listView
        // guard as in onFailed.
        this.activity.dismissProgressDialog();
        if (this.activity.listView != null) {
            this.activity.listView.setRefreshing(false);
        }
    }
}
