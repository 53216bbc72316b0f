/*
 * Connects a HotJobWarningDialog to its layout: the Binding constructor fills five dialog fields
 * by id and routes clicks on the three buttons to the dialog's onClick. unbind clears the fields,
 * then the listeners, then the target. The Binding keeps private references to the buttons because
 * the target's fields are gone by the time the listeners are removed. Binding needs the content
 * view to be set first, since each lookup is required.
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

public class HotJobWarningDialog$$ViewBinder<T extends HotJobWarningDialog> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        // Every call creates an independent Binding, and only its Unbinder can release it.
        return new Binding<>(target, finder, source);
    }

    protected static class Binding<T extends HotJobWarningDialog> implements Unbinder {
        private View mTvConfirm;
        private View mTvNever;
        private View mTvNextConfirm;
        protected T target;

        /**
         * Lookups run tv_content, tv_confirm, tv_next_confirm, tv_never, iv_success. A missing
         * required view fails with its quoted description, and later fields stay unbound.
         */
        protected Binding(final T target, Finder finder, Object source) {
            this.target = target;
            target.mTvContent = finder.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
            View view = finder.findRequiredView(source, R.id.tv_confirm, "field 'mTvConfirm' and method 'onClick'");
            target.mTvConfirm = finder.castView(view, R.id.tv_confirm, "field 'mTvConfirm'");
            this.mTvConfirm = view;
            // Each button calls the same onClick, so that method must branch on the clicked view's
            // id.
            view.setOnClickListener(new DebouncingOnClickListener() {
                public void doClick(View view) {
                    target.onClick(view);
                }
            });
            view = finder.findRequiredView(source, R.id.tv_next_confirm, "field 'mTvNextConfirm' and method 'onClick'");
            target.mTvNextConfirm = finder.castView(view, R.id.tv_next_confirm, "field 'mTvNextConfirm'");
            this.mTvNextConfirm = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                public void doClick(View view) {
                    target.onClick(view);
                }
            });
            view = finder.findRequiredView(source, R.id.tv_never, "field 'mTvNever' and method 'onClick'");
            target.mTvNever = finder.castView(view, R.id.tv_never, "field 'mTvNever'");
            this.mTvNever = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                public void doClick(View view) {
                    target.onClick(view);
                }
            });
            target.mIvSuccess = finder.findRequiredViewAsType(source, R.id.iv_success, "field 'mIvSuccess'", ImageView.class);
        }

        @Override
        public void unbind() {
            // A null target shows that unbind already ran, so a repeat call throws.
            HotJobWarningDialog target = this.target;
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            target.mTvContent = null;
            target.mTvConfirm = null;
            target.mTvNextConfirm = null;
            target.mTvNever = null;
            target.mIvSuccess = null;
            // The listeners are cleared through the Binding's own fields because the target's
            // references were nulled above.
            this.mTvConfirm.setOnClickListener(null);
            this.mTvConfirm = null;
            this.mTvNextConfirm.setOnClickListener(null);
            this.mTvNextConfirm = null;
            this.mTvNever.setOnClickListener(null);
            this.mTvNever = null;
            // Nulling target last lets the check above catch a repeat call.
            this.target = null;
        }
    }
}
