/*
 * Binds the fragment's refreshable list view and its no-data layout from the given source, and
 * clears both fields again on unbind. The Binding object keeps the target between bind and unbind,
 * so each binding can be unbound only once.
 */
package com.mitera.directhires.module.my.activity;

import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mitera.directhires.R;
import com.mitera.directhires.views.swipe.listview.SwipeRefreshListView;

public class GeekFavBossFrag$$ViewBinder<T extends GeekFavBossFrag> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new Binding<>(target, finder, source);
  }

  protected static class Binding<T extends GeekFavBossFrag> implements Unbinder {
    protected T target;

    protected Binding(T target, Finder finder, Object source) {
      this.target = target;

      // findRequiredViewAsType looks up each id in the source and casts the view to the given
      // class; the quoted field name labels the lookup if the view is absent.
      target.listView = finder.findRequiredViewAsType(source, R.id.lv_refresh_list, "field 'listView'", SwipeRefreshListView.class);
      target.rl_nodata = finder.findRequiredViewAsType(source, R.id.rl_nodata, "field 'rl_nodata'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind finds the target already null and throws instead of passing silently.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.listView = null;
      target.rl_nodata = null;

      this.target = null;
    }
  }
}
