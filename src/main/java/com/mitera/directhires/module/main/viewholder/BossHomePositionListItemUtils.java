/*
 * Builds and fills one job row. createView inflates the row and caches its child views in a
 * JobCardHolder, and bindView writes one Job into them. bindView relies on createView having
 * filled the holder first, since it calls the cached views without null checks.
 */
package com.mitera.directhires.module.main.viewholder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.mitera.directhires.R;
import com.mitera.directhires.module.main.entity.Job;
import com.mitera.directhires.views.MTextView;

public class BossHomePositionListItemUtils {

    private LayoutInflater inflater;

    public BossHomePositionListItemUtils(Context context) {
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public View createView(JobCardHolder holder) {
        // Inflated with a null parent, so the caller attaches the returned view itself.
        View view = inflater.inflate(R.layout.item_home_hot_position, null);
        if (holder == null) {
            return view;
        }
        holder.titleView = view.findViewById(R.id.title_view);
        holder.kindView = view.findViewById(R.id.tv_kind);
        holder.salaryView = view.findViewById(R.id.tv_salary);
        holder.companyView = view.findViewById(R.id.tv_company);
        holder.distanceView = view.findViewById(R.id.distance_view);
        holder.keywordView = view.findViewById(R.id.tv_search_kw);

        holder.container = view.findViewById(R.id.ll_container);

        return view;
    }

    public void bindView(JobCardHolder holder, Job job, int pos, int totalItem) {
        if (holder == null) {
            return;
        }
        if (job == null) {
            return;
        }
        int count = job.getJobCount();
        // Kind 1 and kind 2 each have a fixed label. A nonzero job count is appended after " · ",
        // so kind 1 with count 3 reads label · 3. Any other kind leaves the title view unchanged.
        if (job.getKind() == 1) {
            if (count == 0) {
                holder.titleView.setText("全职");
            } else {
                holder.titleView.setText(String.format("全职 · %s", count));
            }
        } else if (job.getKind() == 2) {
            if (count == 0) {
                holder.titleView.setText("兼职");
            } else {
                holder.titleView.setText(String.format("兼职 · %s", count));
            }
        }
        holder.kindView.setText(job.getTitle());
        holder.salaryView.setText(job.salaryDesc);
        // The degree and experience texts each carry a trailing " · " separator.
        holder.companyView.setText(String.format("%s · ", job.getDegreeDesc()));

        holder.distanceView.setText(String.format("%s · ", job.getExperienceDesc()));

        // Shows the age range as low-high plus the age suffix, e.g. 18 and 35 give 18-35岁.
        holder.keywordView.setText(String.format("%s-%s岁", job.getLowAge(), job.getHighAge()));

        // The container shows on every row except the last. With 5 items, pos 3 gives 5 > 4 and
        // shows it, while pos 4 gives 5 > 5 and hides it.
        if (totalItem > pos + 1) {
            holder.container.setVisibility(View.VISIBLE);
        } else {
            holder.container.setVisibility(View.GONE);
        }
    }
}
