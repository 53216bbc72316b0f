/*
 * Feeds a list of UserBossShop entries into a list widget, leaving row inflation and binding to
 * BossShopAddressItemUtils. The adapter itself holds only the list and a display mode. Each row's
 * holder is created once when its view is first inflated, stored as that view's tag and reused
 * when the view is recycled. bindView receives the position, the total count and the mode.
 */
package com.mitera.directhires.module.my.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.mitera.directhires.module.main.entity.UserBossShop;
import com.mitera.directhires.module.main.viewholder.BossShopAddressItemUtils;
import com.mitera.directhires.module.main.viewholder.ShopExtendedHolder;
import com.monch.lbase.util.LList;

import java.util.List;

public class BossShopAdapter extends BaseAdapter {
    private List<? extends Object> items;
    private BossShopAddressItemUtils itemUtils;

    /**
     * Passed unchanged to every bindView call; the constructor always overwrites this default of
     * 0.
     */
    private int displayMode = 0;

    public BossShopAdapter(Context context, List<? extends Object> items, int displayMode) {
        this.items = items;
        itemUtils = new BossShopAddressItemUtils(context);
        this.displayMode = displayMode;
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
        ShopExtendedHolder holder = null;
        View view;
        if (convertView == null) {
            holder = new ShopExtendedHolder();
            view = itemUtils.createView(holder);
            view.setTag(holder);
        } else {
            view = convertView;
            // A recycled view carries the holder tagged on it when it was first inflated, so the
            // tag is cast back instead of looking up child views again.
            holder = (ShopExtendedHolder) convertView.getTag();
        }

        // The list is typed as Object, but every element must be a UserBossShop, or this cast
        // throws ClassCastException.
        UserBossShop shop = (UserBossShop) getItem(position);
        itemUtils.bindView(holder, shop, position, getCount(), displayMode);

        return view;
    }
}
