/*
 * Renders conversation rows in a list view: getView checks that the item is a ContactBean and
 * passes it to bindItemView. bindItemView either reuses a tagged ContactViewHolder or inflates
 * item_contact_list and looks up each child view once. It then sets every part of the row from the
 * bean: pinned background, contact icons, avatar and cover, unread badge, company, last activity
 * time, preview text or draft, divider, status icon, position label and the delete selection mark.
 * The contact list is held by reference and can be swapped with setContacts.
 */
package com.mitera.directhires.module.main.adapter;

import android.content.Context;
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

import com.facebook.drawee.view.SimpleDraweeView;
import com.mitera.directhires.R;
import com.mitera.directhires.module.main.entity.ContactBean;
import com.mitera.directhires.utils.TextStyleUtils;
import com.mitera.directhires.utils.image.ImageUrlHelper;
import com.mitera.directhires.views.MTextView;
import com.monch.lbase.util.LDate;
import com.monch.lbase.util.LText;

import java.util.List;

public class ContactListAdapter extends BaseAdapter{

	private List<ContactBean> contacts;
	
	private Context context;
	
	public ContactListAdapter(Context context, List<ContactBean> contacts) {
		this.context = context;
		this.contacts = contacts;
	}
	
	/**
	 * A recycled view is reused only if its tag is a ContactViewHolder. For a null view, or one
	 * tagged with something else, a fresh row is inflated and the local convertView is replaced,
	 * which is why the method returns the view it actually filled.
	 */
	private View bindItemView(View convertView, int position, ContactBean bean) {
		
		ContactViewHolder viewHolder = null;
		if (convertView != null && convertView.getTag() != null
				&& convertView.getTag() instanceof ContactViewHolder) {
			viewHolder = (ContactViewHolder) convertView.getTag();
		}
		if (viewHolder == null) {
			LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			// The row is inflated with a null parent, so the XML root's layout params are not
			// resolved against the list.
			convertView = inflater.inflate(R.layout.item_contact_list, null);
			viewHolder = new ContactViewHolder();
			viewHolder.root = convertView.findViewById(R.id.rl_root);
			viewHolder.avatar = convertView.findViewById(R.id.ifv_avatar);
			viewHolder.cover = convertView.findViewById(R.id.ifv_contact_cover);
			viewHolder.unreadCount = convertView.findViewById(R.id.tv_unread_counts);
			viewHolder.name = convertView.findViewById(R.id.tv_name);
			viewHolder.company = convertView.findViewById(R.id.tv_company);
			viewHolder.time = convertView.findViewById(R.id.tv_time);
			viewHolder.companyLayout = convertView.findViewById(R.id.company_layout);
			viewHolder.content = convertView.findViewById(R.id.tv_content);
			viewHolder.divider = convertView.findViewById(R.id.v_divider);
			viewHolder.phoneIcon = convertView.findViewById(R.id.phone_icon);
			viewHolder.wxIcon = convertView.findViewById(R.id.wx_icon);
			viewHolder.tagIcon = convertView.findViewById(R.id.interact_tag);
			viewHolder.selectIcon = convertView.findViewById(R.id.chat_btn_select);
			viewHolder.positionName = convertView.findViewById(R.id.tv_position_name);
			viewHolder.positionTag = convertView.findViewById(R.id.tv_position_tag);
			convertView.setTag(viewHolder);
		}

		// Each step below sets both states of its view (visible or gone, one drawable or the
		// other) because a recycled row still shows whatever the previous bean left on it.
		if (bean.isTop) {
			viewHolder.root.setBackgroundResource(R.drawable.bg_boss_contact_item_top);
			viewHolder.divider.setBackgroundColor(context.getResources().getColor(R.color.app_color_E0E5E8));
		} else {
			viewHolder.root.setBackgroundResource(R.drawable.bg_boss_contact_item_normal);
			viewHolder.divider.setBackgroundColor(context.getResources().getColor(R.color.app_color_ECF3F7));
		}
		if (TextUtils.isEmpty(bean.friendPhone)){
			viewHolder.phoneIcon.setVisibility(View.GONE);
		}else {
			viewHolder.phoneIcon.setVisibility(View.VISIBLE);
		}
		if (TextUtils.isEmpty(bean.friendWxNumber)){
			viewHolder.wxIcon.setVisibility(View.GONE);
		}else {
			viewHolder.wxIcon.setVisibility(View.VISIBLE);
		}

		//会话主人的头像
		viewHolder.avatar.setImageURI(ImageUrlHelper.toUri(bean.friendDefaultAvatar));

		// 会话的封面
		viewHolder.cover.setImageURI(ImageUrlHelper.toUri(bean.coverUrl));
		
		// 未读数
		if (bean.noneReadCount > 0) {
			// Badge example: a count of 5 shows "5", a count of 100 shows "99+", and zero or a
			// negative count hides the badge.
			String countText = bean.noneReadCount + "";
			if (bean.noneReadCount > 99) {
				countText = "99+";
			}
			viewHolder.unreadCount.setVisibility(View.VISIBLE);
			viewHolder.unreadCount.setText(countText);
		} else {
			viewHolder.unreadCount.setVisibility(View.GONE);
		}

		viewHolder.name.setText(bean.friendName);

		if (TextUtils.isEmpty(bean.companyName)) {
			viewHolder.companyLayout.setVisibility(View.GONE);
		} else {
			viewHolder.companyLayout.setVisibility(View.VISIBLE);
			viewHolder.company.setText(bean.companyName);
		}

		// The time prefers lastChatTime and falls back to updateTime; if neither is positive the
		// field is cleared. Today's times show hours and minutes only, while older times add month
		// and day.
		long lastTime = 0;
		if (bean.lastChatTime > 0) {
			lastTime = bean.lastChatTime;
		} else if (bean.updateTime > 0) {
			lastTime = bean.updateTime;
		}

		if (lastTime > 0) {
			if (LDate.isToday(lastTime)) {
				viewHolder.time.setText(LDate.getDate(lastTime, "HH:mm"));
			} else {
				viewHolder.time.setText(LDate.getDate(lastTime, "MM-dd HH:mm"));
			}
		} else {
			viewHolder.time.setText("");
		}
		// With no draft, the last message is shown as HTML after its phone and copy markers are
		// stripped. A draft replaces the preview and uses its own color. lastChatText is rewritten
		// on the bean itself, so the stripped text stays on the item.
		if (LText.empty(bean.RoughDraft)) {
			if (LText.empty(bean.lastChatText)) {
				bean.lastChatText = "";
			} else {
				bean.lastChatText = bean.lastChatText.replace("<phone>", "");
				bean.lastChatText = bean.lastChatText.replace("</phone>", "");
				bean.lastChatText = bean.lastChatText.replace("<copy>", "");
				bean.lastChatText = bean.lastChatText.replace("</copy>", "");
			}
			viewHolder.content.setTextColor(context.getResources().getColor(R.color.app_color_47484D));
			viewHolder.content.setText(bean.lastChatText);
			final MTextView contentView = viewHolder.content;
			// Image tags in the HTML carry an integer in their source, which is resolved through
			// TextStyleUtils.getTextHeightDrawable against this text view.
			viewHolder.content.setText(Html.fromHtml(bean.lastChatText, new Html.ImageGetter() {
				@Override
				public Drawable getDrawable(String source) {
					int sourceId = LText.getInt(source);
					return TextStyleUtils.getTextHeightDrawable(context, sourceId, contentView);
				}
			}, null));
		} else {
			viewHolder.content.setTextColor(context.getResources().getColor(R.color.app_color_ffc128));
			viewHolder.content.setText(bean.RoughDraft);
		}
		// getCount is read at bind time, so only the row bound in the last position hides its
		// divider.
		if (position == getCount() -1) {
			viewHolder.divider.setVisibility(View.GONE);
		} else {
			viewHolder.divider.setVisibility(View.VISIBLE);
		}
		if (TextUtils.isEmpty(bean.tagDesc)){
			viewHolder.tagIcon.setVisibility(View.GONE);
		} else {
			viewHolder.tagIcon.setVisibility(View.VISIBLE);
			int status = -1;
			// Maps the tag label to a status from 0 to 4. An unknown label leaves status at -1, which
			// hides the icon.
			switch (bean.tagDesc) {
				case "入职了":
					status = 4;
					break;
				case "面完待考虑":
					status = 3;
					break;
				case "待约面试":
					status = 2;
					break;
				case "后续跟进":
					status = 1;
					break;
				case "不合适":
					status = 0;
					break;
			}
			switch (status) {
				case 0:
					viewHolder.tagIcon.setImageResource(R.mipmap.ic_contact_status_0);
					break;
				case 1:
					viewHolder.tagIcon.setImageResource(R.mipmap.ic_contact_status_1);
					break;
				case 2:
					viewHolder.tagIcon.setImageResource(R.mipmap.ic_contact_status_2);
					break;
				case 3:
					viewHolder.tagIcon.setImageResource(R.mipmap.ic_contact_status_3);
					break;
				case 4:
					viewHolder.tagIcon.setImageResource(R.mipmap.ic_contact_status_4);
					break;
				default:
					viewHolder.tagIcon.setVisibility(View.GONE);
					break;
			}
		}
		// The position name and its tag appear together only when friendIdentity is 2 and
		// geekPositionName is non-empty; both are hidden in every other case.
		if (bean.friendIdentity == 2) {
			if (!TextUtils.isEmpty(bean.geekPositionName)) {
				viewHolder.positionName.setVisibility(View.VISIBLE);
				viewHolder.positionName.setText(bean.geekPositionName);
				viewHolder.positionTag.setVisibility(View.VISIBLE);
			} else {
				viewHolder.positionName.setVisibility(View.GONE);
				viewHolder.positionTag.setVisibility(View.GONE);
			}
		} else {
			viewHolder.positionName.setVisibility(View.GONE);
			viewHolder.positionTag.setVisibility(View.GONE);
		}

		// The selection mark is always visible; isDeleteSelected only picks which of the two
		// drawables it shows.
		viewHolder.selectIcon.setVisibility(View.VISIBLE);
		if (bean.isDeleteSelected) {
			viewHolder.selectIcon.setImageResource(R.mipmap.ic_contact_selected);
		} else {
			viewHolder.selectIcon.setImageResource(R.mipmap.ic_contact_unselected);
		}

		return convertView;
	}

	/**
	 * @param contacts
	 *            the contacts to set
	 */
	public void setContacts(List<ContactBean> contacts) {
		// Only the reference is swapped; notifyDataSetChanged is not called here, so the list
		// redraws only when that is done separately.
		this.contacts = contacts;
	}

	@Override
	public int getCount() {
		// Reads contacts.size() directly, so the list from the constructor or setContacts has to
		// be non-null.
		return contacts.size();
	}

	@Override
	public Object getItem(int position) {
		return contacts.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = null;
		Object item = getItem(position);
		// Any item that is not a ContactBean, including null, gets an empty placeholder View. That
		// placeholder carries no holder tag, so if it is later offered for reuse, bindItemView
		// inflates a new row.
		if (item != null && item instanceof ContactBean) {
			ContactBean bean = (ContactBean) item;
			view = bindItemView(convertView, position, bean);
		} else {
			view = new View(context);
		}
		return view;
	}

	/**
	 * Holds the row's child views on the row's tag so findViewById runs only when a row is first
	 * inflated.
	 */
	static class ContactViewHolder {
		RelativeLayout root;
		SimpleDraweeView avatar;
		SimpleDraweeView cover;
		MTextView unreadCount;
		MTextView name;
		TextView company;
		MTextView time;
		MTextView content;
		LinearLayout companyLayout;
		View divider;
		ImageView phoneIcon;
		ImageView wxIcon;
		ImageView tagIcon;
		TextView positionName;
		TextView positionTag;
		ImageView selectIcon;
	}
}
