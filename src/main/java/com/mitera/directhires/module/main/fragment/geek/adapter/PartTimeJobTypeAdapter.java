/*
 * Shows part-time job types in a RecyclerView, one row per WantsJob, with its name. The adapter
 * keeps the caller's list by reference and counts a null list as empty. It passes each job and its
 * position to ViewHolder.bind, which sets the name and routes taps on the row's root layout to an
 * OnItemClickListener. Any response to a tap, such as editing the list, happens in the listener.
 */
package com.mitera.directhires.module.main.fragment.geek.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mitera.directhires.R;
import com.mitera.directhires.module.main.fragment.geek.parttimejob.entity.WantsJob;

import java.util.ArrayList;
import java.util.List;

public class PartTimeJobTypeAdapter extends RecyclerView.Adapter<PartTimeJobTypeAdapter.ViewHolder> {
    private List<WantsJob>          jobs;
    private Context                 context;
    private OnItemClickListener     listener;

    public PartTimeJobTypeAdapter(ArrayList<WantsJob> jobs, Context context) {
        this.context = context;
        // No copy is made, so later edits to the same list appear once the caller notifies the
        // adapter.
        this.jobs = jobs;
    }

    @Override
    public int getItemCount() {
        // With a null list this returns 0, so onBindViewHolder is never asked for a row; with four
        // jobs, positions 0 to 3 are bound.
        return jobs == null ? 0 : jobs.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_part_time_job_type, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.bind(jobs.get(position),position);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_part_time_job_name)
        TextView       mTvPartTimeJobName;
        @BindView(R.id.rl_root_view)
        RelativeLayout mRootView;


        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        private void bind(WantsJob job, final int position) {
            // Reattached on every bind because holders are reused, so the position passed is the
            // row's latest one. The listener field is read at tap time: one set after binding
            // still takes effect, and with none set the tap is ignored.
            mRootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onItemClick(position);
                    }
                }
            });
            mTvPartTimeJobName.setText(job.name);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
