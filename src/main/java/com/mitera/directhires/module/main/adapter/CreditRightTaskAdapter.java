/*
 * Feeds a list of CreditTaskBean entries into list rows built by CreditRightTaskItemUtils. getView
 * creates a row and its ServiceItemHolder once and keeps the holder in the view's tag. On
 * recycling it reads the holder back, then hands the entry, its position and the total count to
 * the item utils for binding.
 */
package com.mitera.directhires.module.main.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.mitera.directhires.module.main.viewholder.CreditRightTaskItemUtils;
import com.mitera.directhires.module.main.viewholder.ServiceItemHolder;
import com.monch.lbase.util.LList;
import net.api.credit.CreditTaskBean;

import java.util.List;

public class CreditRightTaskAdapter extends BaseAdapter {
    private List<CreditTaskBean> entries;

    private CreditRightTaskItemUtils itemUtils;

    public CreditRightTaskAdapter(Context context, List<CreditTaskBean> entries) {
        this.entries = entries;
        this.itemUtils = new CreditRightTaskItemUtils(context);
    }

    public CreditTaskBean getEntry(int position) {
        return LList.getElement(entries, position);
    }

    /**
     * Only swaps the reference; nothing is redrawn until the caller invokes notifyDataSetChanged.
     */
    public void setEntries(List<CreditTaskBean> entries) {
        this.entries = entries;
    }

    @Override
    public int getCount() {
        return LList.getCount(entries);
    }

    @Override
    public Object getItem(int position) {
        return getEntry(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so ids do not follow an entry when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view;
        ServiceItemHolder vh;
        if(convertView == null) {
            vh = new ServiceItemHolder();
            view = itemUtils.createView(vh);
            view.setTag(vh);
        } else {
            view = convertView;
            vh = (ServiceItemHolder)view.getTag();
        }

        CreditTaskBean entry = getEntry(position);
        itemUtils.bindView(vh, entry, position, getCount());
        return view;
    }
}
