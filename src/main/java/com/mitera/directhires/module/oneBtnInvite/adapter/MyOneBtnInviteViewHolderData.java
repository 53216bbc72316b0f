/*
 * Fills one row of the invite history list from an InviteHistoryItem. The constructor binds the
 * row's views, and bindData copies the title, time and friend-count text, then decides whether the
 * shop name and the right arrow are shown.
 */
package com.mitera.directhires.module.oneBtnInvite.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mitera.directhires.R;
import com.mitera.directhires.base.BaseViewHolder;

import net.api.InviteHistoryResponse;

/**
 * 我的一键邀请历史记录的列表项
 */

public class MyOneBtnInviteViewHolderData extends BaseViewHolder<InviteHistoryResponse.InviteHistoryItem> {

    @BindView(R.id.tv_job_title)
    TextView mTvJobTitle;
    @BindView(R.id.tv_time)
    TextView mTvTime;
    @BindView(R.id.tv_person_num)
    TextView mTvPersonNum;
    @BindView(R.id.tv_branch_shop_name)
    TextView mTvBranchShopName;

    @BindView(R.id.iv_arrow_right)
    ImageView ivArrowRight;

    public MyOneBtnInviteViewHolderData(View itemView) {
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void bindData(InviteHistoryResponse.InviteHistoryItem data, int position) {
        // A null item leaves the row exactly as the previous bind left it.
        if (data == null) return;

        mTvJobTitle.setText(data.jobTitle);
        mTvTime.setText(data.createTimeStr);
        mTvPersonNum.setText(data.friendCountStr);


        // Visibility is set in both branches, so a rebound row never keeps a shop name from an
        // earlier item.
        if (!TextUtils.isEmpty(data.shopName)) {
            mTvBranchShopName.setVisibility(View.VISIBLE);
            mTvBranchShopName.setText(data.shopName);
        } else {
            mTvBranchShopName.setVisibility(View.GONE);
        }

        // Only a click value of exactly 1 shows the arrow; 0 or any other value hides it, so the
        // arrow is also reset on every bind.
        if (data.click == 1) {
            ivArrowRight.setVisibility(View.VISIBLE);
        } else {
            ivArrowRight.setVisibility(View.GONE);
        }

    }
}
