package com.mitera.directhires.base;

import android.view.View;

/**
 * A list adapter whose rows are one layout ({@link #getLayoutId}, or one per view type) with a {@link BaseViewHolder} made by
 * {@link #createViewHolder} and kept in the row's tag; the holder fills its row.
 */
public abstract class BaseListAdapter<T, VH extends BaseViewHolder<T>> extends BaseHolderAdapter<T, VH> {

    @Override
    protected void bindRow(VH holder, T item, int position) {
        holder.bindData(item, position);
    }
}
