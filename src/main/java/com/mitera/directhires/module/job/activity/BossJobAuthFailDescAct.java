/*
 * Shows why a job failed review and lets the boss return to editing it. start packs the source
 * tag, a list id and the Job into an Intent. onCreate binds the views, reads the job and source
 * back, and requests the fail reason by job id; the success callback fills the reason and
 * revise-opinion text. Tapping tv_ok reports an action, then runs a job auth check through
 * BossAuthNavigator. Only when that check succeeds is BossEditOrAddJobAct opened with the job, and
 * this screen closes.
 */
package com.mitera.directhires.module.job.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mitera.directhires.R;
import com.mitera.directhires.base.BaseActivity;
import com.mitera.directhires.module.bossAuth.auth.BossAuthNavigator;
import com.mitera.directhires.module.main.entity.Job;
import com.mitera.directhires.module.my.activity.BossEditOrAddJobAct;
import com.mitera.directhires.utils.ActionReporter;
import com.lordera.http.ApiData;
import com.lordera.http.HttpExecutor;
import com.lordera.http.error.ErrorReason;

import net.api.JobAuthFailReasonRequest;
import net.api.JobAuthFailReasonResponse;
import net.callback.ApiCallback;

/**
 * 功能:查看失败原因
 */
public class BossJobAuthFailDescAct extends BaseActivity {
    /**
     * Also written into BossAuthNavigator.sourceTag just before the editor is opened, marking this
     * screen as the origin.
     */
    public static final String TAG = "BossJobAuthFailDescAct";

    @BindView(R.id.tv_reason)
    TextView mTvReason;

    @BindView(R.id.tv_revise_opinion)
    TextView reviseOpinion;

    /**
     * Both start empty and take their values only from a successful reply that carries a result; a
     * reply with no result leaves them unchanged.
     */
    private String associatedField="";
    private String reason="";
    JobAuthFailReasonRequest jobRequest;
    private Job job;
    private String fromSource = "";

    /**
     * Builds the request with an inline callback, sets the job id, then hands it to HttpExecutor.
     * On failure the callback does nothing, so the text views keep whatever the layout shows.
     */
    private void loadAuthFailDesc(long jobId) {
        jobRequest = new JobAuthFailReasonRequest(new ApiCallback<JobAuthFailReasonResponse>() {
            @Override
            public void onSuccess(ApiData<JobAuthFailReasonResponse> data) {
                if (data != null && data.resp != null && data.resp.result != null) {
                    // Each text view is updated only when its own field is non-empty, so a reply
                    // with a blank word keeps the layout's default reason text.
                    if (!TextUtils.isEmpty(data.resp.result.word)) {
                        mTvReason.setText(data.resp.result.word);
                    }
                    if (!TextUtils.isEmpty(data.resp.result.reviseOpinion)) {
                        reviseOpinion.setText(data.resp.result.reviseOpinion);
                    }
                    // Unlike the views, these fields take the reply values even when they are
                    // empty or null.
                    reason = data.resp.result.word;
                    associatedField = data.resp.result.associatedField;
                }
            }

            @Override
            public void onFailed(ErrorReason reason) {
            }

            @Override
            public void onComplete() {
            }
        });
        // The id has to be set after construction and before execute, because the request object
        // is created first and filled in afterwards.
        jobRequest.jobId = jobId;
        HttpExecutor.execute(jobRequest);
    }

    public static void start(Context context, String from, String listId, Job job) {
        // A null list id becomes "" so the "lid" extra is never null.
        listId = (listId == null) ? "" : listId;
        Intent intent = new Intent();
        intent.setClass(context, BossJobAuthFailDescAct.class);
        intent.putExtra("from", from);
        intent.putExtra("lid", listId);
        intent.putExtra("job", job);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_boss_job_auth_fail_desc);
        ButterKnife.bind(this);
        readIntentExtras();
        // Precondition: the Intent must carry a non-null "job" extra, since job.jobId is
        // dereferenced here without a check.
        loadAuthFailDesc(job.jobId);
    }

    private void readIntentExtras() {
        job = (Job) getIntent().getSerializableExtra("job");
        // If there is no "from" extra this overwrites the empty-string default with null.
        fromSource = getIntent().getStringExtra("from");
    }

    @OnClick(R.id.tv_ok)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_ok:
                // The report is sent only when a job exists, with the id and kind turned into
                // strings; requestRepublish still runs afterwards and does its own null check.
                if (job != null) {
                    ActionReporter.postActionWithTwoParams("modify-repub-go", job.jobId + "", job.kind + "");
                }

                requestRepublish();
                break;
        }
    }

    /**
     * Returns at once when there is no job. Otherwise the editor is opened only when the auth
     * callback reports success. Calling finish right after starting the editor removes this
     * screen, so going back from the editor does not return here.
     */
    public void requestRepublish() {
        if (job == null) {
            return;
        }

        BossAuthNavigator bossAuthNavigator = new BossAuthNavigator();
        if (job != null) {
            bossAuthNavigator.checkJobAuth(this, job.jobId, new BossAuthNavigator.BossAuthCallback() {
                @Override
                public void onAuthResult(boolean success) {
                    if (success) {
                        BossAuthNavigator.sourceTag = TAG;
                        BossEditOrAddJobAct.start(BossJobAuthFailDescAct.this, job.kind, fromSource, job, false, "",
                                -1, "", "", 0, false, false, false);
                        finish();
                    }
                }
            });
        }
    }
}
