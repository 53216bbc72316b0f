/*
 * Butter Knife binder for InterviewAct. bind() creates a ViewBinding. It looks up the title, the
 * pager, three tab labels with their indicators, the right title button and two count labels in
 * source, and assigns them to the activity's fields. It also attaches debounced click listeners to
 * the back button and three tab buttons, and each listener forwards to target.onClick. unbind()
 * reverses this by nulling the fields and detaching the listeners. It may run only once per
 * binding, and a second call throws.
 */
package com.mitera.directhires.module.interviewman.geek;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mitera.directhires.R;
import com.mitera.directhires.views.MTextView;

public class InterviewAct$$ViewBinder<T extends InterviewAct> implements ViewBinder<T> {
    @Override // butterknife.internal.ViewBinder
    public Unbinder bind(Finder finder, T target, Object source) {
        // The finder hides how views are looked up in source, so the same binding code serves any
        // root it supports.
        return new ViewBinding<>(target, finder, source);
    }

    protected static class ViewBinding<T extends InterviewAct> implements Unbinder {
        /**
         * Clickable views are kept here only so unbind can remove their listeners; they are not
         * assigned to fields on the target.
         */
        private View backView;
        private View scheduleView;
        private View pendingView;
        private View evaluateView;
        protected T target;

        protected ViewBinding(final T target, Finder finder, Object source) {
            this.target = target;
            // findRequiredViewAsType throws if the id is missing from the layout or the view has
            // the wrong type, and the description string names the field in that error. The layout
            // and the activity fields must therefore stay in step.
            target.titleTvText = finder.findRequiredViewAsType(source, R.id.text1, "field 'titleTvText'", MTextView.class);
            target.viewPager = finder.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
            target.tv_schedule = finder.findRequiredViewAsType(source, R.id.tv_schedule, "field 'tv_schedule'", TextView.class);
            target.indicator_schedule = finder.findRequiredView(source, R.id.indicator_schedule, "field 'indicator_schedule'");
            target.tv_pending = finder.findRequiredViewAsType(source, R.id.tv_pending, "field 'tv_pending'", TextView.class);
            target.indicator_pending = finder.findRequiredView(source, R.id.indicator_pending, "field 'indicator_pending'");
            target.tv_evaluate = finder.findRequiredViewAsType(source, R.id.tv_evaluate, "field 'tv_evaluate'", TextView.class);
            target.indicator_evaluate = finder.findRequiredView(source, R.id.indicator_evaluate, "field 'indicator_evaluate'");
            target.title_tv_btn_3 = finder.findRequiredViewAsType(source, R.id.title_tv_btn_3, "field 'title_tv_btn_3'", MTextView.class);
            target.tv_pending_count = finder.findRequiredViewAsType(source, R.id.tv_pending_count, "field 'tv_pending_count'", MTextView.class);
            target.tv_evaluate_count = finder.findRequiredViewAsType(source, R.id.tv_evaluate_count, "field 'tv_evaluate_count'", MTextView.class);
            // The description "method 'onClick'" is what a failed lookup reports for the views
            // bound only for clicks.
            View view = finder.findRequiredView(source, R.id.btn_back, "method 'onClick'");
            this.backView = view;
            // DebouncingOnClickListener ignores a click that arrives while an earlier one is still
            // being debounced, so a fast double tap runs the handler once.
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override // butterknife.internal.DebouncingOnClickListener
                public void doClick(View p0) {
                    // Each of the four buttons passes the clicked view to the same target.onClick,
                    // so that one handler serves all of them.
                    target.onClick(p0);
                }
            });
            View view2 = finder.findRequiredView(source, R.id.schedule_btn, "method 'onClick'");
            this.scheduleView = view2;
            view2.setOnClickListener(new DebouncingOnClickListener() {
                @Override // butterknife.internal.DebouncingOnClickListener
                public void doClick(View p0) {
                    target.onClick(p0);
                }
            });
            View view3 = finder.findRequiredView(source, R.id.pending_btn, "method 'onClick'");
            this.pendingView = view3;
            view3.setOnClickListener(new DebouncingOnClickListener() {
                @Override // butterknife.internal.DebouncingOnClickListener
                public void doClick(View p0) {
                    target.onClick(p0);
                }
            });
            View view4 = finder.findRequiredView(source, R.id.evaluate_btn, "method 'onClick'");
            this.evaluateView = view4;
            view4.setOnClickListener(new DebouncingOnClickListener() {
                @Override // butterknife.internal.DebouncingOnClickListener
                public void doClick(View p0) {
                    target.onClick(p0);
                }
            });
        }

        @Override // butterknife.Unbinder
        public void unbind() {
            // target doubles as the bound flag: non-null means the views are still bound.
            T t = this.target;
            if (t != null) {
                t.titleTvText = null;
                t.viewPager = null;
                t.tv_schedule = null;
                t.indicator_schedule = null;
                t.tv_pending = null;
                t.indicator_pending = null;
                t.tv_evaluate = null;
                t.indicator_evaluate = null;
                t.title_tv_btn_3 = null;
                t.tv_pending_count = null;
                t.tv_evaluate_count = null;
                // Listeners are removed before the views are dropped, so the views stop holding
                // the anonymous listeners that reference the target.
                this.backView.setOnClickListener(null);
                this.backView = null;
                this.scheduleView.setOnClickListener(null);
                this.scheduleView = null;
                this.pendingView.setOnClickListener(null);
                this.pendingView = null;
                this.evaluateView.setOnClickListener(null);
                this.evaluateView = null;
                // Clearing target marks this binding as released, and a later unbind falls through
                // to the exception.
                this.target = null;
                return;
            }
            throw new IllegalStateException("Bindings already cleared.");
        }
    }
}
