/*
 * Binds the tel gift-pack row holder's eight view fields to views found in a row and clears them
 * on unbind. bind builds a ViewBinding whose constructor looks up each view by id and type and
 * stores it in the holder. unbind nulls those fields and then its own reference, so a binding can
 * be cleared once.
 */
package com.mitera.directhires.module.giftpacks.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.mitera.directhires.R;
import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public class TelGiftPackAdapter$ViewHolder$$ViewBinder<T extends TelGiftPackAdapter.ViewHolder> implements ViewBinder<T> {

    protected static class ViewBinding<T extends TelGiftPackAdapter.ViewHolder> implements Unbinder {
        /**
         * Held until unbind; null marks a binding that has already been cleared.
         */
        protected T target;

        protected ViewBinding(T target, Finder finder, Object source) {
            this.target = target;
            // Each lookup is required, and the quoted field name identifies the holder field when
            // the view cannot be found or is of the wrong type.
            target.mIvIcon = finder.findRequiredViewAsType(source, R.id.iv_icon_2, "field 'mIvIcon'", ImageView.class);
            target.mTvPackTitle = finder.findRequiredViewAsType(source, R.id.tv_pack_title, "field 'mTvPackTitle'", TextView.class);
            target.mTvPackDesc = finder.findRequiredViewAsType(source, R.id.tv_pack_desc, "field 'mTvPackDesc'", TextView.class);
            target.mTvPackPrice = finder.findRequiredViewAsType(source, R.id.tv_pack_price, "field 'mTvPackPrice'", TextView.class);
            target.mTvPackOriginPrice = finder.findRequiredViewAsType(source, R.id.tv_pack_origin_price, "field 'mTvPackOriginPrice'", TextView.class);
            target.mTvPackShortPrice = finder.findRequiredViewAsType(source, R.id.tv_pack_short_price, "field 'mTvPackShortPrice'", TextView.class);
            target.ivSelect = finder.findRequiredViewAsType(source, R.id.iv_select_2, "field 'ivSelect'", ImageView.class);
            target.tvSellout = finder.findRequiredViewAsType(source, R.id.tv_sellout, "field 'tvSellout'", TextView.class);
        }

        @Override
        public void unbind() {
            T target = this.target;
            if (target != null) {
                target.mIvIcon = null;
                target.mTvPackTitle = null;
                target.mTvPackDesc = null;
                target.mTvPackPrice = null;
                target.mTvPackOriginPrice = null;
                target.mTvPackShortPrice = null;
                target.ivSelect = null;
                target.tvSellout = null;
                this.target = null;
                return;
            }
            // Calling unbind a second time finds target already null and throws.
            throw new IllegalStateException("Bindings already cleared.");
        }
    }

    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // A new binding is created per call, so the returned Unbinder only clears this target.
        return new ViewBinding<>(target, finder, source);
    }
}
