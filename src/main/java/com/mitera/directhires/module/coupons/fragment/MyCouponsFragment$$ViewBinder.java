/*
 * ButterKnife binder for MyCouponsFragment: bind hands the fragment to FragmentUnbinder, whose
 * constructor looks up the list view and the empty-state layout by id and assigns them straight to
 * the fragment's fields. unbind nulls those fields and drops the target, so a second unbind throws
 * IllegalStateException.
 */
package com.mitera.directhires.module.coupons.fragment;

import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mitera.directhires.R;
import com.mitera.directhires.views.swipe.listview.SwipeRefreshListView;

public class MyCouponsFragment$$ViewBinder<T extends MyCouponsFragment> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T t, Object source) {
        return new FragmentUnbinder<>(t, finder, source);
    }

    /**
     * Simplest possible {@link Unbinder} implementation.
     */
    protected static class FragmentUnbinder<T extends MyCouponsFragment> implements Unbinder {
        protected T target;

        protected FragmentUnbinder(T target, Finder finder, Object source) {
            this.target = target;

            // findRequiredViewAsType throws when the id is absent from the source view, so both
            // views must exist in the layout the fragment binds.
            target.mListView = finder.findRequiredViewAsType(source, R.id.list, "field 'mListView'", SwipeRefreshListView.class);
            target.mLlNoCoupons = finder.findRequiredViewAsType(source, R.id.ll_no_my_coupons, "field 'mLlNoCoupons'", LinearLayout.class);
        }

        @Override
        public void unbind() {
            T target = this.target;
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            target.mListView = null;
            target.mLlNoCoupons = null;

            this.target = null;
        }
    }
}
