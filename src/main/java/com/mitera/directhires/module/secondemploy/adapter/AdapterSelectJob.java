/*
 * Lists jobs for selection, styling each row by its pay-card status and job kind. bindItem first
 * resets the title and salary colors, then a switch on payCardStatus sets the kind icon, the
 * status badge and arrow visibility, and finally the title with an optional head count and the
 * salary are written. The reset and the per-case settings matter because reused rows keep whatever
 * an earlier bind set.
 */
package com.mitera.directhires.module.secondemploy.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mitera.directhires.R;
import com.mitera.directhires.base.BaseHolderAdapter;
import com.mitera.directhires.module.main.entity.Job;

public class AdapterSelectJob extends BaseHolderAdapter<Job, AdapterSelectJob.ViewHolder> {

    @Override
    protected int getLayoutId() {
        // One row layout serves every job, so this adapter needs no view types.
        return R.layout.item_select_job;
    }

    @Override
    protected ViewHolder createViewHolder(View convertView) {
        return new ViewHolder(convertView);
    }

    @Override
    protected void bindItem(ViewHolder holder, Job job) {

        // Resets the default colors on each bind, because case 0 grays them and a reused row would
        // otherwise stay gray.
        holder.mTvJobTitle.setTextColor(Color.parseColor("#333333"));
        holder.mTvSalary.setTextColor(Color.parseColor("#FF5151"));
        // Status 0 shows a gray unusable badge, 1 hides the badge and shows the arrow, 2 shows a
        // topping badge; any other value leaves badge, arrow and icon as they were.
        switch (job.payCardStatus) {
            case 0:
                // Kinds other than 1 and 2 keep whatever end drawable the row already had.
                if (job.kind == 1) {
                    holder.mTvJobTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_job_kind_full_gray, 0);
                } else if (job.kind == 2) {
                    holder.mTvJobTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_job_kind_part_gray, 0);
                }
                holder.mTvStatus.setVisibility(View.VISIBLE);
                holder.mTvStatus.setText("不可用");
                holder.mTvStatus.setTextColor(Color.parseColor("#a3a3a3"));
                holder.mTvStatus.setBackgroundResource(R.drawable.bg_select_job_status_unusable);
                holder.mTvArrow.setVisibility(View.GONE);
                holder.mTvJobTitle.setTextColor(Color.parseColor("#a3a3a3"));
                holder.mTvSalary.setTextColor(Color.parseColor("#a3a3a3"));
                break;
            case 1:
                if (job.kind == 1) {
                    holder.mTvJobTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_job_kind_full, 0);
                } else if (job.kind == 2) {
                    holder.mTvJobTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_job_kind_part, 0);
                }
                holder.mTvStatus.setVisibility(View.GONE);
                // Clears the badge background and text so a later change back to visible shows
                // nothing left over.
                holder.mTvStatus.setBackgroundResource(0);
                holder.mTvStatus.setText("");
                holder.mTvArrow.setVisibility(View.VISIBLE);
                break;
            case 2:
                holder.mTvStatus.setVisibility(View.VISIBLE);
                if (job.kind == 1) {
                    holder.mTvJobTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_job_kind_full, 0);
                } else if (job.kind == 2) {
                    holder.mTvJobTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_job_kind_part, 0);
                }
                holder.mTvStatus.setText("正在置顶");
                holder.mTvStatus.setTextColor(Color.parseColor("#4a90e2"));
                holder.mTvStatus.setBackgroundResource(R.drawable.bg_select_job_status_topping);
                holder.mTvArrow.setVisibility(View.GONE);
                break;
        }

        // Appends the head count only when positive, e.g. title "Driver" with jobCount 3 gives
        // "Driver（3名）"; 0 gives "Driver". A null title prints as "null".
        if (job.jobCount > 0) {
            holder.mTvJobTitle.setText(String.format("%s（%d名）", job.title, job.jobCount));
        } else {
            holder.mTvJobTitle.setText(String.format("%s", job.title));
        }
        holder.mTvSalary.setText(job.salaryDesc);
    }


    /**
     * Field names do not follow their ids: the status badge sits on tv_from_pilot and the arrow on
     * tv_from_robot.
     */
    static class ViewHolder {
        @BindView(R.id.tv_name) TextView mTvJobTitle;
        @BindView(R.id.tv_salary) TextView mTvSalary;
        @BindView(R.id.tv_from_pilot) TextView mTvStatus;
        @BindView(R.id.tv_from_robot) TextView mTvArrow;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
