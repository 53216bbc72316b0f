/*
 * Feeds a list view with quick-handle message rows held in an in-memory list, adding and removing
 * entries on request. getView inflates a row once, keeps its holder in the view's tag, and has the
 * holder fill the widgets from the message at that position, including a horizontal strip of up to
 * four welfare tags drawn by ShopWelfareAdapter. Clicks on a row's message text go to the single
 * listener set on the adapter. A preference flag, read and written during binding, makes the guide
 * overlay appear only on the first row bound while that flag is unset.
 */
package com.mitera.directhires.module.quickHandleMessage.adapter;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.mitera.directhires.R;
import com.mitera.directhires.base.BaseViewHolder;
import com.mitera.directhires.module.main.entity.CommonConfig;
import com.mitera.directhires.module.quickHandleMessage.entity.QuickHandleMessageBean;
import com.mitera.directhires.utils.DateUtils;
import com.monch.lbase.util.LDate;
import com.monch.lbase.util.SP;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class QuickHandleMessageAdapter extends BaseAdapter {
    /**
     * Created empty in the constructor and never replaced, so it is never null; getMessages hands
     * out this same list.
     */
    private List<QuickHandleMessageBean> messages;
    private Context context;
    private OnMessageClickListener onMessageClickListener;

    public QuickHandleMessageAdapter(Context context) {
        messages = new ArrayList<>();
        this.context = context;
    }

    public QuickHandleMessageBean getMessage(int position) {
        // An empty list yields null; otherwise the position is used as is, so an out-of-range
        // index on a non-empty list throws from the list.
        return messages == null || messages.size() == 0 ? null : messages.get(position);
    }

    public List<QuickHandleMessageBean> getMessages() {
        // Returns the live list itself, so changes a caller makes through it appear in the rows
        // only after a notify.
        return messages;
    }

    public void setOnMessageClickListener(OnMessageClickListener listener) {
        this.onMessageClickListener = listener;
    }

    public void addMessages(Collection<QuickHandleMessageBean> collection) {
        // Only the empty-to-filled case notifies here; when rows already exist the items are
        // appended without a notify. Example: with 0 rows, adding 5 notifies; with 5 rows, adding
        // 5 more makes the count 10 but sends no notify.
        if (this.isEmpty()) {
            this.messages.addAll(collection);
            this.notifyDataSetChanged();
        } else {
            this.messages.addAll(collection);
        }
    }


    public void removeMessage(int position) {
        // Positions outside 0..size-1, such as -1, are ignored and nothing is notified.
        if (position > -1 && position < messages.size()) {
            messages.remove(position);
            notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        return messages.size();
    }

    @Override
    public Object getItem(int i) {
        return getMessage(i);
    }

    @Override
    public long getItemId(int i) {
        // Ids are just positions, so after removeMessage the same id points to a different
        // message.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        QuickHandleMessageViewHolder holder;
        // A null view means there is no recycled row; the holder is built once and stored in the
        // tag so later reuses skip the inflate and the view lookups.
        if (view == null) {
            view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adapter_quick_handle_message, viewGroup, false);
            holder = new QuickHandleMessageViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (QuickHandleMessageViewHolder) view.getTag();
        }
        // The holder may still show the previous message, so whatever bindData leaves untouched
        // keeps the old values.
        holder.bindData(messages.get(i), i);
        return view;
    }

    public boolean isEmpty() {
        return messages.isEmpty();
    }

    public interface OnMessageClickListener {
        /**
         * Receives only the clicked view, not the row position or its message.
         */
        void onClick(View view);
    }


    /**
     * An inner class so each bind can read the adapter's context and its current listener.
     */
    public class QuickHandleMessageViewHolder extends BaseViewHolder<QuickHandleMessageBean> {
        @BindView(R.id.tv_quick_handle_message_number)
        TextView mTvQuickHandleMessageNumber;
        @BindView(R.id.iv_user_photo)
        SimpleDraweeView mIvUserPhoto;
        @BindView(R.id.tv_user_name)
        TextView mTvUserName;
        @BindView(R.id.tv_user_job)
        TextView mTvUserJob;
        @BindView(R.id.tv_message)
        TextView mTvMessage;
        @BindView(R.id.tv_red_count)
        TextView mTvRedCount;
        @BindView(R.id.tv_job_title)
        TextView mTvJobTitle;
        @BindView(R.id.tv_job_kind)
        TextView mTvJobKind;
        @BindView(R.id.tv_job_count)
        TextView mTvJobCount;
        @BindView(R.id.tv_salary)
        TextView mTvSalary;
        @BindView(R.id.tv_age)
        TextView mTvAge;
        @BindView(R.id.tv_education)
        TextView mTvEducation;
        @BindView(R.id.tv_experience)
        TextView mTvExperience;
        @BindView(R.id.rl_shopWelfare)
        RecyclerView mRlShopWelfare;
        @BindView(R.id.tv_definite_job_address)
        TextView mTvDefiniteJobAddress;
        @BindView(R.id.tv_job_address)
        TextView mTvJobAddress;
        @BindView(R.id.ll_float_layer)
        LinearLayout mLlFloatLayer;
        @BindView(R.id.iv_operation_ic)
        ImageView mIvOperationIc;
        @BindView(R.id.fl_root)
        FrameLayout mFlRoot;

        QuickHandleMessageViewHolder(View view) {
            ButterKnife.bind(this, view);
        }


        @Override
        public void bindData(final QuickHandleMessageBean message, int position) {
            // The header shows message.size through %s, so a size of 3 puts 3 inside the
            // parentheses.
            mTvQuickHandleMessageNumber.setText(String.format("快速处理（%s）",message.size));
            // A new listener is attached on every bind; it reads the adapter's listener at click
            // time, so a listener set after binding still takes effect.
            mTvMessage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onMessageClickListener != null) {
                        onMessageClickListener.onClick(v);
                    }
                }
            });
            // With a null avatar the call is skipped, so a recycled row keeps the image of the
            // message it showed before.
            if (message.friendDefaultAvatar != null) {
                mIvUserPhoto.setImageURI(Uri.parse(message.friendDefaultAvatar));
            }
            mTvUserName.setText(message.friendName);
            if (!TextUtils.isEmpty(message.geekPositionName)) {
                mTvUserJob.setText(message.geekPositionName);
            } else {
                mTvUserJob.setText("");
            }

            // Picks the first positive source: lastChatTime, then updateTime, then the parsed
            // updateTimeServer. Example: lastChatTime 0 and updateTime 1500 give 1500, and
            // updateTimeServer is never parsed.
            long updateTime = 0;
            if (message.lastChatTime > 0) {
                updateTime = message.lastChatTime;
            } else if (message.updateTime > 0) {
                updateTime = message.updateTime;
            } else if (!TextUtils.isEmpty(message.updateTimeServer)) {
                updateTime = DateUtils.parseToMillis(message.updateTimeServer);
            }

            String updateTimeStr = "";
            // When no source gave a positive time, the message's own preformatted updateTimeStr
            // becomes the time text.
            if (updateTime > 0) {
                updateTimeStr = LDate.getContactDescDateStr(updateTime);
            } else {
                updateTimeStr = message.updateTimeStr;
            }

            mTvRedCount.setText(String.valueOf(message.noneReadCount));

            // The time text prefixes the last chat text with one space between; an empty chat text
            // blanks the whole line, time included.
            if (!TextUtils.isEmpty(message.lastChatText)) {
                mTvMessage.setText(String.format("%s %s", updateTimeStr, message.lastChatText));
            } else {
                mTvMessage.setText("");
            }

            // With no jobInfo none of the job widgets are touched, so a recycled row keeps the
            // previous message's job details.
            if (message.jobInfo != null) {
                mTvJobTitle.setText(message.jobInfo.title);
                // Kind 1 selects the blue label and its background; every other kind, 0 included,
                // gets the orange label.
                if (message.jobInfo.kind == 1) {
                    mTvJobKind.setText("全职");
                    mTvJobKind.setTextColor(Color.parseColor("#288bff"));
                    mTvJobKind.setBackgroundResource(R.drawable.shape_job_type_quanzhi);
                } else {
                    mTvJobKind.setText("兼职");
                    mTvJobKind.setTextColor(Color.parseColor("#ff7837"));
                    mTvJobKind.setBackgroundResource(R.drawable.shape_job_type_jianzhi);
                }
                mTvJobCount.setText(String.format("· 招%s人", message.jobInfo.jobCount));
                mTvSalary.setText(message.jobInfo.salaryDesc);
                // Age shows as low-high, e.g. lowAge 18 and highAge 35 give 18-35.
                mTvAge.setText(String.format("年龄：%s-%s", message.jobInfo.lowAge, message.jobInfo.highAge));
                mTvEducation.setText(String.format("学历：%s", message.jobInfo.degreeDesc));
                mTvExperience.setText(String.format("经验：%s", message.jobInfo.experienceDesc));
                List<CommonConfig> shopWelfares = message.jobInfo.shopLures;
                if (shopWelfares != null && shopWelfares.size() > 0) {
                    mRlShopWelfare.setVisibility(View.VISIBLE);
                    mRlShopWelfare.setHasFixedSize(true);
                    // One horizontal row so the tags sit side by side; a new layout manager is set
                    // on every bind that has tags.
                    GridLayoutManager layoutManager = new GridLayoutManager(context, 1, RecyclerView.HORIZONTAL, false);
                    mRlShopWelfare.setLayoutManager(layoutManager);
                    mRlShopWelfare.setLayoutFrozen(false);
                    // The tag adapter is created anew on every bind that has tags, so a recycled
                    // row shows this message's tags.
                    // show at most four welfare tags
                    List<CommonConfig> welfare = shopWelfares;
                    if (shopWelfares.size() > 4) {
                        // subList is a view backed by shopWelfares, so the tag adapter reads the
                        // first four entries of that same list; e.g. 6 tags show entries 0 to 3.
                        welfare = shopWelfares.subList(0, 4);
                    }
                    mRlShopWelfare.setAdapter(new ShopWelfareAdapter(welfare, context));
                } else {
                    // GONE takes the tag strip out of the layout so it uses no space.
                    mRlShopWelfare.setVisibility(View.GONE);
                }
                // Both area and address must be non-empty; the first line then joins area and
                // distanceDesc with a dash, and distanceDesc itself is not checked.
                if (!TextUtils.isEmpty(message.jobInfo.addrArea) && !TextUtils.isEmpty(message.jobInfo.address)) {
                    mTvDefiniteJobAddress.setText(String.format("%s-%s", message.jobInfo.addrArea, message.jobInfo.distanceDesc));
                    mTvJobAddress.setText(message.jobInfo.address);
                } else {
                    mTvDefiniteJobAddress.setText("");
                    mTvJobAddress.setText("");
                }
            }

            // the guide overlay is shown only the first time
            boolean quickHandleGuide = SP.get().getBoolean("Quick_handle_Message_Guide", false);
            // The flag is written before the overlay is shown, so only the first row bound while
            // it is unset gets the overlay and every later bind hides it; INVISIBLE still keeps
            // the overlay's space in the layout.
            if (!quickHandleGuide) {
                SP.get().putBoolean("Quick_handle_Message_Guide", true);
                mIvOperationIc.setImageResource(R.drawable.anim_quick_handle_guide);
                mLlFloatLayer.setVisibility(View.VISIBLE);
            } else {
                mLlFloatLayer.setVisibility(View.INVISIBLE);
            }
        }
    }

}
