/*
 * A ListView adapter that shows hot city names, one text view per row, and reuses rows through a
 * cached view holder. The count and items are read straight from the list given to the
 * constructor, and every item is cast to HotCity.
 */
package com.mitera.directhires.module.my.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.mitera.directhires.R;
import com.mitera.directhires.module.my.activity.HotCitySelectAct;
import com.mitera.directhires.module.my.entity.HotCity;

import java.util.List;

public class HotCityAdapter extends ArrayAdapter<Object> {

    private LayoutInflater inflater;
    private List<Object> cities;
    private Activity activity;

    public HotCityAdapter(HotCitySelectAct activity, List<Object> list) {
        super(activity, R.layout.listitem_hotcity, list);
        this.activity = activity;
        // The same list reference is also handed to ArrayAdapter. Changes made to it by the caller
        // show up in getCount and getItem here.
        cities = list;
        inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public HotCity getHotCity(int position) {
        // This throws ClassCastException if the list holds anything other than a HotCity. It
        // throws IndexOutOfBoundsException for a position outside the list.
        return (HotCity) cities.get(position);
    }

    @Override
    public int getCount() {
        return cities.size();
    }

    @Override
    public Object getItem(int position) {
        return getHotCity(position);
    }

    private class HotCityHolder {
        private TextView nameView;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        HotCityHolder holder;
        // A row is inflated only when no recycled view is offered. The TextView lookup is cached
        // in the view's tag, so recycled rows skip findViewById.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.listitem_hotcity, parent, false);
            holder = new HotCityHolder();
            holder.nameView = (TextView) convertView.findViewById(R.id.tv_name);
            convertView.setTag(holder);
        } else {
            holder = (HotCityHolder) convertView.getTag();
        }

        HotCity hotCity = getHotCity(position);
        // For a null entry the text is not reset, so a recycled row keeps the name from its
        // earlier use.
        if (hotCity != null) {
            holder.nameView.setText(hotCity.name);
        }

        return convertView;
    }

}
