/*
 * Shows a guide screen with dialog-style enter and exit animations, launched through start, which
 * passes whether the user has a phone number. onCreate reads that flag, binds the views and, when
 * there is no phone, hides the phone row and moves the guide image. The send button, the close
 * icon and the back key all close the screen through finish, which stores a false "send_resume_"
 * flag for the current user.
 */
package com.mitera.directhires.module.main.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mitera.directhires.R;
import com.mitera.directhires.base.BaseActivity;
import com.mitera.directhires.core.UserSession;
import com.monch.lbase.util.SP;
import com.monch.lbase.util.Scale;

public class ResumeSendGuideAct extends BaseActivity {
    private boolean hasPhone;
    @BindView(R.id.tv_phone)
    TextView mTvPhone;
    @BindView(R.id.view_phone_line)
    View mViewPhoneLine;
    @BindView(R.id.tv_send)
    TextView mTvSend;
    @BindView(R.id.iv_resume_send_guide)
    ImageView mIvResumeSendGuide;

    /**
     * Starts the screen from activity with the dialog animations; hasPhone travels in the
     * is_has_phone extra.
     */
    public static void start(Activity activity, boolean hasPhone) {
        Intent it = new Intent();
        it.setClass(activity, ResumeSendGuideAct.class);
        it.putExtra("is_has_phone", hasPhone);
        activity.startActivity(it);
        activity.overridePendingTransition(R.anim.dh_anim_dialog_show,
                R.anim.dh_anim_dialog_close);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_resume_send_guide);
        // Defaults to true, so a launch without the extra keeps the phone row visible.
        hasPhone = getIntent().getBooleanExtra("is_has_phone", true);
        // Binding must come before adjustPhoneLayout, which reads the bound views.
        ButterKnife.bind(this);
        adjustPhoneLayout();

    }

    private void adjustPhoneLayout() {
        if (!hasPhone) {
            mTvPhone.setVisibility(View.GONE);
            mViewPhoneLine.setVisibility(View.GONE);
            // The image's layout params are cast to RelativeLayout params; without a phone the
            // image gets an 80 dp left and 65 dp bottom margin, converted to pixels.
            RelativeLayout.LayoutParams layoutParams =
                    (RelativeLayout.LayoutParams) mIvResumeSendGuide.getLayoutParams();
            layoutParams.setMargins(Scale.dip2px(this, 80), 0,
                    0, Scale.dip2px(this, 65));
            mIvResumeSendGuide.setLayoutParams(layoutParams);
        }
    }


    @Override
    public void finish() {
        // Written on every finish and keyed by user id, so the flag is per user.
        SP.get()
                .putBoolean("send_resume_" + UserSession.getUid(), false);
        super.finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Handles back itself and returns true, so the default back handling does not also run and
        // the exit uses the same animation as the buttons.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            overridePendingTransition(R.anim.dh_anim_dialog_show,
                    R.anim.dh_anim_dialog_close);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @OnClick({R.id.tv_send, R.id.iv_send_resume_close})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_send:
            case R.id.iv_send_resume_close:
                finish();
                overridePendingTransition(R.anim.dh_anim_dialog_show,
                        R.anim.dh_anim_dialog_close);
                break;
            default:
                break;
        }
    }

}
