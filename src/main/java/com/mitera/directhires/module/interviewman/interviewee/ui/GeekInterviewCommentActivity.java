/*
 * Lets a job seeker rate an interview on two scales, pick tags and add up to 100 characters of
 * text. start() passes the interview content in an extra, and onCreate closes the screen when that
 * extra is missing. The rating bars, tag layout and text watcher each call updateSubmitButton,
 * which enables submit only when both ratings and a tag are set. Submit posts the evaluation. On
 * success it posts an InterviewDetail event built from the content and the response, then
 * finishes.
 */
package com.mitera.directhires.module.interviewman.interviewee.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.mitera.directhires.R;
import com.mitera.directhires.base.BaseActivity;
import com.mitera.directhires.base.Request;
import com.mitera.directhires.base.Request.RequestMessage;
import com.mitera.directhires.base.RequestCallback;
import com.mitera.directhires.config.ApiConfig;
import com.mitera.directhires.exception.EventTracker;
import com.mitera.directhires.module.interviewman.boss.model.InterviewDetail;
import com.mitera.directhires.module.interviewman.interviewee.bean.InterviewContent;
import com.mitera.directhires.utils.ActionReporter;
import com.mitera.directhires.utils.GsonHolder;
import com.mitera.directhires.utils.image.ImageUrlHelper;
import com.mitera.directhires.views.MTextView;
import com.mitera.directhires.views.ShopCommentLayout;
import com.mitera.directhires.views.buildprop.StatusBarHelper;
import com.mitera.directhires.views.ratingbar.XLHRatingBar;
import com.monch.lbase.net.AutoLoginException;
import com.monch.lbase.net.Failed;
import com.monch.lbase.net.Params;
import com.monch.lbase.widget.T;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class GeekInterviewCommentActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.titleIvBack)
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
    @BindView(R.id.avatar)
    SimpleDraweeView avatar;
    @BindView(R.id.tvBossName)
    MTextView tvBossName;
    @BindView(R.id.tvBossTitle)
    MTextView tvBossTitle;
    Unbinder unbinder;
    @BindView(R.id.tvShopEnviroment)
    MTextView tvShopEnviroment;
    @BindView(R.id.rbEnviroment)
    XLHRatingBar rbEnviroment;
    @BindView(R.id.tvShopEvaluate)
    MTextView tvShopEvaluate;
    @BindView(R.id.rbEvaluate)
    XLHRatingBar rbEvaluate;
    @BindView(R.id.shopCommentLayout)
    ShopCommentLayout shopCommentLayout;
    @BindView(R.id.etComment)
    EditText etComment;
    @BindView(R.id.rbSave)
    Button rbSave;
    @BindView(R.id.tvInputCount)
    TextView tvInputCount;
    @BindView(R.id.ivVip)
    SimpleDraweeView ivVip;

    /**
     * Used only in the counter text; the filter and the length checks use the literal 100.
     */
    private int maxInputLength = 100;

    /**
     * Zero means not yet rated. updateSubmitButton keeps submit disabled until both values are
     * non-zero.
     */
    int environmentRating = 0;
    int friendlyRating = 0;

    /**
     * Order matters: index i of the layout's selection array maps to tagList.get(i) when
     * submitting.
     */
    private List<String> tagList = new ArrayList<>();
    /**
     * Recomputed on each submit from the currently selected tags.
     */
    public boolean hasAuthenticityTag = false;

    InterviewContent interviewContent;

    CharSequence lastText;

    /**
     * The extra key must match the one read in onCreate. The content travels as a Serializable, as
     * the cast there requires.
     */
    public static void start(Context context, InterviewContent interviewContent) {
        Intent intent = new Intent(context, GeekInterviewCommentActivity.class);
        intent.putExtra("com.tehcwolf.direct.INTERVIEW_ITEM", interviewContent);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarHelper.setup(this, false, false);
        setContentView(R.layout.activity_interview_comment_new);
        unbinder = ButterKnife.bind(this);
        interviewContent = (InterviewContent) getIntent().getSerializableExtra("com.tehcwolf.direct.INTERVIEW_ITEM");
        // Finishing before setupViews means no listeners are attached and nothing reads the null
        // content.
        if (interviewContent == null) {
            finish();
            return;
        }
        setupViews();
    }

    private void setupViews() {
        titleTvText.setText("面试评价");
        setupTags();

        // Both images come from the interview's source user: the tiny header and the bottom URL.
        avatar.setImageURI(ImageUrlHelper.toUri(interviewContent.getSrcUser().getHeaderTiny()));
        ivVip.setImageURI(ImageUrlHelper.toUri(interviewContent.getSrcUser().getBottomUrl()));
        tvBossName.setText(interviewContent.getContact());
        tvBossTitle.setText(interviewContent.getJobTitle() + " | " + interviewContent.getCompany());
        rbEnviroment.setOnRatingChangeListener(new XLHRatingBar.OnRatingChangeListener() {
            @Override
            public void onChange(int progress) {
                environmentRating = progress;
                updateSubmitButton();
            }
        });

        rbEvaluate.setOnRatingChangeListener(new XLHRatingBar.OnRatingChangeListener() {
            @Override
            public void onChange(int progress) {
                friendlyRating = progress;
                updateSubmitButton();
            }
        });

        rbSave.setOnClickListener(this);

        //fixed text length
        etComment.setFilters(new InputFilter[]{new InputFilter.LengthFilter(100)});
        // Keeps the "n/100" counter in sync and rechecks the submit state after every edit.
        etComment.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                lastText = s;
            }

            @Override
            public void afterTextChanged(Editable s) {
                int length = s.length();
                // Trims anything past 100 characters, marks the counter orange and disables
                // submit. The else path restores grey text and reruns the normal check.
                if (length > 100) {
                    s.delete(100, s.length());
                    tvInputCount.setTextColor(getResources().getColor(R.color.color_ff9f00));
                    rbSave.setEnabled(false);
                } else {
                    tvInputCount.setTextColor(Color.parseColor("#b5b5b5"));
                    updateSubmitButton();
                }
                // For example, 37 characters show "37/100".
                tvInputCount.setText(s.length() + "/" + maxInputLength);
            }
        });
    }

    private void setupTags() {
        // Submit looks for this first tag by its text to set hasAuthenticityTag.
        tagList.add("真实可信");
        tagList.add("劳务中介");
        tagList.add("收费");
        tagList.add("店铺不存在");
        tagList.add("薪资不符");
        tagList.add("岗位不符");
        shopCommentLayout.setTextTags(tagList);
        shopCommentLayout.setOnSelectItemListener(new ShopCommentLayout.OnSelectItemListener() {
            @Override
            public void onSelectionChanged(int[] selection) {
                updateSubmitButton();
            }
        });
    }

    private void updateSubmitButton() {
        float environment = environmentRating;
        float friendly = friendlyRating;
        // The ratings are widened to float before comparing with zero. All three conditions must
        // hold for submit to be enabled; otherwise the disabled background and grey text are
        // shown.
        if (environment == 0 || friendly == 0 || !shopCommentLayout.isSelected()) {
            rbSave.setEnabled(false);
            rbSave.setBackgroundResource(R.drawable.btn_skyblue_enable_new);
            rbSave.setTextColor(Color.parseColor("#b5b5b5"));
        } else {
            rbSave.setEnabled(true);
            rbSave.setBackgroundResource(R.drawable.selector_app_bg_3_new);
            rbSave.setTextColor(Color.parseColor("#ffffff"));
        }
    }

    private void submitComment() {
        showProgressDialog("正在请求");
        String url = ApiConfig.URL_INTERVIEW_EVALUATE;
        Params params = new Params();
        // The ratings are sent as their integer progress values, for example environment "4".
        params.put("interviewId", String.valueOf(interviewContent.getInterviewId()));
        params.put("environment", String.valueOf(environmentRating));
        params.put("friendly", String.valueOf(friendlyRating));
        int[] selectedList = shopCommentLayout.getSelectedList();
        List<String> authenticities = new ArrayList<>();
        hasAuthenticityTag = false;
        // Assumes getSelectedList returns at least six entries in tagList order, with 1 marking a
        // selected tag.
        for (int i = 0; i < 6; i++) {
            if (selectedList[i] == 1) {
                String tag = tagList.get(i);
                authenticities.add(tag);
                if ("真实可信".equals(tag)) {
                    hasAuthenticityTag = true;
                }
            }
        }

        // Sends the selected tag texts as a JSON array. For example, selection [1,0,1,0,0,0] sends
        // the first and third tags.
        params.put("authenticities", GsonHolder.getGson().toJson(authenticities));
        params.put("textEvaluation", etComment.getText().toString().trim());
        getHttpClient().post(url, Request.buildParams(url, params), new RequestCallback() {
            @Override
            protected void onComplete(Object... args) {
                dismissProgressDialog();
                // Parse yields two elements. A server error message also has length 2 but fails
                // isSuccess, so the screen stays open and shows the server's message.
                if (args != null && args.length == 2) {
                    RequestMessage msg = (RequestMessage) args[0];
                    if (Request.isSuccess(msg)) {
                        try {
                            // Holds the full response object parsed from the raw text in
                            // onParseByChildThread.
                            JSONObject jo = (JSONObject) args[1];
                            // post the evaluation result as an event
                            InterviewDetail detail = new InterviewDetail();
                            // The event's fields carry values copied from the interview content
                            // and from the response. Subscribers read them under these field
                            // names.
                            detail.interviewId = interviewContent.getInterviewId();
                            detail.createTime = interviewContent.getSrcUserId();
                            detail.jobName = interviewContent.getContact();
                            detail.isDone = hasAuthenticityTag;
                            detail.geekName = interviewContent.getSrcUser().getHeaderTiny();
                            // getInt throws when evaluationId is missing. The catch below then
                            // skips the event and finish, leaving the screen open with the dialog
                            // already dismissed. The opt* calls fall back to "" or 0.
                            detail.status = jo.getInt("evaluationId");
                            detail.remark = jo.optString("wap_share_image");
                            detail.timeText = jo.optString("wap_share_url");
                            detail.location = jo.optString("wap_share_title");
                            detail.updateTime = jo.optLong("p");
                            detail.note = jo.optString("action");
                            EventBus.getDefault().post(detail);
                            // Finishes only after the event is posted, so subscribers get it
                            // before this screen goes away.
                            finish();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    } else {
                        T.ss(msg.message);
                    }
                } else {
                    T.ss("请求失败");
                }
            }

            @Override
            protected void onFaild(Failed f) {
                dismissProgressDialog();
                T.ss(f.error());
            }

            @Override
            protected Object[] onParseByChildThread(JSONObject jo, String raw) throws JSONException, AutoLoginException {
                if (jo == null) {
                    return null;
                }
                // A server error returns the message with no payload; onComplete then shows
                // msg.message.
                RequestMessage msg = Request.parseErrorMessage(jo);
                if (msg != null) {
                    return new Object[]{msg, null};
                }
                return new Object[]{msg, new JSONObject(raw)};
            }
        });
    }

    @Override
    @OnClick(R.id.titleIvBack)
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.titleIvBack:
                finish();
                break;
            case R.id.rbSave:
                // Tracking and reporting run on every tap, before the request is sent.
                EventTracker.track("F2_c_evaluate_submit", null, null);
                ActionReporter.report("interview_submit");
                submitComment();
                break;
            default:
                break;
        }
    }
}
