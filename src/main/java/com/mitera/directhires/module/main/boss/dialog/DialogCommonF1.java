/*
 * A dialog built from six values passed in at construction and laid out in onCreate from
 * dlg_common_f1. The title and content are shown as given, the button label falls back to "知道了"
 * when empty, and the picture view is hidden when no picture address is set. The button and the
 * close icon share one click handler: only the button opens the url, and either of them dismisses
 * the dialog.
 */
package com.mitera.directhires.module.main.boss.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.mitera.directhires.R;
import com.mitera.directhires.utils.ShopZpUtil;
import com.mitera.directhires.utils.image.ImageUrlHelper;

/**
 * The find tab's pop-up that the server asks for: a picture, a title, a line of text and a button
 * that opens the address it names.
 */
public class DialogCommonF1 extends Dialog implements View.OnClickListener {

    private final Activity activity;
    private final String title;
    private final String content;
    private final String button;
    private final String picUrl;
    private final String url;

    public DialogCommonF1(Activity activity, String title, String content, String button, String picUrl, String url) {
        // The activity is kept in its own field because ShopZpUtil.openUrl takes an Activity.
        super(activity, R.style.alert_dialog);
        this.activity = activity;
        this.title = title;
        this.content = content;
        this.button = button;
        this.picUrl = picUrl;
        this.url = url;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dlg_common_f1);
        ((TextView) findViewById(R.id.tv_dlg_title)).setText(title);
        ((TextView) findViewById(R.id.tv_dlg_content)).setText(content);
        TextView btn = findViewById(R.id.tv_dlg_button);
        btn.setText(TextUtils.isEmpty(button) ? "知道了" : button);
        btn.setOnClickListener(this);
        findViewById(R.id.iv_dlg_close).setOnClickListener(this);
        SimpleDraweeView pic = findViewById(R.id.iv_dlg_pic);
        // GONE, unlike an empty image, also removes the picture's space from the layout.
        if (TextUtils.isEmpty(picUrl)) {
            pic.setVisibility(View.GONE);
        } else {
            pic.setImageURI(ImageUrlHelper.toUri(picUrl));
        }
    }

    @Override
    public void onClick(View v) {
        // The close icon reaches this handler too, so the id check keeps it from opening the url;
        // an empty url makes the button only close the dialog.
        if (v.getId() == R.id.tv_dlg_button && !TextUtils.isEmpty(url)) {
            ShopZpUtil.openUrl(activity, url);
        }
        dismiss();
    }
}
