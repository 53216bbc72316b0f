package com.mitera.directhires.module.resumesend;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;

import butterknife.ButterKnife;

import com.lordera.http.ApiRequest;
import com.lordera.http.HttpExecutor;
import com.mitera.directhires.R;
import com.mitera.directhires.config.ApiConfig;
import com.mitera.directhires.core.UserSession;
import com.mitera.directhires.module.resumesend.entity.ResumeGeekInfo;
import com.mitera.directhires.utils.InterviewDialogHelper;

import java.util.List;

import net.api.BMySendListResponse;
import net.api.ResumeInfoResponse;
import net.api.SetResumeStatusResponse;
import net.callback.ApiCallback;

/**
 * A boss's received resumes, 20 a page: each row counts down to its deadline, can be dialled, invited to an
 * interview, marked, or unlocked (ResumeDelockPayAct). Tapping a row opens the resume dialog. The list reloads on
 * the "ACTION_BMySendAct_Refresh" broadcast that every status change sends.
 */
public class BMySendAct extends BaseRecvResumeAct {

    static final String TAG = "BMySendAct";

    /** Set when an interview was asked for; the interview check then follows the status change. */
    private ResumeGeekInfo pendingInterview;
    private final Handler handler = new BMySendAct$4(this);
    private final BroadcastReceiver refreshReceiver = new BMySendAct$8(this);

    /** Opens the list. */
    public static void start(android.content.Context context) {
        context.startActivity(new Intent(context, BMySendAct.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_b_my_send);
        ButterKnife.bind(this);
        setUpList(handler, refreshReceiver, new BMySendAct$1(this), new BMySendAct$5(this), new BMySendAct$6(this),
                new BMySendAct$7(this));
    }

    @Override
    void loadPage() {
        loadData(this);
    }

    @Override
    void sendStatus(long resumeId, long status) {
        setResumeStatus(this, resumeId, status);
    }

    @Override
    void askInterview(ResumeGeekInfo info) {
        pendingInterview = info;
    }

    /** Opens the tapped resume. */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        geekInfo = adapter.selectItem(position);
        ResumeInfoRequest request = new ResumeInfoRequest(new BMySendAct$10(this, System.currentTimeMillis()));
        request.resumeId = geekInfo.id;
        HttpExecutor.execute(request);
    }

    static void setCurrentGeekInfo(BMySendAct act, ResumeGeekInfo info) {
        act.geekInfo = info;
    }

    static ResumeGeekInfo getCurrentGeekInfo(BMySendAct act) {
        return act.geekInfo;
    }

    static ResumeGeekInfo getPendingInterview(BMySendAct act) {
        return act.pendingInterview;
    }

    static Handler getHandler(BMySendAct act) {
        return act.handler;
    }

    static void addData(BMySendAct act, List<ResumeGeekInfo> list) {
        act.adapter.addData(list);
    }

    static void refreshList(BMySendAct act) {
        act.adapter.notifyDataSetChanged();
    }

    /** Loads the current page of received resumes. */
    static void loadData(BMySendAct act) {
        SendListRequest request = new SendListRequest(new BMySendAct$9(act));
        request.page = act.page;
        HttpExecutor.execute(request);
    }

    /** Checks whether an interview can be sent to the geek for the job; BMySendAct$2 acts on the answer. */
    static void checkInterview(BMySendAct act, long geekUserId, long jobId) {
        act.pendingInterview = null;
        new InterviewDialogHelper(act, new BMySendAct$2(act)).loadInterviewJobs(geekUserId, UserSession.getUid(), jobId, "", 0L, "");
    }

    /** Acts on the current resume: 0 dials the geek, 1 asks for an interview. */
    static void handleAction(BMySendAct act, int which) {
        act.actOnResume(which);
    }

    /** Shows the loaded resume in the resume dialog. */
    static void onResumeInfoLoaded(BMySendAct act, ResumeInfoResponse.Result result, long startTime) {
        if (act.isFinishing()) {
            return;
        }
        act.showResumeDialog(result, act.geekInfo.id, new BMySendAct$11(act), new BMySendAct$12(act));
    }

    /** Sends the resume's new status; BMySendAct$3 acts on the answer. */
    static void setResumeStatus(BMySendAct act, long resumeId, long status) {
        SetResumeStatusRequest request = new SetResumeStatusRequest(new BMySendAct$3(act, status));
        request.id = resumeId;
        request.status = status;
        HttpExecutor.execute(request);
    }

    /** One page of the boss's received resumes. */
    public static class SendListRequest extends ApiRequest<BMySendListResponse> {

        public int page;

        public int pageSize = 20;

        SendListRequest(ApiCallback<BMySendListResponse> callback) {
            super(callback);
        }

        @Override
        public String getUrl() {
            return ApiConfig.api("resume/receivedList");
        }
    }

    /** One resume's details. */
    public static class ResumeInfoRequest extends ApiRequest<ResumeInfoResponse> {

        public long resumeId;

        ResumeInfoRequest(ApiCallback<ResumeInfoResponse> callback) {
            super(callback);
        }

        @Override
        public String getUrl() {
            return ApiConfig.api("resume/info");
        }
    }

    /** Sets a received resume's status (1 asks for the geek's number, 2 marks it handled). */
    public static class SetResumeStatusRequest extends ApiRequest<SetResumeStatusResponse> {

        public long id;

        public long status;

        SetResumeStatusRequest(ApiCallback<SetResumeStatusResponse> callback) {
            super(callback);
        }

        @Override
        public String getUrl() {
            return ApiConfig.api("resume/setStatus");
        }
    }
}
