/*
 * Binds the views of one credit task row to the fields of the row's view holder and sends taps on
 * the "go complete" view to the holder's onclick. The returned unbinder keeps the target and the
 * clickable view so that unbind can later clear the fields and detach the listener. Unbind may be
 * called once per bind; a second call throws.
 */
package com.mitera.directhires.module.credit.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.mitera.directhires.R;

public class CreditTaskAdapter$CreditStrategyViewHolder$$ViewBinder<T extends CreditTaskAdapter.CreditStrategyViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    return new CreditStrategyViewHolderUnbinder<>(target, finder, source);
  }

  protected static class CreditStrategyViewHolderUnbinder<T extends CreditTaskAdapter.CreditStrategyViewHolder> implements Unbinder {
    protected T target;

    private View goCompleteView;

    protected CreditStrategyViewHolderUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      // Each required lookup needs the view to exist in the row layout; the quoted text names the
      // field for the error the finder raises when it is missing.
      target.mIvStrategyIc = finder.findRequiredViewAsType(source, R.id.iv_strategy_ic, "field 'mIvStrategyIc'", SimpleDraweeView.class);
      target.mTvStrategyName = finder.findRequiredViewAsType(source, R.id.tv_strategy_name, "field 'mTvStrategyName'", TextView.class);
      target.mTvStrategyDes = finder.findRequiredViewAsType(source, R.id.tv_strategy_des, "field 'mTvStrategyDes'", TextView.class);
      // This view is kept in a field because it is both a bound field and a click source, and
      // unbind needs it again to remove the listener.
      goCompleteView = finder.findRequiredView(source, R.id.tv_go_complete, "field 'mTvGoComplete' and method 'onclick'");
      target.mTvGoComplete = finder.castView(goCompleteView, R.id.tv_go_complete, "field 'mTvGoComplete'");
      // The debouncing listener coalesces rapid repeated taps, so a burst of taps forwards a
      // single onclick call to the holder.
      goCompleteView.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onclick(p0);
        }
      });
      target.mTvAlreadyComplete = finder.findRequiredViewAsType(source, R.id.tv_already_complete, "field 'mTvAlreadyComplete'", TextView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // Target being null means unbind already ran, so calling it twice fails instead of silently
      // doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mIvStrategyIc = null;
      target.mTvStrategyName = null;
      target.mTvStrategyDes = null;
      target.mTvGoComplete = null;
      target.mTvAlreadyComplete = null;

      // Removing the listener drops the anonymous listener's reference to the holder, so the
      // detached view no longer keeps it alive.
      goCompleteView.setOnClickListener(null);
      goCompleteView = null;

      this.target = null;
    }
  }
}
