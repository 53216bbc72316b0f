/*
 * Selector screen that switches a stored view-way code. start opens it with a job type and a
 * listing id, and onCreate picks the label and icon of the look-type option from the job type.
 * Clicks map to the codes "1", "2" or "3". Each code is sent through switchViewWay and reported
 * through reportViewWay, while cancel reports "0" and closes. A successful switch writes the code
 * into the cached login user and finishes the screen.
 */
package com.mitera.directhires.module.my.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mitera.directhires.R;
import com.mitera.directhires.base.BaseActivity;
import com.mitera.directhires.core.UserSession;
import com.mitera.directhires.module.login.entity.UserBean;
import com.mitera.directhires.module.login.service2.UserInfoManager;
import com.mitera.directhires.utils.ActionReporter;
import com.monch.lbase.widget.T;

public class JobIntentSelectActivity extends BaseActivity {
    @BindView(R.id.iv_look_type)
    ImageView mIvLookType;
    @BindView(R.id.tv_look_type)
    TextView mTvLookType;
    private String jobType;
    private String listingId;

    /**
     * Nothing is started when the context is not an Activity, because the transition override
     * needs one.
     */
    public static void start(Context context, String jobType, String lid) {
        if (context instanceof Activity) {
            Intent intent = new Intent(context, JobIntentSelectActivity.class);
            intent.putExtra("lid", lid);
            intent.putExtra("job_type", jobType);
            context.startActivity(intent);
            ((Activity) context).overridePendingTransition(R.anim.in_from_bottom, R.anim.keep);
        }
    }

    /**
     * Reporting is skipped when the code or the listing id is empty, so a screen opened without a
     * "lid" extra never reports. UserBean.getViewWay() is read at the moment of the call and sent
     * together with the chosen code.
     */
    private void reportViewWay(String selectViewWay) {
        if (TextUtils.isEmpty(selectViewWay)) return;
        if (TextUtils.isEmpty(listingId)) return;
        ActionReporter.postActionWithThreeParamsNoLog("full-or-part-edit", String.valueOf(UserBean.getViewWay()),
                selectViewWay, listingId);
    }

    /**
     * The progress dialog stays up until onFinish. On success the code goes through
     * Integer.valueOf, for example "3" becomes 3, and is saved into both userGeek.viewWay and
     * partimeIntent. If the user, userGeek or partimeIntent is null, nothing is stored, but the
     * toast and finish still happen.
     */
    public void switchViewWay(String viewWay) {
        showProgressDialog("正在切换...");
        new UserInfoManager().queryPartJobIntentionDefault(viewWay, new UserInfoManager.PartJobIntentionListener() {

            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess() {

                UserBean userBean = UserBean.getLoginUser(UserSession.getUid());
                if (userBean != null) {
                    if (userBean.userGeek != null) {
                        if (userBean.userGeek.partimeIntent != null) {
                            userBean.userGeek.viewWay = Integer.valueOf(viewWay);
                            userBean.userGeek.partimeIntent.setViewWay(Integer.valueOf(viewWay));
                            userBean.save();
                        }
                    }
                }

                T.ss("状态已更新");

                finish();
            }

            @Override
            public void onFinish() {
                dismissProgressDialog();
            }
        });
    }

    /**
     * Overridden so every close, whether from cancel or after a successful switch, uses the same
     * transition pair as start.
     */
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.in_from_bottom, R.anim.keep);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_job_intent_select);
        ButterKnife.bind(this);
        jobType = getIntent().getStringExtra("job_type");
        listingId = getIntent().getStringExtra("lid");
        // Any other job type keeps the layout's default text and icon.
        if ("type_part_time_job".equals(jobType)) {
            mTvLookType.setText("只看兼职");
            mIvLookType.setImageResource(R.drawable.icon_moblie_look_type_part);
        } else if ("type_full_time_job".equals(jobType)) {
            mTvLookType.setText("只看全职");
            mIvLookType.setImageResource(R.drawable.icon_moblie_look_type_full);
        }
    }

    @OnClick({R.id.cancel, R.id.iv_look_type, R.id.tv_look_type, R.id.fl_target_job_type_1, R.id.ll_target_job_type_1})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cancel:
                reportViewWay("0");
                finish();
                break;
            case R.id.iv_look_type:
            case R.id.tv_look_type:
                // With an unknown job type, a look-type click does nothing.
                if ("type_part_time_job".equals(jobType)) {
                    switchViewWay("1");
                    reportViewWay(String.valueOf("1"));
                }
                else if ("type_full_time_job".equals(jobType)) {
                    reportViewWay(String.valueOf("2"));
                    switchViewWay("2");
                }
                break;
            case R.id.fl_target_job_type_1:
            case R.id.ll_target_job_type_1:
                // Both the frame and the inner layout map to code "3", so tapping either one has
                // the same effect.
                switchViewWay("3");
                reportViewWay(String.valueOf("3"));
                break;
        }
    }
}
