/*
 * Shows selectable part-time options in a RecyclerView, one row per PartTimeJobSetBean. The
 * adapter keeps the caller's list by reference, sizes itself from it, and hands each bean and its
 * position to ViewHolder.bind. bind writes the name, shows selection through the text view's
 * enabled state, and routes row taps to an OnItemClickListener. Changing a selection is left to
 * the listener and the caller's list; the adapter only draws what the beans say.
 */
package com.mitera.directhires.module.main.fragment.geek.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mitera.directhires.R;
import com.mitera.directhires.module.main.fragment.geek.entity.PartTimeJobSetBean;

import java.util.List;

public class PartTimeJobSetAdapter extends RecyclerView.Adapter<PartTimeJobSetAdapter.ViewHolder> {
    private List<PartTimeJobSetBean> beans;
    private Context                  context;
    private OnItemClickListener      listener;

    public PartTimeJobSetAdapter(List<PartTimeJobSetBean> beans, Context context) {
        this.context = context;
        // The list is kept by reference, so later edits to it show once the caller notifies the
        // adapter.
        this.beans = beans;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can exist before data arrives. With three
        // beans it reports 3 and binds positions 0 to 2.
        return beans == null ? 0 : beans.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(
                R.layout.item_part_time_job_set, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.bind(beans.get(position), position);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_option)
        TextView       mTvOption;
        @BindView(R.id.rl_root_view)
        RelativeLayout mRootView;


        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        private void bind(PartTimeJobSetBean bean, final int position) {
            // The listener is set again on every bind because holders are reused, so each row
            // reports the position it was last bound with. A listener set later still works, since
            // the field is read at tap time.
            mRootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onItemClick(position);
                    }
                }
            });
            // Only a non-empty name is written. Otherwise the text view is cleared.
            if (!TextUtils.isEmpty(bean.getName())) {
                mTvOption.setText(bean.getName());
            } else {
                // This is needed because holders are recycled: without it, a reused row would keep
                // the previous bean's name.
                mTvOption.setText("");
            }

            // Selection is shown only through the enabled state. A selected bean enables the text
            // view and an unselected one disables it.
            mTvOption.setEnabled(bean.isSelected());
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
