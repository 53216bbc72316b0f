/*
 * Lists PoiItem results for SendLocationAct, one row per item with its title, snippet and a check
 * icon. The icon shows only on the row whose position equals selectedIndex. Selection is a single
 * index held in the adapter. setSelectedIndex and setPoiItems change state without refreshing, so
 * the rows update only after notifyDataSetChanged is called.
 */
package com.mitera.directhires.module.my.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.amap.api.services.core.PoiItem;
import com.mitera.directhires.R;
import com.mitera.directhires.module.my.activity.SendLocationAct;

import java.util.List;

public class PoiSelectAdapter extends ArrayAdapter {
    private SendLocationAct activity;
    List<PoiItem> poiItems;
    LayoutInflater inflater;
    /**
     * -1 means no row is checked, because no position ever equals it.
     */
    int selectedIndex;

    public PoiSelectAdapter(Activity activity, List<PoiItem> poiItems) {
        super(activity, R.layout.list_item_poi_select, poiItems);
        this.poiItems = poiItems;
        inflater = (LayoutInflater) activity.getSystemService(activity.LAYOUT_INFLATER_SERVICE);
        selectedIndex = -1;
        // The constructor accepts only a SendLocationAct; any other activity throws
        // ClassCastException here.
        this.activity = (SendLocationAct) activity;
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    public void setPoiItems(List<PoiItem> poiItems) {
        this.poiItems = poiItems;
        // A new list resets the selection, since old positions no longer point at the same items.
        selectedIndex = -1;
    }

    @Override
    public int getCount() {
        if (poiItems == null) {
            return 0;
        }
        return poiItems.size();
    }

    @Override
    public Object getItem(int position) {
        return poiItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PoiSelectViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.list_item_poi_select, parent, false);
            holder = new PoiSelectViewHolder();
            holder.titleView = (TextView) convertView.findViewById(R.id.tv_title);
            holder.snippetView = (TextView) convertView.findViewById(R.id.tv_snippet);
            holder.checkIcon = (ImageView) convertView.findViewById(R.id.em_gv_item_img);

            convertView.setTag(holder);
        } else {
            holder = (PoiSelectViewHolder) convertView.getTag();
        }

        // A null or empty list draws nothing; getCount is 0 in those cases anyway.
        if (poiItems != null && poiItems.size()>0) {
            PoiItem poiItem = poiItems.get(position);
            if (poiItem != null) {
                holder.titleView.setText(poiItems.get(position).getTitle());
                holder.snippetView.setText(poiItems.get(position).getSnippet());

                // Comparing against the position means the check follows the index, not the item,
                // if the list contents shift.
                if (selectedIndex == position) {
                    holder.checkIcon.setVisibility(View.VISIBLE);
                } else {
                    holder.checkIcon.setVisibility(View.GONE);
                }
            }
        }

        return convertView;
    }

    private class PoiSelectViewHolder {
        TextView titleView;
        TextView snippetView;
        ImageView checkIcon;
    }
}
