/*
 * Butter Knife binder for the pending-interview fragment: bind looks up the required list view in
 * the given source and stores it on the target. The returned unbinder later nulls that field and
 * drops its own reference to the target.
 */
package com.mitera.directhires.module.interviewman.geek;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mitera.directhires.R;
import com.mitera.directhires.views.swipe.listview.SwipeRefreshListView;

public class InterviewPendingFragment$$ViewBinder<T extends InterviewPendingFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InterviewPendingFragment$$ViewBinder.BoundUnbinder<>(target, finder, source);
  }

  protected static class BoundUnbinder<T extends InterviewPendingFragment> implements Unbinder {
    protected T target;

    protected BoundUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.listView = finder.findRequiredViewAsType(source, R.id.lv_interview_pending, "field 'listView'", SwipeRefreshListView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind call fails here, because the first call already cleared target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.listView = null;

      this.target = null;
    }
  }
}
