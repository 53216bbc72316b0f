/*
 * Binds the process screen's views. bind returns a ProcessActBinder whose constructor looks up
 * each id in the source and stores the view in the matching target field, including the mViewDou
 * and mLine views, the divider and the two result texts. Only the back view gets a click listener,
 * which forwards to onClick; tv_feedback_share is bound as a plain field. unbind nulls every field
 * and detaches that listener, and it throws if called a second time.
 */
package com.mitera.directhires.module.main.feedback;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mitera.directhires.R;
import com.mitera.directhires.views.MTextView;

public class QuicknessDialFeedBackProcessAct$$ViewBinder<T extends QuicknessDialFeedBackProcessAct> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    return new ProcessActBinder<T>(target, finder, source);
  }

  protected static class ProcessActBinder<T extends QuicknessDialFeedBackProcessAct> implements Unbinder {
    protected T target;

    /**
     * The only view given a listener; it is kept so unbind can remove the listener after the
     * target's fields are cleared.
     */
    private View icBackView;

    protected ProcessActBinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // A missing id makes findRequiredView fail with the quoted description, so the layout and
      // the field list must stay in step.
      view = finder.findRequiredView(source, R.id.iv_feedback_back, "field 'mIcBack' and method 'onClick'");
      target.mIcBack = finder.castView(view, R.id.iv_feedback_back, "field 'mIcBack'");
      icBackView = view;
      // Filters rapid repeated taps before calling onClick on the target.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.onClick(view);
        }
      });
      target.mTvTitle = finder.findRequiredViewAsType(source, R.id.tv_feedback_title, "field 'mTvTitle'", MTextView.class);
      target.mIcShare = finder.findRequiredViewAsType(source, R.id.tv_feedback_share, "field 'mIcShare'", TextView.class);
      target.mFlParent = finder.findRequiredViewAsType(source, R.id.rl_feedback, "field 'mFlParent'", RelativeLayout.class);
      // These are fetched as plain View, with no cast check, because the fields are declared as
      // View.
      target.mViewDou1 = finder.findRequiredView(source, R.id.view_dou1, "field 'mViewDou1'");
      target.mViewDou2 = finder.findRequiredView(source, R.id.view_dou2, "field 'mViewDou2'");
      target.mViewDou3 = finder.findRequiredView(source, R.id.view_dou3, "field 'mViewDou3'");
      target.mLine1 = finder.findRequiredView(source, R.id.line1, "field 'mLine1'");
      target.mLine2 = finder.findRequiredView(source, R.id.line2, "field 'mLine2'");
      target.mLine3 = finder.findRequiredView(source, R.id.line3, "field 'mLine3'");
      target.mLine4 = finder.findRequiredView(source, R.id.line4, "field 'mLine4'");
      target.mViewLine = finder.findRequiredView(source, R.id.view_line, "field 'mViewLine'");
      target.mTvResultTip = finder.findRequiredViewAsType(source, R.id.tv_result_tip, "field 'mTvResultTip'", TextView.class);
      target.mTvResult = finder.findRequiredViewAsType(source, R.id.tv_result, "field 'mTvResult'", TextView.class);
    }

    @Override
    public void unbind() {
      // A null target marks a binder that has already been unbound.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      target.mIcBack = null;
      target.mTvTitle = null;
      target.mIcShare = null;
      target.mFlParent = null;
      target.mViewDou1 = null;
      target.mViewDou2 = null;
      target.mViewDou3 = null;
      target.mLine1 = null;
      target.mLine2 = null;
      target.mLine3 = null;
      target.mLine4 = null;
      target.mViewLine = null;
      target.mTvResultTip = null;
      target.mTvResult = null;

      // The listener is removed through the saved view, since mIcBack was nulled above.
      icBackView.setOnClickListener(null);
      icBackView = null;
      this.target = null;
    }
  }
}
