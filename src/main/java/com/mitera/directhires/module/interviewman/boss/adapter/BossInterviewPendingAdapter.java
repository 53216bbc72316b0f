/*
 * Backs a list of pending interview requests, one row per InterviewContent, showing the
 * applicant's avatar, name, details, requested job and time, with agree and decline buttons and an
 * optional voice-notification prompt. Callers fill it through addItems or clearItems, each of
 * which refreshes the list, and register an InterviewActionListener that receives the agree and
 * decline taps. getView recycles rows through a ViewHolder stored as the view's tag and rebinds
 * the row's fields on each call. The viewTypes map supplies the view-type count and the index
 * returned for each item type.
 */
package com.mitera.directhires.module.interviewman.boss.adapter;

import android.app.Activity;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.mitera.directhires.R;
import com.mitera.directhires.base.App;
import com.mitera.directhires.module.interviewman.boss.entity.InterviewActionListener;
import com.mitera.directhires.module.interviewman.boss.entity.InterviewSection;
import com.mitera.directhires.module.interviewman.interviewee.bean.InterviewContent;
import com.mitera.directhires.module.login.service2.UserInfoManager;
import com.mitera.directhires.utils.ActionReporter;
import com.mitera.directhires.utils.image.ImageUrlHelper;
import com.mitera.directhires.views.MSwitchButton;
import com.mitera.directhires.views.MTextView;
import com.monch.lbase.widget.T;

import java.util.ArrayList;

public class BossInterviewPendingAdapter extends BaseAdapter {
    /**
     * Keys and values are both layout ids; a view type is a key's index in this sorted map, and
     * the map's size is the view-type count.
     */
    public SparseArray viewTypes = new SparseArray();
    private ArrayList<InterviewContent> items = new ArrayList<>();
    Activity activity;
    public InterviewActionListener listener;

    public BossInterviewPendingAdapter(Activity activity) {
        viewTypes.put(R.layout.item_boss_interview_pending, R.layout.item_boss_interview_pending);
        viewTypes.put(R.layout.item_common_section, R.layout.item_common_section);
        this.activity = activity;
    }

    public void clearItems() {
        items.clear();
        notifyDataSetChanged();
    }

    public void setListener(InterviewActionListener listener) {
        this.listener = listener;
    }

    /**
     * Appends to the current rows and does not replace them, so a reload needs clearItems first.
     */
    public void addItems(ArrayList interviewList) {
        items.addAll(interviewList);
        notifyDataSetChanged();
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
    public long getItemId(int i) {
        // Every row reports id 0, so ids cannot tell rows apart.
        return 0;
    }

    @Override
    public int getItemViewType(int position) {
        // Content and section items each map to their layout's index in viewTypes; any other
        // object falls back to type 0.
        Object item = getItem(position);
        if (item instanceof InterviewContent) {
            return viewTypes.indexOfKey(R.layout.item_boss_interview_pending);
        } else if (item instanceof InterviewSection) {
            return viewTypes.indexOfKey(R.layout.item_common_section);
        }
        return 0;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        final InterviewContent content = (InterviewContent) getItem(i);
        // A new row is inflated and its holder kept as the tag, so recycled rows reuse the views
        // already looked up.
        if (convertView == null) {
            convertView = LayoutInflater.from(App.get()).inflate(R.layout.item_boss_interview_pending_content, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        if (content != null) {
            if (content.isShowPendingListVoiceTip) {
                holder.rl_open_voice_helper.setVisibility(View.VISIBLE);
                // The old listener is removed before the switch is reset, so unchecking a recycled
                // row does not fire a handler bound to another item.
                holder.sb_voice.setOnCheckedChangeListener(null);
                holder.sb_voice.setChecked(false);
                holder.sb_voice.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        // Only switching on acts: it sets the voice status to 1, hides the prompt,
                        // shows a confirmation toast and reports the action. Switching off does
                        // nothing.
                        if (!isChecked) return;
                        new UserInfoManager().updateVoiceStatus(1);
                        holder.rl_open_voice_helper.setVisibility(View.GONE);
                        T.sl("开启成功，若有需要可在设置里关闭");
                        ActionReporter.postActionWithTwoParams("voice_notify", "open", "solve_interview");
                    }
                });
            } else {
                holder.rl_open_voice_helper.setVisibility(View.GONE);
            }
            // Both branches set avatar, name and details, so a recycled row does not keep the
            // previous applicant's values.
            if (content.targetUser != null) {
                holder.ivAvatar.setImageURI(ImageUrlHelper.toUri(content.targetUser.headerTiny));
                holder.tvName.setText(content.targetUser.name);
                if (content.targetUser.userGeek != null) {
                    // Details join gender, age, degree and hometown with slashes, the last one
                    // after the 家乡 label; without a userGeek the line is left empty.
                    holder.tvGeekInfo.setText(content.targetUser.genderDesc + "/" + content.targetUser.age + "/" + content.targetUser.userGeek.degreeDes + "/家乡: " + content.targetUser.hometown);
                } else {
                    holder.tvGeekInfo.setText("");
                }
            } else {
                holder.ivAvatar.setImageURI((android.net.Uri) null);
                holder.tvName.setText("");
                holder.tvGeekInfo.setText("");
            }
            holder.tJobTitle.setEllipsizedText("申请面试「" + content.jobTitle + "」职位", 12);
            holder.tvTime.setText(content.timeStrV2);
            // Both button handlers read the listener field at tap time and pass this row's item;
            // with no listener set, taps are ignored.
            holder.tvAgree.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null != listener) {
                        listener.agreeInterview(content);
                    }
                }
            });
            holder.tvNotAgree.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null != listener) {
                        listener.disAgreeInterview(content);
                    }
                }
            });
            if (content.acceptType == 1) {
                holder.iv_interview_helper.setVisibility(View.VISIBLE);
            } else {
                holder.iv_interview_helper.setVisibility(View.GONE);
            }
        }
        return convertView;
    }

    @Override
    public int getViewTypeCount() {
        return viewTypes.size();
    }

    /**
     * Its field is filled only by the section binder; unlike ViewHolder, it has no constructor
     * that binds itself.
     */
    static class ViewHolderSection {
        @BindView(R.id.tv_section)
        TextView tvSection;
    }

    /**
     * Holds a row's views, looked up once in the constructor and reused whenever the row is
     * recycled.
     */
    static class ViewHolder {
        @BindView(R.id.iv_avatar)
        SimpleDraweeView ivAvatar;
        @BindView(R.id.iv_avatar_god)
        SimpleDraweeView ivAvatarGod;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_geek_info)
        TextView tvGeekInfo;
        @BindView(R.id.tv_agree)
        TextView tvAgree;
        @BindView(R.id.tv_not_agree)
        TextView tvNotAgree;
        @BindView(R.id.tv_title)
        MTextView tJobTitle;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.rl_open_voice_helper)
        RelativeLayout rl_open_voice_helper;
        @BindView(R.id.sb_voice)
        MSwitchButton sb_voice;
        @BindView(R.id.iv_interview_helper)
        ImageView iv_interview_helper;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
