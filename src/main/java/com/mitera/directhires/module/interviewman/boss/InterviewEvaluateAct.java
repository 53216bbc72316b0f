/*
 * Lets the user rate a past interview and submit that rating to the server. start puts the
 * interview id and the interviewee bean into the intent; onCreate binds the views, and initViews
 * fills the header from the bean and registers the listeners. The save button state is recomputed
 * whenever the rating or either radio group changes: it needs a checked button in both groups and,
 * in onCheckedChanged, a non-zero rating. Save posts the labels of the chosen buttons, the rating
 * and the trimmed comment; on success it posts an InterviewDetail holding the returned
 * evaluationId on EventBus and closes the screen.
 */
package com.mitera.directhires.module.interviewman.boss;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.mitera.directhires.R;
import com.mitera.directhires.base.BaseActivity;
import com.mitera.directhires.base.Request;
import com.mitera.directhires.base.Request.RequestMessage;
import com.mitera.directhires.base.RequestCallback;
import com.mitera.directhires.common.launcher.ActivityLauncher;
import com.mitera.directhires.config.ApiConfig;
import com.mitera.directhires.core.UserSession;
import com.mitera.directhires.exception.EventTracker;
import com.mitera.directhires.exception.MException;
import com.mitera.directhires.module.interviewman.boss.model.InterviewDetail;
import com.mitera.directhires.module.interviewman.interviewee.bean.InterviewContent;
import com.mitera.directhires.module.main.activity.GeekDetailNewAct;
import com.mitera.directhires.utils.ActionReporter;
import com.mitera.directhires.utils.image.ImageUrlHelper;
import com.mitera.directhires.views.MTextView;
import com.mitera.directhires.views.ratingbar.XLHRatingBar;
import com.mitera.directhires.views.buildprop.StatusBarHelper;
import com.monch.lbase.net.AutoLoginException;
import com.monch.lbase.net.Failed;
import com.monch.lbase.net.Params;
import com.monch.lbase.widget.T;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The activity is its own TextWatcher for the comment box and its own checked-change listener for
 * both radio groups, which it tells apart by group id.
 */
public class InterviewEvaluateAct extends BaseActivity implements TextWatcher,RadioGroup.OnCheckedChangeListener {

    @BindView(R.id.title_iv_back)
    ImageView titleIvBack;
    @BindView(R.id.title_tv_text)
    MTextView titleTvText;
    @BindView(R.id.title_iv_btn1)
    ImageView titleIvBtn1;
    @BindView(R.id.title_iv_btn2)
    ImageView titleIvBtn2;
    @BindView(R.id.title_tv_btn3)
    MTextView titleTvBtn3;
    @BindView(R.id.ll_operations)
    LinearLayout llOperations;
    @BindView(R.id.iv_aatar)
    SimpleDraweeView ivAatar;
    @BindView(R.id.iv_avatar_god)
    SimpleDraweeView ivAvatarGod;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_age_gender)
    TextView tvAgeGender;
    @BindView(R.id.rb_ontime)
    RadioButton rbOntime;
    @BindView(R.id.rb_late)
    RadioButton rbLate;
    @BindView(R.id.rb_not_come)
    RadioButton rbNotCome;
    @BindView(R.id.rb_prepared)
    RadioButton rbPrepared;
    @BindView(R.id.rb_not_sure)
    RadioButton rbNotSure;
    @BindView(R.id.rb_no)
    RadioButton rbNo;
    @BindView(R.id.et_comment)
    EditText etComment;
    @BindView(R.id.rb_save)
    TextView rbSave;
    @BindView(R.id.tv_input_count)
    TextView tvInputCount;
    @BindView(R.id.rg_suitable)
    RadioGroup rgSuitable;
    @BindView(R.id.rg_time)
    RadioGroup rgTime;
    @BindView(R.id.ratingBar)
    XLHRatingBar ratingBar;
    /**
     * Star count from the rating bar; 0 means not yet rated, and onCheckedChanged then keeps save
     * disabled.
     */
    private int overallRating = 0;
    /**
     * Read from the intent in initViews; onClick later uses its uid and lid to open the profile
     * screen.
     */
    InterviewContent.TargetUserBean targetUser;

    /**
     * userBean goes in as a Serializable extra, which matches getSerializableExtra in initViews;
     * interviewId is read back only when submitting.
     */
    public static void start(Context context, long interviewId, InterviewContent.TargetUserBean userBean) {
        Intent intent = new Intent();
        intent.putExtra("interviewId", interviewId);
        intent.putExtra("user", userBean);
        intent.setClass(context, InterviewEvaluateAct.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarHelper.setStatusBar(this, false, false);
        setContentView(R.layout.act_interview_evaluation);
        // bind must run after setContentView so the views exist, and before initViews, which uses
        // the bound fields.
        ButterKnife.bind(this);
        initViews();
    }


    /**
     * The enabled state and the look change together, so a disabled button also looks greyed out.
     */
    private void updateSaveButton(boolean enabled) {
        if (enabled) {
            rbSave.setEnabled(true);
            rbSave.setBackgroundResource(R.drawable.bg_btn_interview_main);
            rbSave.setTextColor(Color.parseColor("#ffffff"));
        } else {
            rbSave.setEnabled(false);
            rbSave.setBackgroundResource(R.drawable.bg_btn_interview_act);
            rbSave.setTextColor(Color.parseColor("#b5b5b5"));
        }
    }

    private void initViews() {
        targetUser = (InterviewContent.TargetUserBean) getIntent().getSerializableExtra("user");
        ivAatar.setImageURI(ImageUrlHelper.toUri(targetUser.headerTiny));
        ivAvatarGod.setImageURI(ImageUrlHelper.toUri(targetUser.coverUrl));
        tvName.setText(targetUser.name);
        tvAgeGender.setText(String.valueOf(targetUser.age));
        // A gender of 1 picks the male badge; any other value shows the female one.
        if (targetUser.gender == 1) {
            tvAgeGender.setBackgroundResource(R.mipmap.male);
        } else {
            tvAgeGender.setBackgroundResource(R.mipmap.female);
        }
        titleTvText.setText("面试评价");
        rgSuitable.setOnCheckedChangeListener(this);
        rgTime.setOnCheckedChangeListener(this);
        etComment.addTextChangedListener(this);
        // The 100-character filter caps both typing and pasting at the same limit that
        // afterTextChanged enforces and displays.
        InputFilter[] filters = {new InputFilter.LengthFilter(100)};
        etComment.setFilters(filters);
        ratingBar.setOnRatingChangeListener(new XLHRatingBar.OnRatingChangeListener() {
            @Override
            public void onChange(int rating) {
                overallRating = rating;
                // Only the radio groups are checked here, not the rating value, so any rating
                // change with both groups answered enables save.
                updateSaveButton(rgSuitable.getCheckedRadioButtonId() != -1 && rgTime.getCheckedRadioButtonId() != -1);
            }
        });
    }

    @OnClick()
    public void onClick(View view) {
        // Clicks reach this method through the listeners the view binder sets on the back, avatar
        // and save views, and the switch picks the action by view id.
        switch (view.getId()) {
            case R.id.title_back:
                super.onBackPressed();
                break;
            case R.id.ivAatar:
                Intent intent = new Intent(this, GeekDetailNewAct.class);
                // Appending an empty string turns uid into text so Long.parseLong can read it; a
                // non-numeric uid would throw NumberFormatException here.
                intent.putExtra("com.mitera.directhires.DATA_GEEK_ID", Long.parseLong(targetUser.uid + ""));
                intent.putExtra("com.mitera.directhires.DATA_ID", UserSession.getUid());
                intent.putExtra("lid", targetUser.lid);
                intent.putExtra("from", "boss");
                ActivityLauncher.startActivity(InterviewEvaluateAct.this,intent);
                break;
            case R.id.rbSave:
                // The tracking event and the action report are sent before the request, so they
                // are recorded even when submission fails.
                EventTracker.track("F2_b_interview_evaluate_submit", null, null);
                ActionReporter.postAction("interview_submit");
                submitEvaluation();
                break;
            default:
                break;
        }
    }

    private void submitEvaluation() {
        showProgressDialog("正在请求");
        // 0 is used when the extra was never set by start.
        long interviewId = getIntent().getLongExtra("interviewId", 0L);
        String url = ApiConfig.URL_INTERVIEW_EVALUATE;
        Params params = new Params();
        // getCheckedRadioButtonId returns -1 when nothing is checked, so this lookup depends on
        // save being enabled only after both groups have a choice.
        RadioButton radioButton = rgTime.findViewById(rgTime.getCheckedRadioButtonId());
        // The server receives the label text of the chosen button, not its id.
        String punctual = radioButton.getText().toString();
        radioButton = rgSuitable.findViewById(rgSuitable.getCheckedRadioButtonId());
        String appropriate = radioButton.getText().toString();
        params.put("interviewId", String.valueOf(interviewId));
        params.put("punctual", punctual);
        params.put("appropriate", appropriate);
        params.put("overallEvaluation", String.valueOf(overallRating));
        params.put("textEvaluation", etComment.getText().toString().trim());
        // The callback's parse step builds a two-slot array of message and response, which is the
        // shape onComplete unpacks.
        getHttpClient().post(url, Request.buildParams(url, params), new RequestCallback() {
            @Override
            protected void onComplete(Object... objects) {
                dismissProgressDialog();
                // A null result from the parser, which happens when there is no JSON body, or any
                // other array length falls through to the generic failure toast.
                if (objects != null && objects.length == 2) {
                    if (Request.isSuccess((RequestMessage) objects[0])) {
                        try {
                            // When no error message was found, the parser leaves slot 0 null and
                            // puts the re-parsed response in slot 1.
                            JSONObject jsonObject = (JSONObject) objects[1];
                            InterviewDetail interviewDetail=new InterviewDetail();
                            interviewDetail.interviewId=interviewId;
                            interviewDetail.evaluationId=jsonObject.getInt("evaluationId");
                            // Subscribers receive the interview id paired with the new
                            // evaluationId, and the screen closes only after that post.
                            EventBus.getDefault().post(interviewDetail);
                            InterviewEvaluateAct.this.finish();
                        } catch (JSONException e) {
                            // If evaluationId is missing, the dialog is already dismissed but the
                            // screen stays open and no message is shown.
                            e.printStackTrace();
                        }

                    } else {
                        // On a server-side error the message parsed from the response is shown as
                        // a toast, and the screen stays open for another try.
                        T.ss(((RequestMessage) objects[0]).message);
                    }
                } else {
                    T.ss("请求失败");
                }
            }

            @Override
            protected void onFaild(Failed failed) {
                dismissProgressDialog();
                T.ss(failed.error());
            }

            @Override
            protected Object[] onParseByChildThread(JSONObject jsonObject, String jsonText) throws JSONException, AutoLoginException, MException {
                if (jsonObject == null)
                    return null;
                RequestMessage message = Request.parseErrorMessage(jsonObject);
                // A non-null message marks an error result, so the body is not parsed again and
                // slot 1 stays null.
                if (message != null) {
                    return new Object[]{message, null};
                } else {
                    // The raw text is parsed into a new JSONObject instead of reusing jsonObject.
                    return new Object[]{message, new JSONObject(jsonText)};
                }
            }
        });
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // With 37 characters the counter reads 37/100 in grey. If text ever exceeds 100, the
        // delete re-enters this method, which sets grey and 100/100, but the outer call then sets
        // red, so red is the final colour.
        if (s.length() > 100) {
            s.delete(100, s.length());
            tvInputCount.setTextColor(getResources().getColor(R.color.text_red));
        } else {
            tvInputCount.setTextColor(Color.parseColor("#b5b5b5"));
        }
        tvInputCount.setText(s.length() + "/" + 100);
    }


    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Each branch checks the other group and the rating; the group that fired is not checked
        // again.
        switch (group.getId()){
            case R.id.rg_time:
                updateSaveButton(rgSuitable.getCheckedRadioButtonId() != -1 && overallRating!=0);
                break;
            case R.id.rgSuitable:
                updateSaveButton(rgTime.getCheckedRadioButtonId() != -1 && overallRating!=0);
                break;
        }
    }
}
