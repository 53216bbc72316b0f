/*
 * Lists map points of interest for ChoosePlaceActivity. Each PoiEntry row shows its PoiItem's
 * title and snippet, plus a check icon when the entry is marked. Selection is stored in the
 * entries themselves: setCheckedPosition sets isCheck on one entry and clears it on the others
 * before refreshing, while setPoiItems swaps the whole list.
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
import com.mitera.directhires.module.my.activity.ChoosePlaceActivity;
import com.mitera.directhires.module.my.entity.PoiEntry;

import java.util.List;

public class PoiChooseAdapter extends ArrayAdapter {
    private ChoosePlaceActivity activity;
    List<PoiEntry> poiItems;
    LayoutInflater inflater;
    int selectedIndex;
    public String selectedText;
    public String searchText = "";

    public PoiChooseAdapter(Activity activity, List<PoiEntry> poiItems) {
        // The list is also given to ArrayAdapter, but the overrides below read only poiItems, so
        // the list last passed to setPoiItems is what is shown.
        super(activity, R.layout.list_item_poi_choose, poiItems);
        this.poiItems = poiItems;
        inflater = (LayoutInflater) activity.getSystemService(activity.LAYOUT_INFLATER_SERVICE);
        selectedIndex = -1;
        // Any activity other than a ChoosePlaceActivity makes this cast throw ClassCastException.
        this.activity = (ChoosePlaceActivity) activity;
    }

    public void setCheckedPosition(int position) {
        // A null or empty list is left untouched and the view is not refreshed.
        if (null == poiItems) {
            return;
        }
        if (poiItems.size() == 0) {
            return;
        }
        for (int i = 0; i < poiItems.size(); i ++) {
            PoiEntry poiEntry = poiItems.get(i);
            // Every entry is rewritten, so the previous check is cleared. A position outside the
            // list, such as -1, leaves all entries unchecked.
            poiEntry.isCheck = (i==position);
        }
        notifyDataSetChanged();
    }

    public void setPoiItems(List<PoiEntry> poiItems) {
        // Only the reference is replaced, and the new entries keep whatever isCheck flags they
        // already carry.
        this.poiItems = poiItems;
        notifyDataSetChanged();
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
        PoiChooseViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.list_item_poi_choose, parent, false);
            holder = new PoiChooseViewHolder();
            holder.titleView = (TextView) convertView.findViewById(R.id.tv_title);
            holder.snippetView = (TextView) convertView.findViewById(R.id.tv_snippet);
            holder.checkIcon = (ImageView) convertView.findViewById(R.id.check_item);

            convertView.setTag(holder);
        } else {
            holder = (PoiChooseViewHolder) convertView.getTag();
        }

        PoiEntry poiEntry = poiItems.get(position);
        PoiItem poiItem = poiEntry.poiItem;
        // An entry without a PoiItem leaves the recycled row's previous texts and icon state
        // unchanged.
        if (poiItem != null) {
            holder.titleView.setText(poiItem.getTitle());
            holder.snippetView.setText(poiItem.getSnippet());
            holder.checkIcon.setVisibility(poiEntry.isCheck ? View.VISIBLE : View.GONE);
        }

        return convertView;
    }

    private class PoiChooseViewHolder {
        TextView titleView;
        TextView snippetView;
        ImageView checkIcon;
    }
}
