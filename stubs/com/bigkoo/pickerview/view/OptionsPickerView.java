// Stands in for com.bigkoo.pickerview.view.OptionsPickerView of Android-PickerView (no registry serves it):
// a small working picker of one to three linked levels, on the kankan wheel stand-in.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kankan.wheel.widget.WheelView;
import kankan.wheel.widget.adapters.AbstractWheelTextAdapter;

/**
 * A bottom dialog with a bar (取消, the title, 确定) over one wheel for each level given to
 * {@link #setPicker}. The second level's rows are those of the first level's current row, the third's
 * those of the current rows above it. 确定 hands the current rows to the listener and closes the dialog.
 */
public class OptionsPickerView<T> {

    private final Context context;
    private final OnOptionsSelectListener listener;
    private final String title;
    private final int titleColor;
    private final int titleBgColor;
    private final boolean outSideCancelable;
    private final boolean centered;
    private List<T> options1 = Collections.emptyList();
    private List<List<T>> options2;
    private List<List<List<T>>> options3;
    private Dialog dialog;
    private WheelView wheel1;
    private WheelView wheel2;
    private WheelView wheel3;

    public OptionsPickerView(Context context, OnOptionsSelectListener listener, String title, int titleColor,
                             int titleBgColor, boolean outSideCancelable, boolean centered) {
        this.context = context;
        this.listener = listener;
        this.title = title;
        this.titleColor = titleColor;
        this.titleBgColor = titleBgColor;
        this.outSideCancelable = outSideCancelable;
        this.centered = centered;
    }

    /** One level of rows. */
    public void setPicker(List<T> options1) {
        setPicker(options1, null, null);
    }

    /** Three linked levels: options2.get(i) belongs to row i of options1, options3.get(i).get(j) to row j of that. */
    public void setPicker(List<T> options1, List<List<T>> options2, List<List<List<T>>> options3) {
        this.options1 = options1 == null ? Collections.<T>emptyList() : options1;
        this.options2 = options2;
        this.options3 = options3;
    }

    /** Shows the picker. */
    public void show() {
        show(null);
    }

    /** Shows the picker for the given view, which the listener then gets back. */
    public void show(final View v) {
        // Each call builds the views anew, so every wheel starts at row 0 on every show. The
        // library keeps its picker views and their selection between shows, and offers
        // setSelectOptions to choose the starting rows; this stub has no way to set them.
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        LinearLayout bar = new LinearLayout(context);
        bar.setBackgroundColor(titleBgColor);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        TextView cancel = barText("取消", Gravity.START);
        TextView titleView = barText(title, Gravity.CENTER);
        TextView submit = barText("确定", Gravity.END);
        bar.addView(cancel, new LinearLayout.LayoutParams(0, dp(44), 1));
        bar.addView(titleView, new LinearLayout.LayoutParams(0, dp(44), 2));
        bar.addView(submit, new LinearLayout.LayoutParams(0, dp(44), 1));
        root.addView(bar);

        LinearLayout wheels = new LinearLayout(context);
        wheel1 = wheel(wheels);
        wheel2 = options2 != null ? wheel(wheels) : null;
        wheel3 = options3 != null ? wheel(wheels) : null;
        root.addView(wheels);

        wheel1.setViewAdapter(new ListAdapter(options1));
        if (wheel2 != null) {
            wheel1.addChangingListener((wheel, oldValue, newValue) -> refreshSecond());
            refreshSecond();
        }
        if (wheel3 != null) {
            wheel2.addChangingListener((wheel, oldValue, newValue) -> refreshThird());
        }

        cancel.setOnClickListener(view -> dismiss());
        submit.setOnClickListener(view -> {
            dismiss();
            if (listener != null) {
                listener.onOptionsSelect(wheel1.getCurrentItem(), wheel2 == null ? 0 : wheel2.getCurrentItem(),
                        wheel3 == null ? 0 : wheel3.getCurrentItem(), v);
            }
        });

        // This stub always shows the picker in a Dialog, at the bottom or centred. The library
        // uses a dialog only when isDialog is set, and otherwise adds the picker over the
        // activity's own view.
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        dialog.setCanceledOnTouchOutside(outSideCancelable);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(centered ? Gravity.CENTER : Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        dialog.show();
    }

    /** Closes the picker. */
    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }

    private void refreshSecond() {
        wheel2.setViewAdapter(new ListAdapter(at(options2, wheel1.getCurrentItem())));
        if (wheel3 != null) {
            refreshThird();
        }
    }

    private void refreshThird() {
        List<List<T>> level = at(options3, wheel1.getCurrentItem());
        wheel3.setViewAdapter(new ListAdapter(at(level, wheel2.getCurrentItem())));
    }

    private static <E> List<E> at(List<? extends List<E>> lists, int index) {
        if (lists == null || index < 0 || index >= lists.size() || lists.get(index) == null) {
            return new ArrayList<>();
        }
        return lists.get(index);
    }

    private WheelView wheel(LinearLayout parent) {
        WheelView wheel = new WheelView(context);
        wheel.setVisibleItems(5);
        parent.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return wheel;
    }

    private TextView barText(String text, int gravity) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextColor(titleColor);
        view.setTextSize(16);
        view.setGravity(gravity | Gravity.CENTER_VERTICAL);
        view.setPadding(dp(16), 0, dp(16), 0);
        return view;
    }

    private int dp(int value) {
        return (int) (value * context.getResources().getDisplayMetrics().density);
    }

    /** Rows of a list, each shown by its toString(). */
    private class ListAdapter extends AbstractWheelTextAdapter {
        private final List<?> items;

        ListAdapter(List<?> items) {
            super(OptionsPickerView.this.context, 0, 0);
            this.items = items;
        }

        @Override
        protected CharSequence getItemText(int index) {
            Object item = items.get(index);
            return item == null ? "" : item.toString();
        }

        @Override
        public int getItemsCount() {
            return items.size();
        }

        @Override
        public View getItem(int index, View convertView, android.view.ViewGroup parent) {
            View view = super.getItem(index, convertView, parent);
            if (view instanceof TextView) {
                TextView text = (TextView) view;
                text.setGravity(Gravity.CENTER);
                text.setTextSize(16);
                text.setTextColor(0xFF333333);
                text.setPadding(0, dp(10), 0, dp(10));
            }
            return view;
        }
    }
}
