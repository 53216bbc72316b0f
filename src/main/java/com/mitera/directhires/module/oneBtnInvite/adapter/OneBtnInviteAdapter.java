/*
 * List adapter for FindBossGeekV2 rows. It supplies the item_one_btn_invite row layout and wraps
 * each row view in a OneBtnInviteViewHolderData, giving every holder the click listener passed to
 * the constructor.
 */
package com.mitera.directhires.module.oneBtnInvite.adapter;

import android.app.Activity;
import android.view.View;

import com.mitera.directhires.R;
import com.mitera.directhires.base.BaseListAdapter;
import com.mitera.directhires.module.main.entity.FindBossGeekV2;

public class OneBtnInviteAdapter extends BaseListAdapter<FindBossGeekV2, OneBtnInviteViewHolderData> {
    public Activity activity;

    private OneBtnInviteViewHolderData.OnInviteClickListener listener;

    public OneBtnInviteAdapter(Activity activity, OneBtnInviteViewHolderData.OnInviteClickListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_one_btn_invite;
    }

    @Override
    protected OneBtnInviteViewHolderData createViewHolder(View itemView) {
        // Every holder shares this one listener. A null listener is tolerated, because the holder
        // checks for null before each call.
        return new OneBtnInviteViewHolderData(itemView, listener);
    }
}
