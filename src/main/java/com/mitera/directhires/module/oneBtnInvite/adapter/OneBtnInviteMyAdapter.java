package com.mitera.directhires.module.oneBtnInvite.adapter;

import android.view.View;

import com.mitera.directhires.base.BaseListAdapter;
import com.mitera.directhires.base.BaseViewHolder;

/**
 * Single-layout list whose holders are built without any click listener.
 */
public class OneBtnInviteMyAdapter extends BaseListAdapter<Object, BaseViewHolder> {
    @Override
    protected int getLayoutId() {
        return 2130969127;
    }

    @Override
    protected BaseViewHolder createViewHolder(View itemView) {
        return new MyOneBtnInviteViewHolderData(itemView);
    }
}
