/*
 * Connects the four view fields of ShopShieldAdapter.ShopShieldViewHolder to views in a row, and
 * releases them later. bind returns a ShopViewHolderBinding, whose constructor assigns each
 * required, typed view lookup to the holder. Its unbind nulls all four fields and the target.
 */
package com.mitera.directhires.module.shopShield.adapter;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.mitera.directhires.R;

public class ShopShieldAdapter$ShopShieldViewHolder$$ViewBinder<T extends ShopShieldAdapter.ShopShieldViewHolder> implements ViewBinder<T> {
    @Override // butterknife.internal.ViewBinder
    public Unbinder bind(Finder finder, T target, Object source) {
        return new ShopViewHolderBinding<>(target, finder, source);
    }

    protected static class ShopViewHolderBinding<T extends ShopShieldAdapter.ShopShieldViewHolder> implements Unbinder {
        protected T target;

        protected ShopViewHolderBinding(T target, Finder finder, Object source) {
            this.target = target;
            target.mIvUserPhoto = finder.findRequiredViewAsType(source, R.id.iv_user_photo, "field 'mIvUserPhoto'", SimpleDraweeView.class);
            target.mTvUserName = finder.findRequiredViewAsType(source, R.id.tv_user_name, "field 'mTvUserName'", TextView.class);
            target.mTvShopName = finder.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'mTvShopName'", TextView.class);
            // The cancel control is looked up as a TextView. ShopShieldAdapter attaches its click
            // listener to this field on each bind.
            target.mTvCancelShopShield = finder.findRequiredViewAsType(source, R.id.tv_cancel_shop_shield, "field 'mTvCancelShopShield'", TextView.class);
        }

        @Override // butterknife.Unbinder
        public void unbind() {
            T t = this.target;
            if (t != null) {
                t.mIvUserPhoto = null;
                t.mTvUserName = null;
                t.mTvShopName = null;
                t.mTvCancelShopShield = null;
                this.target = null;
                return;
            }
            // Thrown when unbind runs again after target was already cleared.
            throw new IllegalStateException("Bindings already cleared.");
        }
    }
}
