/*
 * Binds the views of PartTimeJobResumeCreateActivity by resource id and wires up its clicks. bind
 * creates an ActivityBinding. Its constructor stores each required view in the activity's fields
 * and routes clicks on the time row, the wanted-work row and the submit button to the activity's
 * onViewClicked. unbind reverses this by nulling those fields and detaching the listeners, and it
 * can run only once per binding.
 */
package com.mitera.directhires.module.my.activity;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mitera.directhires.R;
import com.mitera.directhires.common.widget.GCommonTitleBar;

public class PartTimeJobResumeCreateActivity$$ViewBinder<T extends PartTimeJobResumeCreateActivity> implements ViewBinder<T> {
  /**
   * Each call returns a new binding that has attached its own listeners; the caller keeps it so it
   * can unbind later.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    return new ActivityBinding<>(target, finder, source);
  }

  protected static class ActivityBinding<T extends PartTimeJobResumeCreateActivity> implements Unbinder {
    protected T target;

    /**
     * The three clickable views are kept only so that unbind can remove their listeners, since the
     * activity has no fields for them.
     */
    private View viewPartTimeJobTime;

    private View viewWantDo;

    private View viewSubmit;

    protected ActivityBinding(final T target, Finder finder, Object source) {
      this.target = target;

      // findRequiredViewAsType fails if the id is missing from the layout or the view has another
      // type, and the quoted text names the field in that error.
      target.mTitleBar = finder.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", GCommonTitleBar.class);
      target.mRbStudent = finder.findRequiredViewAsType(source, R.id.rb_student, "field 'mRbStudent'", RadioButton.class);
      target.mRbStudentNo = finder.findRequiredViewAsType(source, R.id.rb_student_no, "field 'mRbStudentNo'", RadioButton.class);
      target.mRgIdentity = finder.findRequiredViewAsType(source, R.id.rg_identity, "field 'mRgIdentity'", RadioGroup.class);
      target.mTvPartTimeJobTime = finder.findRequiredViewAsType(source, R.id.tv_part_time_job_time, "field 'mTvPartTimeJobTime'", TextView.class);
      target.mTvWantDo = finder.findRequiredViewAsType(source, R.id.tv_want_do, "field 'mTvWantDo'", TextView.class);
      viewPartTimeJobTime = finder.findRequiredView(source, R.id.rl_part_time_job_time, "method 'onViewClicked'");
      // DebouncingOnClickListener drops a click that arrives right after another one, so a double
      // tap does not run onViewClicked twice.
      viewPartTimeJobTime.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      viewWantDo = finder.findRequiredView(source, R.id.rl_want_do, "method 'onViewClicked'");
      viewWantDo.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      viewSubmit = finder.findRequiredView(source, R.id.tv_submit, "method 'onViewClicked'");
      viewSubmit.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind throws, because target was set to null at the end of the first one.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mTitleBar = null;
      target.mRbStudent = null;
      target.mRbStudentNo = null;
      target.mRgIdentity = null;
      target.mTvPartTimeJobTime = null;
      target.mTvWantDo = null;

      // The listeners are removed before the references are dropped, so these views no longer call
      // into the activity.
      viewPartTimeJobTime.setOnClickListener(null);
      viewPartTimeJobTime = null;
      viewWantDo.setOnClickListener(null);
      viewWantDo = null;
      viewSubmit.setOnClickListener(null);
      viewSubmit = null;

      this.target = null;
    }
  }
}
