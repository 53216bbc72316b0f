/*
 * Shows a read-only interview evaluation for one interview passed in by start as a serializable
 * extra. onCreate binds the views, reads the extra and finishes at once if it is absent. It then
 * fills the header from the InterviewContent and posts an evaluation-detail request. The callback
 * parses the response on a worker thread into a message and an IntervieweeEvaluation, and on
 * success fills the rating bars and texts. The view fields are set by the generated binder and
 * cleared in onDestroy, so binding must come before any method that touches them.
 */
package com.mitera.directhires.module.interviewman.interviewee.ui;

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
import butterknife.Unbinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.mitera.directhires.R;
import com.mitera.directhires.base.BaseActivity;
import com.mitera.directhires.base.Request;
import com.mitera.directhires.base.RequestCallback;
import com.mitera.directhires.config.ApiConfig;
import com.mitera.directhires.module.interviewman.interviewee.bean.IntervieweeEvaluation;
import com.mitera.directhires.module.interviewman.interviewee.bean.InterviewContent;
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
 * 面试评价
 */
public class GeekInterviewCommentedActivity extends BaseActivity {
    /**
     * Returned by ButterKnife.bind in onCreate and used in onDestroy to null the bound view
     * fields.
     */
    Unbinder unbinder;

    /**
     * The extra key must match the one read in onCreate, and the content travels as a Serializable
     * because onCreate reads it with getSerializableExtra.
     */
    public static void start(Context context, InterviewContent content) {
        Intent intent = new Intent(context, GeekInterviewCommentedActivity.class);
        intent.putExtra("com.tehcwolf.direct.INTERVIEW_ITEM", content);
        context.startActivity(intent);
    }

    /**
     * These fields are package-private rather than private so the generated binder in the same
     * package can assign them.
     */
    ImageView titleIvBack;
    MTextView titleTvText;
    ImageView titleIvBtn1;
    ImageView titleIvBtn2;
    MTextView titleTvBtn3;
    LinearLayout llOperations;

    SimpleDraweeView avatar;
    MTextView tvBossName;
    MTextView tvBossTitle;
    RatingBar rbEnviroment;
    RatingBar rbEvaluate;
    TextView tvJobTruth;
    TextView tvTime;
    View line;
    LinearLayout linEvaluation;
    SimpleDraweeView ivVip;

    /**
     * Set from the intent in onCreate. bindHeader and requestEvaluation rely on it being non-null,
     * which the early finish ensures.
     */
    InterviewContent content;

    /**
     * The binder attaches this handler to the back button. Any other id falls through the switch
     * with no effect.
     */
    @OnClick()
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_iv_back:
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarHelper.setStatusBar(this, false, false);
        setContentView(R.layout.activity_geek_interview_commented);

        // Must follow setContentView so the ids can be found, and precede bindHeader, which writes
        // to the bound views.
        unbinder = ButterKnife.bind(this);
        content = (InterviewContent) getIntent().getSerializableExtra("com.tehcwolf.direct.INTERVIEW_ITEM");
        // Returning here also skips bindHeader and requestEvaluation, both of which read content.
        if (content == null) {
            finish();
            return;
        }

        bindHeader();
        requestEvaluation();
    }


    private void showEvaluation(IntervieweeEvaluation evaluation) {
        // If the response carries no evaluation object, the ratings and texts keep their layout
        // defaults.
        IntervieweeEvaluation.Evaluation e = evaluation.getEvaluation();
        if (e == null) {
            return;
        }

        StringBuilder authenticitesBuilder = new StringBuilder();
        // Items are joined with a slash. For example, ["A", "B"] builds "A/B/", and the trailing
        // slash is then removed to give "A/B".
        for (String item : e.getAuthenticities()) {
            authenticitesBuilder.append(item).append("/");
        }

        // drop the trailing separator
        if (authenticitesBuilder.length() > 0) {
            authenticitesBuilder.deleteCharAt(authenticitesBuilder.length() - 1);
        }

        int envi = e.getEnvironment();
        int friendly = e.getFriendly();
        String textEvaluation = e.getTextEvaluation();

        // The integer scores are passed directly as star ratings, so a score of 4 fills four
        // stars.
        rbEnviroment.setRating(envi);
        rbEvaluate.setRating(friendly);
        tvJobTruth.setText(authenticitesBuilder.toString());
        tvTime.setText(textEvaluation);

        // With no text evaluation, both the text block and its divider are hidden. They are shown
        // otherwise, so the visibility always follows the current data.
        if (TextUtils.isEmpty(textEvaluation)) {
            linEvaluation.setVisibility(View.GONE);
            line.setVisibility(View.GONE);
        } else {
            linEvaluation.setVisibility(View.VISIBLE);
            line.setVisibility(View.VISIBLE);
        }
    }

    private void bindHeader() {
        titleTvText.setText("面试评价");
        // The avatar and VIP badge both come from the source user. ImageUrlHelper turns each URL
        // string into the Uri the drawee views load.
        avatar.setImageURI(ImageUrlHelper.toUri(content.getSrcUser().getHeaderTiny()));
        ivVip.setImageURI(ImageUrlHelper.toUri(content.getSrcUser().getBottomUrl()));
        tvBossName.setText(content.getContact());
        // For example, job title "Engineer" and company "Acme" display as "Engineer  /  Acme".
        tvBossTitle.setText(content.getJobTitle() + "  /  " + content.getCompany());
    }

    private void requestEvaluation() {
        // The dialog is dismissed in both onComplete and onFaild, so it closes on success and on
        // failure.
        showProgressDialog("正在请求");
        String url = ApiConfig.URL_EVALUATION_DETAIL;
        Params params = new Params();
        // The evaluation id is sent as a string parameter.
        params.put("evaluationId", String.valueOf(content.getTargetEvaluationId()));
        getHttpClient().post(url, Request.buildParams(url, params), new RequestCallback() {
            @Override
            protected void onComplete(Object... results) {
                dismissProgressDialog();
                // Anything other than the two-element array built in onParseByChildThread,
                // including null when the JSON was missing, is reported as a failure.
                if (results == null || results.length != 2) {
                    T.ss("请求失败");
                    return;
                }
                Request.RequestMessage message = (Request.RequestMessage) results[0];
                if (Request.isSuccess(message)) {
                    IntervieweeEvaluation evaluation = (IntervieweeEvaluation) results[1];
                    // The reply can arrive after the user has left, so views are not updated once
                    // the activity is finishing.
                    if (isFinishing()) {
                        return;
                    }
                    showEvaluation(evaluation);
                }
            }

            @Override
            protected Object[] onParseByChildThread(JSONObject json, String raw) throws JSONException, AutoLoginException {
                if (json == null) {
                    return null;
                }
                // The same body is read twice: the status message from the parsed JSONObject, and
                // the full evaluation by Gson from the raw text.
                return new Object[]{Request.parseMessage(json),
                        GsonHolder.getGson().fromJson(raw, IntervieweeEvaluation.class)};
            }

            @Override
            protected void onFaild(Failed failed) {
                dismissProgressDialog();
                T.ss("请求失败");
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Clears the bound views before the superclass teardown. unbind throws if it has already
        // run.
        unbinder.unbind();
        super.onDestroy();
    }
}
