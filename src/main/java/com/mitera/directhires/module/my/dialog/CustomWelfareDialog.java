/*
 * Shows a dialog for entering a custom welfare item. onCreate inflates the layout and wires the
 * close and confirm views to onClick, show() sizes the window, and a trimmed entry of valid length
 * is handed to the OnWelfareConfirmListener given through setListener. The confirm view does
 * nothing until a listener is set, and focusInput only acts once onCreate has bound the input.
 */
package com.mitera.directhires.module.my.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.mitera.directhires.R;
import com.mitera.directhires.base.Request;
import com.mitera.directhires.config.ScreenConfig;
import com.monch.lbase.widget.T;

public class CustomWelfareDialog extends Dialog implements View.OnClickListener {
    /**
     * 关闭按钮
     */
    private ImageView closeButton;
    /**
     * 自定义福利输入框
     */
    private EditText welfareInput;

    /**
     * 确认button
     */
    private TextView confirmButton;

    Activity activity;

    public CustomWelfareDialog(@NonNull Activity context) {
        super(context, R.style.MyDialog);
        this.activity = context;
    }

    public interface OnWelfareConfirmListener {
        void onConfirm(String customWelfare);
    }

    public void setListener(OnWelfareConfirmListener listener) {
        this.listener = listener;
    }


    private OnWelfareConfirmListener listener;

    private String requestTag = Request.class.getName();
    private Request request = new Request(requestTag);


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_custom_welfare);
        initViews();
    }

    @Override
    public void show() {
        // super.show() runs first, and on the first call it triggers onCreate; the window
        // attributes are overwritten after that.
        super.show();
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();

        // Width is 610/666 of ScreenConfig.screenWidth, multiplied before dividing so integer
        // division does not give zero; e.g. 1080 gives 658800 / 666 = 989 px. A non-positive width
        // falls back to MATCH_PARENT.
        if (ScreenConfig.screenWidth > 0) {
            layoutParams.width = ScreenConfig.screenWidth * 610 / 666;
        } else {
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        }
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(layoutParams);
    }

    private void initViews() {
        welfareInput = (EditText) this.findViewById(R.id.et_key);
        closeButton = (ImageView) this.findViewById(R.id.iv_close);
        confirmButton = (TextView) this.findViewById(R.id.tv_add);
        closeButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_close:
                this.dismiss();
                break;
            case R.id.tv_add:
                if (listener != null) {
                    // Text is trimmed before the length check, so " a " counts as 1 character and
                    // is rejected, while "ab" passes; the dialog stays open after onConfirm.
                    String text = welfareInput.getText().toString().trim();
                    if (text.length() < 2) {
                        T.sl("自定义福利至少2个字");
                    } else {
                        listener.onConfirm(text);
                    }

                }

                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (isShowing()) {

            }

        }
        // Any key that reaches the dialog dismisses it, and returning false leaves the event
        // unconsumed.
        dismiss();
        return false;
    }

    public void focusInput() {
        // welfareInput is bound only in onCreate, so calling this before the first show() does
        // nothing.
        if (welfareInput != null) {
            welfareInput.setFocusable(true);
            welfareInput.setFocusableInTouchMode(true);
            //请求获得焦点
            welfareInput.requestFocus();
            //调用系统输入法
            InputMethodManager inputManager = (InputMethodManager) welfareInput.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.showSoftInput(welfareInput, 0);
        }
    }

}
