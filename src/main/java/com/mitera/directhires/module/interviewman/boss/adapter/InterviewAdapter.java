/*
 * Feeds a boss's list of interviewees into a list view through a BaseAdapter. getItemViewType()
 * picks a type by the item's class, and getView() switches on that type to inflate, tag and fill
 * either an item_interview_info row with a ViewHolder or an item_interview_section_info row with a
 * ViewHolderSection. Tapping an avatar opens GeekDetailNewAct for that row's interviewee. The mode
 * field decides whether an evaluation label appears. viewTypes and interviews are read by every
 * adapter method, so both must be set before the list asks for rows.
 */
package com.mitera.directhires.module.interviewman.boss.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.mitera.directhires.R;
import com.mitera.directhires.base.App;
import com.mitera.directhires.common.launcher.ActivityLauncher;
import com.mitera.directhires.core.UserSession;
import com.mitera.directhires.utils.image.ImageUrlHelper;
import com.mitera.directhires.module.interviewman.boss.entity.InterviewSection;
import com.mitera.directhires.module.interviewman.interviewee.bean.InterviewContent;
import com.mitera.directhires.module.main.activity.GeekDetailNewAct;

import java.util.ArrayList;

/**
 * BOSS-面试人列表Adapter
 */
public class InterviewAdapter extends BaseAdapter {


    /**
     * Maps layout ids to themselves. getItemViewType() returns a layout id's sorted index in it,
     * and getViewTypeCount() returns its size.
     */
    public SparseArray viewTypes;

    /**
     * Only the value 1 shows the evaluation label on interview rows; any other value hides it.
     */
    int mode;
    Activity activity;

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
        // Every row reports id 0, so ids cannot distinguish rows.
        return 0;
    }

    @Override
    public int getItemViewType(int position) {
        Object item = getItem(position);

        // The result is the key's sorted index, not a fixed number. getView()'s cases 0 and 1 line
        // up with the right layouts only when item_interview_info has the smaller resource id.
        if (item instanceof InterviewContent) return viewTypes.indexOfKey(R.layout.item_interview_info);
        else if (item instanceof InterviewSection)
            return viewTypes.indexOfKey(R.layout.item_interview_section_info);
        else return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        Object item = getItem(position);

        // A type other than 0 or 1 matches no case, so convertView is returned exactly as passed
        // in.
        switch (getItemViewType(position)) {
            case 0:
                if (convertView == null) {
                    convertView = LayoutInflater.from(App.get()).inflate(R.layout.item_interview_info, parent, false);
                    viewHolder = new ViewHolder(convertView);
                    convertView.setTag(viewHolder);
                } else {
                    viewHolder = (ViewHolder) convertView.getTag();
                }


                final InterviewContent interviewInfoEntity = (InterviewContent) item;

                // Name, age, badge colour and images are written only when targetUser is present;
                // without it a recycled row keeps the previous person's values.
                if (null != interviewInfoEntity.targetUser) {
                    viewHolder.tvName.setText(interviewInfoEntity.targetUser.name);
                }
                viewHolder.tvAddress.setText(interviewInfoEntity.address);
                viewHolder.tvJobTitle.setText("面试职位：" + interviewInfoEntity.jobTitle);
                // Only the part before the first &&& separator is shown: "Mon 10:00&&&extra" shows
                // "Mon 10:00", and a timeStr without the separator is shown whole.
                String[] str = interviewInfoEntity.timeStr.split("&&&");
                viewHolder.tvTime.setText(str[0]);
                if (null != interviewInfoEntity.targetUser) {
                    viewHolder.ivAge.setText(String.valueOf(interviewInfoEntity.targetUser.age));
                    // Gender 2 gets the orange round background; any other value gets the blue
                    // one.
                    if (interviewInfoEntity.targetUser.gender == 2) {
                        viewHolder.ivAge.setBackgroundResource(R.mipmap.bg_button_orange_round);
                    } else {
                        viewHolder.ivAge.setBackgroundResource(R.mipmap.bg_button_blue_round);
                    }
                    String avatarUrl = interviewInfoEntity.targetUser.headerTiny;

                    viewHolder.ivAvatar.setImageURI(ImageUrlHelper.toUri(avatarUrl));
                    viewHolder.ivAvatarGod.setImageURI(ImageUrlHelper.toUri(interviewInfoEntity.targetUser.coverUrl));
                }


                // A new listener is set on every bind, so a recycled row opens the detail page for
                // the item it shows now, held in the final local above.
                viewHolder.ivAvatar.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(activity, GeekDetailNewAct.class);
                        // targetUserId is turned into a string and parsed back to a long extra; a
                        // value that does not parse throws NumberFormatException when the avatar
                        // is tapped.
                        intent.putExtra("com.mitera.directhires.DATA_GEEK_ID", Long.parseLong(interviewInfoEntity.targetUserId + ""));
                        intent.putExtra("com.mitera.directhires.DATA_ID", UserSession.getUid());
                        intent.putExtra("lid", "F3-boss-interview");
                        intent.putExtra("lid2", "F3-boss-interview");
                        intent.putExtra("from", "boss");
                        ActivityLauncher.start(activity, intent);
                    }
                });

                if (mode == 1) {
                    viewHolder.tvComment.setVisibility(View.VISIBLE);
                    //判断评价状态
                    if (interviewInfoEntity.srcEvaluationId > 0) {
                        viewHolder.tvComment.setText("已评价");
                        viewHolder.tvComment.setTextColor(Color.parseColor("#808080"));
                        viewHolder.tvComment.setBackgroundResource(R.drawable.bg_button_gray_round);
                    } else {
                        viewHolder.tvComment.setText("未评价");
                        viewHolder.tvComment.setTextColor(Color.parseColor("#ffffff"));
                        viewHolder.tvComment.setBackgroundResource(R.drawable.bg_button_green);

                    }
                } else {
                    viewHolder.tvComment.setVisibility(View.GONE);
                }
                break;

            case 1:
                // Section rows reuse the ViewHolderSection from the tag the same way and display
                // only the section's str text.
                ViewHolderSection viewHolderSection;
                if (convertView == null) {
                    convertView = LayoutInflater.from(App.get()).inflate(R.layout.item_interview_section_info, parent, false);
                    viewHolderSection = new ViewHolderSection(convertView);
                    convertView.setTag(viewHolderSection);
                } else {
                    viewHolderSection = (ViewHolderSection) convertView.getTag();
                }
                final InterviewSection interviewInfoSectionEntity = (InterviewSection) item;
                viewHolderSection.tvSection.setText(interviewInfoSectionEntity.str);
                break;

        }


        return convertView;
    }

    @Override
    public int getViewTypeCount() {
        return viewTypes.size();
    }


    /**
     * Holds a section row's title view, bound once when that row is inflated.
     */
    static class ViewHolderSection {
        @BindView(R.id.tv_section)
        TextView tvSection;

        ViewHolderSection(View view) {
            ButterKnife.bind(this, view);
        }
    }


    static class ViewHolder {
        @BindView(R.id.iv_avatar)
        SimpleDraweeView ivAvatar;
        @BindView(R.id.iv_avatar_god)
        SimpleDraweeView ivAvatarGod;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.iv_age)
        TextView ivAge;
        @BindView(R.id.tv_job_title)
        TextView tvJobTitle;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_address)
        TextView tvAddress;
        @BindView(R.id.tv_comment)
        TextView tvComment;

        /**
         * Binding runs once per inflated row; later getView() calls take this holder back from the
         * view tag.
         */
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }


    /**
     * The backing list: getCount() returns its size, and positions index it directly in getItem()
     * and getView().
     */
    private ArrayList<InterviewContent> interviews;


}
