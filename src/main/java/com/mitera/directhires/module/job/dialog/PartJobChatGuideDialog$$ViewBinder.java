/*
 * Wires a PartJobChatGuideDialog's close image and link text to its onClick handler, and stores
 * the close view in mIvClose. It uses ButterKnife's Finder to look up the required views by id
 * from the given source. bind creates a BindingHolder that keeps the target and both views, so
 * that unbind can detach the listeners and clear the references; calling unbind a second time
 * throws.
 */
package com.mitera.directhires.module.job.dialog;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mitera.directhires.R;

public class PartJobChatGuideDialog$$ViewBinder<T extends PartJobChatGuideDialog> implements ViewBinder<T> {
    protected static class BindingHolder<T extends PartJobChatGuideDialog> implements Unbinder {
        protected T target;
        private View closeView;
        private View linkView;

        protected BindingHolder(final T t, Finder finder, Object source) {
            this.target = t;
            // findRequiredView fails with the given description when the view is absent, so the
            // inflated layout must contain both iv_close and tv_link.
            View findRequiredView = finder.findRequiredView(source, R.id.iv_close, "field 'mIvClose' and method 'onClick'");
            t.mIvClose = finder.castView(findRequiredView, R.id.iv_close, "field 'mIvClose'");
            this.closeView = findRequiredView;
            // Both listeners route clicks to the dialog's single onClick, which branches on the
            // view id.
            findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View view) {
                    t.onClick(view);
                }
            });
            View findRequiredView2 = finder.findRequiredView(source, R.id.tv_link, "method 'onClick'");
            this.linkView = findRequiredView2;
            findRequiredView2.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View view) {
                    t.onClick(view);
                }
            });
        }

        @Override
        public void unbind() {
            T t = this.target;
            // A null target marks a holder that was already unbound; target is cleared last, so
            // this check catches a repeated call.
            if (t != null) {
                t.mIvClose = null;
                this.closeView.setOnClickListener(null);
                this.closeView = null;
                this.linkView.setOnClickListener(null);
                this.linkView = null;
                this.target = null;
                return;
            }
            throw new IllegalStateException("Bindings already cleared.");
        }
    }

    @Override
    public Unbinder bind(Finder finder, T t, Object source) {
        return new BindingHolder<>(t, finder, source);
    }
}
