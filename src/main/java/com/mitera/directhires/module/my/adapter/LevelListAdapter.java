/*
 * Displays job levels in rows. A row turns red with white text when its level code, parsed as an
 * integer, equals the selectedCode given at construction. The selection cannot change after
 * construction. The top divider is shown only at even positions.
 */
package com.mitera.directhires.module.my.adapter;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.mitera.directhires.R;
import com.mitera.directhires.module.my.entity.LevelBean;

import java.util.List;

public class LevelListAdapter extends BaseAdapter {
    private List<LevelBean> levels;
    private int selectedCode;

    public LevelListAdapter(List<LevelBean> levels, int selectedCode) {
        this.levels = levels;
        this.selectedCode = selectedCode;
    }

    @Override
    public int getCount() {
        return levels.size();
    }

    @Override
    public Object getItem(int position) {
        return levels.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LevelRowHolder holder;
        if (convertView == null) {
            // Inflated without a parent, so attributes on the root of the row layout are not
            // applied as layout params.
            convertView = View.inflate(parent.getContext(), R.layout.item_level_list, null);
            holder = new LevelRowHolder();
            holder.container = (ViewGroup) convertView.findViewById(R.id.rl_level_holder);
            holder.nameView = (TextView) convertView.findViewById(R.id.tv_level_list_name);
            holder.topDivider = convertView.findViewById(R.id.vFirstRowDivider);
            holder.bottomDivider = convertView.findViewById(R.id.vSecondRowDivider);

            convertView.setTag(holder);
        } else {
            holder = (LevelRowHolder) convertView.getTag();
        }

        // An empty list returns the freshly inflated or recycled row without binding any text.
        if (levels == null || levels.size() == 0) {
            return convertView;
        }
        LevelBean level = levels.get(position);
        holder.nameView.setText(level.getName());
        // Odd positions hide the top divider: positions 0 and 2 show it, position 1 hides it.
        if (position % 2 == 1) {
            holder.topDivider.setVisibility(View.GONE);
        } else {
            holder.topDivider.setVisibility(View.VISIBLE);
        }
        // Codes must be numeric strings, or parseInt throws NumberFormatException. For example,
        // code "3" matches selectedCode 3, while a null code never matches.
        if (level.getCode() != null && Integer.parseInt(level.getCode()) == selectedCode) {
            holder.container.setBackgroundColor(Color.rgb(255, 81, 81));
            holder.nameView.setTextColor(Color.WHITE);
        } else {
            holder.container.setBackgroundColor(Color.WHITE);
            holder.nameView.setTextColor(Color.rgb(15, 15, 15));
        }
        return convertView;
    }

    private class LevelRowHolder {
        public ViewGroup container;
        public TextView nameView;
        public View topDivider;
        public View bottomDivider;
    }
}
