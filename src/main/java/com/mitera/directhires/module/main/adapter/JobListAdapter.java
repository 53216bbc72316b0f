/*
 * Feeds a list view with job cards by handing creation and binding to a
 * BossHomePositionListItemUtils built from the constructor's context. A JobCardHolder is created
 * and set as the tag only when no recycled view is passed, and it is read back from the tag on
 * reuse. The item list is kept by reference and has no setter, so rows change only through that
 * same list.
 */
package com.mitera.directhires.module.main.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.mitera.directhires.module.main.entity.Job;
import com.mitera.directhires.module.main.viewholder.BossHomePositionListItemUtils;
import com.mitera.directhires.module.main.viewholder.JobCardHolder;
import com.monch.lbase.util.LList;

import java.util.List;

public class JobListAdapter extends BaseAdapter {

	private BossHomePositionListItemUtils itemUtils;
	private List<? extends Object> items; 

	public JobListAdapter(Context context, List<? extends Object> items) {
		this.items = items;
		this.itemUtils = new BossHomePositionListItemUtils(context);
	}

	@Override
	public int getCount() {
		return LList.getCount(items);
	}

	@Override
	public Object getItem(int position) {
		return LList.getElement(items, position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View contentView, ViewGroup viewGroup) {
		View convertView = contentView;
		JobCardHolder holder;
		if (contentView == null) {
			holder = new JobCardHolder();
			convertView = this.itemUtils.createView(holder);
			convertView.setTag(holder);
		}
		else {
			holder = (JobCardHolder) convertView.getTag();
		}
		
		// The cast means the list given to the constructor must hold only Job objects.
		Job job = (Job) getItem(position);
		this.itemUtils.bindView(holder, job, position, getCount());
		return convertView;
	}
}
