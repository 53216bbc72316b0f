package com.mitera.directhires.module.interviewman;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lordera.http.ApiRequest;
import com.lordera.http.HttpExecutor;
import com.mitera.directhires.base.BaseActivity;
import com.mitera.directhires.config.ApiConfig;
import com.mitera.directhires.module.interviewman.interviewee.bean.InterviewContent;
import com.mitera.directhires.module.interviewman.interviewee.ui.InterviewCancelHolder;
import com.mitera.directhires.views.LoadingLayout;
import com.mitera.directhires.views.MTextView;

import net.api.InterviewDetailResponse;
import net.callback.ApiCallback;

/**
 * One interview as either side sees it: loaded from its id, who, when and for which job; while it
 * waits for an answer the agree and refuse buttons, once scheduled the cancel entry, once held the
 * evaluate button. The views are bound by each screen's binder.
 */
public abstract class InterviewDetailBaseAct extends BaseActivity {

    public MTextView titleTvText;
    public SimpleDraweeView avatar;
    public TextView tvTime;
    public TextView tvAddress;
    public View rlInterviewTip;
    public ImageView ivInterviewStatusLeft;
    public TextView tvInterviewTip;
    public TextView mTvJobName;
    public TextView mTvTelTip;
    public TextView mTvEvaluate;
    public TextView mTvReason;
    public LoadingLayout mLoadingLayout;
    public View mLinOperate;
    public ViewStub mViewStub;
    public ViewStub mVsInterviewCancel;
    public TextView tvJobKind;
    public TextView mTvMoney;

    public InterviewContent interview;
    /** The interview id as a number, or 0 when it came as text (clientIdText). */
    public long clientId;
    public String clientIdText;
    private InterviewCancelHolder cancelHolder;

    /** The callback that shows the loaded interview; showLoading: the progress dialog, not the loading layout. */
    protected abstract ApiCallback<InterviewDetailResponse> detailCallback(boolean showLoading);

    /** Opens the interview on the screen; from is the simple name of the calling screen. */
    protected static void start(Context context, Class<? extends InterviewDetailBaseAct> screen, long interviewId, String from) {
        Intent intent = new Intent(context, screen);
        intent.putExtra("interviewId", interviewId);
        intent.putExtra("from", from);
        context.startActivity(intent);
    }

    /** Reads the interview's id, titles the screen and loads the interview; after the screen's views are bound. */
    protected void loadInterview() {
        clientId = getIntent().getLongExtra("interviewId", 0L);
        clientIdText = getIntent().getStringExtra("interviewIdText");
        titleTvText.setText("面试详情");
        HttpExecutor.execute(new DetailRequest(clientId == 0L && clientIdText != null ? clientIdText : String.valueOf(clientId),
                detailCallback(false)));
    }

    /** Shows the interview's job, time, salary, job kind and refusal reason, and the actions its status allows. */
    protected void bindStatus(InterviewCancelHolder.CancelCallback cancelCallback) {
        mTvJobName.setText(interview.jobTitle);
        tvTime.setText(interview.timeStrV2);
        if (interview.job != null) {
            mTvMoney.setText(interview.job.salaryDesc);
            tvJobKind.setText(interview.job.kindDesc);
        }
        mTvReason.setVisibility(TextUtils.isEmpty(interview.refuseReason) ? View.GONE : View.VISIBLE);
        mTvReason.setText(interview.refuseReason);
        // 0 waits for an answer, 2 is scheduled, 4 waits for an evaluation.
        mLinOperate.setVisibility(interview.status == 0 ? View.VISIBLE : View.GONE);
        mTvEvaluate.setVisibility(interview.status == 4 ? View.VISIBLE : View.GONE);
        if (interview.status == 2 && cancelHolder == null) {
            View view = mVsInterviewCancel.inflate();
            cancelHolder = new InterviewCancelHolder(this, view, interview.interviewId,
                    String.valueOf(interview.interviewId), cancelCallback);
            // A scheduled interview may be cancelled: the holder acts only on a tag of 1.
            cancelHolder.mTvCancel.setTag(1);
        }
    }

    /** The interview's detail. */
    public static class DetailRequest extends ApiRequest<InterviewDetailResponse> {
        public String interviewId;

        public DetailRequest(String interviewId, ApiCallback<InterviewDetailResponse> callback) {
            super(callback);
            this.interviewId = interviewId;
        }

        @Override
        public String getUrl() {
            return ApiConfig.api("interview/detail");
        }
    }
}
