/*
 * Shows jobs as single-text rows, keeping its own job list rather than using ArrayAdapter's
 * internal storage. setJobs replaces that list and refreshes the view, and getCount, getItem and
 * getView read only this list, each row showing a job's codeDec in the tag_text view.
 */
package com.mitera.directhires.module.my.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.mitera.directhires.R;
import com.mitera.directhires.module.main.entity.Job;

import java.util.ArrayList;

public class JobAdapter extends ArrayAdapter<Job> {
    private Activity activity;
    private LayoutInflater inflater;
    /**
     * Filled only by setJobs and starts empty, so no rows show until setJobs is called.
     */
    private ArrayList<Job> jobs = new ArrayList<>();

    public JobAdapter(Activity activity) {
        super(activity, R.layout.list_item_job);
        this.activity = activity;
        inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public Job getJob(int position) {
        return jobs.get(position);
    }

    public void setJobs(ArrayList<Job> jobs) {
        // Clearing and then copying means later changes to the caller's list do not reach the
        // adapter; passing null makes addAll throw NullPointerException.
        this.jobs.clear();
        this.jobs.addAll(jobs);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return jobs.size();
    }

    @Override
    public Job getItem(int position) {
        return getJob(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        JobViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.list_item_job, parent, false);
            holder = new JobViewHolder();
            holder.codeText = (TextView) convertView.findViewById(R.id.tag_text);
            convertView.setTag(holder);
        } else {
            holder = (JobViewHolder) convertView.getTag();
        }

        Job job = getJob(position);
        // A null job leaves the recycled row's previous text in place.
        if (job != null) {
            holder.codeText.setText(job.codeDec);
        }
        return convertView;
    }

    private class JobViewHolder {
        private TextView codeText;
    }
}
