package com.mitera.directhires.module.main.fragment.geek.parttimejob.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.mitera.directhires.R;
import com.mitera.directhires.module.main.fragment.geek.parttimejob.entity.FilerBaseEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * List adapter of the filter panels (districts, areas, pay, sort, age, gender, experience): one
 * text row per entity, the picked row drawn red with a tick.
 */
public class FilterAdapter extends BaseAdapter {

    private final List<? extends FilerBaseEntity> data;
    /** Which list this is, as the caller names it when it marks a row (1 district, 2 area ...). */
    private int listType;

    public FilterAdapter(List<? extends FilerBaseEntity> data) {
        this.data = data == null ? new ArrayList<FilerBaseEntity>() : data;
    }

    /** Marks the row whose text equals value and unmarks the others. */
    public void setSelectedValue(String value) {
        for (FilerBaseEntity entity : data) {
            entity.isSelect = value != null && value.equals(entity.getTitle());
        }
        notifyDataSetChanged();
    }

    public void setSelectedName(String value) {
        setSelectedValue(value);
    }

    public void setSelected(String value) {
        setSelectedValue(value);
    }

    public void setSelected(int listType, String value) {
        this.listType = listType;
        setSelectedValue(value);
    }

    public void setSelection(int listType, String value) {
        setSelected(listType, value);
    }

    public int getListType() {
        return listType;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_filter, parent, false);
        }
        TextView title = convertView.findViewById(R.id.tv_filter);
        ImageView tick = convertView.findViewById(R.id.iv_select);
        FilerBaseEntity entity = data.get(position);
        title.setText(entity.getTitle());
        if (entity.isSelect) {
            title.setTextColor(Color.parseColor("#ff5151"));
            tick.setVisibility(View.VISIBLE);
        } else {
            title.setTextColor(Color.parseColor("#646464"));
            tick.setVisibility(View.GONE);
        }
        return convertView;
    }
}
