/*
 * Lists feedback reasons as single-choice rows in the item_quick_dial_feedback layout. getView
 * lets the base holder adapter build or reuse the row, then reads the row's tag as a
 * ButterKnife-bound ViewHolder. bindSelectableItem then sets the reason text and a right-hand
 * check mark, drawn as selected only for the row at selectedPosition.
 */
package com.mitera.directhires.module.main.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mitera.directhires.R;
import com.mitera.directhires.base.BaseHolderAdapter;

public class QuickDialFeedBackAdapter extends BaseHolderAdapter<String, QuickDialFeedBackAdapter.ViewHolder> {
    /**
     * -1 matches no row, so nothing starts selected. Changing this field does not redraw rows by
     * itself.
     */
    public int selectedPosition = -1;

    @Override
    protected int getLayoutId() {
        return R.layout.item_quick_dial_feedback;
    }

    protected Object createItemHolder(View convertView) {
        return createViewHolder(convertView);
    }

    /**
     * Left empty; all binding is done in bindSelectableItem, which getView calls.
     */
    @Override
    protected void bindItem(ViewHolder holder, String item) {

    }

    /** Rows are drawn with their position, which tells the chosen reason. */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = super.getView(position, convertView, parent);
        bindSelectableItem((ViewHolder) view.getTag(), (String) getItem(position), position);
        return view;
    }

    protected void bindSelectableItem(ViewHolder holder, String item, int position) {
        holder.tvReason.setText(item);
        if (selectedPosition == position){
            holder.tvReason.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_check_selected, 0);
        }else {
            holder.tvReason.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_check_unselected, 0);
        }
    }

    protected ViewHolder createViewHolder(View convertView) {
        return new ViewHolder(convertView);
    }

    static class ViewHolder {
        @BindView(R.id.tv_reason)
        TextView tvReason;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
