/*
 * Feeds a list widget that mixes date headings and score records in one List<Object>, where each
 * String becomes a date row and each ScoreItem a score row. getView asks getItemViewType for the
 * row kind, then passes the element and the recycled view to bindDate or bindScoreItem. Those
 * reuse the view only when its tag already holds the matching holder; otherwise they inflate a
 * fresh layout, tag it, and fill the holder through ButterKnife.bind.
 */
package com.mitera.directhires.module.my.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mitera.directhires.R;
import com.mitera.directhires.module.my.entity.ScoreItem;
import com.mitera.directhires.views.MTextView;

import java.util.List;

public class ScoreItemAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    /**
     * Stored by reference, so getCount and getView always read the caller's current list contents.
     */
    private List<Object> items;

    public ScoreItemAdapter(Context context, List<Object> items) {
        this.items = items;
        inflater = LayoutInflater.from(context);
    }

    private View bindScoreItem(ScoreItem item, View convertView) {
        ViewHolder holder = null;
        // The tag check stops a date row from being rebound as a score row: a view tagged with a
        // DateHolder fails instanceof here and a new score layout is inflated.
        if (convertView != null && convertView.getTag() instanceof ViewHolder) {
            holder = (ViewHolder) convertView.getTag();
        }
        if (holder == null) {
            convertView = inflater.inflate(R.layout.item_score_record, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }
        // Sign prefix: a total of -5 prints "-5", 0 prints "+0" and 12 prints "+12".
        if(item.totalScore < 0){
            holder.tvScore.setText(String.valueOf(item.totalScore));
        }else {
            holder.tvScore.setText("+" + String.valueOf(item.totalScore));
        }
        holder.tvTaskName.setText(String.valueOf(item.taskName));
        return convertView;
    }

    private View bindDate(String date, View convertView) {
        DateHolder holder = null;
        if (convertView != null && convertView.getTag() instanceof DateHolder) {
            holder = (DateHolder) convertView.getTag();
        }

        if (holder == null) {
            convertView = inflater.inflate(
                    R.layout.item_score_date, null);
            holder = new DateHolder(convertView);
            convertView.setTag(holder);
        }
        holder.tvTime.setText(date);
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.tv_score)
        MTextView tvScore;
        @BindView(R.id.tv_task_name)
        MTextView tvTaskName;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    static class DateHolder {
        @BindView(R.id.tv_score_date)
        MTextView tvTime;

        DateHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        Object object = items.get(position);
        // These numbers must match the cases in getView; 0 and 1 lie in the range 0 to
        // getViewTypeCount()-1, which gives each kind its own recycle pool.
        if (object instanceof String) {
            return 0;
        } else if (object instanceof ScoreItem) {
            return 1;
        } else {
            // -1 equals AdapterView.ITEM_VIEW_TYPE_IGNORE, so rows for any other element type are
            // not recycled.
            return -1;
        }

    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final int viewType = getItemViewType(position);
        Object object = getItem(position);
        View targetView;
        switch (viewType) {
            case 0:
                targetView = bindDate((String) object, convertView);
                break;
            case 1:
                targetView = bindScoreItem((ScoreItem) object, convertView);
                break;
            default:
                // Any other element type gets an empty plain View, so the list still receives a
                // non-null row.
                targetView = new View(parent.getContext());
                break;
        }
        return targetView;

    }

    @Override
    public int getViewTypeCount() {
        // Must stay in step with getItemViewType: two recyclable kinds, date (0) and score (1).
        return 2;
    }
}
