/*
 * Binds SecondEmployF1IntroDialog's views. The unbinder's constructor stores the tip text view in
 * the dialog and attaches debouncing click listeners to the go-second text and the close icon,
 * both forwarding to the dialog's onClick. Only the tip becomes a dialog field; the go-second view
 * is held here just so unbind can detach its listener. unbind clears the field and both listeners,
 * and throws if called a second time.
 */
package com.mitera.directhires.module.secondemploy.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mitera.directhires.R;

public class SecondEmployF1IntroDialog$$ViewBinder<T extends SecondEmployF1IntroDialog> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        return new F1IntroDialogUnbinder(target, finder, source);
    }

    protected static class F1IntroDialogUnbinder<T extends SecondEmployF1IntroDialog> implements Unbinder {
        protected T target;
        private View goSecondView;
        private View closeView;

        protected F1IntroDialogUnbinder(final T target, Finder finder, Object source) {
            this.target = target;
            target.tv_tip = (finder.findRequiredViewAsType(source, R.id.tv_tip, "field 'tv_tip'", TextView.class));
            // Found by the same tv_mine_close id as the F1 dialog's go-second view, but here it is
            // only wired to onClick and never stored on the dialog.
            View view = finder.findRequiredView(source, R.id.tv_mine_close, "method 'onClick'");

            this.goSecondView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                public void doClick(View v) {
                    target.onClick(v);
                }
            });
            view = finder.findRequiredView(source, R.id.iv_close, "method 'onClick'");
            this.closeView = view;
            // Both listeners forward to one onClick that branches on the view id.
            view.setOnClickListener(new DebouncingOnClickListener() {
                public void doClick(View v) {
                    target.onClick(v);
                }
            });
        }

        @Override
        public void unbind() {
            // target doubles as the bound flag: null means the bindings were already cleared, so a
            // repeat call reaches the throw below.
            if (this.target != null) {
                this.target.tv_tip = null;

                this.goSecondView.setOnClickListener(null);
                this.goSecondView = null;
                this.closeView.setOnClickListener(null);
                this.closeView = null;

                this.target = null;
                return;
            }
            throw new IllegalStateException("Bindings already cleared.");
        }
    }
}
