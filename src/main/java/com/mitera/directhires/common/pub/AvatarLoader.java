package com.mitera.directhires.common.pub;

import android.net.Uri;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.facebook.drawee.view.SimpleDraweeView;
import com.mitera.directhires.R;

/**
 * Shows a user's avatar: the picture at the address, or the built-in default avatar when there is
 * none. Also tells whether a touch fell outside the focused text field (to hide the keyboard).
 */
public class AvatarLoader {

    /** The built-in avatars, by the index the server gives (0 is the default). */
    private static final int[] DEFAULT_AVATARS = {R.drawable.ic_avatar_default};

    /** Loads the avatar at {@code url}, or the built-in avatar {@code index} when the address is empty. */
    public static void load(SimpleDraweeView view, int index, String url) {
        if (view == null) {
            return;
        }
        if (TextUtils.isEmpty(url)) {
            int res = DEFAULT_AVATARS[index >= 0 && index < DEFAULT_AVATARS.length ? index : 0];
            view.setImageResource(res);
        } else {
            view.setImageURI(Uri.parse(url));
        }
    }

    public static void setAvatar(SimpleDraweeView view, int index, String url) {
        load(view, index, url);
    }

    /** True when {@code v} is a text field and the touch lies outside it. */
    public static boolean isTouchOutside(View v, MotionEvent ev) {
        if (!(v instanceof EditText)) {
            return false;
        }
        int[] loc = new int[2];
        v.getLocationInWindow(loc);
        float x = ev.getX();
        float y = ev.getY();
        return x < loc[0] || x > loc[0] + v.getWidth() || y < loc[1] || y > loc[1] + v.getHeight();
    }

    public static boolean isTouchOutsideView(View v, MotionEvent ev) {
        return isTouchOutside(v, ev);
    }
}
