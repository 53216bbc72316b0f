/*
 * Wires a JobSalaryInputDialog to its layout. The binding looks up each required view by id and
 * stores nine of them in the dialog's public fields. Clicks from the three salary-type tabs and
 * the OK and cancel buttons all go to the dialog's single onClick, which branches on the view id.
 * The binding keeps its own references to the five clickable views so unbind can detach their
 * listeners before clearing those references and the dialog's fields. Binding must happen after
 * the dialog's content view is set, and unbind may run only once.
 */
package com.mitera.directhires.module.job.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mitera.directhires.R;
import com.mitera.directhires.views.MEditTextCenter;

/**
 * Entry point ButterKnife uses for this dialog type; each bind call creates a fresh binding object
 * holding that target's view references.
 */
public class JobSalaryInputDialog$$ViewBinder<T extends JobSalaryInputDialog> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T t, Object source) {
        return new JobSalaryInputDialogBinding(t, finder, source);
    }

    protected static class JobSalaryInputDialogBinding<T extends JobSalaryInputDialog> implements Unbinder {
        private View cancelView;
        private View confirmView;
        private View dayTypeView;
        private View hourTypeView;
        /**
         * Non-null from construction until unbind, which uses it as the already-cleared flag.
         */
        protected T target;
        private View monthTypeView;

        protected JobSalaryInputDialogBinding(final T t, Finder finder, Object source) {
            this.target = t;
            // findRequiredView fails when the id is absent from the source, so a layout missing
            // any of these views breaks binding at once instead of leaving a null field; the
            // string names the field and method in that failure message.
            View findRequiredView = finder.findRequiredView(source, R.id.tv_salary_type_month, "field 'mTvSalaryTypeMonth' and method 'onClick'");
            t.mTvSalaryTypeMonth = finder.castView(findRequiredView, R.id.tv_salary_type_month, "field 'mTvSalaryTypeMonth'");
            this.monthTypeView = findRequiredView;
            // Every listener forwards to the same onClick, which tells the views apart by id; the
            // debouncing base class drops a click that arrives right after one already being
            // handled, so a quick double tap on OK is handled once.
            findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View view) {
                    t.onClick(view);
                }
            });
            View findRequiredView2 = finder.findRequiredView(source, R.id.tv_salary_type_day, "field 'mTvSalaryTypeDay' and method 'onClick'");
            t.mTvSalaryTypeDay = finder.castView(findRequiredView2, R.id.tv_salary_type_day, "field 'mTvSalaryTypeDay'");
            this.dayTypeView = findRequiredView2;
            findRequiredView2.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View view) {
                    t.onClick(view);
                }
            });
            View findRequiredView3 = finder.findRequiredView(source, R.id.tv_salary_type_hour, "field 'mTvSalaryTypeHour' and method 'onClick'");
            t.mTvSalaryTypeHour = finder.castView(findRequiredView3, R.id.tv_salary_type_hour, "field 'mTvSalaryTypeHour'");
            this.hourTypeView = findRequiredView3;
            findRequiredView3.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View view) {
                    t.onClick(view);
                }
            });
            // These views are read or shown by the dialog but take no clicks, so only their typed
            // references are set and there is no listener to undo later.
            t.mEtSalaryLow = finder.findRequiredViewAsType(source, R.id.et_salary_low, "field 'mEtSalaryLow'", MEditTextCenter.class);
            t.mEtSalaryHigh = finder.findRequiredViewAsType(source, R.id.et_salary_high, "field 'mEtSalaryHigh'", MEditTextCenter.class);
            t.mEtSalary = finder.findRequiredViewAsType(source, R.id.et_salary, "field 'mEtSalary'", MEditTextCenter.class);
            t.mTvTipError = finder.findRequiredViewAsType(source, R.id.tv_tip_error, "field 'mTvTipError'", TextView.class);
            t.mLlSalaryMonth = finder.findRequiredViewAsType(source, R.id.ll_salary_month, "field 'mLlSalaryMonth'", LinearLayout.class);
            t.mLlSalaryOther = finder.findRequiredViewAsType(source, R.id.ll_salary_other, "field 'mLlSalaryOther'", LinearLayout.class);
            // OK and cancel have no field on the dialog; the binding keeps each view only to
            // remove its listener in unbind.
            View findRequiredView4 = finder.findRequiredView(source, R.id.tv_ok, "method 'onClick'");
            this.confirmView = findRequiredView4;
            findRequiredView4.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View view) {
                    t.onClick(view);
                }
            });
            View findRequiredView5 = finder.findRequiredView(source, R.id.tv_cancel, "method 'onClick'");
            this.cancelView = findRequiredView5;
            findRequiredView5.setOnClickListener(new DebouncingOnClickListener() {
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
                t.mTvSalaryTypeMonth = null;
                t.mTvSalaryTypeDay = null;
                t.mTvSalaryTypeHour = null;
                t.mEtSalaryLow = null;
                t.mEtSalaryHigh = null;
                t.mEtSalary = null;
                t.mTvTipError = null;
                t.mLlSalaryMonth = null;
                t.mLlSalaryOther = null;
                // Listeners are removed before the references are dropped, because each listener
                // captures the dialog and would keep it reachable from the views.
                this.monthTypeView.setOnClickListener(null);
                this.monthTypeView = null;
                this.dayTypeView.setOnClickListener(null);
                this.dayTypeView = null;
                this.hourTypeView.setOnClickListener(null);
                this.hourTypeView = null;
                this.confirmView.setOnClickListener(null);
                this.confirmView = null;
                this.cancelView.setOnClickListener(null);
                this.cancelView = null;
                this.target = null;
                return;
            }
            // A second unbind reaches here because the first set target to null.
            throw new IllegalStateException("Bindings already cleared.");
        }
    }
}
