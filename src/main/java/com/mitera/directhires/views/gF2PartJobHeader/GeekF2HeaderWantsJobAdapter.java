/*
 * Binds a list of WantsJob names as tab rows, each with an underline indicator, and highlights the
 * row at selectedPosition. setData copies the list and setSelectedPosition moves the highlight,
 * and both rebind every row. useRedStyle picks which of two palettes each row uses. A tap passes
 * the row's current layout position to the item click listener.
 */
package com.mitera.directhires.views.gF2PartJobHeader;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mitera.directhires.R;
import com.mitera.directhires.module.main.fragment.geek.parttimejob.entity.WantsJob;

import java.util.ArrayList;
import java.util.List;

public class GeekF2HeaderWantsJobAdapter extends RecyclerView.Adapter<GeekF2HeaderWantsJobAdapter.ViewHolder> {
    private Context context;

    public ArrayList<WantsJob> wantsJobs = new ArrayList<>();
    /**
     * Starts at 0, so the first row is highlighted before any tap or setSelect.
     */
    public int selectedPosition = 0;
    private OnItemClickListener itemClickListener;

    public boolean useRedStyle;

    public GeekF2HeaderWantsJobAdapter(Context context) {
        this.context = context;
    }

    public ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; the parent still
        // supplies the layout params.
        View view = LayoutInflater.from(context).inflate(R.layout.find_wants_job_item, parent, false);
        ViewHolder holder = new ViewHolder(view);
        holder.nameView = view.findViewById(R.id.tv_name);
        holder.indicatorView = view.findViewById(R.id.v_indicator);
        return holder;
    }

    /**
     * No range check here; the value is checked against the list size only when rows are bound.
     */
    public void setSelectedPosition(int position) {
        this.selectedPosition = position;
        notifyDataSetChanged();
    }
    public void bindItemView(final ViewHolder holder, int position) {
        // Rows are filled only when the list is non-empty and the selection lies inside it. For
        // example, with 3 items and selectedPosition 3, no row gets text or a click listener.
        if (wantsJobs != null && wantsJobs.size() != 0 && selectedPosition < (wantsJobs.size())) {
            holder.nameView.setText(wantsJobs.get(position).name);

            if (selectedPosition == position) {
                // In red style the selected row has red, bold text and a red indicator. Otherwise
                // its text and indicator are white with normal weight.
                if (useRedStyle) {
                    holder.nameView.setTextColor(Color.parseColor("#FF5C5B"));
                    holder.indicatorView.setBackgroundColor(Color.parseColor("#FF5C5B"));
                    holder.nameView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                } else {
                    holder.indicatorView.setBackgroundColor(Color.parseColor("#ffffff"));
                    holder.nameView.setTextColor(Color.rgb(255, 255, 255));
                    holder.nameView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                }
                holder.indicatorView.setVisibility(View.VISIBLE);
            } else {
                // INVISIBLE rather than GONE keeps the indicator's space in the row. The red
                // branch resets the typeface because a reused row may still be bold from being
                // selected.
                holder.indicatorView.setVisibility(View.INVISIBLE);
                if (useRedStyle) {
                    holder.nameView.setTextColor(Color.parseColor("#333333"));
                    holder.indicatorView.setBackgroundColor(Color.parseColor("#FF5C5B"));
                    holder.nameView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                } else {
                    holder.indicatorView.setBackgroundColor(Color.parseColor("#ffffff"));
                    holder.nameView.setTextColor(Color.rgb(240, 240, 240));
                }
            }

            // The listener reads getLayoutPosition at tap time, so it gets the row's current place
            // rather than the position it was bound at.
            holder.nameView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(v, holder.getLayoutPosition());
                    }

                }
            });
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    /**
     * Items are copied into the adapter's own list, so later changes to data are not seen. A null
     * list throws from addAll.
     */
    public void setData(List<WantsJob> data) {
        wantsJobs.clear();
        wantsJobs.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * No rebind is triggered; the new style shows at the next bind.
     */
    public void setUseRedStyle(boolean useRedStyle) {
        this.useRedStyle = useRedStyle;
    }

    public interface OnItemClickListener {
        void onItemClick(View v, int position);
    }

    @Override
    public int getItemCount() {
        return wantsJobs.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        bindItemView(holder, position);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    /**
     * The views are set by createItemViewHolder, not by this constructor.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView nameView;
        View indicatorView;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
