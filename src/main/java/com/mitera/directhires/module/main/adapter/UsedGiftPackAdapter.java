/*
 * Lists FindBossGeekUsedGiftPackV2 entries from a List<Object> as geek rows made by GeekItemUtils.
 * The showCheck flag is passed to createView when a row is first built, and the row's
 * GeekItemHolder is kept in its tag for reuse. Each getView call binds the element at that
 * position.
 */
package com.mitera.directhires.module.main.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.mitera.directhires.module.main.entity.FindBossGeekUsedGiftPackV2;
import com.mitera.directhires.module.main.viewholder.GeekItemHolder;
import com.mitera.directhires.module.main.viewholder.GeekItemUtils;
import com.monch.lbase.util.LList;

import java.util.List;

public class UsedGiftPackAdapter extends BaseAdapter {
    boolean showCheck;
    private Context context;
    private List<Object> items;
    private GeekItemUtils itemUtils;

    public UsedGiftPackAdapter(Activity context, List<Object> items, boolean showCheck) {
        this.context = context;
        this.items = items;
        this.itemUtils = new GeekItemUtils(context);
        this.showCheck = showCheck;
    }

    public void clearItems() {
        // Clears the list object in place. It is the same object passed to the constructor or
        // setItems, so the caller's list empties too, and nothing redraws until
        // notifyDataSetChanged.
        items.clear();
    }

    public void setItems(List<Object> items) {
        this.items = items;
    }

    @Override
    public int getCount() {
        return LList.getCount(items);
    }

    @Override
    public Object getItem(int position) {
        return LList.getElement(items, position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view;
        GeekItemHolder vh;
        if (convertView == null) {
            vh = new GeekItemHolder();
            view = itemUtils.createView(vh, showCheck);
            view.setTag(vh);
        } else {
            view = convertView;
            vh = (GeekItemHolder) view.getTag();
        }
        // Elements must be FindBossGeekUsedGiftPackV2 or null, or this cast throws
        // ClassCastException.
        FindBossGeekUsedGiftPackV2 user = (FindBossGeekUsedGiftPackV2) getItem(position);
        itemUtils.bindView(vh, user, position);
        return view;
    }
}
