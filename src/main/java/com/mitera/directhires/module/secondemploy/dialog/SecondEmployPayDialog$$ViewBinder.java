/*
 * Binds SecondEmployPayDialog's title, tip and confirm text views into the dialog. It also wires
 * the confirm text and the close icon to the dialog's onClick through debouncing listeners. The
 * unbinder keeps the two clickable views as confirmView and cancelView so that unbind can detach
 * their listeners after clearing the dialog's fields. Every lookup is required, so the layout must
 * contain all four ids or binding fails during construction.
 */
package com.mitera.directhires.module.secondemploy.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mitera.directhires.R;

public class SecondEmployPayDialog$$ViewBinder<T extends SecondEmployPayDialog> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        return new PayDialogUnbinder(target, finder, source);
    }

    protected static class PayDialogUnbinder<T extends SecondEmployPayDialog> implements Unbinder {
        protected T target;
        private View confirmView;
        private View cancelView;

        protected PayDialogUnbinder(final T target, Finder finder, Object source) {
            this.target = target;

            target.tv_title = (finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class));
            target.tv_tip = (finder.findRequiredViewAsType(source, R.id.tv_tip, "field 'tv_tip'", TextView.class));
            // The confirm view is fetched once and then cast, so the same instance becomes both
            // the dialog's tv_confirm field and the kept confirmView.
            View view = finder.findRequiredView(source, R.id.tv_confirm, "field 'tv_confirm' and method 'onClick'");

            target.tv_confirm = ((TextView) finder.castView(view, R.id.tv_confirm, "field 'tv_confirm'"));
            this.confirmView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                public void doClick(View v) {
                    target.onClick(v);
                }
            });
            // The close icon is wired but not stored on the dialog. onClick passes it to the
            // listener just like the confirm view, so the listener must tell them apart by id.
            view = finder.findRequiredView(source, R.id.iv_helper_complete_close, "method 'onClick'");
            this.cancelView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                public void doClick(View v) {
                    target.onClick(v);
                }
            });
        }

        @Override
        public void unbind() {
            // A second unbind finds target null and throws IllegalStateException instead of
            // clearing again.
            if (this.target != null) {
                this.target.tv_title = null;
                this.target.tv_tip = null;
                this.target.tv_confirm = null;

                this.confirmView.setOnClickListener(null);
                this.confirmView = null;
                this.cancelView.setOnClickListener(null);
                this.cancelView = null;

                this.target = null;
                return;
            }
            throw new IllegalStateException("Bindings already cleared.");
        }
    }
}
