/*
 * Binds and releases the single tag text field of a ShopWelfareAdapter item holder: bind returns
 * an unbinder whose constructor looks up the required view by id and whose unbind clears that
 * field again.
 */
package com.mitera.directhires.module.quickHandleMessage.adapter;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mitera.directhires.R;

public class ShopWelfareAdapter$ViewHolder$$ViewBinder<T extends ShopWelfareAdapter.ViewHolder> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        return new ShopWelfareViewHolderUnbinder<>(target, finder, source);
    }

    protected static class ShopWelfareViewHolderUnbinder<T extends ShopWelfareAdapter.ViewHolder> implements Unbinder {
        protected T target;

        protected ShopWelfareViewHolderUnbinder(T target, Finder finder, Object source) {
            this.target = target;

            target.mTvShopWelfare = finder.findRequiredViewAsType(source, R.id.tv_shopWelfare, "field 'mTvShopWelfare'", TextView.class);
        }

        @Override
        public void unbind() {
            ShopWelfareAdapter.ViewHolder target = this.target;
            if (target == null) {
                // A second unbind throws, because the first one nulled target.
                throw new IllegalStateException("Bindings already cleared.");
            }

            target.mTvShopWelfare = null;

            this.target = null;
        }
    }
}
