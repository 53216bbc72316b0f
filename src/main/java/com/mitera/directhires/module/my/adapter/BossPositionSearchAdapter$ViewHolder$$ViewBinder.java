/*
 * Connects a BossPositionSearchAdapter row holder to its layout. bind creates a binding object
 * that finds the title and job-type TextViews in source and stores them in the holder. The
 * Unbinder it returns clears those fields again and may be called only once.
 */
package com.mitera.directhires.module.my.adapter;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mitera.directhires.R;

public class BossPositionSearchAdapter$ViewHolder$$ViewBinder<T extends BossPositionSearchAdapter.ViewHolder> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        return new BossPositionSearchHolderBinding(target, finder, source);
    }

    protected static class BossPositionSearchHolderBinding<T extends BossPositionSearchAdapter.ViewHolder> implements Unbinder {
        protected T target;

        protected BossPositionSearchHolderBinding(T target, Finder finder, Object source) {
            this.target = target;
            // Each lookup is required, so a layout without this id fails at bind time, and the
            // quoted string names the field in that error.
            target.mTvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
            target.mTvJobType = finder.findRequiredViewAsType(source, R.id.tv_job_type, "field 'mTvJobType'", TextView.class);
        }

        @Override
        public void unbind() {
            T target = this.target;
            if (target != null) {
                target.mTvTitle = null;
                target.mTvJobType = null;
                this.target = null;
                return;
            }
            throw new IllegalStateException("Bindings already cleared.");
        }
    }
}
