package com.monch.lbase.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * A list adapter over a list of items: a subclass makes each row in
 * {@link #getView(int, View, Object, LayoutInflater)}.
 */
public abstract class LBaseAdapter extends BaseAdapter {

    private final LayoutInflater inflater;
    private List<?> items;

    public LBaseAdapter(Context context, List<?> items) {
        this.inflater = LayoutInflater.from(context);
        this.items = items;
    }

    /** The inflater of the adapter's context. */
    protected LayoutInflater getInflater() {
        return inflater;
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int position) {
        return items == null || position < 0 || position >= items.size() ? null : items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return getView(position, convertView, getItem(position), inflater);
    }

    /** Makes the row of the item at the position. */
    public abstract View getView(int position, View convertView, Object data, LayoutInflater inflater);
}
