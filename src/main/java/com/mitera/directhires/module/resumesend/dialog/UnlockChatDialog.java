/*
 * Shows a fixed message that includes a job seeker's name, with a close button and a chat button
 * that hands the name back through OnChatClickListener. The name is given to the constructor,
 * formatted into coloured HTML in initViews during onCreate, and the window is sized in show.
 */
package com.mitera.directhires.module.resumesend.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.Html;
import android.text.Spanned;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.mitera.directhires.R;
import com.mitera.directhires.base.Request;
import com.mitera.directhires.config.ScreenConfig;

public class UnlockChatDialog extends Dialog
        implements View.OnClickListener {
    Activity activity;
    private ImageView closeButton;
    private TextView contentText;
    private TextView chatButton;

    private OnChatClickListener listener;
    /**
     * Used both inside the message text and as the argument to onChatClick.
     */
    private String geekName;

    private String requestClassName = Request.class.getName();
    private Request request = new Request(requestClassName);

    public interface OnChatClickListener {
        void onChatClick(String geekName);
    }

    public UnlockChatDialog(@NonNull Activity context, String name) {
        super(context, R.style.dialog_transparent);
        activity = context;
        geekName = name;
    }

    private void initViews() {
        closeButton = findViewById(R.id.ivClose);
        contentText = findViewById(R.id.tvContent);
        chatButton = findViewById(R.id.tvGoChat);

        // Font tags give the name its own colour between two fixed phrases. Html.fromHtml turns
        // the string into styled text for the TextView.
        StringBuilder strBuilder = new StringBuilder();
        strBuilder.append("<font color=#646464>您和</font><font color=#ff5c0c>")
                .append(geekName)
                .append("</font><font color=#646464>的开聊将在1分钟之内被解锁</font>");
        Spanned content = Html.fromHtml(strBuilder.toString());
        contentText.setText(content);

        closeButton.setOnClickListener(this);
        chatButton.setOnClickListener(this);
    }

    public void setOnChatClickListener(OnChatClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivClose:
                dismiss();
                break;

            // The dialog stays open after a chat tap. Of the two buttons, only close dismisses it.
            case R.id.tvGoChat:
                if (listener != null) {
                    listener.onChatClick(geekName);
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_unlock_chat);
        initViews();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && isShowing()) {
            dismiss();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void show() {
        super.show();
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        if (ScreenConfig.screenWidth > 0) {
            lp.width = ScreenConfig.screenWidth * 85 / 100;
        }
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
    }
}
