/*
 * Wires CAddIntroDialog to its layout by storing the text widgets and the change link in the
 * dialog's fields. It also sends clicks on the change link, the close icon and the finish button
 * to the dialog's onClick. The three clickable views are kept in the unbinder, so unbind can
 * detach their listeners as well as clear the fields. unbind may run only once, and a second call
 * throws.
 */
package com.mitera.directhires.module.resumesend.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mitera.directhires.R;

public class CAddIntroDialog$$ViewBinder<T extends CAddIntroDialog> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new CAddIntroDialog$$ViewBinder.DialogUnbinder<>(target, finder, source);
  }

  protected static class DialogUnbinder<T extends CAddIntroDialog> implements Unbinder {
    protected T target;

    /**
     * Kept only so that unbind can remove the listener from this view.
     */
    private View changeView;

    private View closeView;

    private View finishView;

    protected DialogUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      target.mOtherSummary = finder.findRequiredViewAsType(source, R.id.tv_other_summary, "field 'mOtherSummary'", TextView.class);
      target.mEtIntro = finder.findRequiredViewAsType(source, R.id.et_intro, "field 'mEtIntro'", EditText.class);
      target.mTvCount = finder.findRequiredViewAsType(source, R.id.tv_count, "field 'mTvCount'", TextView.class);
      target.mTvCountTip = finder.findRequiredViewAsType(source, R.id.tv_count_tip, "field 'mTvCountTip'", TextView.class);
      // The change link is both a field and a click target, so one lookup serves both uses and
      // castView converts it to the field's type.
      view = finder.findRequiredView(source, R.id.tv_change, "field 'mTvChange' and method 'onClick'");
      target.mTvChange = finder.castView(view, R.id.tv_change, "field 'mTvChange'");
      changeView = view;
      // Each click goes through ButterKnife's debouncing listener, which suppresses rapid repeat
      // clicks before calling onClick.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClick(v);
        }
      });
      view = finder.findRequiredView(source, R.id.iv_close, "method 'onClick'");
      closeView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClick(v);
        }
      });
      view = finder.findRequiredView(source, R.id.finish, "method 'onClick'");
      finishView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClick(v);
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mOtherSummary = null;
      target.mEtIntro = null;
      target.mTvCount = null;
      target.mTvCountTip = null;
      target.mTvChange = null;

      // Listeners are removed before the references are dropped, because each anonymous listener
      // holds the dialog through target.
      changeView.setOnClickListener(null);
      changeView = null;
      closeView.setOnClickListener(null);
      closeView = null;
      finishView.setOnClickListener(null);
      finishView = null;

      this.target = null;
    }
  }
}
