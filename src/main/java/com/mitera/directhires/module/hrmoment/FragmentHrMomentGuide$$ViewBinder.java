/*
 * Binds the single guide button of FragmentHrMomentGuide to its onClick through a debouncing
 * listener, and detaches it again on unbind. There are no view fields to assign.
 */
package com.mitera.directhires.module.hrmoment;

import android.view.View;

import com.mitera.directhires.R;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public class FragmentHrMomentGuide$$ViewBinder<T extends FragmentHrMomentGuide> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        return new FragmentHrMomentGuideUnbinder<>(target, finder, source);
    }

    protected static class FragmentHrMomentGuideUnbinder<T extends FragmentHrMomentGuide> implements Unbinder {
        protected T target;

        /**
         * Kept only so unbind can remove the listener.
         */
        private View view2131757389;

        protected FragmentHrMomentGuideUnbinder(final T target, Finder finder, Object source) {
            this.target = target;

            View view;
            // Fails with the quoted description if tv_guide is missing from the layout, before any
            // listener is attached.
            view = finder.findRequiredView(source, R.id.tv_guide, "method 'onClick'");
            view2131757389 = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.onClick(v);
                }
            });
        }

        @Override
        public void unbind() {
            T target = this.target;
            // Guards against a second unbind, because target is nulled at the end of the first
            // call.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            view2131757389.setOnClickListener(null);
            view2131757389 = null;

            this.target = null;
        }
    }
}
