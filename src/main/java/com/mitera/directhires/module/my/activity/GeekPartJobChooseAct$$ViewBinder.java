/*
 * Wires the choose-job screen's views and click handling. bind returns a ChooseActBinder whose
 * constructor looks up six required views by id and stores them in the target activity's fields.
 * Clicks on the all-jobs text and on the complete button go through debouncing listeners to the
 * activity's onClick. unbind reverses this: it nulls the activity fields, detaches both listeners
 * and drops the target, so it can succeed only once per binding.
 */
package com.mitera.directhires.module.my.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mitera.directhires.R;
import com.mitera.directhires.common.widget.GCommonTitleBar;
import com.mitera.directhires.module.interviewman.interviewee.view.HorizontalListView;
import com.mitera.directhires.views.LoadingLayout;
import com.mitera.directhires.views.NoScrollGridView;

public class GeekPartJobChooseAct$$ViewBinder<T extends GeekPartJobChooseAct>
        implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        return new ChooseActBinder<>(target, finder, source);
    }

    /**
     * Keeps the target and the two clickable views so that unbind can detach their listeners; a
     * null target marks the binding as already cleared.
     */
    protected static class ChooseActBinder<T extends GeekPartJobChooseAct> implements Unbinder {
        protected T target;

        private View allJobView;
        private View completeView;

        /**
         * 找到view
         */
        protected ChooseActBinder(final T target, Finder finder, Object source) {
            this.target = target;
            target.mGvJob = finder.findRequiredViewAsType(source, R.id.gv_job, "field 'mGvJob'", NoScrollGridView.class);
            target.mLoading = finder.findRequiredViewAsType(source, R.id.ll_loading, "field 'mLoading'", LoadingLayout.class);
            target.mTitleBar = finder.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", GCommonTitleBar.class);

            // The view is looked up once and kept because it both fills a field and gets a
            // listener; the description string names both uses, so the error message for a missing
            // view says what it was needed for.
            View findFirst = finder.findRequiredView(source, R.id.tv_all_job,"field 'mTvAllJob' and method 'onClick'");
            target.mTvAllJob = finder.castView(findFirst, R.id.tv_all_job, "field 'mTvAllJob'");
            allJobView = findFirst;
            // The debouncing listener forwards to the activity's single onClick, which switches on
            // the view id.
            findFirst.setOnClickListener(new DebouncingOnClickListener() {
                public void doClick(View view) {
                    target.onClick(view);
                }
            });
            target.mHlvSelected = finder.findRequiredViewAsType(source, R.id.hlv_selected, "field 'mHlvSelected'", HorizontalListView.class);
            View findSecond = finder.findRequiredView(source, R.id.btn_complete, "field 'mTvComplete' and method 'onClick'");
            target.mTvComplete = finder.castView(findSecond, R.id.btn_complete, "field 'mTvComplete'");
            completeView = findSecond;
            findSecond.setOnClickListener(new DebouncingOnClickListener() {
                public void doClick(View view) {
                    target.onClick(view);
                }
            });
        }

        @Override
        public void unbind() {
            T binder = target;
            // A second call fails fast because target is set to null at the end of the first one.
            if (binder == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                binder.mGvJob = null;
                binder.mLoading = null;
                binder.mTitleBar = null;
                binder.mTvAllJob = null;
                binder.mHlvSelected = null;
                binder.mTvComplete = null;
                allJobView.setOnClickListener(null);
                allJobView = null;
                completeView.setOnClickListener(null);
                completeView = null;
                target = null;
            }
        }
    }
}
