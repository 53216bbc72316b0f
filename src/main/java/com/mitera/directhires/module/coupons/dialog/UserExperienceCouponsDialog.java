/*
 * Shows a coupon dialog whose confirm and close taps are handed to an optional callback. On each
 * show, the window is sized to 80 percent of the screen width.
 */
package com.mitera.directhires.module.coupons.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mitera.directhires.R;
import com.mitera.directhires.config.ScreenConfig;

/**
 * 用户体验优惠券弹层
 */

public class UserExperienceCouponsDialog extends Dialog implements View.OnClickListener {

    @BindView(R.id.tv_content)
    TextView mTvContent;
    @BindView(R.id.tv_confirm)
    TextView mTvConfirm;
    /**
     * Null until setListener is called, so earlier taps are ignored; neither button dismisses the
     * dialog by itself.
     */
    private OnClickCallback listener;

    /**
     * Uses the platform's default dialog theme, unlike the other two coupon dialogs here, which
     * pass Dialog_No_Border.
     */
    public UserExperienceCouponsDialog(@NonNull Context context) {
        super(context);
    }

    @OnClick({R.id.tv_confirm, R.id.iv_close})
    @Override
    public void onClick(View v) {
        if (listener == null) {
            return;
        }
        listener.onClick(v);
    }

    public void setListener(OnClickCallback listener) {
        this.listener = listener;
    }

    public interface OnClickCallback {
        void onClick(View v);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_user_experience_coupons);
        ButterKnife.bind(this);
    }

    @Override
    public void show() {
        super.show();
        // Width uses integer division, so a 1080-wide screen gives 864. If the width is unknown,
        // the dialog matches the parent.
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        if (ScreenConfig.screenWidth > 0) {
            layoutParams.width = ScreenConfig.screenWidth * 8 / 10;
        } else {
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        }
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(layoutParams);
    }

}
