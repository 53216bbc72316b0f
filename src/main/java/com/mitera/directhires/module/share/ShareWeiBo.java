package com.mitera.directhires.module.share;

import android.app.Activity;
import android.content.Intent;

import com.mitera.directhires.module.share.activity.ShareSinaActivity;

/**
 * Shares a text, with a local picture when one is given, to Weibo through ShareSinaActivity, which
 * talks to the Weibo app and reports the result.
 */
public class ShareWeiBo {

    private final Activity activity;
    public String text;
    private String imagePath;

    public ShareWeiBo(Activity activity) {
        this.activity = activity;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public void share() {
        Intent intent = new Intent(activity, ShareSinaActivity.class);
        intent.putExtra("title", text);
        intent.putExtra("filePath", imagePath);
        activity.startActivity(intent);
    }
}
