/*
 * Reuses the dlg_common_f1 layout with fixed labels picked by two codes. couponType 1 titles it
 * "获得优惠券" and any other value "上传成功"; buttonType 2 labels the button "去看看" and any other value
 * "知道了". The picture is always hidden. The button and the close icon share onClick, which
 * dismisses in every case and opens the url only for the button, when buttonType is 2 and the url
 * is not empty.
 */
package com.mitera.directhires.module.main.boss.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.mitera.directhires.R;
import com.mitera.directhires.utils.ShopZpUtil;

/**
 * Shown after the boss added shop pictures: the reward the server names (a coupon when couponType
 * is 1), and a button that opens the address (buttonType 2) or only closes (buttonType 1).
 */
public class DialogShopPicDone extends Dialog implements View.OnClickListener {

    private final Activity activity;
    private final String content;
    private final int couponType;
    private final int buttonType;
    private final String url;

    public DialogShopPicDone(Activity activity, String content, int couponType, int buttonType, String url) {
        super(activity, R.style.alert_dialog);
        this.activity = activity;
        this.content = content;
        this.couponType = couponType;
        this.buttonType = buttonType;
        this.url = url;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dlg_common_f1);
        ((TextView) findViewById(R.id.tv_dlg_title)).setText(couponType == 1 ? "获得优惠券" : "上传成功");
        ((TextView) findViewById(R.id.tv_dlg_content)).setText(content);
        ((TextView) findViewById(R.id.tv_dlg_button)).setText(buttonType == 2 ? "去看看" : "知道了");
        findViewById(R.id.iv_dlg_pic).setVisibility(View.GONE);
        findViewById(R.id.tv_dlg_button).setOnClickListener(this);
        findViewById(R.id.iv_dlg_close).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // All three conditions must hold: buttonType 1 with a url set only closes the dialog,
        // which matches its "知道了" label.
        if (v.getId() == R.id.tv_dlg_button && buttonType == 2 && !TextUtils.isEmpty(url)) {
            ShopZpUtil.openUrl(activity, url);
        }
        dismiss();
    }
}
