/*
 * Binds the fragment's list view from its layout and clears it again. bind returns a
 * FragmentUnbinder whose constructor looks up lv_interview_evaluate as a SwipeRefreshListView and
 * stores it in the fragment's listView field. unbind nulls that field and the target reference.
 */
package com.mitera.directhires.module.interviewman.geek;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mitera.directhires.R;
import com.mitera.directhires.views.swipe.listview.SwipeRefreshListView;

public class InterviewEvaluateFragment$$ViewBinder<T extends InterviewEvaluateFragment> implements ViewBinder<T> {
    @Override // butterknife.internal.ViewBinder
    public Unbinder bind(Finder finder, T t, Object source) {
        return new FragmentUnbinder<>(t, finder, source);
    }

    protected static class FragmentUnbinder<T extends InterviewEvaluateFragment> implements Unbinder {
        protected T target;

        protected FragmentUnbinder(T t, Finder finder, Object source) {
            this.target = t;
            t.listView = finder.findRequiredViewAsType(source, R.id.lv_interview_evaluate, "field 'listView'", SwipeRefreshListView.class);
        }

        @Override // butterknife.Unbinder
        public void unbind() {
            T t = this.target;
            // A null target means unbind already ran, so a second call throws
            // IllegalStateException instead of passing silently.
            if (t != null) {
                t.listView = null;
                this.target = null;
                return;
            }
            throw new IllegalStateException("Bindings already cleared.");
        }
    }
}
