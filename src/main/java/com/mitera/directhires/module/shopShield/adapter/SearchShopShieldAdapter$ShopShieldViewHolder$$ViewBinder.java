/*
 * Connects the six view fields of SearchShopShieldAdapter.ShopShieldViewHolder to views inside an
 * item layout, and later releases them. bind creates a SearchViewHolderBinding, whose constructor
 * looks up each view by id and assigns it to the holder. Calling unbind on the returned Unbinder
 * nulls those fields and the stored target, so it can succeed only once.
 */
package com.mitera.directhires.module.shopShield.adapter;

import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.mitera.directhires.R;

public class SearchShopShieldAdapter$ShopShieldViewHolder$$ViewBinder<T extends SearchShopShieldAdapter.ShopShieldViewHolder> implements ViewBinder<T> {
    @Override // butterknife.internal.ViewBinder
    public Unbinder bind(Finder finder, T target, Object source) {
        return new SearchViewHolderBinding<>(target, finder, source);
    }

    protected static class SearchViewHolderBinding<T extends SearchShopShieldAdapter.ShopShieldViewHolder> implements Unbinder {
        protected T target;

        protected SearchViewHolderBinding(T target, Finder finder, Object source) {
            this.target = target;
            // Each lookup is required and typed, so a missing id or a view of another class fails
            // the bind. The quoted string names the field for that failure. The selector field is
            // read from cb_shop_cancel_selector.
            target.mIvUserPhoto = finder.findRequiredViewAsType(source, R.id.iv_user_photo, "field 'mIvUserPhoto'", SimpleDraweeView.class);
            target.mTvUserName = finder.findRequiredViewAsType(source, R.id.tv_user_name, "field 'mTvUserName'", TextView.class);
            target.mTvShopName = finder.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'mTvShopName'", TextView.class);
            target.mTvAlreadyShopShield = finder.findRequiredViewAsType(source, R.id.tv_already_shop_shield, "field 'mTvAlreadyShopShield'", TextView.class);
            target.mCbShopShieldSelector = finder.findRequiredViewAsType(source, R.id.cb_shop_cancel_selector, "field 'mCbShopShieldSelector'", CheckBox.class);
            target.mTvDistance = finder.findRequiredViewAsType(source, R.id.tv_distance, "field 'mTvDistance'", TextView.class);
        }

        @Override // butterknife.Unbinder
        public void unbind() {
            T t = this.target;
            if (t != null) {
                t.mIvUserPhoto = null;
                t.mTvUserName = null;
                t.mTvShopName = null;
                t.mTvAlreadyShopShield = null;
                t.mCbShopShieldSelector = null;
                t.mTvDistance = null;
                this.target = null;
                return;
            }
            // Reached on a second unbind, because the first one set target to null.
            throw new IllegalStateException("Bindings already cleared.");
        }
    }
}
