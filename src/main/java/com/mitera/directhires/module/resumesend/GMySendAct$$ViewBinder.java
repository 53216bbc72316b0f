/*
 * Binds five views from a GMySendAct layout to the activity's fields and sends back-icon clicks to
 * its onClick. The object that bind returns later nulls those fields and removes the click
 * listener.
 */
package com.mitera.directhires.module.resumesend;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mitera.directhires.R;

public class GMySendAct$$ViewBinder<T extends com.mitera.directhires.module.resumesend.GMySendAct> implements ViewBinder<T> {

  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new ViewUnbinder<>(target, finder, source);
  }

  /**
   * Keeps the target and the back view so that unbind can undo exactly what the constructor set
   * up.
   */
  protected static class ViewUnbinder<T extends com.mitera.directhires.module.resumesend.GMySendAct> implements Unbinder {
    /**
     * Kept only so that unbind can still reach the back icon and remove its click listener after
     * the target's field has been cleared.
     */
    private View iconBackView;

    protected T target;

    protected ViewUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // A required lookup fails if the id is not in the layout, and the description string names
      // the field and method in that error.
      view = finder.findRequiredView(source, R.id.ic_back, "field 'mIcBack' and method 'onClick'");
      target.mIcBack = finder.castView(view, R.id.ic_back, "field 'mIcBack'");
      iconBackView = view;
      // Debouncing collapses rapid repeated taps, so onClick is not entered several times in quick
      // succession.
      view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
        public void doClick(View clickedView) {
          target.onClick(clickedView);
        }
      });
      target.mTvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", com.mitera.directhires.views.MTextView.class);
      target.mIcShare = finder.findRequiredViewAsType(source, R.id.ic_share, "field 'mIcShare'", TextView.class);
      target.mListView = finder.findRequiredViewAsType(source, R.id.listview, "field 'mListView'", com.mitera.directhires.views.swipe.listview.SwipeRefreshListView.class);
      target.mTip = finder.findRequiredView(source, R.id.tip1, "field 'mTip'");
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second call finds the target already null and throws instead of clearing twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      target.mIcBack = null;
      target.mTvTitle = null;
      target.mIcShare = null;
      target.mListView = null;
      target.mTip = null;

      iconBackView.setOnClickListener(null);
      iconBackView = null;

      this.target = null;
    }
  }
}
