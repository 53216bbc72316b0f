/*
 * Adapts a mixed List<Object> of find results to list rows, each built and filled by
 * FindB2GeekItemUtilsV2. A new row is created with the showCheck flag, and its GeekItemHolder is
 * stored in the view's tag. Recycled rows reuse that holder, and every row is bound from the item
 * at its position.
 */
package com.mitera.directhires.module.main.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.mitera.directhires.module.main.entity.FindBossGeekV2;
import com.mitera.directhires.module.main.viewholder.FindB2GeekItemUtilsV2;
import com.mitera.directhires.module.main.viewholder.GeekItemHolder;
import com.monch.lbase.util.LList;

import java.util.List;

public class FindB2GeekAdapter extends BaseAdapter {
    /**
     * Read only when a row is first created, so a recycled row keeps the check layout it was built
     * with.
     */
    boolean showCheck;
    private Context context;
    private List<Object> items;
    private FindB2GeekItemUtilsV2 itemUtils;

    public FindB2GeekAdapter(Context context, List<Object> items, boolean showCheck) {
        this.context = context;
        this.items = items;
        this.itemUtils = new FindB2GeekItemUtilsV2(context);
        this.showCheck = showCheck;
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
        // Every element must be a FindBossGeekV2 or null; any other type throws ClassCastException
        // here.
        FindBossGeekV2 user = (FindBossGeekV2) getItem(position);
        itemUtils.bindView(vh, user, position);
        return view;
    }
}
