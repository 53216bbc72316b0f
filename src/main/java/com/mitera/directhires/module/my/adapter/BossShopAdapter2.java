/*
 * Feeds a list view with boss shop rows. A BossShopItemUtils helper built from the activity
 * creates and fills each row, while the adapter only counts and indexes the list through LList and
 * recycles row views through a ShopHolder tag. The mode given to the constructor is passed
 * unchanged to every bind call.
 */
package com.mitera.directhires.module.my.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.mitera.directhires.module.main.entity.UserBossShop;
import com.mitera.directhires.module.main.viewholder.BossShopItemUtils;
import com.mitera.directhires.module.main.viewholder.ShopHolder;
import com.monch.lbase.util.LList;

import java.util.List;

public class BossShopAdapter2 extends BaseAdapter {
    private List<? extends Object> items;
    private BossShopItemUtils viewFactory;
    private int mode = 0;

    public BossShopAdapter2(Activity activity, List<? extends Object> items, int mode) {
        this.items = items;
        viewFactory = new BossShopItemUtils(activity);
        this.mode = mode;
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
        ShopHolder holder;
        // A new row gets its holder first so createView can fill the holder's fields. The holder
        // is stored as the view's tag so a recycled row skips creation and only rebinds.
        if (convertView == null) {
            holder = new ShopHolder();
            convertView = viewFactory.createView(holder);
            convertView.setTag(holder);
        } else {
            holder = (ShopHolder) convertView.getTag();
        }

        // Every element is cast to UserBossShop, so despite the wildcard list type any other
        // element throws ClassCastException. bind also receives the total count, e.g. position 4
        // of 5 items.
        UserBossShop userShop = (UserBossShop) getItem(position);
        viewFactory.bindView(holder, userShop, position, getCount(), mode);

        return convertView;
    }
}
