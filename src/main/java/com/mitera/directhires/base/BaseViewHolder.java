package com.mitera.directhires.base;

/**
 * Holds the views of one row of a {@link BaseListAdapter} and fills them with the row's item.
 */
public abstract class BaseViewHolder<T> {

    /** Fills the row's views with the item at the position. */
    public abstract void bindData(T item, int position);
}
