/*
 * An adapter that shows the name of each LevelBean on the listitem_level_picker layout. Rows are
 * reused through a cached view holder, and the count and items come straight from the list given
 * to the constructor.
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
import com.mitera.directhires.module.my.entity.LevelBean;

import java.util.ArrayList;

public class LevelPickerAdapter extends ArrayAdapter<LevelBean> {

	private LayoutInflater inflater;
	private ArrayList<LevelBean> levels;
	private Activity activity;
	
	public LevelPickerAdapter(Activity activity, ArrayList<LevelBean> list) {
		super(activity, R.layout.listitem_level_picker, list);
		this.activity = activity;
		// The list reference is shared with ArrayAdapter. Caller changes to it show up in getCount
		// and getItem.
		levels = list;
		inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}
	
	public LevelBean getLevel(int position) {
		// This throws IndexOutOfBoundsException for a position outside the list.
		return levels.get(position);
	}

	@Override
	public int getCount() {
		return levels.size();
	}

	@Override
	public LevelBean getItem(int position) {
		return getLevel(position);
	}

	private class LevelPickerHolder {
		private TextView nameView;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		LevelPickerHolder holder;
		// A row is inflated only when no recycled view is offered. Its TextView is cached in the
		// view tag, so later binds skip findViewById.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.listitem_level_picker, parent, false);
			holder = new LevelPickerHolder();
			holder.nameView = (TextView) convertView.findViewById(R.id.tv_name);
			convertView.setTag(holder);
		} else {
			holder = (LevelPickerHolder) convertView.getTag();
		}
		
		LevelBean level = getLevel(position);
		// A null entry leaves the recycled row's earlier name in place.
		if (level != null) {
			holder.nameView.setText(level.name);
		}

		return convertView;
	}

}
