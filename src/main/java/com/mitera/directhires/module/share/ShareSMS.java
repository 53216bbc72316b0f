/*
 * Keeps an activity and a message text; share() opens a messaging app on an empty smsto: address
 * with the text as its body, and shows a toast when no app can be started.
 */
package com.mitera.directhires.module.share;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.monch.lbase.widget.T;

/** Opens the messaging app with the share text filled in. */
public class ShareSMS {

    private final Activity activity;
    private String text;

    public ShareSMS(Activity activity) {
        this.activity = activity;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void share() {
        // With no number after smsto:, the user picks the recipient in the messaging app.
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:"));
        intent.putExtra("sms_body", text);
        try {
            activity.startActivity(intent);
        } catch (Exception e) {
            T.ss("无法打开短信");
        }
    }
}
