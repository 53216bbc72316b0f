package com.mitera.directhires.module.interviewman.boss;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lordera.http.ApiRequest;
import com.lordera.http.HttpExecutor;
import com.mitera.directhires.R;
import com.mitera.directhires.base.BaseActivity;
import com.mitera.directhires.common.dialog.ConfirmDialog;
import com.mitera.directhires.common.dialog.DialogInterviewBossRefuseReason;
import com.mitera.directhires.config.ApiConfig;
import com.mitera.directhires.module.interviewman.interviewee.bean.InterviewContent;
import com.mitera.directhires.module.interviewman.interviewee.ui.InterviewCancelHolder;
import com.mitera.directhires.module.main.activity.GeekDetailNewAct;
import com.mitera.directhires.utils.image.ImageUrlHelper;
import com.mitera.directhires.views.LoadingLayout;
import com.mitera.directhires.views.MTextView;

import net.api.InterviewAgreeRequest;
import net.api.InterviewDetailResponse;
import net.callback.ApiCallback;

/**
 * A boss's interview with a job seeker: who, when, where and for which job; while it waits for
 * the boss's answer the agree and refuse buttons, once scheduled the cancel entry, once held
 * the evaluate button.
 */
public class Wait4InterviewAct extends BaseActivity {

    SimpleDraweeView avatar;
    TextView tvName;
    TextView tvTime;
    TextView tvAddress;
    ImageView titleIvBack;
    MTextView titleTvText;
    View rlInterviewTip;
    ImageView ivInterviewStatusLeft;
    TextView tvInterviewTip;
    TextView mTvJobName;
    TextView mTvTelTip;
    TextView mTvTel;
    TextView mTvEvaluate;
    TextView mTvReason;
    LoadingLayout mLoadingLayout;
    View mLinOperate;
    TextView mTvJobTip;
    SimpleDraweeView mAvatarGod;
    TextView mTvYueShopName;
    ViewStub mViewStub;
    ViewStub mVsInterviewCancel;
    TextView tvJobKind;
    TextView mTvMoney;

    InterviewDetailResponse response;
    InterviewContent interview;
    /** The interview id as a number, or 0 when it came as text (clientIdText). */
    long clientId;
    String clientIdText;
    /** The simple name of the screen that opened this one. */
    String timeText;
    private InterviewCancelHolder cancelHolder;

    /** Opens the interview; from is the simple name of the calling screen. */
    public static void start(Context context, long interviewId, String from) {
        Intent intent = new Intent(context, Wait4InterviewAct.class);
        intent.putExtra("interviewId", interviewId);
        intent.putExtra("from", from);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wait4_interview);
        ButterKnife.bind(this);
        clientId = getIntent().getLongExtra("interviewId", 0L);
        clientIdText = getIntent().getStringExtra("interviewIdText");
        timeText = getIntent().getStringExtra("from");
        titleTvText.setText("面试详情");
        requestDetail(false);
    }

    /** Loads the interview; showProgress uses the progress dialog instead of the loading layout. */
    private void requestDetail(boolean showProgress) {
        DetailRequest request = new DetailRequest(new Wait4InterviewAct$1(this, showProgress));
        request.interviewId = clientId == 0L && clientIdText != null ? clientIdText : String.valueOf(clientId);
        HttpExecutor.execute(request);
    }

    /** Shows the loaded interview. */
    private void refreshView() {
        if (interview == null) {
            return;
        }
        if (interview.targetUser != null) {
            avatar.setImageURI(ImageUrlHelper.getUri(interview.targetUser.headerTiny));
            tvName.setText(interview.targetUser.name);
        }
        mTvJobName.setText(interview.jobTitle);
        tvTime.setText(interview.timeStrV2);
        if (interview.srcUser != null && interview.srcUser.userBoss != null) {
            tvAddress.setText(interview.srcUser.userBoss.addrArea);
        }
        mTvTel.setText(interview.phone);
        if (interview.job != null) {
            mTvMoney.setText(interview.job.salaryDesc);
        }
        mTvReason.setVisibility(TextUtils.isEmpty(interview.refuseReason) ? View.GONE : View.VISIBLE);
        mTvReason.setText(interview.refuseReason);
        // 0 waits for an answer, 2 is scheduled, 4 waits for an evaluation.
        mLinOperate.setVisibility(interview.status == 0 ? View.VISIBLE : View.GONE);
        mTvEvaluate.setVisibility(interview.status == 4 ? View.VISIBLE : View.GONE);
        if (interview.status == 2 && cancelHolder == null) {
            View view = mVsInterviewCancel.inflate();
            cancelHolder = new InterviewCancelHolder(this, view, interview.interviewId,
                    String.valueOf(interview.interviewId), new Wait4InterviewAct$5(this));
            // A scheduled interview may be cancelled: the holder acts only on a tag of 1.
            cancelHolder.mTvCancel.setTag(1);
        }
    }

    /** Agrees to the job seeker's interview request. */
    private void agreeInterview() {
        InterviewAgreeRequest request = new InterviewAgreeRequest(new Wait4InterviewAct$3(this));
        request.interviewId = interview.interviewId;
        HttpExecutor.execute(request);
    }

    /** Asks for the refusal reason; the refusal is sent once one is picked. */
    private void refuseInterview() {
        new DialogInterviewBossRefuseReason(this, new Wait4InterviewAct$4(this)).show();
    }

    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ivBack) {
            finish();
        } else if (interview == null) {
            return;
        } else if (id == R.id.agreeActionOne) {
            agreeInterview();
        } else if (id == R.id.refuseActionTwo) {
            refuseInterview();
        } else if (id == R.id.tv_interview_tel) {
            ConfirmDialog dialog = new ConfirmDialog(this, new Wait4InterviewAct$6(this, interview.phone));
            dialog.setTitleText("拨打电话");
            dialog.show();
        } else if (id == R.id.tv_interview_evaluate) {
            InterviewEvaluateAct.start(this, interview.interviewId, interview.targetUser);
        } else if (id == R.id.iv_common_avatar || id == R.id.mTvLookResume) {
            Intent intent = new Intent(this, GeekDetailNewAct.class);
            intent.putExtra("com.mitera.directhires.DATA_GEEK_ID", interview.targetUserId);
            startActivity(intent);
        }
    }

    static void refreshView(Wait4InterviewAct act) {
        act.refreshView();
    }

    static void agreeInterview(Wait4InterviewAct act) {
        act.agreeInterview();
    }

    static void refuseInterview(Wait4InterviewAct act) {
        act.refuseInterview();
    }

    /** The interview's detail. */
    public static class DetailRequest extends ApiRequest<InterviewDetailResponse> {
        public String interviewId;

        public DetailRequest(ApiCallback<InterviewDetailResponse> callback) {
            super(callback);
        }

        @Override
        public String getUrl() {
            return ApiConfig.api("interview/detail");
        }
    }
}
