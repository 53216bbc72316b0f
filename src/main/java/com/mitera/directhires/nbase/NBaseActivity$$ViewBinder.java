/*
 * Connects the title_back view of an NBaseActivity to its onBackClick method, and removes that
 * connection on unbind. bind returns an ActivityBackClickUnbinder, whose constructor does the
 * lookup. The lookup is optional, so a layout without title_back is accepted and simply gets no
 * listener. unbind may run only once per binding.
 */
package com.mitera.directhires.nbase;

import android.view.View;

import com.mitera.directhires.R;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public class NBaseActivity$$ViewBinder<T extends NBaseActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        return new ActivityBackClickUnbinder<>(target, finder, source);
    }

    public static class ActivityBackClickUnbinder<T extends NBaseActivity> implements Unbinder {
        protected T target;
        private View view;

        protected ActivityBackClickUnbinder(final T target, Finder finder, Object source) {
            this.target = target;
            View view = finder.findOptionalView(source, R.id.title_back);
            if (view != null) {
                this.view = view;
                // The debouncing listener keeps rapid repeat taps from each starting a back
                // action.
                view.setOnClickListener(new DebouncingOnClickListener() {
                    public void doClick(View v) {
                        target.onBackClick();
                    }
                });
            }
        }

        @Override
        public void unbind() {
            // target is non-null only between construction and the first unbind, so a second
            // unbind throws.
            if (this.target != null) {
                // view stays null when the layout had no title_back, leaving no listener to clear.
                if (this.view != null) {
                    this.view.setOnClickListener(null);
                    this.view = null;
                }
                this.target = null;
                return;
            }
            throw new IllegalStateException("Bindings already cleared.");
        }
    }
}
