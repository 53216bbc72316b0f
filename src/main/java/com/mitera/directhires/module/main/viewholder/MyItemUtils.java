/*
 * Builds and fills menu rows. createView inflates item_common_center into a CommonItemHolder, and
 * bindView writes one AdResponse.MenuItem2 into it. The top divider is chosen by matching the
 * item's title or subtitle against known texts, stored flags and the logged-in user. The bottom
 * divider and the side panels follow the row's place among count rows.
 */
package com.mitera.directhires.module.main.viewholder;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.facebook.drawee.view.SimpleDraweeView;
import com.mitera.directhires.R;
import com.mitera.directhires.core.UserSession;
import com.mitera.directhires.module.interviewman.boss.InterviewListAct;
import com.mitera.directhires.module.login.entity.UserBean;
import com.mitera.directhires.utils.image.ImageUrlHelper;
import com.mitera.directhires.views.MTextView;
import com.monch.lbase.util.SP;

import net.api.AdResponse;

public class MyItemUtils {

    private LayoutInflater inflater;

    private Context context;

    public MyItemUtils(Context context) {
        this.context = context;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public View createView(CommonItemHolder holder) {
        View view = inflater.inflate(R.layout.item_common_center, null);
        if (holder == null) return view;

        holder.avatarImage = view.findViewById(R.id.iv_avatar);
        holder.titleText = view.findViewById(R.id.tv_title);
        holder.subtitleText = view.findViewById(R.id.tv_subtitle);
        holder.topDivider = view.findViewById(R.id.divider_top);
        holder.middleDivider = view.findViewById(R.id.divider_middle);
        holder.bottomDivider = view.findViewById(R.id.divider_bottom);
        holder.tagText = view.findViewById(R.id.tv_tag);
        holder.leftPanel = view.findViewById(R.id.panel_left);
        holder.rightPanel = view.findViewById(R.id.panel_right);

        return view;
    }

    /**
     * Returns without change for a null holder or item. position is compared with 0 and count - 1,
     * so it is taken as an index within count rows.
     */
    public void bindView(CommonItemHolder holder, AdResponse.MenuItem2 item, int position, int count) {
        if (holder == null) return;
        if (item == null) return;

        holder.titleText.setText(item.title);
        if (!TextUtils.isEmpty(item.subTitle)) {
            holder.subtitleText.setText(item.subTitle);
            holder.subtitleText.setVisibility(View.VISIBLE);
        } else {
            holder.subtitleText.setVisibility(View.GONE);
        }

        // The checks run in order and the first match wins. The two resource titles show the
        // divider when the stored flag action101 or action102 is true. The helper title shows it
        // when the logged-in user's flushHelperType is 0 and hides it when it is 1. It stays
        // unchanged for a missing user or any other value. The expiring subtitle shows it, and
        // every other item hides it.
        Resources resources = context.getApplicationContext().getResources();
        if (resources.getString(R.string.string_mineboss_consult).equals(item.title)) {
            if (SP.get().getBoolean("action101", false)) {
                holder.topDivider.setVisibility(View.VISIBLE);
            } else {
                holder.topDivider.setVisibility(View.GONE);
            }
        } else if (resources.getString(R.string.string_mineboss_qa).equals(item.title)) {
            if (SP.get().getBoolean("action102", false)) {
                holder.topDivider.setVisibility(View.VISIBLE);
            } else {
                holder.topDivider.setVisibility(View.GONE);
            }
        } else if ("闪电求职助手".equals(item.title)) {
            UserBean mUserBean = UserBean.getLoginUser(UserSession.getUid());
            if (mUserBean != null) {
                if (mUserBean.flushHelperType == 0) {
                    holder.topDivider.setVisibility(View.VISIBLE);
                } else if (mUserBean.flushHelperType == 1) {
                    holder.topDivider.setVisibility(View.GONE);
                }
            }
        } else if ("在店时间设置即将过期".equals(item.subTitle)) {
            holder.topDivider.setVisibility(View.VISIBLE);
        } else if ("我的投递".equals(item.title)) {
            holder.topDivider.setVisibility(View.GONE);
        } else {
            holder.topDivider.setVisibility(View.GONE);
        }
        holder.avatarImage.setImageURI(ImageUrlHelper.toUri(item.icon));
        holder.middleDivider.setVisibility(View.GONE);
        // The first row hides the left panel. The last row hides the right panel and the bottom
        // divider. Middle rows show both panels. With count 1, position 0 takes the first-row
        // branch, so the right panel shows and the bottom divider is still hidden.
        if (position == count - 1) {
            holder.bottomDivider.setVisibility(View.GONE);
        } else {
            holder.bottomDivider.setVisibility(View.VISIBLE);
        }
        if (position == 0) {
            // 第一排
            holder.leftPanel.setVisibility(View.GONE);
            holder.rightPanel.setVisibility(View.VISIBLE);
        } else if (position == count - 1) {
            // 最后一排
            holder.leftPanel.setVisibility(View.VISIBLE);
            holder.rightPanel.setVisibility(View.GONE);
        } else {
            holder.leftPanel.setVisibility(View.VISIBLE);
            holder.rightPanel.setVisibility(View.VISIBLE);
        }

        // The tag view shows item.count through the interview list's unread-count helper.
        InterviewListAct.showUnreadCount(holder.tagText, item.count);
    }
}
