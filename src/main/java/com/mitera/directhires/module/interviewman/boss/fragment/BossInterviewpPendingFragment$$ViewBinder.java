/*
 * Connects the fragment's list view from its inflated layout and later clears it. bind creates a
 * ListViewUnbinder that looks up R.id.listview as a SwipeRefreshListView and stores it in the
 * fragment's listView field. unbind nulls that field and drops the fragment reference, and a
 * second unbind throws.
 */
package com.mitera.directhires.module.interviewman.boss.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mitera.directhires.R;
import com.mitera.directhires.views.swipe.listview.SwipeRefreshListView;

public class BossInterviewpPendingFragment$$ViewBinder<T extends BossInterviewpPendingFragment> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        return new ListViewUnbinder<>(target, finder, source);
    }

    protected static class ListViewUnbinder<T extends BossInterviewpPendingFragment> implements Unbinder {
        protected T fragment;

        protected ListViewUnbinder(T fragment, Finder finder, Object source) {
            this.fragment = fragment;

            // Views
            fragment.listView = finder.findRequiredViewAsType(source, R.id.listview, "field 'listView'", SwipeRefreshListView.class);
        }

        @Override
        public void unbind() {
            T fragment = this.fragment;
            if (fragment == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }

            // Views
            fragment.listView = null;

            this.fragment = null;
        }
    }
}
