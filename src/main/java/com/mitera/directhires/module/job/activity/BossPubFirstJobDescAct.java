/*
 * Publishes the first job from the draft the form screen sends: the intent carries one Job and its
 * kind, stored in partJob or fullJob while the other stays null. onCreate shows only that kind's
 * form, prefills any existing description, asks the server for a template by title and kind, and
 * registers on EventBus so a JobDescEvent can fill the description. publish() posts the draft's
 * fields to URL_JOB_ADD with a callback object built on this screen. The static methods at the end
 * give that code access to the job, the start time and the results: checkPublishResult for a
 * refusal and onPublishSuccess for a published job.
 */
package com.mitera.directhires.module.job.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.mitera.directhires.R;
import com.mitera.directhires.base.Request;
import com.mitera.directhires.common.widget.GCommonTitleBar;
import com.mitera.directhires.config.ApiConfig;
import com.mitera.directhires.module.job.model.JobDescEvent;
import com.mitera.directhires.module.main.activity.MainActivity;
import com.mitera.directhires.module.main.entity.Job;
import com.monch.lbase.net.Params;
import com.monch.lbase.widget.T;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Last step of the first job: the description. A template for the job's title can be copied in;
 * "完成" publishes the job with everything the form before it collected.
 */
public class BossPubFirstJobDescAct extends BossJobPubBaseAct {

    public GCommonTitleBar mTitleBar;
    public TextView mTvCompleteFull;
    public TextView mTvCompletePart;
    public TextView mTvJobTemplateFull;
    public TextView mTvJobTemplatePart;
    public ConstraintLayout mClFull;
    public ConstraintLayout mClPart;
    public TextView mEtJobDescFull;
    public TextView mEtJobDescPart;
    public TextView mTvSizeFull;
    public TextView mTvSizePart;

    /** Template descriptions loaded for each form. */
    String mFullTemplateDesc;
    /**
     * Both stay null until set from outside this file; the example screen then gets null as its
     * description.
     */
    String mPartTemplateDesc;

    /**
     * Only the draft matching jobType is set; the getters below return null for the other.
     */
    private int jobType;
    private Job fullJob;
    private Job partJob;
    private long startTime;

    /**
     * Opens the description step for a job of the given kind (1 full-time, 2 part-time).
     */
    public static void start(Activity activity, Job job, int jobType) {
        Intent intent = new Intent(activity, BossPubFirstJobDescAct.class);
        intent.putExtra("job", job);
        intent.putExtra("jobType", jobType);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_boss_pub_first_job_desc);
        ButterKnife.bind(this);
        // Taken when the screen opens and read through getStartTime.
        startTime = System.currentTimeMillis();
        // A missing extra gives 1, the full-time form.
        jobType = getIntent().getIntExtra("jobType", 1);
        Job job = (Job) getIntent().getSerializableExtra("job");
        // A missing job becomes an empty Job, so the title read below is null and loadTemplate
        // sends "".
        if (job == null) {
            job = new Job();
        }
        if (jobType == 2) {
            partJob = job;
        } else {
            fullJob = job;
        }
        mTitleBar.setTitleBarListener(new BossPubFirstJobDescAct$1(this));
        mClFull.setVisibility(jobType == 1 ? View.VISIBLE : View.GONE);
        mClPart.setVisibility(jobType == 2 ? View.VISIBLE : View.GONE);
        // INVISIBLE keeps the template links' space in the layout while they are hidden.
        mTvJobTemplateFull.setVisibility(View.INVISIBLE);
        mTvJobTemplatePart.setVisibility(View.INVISIBLE);
        mEtJobDescFull.addTextChangedListener(new BossPubFirstJobDescAct$2(this));
        mEtJobDescPart.addTextChangedListener(new BossPubFirstJobDescAct$3(this));
        // A description the draft already has goes into the field of the shown kind.
        if (!TextUtils.isEmpty(job.jobDescription)) {
            (jobType == 2 ? mEtJobDescPart : mEtJobDescFull).setText(job.jobDescription);
        }
        // Runs after the prefill, so the button reflects it.
        updateCompleteState();
        loadTemplate(job);
        // Registered last and unregistered in onDestroy, so events reach only a screen that is
        // alive.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /** The example's description taken (BossJobExampleAct) fills the shown form. */
    @Subscribe
    public void onJobDesc(JobDescEvent event) {
        (jobType == 2 ? mEtJobDescPart : mEtJobDescFull).setText(event.jobDesc);
    }

    /**
     * Asks the server for a description template that fits the job's title and kind.
     */
    private void loadTemplate(Job job) {
        String url = ApiConfig.JOB_TEMPLATE_URL;
        Params params = new Params();
        // A null title is sent as "".
        params.put("title", job.title == null ? "" : job.title);
        params.put("kind", String.valueOf(jobType));
        getHttpClient().get(url, Request.buildParams(url, params), new BossPubFirstJobDescAct$4(this));
    }

    /**
     * Routes the clicks the view binder registers.
     */
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.tv_job_template_full || id == R.id.tv_job_template_part) {
            // The template is shown as an example; its "使用" comes back as a JobDescEvent.
            Intent intent = new Intent(this, BossJobExampleAct.class);
            // The title comes from the draft of the shown kind.
            intent.putExtra("jobname", (jobType == 2 ? partJob : fullJob).title);
            intent.putExtra("jobDesc", jobType == 2 ? mPartTemplateDesc : mFullTemplateDesc);
            startActivity(intent);
        } else if (id == R.id.tv_complete_full || id == R.id.tv_complete_part) {
            publish();
        }
    }

    /**
     * Publishes the job; refuses an empty description first.
     */
    void publish() {
        Job job = jobType == 2 ? partJob : fullJob;
        TextView desc = jobType == 2 ? mEtJobDescPart : mEtJobDescFull;
        // The check trims, but the untrimmed text is what gets stored and sent.
        if (TextUtils.isEmpty(desc.getText().toString().trim())) {
            T.ss("请填写职位描述");
            return;
        }
        job.jobDescription = desc.getText().toString();
        String url = ApiConfig.URL_JOB_ADD;
        Params params = new Params();
        // kind is sent from jobType, not from job.kind; unset numeric fields of the draft are sent
        // as "0".
        params.put("kind", String.valueOf(jobType));
        params.put("title", job.title);
        params.put("jobDescription", job.jobDescription);
        params.put("degree", String.valueOf(job.degree));
        params.put("experience", String.valueOf(job.experience));
        params.put("lowAge", String.valueOf(job.lowAge));
        params.put("highAge", String.valueOf(job.highAge));
        params.put("salaryType", String.valueOf(job.salaryType));
        params.put("lowSalary", String.valueOf(job.lowSalary));
        params.put("highSalary", String.valueOf(job.highSalary));
        params.put("payType", String.valueOf(job.payType));
        params.put("partimeStatus", String.valueOf(job.partimeStatus));
        params.put("startDate8", String.valueOf(job.startDate8));
        params.put("endDate8", String.valueOf(job.endDate8));
        params.put("startTime4", String.valueOf(job.startTime4));
        params.put("endTime4", String.valueOf(job.endTime4));
        // A null contact is sent as "".
        params.put("contact", job.contact == null ? "" : job.contact);
        params.put("showContact", String.valueOf(job.showContact));
        // The progress dialog opens before the post starts.
        showProgressDialog("正在发布");
        getHttpClient().post(url, Request.buildParams(url, params), new BossPubFirstJobDescAct$5(this));
    }

    /**
     * Enables "完成" of the shown form once its description has text.
     */
    void updateCompleteState() {
        // Checks untrimmed text, so a description of only spaces enables "完成", while publish then
        // refuses it with "请填写职位描述".
        mTvCompleteFull.setEnabled(!TextUtils.isEmpty(mEtJobDescFull.getText()));
        mTvCompletePart.setEnabled(!TextUtils.isEmpty(mEtJobDescPart.getText()));
    }

    static void onTitleBack(BossPubFirstJobDescAct act) {
        // The keyboard is hidden from the description field of the shown kind.
        act.hideKeyboard(act.jobType == 2 ? act.mEtJobDescPart : act.mEtJobDescFull);
    }

    /**
     * The accessors below give the callback classes of this package access to private state.
     */
    static long getStartTime(BossPubFirstJobDescAct act) {
        return act.startTime;
    }

    static Job getFullJob(BossPubFirstJobDescAct act) {
        return act.fullJob;
    }

    static Job getPartJob(BossPubFirstJobDescAct act) {
        return act.partJob;
    }

    static int getJobType(BossPubFirstJobDescAct act) {
        return act.jobType;
    }

    static void updateCompleteState(BossPubFirstJobDescAct act) {
        act.updateCompleteState();
    }

    /**
     * True when the server took the request but published no job (no job id): its tip is shown
     * and the screen stays open.
     */
    static boolean checkPublishResult(BossPubFirstJobDescAct act, int jobId, int status, String salaryDesc) {
        // Any positive job id means published: false, and the caller goes on. With jobId 0 and an
        // empty mTipMsg, "发布失败" is shown and true is returned.
        if (jobId > 0) {
            return false;
        }
        T.ss(TextUtils.isEmpty(act.mTipMsg) ? "发布失败" : act.mTipMsg);
        return true;
    }

    /**
     * Takes the boss to the main screen's first tab once the first job is out.
     */
    static void onPublishSuccess(BossPubFirstJobDescAct act, int jobId) {
        Intent intent = new Intent(act, MainActivity.class);
        intent.putExtra("tab", "0");
        intent.putExtra("jobId", jobId);
        // NEW_TASK with CLEAR_TASK empties the back stack, so neither first-job screen is returned
        // to; the main screen gets tab "0" and the new job id.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        act.startActivity(intent);
    }
}
