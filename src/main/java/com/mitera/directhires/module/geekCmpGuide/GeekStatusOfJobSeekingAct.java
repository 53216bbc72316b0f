/*
 * Lets the user pick one of three job-seeking statuses or skip. A tap on an option sends its
 * status code to the server through UserInfoManager. On success, the code and its description are
 * written into the cached login user's geek record, saved, and the screen closes. On failure, the
 * server message is shown and the screen stays. The back view finishes without sending anything,
 * and clicks are reported through ActionReporter with the option's index.
 */
package com.mitera.directhires.module.geekCmpGuide;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mitera.directhires.R;
import com.mitera.directhires.base.BaseActivity;
import com.mitera.directhires.core.UserSession;
import com.mitera.directhires.module.login.entity.UserBean;
import com.mitera.directhires.module.login.service2.UserInfoManager;
import com.mitera.directhires.module.my.entity.GeekInfoBean;
import com.mitera.directhires.utils.ActionReporter;
import com.mitera.directhires.views.buildprop.StatusBarHelper;
import com.monch.lbase.net.Params;
import com.monch.lbase.widget.T;

/**
 * 牛人完善引导第三步：选择求职状态
 */

public class GeekStatusOfJobSeekingAct extends BaseActivity {

    public static final String TAG = "GeekStatusOfJobSeekingAct";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reported once per creation, before the layout is set.
        ActionReporter.postAction("geek_status_show");
        StatusBarHelper.applyStatusBar(this, false, true, 0);
        StatusBarHelper.applyLightStatusBar(this);
        setContentView(R.layout.activity_geek_guide_step3);
        // Must follow setContentView, since binding looks up the option views in the layout just
        // set.
        ButterKnife.bind(this);
    }

    /**
     * status is the code sent to the server and later parsed as an int; statusDes is the text
     * stored beside it locally, so the two must describe the same option.
     */
    private void updateJobSeekingStatus(final String status, final String statusDes) {
        Params params = new Params();
        params.put("status", status);
        UserInfoManager userInfoManager = new UserInfoManager();
        userInfoManager.postLoginSettings(params, new UserInfoManager.LoginStatusListener() {
            @Override
            public void onStart() {
                showProgressDialog("加载中");
            }

            @Override
            public void onResult(boolean success, String desc) {
                dismissProgressDialog();
                if (success) {
                    // The local copy is changed only after the server accepted the change; the
                    // user is looked up by the current session uid.
                    UserBean userBean = UserBean.getLoginUser(UserSession.getUid());
                    if (userBean != null) {
                        GeekInfoBean geekBean = userBean.userGeek;
                        if (geekBean != null) {
                            // parseInt succeeds because only the fixed numeric codes passed from
                            // onClick reach here.
                            geekBean.status = Integer.parseInt(status);
                            geekBean.statusDes = statusDes;
                        } else {
                            // With no geek record nothing is saved and the screen is not finished,
                            // leaving the user on the options after the dialog closes.
                            return;
                        }
                        //保存求职状态
                        userBean.save();
                    }
                    // Also reached when the user record is missing, in which case the screen
                    // closes without saving a local copy.
                    finish();
                } else {
                    // Shows the server's description and keeps the screen open so another option
                    // can be tried.
                    T.ss(desc);
                }
            }
        });
    }

    /**
     * Launches with an explicit intent and no extras, since the screen reads no input.
     */
    public static void start(Activity act) {
        Intent intent = new Intent();
        intent.setClass(act, GeekStatusOfJobSeekingAct.class);
        act.startActivity(intent);
    }

    @OnClick({R.id.tv_cmp_step3_left, R.id.tv_cmp_step3_mid, R.id.tv_cmp_step3_right, R.id.iv_go_back})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cmp_step3_left:
                // The reported index 0, 1 or 2 matches the left, middle and right option.
                updateJobSeekingStatus("70001", "离职-随时到岗");
                ActionReporter.postActionWithParam("geek_status_click", String.valueOf(0));
                break;
            case R.id.tv_cmp_step3_mid:
                updateJobSeekingStatus("70002", "在职-考虑机会");
                ActionReporter.postActionWithParam("geek_status_click", String.valueOf(1));
                break;
            case R.id.tv_cmp_step3_right:
                updateJobSeekingStatus("70003", "在职-暂不考虑");
                ActionReporter.postActionWithParam("geek_status_click", String.valueOf(2));
                break;
            case R.id.iv_go_back:
                // Skipping reports its own event and closes without changing the status.
                ActionReporter.postAction("geek_status_skip");
                finish();
                break;
            default:
                break;

        }

    }
}
