/*
 * Binds three views of a BusinessAreaF1Fragment by id: the district list, the area list and the
 * container layout. unbind() later clears the same fields.
 */
package com.mitera.directhires.module.main.fragment.geek.filter;

import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mitera.directhires.R;

public class BusinessAreaF1Fragment$$ViewBinder<T extends BusinessAreaF1Fragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    return new BusinessAreaF1Binding<>(target, finder, source);
  }

  /**
   * Holds the target only until unbind(), so this object can clear the fields it set.
   */
  protected static class BusinessAreaF1Binding<T extends BusinessAreaF1Fragment> implements Unbinder {
    protected T target;

    protected BusinessAreaF1Binding(T target, Finder finder, Object source) {
      this.target = target;

      // Each lookup fails with the quoted field description if the id is missing from the inflated
      // layout.
      target.listViewDistrict = finder.findRequiredViewAsType(source, R.id.list_view_district, "field 'listViewDistrict'", ListView.class);
      target.listViewArea = finder.findRequiredViewAsType(source, R.id.list_view_area, "field 'listViewArea'", ListView.class);
      target.linContainer = finder.findRequiredViewAsType(source, R.id.lin_container, "field 'linContainer'", LinearLayout.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A null target means unbind() already ran, so a second call throws instead of silently
      // doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.listViewDistrict = null;
      target.listViewArea = null;
      target.linContainer = null;

      this.target = null;
    }
  }
}
