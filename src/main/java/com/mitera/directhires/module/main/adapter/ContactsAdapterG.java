package com.mitera.directhires.module.main.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.mitera.directhires.R;
import com.mitera.directhires.common.pub.entity.ROLE;
import com.mitera.directhires.common.launcher.ActivityLauncher;
import com.mitera.directhires.config.ApiConfig;
import com.mitera.directhires.core.UserSession;
import com.mitera.directhires.module.main.activity.BossDetailNewAct;
import com.mitera.directhires.module.main.activity.GeekDetailNewAct;
import com.mitera.directhires.module.main.entity.ContactBean;
import com.mitera.directhires.module.main.entity.MessageBodyPhoneInfo;
import com.mitera.directhires.module.web.WebViewActivity;
import com.mitera.directhires.utils.DateUtils;
import com.mitera.directhires.utils.ShopZpUtil;
import com.mitera.directhires.utils.TextStyleUtils;
import com.mitera.directhires.utils.image.ImageUrlHelper;
import com.mitera.directhires.views.MTextView;
import com.monch.lbase.util.LDate;
import com.monch.lbase.util.LText;

import java.util.List;

/**
 * 消息adapter
 */
public class ContactsAdapterG extends BaseAdapter {

    private final Context context;
    private List<ContactBean> contacts;
    private boolean selectMode;
    /**
     * Rewritten on every bind, so between calls it only holds the text of the row bound last.
     */
    private String dateText = "";

    /**
     * The list is kept by reference, so later changes to it show on the next refresh.
     */
    public ContactsAdapterG(Context context, List<ContactBean> contacts) {
        this.context = context;
        this.contacts = contacts;
    }

    /**
     * Contact列对应的默认布局layout
     *
     * @param convertView convertView
     * @param position    position
     * @param contact     contact
     * @return 当前的itemView
     */
    private View bindRow(View convertView, int position, ContactBean contact) {
        // Rows are recycled, so every view state set in one branch is reset in the other;
        // otherwise a reused row keeps the previous contact's look.
        ContactViewHolder holder;
        if (null == convertView) {
            LayoutInflater inflate = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflate.inflate(R.layout.item_contact_geek, null);
            holder = new ContactViewHolder(convertView);
            // Visibility is fixed only when the row is inflated; a reused row keeps whatever
            // selectMode was when it was created.
            holder.iv_item_select.setVisibility(selectMode ? View.VISIBLE : View.GONE);
            convertView.setTag(holder);
        } else {
            holder = (ContactViewHolder) convertView.getTag();
        }

        //是否置顶
        if (contact.isTop) {
            holder.parent.setBackgroundResource(R.drawable.bg_boss_contact_item_top);
            holder.divider.setBackgroundColor(context.getResources().getColor(R.color.app_color_E0E5E8));
        } else {
            holder.parent.setBackgroundResource(R.drawable.bg_boss_contact_item_normal);
            holder.divider.setBackgroundColor(context.getResources().getColor(R.color.app_color_ECF3F7));
        }

        //设置联系人头像friendDefaultAvatar
        holder.avatar.setImageURI(ImageUrlHelper.toUri(contact.friendDefaultAvatar));
        //大神头像
        holder.avatarGod.setImageURI(ImageUrlHelper.toUri(contact.coverUrl));
        // A new listener per bind captures this row's contact, so a recycled avatar opens the
        // contact now shown.
        holder.avatar.setOnClickListener(new AvatarClickListener(contact));

        //设置未读消息提示数量
        if (contact.noneReadCount > 0) {
            // Badge caps at two digits: 42 shows "42", 150 shows "99+".
            String count = contact.noneReadCount + "";
            if (contact.noneReadCount > 99) {
                count = "99+";
            }
            holder.redCount.setVisibility(View.VISIBLE);
            holder.redCount.setText(count);
        } else {
            holder.redCount.setVisibility(View.GONE);
        }

        //设置联系人名称friendName
        holder.name.setText(contact.friendName);

        // The first positive source wins: lastChatTime, then updateTime, then parsed
        // updateTimeServer. If all give 0, the preformatted updateTimeStr is shown as it is.
        long updateTime = 0;

        if (contact.lastChatTime > 0) {
            updateTime = contact.lastChatTime;
        } else if (contact.updateTime > 0) {
            updateTime = contact.updateTime;
        } else {
            if (!TextUtils.isEmpty(contact.updateTimeServer)) {
                updateTime = DateUtils.parseToMillis(contact.updateTimeServer);
            }
        }

        if (updateTime > 0) {
            dateText = LDate.getContactDescDateStr(updateTime);
        } else {
            dateText = contact.updateTimeStr;
        }

        //设置最近联系时间上面做了设置以lastChatTime为优先
        holder.date.setText(dateText);

        //设置最近一条消息,需要判断草稿
        MessageBodyPhoneInfo mTempPhoneInfo = ShopZpUtil.parsePhoneMessage(contact.lastChatText);
        //如果有草稿显示草稿
        if (mTempPhoneInfo != null) {
            // A non-empty draft always wins over the last message and uses the draft colour, in
            // both branches.
            if (!LText.empty(contact.RoughDraft)) {
                holder.content.setTextColor(context.getResources().getColor(R.color.app_color_ffc128));
                holder.content.setText(contact.RoughDraft);
            } else {
                holder.content.setText(mTempPhoneInfo.messageContent);
                holder.content.setTextColor(context.getResources().getColor(R.color.app_color_47484D));
            }
        } else {
            //草稿
            if (!LText.empty(contact.RoughDraft)) {
                holder.content.setTextColor(context.getResources().getColor(R.color.app_color_ffc128));
                holder.content.setText(contact.RoughDraft);
            } else {
                if (LText.empty(contact.lastChatText)) {
                    // Written back into the bean, so the tag stripping below is kept and later
                    // binds see the cleaned text.
                    contact.lastChatText = "";
                } else {
                    //处理是否有<phone>标签
                    contact.lastChatText = contact.lastChatText.replace("<phone>", "");
                    contact.lastChatText = contact.lastChatText.replace("</phone>", "");
                    contact.lastChatText = contact.lastChatText.replace("<copy>", "");
                    contact.lastChatText = contact.lastChatText.replace("</copy>", "");
                }

                holder.content.setTextColor(context.getResources().getColor(R.color.app_color_47484D));
                // Replaced right away by the HTML-parsed version below.
                holder.content.setText(contact.lastChatText);

                final MTextView contentView = holder.content;
                // Inline images get their src read as an integer size and are passed with this
                // row's content view to getTextHeightDrawable.
                holder.content.setText(Html.fromHtml(contact.lastChatText, new Html.ImageGetter() {
                    @Override
                    public Drawable getDrawable(String source) {
                        int _size = LText.getInt(source);
                        return TextStyleUtils.getTextHeightDrawable(context, _size, contentView);

                    }
                }, null));
            }
        }

        //处理是否显示
        if (position == getCount() - 1) {
            holder.divider.setVisibility(View.GONE);
        } else {
            holder.divider.setVisibility(View.VISIBLE);
        }

        // The job name and vertical line show only for friendIdentity 2 with a non-empty
        // geekPositionName, and always toggle together.
        if (contact.friendIdentity == 2) {
            if (!TextUtils.isEmpty(contact.geekPositionName)) {
                holder.tv_boss_job.setVisibility(View.VISIBLE);
                holder.tv_boss_job.setText(contact.geekPositionName);
                holder.tvLineV.setVisibility(View.VISIBLE);
            } else {
                holder.tv_boss_job.setVisibility(View.GONE);
                holder.tvLineV.setVisibility(View.GONE);
            }
        } else {
            holder.tv_boss_job.setVisibility(View.GONE);
            holder.tvLineV.setVisibility(View.GONE);
        }

        String mJobTitle = contact.geekJobTitle;
        String mSalaryDesc = contact.salaryDesc;
        String mDistance = contact.distanceDesc;
        // Titles over 5 characters keep the first 5 plus "...", e.g. "ABCDEFG" becomes "ABCDE...".
        if (mJobTitle != null && mJobTitle.length() > 5) {
            mJobTitle = mJobTitle.substring(0, 5) + "...";
        }

        // A null part prints as "null" here. Example: "Cook(5k) / 2km".
        String mContent = mJobTitle + "(" + mSalaryDesc + ") / " + mDistance;

        // Cleared first so a reused row shows nothing old when the salary is empty.
        holder.mJobDesc.setText("");
        if (!TextUtils.isEmpty(mSalaryDesc)) {
            // The colour span covers the first match of the salary text; in "Cook(5k) / 2km" that
            // is indexes 5 to 7.
            int startIndex = mContent.indexOf(mSalaryDesc);
            int endIndex = startIndex + mSalaryDesc.length();
            holder.mJobDesc.setText(mContent);
            TextStyleUtils.highlightRange(holder.mJobDesc, startIndex, endIndex, "#ff5151");
        }

        //特定账号显示平台介绍
        if (contact.friendId == 2572442) {
            holder.mJobDesc.setVisibility(View.VISIBLE);
            holder.mJobDesc.setText("中国领先的职场信息平台 ");
        }

        holder.mTvTagDesc.setText(contact.recommendDesc == null ? "" : contact.recommendDesc);
        if (TextUtils.isEmpty(contact.recommendColor)) {
            holder.mTvTagDesc.setVisibility(View.GONE);
        } else {
            holder.mTvTagDesc.setVisibility(View.VISIBLE);
            // recommendColor is hex without '#', e.g. "ff5151"; Color.parseColor throws
            // IllegalArgumentException on text it cannot parse.
            holder.mTvTagDesc.setTextColor(Color.parseColor("#" + contact.recommendColor ));
        }
        holder.mIvTag.setImageURI(ImageUrlHelper.toUri(contact.recommendUrl));

        if (contact.friendId == 110) {
            holder.mJobDesc.setVisibility(View.VISIBLE);
            holder.mJobDesc.setText("官方认证");
        } else if (contact.friendId == 899) {
            holder.mJobDesc.setVisibility(View.VISIBLE);
            holder.mJobDesc.setText("系统通知");
        } else if (contact.friendId == 111) {
            holder.mJobDesc.setVisibility(View.VISIBLE);
            holder.mJobDesc.setText("官方活动");
        } else if (contact.friendId == 1000) {
            holder.mJobDesc.setVisibility(View.VISIBLE);
            holder.mJobDesc.setText("官方客服");
        }

        //认证标识
        int approveType = contact.approveType;
        // Shown by default; every case then either sets an icon or hides it. For type 1, only
        // friendId 1000 gets the fixed icon.
        holder.ivVip.setVisibility(View.VISIBLE);
        switch (approveType) {
            case 1:
                if (contact.friendId == 1000) { // 客服认证，客服图片在此固定写死
                    holder.ivVip.setVisibility(View.VISIBLE);
                    holder.ivVip.setImageResource(R.mipmap.ic_auth_service);
                } else {
                    holder.ivVip.setVisibility(View.GONE);
                }

                break;
            case 2:
                holder.ivVip.setImageResource(R.mipmap.ic_auth_geek_2);
                break;
            case 3:
                holder.ivVip.setImageResource(R.mipmap.ic_auth_geek_3);
                break;
            case 4:
                holder.ivVip.setImageResource(R.mipmap.ic_auth_geek_4);
                break;
            default:
                holder.ivVip.setVisibility(View.GONE);
                break;
        }

        // The select icon follows isDeleteSelected only in select mode.
        if (selectMode) {
            if (contact.isDeleteSelected) {
                holder.iv_item_select.setImageResource(R.mipmap.ic_contact_selected);
            } else {
                holder.iv_item_select.setImageResource(R.mipmap.ic_contact_unselected);
            }
        }

        // 对方评价状态
        switch (contact.evaluateState) {
            case 0:
                holder.tvEvaluateUndo.setVisibility(View.GONE);
                break;
            case 1:
                holder.tvEvaluateUndo.setVisibility(View.VISIBLE);
                break;
            case 2:
                holder.tvEvaluateUndo.setVisibility(View.GONE);
                break;
        }

        return convertView;
    }

    public ContactBean getContact(int position) {
        // List.get throws IndexOutOfBoundsException for positions outside the list.
        return contacts.get(position);
    }


    /**
     * Only sets the flag; rows already on screen pick it up when they are next bound.
     */
    public void enableSelectMode() {
        selectMode = true;
    }

    /**
     * Swaps the list reference, then redraws all rows.
     */
    public void setContacts(List<ContactBean> mContacts) {
        this.contacts = mContacts;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return contacts.size();
    }

    @Override
    public Object getItem(int position) {
        return getContact(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids change whenever rows move.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return bindRow(convertView, position, getContact(position));
    }

    //点击头像事件
    private class AvatarClickListener implements View.OnClickListener {
        private ContactBean contact;

        AvatarClickListener(ContactBean contact) {
            this.contact = contact;
        }

        @Override
        public void onClick(View v) {
            if (contact == null) {
                //空处理
                return;
            }

            if (contact.friendId == 110) {
                //官方认证
                WebViewActivity.start(context, ApiConfig.getCertificationUrl());
                return;
            }

            //系统账号不处理
            if (contact.friendId <= 1000) {
                return;
            }

            // The boss role opens the geek detail for any friend. The other role opens the boss
            // detail only when the friend's identity is boss.
            if (UserSession.getRole() == ROLE.BOSS) {
                //Boss端点击查看牛人详情
                Intent intent = new Intent(context, GeekDetailNewAct.class);
                intent.putExtra("com.mitera.directhires.DATA_GEEK_ID", contact.friendId);
                intent.putExtra("lid", "F2-boss-contactlist");
                intent.putExtra("lid2", "F2-boss-contactlist");
                ActivityLauncher.startActivity(context, intent);
            } else if (contact.friendIdentity == ROLE.BOSS.get()) { //牛人端点击查看老板详情
                Intent intent = new Intent(context, BossDetailNewAct.class);
                intent.putExtra("com.mitera.directhires.DATA_BOSS_ID", contact.friendId);
                intent.putExtra("com.mitera.directhires.DATA_ID", UserSession.getUid());
                intent.putExtra("lid", "F2-geek-contactlist");
                intent.putExtra("lid2", "F2-geek-contactlist");
                ActivityLauncher.startActivity(context, intent);
            }
        }
    }

    /**
     * ButterKnife fills these fields on construction; every field needs a matching entry in the
     * binder.
     */
    static class ContactViewHolder {
        @BindView(R.id.parent)
        RelativeLayout parent;
        @BindView(R.id.avatar)
        SimpleDraweeView avatar;
        @BindView(R.id.avatar_god)
        SimpleDraweeView avatarGod;
        @BindView(R.id.red_count_chat)
        MTextView redCount;
        @BindView(R.id.name)
        MTextView name;
        @BindView(R.id.tv_job_desc)
        TextView mJobDesc;
        @BindView(R.id.tv_date)
        MTextView date;
        @BindView(R.id.content)
        MTextView content;
        @BindView(R.id.divider)
        View divider;
        @BindView(R.id.iv_item_select)
        ImageView iv_item_select;
        @BindView(R.id.tv_job_name)
        MTextView tv_boss_job;
        @BindView(R.id.iv_vip)
        ImageView ivVip;
        @BindView(R.id.tv_line)
        TextView tvLineV;
        @BindView(R.id.tv_tag_desc)
        TextView mTvTagDesc;
        @BindView(R.id.iv_tag)
        SimpleDraweeView mIvTag;
        @BindView(R.id.tv_close_evaluate)
        TextView tvEvaluateUndo;

        ContactViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
