/*
 * Lists shop branches as single text rows in a ListView-style widget. Each UserBossShop row shows
 * its branchName in a highlight color when isSelected is set, and in grey otherwise. The adapter
 * keeps the caller's list object, so changes to those entities show once the list is redrawn.
 */
package com.mitera.directhires.module.main.fragment.geek.parttimejob.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.mitera.directhires.R;
import com.mitera.directhires.base.App;
import com.mitera.directhires.module.main.entity.UserBossShop;

import java.util.ArrayList;
import java.util.List;

public class BossShopAdapter extends BaseAdapter {
    /**
     * The constructor replaces this with its argument, and a null list gives a count of zero.
     */
    public List items = new ArrayList<>();
    public BossShopAdapter(List loadTimeSelectedData) {
        this.items = loadTimeSelectedData;
    }
    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused as it is, and only a null convertView inflates the text row
        // layout.
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) App.get()
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.item_text_listview, parent, false);
        }
        Object item = getItem(position);
        // Items that are not UserBossShop leave the row's text and color untouched.
        if (item instanceof UserBossShop) {
            UserBossShop boss = (UserBossShop) item;
            ((TextView)convertView.findViewById(R.id.tv_filter)).setText(boss.branchName);
            if (boss.isSelected) {
                ((TextView)convertView.findViewById(R.id.tv_filter)).setTextColor(Color.rgb(255, 92, 91));
            } else {
                ((TextView)convertView.findViewById(R.id.tv_filter)).setTextColor(Color.rgb(102, 102, 102));
            }
        }
        return convertView;
    }
}
