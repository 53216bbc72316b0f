/*
 * Adapter for a mixed list of plain objects. Each Job item gets view type 0 and is shown with the
 * item_one_btn_invite_more layout and a OneBtnInviteMoreViewHolderData. Any other object gets type
 * 1 and is shown with item_boss_adv and a ViewHolderAdv, which also receives the source string.
 * The per-type overrides do the real work, while the single-type getLayoutId and createViewHolder
 * return 0 and null.
 */
package com.mitera.directhires.module.oneBtnInvite.adapter;

import android.app.Activity;
import android.view.View;

import com.mitera.directhires.R;
import com.mitera.directhires.base.BaseListAdapter;
import com.mitera.directhires.base.BaseViewHolder;
import com.mitera.directhires.module.main.adapter.f1bholder.ViewHolderAdv;
import com.mitera.directhires.module.main.entity.Job;

public class OneBtnInviteMoreAdapter extends BaseListAdapter<Object, BaseViewHolder<Object>> {
    public Activity activity;
    private String source;
    private long defaultId;

    public OneBtnInviteMoreAdapter(Activity activity, String source) {
        this.activity = activity;
        this.source = source;
    }

    /**
     * defaultId is never assigned in this class, so this returns a boxed 0L.
     */
    protected Object getExtraData() {
        return defaultId;
    }

    @Override
    public int getViewTypeCount() {
        // Must cover the two values getItemViewType can return, 0 and 1.
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        // A null item is not a Job, so it is shown as an ad row of type 1.
        if (getItem(position) instanceof Job) {
            return 0;
        } else {
            return 1;
        }
    }

    @Override
    protected int getLayoutIdForType(int viewType) {
        switch (viewType) {
            case 0:
                return R.layout.item_one_btn_invite_more;
            case 1:
                return R.layout.item_boss_adv;
            // An unexpected type falls back to the Job row layout; the matching holder fallback is
            // below.
            default:
                return R.layout.item_one_btn_invite_more;
        }
    }

    @Override
    protected BaseViewHolder createViewHolderForType(View view, int viewType) {
        switch (viewType) {
            case 0:
                return new OneBtnInviteMoreViewHolderData(view, activity);
            case 1:
                return new ViewHolderAdv(view, activity, source);
            default:
                return new OneBtnInviteMoreViewHolderData(view, activity);
        }
    }

    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    protected BaseViewHolder createViewHolder(View itemView) {
        return null;
    }
}
