/*
 * Shows a List<Object> of User entries as card rows built by FindC2GeekItemUtils. Each row is
 * created once with a KeywordCardHolder kept in its view tag, then rebound for each position when
 * it is recycled.
 */
package com.mitera.directhires.module.main.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.mitera.directhires.module.main.entity.User;
import com.mitera.directhires.module.main.viewholder.FindC2GeekItemUtils;
import com.mitera.directhires.module.main.viewholder.KeywordCardHolder;
import com.monch.lbase.util.LList;

import java.util.List;

public class FindC2GeekAdapter extends BaseAdapter {
    private Context context;
    private List<Object> items;
    private FindC2GeekItemUtils itemUtils;

    public FindC2GeekAdapter(Context context, List<Object> items) {
        this.context = context;
        this.items = items;
        itemUtils = new FindC2GeekItemUtils(context);
    }

    /**
     * Replaces the backing list reference without notifying the list view; callers call
     * notifyDataSetChanged to refresh.
     */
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
        KeywordCardHolder vh;
        if (convertView == null) {
            vh = new KeywordCardHolder();
            view = itemUtils.createView(vh);
            view.setTag(vh);
        } else {
            view = convertView;
            vh = (KeywordCardHolder) view.getTag();
        }
        // Elements must be User instances or null, otherwise the cast throws ClassCastException.
        User user = (User) getItem(position);
        itemUtils.bindView(vh, user, position);
        return view;
    }
}
