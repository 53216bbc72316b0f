package com.mitera.directhires.module.common.picker;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mitera.picker.widget.WheelListView;
import com.mitera.directhires.module.my.entity.LevelBean;

import java.util.ArrayList;
import java.util.List;

/**
 * A bottom sheet of linked wheels with "取消" and "确定" above them: the rows of each wheel come
 * from {@link #columnData(int, int[])} given the rows picked in the wheels before it, and change
 * when those change. "确定" closes the sheet and calls {@link #onConfirm(int[])}.
 */
public abstract class WheelPickerDialog extends Dialog {

    protected final List<WheelListView> wheels = new ArrayList<>();
    private final LinearLayout wheelRow;
    private final TextView titleView;
    protected final TextView skipView;
    private int[] initial = new int[0];
    private boolean built;

    protected WheelPickerDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        TextView cancel = barText("取消", "#999999");
        titleView = barText("", "#333333");
        skipView = barText("跳过", "#999999");
        skipView.setVisibility(View.GONE);
        TextView ok = barText("确定", "#ff5c5b");
        bar.addView(cancel);
        bar.addView(titleView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(skipView);
        bar.addView(ok);
        root.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        wheelRow = new LinearLayout(context);
        root.addView(wheelRow, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setContentView(root);
        if (getWindow() != null) {
            getWindow().setGravity(Gravity.BOTTOM);
            getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                onConfirm(selected());
            }
        });
    }

    private TextView barText(String text, String color) {
        TextView t = new TextView(getContext());
        t.setText(text);
        t.setTextColor(Color.parseColor(color));
        t.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        t.setGravity(Gravity.CENTER);
        int pad = (int) (15 * getContext().getResources().getDisplayMetrics().density);
        t.setPadding(pad, pad, pad, pad);
        return t;
    }

    /** How many wheels there are (1 to 4). */
    protected abstract int columnCount();

    /** The rows of wheel {@code column} given the picked rows of the wheels before it; null or empty hides the wheel. */
    protected abstract List<String> columnData(int column, int[] selected);

    /** The rows picked, one index per wheel (0 for a hidden wheel). */
    protected abstract void onConfirm(int[] selected);

    public void setTitle(CharSequence title) {
        titleView.setText(title);
    }

    /** The rows to start on, one index per wheel. */
    protected void setInitial(int... rows) {
        initial = rows;
        if (built) {
            for (int i = 0; i < wheels.size(); i++) {
                refill(i);
            }
        }
    }

    /** The picked rows now. */
    protected int[] selected() {
        int[] s = new int[wheels.size()];
        for (int i = 0; i < s.length; i++) {
            s[i] = wheels.get(i).getSelectedIndex();
        }
        return s;
    }

    private void build() {
        for (int i = 0; i < columnCount(); i++) {
            final int column = i;
            WheelListView wheel = new WheelListView(getContext());
            wheel.setOnWheelChangeListener(new WheelListView.OnWheelChangeListener() {
                @Override
                public void onItemSelected(int index, String item) {
                    for (int next = column + 1; next < wheels.size(); next++) {
                        refill(next);
                    }
                }
            });
            wheels.add(wheel);
            wheelRow.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        built = true;
        for (int i = 0; i < wheels.size(); i++) {
            refill(i);
        }
    }

    private void refill(int column) {
        int[] s = selected();
        List<String> rows = columnData(column, s);
        WheelListView wheel = wheels.get(column);
        int start = column < initial.length ? initial[column] : 0;
        if (column < initial.length) {
            initial[column] = 0;
        }
        wheel.setItems(rows, start);
        wheel.setVisibility(rows == null || rows.isEmpty() ? View.GONE : View.VISIBLE);
    }

    /** Fills the wheels (the first time) and shows the sheet. */
    @Override
    public void show() {
        if (!built) {
            build();
        }
        super.show();
    }

    public void showPicker() {
        show();
    }

    /** The index of {@code value} in {@code rows}, or 0. */
    static int indexOf(List<String> rows, String value) {
        if (rows == null || TextUtils.isEmpty(value)) {
            return 0;
        }
        int i = rows.indexOf(value);
        return Math.max(i, 0);
    }

    /** The names of the options, for a column. */
    protected static List<String> names(List<LevelBean> beans) {
        List<String> list = new ArrayList<>();
        for (LevelBean b : beans) {
            list.add(b.name);
        }
        return list;
    }
}
