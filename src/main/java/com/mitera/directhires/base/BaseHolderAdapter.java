package com.mitera.directhires.base;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * A list adapter whose rows are one layout ({@link #getLayoutId}, or one per view type) with a plain holder object made by
 * {@link #createViewHolder} and kept in the row's tag; {@link #bindItem} fills a row.
 */
public abstract class BaseHolderAdapter<T, VH> extends BaseAdapter {

    private final List<T> data = new ArrayList<>();

    /** The layout of a row. */
    protected abstract int getLayoutId();

    /** Makes the holder of a newly inflated row. */
    protected abstract VH createViewHolder(View itemView);

    /** The layout of a row of the view type; {@link #getLayoutId()} unless an adapter with several types says. */
    protected int getLayoutIdForType(int viewType) {
        return getLayoutId();
    }

    /** Makes the holder of a newly inflated row of the view type; {@link #createViewHolder} unless overridden. */
    protected VH createViewHolderForType(View itemView, int viewType) {
        return createViewHolder(itemView);
    }

    /** Fills the row that the holder holds with the item. */
    protected void bindItem(VH holder, T item) {
    }

    /** Fills the row at the position; {@link #bindItem} unless an adapter needs the position too. */
    protected void bindRow(VH holder, T item, int position) {
        bindItem(holder, item);
    }

    /** Replaces the items and redraws the list; null clears it. */
    public void setData(List<T> items) {
        data.clear();
        if (items != null) {
            data.addAll(items);
        }
        notifyDataSetChanged();
    }

    /** Adds the items at the end and redraws the list. */
    public void addData(List<T> items) {
        if (items != null) {
            data.addAll(items);
        }
        notifyDataSetChanged();
    }

    /** Removes all items and redraws the list. */
    public void clearData() {
        data.clear();
        notifyDataSetChanged();
    }

    /** The items shown; changes to the list show after {@link #notifyDataSetChanged()}. */
    public List<T> getData() {
        return data;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        return position >= 0 && position < data.size() ? data.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @SuppressWarnings("unchecked")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        VH holder;
        if (convertView == null) {
            int type = getItemViewType(position);
            convertView = LayoutInflater.from(parent.getContext()).inflate(getLayoutIdForType(type), parent, false);
            holder = createViewHolderForType(convertView, type);
            convertView.setTag(holder);
        } else {
            holder = (VH) convertView.getTag();
        }
        bindRow(holder, (T) getItem(position), position);
        return convertView;
    }
}
