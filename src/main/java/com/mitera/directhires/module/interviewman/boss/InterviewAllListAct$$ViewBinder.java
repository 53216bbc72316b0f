/*
 * Binds three views of the all-interviews screen into the activity's fields and clears them again.
 * bind returns an unbinder whose constructor finds the title text, the back button and the list
 * view by id, each required and checked against its expected type. unbind nulls those fields and
 * then the stored target.
 */
package com.mitera.directhires.module.interviewman.boss;

import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mitera.directhires.R;
import com.mitera.directhires.views.MTextView;
import com.mitera.directhires.views.swipe.listview.SwipeRefreshListView;

public class InterviewAllListAct$$ViewBinder<T extends InterviewAllListAct> implements ViewBinder<T> {
    @Override // butterknife.internal.ViewBinder
    public Unbinder bind(Finder finder, T t, Object source) {
        return new ActViewUnbinder<>(t, finder, source);
    }

    protected static class ActViewUnbinder<T extends InterviewAllListAct> implements Unbinder {
        protected T target;

        protected ActViewUnbinder(T t, Finder finder, Object source) {
            this.target = t;
            t.titleTvText = finder.findRequiredViewAsType(source, R.id.titleTvText, "field 'titleTvText'", MTextView.class);
            t.titleIvBack = finder.findRequiredViewAsType(source, R.id.title_back, "field 'titleIvBack'", ImageView.class);
            t.listView = finder.findRequiredViewAsType(source, R.id.listView, "field 'listView'", SwipeRefreshListView.class);
        }

        @Override // butterknife.Unbinder
        public void unbind() {
            T t = this.target;
            if (t != null) {
                t.titleTvText = null;
                t.titleIvBack = null;
                t.listView = null;
                this.target = null;
                return;
            }
            // A second unbind finds the target already null and throws here, so each unbinder
            // clears its bindings once.
            throw new IllegalStateException("Bindings already cleared.");
        }
    }
}
