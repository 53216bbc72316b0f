package com.mitera.directhires.module.resumesend;

import android.content.BroadcastReceiver;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lordera.http.ApiRequest;
import com.lordera.http.HttpExecutor;
import com.mitera.directhires.R;
import com.mitera.directhires.config.ApiConfig;
import com.mitera.directhires.core.UserSession;
import com.mitera.directhires.module.main.entity.Job;
import com.mitera.directhires.module.resumesend.entity.ResumeGeekInfo;
import com.mitera.directhires.utils.InterviewDialogHelper;

import java.util.List;

import net.api.JobResumeListResponse;
import net.api.ResumeDetailResponse;
import net.callback.ApiCallback;

/**
 * The resumes received for one job (started with "jobId" from the boss's job list), 20 a page, with a header
 * counting them. Rows act as on BMySendAct: count down, dial, interview, mark, unlock; tapping one opens the
 * resume dialog. Reloads on the "ACTION_BMySendAct_Refresh" broadcast.
 */
public class BOneJobRecvResumeAct extends BaseRecvResumeAct {

    static final String TAG = "BOneJobRecvResumeAct";

    private long jobId;
    private Job job;
    /** The header line that counts the job's resumes. */
    private TextView countView;
    /** Set when an interview was asked for; the interview check then follows the status change. */
    private InterviewDialogHelper interviewHelper;
    private final Handler countdownHandler = new BOneJobRecvResumeAct$4(this);
    private final BroadcastReceiver refreshReceiver = new BOneJobRecvResumeAct$8(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_b_one_job_recv_resume);
        ButterKnife.bind(this);
        jobId = getIntent().getLongExtra("jobId", 0L);
        countView = new TextView(this);
        countView.setVisibility(View.GONE);
        lvList.addHeaderView(countView);
        setUpList(countdownHandler, refreshReceiver, new BOneJobRecvResumeAct$1(this),
                new BOneJobRecvResumeAct$5(this), new BOneJobRecvResumeAct$6(this), new BOneJobRecvResumeAct$7(this));
    }

    @Override
    void loadPage() {
        loadResumes(this);
    }

    @Override
    void sendStatus(long resumeId, long status) {
        updateResumeStatus(this, resumeId, status);
    }

    @Override
    void askInterview(ResumeGeekInfo info) {
        interviewHelper = new InterviewDialogHelper(this, new BOneJobRecvResumeAct$2(this));
    }

    /** Opens the tapped resume (the list's header takes row 0). */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        int row = position - lvList.getRefreshableView().getHeaderViewsCount();
        if (row < 0) {
            return;
        }
        geekInfo = adapter.selectItem(row);
        DetailRequest request = new DetailRequest(new BOneJobRecvResumeAct$10(this, System.currentTimeMillis()));
        request.resumeId = geekInfo.id;
        HttpExecutor.execute(request);
    }

    static void setGeekInfo(BOneJobRecvResumeAct act, ResumeGeekInfo info) {
        act.geekInfo = info;
    }

    static ResumeGeekInfo getGeekInfo(BOneJobRecvResumeAct act) {
        return act.geekInfo;
    }

    static InterviewDialogHelper getInterviewHelper(BOneJobRecvResumeAct act) {
        return act.interviewHelper;
    }

    static Handler getCountdownHandler(BOneJobRecvResumeAct act) {
        return act.countdownHandler;
    }

    static TextView getCountView(BOneJobRecvResumeAct act) {
        return act.countView;
    }

    /** Keeps the job and shows its title. */
    static void setJob(BOneJobRecvResumeAct act, Job job) {
        act.job = job;
        if (!TextUtils.isEmpty(job.title)) {
            act.mTitleTxt.setText(job.title);
        }
    }

    static void addResumes(BOneJobRecvResumeAct act, List<ResumeGeekInfo> list) {
        act.adapter.addData(list);
    }

    static void onResumesLoaded(BOneJobRecvResumeAct act) {
        act.adapter.notifyDataSetChanged();
    }

    /** Loads the current page of the job's resumes. */
    static void loadResumes(BOneJobRecvResumeAct act) {
        ResumeListRequest request = new ResumeListRequest(new BOneJobRecvResumeAct$9(act));
        request.jobId = act.jobId;
        request.page = act.page;
        HttpExecutor.execute(request);
    }

    /** Checks whether an interview can be sent to the geek for the job; BOneJobRecvResumeAct$2 acts on the answer. */
    static void handleGeekDeal(BOneJobRecvResumeAct act, long geekUserId, long jobId) {
        InterviewDialogHelper helper = act.interviewHelper != null ? act.interviewHelper
                : new InterviewDialogHelper(act, new BOneJobRecvResumeAct$2(act));
        act.interviewHelper = null;
        helper.loadInterviewJobs(geekUserId, UserSession.getUid(), jobId, "", 0L, "");
    }

    /** Acts on the current resume: 0 dials the geek, 1 asks for an interview. */
    static void onActionSelected(BOneJobRecvResumeAct act, int action) {
        act.actOnResume(action);
    }

    /** Opens the resume dialog for the loaded resume. */
    static void onDetailResult(BOneJobRecvResumeAct act, ResumeGeekInfo result, long timeStamp) {
        if (act.isFinishing() || result == null) {
            return;
        }
        act.showResumeDialog(null, result.id, new BOneJobRecvResumeAct$11(act), new BOneJobRecvResumeAct$12(act));
    }

    /** Sends the resume's new status; BOneJobRecvResumeAct$3 acts on the answer. */
    static void updateResumeStatus(BOneJobRecvResumeAct act, long resumeId, long status) {
        BMySendAct.SetResumeStatusRequest request = new BMySendAct.SetResumeStatusRequest(new BOneJobRecvResumeAct$3(act, status));
        request.id = resumeId;
        request.status = status;
        HttpExecutor.execute(request);
    }

    /** One page of the job's received resumes. */
    public static class ResumeListRequest extends ApiRequest<JobResumeListResponse> {

        public long jobId;

        public int page;

        public int pageSize = 20;

        ResumeListRequest(ApiCallback<JobResumeListResponse> callback) {
            super(callback);
        }

        @Override
        public String getUrl() {
            return ApiConfig.api("resume/jobReceivedList");
        }
    }

    /** One resume's details. */
    public static class DetailRequest extends ApiRequest<ResumeDetailResponse> {

        public long resumeId;

        DetailRequest(ApiCallback<ResumeDetailResponse> callback) {
            super(callback);
        }

        @Override
        public String getUrl() {
            return ApiConfig.api("resume/detail");
        }
    }
}
