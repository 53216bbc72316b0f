/*
 * Connects the title_back view of an NBaseFragment to its onBackClick method. Unlike the activity
 * version, the lookup is required: findRequiredView fails, with a message naming onBackClick, if
 * the layout has no such view. The returned unbinder clears the listener and both references, and
 * must be unbound exactly once.
 */
package com.mitera.directhires.nbase;

import android.view.View;

import com.mitera.directhires.R;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public class NBaseFragment$$ViewBinder<T extends NBaseFragment> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        return new FragmentBackClickUnbinder<>(target, finder, source);
    }

    protected static class FragmentBackClickUnbinder<T extends NBaseFragment> implements Unbinder {
        protected T target;

        private View view;

        protected FragmentBackClickUnbinder(final T target, Finder finder, Object source) {
            this.target = target;

            // The description string is used in the error raised when the view is absent.
            View view = finder.findRequiredView(source, R.id.title_back, "method 'onBackClick'");
            this.view = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                public void doClick(View v) {
                    target.onBackClick();
                }
            });
        }

        @Override
        public void unbind() {
            if (this.target != null) {
                // No null check is needed: construction cannot complete without a found view, so
                // view is always set here.
                this.view.setOnClickListener(null);
                this.view = null;
                this.target = null;
                return;
            }
            throw new IllegalStateException("Bindings already cleared.");
        }
    }
}
