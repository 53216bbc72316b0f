/*
 * Connects BossJobAuthFailDescAct's two reason text views and its tv_ok button to the activity,
 * and undoes that on unbind. bind returns a binding object whose constructor looks up each
 * required view in source and writes it into the target's fields. The same constructor attaches a
 * debounced listener that forwards taps to target.onClick. unbind clears the fields and the
 * listener, and may run only once per binding.
 */
package com.mitera.directhires.module.job.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mitera.directhires.R;

// Generated code from Butter Knife. Do not modify!
public class BossJobAuthFailDescAct$$ViewBinder<T extends BossJobAuthFailDescAct> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    return new AuthFailDescBinding<>(target, finder, source);
  }

  protected static class AuthFailDescBinding<T extends BossJobAuthFailDescAct> implements Unbinder {
    protected T target;

    /**
     * Kept here rather than on the target so unbind can remove the click listener from the same
     * view that received it.
     */
    private View closeView;

    protected AuthFailDescBinding(final T target, Finder finder, Object source) {
      this.target = target;

      target.mTvReason = finder.findRequiredViewAsType(source, R.id.tv_reason, "field 'mTvReason'", TextView.class);
      target.reviseOpinion = finder.findRequiredViewAsType(source, R.id.tv_revise_opinion, "field 'reviseOpinion'", TextView.class);
      closeView = finder.findRequiredView(source, R.id.tv_ok, "method 'onClick'");
      closeView.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A null target means unbind already ran, so a second call fails instead of touching views
      // that were already released.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mTvReason = null;
      target.reviseOpinion = null;

      // The listener is detached before the reference is dropped so the view no longer holds an
      // inner class that points back to the activity.
      closeView.setOnClickListener(null);
      closeView = null;

      this.target = null;
    }
  }
}
