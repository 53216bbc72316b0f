/*
 * Turns a list of AdResponse.MenuItem2 menu entries into rows via MyItemUtils. Each row is created
 * once with a CommonItemHolder saved in its tag. Every getView call looks up the entry by position
 * and passes it to bindView with the position and total count.
 */
package com.mitera.directhires.module.main.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.mitera.directhires.module.main.viewholder.CommonItemHolder;
import com.mitera.directhires.module.main.viewholder.MyItemUtils;
import com.monch.lbase.util.LList;

import java.util.List;

import net.api.AdResponse;

public class MyItemAdapter extends BaseAdapter {
    private List<AdResponse.MenuItem2> entries;

    private MyItemUtils itemUtils;

    public MyItemAdapter(Context context, List<AdResponse.MenuItem2> entries) {
        this.entries = entries;
        this.itemUtils = new MyItemUtils(context);
    }

    public AdResponse.MenuItem2 getEntry(int position) {
        return LList.getElement(entries, position);
    }

    /**
     * Swaps the list reference only; call notifyDataSetChanged afterwards to redraw.
     */
    public void setEntries(List<AdResponse.MenuItem2> entries) {
        this.entries = entries;
    }

    @Override
    public int getCount() {
        return LList.getCount(entries);
    }

    /**
     * Delegates to getEntry, so both return the same element for a position.
     */
    @Override
    public Object getItem(int position) {
        return getEntry(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view;
        CommonItemHolder vh;
        if(convertView == null) {
            vh = new CommonItemHolder();
            view = itemUtils.createView(vh);
            view.setTag(vh);
        } else {
            view = convertView;
            vh = (CommonItemHolder)view.getTag();
        }

        AdResponse.MenuItem2 entry = getEntry(position);
        // getCount() is passed alongside the position, so the binder receives the row's place
        // relative to the list size.
        itemUtils.bindView(vh, entry, position, getCount());
        return view;
    }
}
