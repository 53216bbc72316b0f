/*
 * Shows a hint dialog whose title, body, button label and image all come from a JSON object passed
 * at construction. onCreate inflates the layout, binds the views and fills them from hintData.
 * show resizes the window after the base show has run onCreate. onClick dismisses the dialog for
 * either the close or the submit id, and submit also opens the link stored under btnProtocol,
 * using the activity kept from the constructor.
 */
package com.mitera.directhires.module.interviewman.interviewee.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.JsonObject;
import com.mitera.directhires.R;
import com.mitera.directhires.config.ScreenConfig;
import com.mitera.directhires.utils.ShopZpUtil;

public class InterviewHelperOnlineHintDialog extends Dialog {

    /**
     * The activity passed in, kept so the button link can be opened after the dialog is dismissed.
     */
    private Context context;
    /**
     * Must hold string values for title, content, btnContent, picUrl and btnProtocol. Gson's get
     * returns null for a missing key, and getAsString is called on each result without a check.
     */
    private JsonObject hintData;

    @BindView(R.id.tv_content)
    TextView mTvContent;
    @BindView(R.id.iv_icon)
    SimpleDraweeView mIvIcon;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_confirm)
    TextView mTvConfirm;

    public InterviewHelperOnlineHintDialog(@NonNull Activity context, JsonObject hintData) {
        super(context, R.style.dialog_common);
        this.context = context;
        this.hintData = hintData;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_interview_helper_online_hint);
        ButterKnife.bind(this);

        mTvTitle.setText(hintData.get("title").getAsString());
        mTvContent.setText(hintData.get("content").getAsString());
        mTvConfirm.setText(hintData.get("btnContent").getAsString());

        // The picture is loaded from a URI parsed from picUrl, and SimpleDraweeView fetches it
        // itself.
        Uri imageUri = Uri.parse(hintData.get("picUrl").getAsString());
        mIvIcon.setImageURI(imageUri);

    }

    @Override
    public void show() {
        super.show();
        Window window = this.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();

        // With a known width the dialog takes 80 percent of the screen. For example, 1080 px gives
        // 8 * 1080 / 10 = 864 px. A zero or negative screenWidth falls back to full width.
        if (ScreenConfig.screenWidth > 0) {
            lp.width = 8 * ScreenConfig.screenWidth / 10;
        } else {
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        }
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;

        window.setAttributes(lp);

    }


    @OnClick({R.id.tv_submit, R.id.iv_helper_complete_close})
    public void onClick(View v) {
        // Any other id matches no case and does nothing.
        switch (v.getId()) {
            case R.id.iv_helper_complete_close:
                dismiss();
                break;
            case R.id.tv_submit:
                dismiss();
                ShopZpUtil.openUrl(context, hintData.get("btnProtocol").getAsString());
                break;
        }
    }


}
