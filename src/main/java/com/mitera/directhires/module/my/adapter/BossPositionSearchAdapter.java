/*
 * Supplies position search results to an AdapterView, with each row showing an item's name and its
 * parent name. The constructor copies the given list. getView inflates a new row or reuses an old
 * one, keeping a ViewHolder in the row's tag so views are looked up only once.
 */
package com.mitera.directhires.module.my.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mitera.directhires.R;
import com.mitera.directhires.base.App;
import com.mitera.directhires.module.my.entity.JobKindResult.PositionSearchItem;

import java.util.ArrayList;
import java.util.List;

public class BossPositionSearchAdapter extends BaseAdapter {
    List<PositionSearchItem> items;

    /**
     * The items are copied into a new ArrayList, so later changes to the caller's list do not
     * appear here; a null argument makes addAll throw NullPointerException.
     */
    public BossPositionSearchAdapter(List _items) {
        this.items = new ArrayList();
        this.items.addAll(_items);
    }

    /**
     * An empty list returns a fresh, empty PositionSearchItem for any position instead of
     * throwing; when items exist, the index goes straight to List.get.
     */
    public PositionSearchItem getItemAt(int position) {
        if (this.items.size() == 0) {
            return new PositionSearchItem();
        }
        return this.items.get(position);
    }

    public int getCount() {
        return this.items.size();
    }

    public Object getItem(int i) {
        return getItemAt(i);
    }

    public long getItemId(int i) {
        return 0;
    }

    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder vh;
        // A recycled row already carries its holder in its tag, so only new rows pay for inflation
        // and view lookup.
        if (view == null) {
            view = LayoutInflater.from(App.get()).inflate(R.layout.boss_position_search_holder, null);
            vh = new ViewHolder(view);
            view.setTag(vh);
        } else {
            vh = (ViewHolder) view.getTag();
        }
        PositionSearchItem item = getItemAt(i);
        // The title is set when the item has a name and cleared otherwise.
        if (item.name != null) {
            vh.mTvTitle.setText(item.name);
        } else {
            vh.mTvTitle.setText("");
        }
        vh.mTvJobType.setText(item.parentName);
        return view;
    }

    static class ViewHolder {
        @BindView(R.id.tv_job_type)
        TextView mTvJobType;
        @BindView(R.id.tv_title)
        TextView mTvTitle;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
