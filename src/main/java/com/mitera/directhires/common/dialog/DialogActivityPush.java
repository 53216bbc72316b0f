/*
 * Builds a promotion dialog whose body is one full-width picture loaded from the given address,
 * with a "关闭" left button. Tapping the picture dismisses the dialog and opens the URL with this
 * app's own activities.
 */
package com.mitera.directhires.common.dialog;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.LinearLayout;

import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Shows a promotion's picture; tapping it closes the dialog and opens the promotion's page, the
 * close mark below just closes it.
 */
public class DialogActivityPush extends DialogFrame {

    public DialogActivityPush(final Context context, String picture, final String url, String closeImg) {
        super(context);
        SimpleDraweeView image = new SimpleDraweeView(context);
        image.setImageURI(Uri.parse(picture));
        // Width over height: a picture 300 pixels wide is drawn 400 pixels tall.
        image.setAspectRatio(0.75f);
        image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                // Limits the view intent to this app's own activities.
                intent.setPackage(context.getPackageName());
                // Without a matching in-app screen the tap just closes the dialog instead of
                // throwing when starting the activity.
                if (intent.resolveActivity(context.getPackageManager()) != null) {
                    context.startActivity(intent);
                }
            }
        });
        body.addView(image, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        put(leftButton, "关闭");
    }
}
