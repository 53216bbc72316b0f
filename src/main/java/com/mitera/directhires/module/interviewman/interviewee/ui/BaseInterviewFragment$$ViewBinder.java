/*
 * Binds the base interview fragment's list view from a source view and clears it again. The
 * constructor looks up lv_list as a required SwipeRefreshListView and stores it in target.lvList.
 * unbind() nulls that field and forgets the target, so a second call throws.
 */
package com.mitera.directhires.module.interviewman.interviewee.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mitera.directhires.R;
import com.mitera.directhires.views.swipe.listview.SwipeRefreshListView;

public class BaseInterviewFragment$$ViewBinder<T extends BaseInterviewFragment> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        return new FragmentUnbinder<T>(target, finder, source);
    }

    protected static class FragmentUnbinder<T extends BaseInterviewFragment> implements Unbinder {
        protected T target;

        protected FragmentUnbinder(T target, Finder finder, Object source) {
            this.target = target;

            target.lvList = finder.findRequiredViewAsType(source, R.id.lv_list, "field 'lvList'", SwipeRefreshListView.class);
        }

        @Override
        public void unbind() {
            T target = this.target;
            // The target is nulled at the end of the first unbind, so any repeated call lands here
            // and fails fast.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            target.lvList = null;

            this.target = null;
        }
    }
}
