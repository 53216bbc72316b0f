/*
 * Lists the part-time position options from an intention detail response and highlights the
 * selected ones. The positions list is public and is read again on every getView. A caller can
 * change an entry's selected flag and then call notifyDataSetChanged, and the rows redraw with the
 * new highlight.
 */
package com.mitera.directhires.module.my.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.mitera.directhires.R;

import java.util.List;

import net.api.GeekIntentionDetailResponse;

public class PartTimeIntentAdapter extends ArrayAdapter<GeekIntentionDetailResponse.PartimeIntentInfoBean.UserPositionBean> {

	private LayoutInflater inflater;
	public List<GeekIntentionDetailResponse.PartimeIntentInfoBean.UserPositionBean> positions;

	public PartTimeIntentAdapter(Activity activity, List<GeekIntentionDetailResponse.PartimeIntentInfoBean.UserPositionBean> list) {
		// The layout id passed to ArrayAdapter is not the one rows are built from. getView
		// inflates listitem_partime_position itself.
		super(activity, R.layout.listitem_choice_position, list);
		positions = list;
		inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}
	
	public GeekIntentionDetailResponse.PartimeIntentInfoBean.UserPositionBean getUserPosition(int position) {
		// This throws IndexOutOfBoundsException for a position outside the list.
		return positions.get(position);
	}

	@Override
	public int getCount() {
		return positions.size();
	}

	@Override
	public GeekIntentionDetailResponse.PartimeIntentInfoBean.UserPositionBean getItem(int position) {
		return getUserPosition(position);
	}

	private class PositionHolder {
		private TextView nameView;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		PositionHolder holder;
		// A row is inflated only when no recycled view is offered. Its TextView is cached in the
		// view tag, so later binds skip findViewById.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.listitem_partime_position, parent, false);
			holder = new PositionHolder();
			holder.nameView = (TextView) convertView.findViewById(R.id.tv_name);
			convertView.setTag(holder);
		} else {
			holder = (PositionHolder) convertView.getTag();
		}
		
		GeekIntentionDetailResponse.PartimeIntentInfoBean.UserPositionBean position_tmp = getUserPosition(position);
		if (position_tmp != null) {
			holder.nameView.setText(position_tmp.name);
			// The background and the text color are both set on every bind, so a recycled row
			// never keeps the colors from its earlier use. A row is highlighted only when selected
			// is 1 and the name is not "其他". For example, a selected entry named "Cashier" gets
			// #FF8700 with white text, while a selected "其他" looks like an unselected row: white
			// with #666666 text.
			holder.nameView.setBackgroundColor(Color.parseColor(position_tmp.selected == 1 && !position_tmp.name.equals("其他") ?  "#FF8700" : "#ffffff"));
			holder.nameView.setTextColor(Color.parseColor(position_tmp.selected == 1 && !position_tmp.name.equals("其他") ?  "#ffffff" : "#666666"));

		}

		return convertView;
	}

}
