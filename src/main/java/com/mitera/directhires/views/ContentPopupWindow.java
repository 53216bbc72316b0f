/*
 * Builds a popup that shows the popup_content layout across the full display width and at its
 * parent's height, focusable and dismissed by touches outside it. All setup happens in the
 * constructor, so a caller only constructs it and then shows it through the inherited PopupWindow
 * methods.
 */
package com.mitera.directhires.views;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.mitera.directhires.R;

public class ContentPopupWindow extends PopupWindow {
    private View contentView;

    public ContentPopupWindow(Activity activity) {
        DisplayMetrics metric = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metric);

        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with a null parent, so the XML root's layout params are not applied; the size
        // comes from setWidth and setHeight below.
        contentView = inflater.inflate(R.layout.popup_content, null);
        int height = metric.heightPixels;
        int width = activity.getWindowManager().getDefaultDisplay().getWidth();
        // 设置PopupWindow的View
        this.setContentView(contentView);

        // 设置PopupWindow弹出窗体的宽度
        this.setWidth(width);
        // 设置PopupWindow弹出窗体的高度
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置弹出窗体可点击
        this.setFocusable(true);
        // 点击PopupWindow其他地方隐藏
        this.setOutsideTouchable(true);
        // Applies the focus and outside-touch settings to the popup if it is already showing.
        this.update();
    }

}
