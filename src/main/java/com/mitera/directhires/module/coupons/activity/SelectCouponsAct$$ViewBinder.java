/*
 * Connects SelectCouponsAct to its layout. bind looks up the coupon list, the empty-state layout
 * and the "no coupon" text by id and stores them in the activity's fields. It also routes clicks
 * on that text and on the header back button to the activity's onClick. The returned Unbinder
 * remembers the two clicked views so unbind can detach their listeners and clear the fields, and
 * it can be used only once.
 */
package com.mitera.directhires.module.coupons.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mitera.directhires.R;

public class SelectCouponsAct$$ViewBinder<T extends SelectCouponsAct> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        return new SelectCouponsBinding<>(target, finder, source);
    }

    /**
     * A null target marks bindings already released, so a second unbind fails instead of touching
     * views again.
     */
    protected static class SelectCouponsBinding<T extends SelectCouponsAct> implements Unbinder {
        protected T target;
        private View noUserCouponsView;
        private View backView;

        protected SelectCouponsBinding(final T target, Finder finder, Object source) {
            this.target = target;

            target.mLvSelectedCoupons = finder.findRequiredViewAsType(source, R.id.lv_selected_coupons, "field 'mLvSelectedCoupons'", ListView.class);
            target.mLlNoCoupons = finder.findRequiredViewAsType(source, R.id.ll_no_coupons, "field 'mLlNoCoupons'", LinearLayout.class);
            // One lookup serves both the field and the click handler; castView then types the same
            // view for the field without a second search.
            View view = finder.findRequiredView(source, R.id.tv_no_user_coupons, "field 'mTvNoUserCoupons' and method 'onClick'");
            target.mTvNoUserCoupons = finder.castView(view, R.id.tv_no_user_coupons, "field 'mTvNoUserCoupons'");
            noUserCouponsView = view;
            // The debouncing listener ignores taps repeated in quick succession, so a double tap
            // does not post two results and finish twice.
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View view) {
                    target.onClick(view);
                }
            });
            view = finder.findRequiredView(source, R.id.iv_header_back, "method 'onClick'");
            backView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View view) {
                    target.onClick(view);
                }
            });
        }

        @Override
        public void unbind() {
            T target = this.target;
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            target.mLvSelectedCoupons = null;
            target.mLlNoCoupons = null;
            target.mTvNoUserCoupons = null;

            // Listeners are removed through the remembered views rather than the target's fields,
            // because the back button has no field and the fields were just nulled; leaving them
            // attached would keep the activity reachable from the views.
            noUserCouponsView.setOnClickListener(null);
            noUserCouponsView = null;
            backView.setOnClickListener(null);
            backView = null;
            this.target = null;
        }
    }
}
