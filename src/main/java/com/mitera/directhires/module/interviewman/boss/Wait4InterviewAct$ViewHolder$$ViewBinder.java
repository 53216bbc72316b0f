package com.mitera.directhires.module.interviewman.boss;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mitera.directhires.R;
import com.mitera.directhires.views.ratingbar.XLHRatingBar;

/**
 * Binds the views of one ViewHolder. All eight are required, so a layout without any of these ids
 * fails at bind time with an exception.
 */
public class Wait4InterviewAct$ViewHolder$$ViewBinder<T extends Wait4InterviewAct$ViewHolder> implements ViewBinder<T> {

  public Unbinder bind(Finder finder, T target, Object source) {
    return new ViewHolderUnbinder(target, finder, source);
  }

  protected static class ViewHolderUnbinder<T extends Wait4InterviewAct$ViewHolder> implements Unbinder {
    protected T target;

    /**
     * No listeners are set here, so unbind only has to clear fields.
     */
    protected ViewHolderUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.mLine = finder.findRequiredView(source, R.id.line, "field 'mLine'");
      target.mTip = finder.findRequiredViewAsType(source, R.id.tv_tip, "field 'mTip'", TextView.class);
      target.mTvTimeTip = finder.findRequiredViewAsType(source, R.id.tv_show_hide_common_time_tip, "field 'mTvTimeTip'", TextView.class);
      target.mTvTimeDesc = finder.findRequiredViewAsType(source, R.id.tv_interview_time_desc, "field 'mTvTimeDesc'", TextView.class);
      target.mTvSuitTip = finder.findRequiredViewAsType(source, R.id.tv_show_hide_common_suite_tip, "field 'mTvSuitTip'", TextView.class);
      target.mTvSuiteDesc = finder.findRequiredViewAsType(source, R.id.tv_common_interview_suite_desc, "field 'mTvSuiteDesc'", TextView.class);
      // The same id is clickable in the activity binding. Through this holder it is only a field
      // and gets no click handler.
      target.mTvEvaluate = finder.findRequiredViewAsType(source, R.id.tv_interview_evaluate, "field 'mTvEvaluate'", TextView.class);
      target.mRatingBar = finder.findRequiredViewAsType(source, R.id.xlh_rating_bar, "field 'mRatingBar'", XLHRatingBar.class);
    }

    public void unbind() {
      T target = this.target;
      // The target reference is the only guard, so a second unbind throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      target.mLine = null;
      target.mTip = null;
      target.mTvTimeTip = null;
      target.mTvTimeDesc = null;
      target.mTvSuitTip = null;
      target.mTvSuiteDesc = null;
      target.mTvEvaluate = null;
      target.mRatingBar = null;

      // Clearing the target last makes any later unbind call throw.
      this.target = null;
    }
  }
}
