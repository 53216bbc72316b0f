package com.mitera.picker.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.mitera.picker.common.LineConfig;

import java.util.ArrayList;
import java.util.List;

/**
 * A wheel of text items: five rows show, the middle one is the selection, framed by two lines.
 * When a scroll comes to rest the wheel snaps to the nearest row and reports it to its
 * {@link OnWheelChangeListener}; {@link #setSelectedIndex(int)} moves it in code and reports too.
 */
public class WheelListView extends ListView implements AbsListView.OnScrollListener {

    /** Told the selected row after it changes. */
    public interface OnWheelChangeListener {
        void onItemSelected(int index, String item);
    }

    static final int VISIBLE_ROWS = 5;
    private static final int PAD = VISIBLE_ROWS / 2;
    private final List<String> items = new ArrayList<>();
    /** The wheel's rows; {@link WheelAdapter#setData(List)} swaps them keeping the selection in range. */
    public final WheelAdapter adapter = new WheelAdapter();
    private final int rowHeight;
    private final Paint linePaint = new Paint();
    private LineConfig lineConfig = new LineConfig();
    private OnWheelChangeListener listener;
    private int selectedIndex;
    private boolean canLoop;

    public WheelListView(Context context) {
        this(context, null);
    }

    public WheelListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        rowHeight = (int) (40 * getResources().getDisplayMetrics().density);
        setDivider(null);
        setVerticalScrollBarEnabled(false);
        setOverScrollMode(OVER_SCROLL_NEVER);
        setSelector(android.R.color.transparent);
        setOnScrollListener(this);
        setAdapter(adapter);
    }

    public void setLineConfig(LineConfig config) {
        if (config != null) {
            this.lineConfig = config;
        }
        invalidate();
    }

    /** Whether the rows repeat endlessly; this wheel keeps a fixed start and end either way. */
    public void setCanLoop(boolean canLoop) {
        this.canLoop = canLoop;
    }

    public void setOnWheelChangeListener(OnWheelChangeListener listener) {
        this.listener = listener;
    }

    /** Replaces the rows and selects {@code index} (kept within the rows) without reporting it. */
    public void setItems(List<String> list, int index) {
        items.clear();
        if (list != null) {
            items.addAll(list);
        }
        adapter.notifyDataSetChanged();
        selectedIndex = clamp(index);
        setSelectionFromTop(selectedIndex, 0);
    }

    public void setItems(List<String> list) {
        setItems(list, 0);
    }

    public List<String> getItems() {
        return items;
    }

    /** Moves the wheel to {@code index} and reports the selection. */
    public void setSelectedIndex(int index) {
        selectedIndex = clamp(index);
        setSelectionFromTop(selectedIndex, 0);
        report();
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    /** The selected row's text; null when the wheel is empty. */
    public String getSelectedItem() {
        return items.isEmpty() ? null : items.get(selectedIndex);
    }

    private int clamp(int index) {
        if (items.isEmpty()) {
            return 0;
        }
        return Math.max(0, Math.min(items.size() - 1, index));
    }

    private void report() {
        if (listener != null && !items.isEmpty()) {
            listener.onItemSelected(selectedIndex, items.get(selectedIndex));
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(rowHeight * VISIBLE_ROWS, MeasureSpec.EXACTLY));
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (lineConfig.isVisible()) {
            linePaint.setColor(lineConfig.getColor());
            linePaint.setStrokeWidth(Math.max(1, lineConfig.getThick()));
            float top = rowHeight * PAD;
            canvas.drawLine(0, top, getWidth(), top, linePaint);
            canvas.drawLine(0, top + rowHeight, getWidth(), top + rowHeight, linePaint);
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (scrollState != SCROLL_STATE_IDLE || getChildCount() == 0) {
            return;
        }
        View first = getChildAt(0);
        int position = getFirstVisiblePosition();
        if (first.getBottom() < rowHeight / 2) {
            position++;
        }
        int index = clamp(position);
        int previous = selectedIndex;
        selectedIndex = index;
        if (index != previous) {
            adapter.notifyDataSetChanged();
        }
        setSelectionFromTop(index, 0);
        if (index != previous) {
            report();
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }

    /** The rows, with empty rows above and below so that the first and last can sit in the middle. */
    public class WheelAdapter extends BaseAdapter {

        /** Replaces the rows; the selection stays where it was, or on the last row. */
        public void setData(List<String> list) {
            setItems(list, selectedIndex);
        }

        @Override
        public int getCount() {
            return items.isEmpty() ? 0 : items.size() + PAD * 2;
        }

        @Override
        public Object getItem(int position) {
            int i = position - PAD;
            return i >= 0 && i < items.size() ? items.get(i) : "";
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            TextView t = convertView instanceof TextView ? (TextView) convertView : new TextView(getContext());
            t.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, rowHeight));
            t.setGravity(Gravity.CENTER);
            t.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            t.setSingleLine(true);
            t.setTextColor(position - PAD == selectedIndex ? Color.parseColor("#333333") : Color.parseColor("#aaaaaa"));
            t.setText((String) getItem(position));
            return t;
        }
    }
}
