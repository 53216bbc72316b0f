/*
 * Centered confirmation dialog that reports how many people were invited. onCreate sets the
 * layout, binds the views and writes the count, and show resizes the window after the base show.
 * The close button logs its click and dismisses. The submit button logs two events, opens
 * OneBtnInviteDetailAct for the stored geekId with source and sourcePage, then dismisses.
 */
package com.mitera.directhires.module.oneBtnInvite.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mitera.directhires.R;
import com.mitera.directhires.config.ScreenConfig;
import com.mitera.directhires.module.oneBtnInvite.activity.OneBtnInviteDetailAct;
import com.mitera.directhires.utils.ActionReporter;

public class OneBtnInvitePaySuccessDialog extends Dialog implements View.OnClickListener {
    @BindView(R.id.tv_content)
    TextView mTvContent;

    private Activity activity;

    private long geekId;
    private long inviteCount;
    private String source;
    private String sourcePage;

    public OneBtnInvitePaySuccessDialog(@NonNull Activity context, long geekId, long inviteCount, String source, String sourcePage) {
        super(context, R.style.CenterDialog);
        this.activity = context;
        this.geekId = geekId;
        this.inviteCount = inviteCount;
        this.source = source;
        this.sourcePage = sourcePage;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_one_btn_invite_pay_success);
        // Must follow setContentView, because Butter Knife looks the views up in the dialog's
        // content.
        ButterKnife.bind(this);

        // For inviteCount 3, the text reads "已成功一键邀约3人".
        mTvContent.setText("已成功一键邀约" + inviteCount + "人");
    }

    @OnClick
    @Override
    public void onClick(View v) {
        // Only the close and submit ids are wired by the binder. Any other id matches no case and
        // does nothing.
        switch (v.getId()) {
            case R.id.iv_helper_complete_close:
                // The popup click event carries "2" for close and "1" for submit, as in the other
                // branch.
                ActionReporter.postActionWithParam("onekey_pay_popup_click", "2");
                dismiss();
                break;
            case R.id.tv_submit:
                ActionReporter.postActionWithParam("onekey_pay_popup_click", "1");
                ActionReporter.postActionWithTwoParams("sc_my_invitehis", geekId + "", "1");
                // The detail screen is started before dismiss, using the activity kept from the
                // constructor.
                OneBtnInviteDetailAct.start(activity, geekId, 0L, source, sourcePage);
                dismiss();
                break;
        }
    }

    @Override
    public void show() {
        super.show();
        Window dealerWindow = getWindow();
        WindowManager.LayoutParams lp = dealerWindow.getAttributes();
        // The attributes are set after super.show(). For a screenWidth of 1080, the width becomes
        // 1080 * 8 / 10 = 864 pixels; multiplying first keeps integer precision. A screenWidth of
        // zero or below falls back to full width.
        if (ScreenConfig.screenWidth > 0) {
            lp.width = ScreenConfig.screenWidth * 8 / 10;
        } else {
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        }
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dealerWindow.setAttributes(lp);
    }
}
