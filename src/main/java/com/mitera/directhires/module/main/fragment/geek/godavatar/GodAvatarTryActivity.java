/*
 * Shows the user's own avatar with an optional golden frame overlay and tells them how far their
 * profile is from earning it. start() opens the screen. On every resume, refreshProgressTip
 * reloads the logged-in user, shows the tiny avatar and compares profile completion against the
 * threshold. It then either prompts with the missing percentage and a link to the edit screen, or
 * hides that link. The three clickable texts all route through onClick, which logs a tracking
 * event for each: one toggles the overlay, one opens a description screen and one opens profile
 * editing.
 */
package com.mitera.directhires.module.main.fragment.geek.godavatar;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.mitera.directhires.R;
import com.mitera.directhires.core.UserSession;
import com.mitera.directhires.exception.EventTracker;
import com.mitera.directhires.module.login.entity.UserBean;
import com.mitera.directhires.module.my.activity.GeekEditInfoMyAct;
import com.mitera.directhires.nbase.NBaseActivity;
import com.mitera.directhires.utils.image.ImageUrlHelper;
import com.mitera.directhires.utils.ActionReporter;
import com.mitera.directhires.views.MTextView;

public class GodAvatarTryActivity extends NBaseActivity {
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
    @BindView(R.id.ivAvatar)
    SimpleDraweeView ivAvatar;
    @BindView(R.id.iv_avatar_god)
    ImageView ivAvatarGod;
    @BindView(R.id.tv_try)
    TextView tvTry;
    @BindView(R.id.tv_complete)
    TextView tvComplete;
    @BindView(R.id.tv_tip)
    TextView tvTip;
    @BindView(R.id.tv_complete_do)
    TextView tvCompleteDo;

    /**
     * Needs no extras; everything the screen shows is read from the logged-in user when it
     * resumes.
     */
    public static void start(Activity activity) {
        Intent intent = new Intent();
        intent.setClass(activity, GodAvatarTryActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected void initTitle(Bundle savedInstanceState) {
        titleTvText.setText("黄金头像");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_god_avatar_try;
    }

    @OnClick({R.id.tv_try, R.id.tv_tip, R.id.tv_complete_do})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_try:
                // Toggles the preview of the golden avatar frame
                if (tvTry.getText().toString().equals(getString(R.string.string_take_away))) {
                    EventTracker.track("F3_goldenhead_try", null, null);
                    tvTry.setText(R.string.string_take_back);
                    ivAvatarGod.setVisibility(View.VISIBLE);
                } else {
                    EventTracker.track("F3_goldenhead_try_cancle", null, null);
                    tvTry.setText(R.string.string_take_away);
                    ivAvatarGod.setVisibility(View.GONE);
                }
                break;
            case R.id.tv_tip:
                GodAvatarDiscriptionActivity.start(this);
                EventTracker.track("F3_goldenhead_illustration", null, null);
                break;
            case R.id.tv_complete_do:
                EventTracker.track("F3_goldenhead_complete", null, null);
                ActionReporter.postAction("golden_face_update");
                GeekEditInfoMyAct.launch(this);
                break;
        }
    }

    /**
     * Refreshing here rather than at creation means that returning from the profile edit screen
     * re-reads the user and updates the avatar and percentage.
     */
    @Override
    protected void onResume() {
        super.onResume();
        refreshProgressTip();
    }

    private void refreshProgressTip() {
        UserBean user = UserBean.getLoginUser(UserSession.getUid());
        ivAvatar.setImageURI(ImageUrlHelper.toUri(user.headerTiny));
        int completeVal = user.userGeek.geekPercent(user.hometown);
        // Percentage still missing to reach 80% profile completion
        int percentRaise = 80 - completeVal;
        // Example: completeVal 65 gives percentRaise 15, so 15 is formatted into
        // string_god_avator_tip and the percent suffix is appended. A completeVal of 80 or more
        // gives 0 or less and takes the else branch, which hides the edit link.
        if (percentRaise > 0) {
            String tip = getString(R.string.string_god_avator_tip, percentRaise) + "%的资料完善,";
            tvComplete.setText(tip);
            tvCompleteDo.setText(Html.fromHtml(getString(R.string.string_god_avator_tip2)));
        } else {
            tvComplete.setText("您已获得黄金头像特权，返回领取");
            tvCompleteDo.setVisibility(View.GONE);
        }

    }
}
