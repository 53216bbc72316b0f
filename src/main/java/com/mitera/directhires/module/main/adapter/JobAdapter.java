/*
 * Lists Job entries from a List<Object>, handing row inflation and binding to a JobCardBinder
 * built with the pay-card flag. Each new row gets a JobCardHolder2 saved in its tag, so recycled
 * rows skip inflation and are only rebound.
 */
package com.mitera.directhires.module.main.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.mitera.directhires.module.main.entity.Job;
import com.mitera.directhires.module.main.viewholder.JobCardBinder;
import com.mitera.directhires.module.main.viewholder.JobCardHolder2;
import com.monch.lbase.util.LList;

import java.util.List;

public class JobAdapter extends BaseAdapter {
    /**
     * Public so callers can reach the binder directly; it is created once per adapter and shared
     * by every row.
     */
    public JobCardBinder viewUtils;
    private List<Object> items;

    /**
     * loadPayCards is only passed to the binder; the adapter itself never reads it.
     */
    public JobAdapter(Activity activity, List<Object> items, boolean loadPayCards) {
        this.items = items;
        this.viewUtils = new JobCardBinder(activity, loadPayCards);
    }

    public void setItems(List<Object> items) {
        this.items = items;
    }

    @Override
    public int getCount() {
        return LList.getCount(items);
    }

    @Override
    public Object getItem(int position) {
        return LList.getElement(items, position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view;
        JobCardHolder2 vh;
        if (convertView == null) {
            vh = new JobCardHolder2();
            view = viewUtils.inflateView(vh);
            view.setTag(vh);
        } else {
            view = convertView;
            vh = (JobCardHolder2) view.getTag();
        }

        // A non-Job element makes this cast throw ClassCastException.
        Job job = (Job) getItem(position);
        viewUtils.bindData(vh, job, position);
        return view;
    }
}
