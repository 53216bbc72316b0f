package com.mitera.directhires.module.oneBtnInvite.adapter;

import android.view.View;

import com.mitera.directhires.base.BaseListAdapter;
import com.mitera.directhires.base.BaseViewHolder;

/**
 * All rows share one layout and the one select listener given at construction.
 */
public class OneBtnInviteDetailAdapter extends BaseListAdapter<Object, BaseViewHolder> {

    private OneBtnInviteDetailViewHolderData.OnSelectClickListener listener;

    public OneBtnInviteDetailAdapter(OneBtnInviteDetailViewHolderData.OnSelectClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected int getLayoutId() {
        return 2130969129;
    }

    @Override
    protected BaseViewHolder createViewHolder(View itemView) {
        return new OneBtnInviteDetailViewHolderData(itemView, listener);
    }
}
