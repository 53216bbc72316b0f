/*
 * Builds single-line job rows. createView inflates item_job_tag into a SingleLineCardHolder, and
 * bindView writes a Job's title, status label, salary and poster details into it. The status label
 * depends on the job kind and on getJobCount. The company, distance and tag flags come from the
 * poster's boss profile.
 */
package com.mitera.directhires.module.main.viewholder;

import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.mitera.directhires.R;
import com.mitera.directhires.module.main.entity.CommonConfig;
import com.mitera.directhires.module.main.entity.Job;
import com.mitera.directhires.views.KeywordViewSingleLine;
import com.mitera.directhires.views.MTextView;
import com.mitera.directhires.views.keyword.LabeledFlag;

import java.util.ArrayList;
import java.util.List;

public class JobOthersUtils {

    private LayoutInflater inflater;

    public JobOthersUtils(Context context) {
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Inflates without a parent. A null holder gets the bare view and no lookups are done.
     */
    public View createView(SingleLineCardHolder holder) {
        View view = inflater.inflate(R.layout.item_job_tag, null);
        if (holder == null) return view;
        holder.statusText = view.findViewById(R.id.tv_job_status);
        holder.companyText = view.findViewById(R.id.tv_company);
        holder.titleText = view.findViewById(R.id.tv_title);
        holder.salaryText = view.findViewById(R.id.tv_job_money);
        holder.infoText = view.findViewById(R.id.tv_info);
        holder.keywordView = view.findViewById(R.id.kv_job_tag);
        return view;
    }

    /**
     * Returns without change for a null holder or job, and never reads position. job.user is
     * dereferenced, so it must not be null.
     */
    public void bindView(SingleLineCardHolder holder, Job job, int position) {
        if (holder == null) return;
        if (job == null) return;

        holder.titleText.setText(job.title);
        int jobCount = job.getJobCount();
        // Kind 1 gets the full-time label and kind 2 the part-time label, each in its own color.
        // Any other kind keeps the status text from the row's earlier bind. With a count of 0,
        // only the bracketed label is shown. Otherwise the count is added, so 3 full-time openings
        // give （全职 | 招3名）.
        if (job.kind == 1) {
            if (jobCount == 0) {
                holder.statusText.setText("（全职）");
                holder.statusText.setTextColor(Color.rgb(255, 92, 12));
            } else {
                // This branch colors each piece through font tags and does not set the view's text
                // color, which the zero-count branch does.
                StringBuilder builder = new StringBuilder();
                builder.append("<font color=#a3a3a3>（</font><font ");
                builder.append("color=#FF5C0C>全职</font><font color=#a3a3a3> | 招");
                builder.append(jobCount);
                builder.append("名）</font>");
                Spanned sp = Html.fromHtml(builder.toString());
                holder.statusText.setText(sp);
            }
        } else if (job.kind == 2) {
            if (jobCount == 0) {
                holder.statusText.setText("（兼职）");
                holder.statusText.setTextColor(Color.rgb(51, 202, 127));
            } else {
                StringBuilder builder = new StringBuilder();
                builder.append("<font color=#a3a3a3>（</font><font ");
                builder.append("color=#33CA7F>兼职</font><font color=#a3a3a3> | 招");
                builder.append(jobCount);
                builder.append("名）</font>");
                Spanned sp = Html.fromHtml(builder.toString());
                holder.statusText.setText(sp);
            }
        }
        // Company name, distance and shop tags come from the boss profile and are cleared when the
        // poster has none.
        if (job.user.getUserBoss() != null) {
            holder.companyText.setText(job.user.getUserBoss().getCompanyName());
            holder.infoText.setText(job.user.getDistanceDesc());
            List<CommonConfig> commonConfigList = job.user.getUserBoss().getShopLures();
            // Flags are always replaced. An empty or null list clears the earlier flags.
            List<LabeledFlag> lfs = new ArrayList<>();
            if (commonConfigList != null && commonConfigList.size() > 0) {
                for (CommonConfig config : commonConfigList) {
                    lfs.add(new LabeledFlag(config.getName(), false));
                }
            }
            holder.keywordView.setFlags(lfs);
        } else {
            holder.companyText.setText("");
            holder.infoText.setText("");
            holder.keywordView.setFlags(new ArrayList<LabeledFlag>());
        }
        // The salary is set whether or not there is a boss profile.
        holder.salaryText.setText(job.salaryDesc);
    }
}
