/*
 * Fills one job row on the invite-more page. The constructor binds the row's views and keeps the
 * hosting activity, and bindData shows the job's title and salary text and wires the invite
 * button. Tapping that button reports an action with the job id, then opens OneBtnInviteAct for
 * that job from the stored activity.
 */
package com.mitera.directhires.module.oneBtnInvite.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mitera.directhires.R;
import com.mitera.directhires.base.BaseViewHolder;
import com.mitera.directhires.module.main.entity.Job;
import com.mitera.directhires.module.oneBtnInvite.activity.OneBtnInviteAct;
import com.mitera.directhires.utils.ActionReporter;

/**
 * 邀请更多页的职位列表项
 */
public class OneBtnInviteMoreViewHolderData extends BaseViewHolder<Job> {

    @BindView(R.id.tv_job_title)
    TextView mTvJobTitle;
    @BindView(R.id.tv_salary)
    TextView mTvSalary;
    @BindView(R.id.tv_go_invite)
    TextView mTvGoInvite;

    /**
     * Kept so the invite button can start OneBtnInviteAct, whose start method takes an activity.
     */
    Activity activity;

    public OneBtnInviteMoreViewHolderData(View itemView, Activity activity) {
        ButterKnife.bind(this, itemView);
        this.activity = activity;
    }

    @Override
    public void bindData(final Job data, int position) {
        if (data == null) return;

        mTvJobTitle.setText(data.title);
        mTvSalary.setText(data.salaryDesc);
        // Each bind replaces the listener with one that captures this call's data, so a tap always
        // acts on the job currently shown.
        mTvGoInvite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The id is sent as a string, so jobId 42 becomes "42".
                ActionReporter.postActionWithParam("invite_joblist_click", data.jobId + "");
                OneBtnInviteAct.start(activity, data.jobId);
            }
        });
    }
}
