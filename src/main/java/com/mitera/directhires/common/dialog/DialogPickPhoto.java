package com.mitera.directhires.common.dialog;

import android.app.Activity;
import android.net.Uri;
import android.widget.LinearLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.mitera.directhires.common.CommonUtils;

/**
 * The picture-source choice for a web page that shows a sample picture: the sample above, then
 * "拍照" and "从相册选择" as in {@link PhotoChooseDialog}.
 */
public class DialogPickPhoto extends DialogFrame {

    public DialogPickPhoto(final Activity activity, String sampleUrl, float scale) {
        super(activity);
        SimpleDraweeView sample = new SimpleDraweeView(activity);
        sample.setImageURI(Uri.parse(sampleUrl));
        sample.setAspectRatio(scale > 0 ? scale : 1f);
        body.addView(sample, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        addRow("拍照", new Runnable() {
            @Override
            public void run() {
                CommonUtils.openCamera(activity);
            }
        });
        addRow("从相册选择", new Runnable() {
            @Override
            public void run() {
                CommonUtils.openAlbum(activity);
            }
        });
        put(leftButton, "取消");
    }
}
