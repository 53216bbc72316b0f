/*
 * Connects a UserContactPayDialog to its layout. The Binding constructor fills four dialog fields
 * by id, and only tv_confirm and tv_pay_agreement get click listeners, both calling the dialog's
 * onclick. unbind clears the fields first and then removes the listeners through the Binding's own
 * view references, which are kept for exactly that step. The content view must be set before
 * binding, since each lookup is required.
 */
package com.mitera.directhires.module.hotjob.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mitera.directhires.R;

public class UserContactPayDialog$$ViewBinder<T extends UserContactPayDialog> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        // A new Binding is created on every call, and its Unbinder alone can release it.
        return new Binding<>(target, finder, source);
    }

    protected static class Binding<T extends UserContactPayDialog> implements Unbinder {
        private View mTvConfirm;
        private View mTvPayAgreement;
        protected T target;

        protected Binding(final T target, Finder finder, Object source) {
            this.target = target;
            // tvTip and mTvContent are bound as plain fields with no click handling.
            target.tvTip = finder.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
            target.mTvContent = finder.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
            View view = finder.findRequiredView(source, R.id.tv_confirm, "field 'mTvConfirm' and method 'onclick'");
            target.mTvConfirm = (TextView) finder.castView(view, R.id.tv_confirm, "field 'mTvConfirm'");
            this.mTvConfirm = view;
            // Both listeners go to one onclick method, which has to distinguish the two views by
            // the one it receives.
            view.setOnClickListener(new DebouncingOnClickListener() {
                public void doClick(View view) {
                    target.onclick(view);
                }
            });
            view = finder.findRequiredView(source, R.id.tv_pay_agreement, "field 'mTvPayAgreement' and method 'onclick'");
            target.mTvPayAgreement = (TextView) finder.castView(view, R.id.tv_pay_agreement, "field 'mTvPayAgreement'");
            this.mTvPayAgreement = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                public void doClick(View view) {
                    target.onclick(view);
                }
            });
        }

        @Override
        public void unbind() {
            UserContactPayDialog target = this.target;
            // A null target means the bindings were already cleared, so a second unbind throws.
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            target.tvTip = null;
            target.mTvContent = null;
            target.mTvConfirm = null;
            target.mTvPayAgreement = null;
            this.mTvConfirm.setOnClickListener(null);
            this.mTvConfirm = null;
            this.mTvPayAgreement.setOnClickListener(null);
            this.mTvPayAgreement = null;
            // Clearing target last makes the null check above catch any repeat call.
            this.target = null;
        }
    }
}
