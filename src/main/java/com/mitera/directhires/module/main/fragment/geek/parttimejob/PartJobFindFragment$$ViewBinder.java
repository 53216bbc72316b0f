/*
 * Connects a PartJobFindFragment to its views. The Binding constructor looks up eight views by id,
 * stores seven of them in the fragment's fields and routes clicks from three of them to the
 * fragment, and unbind nulls the fields and detaches the listeners. Every lookup here is required,
 * so a layout lacking any of these ids fails at bind time instead of leaving a field null. Binding
 * keeps the three clickable views so unbind can still reach them after the fragment's fields are
 * cleared.
 */
package com.mitera.directhires.module.main.fragment.geek.parttimejob;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mitera.directhires.R;
import com.mitera.directhires.views.KeywordView;

public class PartJobFindFragment$$ViewBinder<T extends PartJobFindFragment>
        implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        return new Binding<>(target, finder, source);
    }

    protected static class Binding<T extends PartJobFindFragment> implements Unbinder {

        protected T target;
        private View upArrowView;
        private View alertExpectJobView;
        private View otherClickView;

        protected Binding(final T target, Finder finder, Object source) {
            this.target = target;
            View view;
            // This view is both stored in a field and given a click listener, so it is looked up
            // once and then cast separately for the field.
            view = finder.findRequiredView(source, R.id.iv_up_arrow, "field 'ivUpArrow' and method 'onClick'");
            target.ivUpArrow = finder.castView(view, R.id.iv_up_arrow, "field 'ivUpArrow'");
            upArrowView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.onClick(v);
                }
            });
            target.kvKeywords = finder.findRequiredViewAsType(source, R.id.kv_keywords, "field 'kvKeywords'", KeywordView.class);
            view = finder.findRequiredView(source, R.id.alert_expect_job, "field 'mAlertExpectJob', method 'onClick', and method 'onViewClicked'");
            target.mAlertExpectJob = finder.castView(view, R.id.alert_expect_job, "field 'mAlertExpectJob'");
            alertExpectJobView = view;
            // This view serves two handlers. Each click calls onClick first and then
            // onViewClicked, so onViewClicked sees any state that onClick changed.
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.onClick(v);
                    target.onViewClicked();
                }
            });
            target.mKvExpectKeywords = finder.findRequiredViewAsType(source, R.id.kv_expect_keywords, "field 'mKvExpectKeywords'", KeywordView.class);
            target.mRvJobType = finder.findRequiredViewAsType(source, R.id.rv_job_type, "field 'mRvJobType'", RecyclerView.class);
            target.mTvJobIntentionHint = finder.findRequiredViewAsType(source, R.id.tv_job_intention_hint, "field 'mTvJobIntentionHint'", TextView.class);
            target.mTvJobTitle = finder.findRequiredViewAsType(source, R.id.tv_job_title, "field 'mTvJobTitle'", TextView.class);
            // This view has no field, so otherClickView is the only reference unbind has to detach
            // its listener.
            view = finder.findRequiredView(source, R.id.other_click_view, "method 'onClick'");
            otherClickView = view;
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
            // The first call nulls target at its end, so unbinding twice throws here.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            target.ivUpArrow = null;
            target.kvKeywords = null;
            target.mAlertExpectJob = null;
            target.mKvExpectKeywords = null;
            target.mRvJobType = null;
            target.mTvJobIntentionHint = null;
            target.mTvJobTitle = null;

            // Each listener captures the fragment, so the listeners are removed as well as the
            // fields cleared; otherwise the views would keep the fragment reachable.
            upArrowView.setOnClickListener(null);
            upArrowView = null;
            alertExpectJobView.setOnClickListener(null);
            alertExpectJobView = null;
            otherClickView.setOnClickListener(null);
            otherClickView = null;


            this.target = null;
        }
    }
}
