/*
 * Binds the interview list screen: its title, ViewPager, three tab labels with their indicators,
 * the count labels, and six click targets that all call the activity's onClick. Only the
 * interview-helper row is both stored in a field and given a listener; the back view, the three
 * tab rows and the helper icon only get listeners. Each clickable view is kept in a private field
 * so unbind can remove its listener after nulling the target's fields.
 */
package com.mitera.directhires.module.interviewman.boss;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mitera.directhires.R;
import com.mitera.directhires.views.MTextView;

public class InterviewListAct$$ViewBinder<T extends InterviewListAct>
    implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    return new Binding<>(target, finder, source);
  }

  protected static class Binding<T extends InterviewListAct>
      implements Unbinder {
    protected T target;

    /**
     * The six View fields exist only so unbind can clear the listeners of views the activity does
     * not store itself.
     */
    private View interviewHelperView;

    private View backView;

    private View scheduleView;

    private View pendingView;

    private View evaluateView;

    private View extraView;

    protected Binding(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // Field names and ids differ in places: viewPager comes from view_pager_3, and
      // title_tv_btn_3 from titleTvBtn3.
      target.titleTvText = finder.findRequiredViewAsType(source, R.id.titleTvText, "field 'titleTvText'", MTextView.class);
      target.viewPager = finder.findRequiredViewAsType(source, R.id.view_pager_3, "field 'viewPager'", ViewPager.class);
      target.tv_schedule = finder.findRequiredViewAsType(source, R.id.tv_schedule, "field 'tv_schedule'", TextView.class);
      target.indicator_schedule = finder.findRequiredView(source, R.id.indicator_schedule, "field 'indicator_schedule'");
      target.tv_pending = finder.findRequiredViewAsType(source, R.id.tv_pending, "field 'tv_pending'", TextView.class);
      target.indicator_pending = finder.findRequiredView(source, R.id.indicator_pending, "field 'indicator_pending'");
      target.tv_evaluate = finder.findRequiredViewAsType(source, R.id.tv_evaluate, "field 'tv_evaluate'", TextView.class);
      target.indicator_evaluate = finder.findRequiredView(source, R.id.indicator_evaluate, "field 'indicator_evaluate'");
      target.title_tv_btn_3 = finder.findRequiredViewAsType(source, R.id.titleTvBtn3, "field 'title_tv_btn_3'", MTextView.class);
      target.tv_pending_count = finder.findRequiredViewAsType(source, R.id.tv_pending_count, "field 'tv_pending_count'", MTextView.class);
      target.tv_evaluate_count = finder.findRequiredViewAsType(source, R.id.tv_evaluate_count, "field 'tv_evaluate_count'", MTextView.class);
      // The helper row is the only clickable view that is also cast and stored on the target.
      view = finder.findRequiredView(source, R.id.ll_to_interview_helper, "field 'll_to_interview_helper' and method 'onClick'");
      target.ll_to_interview_helper = finder.castView(view, R.id.ll_to_interview_helper, "field 'll_to_interview_helper'");
      interviewHelperView = view;
      view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      // The back view, the three tab rows and the helper icon are looked up only to attach
      // listeners; their descriptions name just the method.
      view = finder.findRequiredView(source, R.id.title_back, "method 'onClick'");
      backView = view;
      view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.ll_tab_schedule, "method 'onClick'");
      scheduleView = view;
      view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.ll_tab_pending, "method 'onClick'");
      pendingView = view;
      view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.ll_tab_evaluate, "method 'onClick'");
      evaluateView = view;
      view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      // The helper icon shares onClick with the helper row, so onClick must tell them apart by
      // view id.
      view = finder.findRequiredView(source, R.id.iv_to_interview_helper, "method 'onClick'");
      extraView = view;
      view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A repeated unbind throws, because the last step below nulls this.target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.titleTvText = null;
      target.viewPager = null;
      target.tv_schedule = null;
      target.indicator_schedule = null;
      target.tv_pending = null;
      target.indicator_pending = null;
      target.tv_evaluate = null;
      target.indicator_evaluate = null;
      target.title_tv_btn_3 = null;
      target.tv_pending_count = null;
      target.tv_evaluate_count = null;
      target.ll_to_interview_helper = null;

      // Each listener is cleared and its reference dropped, so no view keeps calling into the
      // released activity.
      interviewHelperView.setOnClickListener(null);
      interviewHelperView = null;
      backView.setOnClickListener(null);
      backView = null;
      scheduleView.setOnClickListener(null);
      scheduleView = null;
      pendingView.setOnClickListener(null);
      pendingView = null;
      evaluateView.setOnClickListener(null);
      evaluateView = null;
      extraView.setOnClickListener(null);
      extraView = null;

      this.target = null;
    }
  }
}
