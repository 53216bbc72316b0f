/*
 * List adapter for FindBossGeekV2 rows using the item_one_btn_invite_detail layout. It wraps each
 * row view in a OneBtnInviteDetailViewHolderData that shares the select listener passed to the
 * constructor.
 */
package com.mitera.directhires.module.oneBtnInvite.adapter;

import android.view.View;

import com.mitera.directhires.R;
import com.mitera.directhires.base.BaseListAdapter;
import com.mitera.directhires.module.main.entity.FindBossGeekV2;

public class OneBtnInviteDetailAdapter extends BaseListAdapter<FindBossGeekV2, OneBtnInviteDetailViewHolderData> {

    private OneBtnInviteDetailViewHolderData.OnSelectClickListener listener;

    public OneBtnInviteDetailAdapter(OneBtnInviteDetailViewHolderData.OnSelectClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_one_btn_invite_detail;
    }

    @Override
    protected OneBtnInviteDetailViewHolderData createViewHolder(View itemView) {
        return new OneBtnInviteDetailViewHolderData(itemView, listener);
    }
}
