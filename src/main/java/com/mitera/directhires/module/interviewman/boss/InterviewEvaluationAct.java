/*
 * Shows one interview's counterpart profile and the evaluation recorded for it. onCreate first
 * fills the header from the InterviewContent passed in the intent. It then requests the evaluation
 * detail by that content's srcEvaluationId. The request callback parses the JSON into a
 * two-element array of server message and response, and onComplete passes a successful response to
 * bindEvaluation to fill the rating and text. The back view closes the screen, and the avatar
 * opens the candidate detail screen using the stored targetUser.
 */
package com.mitera.directhires.module.interviewman.boss;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.mitera.directhires.R;
import com.mitera.directhires.base.BaseActivity;
import com.mitera.directhires.base.Request;
import com.mitera.directhires.base.RequestCallback;
import com.mitera.directhires.common.launcher.ActivityLauncher;
import com.mitera.directhires.config.ApiConfig;
import com.mitera.directhires.core.UserSession;
import com.mitera.directhires.exception.MException;
import com.mitera.directhires.module.interviewman.boss.entity.InterviewEvaluationResp;
import com.mitera.directhires.module.interviewman.interviewee.bean.InterviewContent;
import com.mitera.directhires.module.main.activity.GeekDetailNewAct;
import com.mitera.directhires.utils.GsonHolder;
import com.mitera.directhires.utils.image.ImageUrlHelper;
import com.mitera.directhires.views.MTextView;
import com.mitera.directhires.views.buildprop.StatusBarHelper;
import com.monch.lbase.net.AutoLoginException;
import com.monch.lbase.net.Failed;
import com.monch.lbase.net.Params;
import com.monch.lbase.widget.T;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Views are injected by ButterKnife in onCreate, so they are usable only after ButterKnife.bind
 * has run.
 */
public class InterviewEvaluationAct extends BaseActivity {

    @BindView(R.id.ivAatar)
    SimpleDraweeView avatar;
    @BindView(R.id.iv_avatar_god)
    SimpleDraweeView ivAvatarGod;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tvAgeGender)
    TextView tvAgeGender;
    @BindView(R.id.tv_job_title)
    TextView tvJobTitle;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tvAddress)
    TextView tvAddress;
    @BindView(R.id.title_back)
    ImageView titleIvBack;
    @BindView(R.id.titleTvText)
    MTextView titleTvText;
    @BindView(R.id.titleIvBtn1)
    ImageView titleIvBtn1;
    @BindView(R.id.titleIvBtn2)
    ImageView titleIvBtn2;
    @BindView(R.id.titleTvBtn3)
    MTextView titleTvBtn3;
    @BindView(R.id.llOperations)
    LinearLayout llOperations;
    @BindView(R.id.ratingBar)
    RatingBar ratingBar;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.linEvaluation)
    LinearLayout linEvaluation;

    /**
     * Set in bindTargetUser and read again by onCheck when the avatar is tapped.
     */
    InterviewContent.TargetUserBean targetUser;
    InterviewContent interviewContent;

    /**
     * The extra key "interview" must match the key bindTargetUser reads back with
     * getSerializableExtra.
     */
    public static void start(Context context, InterviewContent interview) {
        Intent intent = new Intent();
        intent.putExtra("interview", interview);
        intent.setClass(context, InterviewEvaluationAct.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarHelper.setup(this, false, false);
        setContentView(R.layout.activity_interview_evaluation);
        // Must follow setContentView, because the view lookups search the inflated layout.
        ButterKnife.bind(this);
        // Must run before requestEvaluation, which reads interviewContent.srcEvaluationId.
        bindTargetUser();
        requestEvaluation();
    }

    private void bindTargetUser() {
        // Requires the "interview" extra that start puts in; without it interviewContent is null
        // and the next line throws.
        interviewContent = (InterviewContent) getIntent().getSerializableExtra("interview");
        targetUser = interviewContent.targetUser;
        avatar.setImageURI(ImageUrlHelper.toUri(targetUser.headerTiny));
        ivAvatarGod.setImageURI(ImageUrlHelper.toUri(targetUser.coverUrl));
        tvName.setText(targetUser.name);
        tvAgeGender.setText(String.valueOf(targetUser.age));
        // Only gender 1 gets the male background; every other value, including 0, gets the female
        // one.
        if (targetUser.gender == 1) {
            tvAgeGender.setBackgroundResource(R.mipmap.bg_interview_gender_male);
        } else {
            tvAgeGender.setBackgroundResource(R.mipmap.bg_interview_gender_female);
        }
        titleTvText.setText("面试评价");
        // A five-step bar with progress 0 shows empty until bindEvaluation sets the real rating.
        ratingBar.setMax(5);
        ratingBar.setProgress(0);
    }

    private void requestEvaluation() {
        showProgressDialog("正在请求");
        String url = ApiConfig.URL_EVALUATION_DETAIL;
        Params params = new Params();
        // The numeric id is sent as a string query parameter, for example 42 becomes "42".
        params.put("evaluationId", String.valueOf(interviewContent.srcEvaluationId));
        getHttpClient().get(url, Request.buildParams(url, params), new RequestCallback() {
            // The dialog shown in requestEvaluation is dismissed on both the failure path and the
            // completion path.
            protected void onFaild(Failed reason) {
                InterviewEvaluationAct.this.dismissProgressDialog();
                T.ss(reason.error());
            }

            @Override
            protected void onComplete(Object... args) {
                InterviewEvaluationAct.this.dismissProgressDialog();
                // A null array (from a null JSON body) or one of any other length gets a generic
                // failure toast instead of being indexed.
                if (args == null || args.length != 2) {
                    T.ss("请求失败");
                    return;
                }

                Request.RequestMessage hint = (Request.RequestMessage) args[0];
                // The response element is read only when Request.isSuccess accepts the message;
                // otherwise nothing is bound and the dialog is already gone.
                if (Request.isSuccess(hint)) {
                    InterviewEvaluationResp resp = (InterviewEvaluationResp) args[1];
                    InterviewEvaluationAct.this.bindEvaluation(resp);
                    return;
                }
            }

            // Builds the array that onComplete checks: an error message with a null response, or a
            // null message with the parsed response.
            protected Object[] onParseByChildThread(JSONObject json, String responseSrc) throws JSONException,
                    AutoLoginException, MException {
                if (json == null) {
                    return null;
                }
                // a non-null message means the server reported an error
                Request.RequestMessage msg = Request.parseErrorMessage(json);
                if (msg != null) {
                    return new Object[]{
                            msg, null
                    };
                }
                // Gson parses the raw response string, not the JSONObject, into the response type.
                InterviewEvaluationResp resp =
                        GsonHolder.getGson().fromJson(responseSrc, InterviewEvaluationResp.class);
                return new Object[]{
                        msg, resp
                };
            }
        });

    }

    /**
     * Puts the punctual and appropriate values into tvJobTitle and tvTime, and the free text into
     * tvAddress.
     */
    private void bindEvaluation(InterviewEvaluationResp resp) {
        InterviewEvaluationResp.EvaluationDetail evaluation = resp.evaluation;
        tvJobTitle.setText(evaluation.punctual);
        tvTime.setText(evaluation.appropriate);
        ratingBar.setRating(evaluation.overallEvaluation);
        tvAddress.setText(evaluation.textEvaluation);


        // A null or empty text evaluation hides both the text section and its divider line, so no
        // blank block is left.
        if (TextUtils.isEmpty(evaluation.textEvaluation)) {
            linEvaluation.setVisibility(View.GONE);
            line.setVisibility(View.GONE);
        } else {
            linEvaluation.setVisibility(View.VISIBLE);
            line.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The back view closes the screen through super.onBackPressed; the avatar opens
     * GeekDetailNewAct for targetUser.
     */
    @OnClick({
            R.id.title_back, R.id.ivAatar
    })
    public void onCheck(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                super.onBackPressed();
                return;

            case R.id.ivAatar:
                Intent intent =
                        new Intent(this, GeekDetailNewAct.class);
                // Concatenating with "" turns uid into a string before parsing it to a long; a
                // non-numeric value throws NumberFormatException.
                intent.putExtra("com.mitera.directhires.DATA_GEEK_ID", Long.parseLong(targetUser.uid + ""));
                intent.putExtra("com.mitera.directhires.DATA_ID", UserSession.getUid());
                intent.putExtra("lid", targetUser.lid);
                intent.putExtra("from", "boss");
                ActivityLauncher.start(this, intent);
                return;
        }
    }

}
