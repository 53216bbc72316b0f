package com.mitera.directhires.common.dialog;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.mitera.directhires.common.CommonUtils;

/**
 * Asks where a picture comes from: "拍照" opens the camera, "从相册选择" the album. The activity
 * gets the result in onActivityResult under {@link CommonUtils#REQUEST_CAMERA} or
 * {@link CommonUtils#REQUEST_ALBUM}.
 */
public class PhotoChooseDialog extends DialogFrame {

    public PhotoChooseDialog(final Activity activity) {
        super(activity);
        TextView camera = item("拍照");
        TextView album = item("从相册选择");
        camera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                CommonUtils.openCamera(activity);
            }
        });
        album.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                CommonUtils.openAlbum(activity);
            }
        });
        put(leftButton, "取消");
    }

    private TextView item(String text) {
        TextView t = text(getContext(), 16, "#333333");
        t.setText(text);
        t.setPadding(0, dp(14), 0, dp(14));
        body.addView(t, matchWrap());
        return t;
    }
}
