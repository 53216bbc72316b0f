/*
 * Wires a FilterFragment's list views and containers to the inflated layout and attaches a click
 * handler to its confirm button, then undoes both on unbind. bind only creates the unbinder, whose
 * constructor does every lookup at once. The unbinder keeps the target and the clicked view so
 * that unbind can null the fields and detach the listener. All five field lookups are optional, so
 * a layout lacking any of them leaves that field null, while the confirm button is required.
 */
package com.mitera.directhires.module.main.fragment.geek.parttimejob;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mitera.directhires.R;

public class FilterFragment$$ViewBinder<T extends com.mitera.directhires.module.main.fragment.geek.parttimejob.FilterFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new FilterFragmentUnbinder<T>(target, finder, source);
  }

  protected static class FilterFragmentUnbinder<T extends com.mitera.directhires.module.main.fragment.geek.parttimejob.FilterFragment> implements Unbinder {
    protected T target;

    private View clickView;

    protected FilterFragmentUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // Optional lookups leave the field null when the layout lacks the id; FilterFragment guards
      // several of these fields with null checks for that reason.
      target.listView = finder.findOptionalViewAsType(source, R.id.list_view, "field 'listView'", ListView.class);
      target.listViewDistrict = finder.findOptionalViewAsType(source, R.id.list_view_district, "field 'listViewDistrict'", ListView.class);
      target.listViewArea = finder.findOptionalViewAsType(source, R.id.list_view_area, "field 'listViewArea'", ListView.class);
      target.mViewParent = finder.findOptionalView(source, R.id.fl_filter);
      target.mViewCity = finder.findOptionalView(source, R.id.ll_city);
      // Required lookup: a layout without btn_confirm makes binding throw, so each layout bound to
      // this fragment must contain it.
      view = finder.findRequiredView(source, R.id.btn_confirm, "method 'onClick'");
      clickView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClick(v);
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second call throws, because the first call clears target at its end.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.listView = null;
      target.listViewDistrict = null;
      target.listViewArea = null;
      target.mViewParent = null;
      target.mViewCity = null;

      clickView.setOnClickListener(null);
      clickView = null;
      this.target = null;
    }
  }
}
