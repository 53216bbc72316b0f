/*
 * Displays a list of Job entries as single-line cards built by JobOthersUtils. Each row keeps a
 * SingleLineCardHolder in its tag, so recycled rows are rebound without re-inflating.
 */
package com.mitera.directhires.module.main.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.mitera.directhires.module.main.entity.Job;
import com.mitera.directhires.module.main.viewholder.JobOthersUtils;
import com.mitera.directhires.module.main.viewholder.SingleLineCardHolder;
import com.monch.lbase.util.LList;

import java.util.ArrayList;
import java.util.List;

public class JobOthersAdapter extends BaseAdapter {
    /**
     * Set only by the constructor; with no setter, the rows shown change only if the passed list
     * itself is changed.
     */
    private List<Job> jobs;
    private JobOthersUtils itemUtils;

    public JobOthersAdapter(Context context, ArrayList<Job> jobs){
        this.jobs = jobs;
        this.itemUtils = new JobOthersUtils(context);
    }

    @Override
    public int getCount() {
        return LList.getCount(jobs);
    }

    @Override
    public Object getItem(int position) {
        return LList.getElement(jobs, position);
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions and are not stable across list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view;
        SingleLineCardHolder vh;
        if(convertView == null) {
            vh = new SingleLineCardHolder();
            view = itemUtils.createView(vh);
            view.setTag(vh);
        } else {
            view = convertView;
            vh = (SingleLineCardHolder) view.getTag();
        }
        // Elements must be Job or null, or this cast throws ClassCastException.
        Job job = (Job)getItem(position);
        itemUtils.bindView(vh, job, position);
        return view;
    }
}
