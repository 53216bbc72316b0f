/*
 * Binds the views of a BPartJobFragment's layout to its fields and sends clicks on three of those
 * views to its onClick method. bind hands all the work to ViewUnbinder, whose constructor does
 * every lookup and wires every listener in one pass. The same object later undoes that work.
 * unbind may run once for each bind; afterwards the fragment's view fields are null and the three
 * click listeners are detached.
 */
package com.mitera.directhires.module.main.fragment.boss;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mitera.directhires.R;
import com.mitera.directhires.views.f1JobTabLayout.F1JobTabLayout;

public class BPartJobFragment$$ViewBinder<T extends BPartJobFragment> implements ViewBinder<T> {

    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        return new ViewUnbinder(target, finder, source);
    }

    /**
     * Keeps the target and the three clickable views so unbind can remove their listeners. The
     * other views need no reference here, because unbind only clears the target's fields for them.
     */
    protected static class ViewUnbinder<T extends BPartJobFragment> implements Unbinder {
        protected T target;

        private View viewLlPubPartJob;

        private View viewPartTabBossSure;

        private View viewPartTabBossCancel;

        /**
         * Every lookup is required. If the source lacks an id, the finder fails, and the quoted
         * text names the field or method that could not be bound.
         */
        protected ViewUnbinder(final T target, Finder finder, Object source) {
            this.target = target;

            View view;
            target.linEmpty = finder.findRequiredViewAsType(source, R.id.lin_empty, "field 'linEmpty'", LinearLayout.class);
            target.viewHolderNoPartJob = finder.findRequiredView(source, R.id.view_holder_no_part_job, "field 'viewHolderNoPartJob'");
            target.viewHolderHasPartJob = finder.findRequiredView(source, R.id.view_holder_has_part_job, "field 'viewHolderHasPartJob'");
            target.f1JobTabLayoutOuter = finder.findRequiredViewAsType(source, R.id.f_1_job_tab_layout_outer, "field 'f1JobTabLayoutOuter'", F1JobTabLayout.class);
            // ll_pub_part_job is both a field and a click target, so it is looked up once, cast
            // into the field and kept for unbind.
            view = finder.findRequiredView(source, R.id.ll_pub_part_job, "field 'llPubPartJob' and method 'onClick'");
            target.llPubPartJob = finder.castView(view, R.id.ll_pub_part_job, "field 'llPubPartJob'");
            viewLlPubPartJob = view;
            // The debouncing listener drops a repeat click that arrives right after one already
            // handled. All three listeners call the same target.onClick, which must tell the views
            // apart by the view passed in.
            view.setOnClickListener(new DebouncingOnClickListener() {
                public void doClick(View v) {
                    target.onClick(v);
                }
            });
            target.rlNoPartJobB = finder.findRequiredViewAsType(source, R.id.rl_no_part_job_b, "field 'rlNoPartJobB'", RelativeLayout.class);
            target.rlTitleOuter = finder.findRequiredViewAsType(source, R.id.rl_title_outer, "field 'rlTitleOuter'", RelativeLayout.class);
            target.tvNoData = finder.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
            target.mToastText = finder.findRequiredViewAsType(source, R.id.toast_text, "field 'mToastText'", TextView.class);
            // The sure and cancel views have no field on the target. They are kept only here so
            // their listeners can be removed later.
            view = finder.findRequiredView(source, R.id.part_tab_boss_sure, "method 'onClick'");
            viewPartTabBossSure = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                public void doClick(View v) {
                    target.onClick(v);
                }
            });
            view = finder.findRequiredView(source, R.id.part_tab_boss_cancel, "method 'onClick'");
            viewPartTabBossCancel = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                public void doClick(View v) {
                    target.onClick(v);
                }
            });
        }

        @Override
        public void unbind() {
            T target = this.target;
            // A null target means unbind already ran, so a second call fails instead of touching
            // views that were already cleared.
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                target.linEmpty = null;
                target.viewHolderNoPartJob = null;
                target.viewHolderHasPartJob = null;
                target.f1JobTabLayoutOuter = null;
                target.llPubPartJob = null;
                target.rlNoPartJobB = null;
                target.rlTitleOuter = null;
                target.tvNoData = null;
                target.mToastText = null;
                viewLlPubPartJob.setOnClickListener(null);
                viewLlPubPartJob = null;
                viewPartTabBossSure.setOnClickListener(null);
                viewPartTabBossSure = null;
                viewPartTabBossCancel.setOnClickListener(null);
                viewPartTabBossCancel = null;
                // Clearing target last marks this unbinder as spent for the check above.
                this.target = null;
            }
        }
    }
}
