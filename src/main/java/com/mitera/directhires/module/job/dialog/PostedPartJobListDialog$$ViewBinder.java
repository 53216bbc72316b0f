/*
 * Binds a PostedPartJobListDialog's views to its public fields and sends clicks on the close icon,
 * the three job rows and the skip label to the dialog's onClick, then undoes all of it on unbind.
 * bind creates a DialogUnbinder, and its constructor does every lookup. Each clickable view is
 * kept in a private field so unbind can detach exactly those listeners. Every lookup is required,
 * so a layout missing any of these ids throws during binding. unbind may run only once per
 * binding.
 */
package com.mitera.directhires.module.job.dialog;

import android.view.View;
import android.widget.TextView;

import com.mitera.directhires.R;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public class PostedPartJobListDialog$$ViewBinder<T extends PostedPartJobListDialog> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        // All lookups and listener wiring happen inside the DialogUnbinder constructor, so binding
        // and the returned unbinder come into being together.
        return new DialogUnbinder<>(target, finder, source);
    }

    /**
     * Holds the target plus each view that received a click listener; the label views get no
     * listener and are not tracked here.
     */
    protected static class DialogUnbinder<T extends PostedPartJobListDialog> implements Unbinder {
        protected T target;

        private View closeView;

        private View job1View;

        private View job2View;

        private View job3View;

        /**
         * The skip label has a listener but no dialog field, so this reference is the only handle
         * unbind has on it.
         */
        private View skipView;

        protected DialogUnbinder(final T target, Finder finder, Object source) {
            this.target = target;

            View view;
            // The description string only feeds the error message thrown when the id is absent
            // from the source.
            view = finder.findRequiredView(source, R.id.iv_close, "field 'mIvClose' and method 'onClick'");
            target.mIvClose = finder.castView(view, R.id.iv_close, "field 'mIvClose'");
            closeView = view;
            // DebouncingOnClickListener filters out rapid repeat clicks, so a quick double tap
            // reaches onClick once.
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onClick(p0);
                }
            });
            // Text-only views need no listener, so they are looked up and cast to TextView in a
            // single call.
            target.mTvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
            view = finder.findRequiredView(source, R.id.rl_job1, "field 'mRlJob1' and method 'onClick'");
            target.mRlJob1 = finder.castView(view, R.id.rl_job1, "field 'mRlJob1'");
            job1View = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onClick(p0);
                }
            });
            target.mTvJob1 = finder.findRequiredViewAsType(source, R.id.tv_job1, "field 'mTvJob1'", TextView.class);
            target.mTvSalary1 = finder.findRequiredViewAsType(source, R.id.tv_salary1, "field 'mTvSalary1'", TextView.class);
            view = finder.findRequiredView(source, R.id.rl_job2, "field 'mRlJob2' and method 'onClick'");
            target.mRlJob2 = finder.castView(view, R.id.rl_job2, "field 'mRlJob2'");
            job2View = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onClick(p0);
                }
            });
            target.mTvJob2 = finder.findRequiredViewAsType(source, R.id.tv_job2, "field 'mTvJob2'", TextView.class);
            target.mTvSalary2 = finder.findRequiredViewAsType(source, R.id.tv_salary2, "field 'mTvSalary2'", TextView.class);
            view = finder.findRequiredView(source, R.id.rl_job3, "field 'mRlJob3' and method 'onClick'");
            target.mRlJob3 = finder.castView(view, R.id.rl_job3, "field 'mRlJob3'");
            job3View = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onClick(p0);
                }
            });
            target.mTvJob3 = finder.findRequiredViewAsType(source, R.id.tv_job3, "field 'mTvJob3'", TextView.class);
            target.mTvSalary3 = finder.findRequiredViewAsType(source, R.id.tv_salary3, "field 'mTvSalary3'", TextView.class);
            // tv_skip is found only for its click handler; nothing is assigned on the target.
            view = finder.findRequiredView(source, R.id.tv_skip, "method 'onClick'");
            skipView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onClick(p0);
                }
            });
        }

        @Override
        public void unbind() {
            T target = this.target;
            // A second unbind fails here, because target is cleared at the end of the first one.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            target.mIvClose = null;
            target.mTvTitle = null;
            target.mRlJob1 = null;
            target.mTvJob1 = null;
            target.mTvSalary1 = null;
            target.mRlJob2 = null;
            target.mTvJob2 = null;
            target.mTvSalary2 = null;
            target.mRlJob3 = null;
            target.mTvJob3 = null;
            target.mTvSalary3 = null;

            // Removing each listener drops the view's reference to the anonymous listener, which
            // captured target.
            closeView.setOnClickListener(null);
            closeView = null;
            job1View.setOnClickListener(null);
            job1View = null;
            job2View.setOnClickListener(null);
            job2View = null;
            job3View.setOnClickListener(null);
            job3View = null;
            skipView.setOnClickListener(null);
            skipView = null;

            // Clearing target last is what makes the guard above trip on a repeat call.
            this.target = null;
        }
    }
}
