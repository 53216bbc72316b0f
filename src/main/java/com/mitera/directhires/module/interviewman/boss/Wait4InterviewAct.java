package com.mitera.directhires.module.interviewman.boss;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lordera.http.HttpExecutor;
import com.mitera.directhires.R;
import com.mitera.directhires.common.dialog.ConfirmDialog;
import com.mitera.directhires.common.dialog.DialogInterviewBossRefuseReason;
import com.mitera.directhires.module.interviewman.InterviewActionHelper;
import com.mitera.directhires.module.interviewman.InterviewDetailBaseAct;
import com.mitera.directhires.module.main.activity.GeekDetailNewAct;
import com.mitera.directhires.utils.image.ImageUrlHelper;

import net.api.InterviewAgreeRequest;
import net.api.InterviewDetailResponse;
import net.callback.ApiCallback;

/**
 * A boss's interview with a job seeker: who, when, where and for which job; while it waits for
 * the boss's answer the agree and refuse buttons, once scheduled the cancel entry, once held
 * the evaluate button.
 */
public class Wait4InterviewAct extends InterviewDetailBaseAct {

    TextView tvName;
    ImageView titleIvBack;
    TextView mTvTel;
    TextView mTvJobTip;
    SimpleDraweeView mAvatarGod;
    TextView mTvYueShopName;

    InterviewDetailResponse response;
    /** The simple name of the screen that opened this one. */
    String timeText;
    /** Whether leaving has already asked for an answer to the waiting request; the next back then leaves. */
    private boolean feedbackAsked;

    /** Opens the interview; from is the simple name of the calling screen. */
    public static void start(Context context, long interviewId, String from) {
        start(context, Wait4InterviewAct.class, interviewId, from);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wait4_interview);
        ButterKnife.bind(this);
        timeText = getIntent().getStringExtra("from");
        loadInterview();
    }

    @Override
    protected ApiCallback<InterviewDetailResponse> detailCallback(boolean showProgress) {
        return new Wait4InterviewAct$1(this, showProgress);
    }

    /** Shows the loaded interview. */
    private void refreshView() {
        if (interview == null) {
            return;
        }
        if (interview.targetUser != null) {
            avatar.setImageURI(ImageUrlHelper.toUri(interview.targetUser.headerTiny));
            tvName.setText(interview.targetUser.name);
        }
        if (interview.srcUser != null && interview.srcUser.userBoss != null) {
            tvAddress.setText(interview.srcUser.userBoss.addrArea);
        }
        mTvTel.setText(interview.phone);
        bindStatus(new Wait4InterviewAct$5(this));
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

    /**
     * Leaving a request that still waits for the boss's answer first asks, once, for one (agree or refuse);
     * returns whether it asked.
     */
    private boolean askFeedback(InterviewActionHelper.InterviewActionCallback callback) {
        if (feedbackAsked || interview == null || interview.status != 0) {
            return false;
        }
        feedbackAsked = true;
        new InterviewActionHelper(this).showFeedbackDialog(callback);
        return true;
    }

    @Override
    public void onBackPressed() {
        if (!askFeedback(new Wait4InterviewAct$7(this))) {
            super.onBackPressed();
        }
    }

    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ivBack) {
            if (!askFeedback(new Wait4InterviewAct$2(this))) {
                finish();
            }
        } else if (interview == null) {
            return;
        } else if (id == R.id.agreeActionOne) {
            agreeInterview();
        } else if (id == R.id.refuseActionTwo) {
            refuseInterview();
        } else if (id == R.id.tv_interview_tel) {
            ConfirmDialog dialog = new ConfirmDialog(this, new Wait4InterviewAct$6(this, interview.phone));
            dialog.setTitle("拨打电话");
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
}
