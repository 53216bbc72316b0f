/*
 * Shows a hot-job notice whose text arrives as HTML and offers three choices. Each choice closes
 * the dialog and records a tracking event. Continuing opens BossPubPostsAct, while the two decline
 * choices report popup id 40001 to PopupDispatcher, each with a different first argument. Views
 * and clicks are wired by ButterKnife in onCreate, and show makes the window full width once it is
 * visible.
 */
package com.mitera.directhires.module.hotjob.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.Html;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mitera.directhires.R;
import com.mitera.directhires.common.launcher.ActivityLauncher;
import com.mitera.directhires.exception.EventTracker;
import com.mitera.directhires.module.my.activity.BossPubPostsAct;
import com.mitera.directhires.utils.ActionReporter;
import com.mitera.directhires.utils.PopupDispatcher;

public class HotJobWarningDialog extends Dialog {
    /**
     * Raw HTML from the constructor, rendered into mTvContent in onCreate.
     */
    String content;
    @BindView(R.id.iv_success)
    ImageView mIvSuccess;
    @BindView(R.id.tv_submit)
    TextView mTvConfirm;
    @BindView(R.id.tv_content)
    TextView mTvContent;
    @BindView(R.id.tv_never)
    TextView mTvNever;
    @BindView(R.id.tv_next_confirm)
    TextView mTvNextConfirm;

    @OnClick({R.id.tv_submit, R.id.tv_next_confirm, R.id.tv_never})
    public void onClick(View view) {
        dismiss();
        switch (view.getId()) {
            case R.id.tv_confirm:
                ActionReporter.postActionWithParam("position_msg_CD", "F1_hot_popup");
                EventTracker.track("F1_b_hotjob_notice_continue", null, null);
                Intent intent = new Intent(getContext(), BossPubPostsAct.class);
                // FLAG_ACTIVITY_NEW_TASK lets the activity start from the dialog's context even
                // when that context is not an Activity.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                ActivityLauncher.launch(getContext(), intent, false, 1);
                return;
            case R.id.tv_next_confirm:
                EventTracker.track("F1_b_hotjob_notice_next", null, null);
                PopupDispatcher.reportPopupShown(1, 40001);
                return;
            case R.id.tv_never:
                EventTracker.track("F1_b_hotjob_notice_never", null, null);
                PopupDispatcher.reportPopupShown(3, 40001);
                return;
            default:
                return;
        }
    }

    public HotJobWarningDialog(@NonNull Context context, String msg) {
        super(context, R.style.DialogCustomerStyle);
        this.content = msg;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.boss_my_detail_hot_hint_dialog);
        // Binding must come after setContentView, because every view it looks up is required and
        // must already be in the inflated layout.
        ButterKnife.bind(this);
        // The content is parsed as HTML, so markup in msg is rendered as styled text.
        this.mTvContent.setText(Html.fromHtml(this.content));
    }

    @Override
    public void show() {
        super.show();
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // Full screen width, height fitted to the content. These are applied after super.show().
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
    }
}
