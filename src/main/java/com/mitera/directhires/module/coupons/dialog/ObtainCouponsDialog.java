/*
 * Dialog in which the user types a coupon code. Views are bound in onCreate, which Dialog runs on
 * first show or create, so getCouponCode and the setters need that to have happened. show sizes
 * the window and, 100 ms later, clears the field and raises the keyboard. Taps on the backdrop
 * view and on confirm go to the ClickCallback, which can read the code and use setNoCouponsText
 * and setNoCouponsVisible to report a failure. Typing any character hides that message again.
 */
package com.mitera.directhires.module.coupons.dialog;

import com.mitera.directhires.R;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mitera.directhires.config.ScreenConfig;

public class ObtainCouponsDialog extends Dialog implements View.OnClickListener {
    private ClickCallback callback;
    @BindView(R.id.et_coupons_code)
    EditText mEtCouponsCode;
    @BindView(R.id.tv_no_coupons)
    TextView mTvNoCoupons;

    public interface ClickCallback {
        void onClick(View view);
    }

    public ObtainCouponsDialog(@NonNull Activity activity) {
        super(activity, R.style.CenterDialog);
    }

    public String getCouponCode() {
        return mEtCouponsCode.getText().toString();
    }

    public void setCallback(ClickCallback callback) {
        this.callback = callback;
    }

    public void setNoCouponsText(String text) {
        mTvNoCoupons.setText(text);
    }

    public void setNoCouponsVisible(boolean flag) {
        if (flag) {
            mTvNoCoupons.setVisibility(View.VISIBLE);
        } else {
            mTvNoCoupons.setVisibility(View.GONE);
        }
    }

    public void showKeyboard() {
        // The keyboard is requested only if the field actually took focus.
        if (mEtCouponsCode.requestFocus()) {
            ((InputMethodManager) mEtCouponsCode.getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(mEtCouponsCode, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    @Override
    @OnClick({R.id.v_empty, R.id.tv_confirm_coupons})
    public void onClick(View view) {
        // Without a callback, taps on the backdrop and confirm views do nothing.
        if (callback == null) {
            return;
        }
        callback.onClick(view);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_obtain_coupons);
        ButterKnife.bind(this);
        mEtCouponsCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only non-empty text hides the message; emptying the field does not show it
                // again.
                if (s.length() > 0) {
                    mTvNoCoupons.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public void show() {
        super.show();
        Window window = getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        // 80% of the screen width, e.g. 1080 px gives 864. If the width is unknown (0 or less),
        // MATCH_PARENT is used. The height wraps the content.
        attributes.width = ScreenConfig.screenWidth > 0 ? (ScreenConfig.screenWidth * 8) / 10 : WindowManager.LayoutParams.MATCH_PARENT;
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(attributes);
        // Deferred so the field is cleared and focused after show has returned and the window has
        // been sized; any code left from an earlier showing is wiped each time.
        mEtCouponsCode.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Clearing fires afterTextChanged with length 0, which leaves the message's
                // visibility unchanged.
                mEtCouponsCode.setText("");
                showKeyboard();
            }
        }, 100);
    }
}
