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
import com.mitera.directhires.module.resumesend.adapter.BMySendNewAdapter;
import com.mitera.directhires.module.resumesend.dialog.GeekResumeDialog;
import com.mitera.directhires.module.resumesend.entity.ResumeGeekInfo;
import com.mitera.directhires.utils.InterviewDialogHelper;
import com.mitera.directhires.views.MTextView;
import com.mitera.directhires.views.swipe.listview.SwipeRefreshListView;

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
public class BMySendAct extends BaseActivity implements AdapterView.OnItemClickListener,
        SwipeRefreshListView.OnPullRefreshListener, SwipeRefreshListView.OnAutoLoadingListener {

    static final String TAG = "BMySendAct";

    SwipeRefreshListView lvList;
    LinearLayout llNodata;
    MTextView mTitleTxt;
    TextView icShare;
    ImageView mIcBack;
    TextView tvGoF1;

    private BMySendNewAdapter adapter;
    private int page = 1;
    /** The resume the boss is acting on. */
    private ResumeGeekInfo currentGeekInfo;
    private GeekResumeDialog resumeDialog;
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
        mTitleTxt.setText("收到的简历");
        icShare.setVisibility(View.GONE);
        adapter = new BMySendNewAdapter();
        adapter.setDealListener(new BMySendAct$1(this));
        adapter.setDialInterviewListener(new BMySendAct$5(this));
        adapter.setDealDeblockListener(new BMySendAct$6(this));
        lvList.setAdapter(adapter);
        lvList.setOnItemClickListener(this);
        lvList.setOnPullRefreshListener(this);
        tvGoF1.setOnClickListener(new BMySendAct$7(this));
        ActionTracker.getInstance().registerReceiver(this, refreshReceiver, "ACTION_BMySendAct_Refresh");
        loadData(this);
        handler.sendEmptyMessageDelayed(0, 1000);
    }

    @Override
    protected void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        ActionTracker.getInstance().unregisterReceiver(this, refreshReceiver);
        super.onDestroy();
    }

    /** Back. */
    public void onClick(View view) {
        if (view.getId() == R.id.ic_back) {
            finish();
        }
    }

    @Override
    public void onRefresh() {
        page = 1;
        loadData(this);
    }

    @Override
    public void onLoadMore() {
        page++;
        loadData(this);
    }

    /** Opens the tapped resume. */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        currentGeekInfo = adapter.selectItem(position);
        ResumeInfoRequest request = new ResumeInfoRequest(new BMySendAct$10(this, System.currentTimeMillis()));
        request.resumeId = currentGeekInfo.id;
        HttpExecutor.execute(request);
    }

    static void setCurrentGeekInfo(BMySendAct act, ResumeGeekInfo info) {
        act.currentGeekInfo = info;
    }

    static ResumeGeekInfo getCurrentGeekInfo(BMySendAct act) {
        return act.currentGeekInfo;
    }

    static GeekResumeDialog getResumeDialog(BMySendAct act) {
        return act.resumeDialog;
    }

    static ResumeGeekInfo getPendingInterview(BMySendAct act) {
        return act.pendingInterview;
    }

    static Handler getHandler(BMySendAct act) {
        return act.handler;
    }

    static BMySendNewAdapter getAdapter(BMySendAct act) {
        return act.adapter;
    }

    static int getPage(BMySendAct act) {
        return act.page;
    }

    static void setPage(BMySendAct act, int page) {
        act.page = page;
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

    /**
     * Acts on the current resume: 0 dials the geek (asking for the number first when it isn't known yet), 1 asks
     * for an interview (marking the resume handled first).
     */
    static void handleAction(BMySendAct act, int which) {
        ResumeGeekInfo info = act.currentGeekInfo;
        if (info == null) {
            return;
        }
        if (which == 0) {
            if (TextUtils.isEmpty(info.account)) {
                setResumeStatus(act, info.id, 1L);
            } else {
                act.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + info.account)));
            }
        } else if (which == 1) {
            act.pendingInterview = info;
            setResumeStatus(act, info.id, 2L);
        }
    }

    /** Shows the loaded resume in the resume dialog. */
    static void onResumeInfoLoaded(BMySendAct act, ResumeInfoResponse.Result result, long startTime) {
        if (act.isFinishing()) {
            return;
        }
        act.resumeDialog = new GeekResumeDialog(act, result, act.currentGeekInfo.id);
        act.resumeDialog.setOnResumeClickListener(new BMySendAct$11(act));
        act.resumeDialog.setOnActionListener(new BMySendAct$12(act));
        act.resumeDialog.show();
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
