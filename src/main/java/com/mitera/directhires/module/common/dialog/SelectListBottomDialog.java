/*
 * Builds a bottom sheet in code: an optional grey title, then one centred row per choice inside a
 * scroll view, with the current choice in red. A tap first closes the sheet, then gives the
 * listener that choice and its index. The root, items, listener and text helper are protected so
 * subclasses can build on them.
 */
package com.mitera.directhires.module.common.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.mitera.directhires.module.common.dialog.entity.SelectBean;

import java.util.List;

/**
 * A bottom sheet listing choices one per row, the current one highlighted; a tapped choice closes
 * the sheet and goes to the listener.
 */
public class SelectListBottomDialog extends Dialog {

    /** Told the picked choice and its row. */
    public interface OnItemSelectListener {
        void onItemSelect(SelectBean bean, int position);
    }

    protected final LinearLayout root;
    protected final List<SelectBean> items;
    /**
     * Null until set; a tap then only closes the sheet.
     */
    protected OnItemSelectListener listener;

    /** @param showTitle whether a "请选择" line heads the list */
    public SelectListBottomDialog(Context context, List<SelectBean> items, boolean showTitle) {
        super(context);
        this.items = items;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        if (showTitle) {
            root.addView(text("请选择", "#999999"));
        }
        LinearLayout rows = new LinearLayout(context);
        rows.setOrientation(LinearLayout.VERTICAL);
        for (int i = 0; i < items.size(); i++) {
            final int position = i;
            final SelectBean bean = items.get(i);
            TextView row = text(bean.getName(), bean.isSelected() ? "#ff5c5b" : "#333333");
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Closing comes first, so the sheet is already dismissed whatever the listener
                    // then does.
                    dismiss();
                    if (listener != null) {
                        listener.onItemSelect(bean, position);
                    }
                }
            });
            rows.addView(row);
        }
        // The rows sit in a ScrollView so a long list scrolls rather than growing past the screen,
        // since the window wraps its content.
        ScrollView scroll = new ScrollView(context);
        scroll.addView(rows);
        root.addView(scroll, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setContentView(root);
        if (getWindow() != null) {
            getWindow().setGravity(Gravity.BOTTOM);
            getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    public void setOnItemSelectListener(OnItemSelectListener listener) {
        this.listener = listener;
    }

    /**
     * Makes a 16 sp centred label with 14 dp padding on every side in the given hex colour.
     * Color.parseColor throws IllegalArgumentException on a colour string it cannot parse.
     */
    protected TextView text(String s, String color) {
        TextView t = new TextView(getContext());
        t.setText(s);
        t.setTextColor(Color.parseColor(color));
        t.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        t.setGravity(Gravity.CENTER);
        int pad = (int) (14 * getContext().getResources().getDisplayMetrics().density);
        t.setPadding(pad, pad, pad, pad);
        return t;
    }
}
