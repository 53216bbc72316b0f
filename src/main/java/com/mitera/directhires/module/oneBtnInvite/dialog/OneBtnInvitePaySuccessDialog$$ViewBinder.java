/*
 * Butter Knife binder for OneBtnInvitePaySuccessDialog. It assigns the content text view and
 * attaches debouncing click listeners to the submit and close views. Both listeners route to the
 * dialog's onClick, which tells them apart by view id. unbind removes those listeners and clears
 * the field; a second call throws.
 */
package com.mitera.directhires.module.oneBtnInvite.dialog;

import android.view.View;
import android.widget.TextView;

import com.mitera.directhires.R;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public class OneBtnInvitePaySuccessDialog$$ViewBinder<T extends OneBtnInvitePaySuccessDialog> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        return new OneBtnInvitePaySuccessDialogBinder<>(target, finder, source);
    }

    protected static class OneBtnInvitePaySuccessDialogBinder<T extends OneBtnInvitePaySuccessDialog> implements Unbinder {
        protected T target;
        /**
         * Both views are kept so that unbind can remove the listeners it installed.
         */
        private View detailView;
        private View closeView;

        protected OneBtnInvitePaySuccessDialogBinder(final T target, Finder finder, Object source) {
            this.target = target;
            target.mTvContent = finder.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
            detailView = finder.findRequiredView(source, R.id.tv_submit, "method 'onClick'");
            // DebouncingOnClickListener ignores a click that arrives right after another one, so a
            // double tap does not run the submit path twice.
            detailView.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View view) {
                    target.onClick(view);
                }
            });
            closeView = finder.findRequiredView(source, R.id.iv_helper_complete_close, "method 'onClick'");
            closeView.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View view) {
                    target.onClick(view);
                }
            });
        }

        @Override
        public void unbind() {
            T t = this.target;
            if (t != null) {
                t.mTvContent = null;

                // Removing the listeners drops their references to the target, which the anonymous
                // classes captured as a final parameter.
                detailView.setOnClickListener(null);
                detailView = null;
                closeView.setOnClickListener(null);
                closeView = null;

                this.target = null;
                return;
            }
            // Reached only when unbind is called again after the bindings were released.
            throw new IllegalStateException("Bindings already cleared.");
        }
    }
}
