/*
 * Connects BossJobExampleAct's job-name, description and confirm text views to the activity's
 * fields and routes confirm taps to its onClick. The binding constructor looks each view up in
 * source. tv_ok serves as both a field and a click target, so it is looked up once and used for
 * both roles. unbind clears the three fields and the listener and may run only once.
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
public class BossJobExampleAct$$ViewBinder<T extends BossJobExampleAct> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    return new ExampleBinding<>(target, finder, source);
  }

  protected static class ExampleBinding<T extends BossJobExampleAct> implements Unbinder {
    protected T target;

    private View clickView;

    protected ExampleBinding(final T target, Finder finder, Object source) {
      this.target = target;

      target.mTvJobName = finder.findRequiredViewAsType(source, R.id.tv_jobname_title, "field 'mTvJobName'", TextView.class);
      target.mTvJobDesc = finder.findRequiredViewAsType(source, R.id.tv_jobdesc, "field 'mTvJobDesc'", TextView.class);
      // Looked up a single time as a plain View, so the field and the click listener refer to the
      // same instance.
      View view = finder.findRequiredView(source, R.id.tv_ok, "field 'mTvOk' and method 'onClick'");
      // castView narrows the view already found to the field's TextView type instead of running a
      // second lookup.
      target.mTvOk = finder.castView(view, R.id.tv_ok, "field 'mTvOk'");
      // A separate copy of the reference, because unbind nulls target.mTvOk but still needs this
      // view to remove its listener.
      clickView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A null target means the bindings were already cleared, so a repeated unbind fails fast.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mTvJobName = null;
      target.mTvJobDesc = null;
      target.mTvOk = null;

      clickView.setOnClickListener(null);
      clickView = null;

      this.target = null;
    }
  }
}
