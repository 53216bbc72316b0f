/*
 * Connects a GeekStatusOfJobSeekingAct to its layout. bind creates a Binding that finds the three
 * status option views and the back view by id. It gives each view a debouncing click listener that
 * forwards the clicked view to the activity's onClick. unbind later drops those listeners and
 * references, and may run only once.
 */
package com.mitera.directhires.module.geekCmpGuide;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mitera.directhires.R;

public class GeekStatusOfJobSeekingAct$$ViewBinder<T extends GeekStatusOfJobSeekingAct> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    return new Binding<>(target, finder, source);
  }

  protected static class Binding<T extends GeekStatusOfJobSeekingAct> implements Unbinder {
    protected T target;

    private View leftOptionView;

    private View midOptionView;

    private View rightOptionView;

    private View goBackView;

    protected Binding(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // findRequiredView fails when the id is absent from source; the description string names, in
      // that failure, the method the view was needed for.
      view = finder.findRequiredView(source, R.id.tv_cmp_step3_left, "method 'onClick'");
      leftOptionView = view;
      // Each listener holds the final target, so clicks keep reaching the activity until unbind
      // removes the listener.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.tv_cmp_step3_mid, "method 'onClick'");
      midOptionView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.tv_cmp_step3_right, "method 'onClick'");
      rightOptionView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.iv_go_back, "method 'onClick'");
      goBackView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    }

    @Override
    public void unbind() {
      // A null target means unbind already ran, so a second call throws instead of touching fields
      // that are already cleared.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      leftOptionView.setOnClickListener(null);
      leftOptionView = null;
      midOptionView.setOnClickListener(null);
      midOptionView = null;
      rightOptionView.setOnClickListener(null);
      rightOptionView = null;
      goBackView.setOnClickListener(null);
      goBackView = null;
      this.target = null;
    }
  }
}
