/*
 * Connects CreditBehaviorFragmentB's two ListView fields and two TextView fields to views looked
 * up by id in the given source. The returned Binding keeps the fragment as target so that unbind
 * can null those four fields and then drop its own reference. unbind may run only once.
 */
package com.mitera.directhires.module.credit.fragment;

import android.widget.ListView;
import android.widget.TextView;

import com.mitera.directhires.R;
import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public class CreditBehaviorFragmentB$$ViewBinder<T extends CreditBehaviorFragmentB> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new Binding<>(target, finder, source);
  }

  protected static class Binding<T extends CreditBehaviorFragmentB> implements Unbinder {
    protected T target;

    protected Binding(T target, Finder finder, Object source) {
      this.target = target;

      // Both list fields must be ListViews. If the layout gives either id to another view type,
      // the type check fails when bind runs, not later.
      target.mLvCreditBehavior = finder.findRequiredViewAsType(source, R.id.lv_credit_behavior, "field 'mLvCreditBehavior'", ListView.class);
      target.mLvCreditTask = finder.findRequiredViewAsType(source, R.id.lv_credit_task, "field 'mLvCreditTask'", ListView.class);
      target.tvCreditBehaviorDes = finder.findRequiredViewAsType(source, R.id.tv_credit_behavior_des, "field 'tvCreditBehaviorDes'", TextView.class);
      target.tvCreditNoBehavior = finder.findRequiredViewAsType(source, R.id.tv_credit_no_behavior, "field 'tvCreditNoBehavior'", TextView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mLvCreditBehavior = null;
      target.mLvCreditTask = null;
      target.tvCreditBehaviorDes = null;
      target.tvCreditNoBehavior = null;

      // Clearing the target last releases the fragment and marks this Binding as cleared for the
      // check above.
      this.target = null;
    }
  }
}
