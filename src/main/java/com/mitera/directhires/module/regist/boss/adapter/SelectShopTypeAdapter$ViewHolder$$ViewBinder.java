/*
 * Connects the four view fields of a SelectShopTypeAdapter.ViewHolder to views found by id, and
 * clears them again. The unbinder's constructor performs required lookups that throw if an id is
 * missing, and type-checks the label and root views. unbind nulls all four fields and the target,
 * and a second call throws IllegalStateException.
 */
package com.mitera.directhires.module.regist.boss.adapter;

import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mitera.directhires.R;

public class SelectShopTypeAdapter$ViewHolder$$ViewBinder<T extends SelectShopTypeAdapter.ViewHolder>
        implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        return new ViewHolderUnbinder<>(target, finder, source);
    }

    protected static class ViewHolderUnbinder<T extends SelectShopTypeAdapter.ViewHolder> implements Unbinder {
        protected T target;

        protected ViewHolderUnbinder(T target, Finder finder, Object source) {
            this.target = target;
            target.mTvShopType = (finder.findRequiredViewAsType(source, R.id.tv_shop_type, "field 'mTvShopType'", TextView.class));
            // Both dividers are taken as plain Views with no type check.
            target.mViewDividerRight = finder.findRequiredView(source, R.id.mViewDividerRight, "field 'mViewDividerRight'");
            target.mViewDividerBottom = finder.findRequiredView(source, R.id.mViewDividerBottom, "field 'mViewDividerBottom'");
            target.mRootView = (finder.findRequiredViewAsType(source, R.id.mRootView, "field 'mRootView'", RelativeLayout.class));
        }

        @Override
        public void unbind() {
            T target = this.target;
            if (target == null) throw new IllegalStateException("Bindings already cleared.");


            target.mTvShopType = null;
            target.mViewDividerRight = null;
            target.mViewDividerBottom = null;
            target.mRootView = null;

            this.target = null;
        }
    }
}
