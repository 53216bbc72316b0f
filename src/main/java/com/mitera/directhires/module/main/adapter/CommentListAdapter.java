/*
 * Feeds a list view with evaluation rows by handing view creation and binding to a
 * BossCommentListItemUtils built from the constructor's context. getView inflates a row and a new
 * CommentViewHolder only when no recycled view is offered, and stores the holder as the view's
 * tag. On reuse it reads the holder back from the tag, so each row this adapter returns carries a
 * CommentViewHolder tag.
 */
package com.mitera.directhires.module.main.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.mitera.directhires.module.main.entity.EvaluationItem;
import com.mitera.directhires.module.main.viewholder.BossCommentListItemUtils;
import com.mitera.directhires.module.main.viewholder.CommentViewHolder;
import com.monch.lbase.util.LList;

import java.util.List;

public class CommentListAdapter extends BaseAdapter {
	
	private BossCommentListItemUtils itemUtils;
	private List<? extends Object> items;
	
	/**
	 * Replaces the backing list by reference and asks the list view to redraw at once.
	 */
	public void setItems(List<? extends Object> items) {
		this.items = items;
		notifyDataSetChanged();
	}
	
	public CommentListAdapter(Context context, List<? extends Object> items) {
		this.items = items;
		this.itemUtils = new BossCommentListItemUtils(context);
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
		CommentViewHolder holder;
		if (contentView == null) {
			holder = new CommentViewHolder();
			convertView = this.itemUtils.createView(holder);
			convertView.setTag(holder);
		}
		else {
			holder = (CommentViewHolder) convertView.getTag();
		}
		
		// The cast means the list given here must hold EvaluationItem objects, whatever its
		// declared element type.
		EvaluationItem job = (EvaluationItem) getItem(position);
		this.itemUtils.bindView(holder, job, position, getCount());
		return convertView;
	}
}
