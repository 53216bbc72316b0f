/*
 * Shows a one-wheel picker over a list of strings. The starting row is the first string equal to
 * curValue, otherwise selectIndex capped at the last index. The listener is passed in directly,
 * not taken from the activity. On confirm it receives the row index and its string; on cancel it
 * receives the optional onCancel. Either button dismisses the dialog, and show() may be called
 * again to reopen it around the same view.
 */
package com.mitera.directhires.views.keyword;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.mitera.directhires.R;
import com.mitera.directhires.views.MTextView;
import com.mitera.directhires.views.ViewDialog;
import com.monch.lbase.util.LText;

import java.util.ArrayList;
import java.util.List;

import kankan.wheel.widget.WheelView;

public class StringPickerDialog implements View.OnClickListener {

    private Activity activity;

    private StringPickerListener listener;

    private ViewDialog dialog;

    private View contentView;

    private WheelView wheel;

    private List<String> items;

    /**
     * A null or empty list returns early with activity, listener and contentView left null.
     */
    public StringPickerDialog(Activity activity, ArrayList<String> items, String title, int selectIndex, String curValue, StringPickerListener listener) {

        if (items == null) {
            return;
        }

        if (items.size() == 0) {
            return;
        }

        this.activity = activity;
        // The caller's list is kept for the confirm lookup, while the adapter holds its own copy
        // taken here.
        this.items = items;
        this.listener = listener;
        int pos = findSelectedIndex(items, selectIndex, curValue);

        contentView = LayoutInflater.from(activity).inflate(R.layout.g_string_picker, null);
        MTextView titleView = contentView.findViewById(R.id.tv_title);
        titleView.setText(title);

        StringWheelAdapter adapterLeft = new StringWheelAdapter(activity, items);

        wheel = contentView.findViewById(R.id.wv_data);
        // Caps the visible rows at five, e.g. 3 strings show 3 rows and 9 show 5.
        wheel.setVisibleItems(items.size() > 5 ? 5 : items.size());
        wheel.setWheelBackground(R.drawable.bg_wheel_bg);
        wheel.setWheelForeground(R.drawable.b_wheel_val_1);
        wheel.setShadowColor(0x70FFFFFF, 0x77FFFFFF, 0x70FFFFFF);
        wheel.setDrawShadows(true);
        wheel.setViewAdapter(adapterLeft);
        wheel.setCurrentItem(pos);

        contentView.findViewById(R.id.fl_cancel).setOnClickListener(this);
        contentView.findViewById(R.id.fl_ok).setOnClickListener(this);
    }

    /**
     * A blank curValue skips the search. For example, with items [a, b, c], curValue "b" gives 1,
     * while curValue "z" with defSelect 7 gives 2, the last index.
     */
    private int findSelectedIndex(List<String> items, int defSelect, String curValue) {
        if (!TextUtils.isEmpty(curValue)) {
            for (int i = 0; i < items.size(); i++) {
                if (LText.equal(curValue, items.get(i))) {
                    return i;
                }
            }
        }

        if (defSelect > items.size() - 1) {
            defSelect = items.size() - 1;
        }
        return defSelect;
    }

    private void dismissDialog() {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }

    public void show() {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }

        dialog = new ViewDialog(activity, R.style.g_date_wheeldialog, contentView);
        dialog.setAnimStyle(R.style.b_animation_sys);
        dialog.show(true);
    }

    @Override
    public void onClick(View v) {
        if (listener != null) {
            int id = v.getId();

            if (id == R.id.fl_cancel) {
                listener.onCancel();
            } else if (id == R.id.fl_ok) {
                int pos = wheel.getCurrentItem();
                // Index and text come from the same wheel row, so they always describe one entry.
                listener.onConfirm(pos, items.get(wheel.getCurrentItem()));
            }
        }

        // Runs on either button whether or not a listener was given.
        dismissDialog();
    }


    /**
     * Rows come from a private copy of the list, so adding to the caller's list afterwards does
     * not change the wheel.
     */
    private static class StringWheelAdapter extends kankan.wheel.widget.adapters.AbstractWheelTextAdapter {
        private ArrayList<String> items;

        protected StringWheelAdapter(Context context, ArrayList<String> items) {
            super(context, R.layout.g_wheel_string, 0);
            this.items = new ArrayList<String>();

            setItemTextResource(R.id.tv_name);
            this.items.addAll(items);
        }

        @Override
        public View getItem(int index, View cachedView, ViewGroup parent) {
            return super.getItem(index, cachedView, parent);
        }

        @Override
        protected CharSequence getItemText(int i) {
            return items.get(i);
        }

        @Override
        public int getItemsCount() {
            return items.size();
        }
    }

    /** Told the picked row, or that the picker was left (optional). */
    public interface StringPickerListener {
        default void onCancel() {
        }

        /**
         * The only method a listener must implement; cancel is optional.
         */
        public void onConfirm(int position, String value);
    }

}
