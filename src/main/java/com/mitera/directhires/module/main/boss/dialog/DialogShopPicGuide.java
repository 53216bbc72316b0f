/*
 * A fixed-text prompt on the shared dlg_common_f1 layout, where only the url varies. The picture
 * view is hidden, and both the button and the close icon go to onClick, which always dismisses;
 * only the button opens the url, and only when one was given.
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
 * Asks the boss to add pictures of the shop; the button opens the address the server gave.
 */
public class DialogShopPicGuide extends Dialog implements View.OnClickListener {

    private final Activity activity;
    private final String url;

    public DialogShopPicGuide(Activity activity, String url) {
        super(activity, R.style.alert_dialog);
        this.activity = activity;
        this.url = url;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dlg_common_f1);
        ((TextView) findViewById(R.id.tv_dlg_title)).setText("上传店铺照片");
        ((TextView) findViewById(R.id.tv_dlg_content)).setText("有店铺照片的职位更受求职者欢迎");
        ((TextView) findViewById(R.id.tv_dlg_button)).setText("去上传");
        // The layout has a picture slot that this prompt does not use, so it is removed with GONE.
        findViewById(R.id.iv_dlg_pic).setVisibility(View.GONE);
        findViewById(R.id.tv_dlg_button).setOnClickListener(this);
        findViewById(R.id.iv_dlg_close).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Without a url the button only closes the dialog, the same as the close icon.
        if (v.getId() == R.id.tv_dlg_button && !TextUtils.isEmpty(url)) {
            ShopZpUtil.openUrl(activity, url);
        }
        dismiss();
    }
}
