/*
 * Implements ButterKnife's ViewBinder for FilterAdapterNew.ViewHolder. bind returns an Unbinder
 * that has already filled the holder's mTvFilter and mIvSelect from the row view, and unbind sets
 * them back to null.
 */
package com.mitera.directhires.module.main.fragment.geek.parttimejob.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mitera.directhires.R;

public class FilterAdapterNew$ViewHolder$$ViewBinder<T extends FilterAdapterNew.ViewHolder> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        return new FilterViewHolderBinding<>(target, finder, source);
    }

    protected static class FilterViewHolderBinding<T extends FilterAdapterNew.ViewHolder> implements Unbinder {
        protected T target;

        protected FilterViewHolderBinding(T target, Finder finder, Object source) {
            this.target = target;
                        // Each lookup fails if the id is missing or the view is of another class,
                        // and the quoted string names the field in that error.
                        target.mTvFilter = finder.findRequiredViewAsType(source, R.id.tv_filter, "field 'mTvFilter'", TextView.class);
                        target.mIvSelect = finder.findRequiredViewAsType(source, R.id.iv_select, "field 'mIvSelect'", ImageView.class);
        }

        @Override
        public void unbind() {
            T target = this.target;
            // Calling unbind a second time throws instead of passing silently.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
                target.mTvFilter = null;
                target.mIvSelect = null;
            this.target = null;
        }
    }
}
