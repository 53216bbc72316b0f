/*
 * Builds, in code, a bottom sheet that lays the choices out three to a row and colours the current
 * one red. Tapping a cell hands that choice and its index to the listener but does not close the
 * sheet. With editable set, a text field and an OK button follow the grid. The OK button sends a
 * new SelectBean built from the trimmed text, at position -1.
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
import android.widget.EditText;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mitera.directhires.module.common.dialog.entity.SelectBean;

import java.util.List;

/**
 * A bottom sheet of choices in a grid of three columns, the current one highlighted; with
 * {@code editable} a field below takes a name of the user's own, handed on at position -1. The
 * screen closes the sheet once it accepts the pick.
 */
public class SelectGridBottomDialog extends Dialog {

    /** Told the picked (or typed, position -1) choice. */
    public interface OnItemSelectListener {
        void onItemSelected(SelectBean bean, int position);
    }

    /**
     * Null until setOnItemSelectListener is called, so taps before that do nothing. It can be set
     * after the sheet is built, because the click handlers read the field at tap time.
     */
    private OnItemSelectListener listener;

    public SelectGridBottomDialog(Context context, List<SelectBean> items, boolean editable) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // This is 12 dp in pixels, used for the sheet, each cell and the OK button. At density 2.0
        // it is 24 px, and the cast drops any fraction.
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        root.setPadding(pad, pad, pad, pad);
        GridLayout grid = new GridLayout(context);
        grid.setColumnCount(3);
        for (int i = 0; i < items.size(); i++) {
            // Final copies let the click handler report the index and bean this cell was built
            // for, not the loop's last values.
            final int position = i;
            final SelectBean bean = items.get(i);
            TextView cell = new TextView(context);
            cell.setText(bean.getName());
            cell.setGravity(Gravity.CENTER);
            cell.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            cell.setTextColor(Color.parseColor(bean.isSelected() ? "#ff5c5b" : "#333333"));
            cell.setPadding(pad, pad, pad, pad);
            cell.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onItemSelected(bean, position);
                    }
                }
            });
            // Undefined row and column let the grid place cells in order, wrapping after three.
            // With width 0, the column weight 1 splits the width evenly, so seven items give rows
            // of 3, 3 and 1.
            GridLayout.LayoutParams lp = new GridLayout.LayoutParams(GridLayout.spec(GridLayout.UNDEFINED), GridLayout.spec(GridLayout.UNDEFINED, 1f));
            lp.width = 0;
            grid.addView(cell, lp);
        }
        root.addView(grid, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        if (editable) {
            LinearLayout row = new LinearLayout(context);
            final EditText edit = new EditText(context);
            edit.setSingleLine(true);
            edit.setHint("其他，请输入");
            row.addView(edit, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            TextView ok = new TextView(context);
            ok.setText("确定");
            ok.setTextColor(Color.parseColor("#ff5c5b"));
            ok.setPadding(pad, pad, pad, pad);
            ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The trimmed text becomes both name and code, marked selected. An empty field
                    // still goes on, with an empty name.
                    String name = edit.getText().toString().trim();
                    if (listener != null) {
                        listener.onItemSelected(new SelectBean(name, true, name), -1);
                    }
                }
            });
            row.addView(ok);
            root.addView(row);
        }
        setContentView(root);
        // The window is moved to the bottom and stretched to full width only when the dialog has
        // one.
        if (getWindow() != null) {
            getWindow().setGravity(Gravity.BOTTOM);
            getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    public void setOnItemSelectListener(OnItemSelectListener listener) {
        this.listener = listener;
    }
}
