/*
 * Fills the rows of a contact list from a List<ContactBean> as a BaseAdapter. getView hands each
 * position's bean to bindView, which inflates item_contact_boss only for a new row, keeps a
 * ContactViewHolder in the view's tag, and then resets each part of the row from the bean:
 * background, contact icons, unread badge, time, message preview, status tag, job line, company
 * label and approval badge. A tap on the row reaches the optional ItemClickListener with the
 * position; a tap on the avatar goes to ContactDetailClickListener, which picks a detail screen or
 * a web page from friendId and the session role. setContacts swaps the list and triggers a redraw.
 */
package com.mitera.directhires.module.main.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.mitera.directhires.R;
import com.mitera.directhires.common.launcher.ActivityLauncher;
import com.mitera.directhires.common.pub.entity.ROLE;
import com.mitera.directhires.config.ApiConfig;
import com.mitera.directhires.core.UserSession;
import com.mitera.directhires.module.main.activity.BossDetailNewAct;
import com.mitera.directhires.module.main.activity.GeekDetailNewAct;
import com.mitera.directhires.module.main.entity.ContactBean;
import com.mitera.directhires.module.main.entity.ContactSectionBean;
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

public class ContactsAdapter extends BaseAdapter {

    /**
     * Holds one row's views; the constructor fills every field through ButterKnife, so the view
     * passed in must contain all the bound ids.
     */
    static class ContactViewHolder {
        @BindView(R.id.parent)
        RelativeLayout parent;
        @BindView(R.id.avatar)
        SimpleDraweeView avatar;
        @BindView(R.id.avatarGod)
        SimpleDraweeView avatarGod;
        @BindView(R.id.redCount)
        MTextView redCount;
        @BindView(R.id.name)
        MTextView name;
        @BindView(R.id.company)
        TextView company;
        @BindView(R.id.date)
        MTextView date;
        @BindView(R.id.content)
        MTextView content;
        @BindView(R.id.divider)
        View divider;
        @BindView(R.id.iv_phone)
        ImageView iv_phone;
        @BindView(R.id.iv_weixin)
        ImageView iv_weixin;
        @BindView(R.id.ll_company)
        LinearLayout ll_company;
        @BindView(R.id.ivTag)
        ImageView ivTag;
        @BindView(R.id.iv_item_select)
        ImageView iv_item_select;
        @BindView(R.id.tv_boss_job)
        MTextView tv_boss_job;
        @BindView(R.id.ivVip)
        ImageView ivVip;
        @BindView(R.id.tvLineV)
        TextView tvLineV;
        @BindView(R.id.tv_exchange_job_info)
        TextView tvExchangeJobInfo;
        @BindView(R.id.mIvRelationType)
        SimpleDraweeView mIvRelationType;

        ContactViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Row-tap callback; it receives the adapter position, and the caller can map it back with
     * getContact.
     */
    public static interface ItemClickListener {
        void onItemClick(int position);
    }

    /**
     * Stays null until setItemClickListener; while null, bindView sets no row click listener.
     */
    private ItemClickListener itemClickListener;
    private Context context;
    private List<ContactBean> contacts;
    /**
     * Shared by all rows: written and read only inside one bindView call, so it ends up holding
     * the text of the most recently bound row.
     */
    private String dateText = "";

    public ContactsAdapter(Context context, List<ContactBean> contactBeans) {
        this.context = context;
        this.contacts = contactBeans;
    }

    /**
     * No bounds or null checks; a position outside the list throws from List.get.
     */
    public ContactBean getContact(int position) {
        return contacts.get(position);
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Keeps the caller's list itself, so later changes to it show up once the list view redraws.
     */
    public void setContacts(List<ContactBean> contacts) {
        this.contacts = contacts;
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // The list must be non-null here, both from the constructor and from setContacts.
        return contacts.size();
    }

    @Override
    public Object getItem(int position) {
        return getContact(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids follow the row order, not the contact.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        ContactBean bean = getContact(position);
        if (bean != null && bean instanceof ContactBean)
            return 0;
        else if ((Object) bean instanceof ContactSectionBean)
            return 1;
        else
            return 0;
    }

    @Override
    public int getViewTypeCount() {
        // Declares two recycle pools, so every value getItemViewType returns has to stay below
        // two.
        return 2;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Each row goes through the same bindView and item_contact_boss layout, whatever view type
        // it reports.
        return bindView(convertView, position, getContact(position));
    }

    /**
     * Expects a non-null bean, since its fields are read without checks. A recycled view keeps the
     * previous row's state, so each toggled view is set in both directions below.
     */
    private View bindView(View view, final int position, ContactBean bean) {
        final ContactViewHolder holder;
        // Inflates and looks up views only for a fresh row; recycled rows read their holder back
        // from the tag.
        if (view == null) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = inflater.inflate(R.layout.item_contact_boss, null);
            holder = new ContactViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ContactViewHolder) view.getTag();
        }
        // 置顶会话使用不同背景
        if (bean.isTop) {
            holder.parent.setBackgroundResource(R.drawable.bg_boss_contact_item_top);
            holder.divider.setBackgroundColor(context.getResources().getColor(R.color.app_color_E0E5E8));
        } else {
            holder.parent.setBackgroundResource(R.drawable.bg_boss_contact_item_normal);
            holder.divider.setBackgroundColor(context.getResources().getColor(R.color.app_color_ECF3F7));
        }

        if (TextUtils.isEmpty(bean.friendPhone)) {
            holder.iv_phone.setVisibility(View.GONE);
        } else {
            holder.iv_phone.setVisibility(View.VISIBLE);
        }

        if (TextUtils.isEmpty(bean.friendWxNumber)) {
            holder.iv_weixin.setVisibility(View.GONE);
        } else {
            holder.iv_weixin.setVisibility(View.VISIBLE);
        }

        holder.avatar.setImageURI(ImageUrlHelper.toUri(bean.friendDefaultAvatar));

        if (bean.coverUrl == null) {
            holder.avatarGod.setImageURI(ImageUrlHelper.toUri(""));
        } else {
            holder.avatarGod.setImageURI(ImageUrlHelper.toUri(bean.coverUrl));
        }

        // A new listener is made on each bind so a recycled avatar opens the contact now shown,
        // not the one it was first bound to.
        holder.avatar.setOnClickListener(new ContactDetailClickListener(bean));

        // With no listener set, the row keeps any click listener a recycled view already had; the
        // captured position is the one passed to this bind.
        if (this.itemClickListener != null) {
            holder.parent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    itemClickListener.onItemClick(position);
                }
            });
        }

        // Badge text: 5 shows "5", 100 shows "99+", and zero or a negative count hides the badge.
        if (bean.noneReadCount > 0) {
            String text = bean.noneReadCount + "";
            if (bean.noneReadCount > 99)
                text = "99+";
            holder.redCount.setVisibility(View.VISIBLE);
            holder.redCount.setText(text);
        } else {
            holder.redCount.setVisibility(View.GONE);
        }

        holder.name.setText(bean.friendName);

        if (TextUtils.isEmpty(bean.companyName)) {
            holder.ll_company.setVisibility(View.GONE);
        } else {
            holder.ll_company.setVisibility(View.VISIBLE);
            holder.company.setText(bean.companyName);
        }

        // The time source goes lastChatTime, then updateTime, then updateTimeServer parsed to
        // millis. For example, lastChatTime 0 with a positive updateTime uses updateTime.
        long timestamp = 0;
        if (bean.lastChatTime > 0) {
            timestamp = bean.lastChatTime;
        } else if (bean.updateTime > 0) {
            timestamp = bean.updateTime;
        } else if (!TextUtils.isEmpty(bean.updateTimeServer)) {
            timestamp = DateUtils.parseToMillis(bean.updateTimeServer);
        }
        // Falls back to the preformatted updateTimeStr whenever no positive timestamp was found,
        // including when the parsed server time is zero or less.
        dateText = timestamp > 0 ? LDate.getContactDescDateStr(timestamp) : bean.updateTimeStr;
        holder.date.setText(dateText);

        // A non-empty RoughDraft always wins over the chat text and is drawn in app_color_ffc128.
        // Otherwise a parsed phone message shows its messageContent, and other text is rendered as
        // HTML.
        MessageBodyPhoneInfo phoneInfo = ShopZpUtil.parsePhoneMessage(bean.lastChatText);
        if (phoneInfo != null) {
            if (!LText.empty(bean.RoughDraft)) {
                holder.content.setTextColor(context.getResources().getColor(R.color.app_color_ffc128));
                holder.content.setText(bean.RoughDraft);
            } else {
                holder.content.setText(phoneInfo.messageContent);
                holder.content.setTextColor(context.getResources().getColor(R.color.app_color_47484D));
            }
        } else {
            // The tag stripping writes back into the bean, so lastChatText stays stripped for
            // later binds and for any other code holding the same bean; a null or empty value
            // becomes "".
            if (LText.empty(bean.RoughDraft)) {
                if (LText.empty(bean.lastChatText)) {
                    bean.lastChatText = "";
                } else {
                    bean.lastChatText = bean.lastChatText.replace("<phone>", "");
                    bean.lastChatText = bean.lastChatText.replace("</phone>", "");
                    bean.lastChatText = bean.lastChatText.replace("<copy>", "");
                    bean.lastChatText = bean.lastChatText.replace("</copy>", "");
                }

                holder.content.setTextColor(context.getResources().getColor(R.color.app_color_47484D));
                // This plain-text set is replaced at once by the HTML rendering below; only the
                // colour set above carries over.
                holder.content.setText(bean.lastChatText);

                final MTextView content = holder.content;
                // Html.fromHtml calls getDrawable for each img tag; its src is read as an int by
                // LText.getInt and passed to TextStyleUtils, together with the content view, to
                // get the drawable.
                Html.ImageGetter imageGetter = new Html.ImageGetter() {
                    public Drawable getDrawable(String source) {
                        int sourceInt = LText.getInt(source);
                        return TextStyleUtils.getTextHeightDrawable(context, sourceInt, content);
                    }
                };
                holder.content.setText(Html.fromHtml(bean.lastChatText, imageGetter, null));
            } else {
                holder.content.setTextColor(context.getResources().getColor(R.color.app_color_ffc128));
                holder.content.setText(bean.RoughDraft);
            }
        }

        // Only the last row hides its divider, judged by getCount when the row is bound.
        if (position == getCount() - 1) {
            holder.divider.setVisibility(View.GONE);
        } else {
            holder.divider.setVisibility(View.VISIBLE);
        }

        // Each of the five known tagDesc strings maps to one status icon; any other non-empty text
        // hides the icon, as an empty value does.
        if (TextUtils.isEmpty(bean.tagDesc)) {
            holder.ivTag.setVisibility(View.GONE);
        } else {
            holder.ivTag.setVisibility(View.VISIBLE);
            switch (bean.tagDesc) {
                case "面完待考虑":
                    holder.ivTag.setImageResource(R.mipmap.ic_contact_status_3);
                    break;
                case "不合适":
                    holder.ivTag.setImageResource(R.mipmap.ic_contact_status_0);
                    break;
                case "入职了":
                    holder.ivTag.setImageResource(R.mipmap.ic_contact_status_4);
                    break;
                case "后续跟进":
                    holder.ivTag.setImageResource(R.mipmap.ic_contact_status_1);
                    break;
                case "待约面试":
                    holder.ivTag.setImageResource(R.mipmap.ic_contact_status_2);
                    break;
                default:
                    holder.ivTag.setVisibility(View.GONE);
                    break;
            }
        }

        // The selection icon is hidden on every bind.
        holder.iv_item_select.setVisibility(View.GONE);

        // The job line and its separator tvLineV show only when friendIdentity is 2 and
        // geekPositionName is non-empty; both toggle together.
        if (bean.friendIdentity == 2) {
            if (!TextUtils.isEmpty(bean.geekPositionName)) {
                holder.tv_boss_job.setVisibility(View.VISIBLE);
                holder.tv_boss_job.setText(bean.geekPositionName);
                holder.tvLineV.setVisibility(View.VISIBLE);
            } else {
                holder.tv_boss_job.setVisibility(View.GONE);
                holder.tvLineV.setVisibility(View.GONE);
            }
        } else {
            holder.tv_boss_job.setVisibility(View.GONE);
            holder.tvLineV.setVisibility(View.GONE);
        }

        // Runs after the companyName block so these fixed friendId values win: the company line is
        // forced visible with a fixed label, even when companyName is empty.
        if (bean.friendId == 110) {
            holder.ll_company.setVisibility(View.VISIBLE);
            holder.company.setText("官方认证");
        } else if (bean.friendId == 899) {
            holder.ll_company.setVisibility(View.VISIBLE);
            holder.company.setText("系统通知");
        } else if (bean.friendId == 111) {
            holder.ll_company.setVisibility(View.VISIBLE);
            holder.company.setText("官方活动");
        } else if (bean.friendId == 1000) {
            holder.ll_company.setVisibility(View.VISIBLE);
            holder.company.setText("官方客服");
        }

        // Needs both jobTitle and branchName; if either is empty, the whole line is hidden.
        if (TextUtils.isEmpty(bean.jobTitle) || TextUtils.isEmpty(bean.branchName)) {
            holder.tvExchangeJobInfo.setVisibility(View.GONE);
        } else {
            holder.tvExchangeJobInfo.setVisibility(View.VISIBLE);
            holder.tvExchangeJobInfo.setText(String.format("沟通职位：%s（%s)", bean.jobTitle, bean.branchName));
        }

        //认证类型
        int approveType = bean.approveType;
        // Made visible first because a recycled row may have hidden it; cases 2 and 3 only change
        // the image, while 1, unknown values and 4 with friendId 110 hide it.
        holder.ivVip.setVisibility(View.VISIBLE);
        switch (approveType) {
            case 1:
                holder.ivVip.setVisibility(View.GONE);
                break;
            case 2:
                holder.ivVip.setImageResource(R.mipmap.ic_auth_boss_2);
                break;
            case 3:
                holder.ivVip.setImageResource(R.mipmap.ic_auth_boss_3);
                break;
            case 4:
                //官方认证账号不显示认证图标
                if (bean.friendId == 110) {
                    holder.ivVip.setVisibility(View.GONE);
                } else {
                    holder.ivVip.setVisibility(View.VISIBLE);
                    holder.ivVip.setImageResource(R.mipmap.ic_auth_boss_4);
                }
                break;
            default:
                holder.ivVip.setVisibility(View.GONE);
                break;
        }

        //根据关系来源图片显示不同图标
        holder.mIvRelationType.setImageURI(ImageUrlHelper.toUri(bean.friendRelationSourcePicUrl));

        return view;
    }

    /**
     * Checks run in order: a null bean is ignored, friendId 110 opens the URL from
     * ApiConfig.getOfficialUrl(), and any other id up to 1000 does nothing; only ids above 1000
     * reach the role checks.
     */
    private class ContactDetailClickListener implements View.OnClickListener {
        private ContactBean bean;

        ContactDetailClickListener(ContactBean bean) {
            this.bean = bean;
        }

        @Override
        public void onClick(View v) {
            if (bean == null)
                return;

            if (bean.friendId == 110) {
                WebViewActivity.start(context, ApiConfig.getOfficialUrl());
                return;
            }

            if (bean.friendId <= 1000)
                return;

            // A BOSS session always opens the geek detail screen for the friend. Any other session
            // opens the boss detail screen only when friendIdentity equals ROLE.BOSS.get(), and
            // all other cases do nothing.
            if (UserSession.getRole() == ROLE.BOSS) {
                Intent intent = new Intent(context, GeekDetailNewAct.class);
                intent.putExtra("com.mitera.directhires.DATA_GEEK_ID", bean.friendId);
                intent.putExtra("lid", "F2-boss-contactlist");
                intent.putExtra("lid2", "F2-boss-contactlist");
                ActivityLauncher.start(context, intent);
                return;
            } else if (bean.friendIdentity == ROLE.BOSS.get()) {
                Intent intent = new Intent(context, BossDetailNewAct.class);
                intent.putExtra("com.mitera.directhires.DATA_BOSS_ID", bean.friendId);
                // The boss detail screen also gets the current user's uid alongside the friend's
                // id.
                intent.putExtra("com.mitera.directhires.DATA_ID", UserSession.getUid());
                intent.putExtra("lid", "F2-geek-contactlist");
                intent.putExtra("lid2", "F2-geek-contactlist");
                ActivityLauncher.start(context, intent);
                return;
            }
        }
    }

}
