/*
 * Connects BossJobKindSelectAct's two animated kind images as fields and sends taps on four views
 * to the activity's onClick. Those four views are iv_close, tv_kind_full, kind_part_card and
 * tv_kind_part. The two images are bound only as fields, because the activity gives them their own
 * press-animation listeners. Each click view gets a debounced listener and its own field here, so
 * unbind can detach all four. unbind nulls the two target fields and every stored view, and fails
 * if run a second time.
 */
package com.mitera.directhires.module.job.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mitera.directhires.R;
import com.mitera.directhires.views.animationview.CommonPressAnimView;

// Generated code from Butter Knife. Do not modify!
public class BossJobKindSelectAct$$ViewBinder<T extends BossJobKindSelectAct> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    return new KindSelectBinding<>(target, finder, source);
  }

  protected static class KindSelectBinding<T extends BossJobKindSelectAct> implements Unbinder {
    protected T target;

    /**
     * Holds the iv_close view for unbind.
     */
    private View closeView;

    /**
     * Holds the tv_kind_full view for unbind.
     */
    private View fullView;

    /**
     * Holds the kind_part_card view for unbind.
     */
    private View partView;

    /**
     * Holds the tv_kind_part view for unbind.
     */
    private View partAltView;

    protected KindSelectBinding(final T target, Finder finder, Object source) {
      this.target = target;

      target.mIvKindFull = finder.findRequiredViewAsType(source, R.id.iv_kind_full, "field 'mIvKindFull'", CommonPressAnimView.class);
      target.mIvKindPart = finder.findRequiredViewAsType(source, R.id.iv_kind_part, "field 'mIvKindPart'", CommonPressAnimView.class);
      // The local view variable is reused for each lookup, so every view's reference has to be
      // copied into its field before the next lookup replaces it.
      View view = finder.findRequiredView(source, R.id.iv_close, "method 'onClick'");
      closeView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.tv_kind_full, "method 'onClick'");
      fullView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      // The card and tv_kind_part both route to the same onClick, where they share a case.
      view = finder.findRequiredView(source, R.id.kind_part_card, "method 'onClick'");
      partView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.tv_kind_part, "method 'onClick'");
      partAltView = view;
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
      // A null target means unbind already ran, so a repeated call fails instead of dereferencing
      // fields that were already cleared.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mIvKindFull = null;
      target.mIvKindPart = null;

      // Each listener is removed before its reference is dropped, so no view keeps a listener that
      // captures the activity.
      closeView.setOnClickListener(null);
      closeView = null;
      fullView.setOnClickListener(null);
      fullView = null;
      partView.setOnClickListener(null);
      partView = null;
      partAltView.setOnClickListener(null);
      partAltView = null;

      this.target = null;
    }
  }
}
