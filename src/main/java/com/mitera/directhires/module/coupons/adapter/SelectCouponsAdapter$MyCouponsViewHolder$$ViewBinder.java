/*
 * Connects the coupon row's views to the fields of a MyCouponsViewHolder and routes taps on the
 * limit arrow to the holder's onclick method. bind returns a CouponViewHolderBinding whose
 * constructor looks up each required view in source by id and stores it on the target. The binding
 * keeps the arrow view so that unbind can detach its listener. unbind clears every field it set
 * and may run only once per binding; a second call throws.
 */
package com.mitera.directhires.module.coupons.adapter;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.mitera.directhires.R;

public class SelectCouponsAdapter$MyCouponsViewHolder$$ViewBinder<T extends SelectCouponsAdapter.MyCouponsViewHolder> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T t, Object source) {
        // The returned Unbinder is the only handle that can later undo these field assignments and
        // the click listener.
        return new CouponViewHolderBinding(t, finder, source);
    }

    protected static class CouponViewHolderBinding<T extends SelectCouponsAdapter.MyCouponsViewHolder> implements Unbinder {
        protected T target;
        /**
         * This is the only view given a listener here, so it is kept for unbind to detach.
         */
        private View limitView;

        protected CouponViewHolderBinding(T t, Finder finder, Object source) {
            this.target = t;
            t.mTvCouponsLimitDes = finder.findRequiredViewAsType(source, R.id.tv_coupons_limit_des, "field 'mTvCouponsLimitDes'", TextView.class);
            // The plain View is fetched first so it can serve both as the typed field and as the
            // click target; the description text names both uses and appears in the error raised
            // if the id is absent from the layout.
            View view = finder.findRequiredView(source, R.id.iv_coupons_limit, "field 'mIvCouponsLimit' and method 'onclick'");
            t.mIvCouponsLimit = (ImageView) finder.castView(view, R.id.iv_coupons_limit, "field 'mIvCouponsLimit'");
            this.limitView = view;
            // The debouncing listener drops rapid repeat taps, so one tap produces at most one
            // toggle of the limit text.
            this.limitView.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View view) {
                    t.onclick(view);
                }
            });
            t.mTvNewIc = finder.findRequiredViewAsType(source, R.id.tv_new_show, "field 'mTvNewIc'", TextView.class);
            t.mTvCouponsAlreadyUse = finder.findRequiredViewAsType(source, R.id.tv_coupons_already_use, "field 'mTvCouponsAlreadyUse'", TextView.class);
            t.mTvCouponsName = finder.findRequiredViewAsType(source, R.id.tv_coupons_name, "field 'mTvCouponsName'", TextView.class);
            t.mTvCouponsDes = finder.findRequiredViewAsType(source, R.id.tv_coupons_des, "field 'mTvCouponsDes'", TextView.class);
            t.mTvCouponsValidity = finder.findRequiredViewAsType(source, R.id.tv_coupons_validity, "field 'mTvCouponsValidity'", TextView.class);
            t.mClCouponsTop = finder.findRequiredViewAsType(source, R.id.cl_coupons_top, "field 'mClCouponsTop'", ConstraintLayout.class);
            t.mIvCouponsDiscount = finder.findRequiredViewAsType(source, R.id.iv_coupons_discount, "field 'mIvCouponsDiscount'", SimpleDraweeView.class);
            t.mTvCouponsDiscount = finder.findRequiredViewAsType(source, R.id.tv_coupons_discount, "field 'mTvCouponsDiscount'", TextView.class);
            t.mIvCouponsSelected = finder.findRequiredViewAsType(source, R.id.iv_coupons_selected, "field 'mIvCouponsSelected'", ImageView.class);
            t.mTvCouponsUser = finder.findRequiredViewAsType(source, R.id.tv_coupons_user, "field 'mTvCouponsUser'", TextView.class);
        }

        @Override
        public void unbind() {
            T t = this.target;
            if (t != null) {
                t.mTvCouponsLimitDes = null;
                t.mIvCouponsLimit = null;
                t.mTvNewIc = null;
                t.mTvCouponsAlreadyUse = null;
                t.mTvCouponsName = null;
                t.mTvCouponsDes = null;
                t.mTvCouponsValidity = null;
                t.mClCouponsTop = null;
                t.mIvCouponsDiscount = null;
                t.mTvCouponsDiscount = null;
                t.mIvCouponsSelected = null;
                t.mTvCouponsUser = null;
                // The listener is removed before the reference is dropped so the view no longer
                // holds the holder through the anonymous listener.
                this.limitView.setOnClickListener(null);
                this.limitView = null;
                this.target = null;
                return;
            }
            // A binding whose target is already null has been unbound once, so a repeated unbind
            // fails here instead of passing silently.
            throw new IllegalStateException("Bindings already cleared.");
        }
    }
}
