/*
 * Asks for confirmation before sharing. A tap on tv_confirm runs the caller's listener, if there
 * is one, and always closes the dialog.
 */
package com.mitera.directhires.module.hotjob.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.mitera.directhires.R;
import com.mitera.directhires.exception.EventTracker;

public class ShareConfirmDialog extends Dialog {
    /**
     * May be null. A tap on tv_confirm then only dismisses the dialog, and no share event is
     * tracked.
     */
    View.OnClickListener listener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.boss_my_detail_hot_share_dialog);
        // The listener is attached in onCreate, so tv_confirm must exist in
        // boss_my_detail_hot_share_dialog or findViewById returns null.
        findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ShareConfirmDialog.this.listener != null) {
                    // The event is tracked before the listener runs, so it is recorded even if the
                    // listener throws.
                    EventTracker.track("F3_b_release_hotjob_done_share", null, null);
                    ShareConfirmDialog.this.listener.onClick(v);
                }
                ShareConfirmDialog.this.dismiss();
            }
        });
    }

    @Override
    public void show() {
        super.show();
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // Full width, height fitted to the content, applied after super.show().
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
    }

    public ShareConfirmDialog(@NonNull Context context, View.OnClickListener listener) {
        super(context, R.style.DialogCustomerStyle);
        this.listener = listener;
    }
}
