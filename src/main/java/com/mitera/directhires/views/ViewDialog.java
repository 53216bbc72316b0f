/*
 * Wraps a caller-supplied view in a new Dialog on every show call. The dialog has no title, spans
 * the display width and sits at the bottom edge. The theme and animation style are read at show
 * time, so setAnimStyle must be called before show to take effect. dismiss closes only the most
 * recently shown dialog.
 */
package com.mitera.directhires.views;

import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

public class ViewDialog {

    private int theme;
    private Context context;
    private View contentView;
    private Dialog dialog;
    private int animStyle;
    private boolean topGravity=false;

    public ViewDialog(Context context, int theme, View contentView) {
        this.theme = theme;
        this.context = context;
        this.contentView = contentView;
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    public void setAnimStyle(int animStyle) {
        this.animStyle = animStyle;
    }

    public void show(boolean touchoffhide) {
        // A theme of 0 means no theme was given, so the Dialog default is used.
        if (theme == 0) {
            dialog = new Dialog(context);
        } else {
            dialog = new Dialog(context, theme);
        }

        dialog.setCanceledOnTouchOutside(touchoffhide);
        dialog.setCancelable(touchoffhide);
        // requestFeature must run before setContentView, which is why it comes first.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
        // The height is read before setContentView. A non-positive value, such as the default -1
        // or WRAP_CONTENT (-2), keeps the window's own height. A positive one, for example 600,
        // sets the window height to 600 px.
        int height = -1;
        if (layoutParams != null) {
            height = layoutParams.height;
        }
        dialog.setContentView(contentView);


        Window dialogWindow = dialog.getWindow();
        // 获取屏幕尺寸
        Display d = dialogWindow.getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE;
        lp.width = d.getWidth();
        if (height > 0) {
            lp.height = height;
        }
        if (topGravity) {
            lp.gravity = Gravity.TOP;
        } else {
            lp.gravity = Gravity.BOTTOM;
        }
        if (animStyle != 0) {
            dialogWindow.setWindowAnimations(animStyle);
        }
        dialogWindow.setAttributes(lp);
        dialog.show();

    }

}
