/*
 * Binds HotIntroAct's view fields and click handlers to views looked up by id in a source object,
 * and can undo those bindings. bind creates a BoundViews. Its constructor stores seven looked-up
 * views into the activity's fields. It also attaches a debouncing listener to eight more views,
 * and each listener forwards the click to the activity's onClick. BoundViews keeps those eight
 * views so that unbind can detach their listeners. unbind must come after bind, and a second call
 * throws, because the first call clears the target.
 */
package com.mitera.directhires.module.hotjob.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mitera.directhires.R;
import com.mitera.directhires.views.MScrollView;
import com.mitera.directhires.views.MTextView;

/**
 * Each call builds a fresh BoundViews, and the returned Unbinder is the only handle for clearing
 * what that call set.
 */
public class HotIntroAct$$ViewBinder<T extends HotIntroAct> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        return new BoundViews<>(target, finder, source);
    }

    /**
     * Holds the bound target plus every view that received a click listener; the target field also
     * serves as the still-bound flag that unbind checks.
     */
    protected static class BoundViews<T extends HotIntroAct> implements Unbinder {
        protected T target;
        /**
         * The eight clickView fields exist so unbind can reach the same view objects to remove
         * their listeners; they are filled in this order: iv_close, iv_close_title, iv_go,
         * mojito_content_container, mojito_header_container, tv_back, btn_do_not_pay,
         * btn_pay_main.
         */
        private View clickViewFirst;
        private View clickViewSecond;
        private View clickViewThird;
        private View clickViewFourth;
        private View clickViewFifth;
        private View clickViewSixth;
        private View clickViewSeventh;
        private View clickViewEighth;

        protected BoundViews(T target, Finder finder, Object source) {
            this.target = target;

            // Each required lookup takes the id plus a description used in the failure message;
            // findRequiredViewAsType also casts to the given class, so a missing view or a view of
            // another type fails here rather than later in onCreate.
            target.mTvJob = finder.findRequiredViewAsType(source, R.id.tv_job, "field 'mTvJob'", MTextView.class);
            target.mTvPeopleCount = finder.findRequiredViewAsType(source, R.id.mtv_count, "field 'mTvPeopleCount'", MTextView.class);
            target.mTvTel = finder.findRequiredViewAsType(source, R.id.tv_tel, "field 'mTvTel'", TextView.class);
            // mTvTelLine is bound as a plain View, so no cast is made.
            target.mTvTelLine = finder.findRequiredView(source, R.id.line, "field 'mTvTelLine'");
            target.mTvSalary = finder.findRequiredViewAsType(source, R.id.mtv_salary, "field 'mTvSalary'", MTextView.class);
            target.mJobFlag = finder.findRequiredViewAsType(source, R.id.ll_job_flag, "field 'mJobFlag'", LinearLayout.class);
            target.svParent = finder.findRequiredViewAsType(source, R.id.sv_parent, "field 'svParent'", MScrollView.class);
            // One local is reused for every clickable view; the field assignment right after each
            // lookup is what keeps the reference for unbind.
            View view;
            view = finder.findRequiredView(source, R.id.iv_close, "method 'onClick'");
            clickViewFirst = view;
            // DebouncingOnClickListener drops clicks that arrive while an earlier one is still
            // pending, so a quick double tap reaches onClick once; the clicked view is passed on
            // so onClick can branch on its id.
            view.setOnClickListener(new DebouncingOnClickListener() {
                public void doClick(View doClick) {
                    target.onClick(doClick);
                }
            });

            view = finder.findRequiredView(source, R.id.iv_close_title, "method 'onClick'");
            clickViewSecond = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                public void doClick(View doClick) {
                    target.onClick(doClick);
                }
            });

            view = finder.findRequiredView(source, R.id.iv_go, "method 'onClick'");
            clickViewThird = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                public void doClick(View doClick) {
                    target.onClick(doClick);
                }
            });

            view = finder.findRequiredView(source, R.id.mojito_content_container, "method 'onClick'");
            clickViewFourth = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                public void doClick(View doClick) {
                    target.onClick(doClick);
                }
            });

            view = finder.findRequiredView(source, R.id.mojito_header_container, "method 'onClick'");
            clickViewFifth = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                public void doClick(View doClick) {
                    target.onClick(doClick);
                }
            });

            view = finder.findRequiredView(source, R.id.tv_back, "method 'onClick'");
            clickViewSixth = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                public void doClick(View doClick) {
                    target.onClick(doClick);
                }
            });

            view = finder.findRequiredView(source, R.id.btn_do_not_pay, "method 'onClick'");
            clickViewSeventh = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                public void doClick(View doClick) {
                    target.onClick(doClick);
                }
            });

            view = finder.findRequiredView(source, R.id.btn_pay_main, "method 'onClick'");
            clickViewEighth = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                public void doClick(View doClick) {
                    target.onClick(doClick);
                }
            });
        }

        /**
         * Clears the activity's view fields and removes the listeners, so the views stop calling
         * back into the activity.
         */
        @Override public void unbind() {
            T target = this.target;
            // A second unbind call lands here because target is set to null at the end of the
            // first call.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            target.mTvJob = null;
            target.mTvPeopleCount = null;
            target.mTvTel = null;
            target.mTvTelLine = null;
            target.mTvSalary = null;
            target.mJobFlag = null;
            target.svParent = null;

            // The listener is removed before the reference is dropped; dropping only the reference
            // would leave the view still forwarding clicks to the activity.
            clickViewFirst.setOnClickListener(null);
            clickViewFirst = null;
            clickViewSecond.setOnClickListener(null);
            clickViewSecond = null;
            clickViewThird.setOnClickListener(null);
            clickViewThird = null;
            clickViewFourth.setOnClickListener(null);
            clickViewFourth = null;
            clickViewFifth.setOnClickListener(null);
            clickViewFifth = null;
            clickViewSixth.setOnClickListener(null);
            clickViewSixth = null;
            clickViewSeventh.setOnClickListener(null);
            clickViewSeventh = null;
            clickViewEighth.setOnClickListener(null);
            clickViewEighth = null;

            // Cleared last, so a throw partway through would leave the binding still counted as
            // active.
            this.target = null;
        }
    }
}
