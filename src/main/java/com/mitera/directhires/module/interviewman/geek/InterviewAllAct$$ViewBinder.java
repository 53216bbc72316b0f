/*
 * Connects an InterviewAllAct to its layout views. bind returns an unbinder whose constructor
 * finds the title text, back button and swipe list in the source and stores them on the target.
 * unbind later nulls those three fields and drops the target, so each bind allows one unbind.
 */
package com.mitera.directhires.module.interviewman.geek;

import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mitera.directhires.R;
import com.mitera.directhires.views.MTextView;
import com.mitera.directhires.views.swipe.listview.SwipeRefreshListView;

public class InterviewAllAct$$ViewBinder<T extends InterviewAllAct> implements ViewBinder<T> {
    @Override // butterknife.internal.ViewBinder
    public Unbinder bind(Finder finder, T target, Object source) {
        return new InterviewAllActUnbinder<>(target, finder, source);
    }

    protected static class InterviewAllActUnbinder<T extends InterviewAllAct> implements Unbinder {
        protected T target;

        protected InterviewAllActUnbinder(T target, Finder finder, Object source) {
            this.target = target;
            // Each lookup fails at once if the ID is missing or the view is not of the requested
            // class, and the quoted text names the field in that error.
            target.titleTvText = finder.findRequiredViewAsType(source, R.id.title_tv_text, "field 'titleTvText'", MTextView.class);
            target.titleIvBack = finder.findRequiredViewAsType(source, R.id.title_iv_back, "field 'titleIvBack'", ImageView.class);
            target.listView = finder.findRequiredViewAsType(source, R.id.listView, "field 'listView'", SwipeRefreshListView.class);
        }

        @Override // butterknife.Unbinder
        public void unbind() {
            T t = this.target;
            // A null target means unbind already ran, so a second call throws instead of passing
            // silently.
            if (t != null) {
                t.titleTvText = null;
                t.titleIvBack = null;
                t.listView = null;
                this.target = null;
                return;
            }
            throw new IllegalStateException("Bindings already cleared.");
        }
    }
}
