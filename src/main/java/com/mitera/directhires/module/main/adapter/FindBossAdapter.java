/*
 * Adapts a mixed list for a base list adapter that picks a layout and a holder for each view type.
 * FindBossGeekV2 items are type 0 and are drawn by ViewHolderData with item_boss. Every other item
 * is type 1 and is drawn by ViewHolderAdv with item_boss_adv, which also receives the activity and
 * the source tag. The adapter also keeps a lastId value that is set from outside.
 */
package com.mitera.directhires.module.main.adapter;

import android.app.Activity;
import android.view.View;

import com.mitera.directhires.R;
import com.mitera.directhires.base.BaseListAdapter;
import com.mitera.directhires.base.BaseViewHolder;
import com.mitera.directhires.module.main.adapter.f1bholder.ViewHolderAdv;
import com.mitera.directhires.module.main.adapter.f1bholder.ViewHolderData;
import com.mitera.directhires.module.main.entity.FindBossGeekV2;

public class FindBossAdapter extends BaseListAdapter<Object, BaseViewHolder<Object>> {

    public Activity activity;
    private String sourceTag;

    /**
     * Written through setLastId and read back through getLastId, where it is boxed to a Long.
     */
    private long lastId;

    public FindBossAdapter(Activity activity, String sourceTag) {
        this.activity = activity;
        this.sourceTag = sourceTag;
    }
    @Override
    protected int getLayoutIdForType(int type) {
        // Unknown types fall back to the data layout, matching the ViewHolderData fallback in
        // createViewHolderForType.
        switch (type) {
            case 0:
                return R.layout.item_boss;
            case 1:
                return R.layout.item_boss_adv;
            default:
                return R.layout.item_boss;
        }
    }

    @Override
    protected BaseViewHolder<Object> createViewHolderForType(View rootView, int type) {
        BaseViewHolder holder;
        switch (type) {
            case 0:
                holder = new ViewHolderData(rootView);
                break;
            case 1:
                holder = new ViewHolderAdv(rootView, activity,sourceTag);
                break;
            default:
                holder = new ViewHolderData(rootView);
                break;
        }
        return holder;
    }
    @Override
    protected BaseViewHolder<Object> createViewHolder(View rootView) {
        return null;
    }

    protected Object getLastId() {
        return lastId;
    }

    public void setLastId(long lastId){
        this.lastId = lastId;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_boss;
    }

    protected int getDefaultViewType() {
        return 0;
    }

    @Override
    public int getItemViewType(int position) {
        // The type is decided by the item's class, so getViewTypeCount has to stay at 2 to cover
        // both values the list view can see.
        return getItem(position) instanceof FindBossGeekV2 ? 0 : 1;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }
}
