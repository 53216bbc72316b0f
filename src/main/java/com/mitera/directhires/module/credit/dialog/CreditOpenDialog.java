/*
 * Dialog that prompts the user to open the credit service. It decides no click action itself:
 * close, confirm and protocol taps are all forwarded to the ClickListener set through setListener,
 * which can tell them apart by view id. onCreate sets the layout, binds the views and underlines
 * the protocol text.
 */
package com.mitera.directhires.module.credit.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Paint;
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

/**
 * description:信用开通提示
 */

public class CreditOpenDialog extends Dialog implements View.OnClickListener {

    @BindView(R.id.tv_credit_protocol)
    TextView tvCreditProtocol;

    private ClickListener listener;

    public CreditOpenDialog(@NonNull Activity context) {
        super(context, R.style.DialogTheme);
    }

    public void setListener(ClickListener listener) {
        this.listener = listener;
    }

    @OnClick({R.id.iv_close, R.id.tv_confirm, R.id.tv_credit_protocol})
    @Override
    public void onClick(View view) {
        // With no listener set every tap is ignored, including close, so the dialog stays open.
        if (this.listener == null) return;
        this.listener.onClick(view);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_credit_open);
        ButterKnife.bind(this);
        // setFlags replaces all paint flags with only the underline flag, so anti-aliasing has to
        // be turned back on afterwards; the two calls must stay in this order.
        tvCreditProtocol.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tvCreditProtocol.getPaint().setAntiAlias(true);
    }


    @Override
    public void show() {
        super.show();
        // width follows the screen width when it is known
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        if (ScreenConfig.screenWidth > 0) {
            // The width is 90% of a known screen width, e.g. 1080 * 9 / 10 = 972 px; otherwise it
            // falls back to MATCH_PARENT.
            params.width = ScreenConfig.screenWidth * 9 / 10;
        } else {
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
        }
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
    }

    public interface ClickListener {
        void onClick(View view);
    }
}
