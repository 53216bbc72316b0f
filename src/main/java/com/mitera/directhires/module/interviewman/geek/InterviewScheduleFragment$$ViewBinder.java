/*
 * Generated ButterKnife binder that assigns InterviewScheduleFragment.listView from its layout and
 * returns an Unbinder that clears it later. bind creates a ListViewBinding, whose constructor
 * performs the lookup and whose unbind nulls the field.
 */
package com.mitera.directhires.module.interviewman.geek;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mitera.directhires.R;
import com.mitera.directhires.views.swipe.listview.SwipeRefreshListView;

public class InterviewScheduleFragment$$ViewBinder<T extends InterviewScheduleFragment> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        return new ListViewBinding(target, finder, source);
    }

    protected static class ListViewBinding<T extends InterviewScheduleFragment> implements Unbinder {
        protected T target;

        protected ListViewBinding(T target, Finder finder, Object source) {
            this.target = target;

            // Throws if lv_interview_schedule is absent from source or is not a
            // SwipeRefreshListView.
            target.listView = finder.findRequiredViewAsType(source, R.id.lv_interview_schedule, "field \'listView\'", SwipeRefreshListView.class);
        }

        @Override
        public void unbind() {
            T t = this.target;
            // A second unbind fails, because the first one sets target to null at its end.
            if (t == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }

            t.listView = null;

            this.target = null;
        }
    }
}
