/*
 * Wires the completion-tip fragment's views to its fields after inflation and undoes it later.
 * bind builds a Binder that looks up seven required views by id, assigns them to the fragment, and
 * routes clicks on the gear container to the fragment's onClick through a debouncing listener.
 * unbind clears those fields and the listener, and it can run only once per Binder.
 */
package com.mitera.directhires.module.main.fragment.geek;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mitera.directhires.R;

public class GCompleteTipFragment$$ViewBinder<T extends GCompleteTipFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new Binder<>(target, finder, source);
  }

  protected static class Binder<T extends GCompleteTipFragment> implements Unbinder {
    protected T target;

    /**
     * Kept so unbind can remove the click listener from the same view it was set on.
     */
    private View gearView;

    protected Binder(final T target, Finder finder, Object source) {
      this.target = target;

      // Each lookup is required: a missing id or a view of the wrong type fails binding with a
      // message naming the field.
      target.tvInfoComplete = finder.findRequiredViewAsType(source, R.id.tv_info_complete, "field 'tvInfoComplete'", TextView.class);
      target.mIvTip = finder.findRequiredViewAsType(source, R.id.iv_tip, "field 'mIvTip'", ImageView.class);
      target.mIvDashLine = finder.findRequiredViewAsType(source, R.id.iv_dash_line, "field 'mIvDashLine'", ImageView.class);
      target.mTvCompleteTip = finder.findRequiredViewAsType(source, R.id.tv_complete_tip, "field 'mTvCompleteTip'", TextView.class);
      target.mIvGodTip = finder.findRequiredViewAsType(source, R.id.iv_god_tip, "field 'mIvGodTip'", ImageView.class);
      target.mTvFindTip = finder.findRequiredViewAsType(source, R.id.tv_find_tip, "field 'mTvFindTip'", TextView.class);
      target.mIvTipGo = finder.findRequiredViewAsType(source, R.id.iv_tip_go, "field 'mIvTipGo'", ImageView.class);
      gearView = finder.findRequiredView(source, R.id.ll_gear, "method 'onClick'");
      // The debouncing listener ignores rapid repeat clicks before calling the fragment's onClick.
      gearView.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClick(v);
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind throws, because the first one sets target to null at its end.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.tvInfoComplete = null;
      target.mIvTip = null;
      target.mIvDashLine = null;
      target.mTvCompleteTip = null;
      target.mIvGodTip = null;
      target.mTvFindTip = null;
      target.mIvTipGo = null;

      // Removing the listener drops the anonymous class's reference to the fragment, so the view
      // no longer holds it.
      gearView.setOnClickListener(null);
      gearView = null;

      this.target = null;
    }
  }
}
