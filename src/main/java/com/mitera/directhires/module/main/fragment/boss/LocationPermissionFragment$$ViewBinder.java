/*
 * Wires the location-permission fragment's header views and its open-permission button from a
 * source view. The binding's constructor looks up the back icon, title and share views into the
 * fragment's fields and routes clicks on the button to onClick. Its unbind clears those fields,
 * removes the button's listener and drops the fragment.
 */
package com.mitera.directhires.module.main.fragment.boss;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mitera.directhires.R;
import com.mitera.directhires.views.MTextView;

public class LocationPermissionFragment$$ViewBinder<T extends
    LocationPermissionFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(butterknife.internal.Finder finder, final T target,
      Object source) {
    return new LocationPermissionBinding<>(target, finder, source);
  }

  protected static class LocationPermissionBinding<T extends
      LocationPermissionFragment> implements Unbinder {
    protected T target;

    /**
     * Kept only so unbind can remove the click listener it set.
     */
    private View viewOpenPermission;

    protected LocationPermissionBinding(final T target, Finder finder, Object
        source) {
      this.target = target;

      target.mIcBack = finder.findRequiredViewAsType(source, R.id
          .ic_back, "field 'mIcBack'", ImageView.class);
      target.mTvTitle = finder.findRequiredViewAsType(source, R.id
          .tv_title, "field 'mTvTitle'", MTextView.class);
      target.mIcShare = finder.findRequiredViewAsType(source, R.id
          .ic_share, "field 'mIcShare'", TextView.class);
      viewOpenPermission = finder.findRequiredView(source, R.id.tv_open_permission,
          "method 'onClick'");
      // DebouncingOnClickListener filters rapid repeat clicks before calling doClick.
      viewOpenPermission.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClick();
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      // Fails on a second unbind, because target is cleared at the end of the first.
      if (target == null) throw new IllegalStateException("Bindings already " +
          "cleared.");

      target.mIcBack = null;
      target.mTvTitle = null;
      target.mIcShare = null;

      viewOpenPermission.setOnClickListener(null);
      viewOpenPermission = null;

      this.target = null;
    }
  }
}
