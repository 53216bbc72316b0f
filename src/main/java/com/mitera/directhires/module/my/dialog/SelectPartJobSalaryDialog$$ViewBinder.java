/*
 * Connects SelectPartJobSalaryDialog to its layout when ButterKnife.bind is called on it. The
 * unbinder's constructor assigns nine view fields on the dialog and puts click listeners on six of
 * them: close, the four tags and confirm. All six forward through DebouncingOnClickListener to the
 * dialog's single onClick, which switches on the view id. unbind clears every field and listener
 * in turn.
 */
package com.mitera.directhires.module.my.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mitera.directhires.R;

public class SelectPartJobSalaryDialog$$ViewBinder<T extends com.mitera.directhires.module.my.dialog.SelectPartJobSalaryDialog> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    return new SelectPartJobSalaryDialog$$ViewBinder.SelectPartJobSalaryDialogUnbinder<>(target, finder, source);
  }

  protected static class SelectPartJobSalaryDialogUnbinder<T extends com.mitera.directhires.module.my.dialog.SelectPartJobSalaryDialog> implements Unbinder {
    protected T target;

    /**
     * Each clickable view is also kept here, so unbind can remove its listener after the dialog's
     * fields have been nulled.
     */
    private View closeView;

    private View tag1View;

    private View tag2View;

    private View tag3View;

    private View tag4View;

    private View okView;

    /**
     * Every lookup is required, so a layout missing any of these ids makes the whole bind throw,
     * naming the field or method in the message.
     */
    protected SelectPartJobSalaryDialogUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      target.mTvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
      // A view that is both a field and a click target is looked up once, cast into its field with
      // castView, then given its listener. The description names both uses for the error text.
      view = finder.findRequiredView(source, R.id.iv_close, "field 'iv_close' and method 'onClick'");
      target.iv_close = finder.castView(view, R.id.iv_close, "field 'iv_close'");
      closeView = view;
      // Rapid repeat clicks are dropped before they reach onClick, so one tap on a tag or confirm
      // is handled once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.tv_tag1, "field 'tv_tag1' and method 'onClick'");
      target.tv_tag1 = finder.castView(view, R.id.tv_tag1, "field 'tv_tag1'");
      tag1View = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.tv_tag2, "field 'tv_tag2' and method 'onClick'");
      target.tv_tag2 = finder.castView(view, R.id.tv_tag2, "field 'tv_tag2'");
      tag2View = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.tv_tag3, "field 'tv_tag3' and method 'onClick'");
      target.tv_tag3 = finder.castView(view, R.id.tv_tag3, "field 'tv_tag3'");
      tag3View = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.tv_tag4, "field 'tv_tag4' and method 'onClick'");
      target.tv_tag4 = finder.castView(view, R.id.tv_tag4, "field 'tv_tag4'");
      tag4View = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      // The amount box and the unit label are fields only and get no listener.
      target.et_salary = finder.findRequiredViewAsType(source, R.id.et_salary, "field 'et_salary'", EditText.class);
      target.tv_unit = finder.findRequiredViewAsType(source, R.id.tv_unit, "field 'tv_unit'", TextView.class);
      view = finder.findRequiredView(source, R.id.tv_ok, "field 'tv_ok' and method 'onClick'");
      target.tv_ok = finder.castView(view, R.id.tv_ok, "field 'tv_ok'");
      okView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      if (target == null) {
        throw new IllegalStateException("Bindings already cleared.");
      }

      // Fields are cleared first and listeners second. target is nulled last, so a second unbind
      // throws.
      target.mTvTitle = null;
      target.iv_close = null;
      target.tv_tag1 = null;
      target.tv_tag2 = null;
      target.tv_tag3 = null;
      target.tv_tag4 = null;
      target.et_salary = null;
      target.tv_unit = null;
      target.tv_ok = null;

      closeView.setOnClickListener(null);
      closeView = null;
      tag1View.setOnClickListener(null);
      tag1View = null;
      tag2View.setOnClickListener(null);
      tag2View = null;
      tag3View.setOnClickListener(null);
      tag3View = null;
      tag4View.setOnClickListener(null);
      tag4View = null;
      okView.setOnClickListener(null);
      okView = null;

      this.target = null;
    }
  }
}
