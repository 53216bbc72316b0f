/*
 * Fills one candidate row from a FindBossGeekV2 and reports taps on its select icon. The
 * constructor binds the row's views and keeps a listener. bindData then sets the avatar images,
 * the distance line, the name and gender icon, a three-part base-info line with recoloured
 * separators, a label strip, a special tag, the select icon and a view-status line. The row never
 * changes isSelected itself: it passes the item to the listener, and the icon changes only when
 * the flag is updated and the row is bound again.
 */
package com.mitera.directhires.module.oneBtnInvite.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.mitera.directhires.R;
import com.mitera.directhires.base.BaseViewHolder;
import com.mitera.directhires.module.main.entity.FindBossGeekV2;
import com.mitera.directhires.module.main.entity.GeekBottomDescBean;
import com.mitera.directhires.utils.TextStyleUtils;
import com.mitera.directhires.utils.image.ImageUrlHelper;
import com.mitera.directhires.views.KeywordViewSingleLine;
import com.mitera.directhires.views.keyword.LabeledFlag;

import java.util.ArrayList;
import java.util.List;

/**
 * 一键邀请牛人列表项
 */

public class OneBtnInviteDetailViewHolderData extends BaseViewHolder<FindBossGeekV2> {

    @BindView(R.id.iv_avatar)
    SimpleDraweeView mIvAvatar;
    @BindView(R.id.iv_gender)
    ImageView mIvGender;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_base_info)
    TextView mTvBaseInfo;
    @BindView(R.id.tv_done_tip)
    TextView mTvDoneTip;
    @BindView(R.id.kv_work_done)
    KeywordViewSingleLine mKvWorkDone;
    @BindView(R.id.tv_tag)
    TextView mTvTag;
    @BindView(R.id.tv_distance_desc)
    TextView mTvDistanceDesc;
    @BindView(R.id.tv_can_dial)
    TextView mTvCanDial;
    @BindView(R.id.iv_tel)
    View mIvTel;
    @BindView(R.id.iv_avatar_god)
    SimpleDraweeView mIvAvatarGod;
    @BindView(R.id.iv_select)
    ImageView mIvSelect;
    @BindView(R.id.tv_view_status)
    TextView mTvViewStatus;


    /**
     * May be null; taps on the select icon are then ignored.
     */
    OnSelectClickListener listener;

    public OneBtnInviteDetailViewHolderData(View itemView, OnSelectClickListener listener) {
        ButterKnife.bind(this, itemView);
        this.listener = listener;
    }

    @Override
    public void bindData(final FindBossGeekV2 data, int position) {
        if (data == null) return;

        // 头像
        mIvAvatar.setImageURI(ImageUrlHelper.toUri(data.headImg));

        // 神类型头像
        mIvAvatarGod.setImageURI(ImageUrlHelper.toUri(data.coverUrl));

        // With no area the line shows the distance alone; with an area it shows the distance
        // first, then the area, joined by a middle dot.
        if(TextUtils.isEmpty(data.addrArea)){
            mTvDistanceDesc.setText(data.distanceDesc);
        }else{
            mTvDistanceDesc.setText(String.format("%s · %s", data.distanceDesc, data.addrArea));

        }


        // 姓名
        mTvName.setText(data.name);
        // 性别图标
        if (data.gender == 1) {
            // Every branch sets a background, including 0 for an unknown gender, so rebinding
            // never leaves a previous item's icon.
            mIvGender.setBackgroundResource(R.mipmap.man_icon);
        } else if (data.gender == 2) {
            mIvGender.setBackgroundResource(R.mipmap.woman_icon);
        } else {
            mIvGender.setBackgroundResource(0);
        }

        // 基础情况
        String baseInfo = String.format("%s岁  |  %s  |  %s", data.age, data.degreeDesc, data.experienceDesc);
        mTvBaseInfo.setText(baseInfo);
        // With age 25 and descriptions 本科 and 3年, the text is "25岁  |  本科  |  3年"; the first
        // separator is at index 5 and the second at 12. Searching again from firstIndex + 1 finds
        // the second one.
        int firstIndex = baseInfo.indexOf("|");
        if (firstIndex != -1) {
            TextStyleUtils.highlightRange(mTvBaseInfo, firstIndex, firstIndex + 1, "#cccccc");
        }
        int secondIndex = baseInfo.indexOf("|", firstIndex + 1);
        if (secondIndex != -1) {
            // This call passes both separator ranges, including the first one again, with the same
            // colour, so both separators end up styled together.
            TextStyleUtils.highlightTwoRanges(mTvBaseInfo, firstIndex, firstIndex + 1, secondIndex, secondIndex + 1, "#cccccc");
        }

        // 标签
        GeekBottomDescBean geekDescInfo = data.geekBottomDesc;
        List<LabeledFlag> dataList = new ArrayList<>();
        if (geekDescInfo != null) {
            List<String> name = geekDescInfo.name;
            int pos = geekDescInfo.position;
            // position picks the one label to flag: with names [A, B, C] and position 1 only B
            // gets true, and a position outside 0..2 flags none.
            for (int i = 0; i < name.size(); i++) {
                LabeledFlag labeledFlag = new LabeledFlag(name.get(i), pos == i);
                dataList.add(labeledFlag);
            }
        }
        // The strip is hidden when there is no bottom description or when its name list is empty.
        if (dataList.size() > 0) {
            mKvWorkDone.setData(dataList);
            mKvWorkDone.setVisibility(View.VISIBLE);
        } else {
            mKvWorkDone.setVisibility(View.GONE);
        }
        // 特殊标签
        mTvTag.setText(data.specialTag);
        if (TextUtils.isEmpty(data.specialTag)) {
            mTvTag.setVisibility(View.GONE);
        } else {
            mTvTag.setVisibility(View.VISIBLE);
        }

        // 选中状态
        if (data.isSelected) {
            mIvSelect.setImageResource(R.mipmap.icon_selected_by);
        } else {
            mIvSelect.setImageResource(R.mipmap.icon_select);
        }

        // 选中事件
        mIvSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick(data);
                }
            }
        });

        // Only types 2 and 3 show the status line, each with its own colour and text; any other
        // value hides it.
        if (data.productViewType == 2) {
            mTvViewStatus.setVisibility(View.VISIBLE);
            mTvViewStatus.setTextColor(Color.rgb(40, 132, 255));
            mTvViewStatus.setText("对方已回看");
        } else if (data.productViewType == 3) {
            mTvViewStatus.setVisibility(View.VISIBLE);
            mTvViewStatus.setTextColor(Color.rgb(80, 210, 180));
            mTvViewStatus.setText("对方已回复");
        } else {
            mTvViewStatus.setVisibility(View.GONE);
        }
    }

    /**
     * Receives the bound item when its select icon is tapped.
     */
    public interface OnSelectClickListener {
        void onClick(FindBossGeekV2 geekInfo);
    }
}
