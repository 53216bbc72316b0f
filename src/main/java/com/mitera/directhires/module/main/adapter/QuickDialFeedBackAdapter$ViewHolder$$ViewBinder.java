/*
 * Binds and clears the one view of QuickDialFeedBackAdapter.ViewHolder. bind creates an unbinder
 * that fills tvReason from the tv_reason view in the source, and the lookup fails through the
 * Finder if that view is absent. unbind sets the field back to null.
 */
package com.mitera.directhires.module.main.adapter;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mitera.directhires.R;

public class QuickDialFeedBackAdapter$ViewHolder$$ViewBinder<T extends QuickDialFeedBackAdapter.ViewHolder> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        return new QuickDialViewHolderUnbinder<>(target, finder, source);
    }

    protected static class QuickDialViewHolderUnbinder<T extends QuickDialFeedBackAdapter.ViewHolder> implements Unbinder {
        protected T target;

        protected QuickDialViewHolderUnbinder(T target, Finder finder, Object source) {
            this.target = target;

            target.tvReason = finder.findRequiredViewAsType(source, R.id.tv_reason, "field 'tvReason'", TextView.class);
        }

        @Override
        public void unbind() {
            // A second unbind finds target already null and throws, so each unbinder can be
            // cleared only once.
            if (this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                this.target.tvReason = null;
                this.target = null;
            }
        }
    }
}
