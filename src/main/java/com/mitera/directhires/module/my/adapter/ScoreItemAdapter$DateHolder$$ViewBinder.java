/*
 * Connects a ScoreItemAdapter.DateHolder to an inflated date row. It finds the date text view,
 * stores it in the holder's tvTime field, and returns an Unbinder that clears the field again.
 * Each bind call creates its own DateHolderBinding.
 */
package com.mitera.directhires.module.my.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mitera.directhires.R;
import com.mitera.directhires.views.MTextView;

public class ScoreItemAdapter$DateHolder$$ViewBinder<T extends ScoreItemAdapter.DateHolder> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        return new DateHolderBinding<>(target, finder, source);
    }

    protected static class DateHolderBinding<T extends ScoreItemAdapter.DateHolder> implements Unbinder {
        protected T target;

        protected DateHolderBinding(T target, Finder finder, Object source) {
            this.target = target;
            target.tvTime = finder.findRequiredViewAsType(source, R.id.tv_score_date, "field 'tvTime'", MTextView.class);
        }

        @Override
        public void unbind() {
            // A second unbind finds target already null and throws, so each binding can be cleared
            // only once.
            if (this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            ((ScoreItemAdapter.DateHolder) this.target).tvTime = null;
            this.target = null;
        }
    }
}
