/*
 * Binds the views of an OtherInfoAct target to its fields and routes six of them to the target's
 * onClick, then undoes all of it on request. bind creates an ActivityUnbinder, and its constructor
 * does every lookup in one pass; a required lookup fails through the Finder if its id is absent
 * from the source. The unbinder keeps the six click-wired views in its own fields, so unbind can
 * still detach their listeners after it has nulled the target's fields. unbind works once: it
 * clears its target reference last, so a second call throws.
 */
package com.mitera.directhires.module.geekCmpGuide;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lordera.http.R;

public class OtherInfoAct$$ViewBinder<T extends OtherInfoAct> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // All binding work runs in the unbinder's constructor, so the returned object is both the
    // result of binding and the only handle for releasing it.
    return new ActivityUnbinder<>(target, finder, source);
  }

  /**
   * The target field also serves as the bound or unbound flag that unbind checks before clearing
   * anything.
   */
  protected static class ActivityUnbinder<T extends OtherInfoAct> implements Unbinder {
    protected T target;

    /**
     * These views are kept apart from the target's fields because unbind nulls those fields first
     * and still needs these views to remove listeners.
     */
    private View jumpView;
    private View etTip2View;
    private View etTip3View;
    private View etTip4View;
    private View cmpView;
    private View noneWorkExpView;

    protected ActivityUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // The description names both the field and the method, so a missing view reports every
      // binding that depends on it.
      view = finder.findRequiredView(source, R.id.tv_jump, "field 'mTvJump' and method 'onClick'");
      target.mTvJump = finder.castView(view, R.id.tv_jump, "field 'mTvJump'");
      jumpView = view;
      // ButterKnife's debouncing listener drops repeated taps that arrive before the next frame,
      // so a quick double tap reaches onClick once.
      view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      target.mTvTip = finder.findRequiredViewAsType(source, R.id.tv_tip, "field 'mTvTip'", TextView.class);
      target.mTvTvTip2 = finder.findRequiredViewAsType(source, R.id.tv_tv_tip2, "field 'mTvTvTip2'", TextView.class);
      target.mTop = finder.findRequiredViewAsType(source, R.id.top, "field 'mTop'", ConstraintLayout.class);
      target.mTip1 = finder.findRequiredViewAsType(source, R.id.tip_1, "field 'mTip1'", TextView.class);
      target.mEtTip1 = finder.findRequiredViewAsType(source, R.id.et_tip1, "field 'mEtTip1'", EditText.class);
      target.mLine1 = finder.findRequiredView(source, R.id.line1, "field 'mLine1'");
      target.mTip2 = finder.findRequiredViewAsType(source, R.id.tip_2, "field 'mTip2'", TextView.class);
      // The id et_position is bound to the field named mEtTip2, so a search by either name must
      // allow for the other.
      view = finder.findRequiredView(source, R.id.et_position, "field 'mEtTip2' and method 'onClick'");
      target.mEtTip2 = finder.castView(view, R.id.et_position, "field 'mEtTip2'");
      etTip2View = view;
      view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      target.mLine2 = finder.findRequiredView(source, R.id.line2, "field 'mLine2'");
      target.mTip3 = finder.findRequiredViewAsType(source, R.id.tip_3, "field 'mTip3'", TextView.class);
      view = finder.findRequiredView(source, R.id.et_tip3, "field 'mEtTip3' and method 'onClick'");
      target.mEtTip3 = finder.castView(view, R.id.et_tip3, "field 'mEtTip3'");
      etTip3View = view;
      view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      target.mLine3 = finder.findRequiredView(source, R.id.line3, "field 'mLine3'");
      target.mTip4 = finder.findRequiredViewAsType(source, R.id.tip_4, "field 'mTip4'", TextView.class);
      view = finder.findRequiredView(source, R.id.et_tip4, "field 'mEtTip4' and method 'onClick'");
      target.mEtTip4 = finder.castView(view, R.id.et_tip4, "field 'mEtTip4'");
      etTip4View = view;
      view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.tv_cmp, "field 'mTvCmp' and method 'onClick'");
      target.mTvCmp = finder.castView(view, R.id.tv_cmp, "field 'mTvCmp'");
      cmpView = view;
      view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      target.mScrollView = finder.findRequiredViewAsType(source, R.id.scroll_view, "field 'mScrollView'", ScrollView.class);
      // There is no castView call here because the target field is a plain View, so the found view
      // is assigned directly.
      view = finder.findRequiredView(source, R.id.tv_none_work_exp, "field 'mTvNoneWorkExp' and method 'onClick'");
      target.mTvNoneWorkExp = view;
      noneWorkExpView = view;
      view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A null target means unbind already ran, and throwing makes a second call fail at once
      // instead of hitting null views below.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mTvJump = null;
      target.mTvTip = null;
      target.mTvTvTip2 = null;
      target.mTop = null;
      target.mTip1 = null;
      target.mEtTip1 = null;
      target.mLine1 = null;
      target.mTip2 = null;
      target.mEtTip2 = null;
      target.mLine2 = null;
      target.mTip3 = null;
      target.mEtTip3 = null;
      target.mLine3 = null;
      target.mTip4 = null;
      target.mEtTip4 = null;
      target.mTvCmp = null;
      target.mScrollView = null;
      target.mTvNoneWorkExp = null;

      // Removing the listeners drops their anonymous classes, which keep a reference to the target
      // activity.
      jumpView.setOnClickListener(null);
      jumpView = null;
      etTip2View.setOnClickListener(null);
      etTip2View = null;
      etTip3View.setOnClickListener(null);
      etTip3View = null;
      etTip4View.setOnClickListener(null);
      etTip4View = null;
      cmpView.setOnClickListener(null);
      cmpView = null;
      noneWorkExpView.setOnClickListener(null);
      noneWorkExpView = null;

      // This is cleared last so that the null check above marks this unbinder as spent.
      this.target = null;
    }
  }
}
