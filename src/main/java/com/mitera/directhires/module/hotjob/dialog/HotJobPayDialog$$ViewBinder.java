/*
 * Connects a HotJobPayDialog to its layout: the Binding constructor finds five views by id and
 * writes them into the dialog's fields. It points the three clickable views at the dialog's
 * onclick method, and unbind later reverses all of it. The Binding keeps its own references to the
 * clickable views so their listeners can still be removed after the dialog's fields are nulled.
 * Binding needs the dialog's content view to be set first, since every lookup is required.
 */
package com.mitera.directhires.module.hotjob.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mitera.directhires.R;

public class HotJobPayDialog$$ViewBinder<T extends HotJobPayDialog> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        // Each call builds a fresh Binding, and the returned Unbinder is the only handle for
        // releasing it.
        return new Binding<>(target, finder, source);
    }

    protected static class Binding<T extends HotJobPayDialog> implements Unbinder {
        private View mTvConfirm;
        private View mTvFree;
        private View mTvPayAgreement;
        protected T target;

        /**
         * Lookups run in the order tv_content, tv_confirm, tv_free, tv_pay_agreement, iv_success.
         * A missing required view fails with the quoted description, so nothing after it gets
         * bound.
         */
        protected Binding(final T target, Finder finder, Object source) {
            this.target = target;
            target.mTvContent = finder.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
            View view = finder.findRequiredView(source, R.id.tv_confirm, "field 'mTvConfirm' and method 'onclick'");
            target.mTvConfirm = (TextView) finder.castView(view, R.id.tv_confirm, "field 'mTvConfirm'");
            this.mTvConfirm = view;
            // All three listeners call the same onclick method, which must tell the sources apart
            // by the view it receives.
            view.setOnClickListener(new DebouncingOnClickListener() {
                public void doClick(View view) {
                    target.onclick(view);
                }
            });
            view = finder.findRequiredView(source, R.id.tv_free, "field 'mTvFree' and method 'onclick'");
            target.mTvFree = finder.castView(view, R.id.tv_free, "field 'mTvFree'");
            this.mTvFree = view;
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
            target.mIvSuccess = finder.findRequiredViewAsType(source, R.id.iv_success, "field 'mIvSuccess'", ImageView.class);
        }

        @Override
        public void unbind() {
            // A null target means unbind has already run, so a second call throws instead of
            // touching cleared views.
            HotJobPayDialog target = this.target;
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            target.mTvContent = null;
            target.mTvConfirm = null;
            target.mTvFree = null;
            target.mTvPayAgreement = null;
            target.mIvSuccess = null;
            // Listeners are removed through the Binding's own references because the target's
            // fields were nulled just above.
            this.mTvConfirm.setOnClickListener(null);
            this.mTvConfirm = null;
            this.mTvFree.setOnClickListener(null);
            this.mTvFree = null;
            this.mTvPayAgreement.setOnClickListener(null);
            this.mTvPayAgreement = null;
            // Clearing target last is what makes the check at the top reject a repeat call.
            this.target = null;
        }
    }
}
