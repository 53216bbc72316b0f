/*
 * Binds JobFilterFragment's layout views to its fields and sends their clicks to its two onClick
 * overloads, then undoes both on unbind. bind creates a FilterBinder, whose constructor finds each
 * view by id in source, stores it on the target and attaches a DebouncingOnClickListener where a
 * click handler is declared. The eight option buttons reach onClick(RadioButton); back, reset,
 * done and close reach onClick(View). The binder keeps its own reference to every clicked view, so
 * unbind can detach listeners after the target's fields are nulled. unbind can run only once,
 * because it ends by clearing target.
 */
package com.mitera.directhires.module.main.fragment.geek.filter;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mitera.directhires.R;

public class JobFilterFragment$$ViewBinder<T extends JobFilterFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // Each call builds a fresh binder; the caller must keep the returned Unbinder (the fragment
    // stores it) to release the views later.
    return new FilterBinder<>(target, finder, source);
  }

  /**
   * The target reference doubles as the bound flag: non-null while bound, null once unbind has
   * run.
   */
  protected static class FilterBinder<T extends JobFilterFragment> implements Unbinder {
    protected T target;

    /**
     * The rbNView fields duplicate target.mRbN because unbind nulls the target's fields before
     * removing listeners and still needs the views then.
     */
    private View rb0View;

    private View rb1View;

    private View rb2View;

    private View rb3View;

    private View rb4View;

    private View rb5View;

    private View rb6View;

    private View rb7View;

    /**
     * back, reset, done and close have no field on the target, so these references are the only
     * way unbind can reach them.
     */
    private View backView;

    private View resetView;

    private View doneView;

    private View closeView;

    protected FilterBinder(final T target, final Finder finder, Object source) {
      this.target = target;

      View view;
      // findRequiredViewAsType throws if the id is absent or the view has another type; the quoted
      // text names the field in that error.
      target.mGp0 = finder.findRequiredViewAsType(source, R.id.rg0, "field 'mGp0'", RadioGroup.class);
      // mGp1 is typed as a RelativeLayout, not a RadioGroup, so it gives its children no automatic
      // exclusivity; the fragment unchecks them by hand.
      target.mGp1 = finder.findRequiredViewAsType(source, R.id.rg1, "field 'mGp1'", RelativeLayout.class);
      // Found and cast in two steps because the same view is both stored in mRb0 and given a
      // listener; the description names both uses for the error message.
      view = finder.findRequiredView(source, R.id.rb_goodjob, "field 'mRb0' and method 'onClick'");
      target.mRb0 = finder.castView(view, R.id.rb_goodjob, "field 'mRb0'");
      rb0View = view;
      rb0View.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          // castParam casts the clicked view to RadioButton, which makes Java pick the
          // onClick(RadioButton) overload instead of onClick(View).
          target.onClick((RadioButton) finder.castParam(p0, "doClick", 0, "onClick", 0));
        }
      });
      view = finder.findRequiredView(source, R.id.rb_nearest, "field 'mRb1' and method 'onClick'");
      target.mRb1 = finder.castView(view, R.id.rb_nearest, "field 'mRb1'");
      rb1View = view;
      rb1View.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick((RadioButton) finder.castParam(p0, "doClick", 0, "onClick", 0));
        }
      });
      view = finder.findRequiredView(source, R.id.rb_educationup, "field 'mRb2' and method 'onClick'");
      target.mRb2 = finder.castView(view, R.id.rb_educationup, "field 'mRb2'");
      rb2View = view;
      rb2View.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick((RadioButton) finder.castParam(p0, "doClick", 0, "onClick", 0));
        }
      });
      view = finder.findRequiredView(source, R.id.rb_educationbottom, "field 'mRb3' and method 'onClick'");
      target.mRb3 = finder.castView(view, R.id.rb_educationbottom, "field 'mRb3'");
      rb3View = view;
      rb3View.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick((RadioButton) finder.castParam(p0, "doClick", 0, "onClick", 0));
        }
      });
      view = finder.findRequiredView(source, R.id.rb_fulltime, "field 'mRb4' and method 'onClick'");
      target.mRb4 = finder.castView(view, R.id.rb_fulltime, "field 'mRb4'");
      rb4View = view;
      rb4View.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick((RadioButton) finder.castParam(p0, "doClick", 0, "onClick", 0));
        }
      });
      view = finder.findRequiredView(source, R.id.rb_parttime, "field 'mRb5' and method 'onClick'");
      target.mRb5 = finder.castView(view, R.id.rb_parttime, "field 'mRb5'");
      rb5View = view;
      rb5View.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick((RadioButton) finder.castParam(p0, "doClick", 0, "onClick", 0));
        }
      });
      view = finder.findRequiredView(source, R.id.rb_day, "field 'mRb6' and method 'onClick'");
      target.mRb6 = finder.castView(view, R.id.rb_day, "field 'mRb6'");
      rb6View = view;
      rb6View.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick((RadioButton) finder.castParam(p0, "doClick", 0, "onClick", 0));
        }
      });
      view = finder.findRequiredView(source, R.id.rb_week, "field 'mRb7' and method 'onClick'");
      target.mRb7 = finder.castView(view, R.id.rb_week, "field 'mRb7'");
      rb7View = view;
      rb7View.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick((RadioButton) finder.castParam(p0, "doClick", 0, "onClick", 0));
        }
      });
      // These three sort buttons get no listener; the fragment reads which one is checked through
      // mGp0's checked id.
      target.mStander = finder.findRequiredViewAsType(source, R.id.rb_standerd, "field 'mStander'", RadioButton.class);
      target.mDistance = finder.findRequiredViewAsType(source, R.id.rb_distance, "field 'mDistance'", RadioButton.class);
      target.mLasted = finder.findRequiredViewAsType(source, R.id.rb_lasted, "field 'mLasted'", RadioButton.class);
      view = finder.findRequiredView(source, R.id.back, "method 'onClick'");
      backView = view;
      backView.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          // The raw View is passed, so this reaches onClick(View), which chooses its action by the
          // view's id.
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.btn_filter_reset, "method 'onClick'");
      resetView = view;
      resetView.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.btn_filter_done, "method 'onClick'");
      doneView = view;
      doneView.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.close, "method 'onClick'");
      closeView = view;
      closeView.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    }

    @Override
    public void unbind() {
      // A second unbind fails here rather than running on null references.
      if (this.target == null) throw new IllegalStateException("Bindings already cleared.");

      // Nulling the fields releases the views; restoreSelection relies on mGp1 being null to skip
      // work after unbind.
      this.target.mGp0 = null;
      this.target.mGp1 = null;
      this.target.mRb0 = null;
      this.target.mRb1 = null;
      this.target.mRb2 = null;
      this.target.mRb3 = null;
      this.target.mRb4 = null;
      this.target.mRb5 = null;
      this.target.mRb6 = null;
      this.target.mRb7 = null;
      this.target.mStander = null;
      this.target.mDistance = null;
      this.target.mLasted = null;

      // Removing each listener drops the anonymous listener objects, which hold the target.
      rb0View.setOnClickListener(null);
      rb0View = null;

      rb1View.setOnClickListener(null);
      rb1View = null;

      rb2View.setOnClickListener(null);
      rb2View = null;

      rb3View.setOnClickListener(null);
      rb3View = null;

      rb4View.setOnClickListener(null);
      rb4View = null;

      rb5View.setOnClickListener(null);
      rb5View = null;

      rb6View.setOnClickListener(null);
      rb6View = null;

      rb7View.setOnClickListener(null);
      rb7View = null;

      backView.setOnClickListener(null);
      backView = null;

      resetView.setOnClickListener(null);
      resetView = null;

      doneView.setOnClickListener(null);
      doneView = null;

      closeView.setOnClickListener(null);
      closeView = null;

      // Cleared last, so the guard above rejects any later call.
      this.target = null;
    }
  }
}
