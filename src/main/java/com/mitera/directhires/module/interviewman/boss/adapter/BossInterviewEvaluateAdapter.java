/*
 * Lists InterviewContent entries in an AdapterView, backed by a list that grows through
 * addContents and empties through clear, each of which notifies observers. getView inflates
 * item_boss_interview_evaluate only when no view is recycled and caches a ViewHolder in the view
 * tag. It then writes the row's avatar, name, job, time, status, description or agree button, and
 * helper icon. Tapping the agree button hands that row's content to evaluateListener.evaluate.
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
import com.mitera.directhires.module.interviewman.boss.entity.InterviewActionListener;
import com.mitera.directhires.module.interviewman.interviewee.bean.InterviewContent;
import com.mitera.directhires.utils.image.ImageUrlHelper;
import com.mitera.directhires.views.MTextView;

import java.util.ArrayList;

public class BossInterviewEvaluateAdapter extends BaseAdapter {
    public SparseArray viewTypes = new SparseArray();
    Activity activity;
    /**
     * Read at tap time, so a listener set after rows are drawn still receives taps; while it is
     * null, agree taps do nothing.
     */
    public InterviewActionListener evaluateListener;
    private ArrayList<InterviewContent> contents = new ArrayList<>();

    public BossInterviewEvaluateAdapter(Activity activity) {
        this.activity = activity;
    }

    public void clear()
    {
        contents.clear();
        notifyDataSetChanged();
    }
    public void setEvaluateListener(InterviewActionListener evaluateListener)
    {
        this.evaluateListener = evaluateListener;
    }

    /**
     * Appends rather than replaces. Elements must be InterviewContent, because getView casts each
     * item and would otherwise throw ClassCastException.
     */
    public void addContents(ArrayList contents) {
        this.contents.addAll(contents);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return contents.size();
    }

    @Override
    public Object getItem(int position) {
        return contents.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so ids cannot tell rows apart.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final Object item = getItem(position);
        if (convertView == null) {
            // Inflated with attachToRoot false so the list, not the inflater, adds the row to
            // parent. The context comes from App.get(), not the activity.
            convertView = LayoutInflater.from(App.get()).inflate(R.layout.item_boss_interview_evaluate, parent, false);
            ViewHolder holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }
        // New and recycled views both carry their holder in the tag, so this one lookup serves
        // both paths.
        ViewHolder holder = (ViewHolder) convertView.getTag();
        final InterviewContent content = (InterviewContent) item;
        // Because rows are reused, a view is only updated where a branch below matches. With a
        // status outside the handled values, it keeps what the previous row showed.
        if (content != null) {
            if (content.targetUser != null) {
                // With no targetUser, avatar and name are cleared so a recycled row shows nothing
                // of the previous user.
                holder.ivAvatar.setImageURI(ImageUrlHelper.toUri(content.targetUser.headerTiny));
                holder.tvName.setText(content.targetUser.name);

            } else {
                holder.ivAvatar.setImageURI((Uri) null);
                holder.tvName.setText("");
            }
            // jobTitle is wrapped in a fixed prefix and suffix with limit 12; a null title is
            // concatenated as "null".
            holder.tJobTitle.setEllipsizedText("面试「"+content.jobTitle+"」职位",12);
            holder.tvTime.setText(content.timeStrV2);
            // evaluateStatusTitle -1 hides the status, while 0 and 1 show one of two fixed labels.
            if (content.evaluateStatusTitle == -1) {
                holder.tvStatus.setVisibility(View.GONE);
            } else if (content.evaluateStatusTitle == 0) {
                holder.tvStatus.setVisibility(View.VISIBLE);
                holder.tvStatus.setText("待评价");
            } else if (content.evaluateStatusTitle == 1) {
                holder.tvStatus.setVisibility(View.VISIBLE);
                holder.tvStatus.setText("已完成");
            }
            // evaluateStatus 0 shows the agree button and hides the description, while 1 shows
            // appropriate in the description and hides the button.
            if (content.evaluateStatus == 0) {
                holder.tvDesc.setVisibility(View.GONE);
                holder.tv_agree.setVisibility(View.VISIBLE);
            } else if (content.evaluateStatus == 1) {
                holder.tvDesc.setVisibility(View.VISIBLE);
                holder.tvDesc.setText(content.appropriate);
                holder.tv_agree.setVisibility(View.GONE);
            }
            // A new listener is set on each bind and captures this position's content, so a
            // recycled button never evaluates the row it showed before.
            holder.tv_agree.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (BossInterviewEvaluateAdapter.this.evaluateListener != null) {
                        BossInterviewEvaluateAdapter.this.evaluateListener.evaluate(content);
                    }
                }
            });
            // Unlike the status branches, this covers every acceptType: 1 shows the helper icon
            // and any other value hides it.
            if (content.acceptType == 1) {
                holder.iv_interview_helper.setVisibility(View.VISIBLE);
            } else {
                holder.iv_interview_helper.setVisibility(View.GONE);
            }
        }
        return convertView;
    }

    /**
     * Holds one section title view, bound through its own binder.
     */
    static class ViewHolderSection {
        @BindView(R.id.tv_section)
        TextView tvSection;
    }

    /**
     * Caches the row's views so recycled rows skip id lookups; the constructor binds them once per
     * inflated view.
     */
    static class ViewHolder {
        @BindView(R.id.iv_avatar)
        SimpleDraweeView ivAvatar;
        @BindView(R.id.iv_avatar_god)
        SimpleDraweeView ivAvatarGod;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_job_title)
        MTextView tJobTitle;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_desc)
        TextView tvDesc;
        @BindView(R.id.tv_evaluate_tip)
        TextView tvEvaluateTip;
        @BindView(R.id.tv_status)
        TextView tvStatus;

        @BindView(R.id.tv_agree)
        TextView tv_agree;
        @BindView(R.id.iv_interview_helper)
        ImageView iv_interview_helper;
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
