/*
 * Wires IdentityChangeAct's views for ButterKnife. bind returns a holder whose constructor looks
 * up iv_geek, iv_boss and ll_logout, stores the first two in mIvGeek and mIvBoss, and sends clicks
 * on all three to target.onClick. The holder keeps each view so that unbind can remove the
 * listeners and clear the fields.
 */
package com.mitera.directhires.module.login.activity;

import android.view.View;
import android.widget.ImageView;

import com.mitera.directhires.R;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public class IdentityChangeAct$$ViewBinder<T extends IdentityChangeAct> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new ViewBinderHolder<>(target, finder, source);
  }

  protected static class ViewBinderHolder<T extends IdentityChangeAct> implements Unbinder {
    protected T target;

    private View geekView;

    private View bossView;

    private View logoutView;

    protected ViewBinderHolder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      view = finder.findRequiredView(source, R.id.iv_geek, "field 'mIvGeek' and method 'onClick'");
      target.mIvGeek = finder.castView(view, R.id.iv_geek, "field 'mIvGeek'");
      geekView = view;
      // DebouncingOnClickListener drops a click that follows another too quickly, so a fast double
      // tap runs onClick once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clicked) {
          target.onClick(clicked);
        }
      });
      view = finder.findRequiredView(source, R.id.iv_boss, "field 'mIvBoss' and method 'onClick'");
      target.mIvBoss = finder.castView(view, R.id.iv_boss, "field 'mIvBoss'");
      bossView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clicked) {
          target.onClick(clicked);
        }
      });
      // ll_logout gets a listener only; no field holds it.
      view = finder.findRequiredView(source, R.id.ll_logout, "method 'onClick'");
      logoutView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clicked) {
          target.onClick(clicked);
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      // target is nulled at the end, so a second unbind throws instead of touching views that were
      // already released.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      target.mIvGeek = null;
      target.mIvBoss = null;

      geekView.setOnClickListener(null);
      geekView = null;
      bossView.setOnClickListener(null);
      bossView = null;
      logoutView.setOnClickListener(null);
      logoutView = null;

      this.target = null;
    }
  }
}
