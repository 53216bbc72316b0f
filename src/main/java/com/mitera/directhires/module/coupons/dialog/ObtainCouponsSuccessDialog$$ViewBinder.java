/*
 * Connects the success dialog's code label to its field and routes taps on the v_empty and
 * tv_confirm_coupons views to the dialog's onClick. The binding keeps both clickable views so that
 * unbind can remove their listeners and clear the label field. A binding can be unbound only once.
 */
package com.mitera.directhires.module.coupons.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mitera.directhires.R;

public class ObtainCouponsSuccessDialog$$ViewBinder<T extends ObtainCouponsSuccessDialog> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T t, Object source) {
        return new ObtainCouponsSuccessDialogBinding(t, finder, source);
    }

    protected static class ObtainCouponsSuccessDialogBinding<T extends ObtainCouponsSuccessDialog> implements Unbinder {
        /**
         * These views are kept only so that unbind can detach their listeners.
         */
        private View firstView;
        protected T target;
        private View secondView;

        protected ObtainCouponsSuccessDialogBinding(T t, Finder finder, Object source) {
            this.target = t;
            t.mTvCouponsCode = finder.findRequiredViewAsType(source, R.id.tv_coupons_code, "field 'mTvCouponsCode'", TextView.class);
            this.firstView = finder.findRequiredView(source, R.id.v_empty, "method 'onClick'");
            this.firstView.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View view) {
                    // Both taps reach the same onClick; the callback tells them apart by view id.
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
                t.mTvCouponsCode = null;
                this.firstView.setOnClickListener(null);
                this.firstView = null;
                this.secondView.setOnClickListener(null);
                this.secondView = null;
                this.target = null;
                return;
            }
            // A null target means the bindings were cleared earlier, so a second unbind throws.
            throw new IllegalStateException("Bindings already cleared.");
        }
    }
}
