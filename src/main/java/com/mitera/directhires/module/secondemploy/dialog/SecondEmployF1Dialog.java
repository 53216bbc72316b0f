/*
 * Shows a centered prompt dialog whose title, tip and button text come from the caller. The
 * constructor only stores those strings, the page id and the callback. onCreate then inflates the
 * layout, binds the views through the ViewBinder and copies the strings into them. Clicking the
 * close icon reports an action and dismisses. Clicking the go-second text reports an action, opens
 * the page for pageId, invokes the callback and dismisses. show resizes the window after it
 * appears.
 */
package com.mitera.directhires.module.secondemploy.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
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
import com.mitera.directhires.utils.ActionReporter;
import com.mitera.directhires.utils.ShopZpUtil;

public class SecondEmployF1Dialog extends Dialog implements View.OnClickListener {
    private Context context;
    private String title;
    private String tip;
    private String goSecondText;
    /**
     * Invoked in the go-second branch with no null check, so the constructor must receive a
     * non-null callback.
     */
    private ActionCallback callback;
    private String pageId;

    TextView tvTip;
    TextView tvTitle;
    TextView tvGoSecond;


    /**
     * The Activity is kept as the context handed to ShopZpUtil when the go-second text is clicked.
     */
    public SecondEmployF1Dialog(@NonNull Activity context, String title, String tip, String goSecondText, String pageId, ActionCallback callback) {
        super(context, R.style.CenterDialog);
        this.context = context;
        this.callback = callback;
        this.title = title;
        this.tip = tip;
        this.goSecondText = goSecondText;
        this.pageId = pageId;
    }

    @OnClick
    @Override
    public void onClick(View view) {
        // Both bound views call this method and the branch is chosen by view id; any other id does
        // nothing.
        if (view.getId() == R.id.iv_close) {
            ActionReporter.postActionWithParam("direcard_popup_close", "F1");
            dismiss();
        } else if (view.getId() == R.id.tv_mine_close) {
            ActionReporter.postActionWithParam("direcard_reccmond_cd", "F1");
            // Opens the page identified by pageId and notifies the callback. The dialog then
            // dismisses itself.
            ShopZpUtil.getInstance().handleShopZpUrl(context, pageId);
            callback.onClick();
            dismiss();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_second_employ_f1);
        ButterKnife.bind(this);
        // These views are non-null only after ButterKnife.bind, so this must follow setContentView
        // and bind.
        tvTitle.setText(title);
        tvTip.setText(tip);
        tvGoSecond.setText(goSecondText);
    }


    @Override
    public void show() {
        // The window attributes are changed after super.show, so the width computed here replaces
        // whatever size the window had when the dialog appeared.
        super.show();
        Window dialogWindow = this.getWindow();
        WindowManager.LayoutParams wlp = dialogWindow.getAttributes();
        // 76% of the screen width when it is known
        if (ScreenConfig.screenWidth > 0) {
            // Multiplying before dividing keeps integer precision; for example, a 1080-pixel width
            // gives 1080 * 76 / 100 = 820 pixels (820.8 truncated).
            wlp.width = ScreenConfig.screenWidth * 76 / 100;
        } else {
            // Falls back to full width when ScreenConfig holds no positive screen width.
            wlp.width = WindowManager.LayoutParams.MATCH_PARENT;
        }
        wlp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(wlp);
    }

    public interface ActionCallback {
        void onClick();
    }
}
