/*
 * Backs a list of a boss's interview schedule with a BaseAdapter over an in-memory list of
 * InterviewContent items. Callers fill it with addInterviews() and empty it with clear(). Each
 * change calls notifyDataSetChanged(), so the list asks again for count, types and rows. getView()
 * inflates the schedule row layout once per recycled view, caches a ViewHolder in the view's tag,
 * and rewrites that holder's fields from the item at the given position.
 */
package com.mitera.directhires.module.interviewman.boss.adapter;

import android.app.Activity;
import android.net.Uri;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.mitera.directhires.R;
import com.mitera.directhires.base.App;
import com.mitera.directhires.utils.image.ImageUrlHelper;
import com.mitera.directhires.module.interviewman.boss.entity.InterviewSection;
import com.mitera.directhires.module.interviewman.interviewee.bean.InterviewContent;
import com.mitera.directhires.views.MTextView;

import java.util.ArrayList;

/**
 * BOSS-面试日历列表Adapter
 */
public class BossInterviewScheduleAdapter extends BaseAdapter {

    /**
     * Keys and values are both layout ids. The index of a key in this key-sorted map serves as the
     * view type number, and the map's size, two here, is the view type count.
     */
    public SparseArray viewTypes = new SparseArray();

    Activity activity;
    private ArrayList<InterviewContent> interviews = new ArrayList<>();

    public BossInterviewScheduleAdapter(Activity activity) {
        viewTypes.put(R.layout.item_interview_info, R.layout.item_interview_info);
        viewTypes.put(R.layout.item_interview_section_info, R.layout.item_interview_section_info);
        this.activity = activity;
    }


    public void clear() {
        interviews.clear();
        notifyDataSetChanged();
    }


    /**
     * Appends after the current items in order; call clear() first to replace the list.
     */
    public void addInterviews(ArrayList interviewEntities) {
        interviews.addAll(interviewEntities);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return interviews.size();
    }

    @Override
    public Object getItem(int position) {
        return interviews.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so ids cannot tell rows apart.
        return 0;
    }

    @Override
    public int getItemViewType(int position) {
        Object item = getItem(position);

        // The first matching instanceof wins. The result is the key's index in viewTypes, which
        // SparseArray keeps sorted by key, so whether an item kind gets 0 or 1 depends on the
        // numeric order of the two layout ids.
        if (item instanceof InterviewContent) return viewTypes.indexOfKey(R.layout.item_interview_info);
        else if (item instanceof InterviewSection)
            return viewTypes.indexOfKey(R.layout.item_interview_section_info);
        else return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        Object item = getItem(position);
        // A recycled row already carries its ViewHolder in the tag, so its child views are not
        // looked up again.
        if (convertView == null) {
            // schedule item layout
            convertView = LayoutInflater.from(App.get()).inflate(R.layout.item_boss_interview_schedule, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }


        InterviewContent interviewInfoEntity = (InterviewContent) item;
        // A null entry leaves the recycled row showing whatever it showed before.
        if (null != interviewInfoEntity) {
            // Without a targetUser, the avatar and name are cleared so a recycled row shows no
            // previous values.
            if (null != interviewInfoEntity.targetUser) {
                viewHolder.ivAvatar.setImageURI(ImageUrlHelper.toUri(interviewInfoEntity.targetUser.headerTiny));
                viewHolder.tvName.setText(interviewInfoEntity.targetUser.name);
            } else {
                viewHolder.ivAvatar.setImageURI((Uri) null);
                viewHolder.tvName.setText("");
            }

            // The job title is wrapped in the 面试「…」职位 phrase before MTextView shortens it.
            viewHolder.tJobTitle.setEllipsizedText("面试「" + interviewInfoEntity.jobTitle + "」职位", 12);
            viewHolder.tvTime.setText(interviewInfoEntity.timeStrV2);
            // The helper icon is visible only when acceptType is 1. Both branches are needed
            // because a recycled row keeps its last visibility.
            if (interviewInfoEntity.acceptType == 1) {
                viewHolder.iv_interview_helper.setVisibility(View.VISIBLE);
            } else {
                viewHolder.iv_interview_helper.setVisibility(View.GONE);
            }

        }

        return convertView;
    }

    @Override
    public int getViewTypeCount() {
        // Must match the number of distinct values getItemViewType() can return, which is the size
        // of viewTypes.
        return viewTypes.size();
    }


    static class ViewHolderSection {
        @BindView(R.id.tv_section)
        TextView tvSection;
    }

    /**
     * Holds one schedule row's child views. The constructor lets ButterKnife fill the annotated
     * fields from the given row view.
     */
    static class ViewHolder {
        @BindView(R.id.iv_avatar)
        SimpleDraweeView ivAvatar;
        @BindView(R.id.iv_avatar_god)
        SimpleDraweeView ivAvatarGod;
        @BindView(R.id.tv_name)
        TextView tvName;

        @BindView(R.id.t_job_title)
        MTextView tJobTitle;
        @BindView(R.id.tv_time)
        TextView tvTime;

        @BindView(R.id.iv_interview_helper)
        ImageView iv_interview_helper;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
