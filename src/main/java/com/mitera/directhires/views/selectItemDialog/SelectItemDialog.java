/*
 * Builds the dialog's content in code: a grey title row, one dark row per item in list order, and
 * a grey cancel row, stacked on white. The window is then pinned to the bottom of the screen at
 * full width. A tap on an item dismisses the dialog and then passes that item's SelectItemInfo to
 * the listener, while the cancel row only dismisses. Every row gets the same centred 16sp style
 * and padding from row.
 */
package com.mitera.directhires.views.selectItemDialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

/** A bottom sheet listing choices under a title; a tapped choice closes it and goes to the listener. */
public class SelectItemDialog extends Dialog {

    /** Told the picked choice. */
    public interface OnSelectItemListener {
        void onItemSelected(SelectItemInfo info);
    }

    public SelectItemDialog(Context context, String title, List<SelectItemInfo> items, final OnSelectItemListener listener) {
        super(context);
        // This must come before setContentView, because Android rejects window features requested
        // after content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        root.addView(row(title, "#999999"));
        // The items list must not be null. An empty list gives only the title and cancel rows.
        for (final SelectItemInfo item : items) {
            TextView t = row(item.name, "#333333");
            t.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                    // The listener may be null; the tap still closes the dialog.
                    if (listener != null) {
                        listener.onItemSelected(item);
                    }
                }
            });
            root.addView(t);
        }
        TextView cancel = row("取消", "#999999");
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        root.addView(cancel);
        setContentView(root);
        if (getWindow() != null) {
            getWindow().setGravity(Gravity.BOTTOM);
            // Applied after setContentView so the sheet spans the full screen width and is only as
            // tall as its rows.
            getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    private TextView row(String text, String color) {
        TextView t = new TextView(getContext());
        t.setText(text);
        t.setTextColor(Color.parseColor(color));
        t.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        t.setGravity(Gravity.CENTER);
        // 14dp padding above and below each row: at density 3 this is 42 pixels.
        int pad = (int) (14 * getContext().getResources().getDisplayMetrics().density);
        t.setPadding(0, pad, 0, pad);
        return t;
    }
}
