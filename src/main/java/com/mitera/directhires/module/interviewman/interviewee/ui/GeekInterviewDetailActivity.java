package com.mitera.directhires.module.interviewman.interviewee.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lordera.http.ApiRequest;
import com.lordera.http.HttpExecutor;
import com.mitera.directhires.R;
import com.mitera.directhires.base.BaseActivity;
import com.mitera.directhires.common.dialog.ConfirmDialog;
import com.mitera.directhires.common.dialog.DialogInterviewGeekRefuseReason;
import com.mitera.directhires.config.ApiConfig;
import com.mitera.directhires.module.interviewman.geek.InterviewAllAct;
import com.mitera.directhires.module.interviewman.interviewee.bean.InterviewContent;
import com.mitera.directhires.module.interviewman.interviewee.request.InterviewActionRequest;
import com.mitera.directhires.utils.image.ImageUrlHelper;
import com.mitera.directhires.views.LoadingLayout;
import com.mitera.directhires.views.MTextView;

import net.api.InterviewDetailResponse;
import net.callback.ApiCallback;

/**
 * A job seeker's interview: the boss, shop, job, time and place; while it waits for an answer
 * the agree and refuse buttons, once scheduled the cancel entry, once held the evaluate button.
 */
public class GeekInterviewDetailActivity extends BaseActivity {

    MTextView titleTvText;
    SimpleDraweeView avatar;
    TextView tvTime;
    TextView tvAddress;
    TextView tvShopName;
    TextView tvContactPhone;
    TextView mTvChat;
    SimpleDraweeView ivVip;
    RelativeLayout rlInterviewTip;
    ImageView ivInterviewStatusLeft;
    TextView tvInterviewTip;
    TextView mTvRefuse;
    TextView mTvAgress;
    TextView mTvName;
    TextView mTvJobName;
    View mLinOperate;
    TextView mTvEvaluate;
    TextView mTvReason;
    TextView mTvTelTip;
    View mTvNavigation;
    View mLinTopFromB;
    View mLinTopFromC;
    ImageView ivTitleBack;
    LoadingLayout mLoadingLayout;
    TextView mTvInterviewTipStatus;
    ImageView mIvTip;
    ViewStub mViewStub;
    ViewStub mVsInterviewCancel;
    TextView tvJobKind;
    TextView mTvMoney;

    InterviewContent interview;
    InterviewDetailResponse detailResponse;
    /** The interview id as a number, or 0 when it came as text (clientIdText). */
    long clientId;
    String clientIdText;
    /** The simple name of the screen that opened this one. */
    private String fromPage;
    private InterviewCancelHolder cancelHolder;

    /** Opens the interview; from is the simple name of the calling screen. */
    public static void start(Context context, long interviewId, String from) {
        Intent intent = new Intent(context, GeekInterviewDetailActivity.class);
        intent.putExtra("interviewId", interviewId);
        intent.putExtra("from", from);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_geek_interview_detail);
        ButterKnife.bind(this);
        clientId = getIntent().getLongExtra("interviewId", 0L);
        clientIdText = getIntent().getStringExtra("interviewIdText");
        fromPage = getIntent().getStringExtra("from");
        if (fromPage == null) {
            fromPage = "";
        }
        titleTvText.setText("面试详情");
        requestDetail(false);
    }

    /** Loads the interview; showLoading uses the progress dialog instead of the loading layout. */
    private void requestDetail(boolean showLoading) {
        DetailRequest request = new DetailRequest(new GeekInterviewDetailActivity$1(this, showLoading));
        request.interviewId = clientId == 0L && clientIdText != null ? clientIdText : String.valueOf(clientId);
        HttpExecutor.execute(request);
    }

    /** Shows the loaded interview. */
    private void bindDetail() {
        if (interview == null) {
            return;
        }
        if (interview.srcUser != null) {
            avatar.setImageURI(ImageUrlHelper.getUri(interview.srcUser.headerTiny));
            mTvName.setText(interview.srcUser.name);
            if (interview.srcUser.userBoss != null) {
                tvAddress.setText(interview.srcUser.userBoss.addrArea);
            }
        }
        mTvJobName.setText(interview.jobTitle);
        tvShopName.setText(interview.company);
        tvTime.setText(interview.timeStrV2);
        tvContactPhone.setText(interview.phone);
        if (interview.job != null) {
            mTvMoney.setText(interview.job.salaryDesc);
        }
        mTvReason.setVisibility(TextUtils.isEmpty(interview.refuseReason) ? View.GONE : View.VISIBLE);
        mTvReason.setText(interview.refuseReason);
        // 0 waits for the job seeker's answer, 2 is scheduled, 4 waits for an evaluation.
        mLinOperate.setVisibility(interview.status == 0 ? View.VISIBLE : View.GONE);
        mTvEvaluate.setVisibility(interview.status == 4 ? View.VISIBLE : View.GONE);
        if (interview.status == 2 && cancelHolder == null) {
            View view = mVsInterviewCancel.inflate();
            cancelHolder = new InterviewCancelHolder(this, view, interview.interviewId,
                    String.valueOf(interview.interviewId), new GeekInterviewDetailActivity$5(this));
            // A scheduled interview may be cancelled: the holder acts only on a tag of 1.
            cancelHolder.mTvCancel.setTag(1);
        }
    }

    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_title_back) {
            finish();
        } else if (interview == null) {
            return;
        } else if (id == R.id.tv_refuse) {
            new DialogInterviewGeekRefuseReason(this, new GeekInterviewDetailActivity$2(this)).show();
        } else if (id == R.id.tv_agree) {
            new InterviewActionRequest(new GeekInterviewDetailActivity$3(this)).agree(interview.interviewId);
        } else if (id == R.id.tv_contact_phone) {
            ConfirmDialog dialog = new ConfirmDialog(this, new GeekInterviewDetailActivity$4(this, interview.phone));
            dialog.setTitleText("拨打电话");
            dialog.show();
        } else if (id == R.id.tv_navigation) {
            InterviewAllAct.startNavigation(this, interview);
        } else if (id == R.id.tv_evaluate) {
            GeekInterviewCommentActivity.start(this, interview);
        }
    }

    static String getFromPage(GeekInterviewDetailActivity activity) {
        return activity.fromPage;
    }

    static void bindDetail(GeekInterviewDetailActivity activity) {
        activity.bindDetail();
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
