/*
 * Connects CreditAuthenticationFragmentB's three view fields to views found in a given source, and
 * clears them again. bind creates a Binding whose constructor looks up each view by id. The
 * returned Unbinder sets those same fields back to null when unbind is called.
 */
package com.mitera.directhires.module.credit.fragment;

import android.widget.ListView;
import android.widget.TextView;

import com.mitera.directhires.R;
import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public class CreditAuthenticationFragmentB$$ViewBinder<T extends CreditAuthenticationFragmentB> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new Binding<>(target, finder, source);
  }

  protected static class Binding<T extends CreditAuthenticationFragmentB> implements Unbinder {
    protected T target;

    protected Binding(T target, Finder finder, Object source) {
      this.target = target;

      // Each lookup fails at once if the id is absent or the view is not of the given type. The
      // quoted text names the field in that error.
      target.rlCreditAuth = finder.findRequiredViewAsType(source, R.id.rl_credit_auth, "field 'rlCreditAuth'", ListView.class);
      target.tvCreditAuthDes = finder.findRequiredViewAsType(source, R.id.tv_credit_auth_des, "field 'tvCreditAuthDes'", TextView.class);
      target.tvCreditNoAuth = finder.findRequiredViewAsType(source, R.id.tv_credit_no_auth, "field 'tvCreditNoAuth'", TextView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind call finds target already null and throws instead of passing silently.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.rlCreditAuth = null;
      target.tvCreditAuthDes = null;
      target.tvCreditNoAuth = null;

      this.target = null;
    }
  }
}
