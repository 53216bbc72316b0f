/*
 * Backs a list of interview time slots with TextViews built in code. setData swaps in the list and
 * refreshes, and getView writes each slot as its start and end times, coloured by its isSelect
 * flag.
 */
package com.mitera.directhires.module.interviewman.interviewee.adapter;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.mitera.directhires.module.main.entity.InterviewAssist;

import java.util.ArrayList;

/**
 * The interview times a job seeker picks from: one cell per time, "start - end", the picked one
 * highlighted.
 */
public class GeekSelectInterviewTimeDialogAdapter extends BaseAdapter {

    private ArrayList<InterviewAssist> data = new ArrayList<>();

    public void setData(ArrayList<InterviewAssist> data) {
        // Null becomes an empty list, so getCount and getItem never meet null; a non-null list is
        // held as given.
        this.data = data == null ? new ArrayList<InterviewAssist>() : data;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public InterviewAssist getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses the recycled view only when it is a TextView, and otherwise makes a new one.
        TextView view = convertView instanceof TextView ? (TextView) convertView : new TextView(parent.getContext());
        // Turns 8 dp into pixels: at a density of 2.0 the padding is 16 px.
        int pad = (int) (8 * parent.getResources().getDisplayMetrics().density);
        view.setPadding(pad, pad, pad, pad);
        view.setGravity(Gravity.CENTER);
        InterviewAssist item = getItem(position);
        view.setText(item.getStartTime() + " - " + item.getEndTime());
        // Colours are set on every call because a recycled view keeps the colours of the slot it
        // showed before.
        view.setTextColor(item.isSelect ? Color.WHITE : Color.parseColor("#333333"));
        view.setBackgroundColor(item.isSelect ? Color.parseColor("#FF9F00") : Color.parseColor("#F2F2F2"));
        return view;
    }
}
