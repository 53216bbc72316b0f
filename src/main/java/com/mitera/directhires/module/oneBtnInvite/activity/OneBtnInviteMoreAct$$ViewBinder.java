/*
 * Wires an OneBtnInviteMoreAct instance to its inflated views. bind creates a binding object that
 * looks up the list view and the back button in source, and routes back-button clicks through a
 * debouncing listener to the activity's onClick. unbind reverses this by clearing the list field
 * and the listener, and may run only once per binding.
 */
package com.mitera.directhires.module.oneBtnInvite.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mitera.directhires.R;
import com.mitera.directhires.views.swipe.listview.SwipeRefreshListView;

public class OneBtnInviteMoreAct$$ViewBinder<T extends OneBtnInviteMoreAct> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new OneBtnInviteMoreActBinding<>(target, finder, source);
  }

  protected static class OneBtnInviteMoreActBinding<T extends OneBtnInviteMoreAct> implements Unbinder {
    protected T target;

    /**
     * Kept so that unbind can detach the click listener from the same view it was attached to.
     */
    private View clickView;

    protected OneBtnInviteMoreActBinding(final T target, Finder finder, Object source) {
      this.target = target;

      target.lvList = finder.findRequiredViewAsType(source, R.id.lv_refresh_list, "field 'lvList'", SwipeRefreshListView.class);
      View view;
      view = finder.findRequiredView(source, R.id.back_img, "method 'onClick'");
      clickView = view;
      clickView.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClick(v);
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      // The target is cleared at the end of unbind, so a second call reaches this check and
      // throws; callers must unbind exactly once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.lvList = null;

      clickView.setOnClickListener(null);
      clickView = null;

      this.target = null;
    }
  }
}
