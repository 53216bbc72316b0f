/*
 * Wires the feedback activity's views and clicks to its fields. bind returns an ActBinder whose
 * constructor looks up each view by id in the source and stores it in the target's fields. Clicks
 * on the back view and on the submit view are routed to onNormalClick. unbind reverses this by
 * nulling the fields and detaching both listeners, and it may run only once per binder.
 */
package com.mitera.directhires.module.main.feedback;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mitera.directhires.R;
import com.mitera.directhires.views.MListView;
import com.mitera.directhires.views.MTextView;

public class QuicknessDialFeedBackAct$$ViewBinder<T extends QuicknessDialFeedBackAct> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    return new ActBinder<T>(target, finder, source);
  }

  /**
   * Holds the target and the two clicked views, so unbind can detach exactly the listeners that
   * the constructor attached.
   */
  protected static class ActBinder<T extends QuicknessDialFeedBackAct> implements Unbinder {
    protected T target;

    private View icBackView;

    private View icShareView;

    protected ActBinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // findRequiredView fails with the quoted description when the id is absent from the layout,
      // so a missing view stops binding here instead of leaving a null field.
      view = finder.findRequiredView(source, R.id.iv_feedback_back, "field 'mIcBack' and method 'onNormalClick'");
      target.mIcBack = finder.castView(view, R.id.iv_feedback_back, "field 'mIcBack'");
      icBackView = view;
      // ButterKnife's debouncing listener filters rapid repeated taps before forwarding them to
      // onNormalClick, which for the submit view starts a network request.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.onNormalClick(view);
        }
      });
      target.mTvTitle = finder.findRequiredViewAsType(source, R.id.tv_feedback_title, "field 'mTvTitle'", MTextView.class);
      view = finder.findRequiredView(source, R.id.tv_feedback_share, "field 'mIcShare' and method 'onNormalClick'");
      target.mIcShare = finder.castView(view, R.id.tv_feedback_share, "field 'mIcShare'");
      icShareView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.onNormalClick(view);
        }
      });
      target.mFlParent = finder.findRequiredViewAsType(source, R.id.rl_feedback, "field 'mFlParent'", RelativeLayout.class);
      target.mLvReason = finder.findRequiredViewAsType(source, R.id.lvReason, "field 'mLvReason'", MListView.class);
    }

    @Override
    public void unbind() {
      // target doubles as the already-unbound flag: a second unbind finds it null and throws
      // instead of touching cleared views.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      target.mIcBack = null;
      target.mTvTitle = null;
      target.mIcShare = null;
      target.mFlParent = null;
      target.mLvReason = null;

      // Listeners are cleared through the saved views because the target's fields were just
      // nulled.
      icBackView.setOnClickListener(null);
      icBackView = null;
      icShareView.setOnClickListener(null);
      icShareView = null;
      this.target = null;
    }
  }
}
