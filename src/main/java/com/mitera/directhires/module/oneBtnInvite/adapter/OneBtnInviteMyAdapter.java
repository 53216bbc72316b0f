/*
 * List adapter for invite history items. It supplies the item_my_one_btn_invite row layout and
 * wraps each row in a MyOneBtnInviteViewHolderData, which takes no listener.
 */
package com.mitera.directhires.module.oneBtnInvite.adapter;

import android.view.View;

import com.mitera.directhires.R;
import com.mitera.directhires.base.BaseListAdapter;
import net.api.InviteHistoryResponse;

public class OneBtnInviteMyAdapter extends BaseListAdapter<InviteHistoryResponse.InviteHistoryItem, MyOneBtnInviteViewHolderData> {
    @Override
    protected int getLayoutId() {
        return R.layout.item_my_one_btn_invite;
    }

    @Override
    protected MyOneBtnInviteViewHolderData createViewHolder(View itemView) {
        return new MyOneBtnInviteViewHolderData(itemView);
    }
}
