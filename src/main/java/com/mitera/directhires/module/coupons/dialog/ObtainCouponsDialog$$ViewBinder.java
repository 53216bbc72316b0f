/*
 * Connects the coupon-code dialog's input field and message text to its fields and routes taps on
 * the v_empty and tv_confirm_coupons views to the dialog's onClick. The binding keeps both
 * clickable views so that unbind can detach their listeners. unbind then clears the fields and
 * works only once.
 */
package com.mitera.directhires.module.coupons.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mitera.directhires.R;

public class ObtainCouponsDialog$$ViewBinder<T extends ObtainCouponsDialog> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T t, Object source) {
        return new ObtainCouponsDialogBinding(t, finder, source);
    }

    protected static class ObtainCouponsDialogBinding<T extends ObtainCouponsDialog> implements Unbinder {
        /**
         * The two clickable views are kept only so that unbind can remove their listeners.
         */
        private View firstView;
        protected T target;
        private View secondView;

        protected ObtainCouponsDialogBinding(T t, Finder finder, Object source) {
            this.target = t;
            t.mEtCouponsCode = finder.findRequiredViewAsType(source, R.id.et_coupons_code, "field 'mEtCouponsCode'", EditText.class);
            t.mTvNoCoupons = finder.findRequiredViewAsType(source, R.id.tv_no_coupons, "field 'mTvNoCoupons'", TextView.class);
            this.firstView = finder.findRequiredView(source, R.id.v_empty, "method 'onClick'");
            this.firstView.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View view) {
                    // Both views call the same method; the dialog's callback tells them apart by
                    // view id.
                    t.onClick(view);
                }
            });
            this.secondView = finder.findRequiredView(source, R.id.tv_confirm_coupons, "method 'onClick'");
            this.secondView.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View view) {
                    t.onClick(view);
                }
            });
        }

        @Override
        public void unbind() {
            T t = this.target;
            if (t != null) {
                t.mEtCouponsCode = null;
                t.mTvNoCoupons = null;
                this.firstView.setOnClickListener(null);
                this.firstView = null;
                this.secondView.setOnClickListener(null);
                this.secondView = null;
                this.target = null;
                return;
            }
            // A target that is already null means this binding was already unbound, so a repeated
            // unbind throws.
            throw new IllegalStateException("Bindings already cleared.");
        }
    }
}
