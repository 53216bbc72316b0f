package com.mitera.directhires.common.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * A list adapter over one row layout: each row is inflated once into a {@link CommonViewHolder}
 * and filled by {@link #convert(CommonViewHolder, Object)}.
 */
public abstract class CommonViewAdapter<T> extends BaseAdapter {

    protected Context context;
    protected List<T> mDatas;
    protected final int layoutId;

    public CommonViewAdapter(Context context, List<T> data, int layoutId) {
        this.context = context;
        this.mDatas = data != null ? data : new ArrayList<T>();
        this.layoutId = layoutId;
    }

    /** Fills a row with its item. */
    protected abstract void convert(CommonViewHolder holder, T item);

    @Override
    public int getCount() {
        return mDatas.size();
    }

    @Override
    public T getItem(int position) {
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CommonViewHolder holder = CommonViewHolder.get(context, convertView, parent, layoutId, position);
        convert(holder, getItem(position));
        return holder.getConvertView();
    }
}
