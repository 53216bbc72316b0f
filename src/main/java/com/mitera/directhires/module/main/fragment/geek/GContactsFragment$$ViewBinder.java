/*
 * Binds the contacts fragment's title text view on bind and nulls it on unbind. The title view is
 * required, so binding fails if the layout lacks it, and a second unbind throws because the target
 * reference is cleared the first time.
 */
package com.mitera.directhires.module.main.fragment.geek;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mitera.directhires.R;

public class GContactsFragment$$ViewBinder<T extends GContactsFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new Binder<>(target, finder, source);
  }

  protected static class Binder<T extends GContactsFragment> implements Unbinder {
    protected T target;

    protected Binder(T target, Finder finder, Object source) {
      this.target = target;

      target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.tvTitle = null;

      this.target = null;
    }
  }
}
