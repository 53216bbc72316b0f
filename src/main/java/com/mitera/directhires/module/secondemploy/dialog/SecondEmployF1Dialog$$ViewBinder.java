/*
 * Binds a SecondEmployF1Dialog's views once its layout is set. bind creates an unbinder whose
 * constructor finds the tip, title and go-second text views by id and stores them in the dialog's
 * fields. The same constructor routes clicks on the go-second text and the close icon to the
 * dialog's onClick. The unbinder keeps both clickable views so that unbind can later detach their
 * listeners and clear the dialog's fields; a second unbind throws.
 */
package com.mitera.directhires.module.secondemploy.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mitera.directhires.R;

public class SecondEmployF1Dialog$$ViewBinder<T extends SecondEmployF1Dialog> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // All lookups happen in the unbinder's constructor, so a layout missing any required id
        // fails here, at bind time, rather than at first use.
        return new F1DialogUnbinder(target, finder, source);
    }

    protected static class F1DialogUnbinder<T extends SecondEmployF1Dialog> implements Unbinder {
        protected T target;
        private View goSecondView;
        private View closeView;

        protected F1DialogUnbinder(final T target, Finder finder, Object source) {
            this.target = target;

            // findRequiredViewAsType fails when the id is absent or the view is not a TextView,
            // and the quoted description names the field in that error.
            target.tvTip = (finder.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class));
            target.tvTitle = (finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class));
            // One lookup serves both the field and the click listener, which is why the
            // description names both.
            View view = finder.findRequiredView(source, R.id.tv_mine_close, "field 'tvGoSecond' and method 'onClick'");

            target.tvGoSecond = ((TextView) finder.castView(view, R.id.tv_mine_close, "field 'tvGoSecond'"));
            this.goSecondView = view;
            // The debouncing listener drops a click that arrives while an earlier click is still
            // being handled. Both listeners forward to the same onClick, which tells the views
            // apart by id.
            view.setOnClickListener(new DebouncingOnClickListener() {
                public void doClick(View v) {
                    target.onClick(v);
                }
            });
            view = finder.findRequiredView(source, R.id.iv_close, "method 'onClick'");
            this.closeView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                public void doClick(View v) {
                    target.onClick(v);
                }
            });
        }

        @Override
        public void unbind() {
            // A null target means unbind already ran, so a repeat call skips this block and
            // reaches the throw below.
            if (this.target != null) {
                this.target.tvTip = null;
                this.target.tvTitle = null;
                this.target.tvGoSecond = null;

                // Listeners are removed through the views kept here, because the dialog's fields
                // were just set to null.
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
