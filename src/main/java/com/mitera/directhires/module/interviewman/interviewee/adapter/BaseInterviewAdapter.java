/*
 * Shows a flat list of interview rows mixed with date headers. Items given to setItems are
 * classified per position by getItemViewType: InterviewContent becomes type 0 and uses the
 * interview row layout, anything else becomes type 1 and uses the section layout. Filling a
 * content row is left to subclasses through bindContent; this class inflates rows, reuses them
 * through their tags and writes the section time.
 */
package com.mitera.directhires.module.interviewman.interviewee.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.mitera.directhires.R;
import com.mitera.directhires.base.App;
import com.mitera.directhires.base.BaseActivity;
import com.mitera.directhires.module.interviewman.interviewee.bean.InterviewContent;
import com.mitera.directhires.module.interviewman.interviewee.bean.InterviewDate;
import com.mitera.directhires.module.interviewman.interviewee.bean.InterviewItem;
import com.mitera.directhires.views.MTextView;

import java.util.ArrayList;

public abstract class BaseInterviewAdapter extends BaseAdapter {
    private ArrayList<InterviewItem> items;
    protected BaseActivity activity;

    /**
     * Runs for every content row on both new and recycled holders, so an implementation has to set
     * every view it ever changes, not only those that differ from the layout.
     */
    abstract public void bindContent(InterviewHolder holder, InterviewContent content);

    public void setItems(ArrayList<InterviewItem> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int position) {
        return getEntry(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Returns null for a null list or a position at or past the end, e.g. position 5 in a 5-item
     * list; a negative position reaches get and throws.
     */
    public InterviewItem getEntry(int position) {
        if (items == null || position >= items.size()) {
            return null;
        }
        return items.get(position);
    }

    @Override
    public int getItemViewType(int position) {
        InterviewItem interviewItem = getEntry(position);
        // Anything that is not InterviewContent, including a null entry, is reported as type 1 and
        // is handed to bindSectionView.
        if (interviewItem instanceof InterviewContent) {
            return 0;
        } else if (interviewItem instanceof InterviewDate) {
            return 1;
        }
        return 1;
    }

    @Override
    public int getViewTypeCount() {
        // Must cover both values getItemViewType returns, 0 and 1, because the list keeps one
        // recycle pool per type.
        return 2;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (activity == null) {
            // Set once from the first parent's context; the cast requires the list to live in a
            // BaseActivity, and subclasses can read activity in bindContent, which runs after
            // this.
            activity = (BaseActivity) parent.getContext();
        }
        int type = getItemViewType(position);
        InterviewItem entry = getEntry(position);
        switch (type) {
            case 0:
                return bindContentView(parent.getContext(), (InterviewContent) entry, convertView);
            case 1:
                return bindSectionView(parent.getContext(), (InterviewDate) entry, convertView, position);
        }
        return new View(parent.getContext());
    }

    private View bindContentView(Context context, InterviewContent content, View view) {
        // The tag check handles a recycled view of the other type: if its tag is not an
        // InterviewHolder, a new row is inflated and the passed view is dropped.
        InterviewHolder holder = view != null && view.getTag() instanceof InterviewHolder ? (InterviewHolder) view.getTag() : null;
        if (holder == null) {
            view = View.inflate(context, R.layout.item_interview_geek_dated, null);
            holder = new InterviewHolder(view);
            view.setTag(holder);
        }

        bindContent(holder, content);
        return view;
    }

    private View bindSectionView(Context context, InterviewDate item, View view, int position) {
        SectionHolder holder = view != null && view.getTag() instanceof SectionHolder ? (SectionHolder) view.getTag() : null;
        if (holder == null) {
            view = View.inflate(context, R.layout.item_interview_date_section, null);
            holder = new SectionHolder(view);
            view.setTag(holder);
        }
        int padding = App.get().getResources().getDimensionPixelOffset(R.dimen.interview_section_padding);
        if (position == 0) {
            view.setPadding(padding, padding, padding, 0);
        } else {
            view.setPadding(padding, padding, padding, 0);
        }
        if (item != null) {
            // A null or empty time shows as an empty string; when item itself is null the text is
            // not touched, so a recycled header keeps its previous time.
            holder.tvSection.setText(TextUtils.isEmpty(item.time) ? "" : item.time);
        }

        return view;
    }

    /**
     * Stored in the row's tag so bindContentView can reuse it; subclasses fill its views in
     * bindContent.
     */
    static class InterviewHolder {
        @BindView(R.id.iv_avatar)
        SimpleDraweeView ivAvatar;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_age)
        TextView tvAge;
        @BindView(R.id.tv_job_title)
        TextView tvJobTitle;
        @BindView(R.id.tv_comment)
        TextView tvComment;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_address)
        TextView tvAddress;
        @BindView(R.id.tv_think)
        MTextView tvThink;
        @BindView(R.id.tv_wantTo_go)
        MTextView tvWantToGo;
        @BindView(R.id.ll_handle)
        View llHandle;
        @BindView(R.id.ll_Root)
        LinearLayout llRoot;
        @BindView(R.id.v_center_line)
        View vCenterLine;
        @BindView(R.id.iv_vip)
        SimpleDraweeView ivVip;

        InterviewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    static class SectionHolder {
        @BindView(R.id.tv_section)
        TextView tvSection;

        SectionHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
