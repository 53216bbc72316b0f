/*
 * Builds a two-button prompt entirely in its constructor: cancel only closes it, while the other
 * button closes it and opens the system's details page for this app, where the user can grant
 * location permission.
 */
package com.mitera.directhires.module.bossAuth.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import com.mitera.directhires.R;

/**
 * Says that certification needs the device's location, which could not be had, and offers the
 * app's settings to allow it.
 */
public class DialogLocationWarning extends Dialog {

    public DialogLocationWarning(final Activity activity) {
        super(activity, R.style.TransparentDialog);
        // The layout is set here rather than in onCreate, so the findViewById calls below already
        // find the prompt's views.
        setContentView(R.layout.dialog_prompt);
        ((TextView) findViewById(R.id.prompt_title)).setText("无法获取您的位置");
        ((TextView) findViewById(R.id.prompt_message)).setText("店铺认证需要获取您当前的位置，请在系统设置中开启定位权限后重试");
        TextView cancel = findViewById(R.id.prompt_cancel);
        cancel.setText("取消");
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        TextView settings = findViewById(R.id.prompt_confirm);
        settings.setText("去设置");
        settings.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                // The "package:" URI names which app's details page the settings screen opens; the
                // activity's own package makes it this app's page.
                intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
                activity.startActivity(intent);
            }
        });
    }
}
