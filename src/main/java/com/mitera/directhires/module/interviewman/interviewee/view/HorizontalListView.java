/*
 * Shows every view of a ListAdapter side by side in a scrolling row. The scroll view's single
 * child is a horizontal LinearLayout; fillRow empties it and asks the adapter for a new view for
 * each position, passing null as the view to reuse, so no cell is recycled. setAdapter moves the
 * data observer from the old adapter to the new one, and any change or invalidation rebuilds the
 * whole row. A tap on a cell calls the item click listener with null as the parent.
 */
package com.mitera.directhires.module.interviewman.interviewee.view;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;

/**
 * A row of an adapter's views that scrolls sideways; a tap on a cell goes to the item click
 * listener with the cell's position. The row is made again when the adapter's data change.
 */
public class HorizontalListView extends HorizontalScrollView {

    /**
     * The one child a HorizontalScrollView may hold; all cells live in it.
     */
    private final LinearLayout row;
    private ListAdapter adapter;
    private AdapterView.OnItemClickListener onItemClickListener;
    /**
     * Both change and invalidation rebuild the row the same way.
     */
    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            fillRow();
        }

        @Override
        public void onInvalidated() {
            fillRow();
        }
    };

    public HorizontalListView(Context context) {
        this(context, null);
    }

    public HorizontalListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        // WRAP_CONTENT width lets the row grow wider than the view so it can scroll; the height
        // fills the view.
        addView(row, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    public void setAdapter(ListAdapter adapter) {
        // The observer leaves the old adapter first, so that adapter's later changes no longer
        // rebuild this row.
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(observer);
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(observer);
        }
        // Runs for null too, which just empties the row.
        fillRow();
    }

    public ListAdapter getAdapter() {
        return adapter;
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    private void fillRow() {
        row.removeAllViews();
        if (adapter == null) {
            return;
        }
        for (int i = 0; i < adapter.getCount(); i++) {
            // A final copy of i is needed for the click listener to capture.
            final int position = i;
            final View cell = adapter.getView(i, null, row);
            cell.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is read at tap time, so one set after setAdapter still gets
                    // taps on existing cells.
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(null, cell, position, adapter.getItemId(position));
                    }
                }
            });
            row.addView(cell);
        }
    }
}
