/*
 * Binds the purchase-history row holder's seven view fields to views found in a row, and clears
 * them again. bind creates a ViewBinding, whose constructor looks up each view by id and type and
 * stores it in the holder. The returned Unbinder's unbind nulls the same fields and then drops its
 * reference to the holder.
 */
package com.mitera.directhires.module.giftpacks.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.mitera.directhires.R;
import com.mitera.directhires.views.MTextView;

public class PhoneGiftPackPurchaseHistoryAdapter$ViewHolder$$ViewBinder<T extends PhoneGiftPackPurchaseHistoryAdapter.ViewHolder> implements ViewBinder<T> {

    protected static class ViewBinding<T extends PhoneGiftPackPurchaseHistoryAdapter.ViewHolder> implements Unbinder {
        protected T target;

        protected ViewBinding(T target, Finder finder, Object source) {
            this.target = target;
            // Each lookup is required, and the quoted string names the holder field so a missing
            // view or a view of the wrong type can be reported against that field.
            target.tvGiftPackName = finder.findRequiredViewAsType(source, R.id.tv_gift_pack_name, "field 'tvGiftPackName'", TextView.class);
            target.tvGiftPackOldPrice = finder.findRequiredViewAsType(source, R.id.tv_gift_pack_old_price, "field 'tvGiftPackOldPrice'", MTextView.class);
            target.ivPhoneGiftPackLeft = finder.findRequiredViewAsType(source, R.id.iv_phone_gift_pack_left, "field 'ivPhoneGiftPackLeft'", SimpleDraweeView.class);
            target.tvGiftPackNewPrice = finder.findRequiredViewAsType(source, R.id.tv_gift_pack_new_price, "field 'tvGiftPackNewPrice'", MTextView.class);
            target.tvTime = finder.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
            target.tvUseTip = finder.findRequiredViewAsType(source, R.id.tv_use_tip, "field 'tvUseTip'", TextView.class);
            target.ivArrow = finder.findRequiredViewAsType(source, R.id.iv_arrow_2, "field 'ivArrow'", ImageView.class);
        }

        @Override
        public void unbind() {
            // The local copy lets the null check and the clearing below act on one reference
            // before the binding forgets the holder.
            T target = this.target;
            if (target != null) {
                target.tvGiftPackName = null;
                target.tvGiftPackOldPrice = null;
                target.ivPhoneGiftPackLeft = null;
                target.tvGiftPackNewPrice = null;
                target.tvTime = null;
                target.tvUseTip = null;
                target.ivArrow = null;
                this.target = null;
                return;
            }
            // A second unbind, after target was set to null, reaches this line and throws instead
            // of quietly doing nothing.
            throw new IllegalStateException("Bindings already cleared.");
        }
    }

    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // Each call builds a fresh binding, so each returned Unbinder clears only the holder it
        // was created for.
        return new ViewBinding<>(target, finder, source);
    }
}
