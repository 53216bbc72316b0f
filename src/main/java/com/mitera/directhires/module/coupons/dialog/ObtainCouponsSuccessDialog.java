/*
 * Dialog that shows the code of a coupon that was just obtained. The label is bound in onCreate,
 * so setCouponCode needs the dialog to have been created or shown first. Taps on the backdrop and
 * confirm views go to the SuccessClickCallback, if one is set. show sizes the window to 80% of the
 * screen width, as the code-entry dialog does.
 */
package com.mitera.directhires.module.coupons.dialog;

import com.mitera.directhires.R;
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

import com.mitera.directhires.config.ScreenConfig;

public class ObtainCouponsSuccessDialog extends Dialog implements View.OnClickListener {
    private SuccessClickCallback callback;
    @BindView(R.id.tv_coupons_code)
    TextView mTvCouponsCode;

    public interface SuccessClickCallback {
        void onClick(View view);
    }

    public ObtainCouponsSuccessDialog(@NonNull Activity activity) {
        super(activity, R.style.CenterDialog);
    }

    public void setCallback(SuccessClickCallback callback) {
        this.callback = callback;
    }

    public void setCouponCode(String couponCode) {
        // A null code leaves whatever text the label already had.
        if (couponCode != null) {
            mTvCouponsCode.setText(couponCode);
        }
    }

    @Override
    @OnClick({R.id.v_empty, R.id.tv_confirm_coupons})
    public void onClick(View view) {
        if (callback == null) {
            return;
        }
        callback.onClick(view);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_obtain_coupons_success);
        ButterKnife.bind(this);
    }

    @Override
    public void show() {
        super.show();
        Window window = getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        // For a 1080 px screen the width is 864 px; an unknown width of 0 or less falls back to
        // MATCH_PARENT.
        attributes.width = ScreenConfig.screenWidth > 0 ? (ScreenConfig.screenWidth * 8) / 10 : WindowManager.LayoutParams.MATCH_PARENT;
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(attributes);
    }
}
