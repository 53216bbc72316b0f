/*
 * Binds the salary input dialog's views for ButterKnife. bind creates a SalaryDialogUnbinder,
 * whose constructor looks up each view in source by resource id, stores it in the dialog's public
 * field and routes its clicks to the dialog's single onClick. The unbinder keeps its own reference
 * to every clickable view, so unbind can detach the listeners after clearing the dialog's fields.
 * bind needs the layout holding these ids to be set first. unbind may run only once, since it
 * throws when called again.
 */
package com.mitera.directhires.module.job.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mitera.directhires.R;
import com.mitera.directhires.views.MEditTextCenter;

/**
 * ButterKnife ViewBinder for the dialog. The type bound lets the unbinder write the dialog's view
 * fields and call onClick directly on the target.
 */
public class PartJobSalaryInputDialog$$ViewBinder<T extends PartJobSalaryInputDialog> implements ViewBinder<T> {
  /**
   * All lookups and listener wiring happen eagerly in the unbinder constructor, so a missing
   * required view fails here, before the returned Unbinder exists.
   */
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new SalaryDialogUnbinder<>(target, finder, source);
  }

  /**
   * Holds what unbind needs to reverse the binding: the target and the fourteen clickable views.
   * target also serves as the bound flag, being non-null only between construction and the first
   * unbind.
   */
  protected static class SalaryDialogUnbinder<T extends PartJobSalaryInputDialog> implements
      Unbinder {
    protected T target;

    /**
     * These views are kept apart from the target's fields for two reasons: confirm and skip have
     * no field on the dialog, and unbind clears the target's fields before it detaches these
     * listeners.
     */
    private View salaryDayView;
    private View salaryHourView;
    private View salaryDanView;
    private View salaryGeView;
    private View payDayIconView;
    private View payDayTextView;
    private View payWeekIconView;
    private View payWeekTextView;
    private View payMonthIconView;
    private View payMonthTextView;
    private View payFinishIconView;
    private View payFinishTextView;
    private View confirmView;
    private View skipView;

    /**
     * Each clickable view goes through the same three steps. It is looked up as required, cast
     * into the dialog field, then kept with a listener that forwards to target.onClick, which
     * tells the views apart by id.
     */
    protected SalaryDialogUnbinder(final T target, Finder finder, Object source) {
      this.target = target;
      View view;
      // findRequiredView throws when source lacks this id. The description string names the field
      // and method in that error.
      view = finder.findRequiredView(source, R.id.tv_salary_type_day, "field 'mTvSalaryTypeDay' and method 'onClick'");
      target.mTvSalaryTypeDay = finder.castView(view, R.id.tv_salary_type_day, "field 'mTvSalaryTypeDay'");
      salaryDayView = view;
      // DebouncingOnClickListener drops further taps until the current click has been delivered,
      // so a quick double tap reaches onClick once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.tv_salary_type_hour, "field 'mTvSalaryTypeHour' and method 'onClick'");
      target.mTvSalaryTypeHour = finder.castView(view, R.id.tv_salary_type_hour, "field 'mTvSalaryTypeHour'");
      salaryHourView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.tv_salary_type_dan, "field 'mTvSalaryTypeDan' and method 'onClick'");
      target.mTvSalaryTypeDan = finder.castView(view, R.id.tv_salary_type_dan, "field 'mTvSalaryTypeDan'");
      salaryDanView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.tv_salary_type_ge, "field 'mTvSalaryTypeGe' and method 'onClick'");
      target.mTvSalaryTypeGe = finder.castView(view, R.id.tv_salary_type_ge, "field 'mTvSalaryTypeGe'");
      salaryGeView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      // The salary field and the error label get no listener. They are looked up and typed in one
      // call and are not kept for unbind.
      target.mEtSalary = finder.findRequiredViewAsType(source, R.id.et_job_salary, "field 'mEtSalary'", MEditTextCenter.class);
      target.mTvTipError = finder.findRequiredViewAsType(source, R.id.tv_tip_error, "field 'mTvTipError'", TextView.class);
      view = finder.findRequiredView(source, R.id.iv_pay_type_day, "field 'mIvPayTypeDay' and method 'onClick'");
      target.mIvPayTypeDay = finder.castView(view, R.id.iv_pay_type_day, "field 'mIvPayTypeDay'");
      payDayIconView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.tv_pay_type_day, "field 'mTvPayTypeDay' and method 'onClick'");
      target.mTvPayTypeDay = finder.castView(view, R.id.tv_pay_type_day, "field 'mTvPayTypeDay'");
      payDayTextView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.iv_pay_type_week, "field 'mIvPayTypeWeek' and method 'onClick'");
      target.mIvPayTypeWeek = finder.castView(view, R.id.iv_pay_type_week, "field 'mIvPayTypeWeek'");
      payWeekIconView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.tv_pay_type_week, "field 'mTvPayTypeWeek' and method 'onClick'");
      target.mTvPayTypeWeek = finder.castView(view, R.id.tv_pay_type_week, "field 'mTvPayTypeWeek'");
      payWeekTextView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.iv_pay_type_month, "field 'mIvPayTypeMonth' and method 'onClick'");
      target.mIvPayTypeMonth = finder.castView(view, R.id.iv_pay_type_month, "field 'mIvPayTypeMonth'");
      payMonthIconView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.tv_pay_type_month, "field 'mTvPayTypeMonth' and method 'onClick'");
      target.mTvPayTypeMonth = finder.castView(view, R.id.tv_pay_type_month, "field 'mTvPayTypeMonth'");
      payMonthTextView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.iv_pay_type_finish, "field 'mIvPayTypeFinish' and method 'onClick'");
      target.mIvPayTypeFinish = finder.castView(view, R.id.iv_pay_type_finish, "field 'mIvPayTypeFinish'");
      payFinishIconView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.tv_pay_type_finish, "field 'mTvPayTypeFinish' and method 'onClick'");
      target.mTvPayTypeFinish = finder.castView(view, R.id.tv_pay_type_finish, "field 'mTvPayTypeFinish'");
      payFinishTextView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      // Confirm and skip only trigger onClick. They have no dialog field and are kept solely so
      // unbind can remove their listeners.
      view = finder.findRequiredView(source, R.id.tv_confirm, "method 'onClick'");
      confirmView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.tv_skip, "method 'onClick'");
      skipView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    }

    /**
     * Reverses the constructor: it clears the dialog's view fields, removes each click listener
     * and drops the views, then clears target so a second call throws IllegalStateException.
     */
    @Override
    public void unbind() {
      T target = this.target;
      if(target == null) throw new IllegalStateException("Bindings already cleared.");

      // Nulling the dialog's fields lets its views be released. After this, any dialog method that
      // touches them, such as updatePayType, would hit a NullPointerException.
      target.mTvSalaryTypeDay = null;
      target.mTvSalaryTypeHour = null;
      target.mTvSalaryTypeDan = null;
      target.mTvSalaryTypeGe = null;
      target.mEtSalary = null;
      target.mTvTipError = null;
      target.mIvPayTypeDay = null;
      target.mTvPayTypeDay = null;
      target.mIvPayTypeWeek = null;
      target.mTvPayTypeWeek = null;
      target.mIvPayTypeMonth = null;
      target.mTvPayTypeMonth = null;
      target.mIvPayTypeFinish = null;
      target.mTvPayTypeFinish = null;

      // Detaching the listeners keeps a retained view from calling back into the dialog after
      // unbinding.
      salaryDayView.setOnClickListener(null);
      salaryDayView = null;
      salaryHourView.setOnClickListener(null);
      salaryHourView = null;
      salaryDanView.setOnClickListener(null);
      salaryDanView = null;
      salaryGeView.setOnClickListener(null);
      salaryGeView = null;
      payDayIconView.setOnClickListener(null);
      payDayIconView = null;
      payDayTextView.setOnClickListener(null);
      payDayTextView = null;
      payWeekIconView.setOnClickListener(null);
      payWeekIconView = null;
      payWeekTextView.setOnClickListener(null);
      payWeekTextView = null;
      payMonthIconView.setOnClickListener(null);
      payMonthIconView = null;
      payMonthTextView.setOnClickListener(null);
      payMonthTextView = null;
      payFinishIconView.setOnClickListener(null);
      payFinishIconView = null;
      payFinishTextView.setOnClickListener(null);
      payFinishTextView = null;
      confirmView.setOnClickListener(null);
      confirmView = null;
      skipView.setOnClickListener(null);
      skipView = null;

      this.target = null;
    }
  }
}
