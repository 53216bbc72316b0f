/*
 * Binds FilterFragmentNew's list view and routes confirm button clicks to its onClick, then
 * reverses both on unbind. The nested unbinder's constructor does the lookups and keeps the target
 * and the button so that unbind can clear them.
 */
package com.mitera.directhires.module.main.fragment.geek.parttimejob;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mitera.directhires.R;

public class FilterFragmentNew$$ViewBinder<T extends com.mitera.directhires.module.main.fragment.geek.parttimejob.FilterFragmentNew> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new FilterFragmentNewUnbinder<T>(target, finder, source);
  }

  protected static class FilterFragmentNewUnbinder<T extends com.mitera.directhires.module.main.fragment.geek.parttimejob.FilterFragmentNew> implements Unbinder {
    protected T target;

    private View clickView;

    protected FilterFragmentNewUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // Both lookups are required, so the layout must hold list_view and btn_confirm or binding
      // throws.
      target.listView = finder.findRequiredViewAsType(source, R.id.list_view, "field 'listView'", ListView.class);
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
      // A second unbind throws because the first one clears target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.listView = null;

      clickView.setOnClickListener(null);
      clickView = null;
      this.target = null;
    }
  }
}
