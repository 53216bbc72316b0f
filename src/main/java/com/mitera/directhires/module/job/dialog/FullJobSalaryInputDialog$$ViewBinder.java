/*
 * Wires the salary dialog's views to its fields and its click handler, and removes that wiring
 * again. bind creates a SalaryDialogUnbinder. Its constructor looks up the two salary inputs and
 * the error tip by id, and routes clicks on the confirm and close views to the dialog's onClick.
 * unbind reverses all of it.
 */
package com.mitera.directhires.module.job.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mitera.directhires.R;
import com.mitera.directhires.views.MEditTextCenter;

public class FullJobSalaryInputDialog$$ViewBinder<T extends FullJobSalaryInputDialog> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        return new SalaryDialogUnbinder<>(target, finder, source);
    }

    protected static class SalaryDialogUnbinder<T extends FullJobSalaryInputDialog> implements Unbinder {
        private View onClickViewFind;
        private View onClickViewFind1;
        protected T target;

        /**
         * Each lookup is required, so a layout that lacks one of these ids fails here instead of
         * leaving a null field. The two click views are kept so that unbind can detach their
         * listeners.
         */
        protected SalaryDialogUnbinder(final T target, Finder finder, Object source) {
            this.target = target;

            target.mEtSalaryLow = finder.findRequiredViewAsType(source, R.id.et_salary_low, "field 'mEtSalaryLow'", MEditTextCenter.class);
            target.mEtSalaryHigh = finder.findRequiredViewAsType(source, R.id.et_salary_high, "field 'mEtSalaryHigh'", MEditTextCenter.class);
            target.mTvTipError = finder.findRequiredViewAsType(source, R.id.tv_error_tip, "field 'mTvTipError'", TextView.class);
            View view = finder.findRequiredView(source, R.id.tv_confirm, "method 'onClick'");
            this.onClickViewFind = view;
            // The debouncing listener ignores rapid repeated clicks, so a quick double tap on
            // confirm runs onClick only once.
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View clicked) {
                    target.onClick(clicked);
                }
            });
            view = finder.findRequiredView(source, R.id.tv_close, "method 'onClick'");
            this.onClickViewFind1 = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View clicked) {
                    target.onClick(clicked);
                }
            });
        }

        @Override
        public void unbind() {
            // A null target marks a binder that is already unbound, so a second unbind throws
            // instead of passing silently. After clearing, the dialog's view fields stay null
            // until it is bound again.
            FullJobSalaryInputDialog target = this.target;
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                target.mEtSalaryLow = null;
                target.mEtSalaryHigh = null;
                target.mTvTipError = null;
                this.onClickViewFind.setOnClickListener(null);
                this.onClickViewFind = null;
                this.onClickViewFind1.setOnClickListener(null);
                this.onClickViewFind1 = null;
                this.target = null;
            }
        }
    }
}
