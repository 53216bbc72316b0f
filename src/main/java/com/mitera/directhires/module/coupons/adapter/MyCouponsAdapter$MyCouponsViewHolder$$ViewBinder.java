/*
 * Connects a MyCouponsViewHolder to one list-item view. The constructor looks up each required
 * child by id, assigns it to the holder's field, and wires the limit icon and the use button to
 * the holder's onclick. The returned Unbinder remembers those two views so unbind can remove their
 * listeners, then nulls every field and its own target. A second unbind throws
 * IllegalStateException.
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

public class MyCouponsAdapter$MyCouponsViewHolder$$ViewBinder<T extends MyCouponsAdapter.MyCouponsViewHolder> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {

        // Lookups happen at once, so a required view missing from the layout makes holder
        // construction throw, not a later bindData.
        return new MyCouponsViewHolderBinding<>(target, finder, source);
    }

    protected static class MyCouponsViewHolderBinding<T extends MyCouponsAdapter.MyCouponsViewHolder> implements Unbinder {
        protected T target;
        private View limitButton;
        private View usedButton;

        protected MyCouponsViewHolderBinding(final T target, Finder finder, Object source) {
            this.target = target;
            target.mTvCouponsLimitDes = finder.findRequiredViewAsType(source, R.id.tv_coupons_limit_des, "field 'mTvCouponsLimitDes'", TextView.class);
            // The limit icon is fetched once with findRequiredView, so the same instance becomes
            // both the field and the click source.
            View view = finder.findRequiredView(source, R.id.iv_coupons_limit, "field 'mIvCouponsLimit' and method 'onclick'");
            target.mIvCouponsLimit = finder.castView(view, R.id.iv_coupons_limit, "field 'mIvCouponsLimit'");
            limitButton = view;
            // Taps pass through a debouncing listener, which ignores repeats in quick succession,
            // before reaching onclick, which tells the two sources apart by view id.
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View view) {
                    target.onclick(view);
                }
            });
            target.mTvNewIc = finder.findRequiredViewAsType(source, R.id.tv_new_ic, "field 'mTvNewIc'", TextView.class);
            target.mTvCouponsAlreadyUse = finder.findRequiredViewAsType(source, R.id.tv_coupons_already_use, "field 'mTvCouponsAlreadyUse'", TextView.class);
            target.mTvCouponsName = finder.findRequiredViewAsType(source, R.id.tv_coupons_name, "field 'mTvCouponsName'", TextView.class);
            target.mTvCouponsDes = finder.findRequiredViewAsType(source, R.id.tv_coupons_des, "field 'mTvCouponsDes'", TextView.class);
            target.mTvCouponsValidity = finder.findRequiredViewAsType(source, R.id.tv_coupons_validity, "field 'mTvCouponsValidity'", TextView.class);
            target.mClCouponsTop = finder.findRequiredViewAsType(source, R.id.cl_coupons_top, "field 'mClCouponsTop'", ConstraintLayout.class);
            target.mIvCouponsDiscount = finder.findRequiredViewAsType(source, R.id.iv_coupons_discount, "field 'mIvCouponsDiscount'", SimpleDraweeView.class);
            target.mTvCouponsDiscount = finder.findRequiredViewAsType(source, R.id.tv_coupons_discount, "field 'mTvCouponsDiscount'", TextView.class);
            target.mIvCouponsSelected = finder.findRequiredViewAsType(source, R.id.iv_coupons_selected, "field 'mIvCouponsSelected'", ImageView.class);
            // The local view is reused for the second clickable child, which is why limitButton
            // had to be stored before this reassignment.
            view = finder.findRequiredView(source, R.id.tv_coupons_user, "field 'mTvCouponsUser' and method 'onclick'");
            target.mTvCouponsUser = finder.castView(view, R.id.tv_coupons_user, "field 'mTvCouponsUser'");
            usedButton = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View view) {
                    target.onclick(view);
                }
            });
        }

        @Override
        public void unbind() {
            T target = this.target;
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            target.mTvCouponsLimitDes = null;
            target.mIvCouponsLimit = null;
            target.mTvNewIc = null;
            target.mTvCouponsAlreadyUse = null;
            target.mTvCouponsName = null;
            target.mTvCouponsDes = null;
            target.mTvCouponsValidity = null;
            target.mClCouponsTop = null;
            target.mIvCouponsDiscount = null;
            target.mTvCouponsDiscount = null;
            target.mIvCouponsSelected = null;
            target.mTvCouponsUser = null;

            // Nulling the fields does not detach listeners, so the remembered views are used here;
            // otherwise the listeners would keep the holder reachable from its views.
            limitButton.setOnClickListener(null);
            limitButton = null;
            usedButton.setOnClickListener(null);
            usedButton = null;
            this.target = null;
        }
    }
}
