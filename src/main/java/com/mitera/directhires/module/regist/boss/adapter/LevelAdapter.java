/*
 * Adapts a list of LevelBean entries into rows that show each entry's name and a check mark, and
 * highlights the row whose index equals the public selectedPosition field. getView inflates
 * item_level only when no recycled row is given, and stores the row's three child views in a
 * holder kept as the view's tag. It then sets the background and check visibility on every call.
 * Setting selectedPosition does not refresh the list by itself, so callers must trigger a redraw
 * afterwards.
 */
package com.mitera.directhires.module.regist.boss.adapter;

import android.app.Activity;
import android.app.Service;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mitera.directhires.R;
import com.mitera.directhires.module.my.entity.LevelBean;

import java.util.List;

public class LevelAdapter extends ArrayAdapter<LevelBean> {
	private LayoutInflater inflater;

	private List<LevelBean> items;

	private Activity activity;

	/**
	 * Defaults to 0, so the first row shows as selected until this is changed; any value outside
	 * 0..count-1 leaves every row unselected.
	 */
	public int selectedPosition;

	public LevelAdapter(Activity activity, List<LevelBean> items) {
		super(activity, R.layout.item_level, items);
		this.activity = activity;
		this.items = items;
		this.inflater = (LayoutInflater) activity
				.getSystemService(Service.LAYOUT_INFLATER_SERVICE);
	}

	public LevelBean getLevel(int position) {
		return items.get(position);
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public LevelBean getItem(int position) {
		return getLevel(position);
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {

		LevelItemHolder holder = null;

		// A recycled row carries the holder set below as its tag, so the child lookups run once
		// per inflated row rather than on every bind.
		if (view == null) {

			view = inflater.inflate(R.layout.item_level, parent, false);

			holder = new LevelItemHolder();

			holder.root = view.findViewById(R.id.root);
			holder.title = view.findViewById(R.id.title);
			holder.check = view.findViewById(R.id.check);

			view.setTag(holder);

		} else {

			holder = (LevelItemHolder) view.getTag();

		}

		LevelBean item = getLevel(position);

		// If the entry is null, the recycled row keeps the title and highlight of whatever row it
		// last showed.
		if (item != null) {

			holder.title.setText(item.name);

			// Both branches set the background and the check visibility, because a reused row may
			// still carry the other state.
			if (position == selectedPosition) {

				holder.root
						.setBackgroundResource(R.color.level_item_selected);
				holder.check.setVisibility(View.VISIBLE);

			} else {
				holder.root.setBackgroundColor(Color.rgb(245, 245, 245));
				holder.check.setVisibility(View.GONE);

			}

		}

		return view;
	}

	private class LevelItemHolder {

		private RelativeLayout root;
		private TextView title;
		private ImageView check;

	}

}
