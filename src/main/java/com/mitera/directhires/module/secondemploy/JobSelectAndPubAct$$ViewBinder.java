/*
 * Binds JobSelectAndPubAct's views and click handlers in the same way as the other ButterKnife
 * view binders, then undoes this in unbind. The unbinder's constructor stores ten views into
 * activity fields. It sends taps on the back icon and on the ll_full_job and ll_part_job
 * containers to the activity's onClick through debouncing listeners. Each of these three tapped
 * views is also kept in a private field so unbind can remove its listener. unbind nulls all ten
 * fields, the three listeners and finally the target, after which another unbind throws
 * IllegalStateException.
 */
package com.mitera.directhires.module.secondemploy;

import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mitera.directhires.R;

public class JobSelectAndPubAct$$ViewBinder<T extends JobSelectAndPubAct> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        return new JobSelectAndPubActUnbinder(target, finder, source);
    }

    protected static class JobSelectAndPubActUnbinder<T extends JobSelectAndPubAct> implements Unbinder {
        protected T target;

        private View backView;

        private View fullJobView;

        private View partJobView;

        protected JobSelectAndPubActUnbinder(final T target, Finder finder, Object source) {
            this.target = target;

            View view;
            // The back icon is both a field and a click target, so one lookup serves both:
            // castView types the view for mIvBack, and the listener is set on the same view.
            view = finder.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onClick'");
            target.mIvBack = finder.castView(view, R.id.iv_back, "field 'mIvBack'");
            backView = view;
            // DebouncingOnClickListener drops further taps until the main loop enables it again,
            // so a quick double tap reaches onClick only once.
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.onClick(v);
                }
            });
            target.gridJobs = finder.findRequiredViewAsType(source, R.id.grid_jobs, "field 'gridJobs'", GridView.class);
            target.mLlAllKindJob = finder.findRequiredViewAsType(source, R.id.ll_all_kind_job, "field 'mLlAllKindJob'", LinearLayout.class);
            // The two line views are taken as plain View, so no cast is made and any widget type
            // with these ids fits.
            target.mLineFullJob = finder.findRequiredView(source, R.id.line_full_job, "field 'mLineFullJob'");
            target.mLinePartJob = finder.findRequiredView(source, R.id.line_part_job, "field 'mLinePartJob'");
            // line1 is resolved from com.lordera.http.R, not the app's R. That id must still be
            // present in the inflated layout, or binding throws.
            target.line1 = finder.findRequiredView(source, com.lordera.http.R.id.line1, "field 'line1'");
            target.mTvOnlyFullJob = finder.findRequiredViewAsType(source, R.id.tv_only_full_job, "field 'mTvOnlyFullJob'", TextView.class);
            target.mTvFullJob = finder.findRequiredViewAsType(source, R.id.tv_full_job, "field 'mTvFullJob'", TextView.class);
            target.mTvPartJob = finder.findRequiredViewAsType(source, R.id.tv_part_job, "field 'mTvPartJob'", TextView.class);
            target.mSlMain = finder.findRequiredViewAsType(source, R.id.sl_main, "field 'mSlMain'", ScrollView.class);
            // ll_full_job and ll_part_job have no activity field and serve only as click targets,
            // so the unbinder holds the only reference to them here.
            view = finder.findRequiredView(source, R.id.ll_full_job, "method 'onClick'");
            fullJobView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.onClick(v);
                }
            });
            view = finder.findRequiredView(source, R.id.ll_part_job, "method 'onClick'");
            partJobView = view;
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
            // A null target means the bindings were already cleared. This check makes a second
            // unbind fail clearly instead of calling into null views.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            target.mIvBack = null;
            target.gridJobs = null;
            target.mLlAllKindJob = null;
            target.mLineFullJob = null;
            target.mLinePartJob = null;
            target.line1 = null;
            target.mTvOnlyFullJob = null;
            target.mTvFullJob = null;
            target.mTvPartJob = null;
            target.mSlMain = null;

            // Listeners are removed through the raw views, because the activity fields were
            // already nulled above.
            backView.setOnClickListener(null);
            backView = null;
            fullJobView.setOnClickListener(null);
            fullJobView = null;
            partJobView.setOnClickListener(null);
            partJobView = null;

            this.target = null;
        }
    }
}
