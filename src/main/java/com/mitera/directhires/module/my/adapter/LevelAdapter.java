/*
 * Shows a single-selection list of job levels. The row at selectedIndex gets orange text and the
 * selected background, and its divider is hidden. For bosses, the starting selection is read from
 * SP under "boss_select_job_index", which JobTypeAdapter writes, so the list reopens on the last
 * chosen row; other roles start at 0. setSelectedIndex moves the highlight and rebinds the rows.
 */
package com.mitera.directhires.module.my.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mitera.directhires.R;
import com.mitera.directhires.common.pub.entity.ROLE;
import com.mitera.directhires.core.UserSession;
import com.mitera.directhires.module.my.entity.LevelBean;
import com.monch.lbase.util.SP;

import java.util.List;

public class LevelAdapter extends ArrayAdapter<LevelBean> {
    private Activity activity;
    private List<LevelBean> levels;
    private LayoutInflater inflater;
    private int selectedIndex;

    public LevelAdapter(Activity activity, List<LevelBean> levels) {
        super(activity, R.layout.item_level, levels);

        this.activity = activity;
        this.levels = levels;
        inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Read only once, at construction. Later SP writes do not move the highlight until
        // setSelectedIndex is called.
        if (UserSession.getRole() == ROLE.BOSS) {
            selectedIndex = SP.get().getInt("boss_select_job_index", 0);
        }
    }

    public LevelBean getLevel(int position) {
        return levels.get(position);
    }

    public void setSelectedIndex(int selectedIndex) {
        // Negative values and values above levels.size() are ignored. An accepted value calls
        // notifyDataSetChanged so every visible row rebinds its colours.
        if (selectedIndex < 0 || selectedIndex > levels.size()) {
            return;
        }

        this.selectedIndex = selectedIndex;
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return levels.size();
    }

    @Override
    public LevelBean getItem(int position) {
        return getLevel(position);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        LevelViewHolder holder;
        if (convertView == null) {
            convertView = this.inflater.inflate(R.layout.item_level, parent, false);
            holder = new LevelViewHolder();
            holder.container = (RelativeLayout) convertView.findViewById(R.id.rl_root);
            holder.divider = convertView.findViewById(R.id.v_level_divider);
            holder.nameView = (TextView) convertView.findViewById(R.id.tv_name);
            convertView.setTag(holder);
        } else {
            holder = (LevelViewHolder) convertView.getTag();
        }

        LevelBean level = this.getLevel(position);
        if (level == null) {
            return convertView;
        }

        holder.nameView.setText(level.name);

        // Both branches set text colour, background and divider visibility, because a recycled
        // view would otherwise keep the look of the row it last showed.
        if (position == selectedIndex) {
            holder.nameView.setTextColor(activity.getResources().getColor(R.color.app_orange));
            holder.container.setBackgroundResource(R.color.level_item_selected);
            holder.divider.setVisibility(View.GONE);
        } else {
            holder.nameView.setTextColor(activity.getResources().getColor(R.color.app_def_uiline_color));
            holder.container.setBackgroundResource(R.color.level_item_normal);
            holder.divider.setVisibility(View.VISIBLE);
        }

        return convertView;
    }

    private class LevelViewHolder {
        private TextView nameView;
        private View divider;
        private RelativeLayout container;
    }
}
