package com.mitera.directhires.module.resumesend;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lordera.http.ApiRequest;
import com.lordera.http.HttpExecutor;
import com.mitera.directhires.R;
import com.mitera.directhires.base.BaseActivity;
import com.mitera.directhires.config.ApiConfig;
import com.mitera.directhires.core.ActionTracker;
import com.mitera.directhires.core.UserSession;
import com.mitera.directhires.module.main.entity.Job;
import com.mitera.directhires.module.resumesend.adapter.BMySendNewAdapter;
import com.mitera.directhires.module.resumesend.dialog.GeekResumeDialog;
import com.mitera.directhires.module.resumesend.entity.ResumeGeekInfo;
import com.mitera.directhires.utils.InterviewDialogHelper;
import com.mitera.directhires.views.MTextView;
import com.mitera.directhires.views.swipe.listview.SwipeRefreshListView;

import java.util.List;

import net.api.JobResumeListResponse;
import net.api.ResumeDetailResponse;
import net.api.ResumeStatusResponse;
import net.callback.ApiCallback;

/**
 * The resumes received for one job (started with "jobId" from the boss's job list), 20 a page, with a header
 * counting them. Rows act as on BMySendAct: count down, dial, interview, mark, unlock; tapping one opens the
 * resume dialog. Reloads on the "ACTION_BMySendAct_Refresh" broadcast.
 */
public class BOneJobRecvResumeAct extends BaseActivity implements AdapterView.OnItemClickListener,
        SwipeRefreshListView.OnPullRefreshListener, SwipeRefreshListView.OnAutoLoadingListener {

    static final String TAG = "BOneJobRecvResumeAct";

    SwipeRefreshListView lvList;
    LinearLayout llNodata;
    MTextView mTitleTxt;
    TextView icShare;
    ImageView mIcBack;
    TextView tvGoF1;

    private long jobId;
    private Job job;
    private int page = 1;
    private BMySendNewAdapter adapter;
    /** The header line that counts the job's resumes. */
    private TextView countView;
    private ResumeGeekInfo geekInfo;
    private GeekResumeDialog resumeDialog;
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
        mTitleTxt.setText("收到的简历");
        icShare.setVisibility(View.GONE);
        countView = new TextView(this);
        countView.setVisibility(View.GONE);
        lvList.addHeaderView(countView);
        adapter = new BMySendNewAdapter();
        adapter.setDealListener(new BOneJobRecvResumeAct$1(this));
        adapter.setDialInterviewListener(new BOneJobRecvResumeAct$5(this));
        adapter.setDealDeblockListener(new BOneJobRecvResumeAct$6(this));
        lvList.setAdapter(adapter);
        lvList.setOnItemClickListener(this);
        lvList.setOnPullRefreshListener(this);
        tvGoF1.setOnClickListener(new BOneJobRecvResumeAct$7(this));
        ActionTracker.getInstance().registerReceiver(this, refreshReceiver, "ACTION_BMySendAct_Refresh");
        loadResumes(this);
        countdownHandler.sendEmptyMessageDelayed(0, 1000);
    }

    @Override
    protected void onDestroy() {
        countdownHandler.removeCallbacksAndMessages(null);
        ActionTracker.getInstance().unregisterReceiver(this, refreshReceiver);
        super.onDestroy();
    }

    /** Back. */
    public void onClick(View view) {
        if (view.getId() == mIcBack.getId()) {
            finish();
        }
    }

    @Override
    public void onRefresh() {
        page = 1;
        loadResumes(this);
    }

    @Override
    public void onLoadMore() {
        page++;
        loadResumes(this);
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

    static GeekResumeDialog getResumeDialog(BOneJobRecvResumeAct act) {
        return act.resumeDialog;
    }

    static InterviewDialogHelper getInterviewHelper(BOneJobRecvResumeAct act) {
        return act.interviewHelper;
    }

    static Handler getCountdownHandler(BOneJobRecvResumeAct act) {
        return act.countdownHandler;
    }

    static BMySendNewAdapter getAdapter(BOneJobRecvResumeAct act) {
        return act.adapter;
    }

    static TextView getCountView(BOneJobRecvResumeAct act) {
        return act.countView;
    }

    static int getPage(BOneJobRecvResumeAct act) {
        return act.page;
    }

    static void setPage(BOneJobRecvResumeAct act, int page) {
        act.page = page;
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

    /**
     * Acts on the current resume: 0 dials the geek (asking for the number first when it isn't known yet), 1 asks
     * for an interview (marking the resume handled first).
     */
    static void onActionSelected(BOneJobRecvResumeAct act, int action) {
        ResumeGeekInfo info = act.geekInfo;
        if (info == null) {
            return;
        }
        if (action == 0) {
            if (TextUtils.isEmpty(info.account)) {
                updateResumeStatus(act, info.id, 1L);
            } else {
                act.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + info.account)));
            }
        } else if (action == 1) {
            act.interviewHelper = new InterviewDialogHelper(act, new BOneJobRecvResumeAct$2(act));
            updateResumeStatus(act, info.id, 2L);
        }
    }

    /** Opens the resume dialog for the loaded resume. */
    static void onDetailResult(BOneJobRecvResumeAct act, ResumeGeekInfo result, long timeStamp) {
        if (act.isFinishing() || result == null) {
            return;
        }
        act.resumeDialog = new GeekResumeDialog(act, null, result.id);
        act.resumeDialog.setOnResumeClickListener(new BOneJobRecvResumeAct$11(act));
        act.resumeDialog.setOnActionListener(new BOneJobRecvResumeAct$12(act));
        act.resumeDialog.show();
    }

    /** Sends the resume's new status; BOneJobRecvResumeAct$3 acts on the answer. */
    static void updateResumeStatus(BOneJobRecvResumeAct act, long resumeId, long status) {
        StatusRequest request = new StatusRequest(new BOneJobRecvResumeAct$3(act, status));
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

    /** Sets a received resume's status (1 asks for the geek's number, 2 marks it handled). */
    public static class StatusRequest extends ApiRequest<ResumeStatusResponse> {

        public long id;

        public long status;

        StatusRequest(ApiCallback<ResumeStatusResponse> callback) {
            super(callback);
        }

        @Override
        public String getUrl() {
            return ApiConfig.api("resume/setStatus");
        }
    }
}
