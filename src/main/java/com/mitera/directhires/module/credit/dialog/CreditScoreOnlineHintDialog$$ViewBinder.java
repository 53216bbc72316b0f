/*
 * Wires the single see-score button of the score-online dialog to its onClick; no fields are
 * bound. Unbind detaches and drops that view, and calling it twice throws.
 */
package com.mitera.directhires.module.credit.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mitera.directhires.R;

public class CreditScoreOnlineHintDialog$$ViewBinder<T extends CreditScoreOnlineHintDialog> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    return new CreditScoreOnlineHintDialogUnbinder<>(target, finder, source);
  }

  protected static class CreditScoreOnlineHintDialogUnbinder<T extends CreditScoreOnlineHintDialog> implements Unbinder {
    protected T target;

    private View seeScoreView;

    protected CreditScoreOnlineHintDialogUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      // The view is kept only so that unbind can remove its listener.
      seeScoreView = finder.findRequiredView(source, R.id.btn_see_score, "method 'onClick'");
      seeScoreView.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");


      seeScoreView.setOnClickListener(null);
      seeScoreView = null;

      this.target = null;
    }
  }
}
