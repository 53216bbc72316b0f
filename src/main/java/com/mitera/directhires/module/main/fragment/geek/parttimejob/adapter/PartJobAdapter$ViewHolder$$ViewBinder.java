/*
 * Implements ButterKnife's ViewBinder for PartJobAdapter.ViewHolder. bind returns an Unbinder
 * whose constructor fills all eleven view fields of the holder from the row view, and unbind sets
 * them back to null. The fields here must match the holder's @BindView fields and the ids in the
 * row layout. A holder field not listed here stays unset, and an id absent from the layout fails
 * its lookup.
 */
package com.mitera.directhires.module.main.fragment.geek.parttimejob.adapter;

import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mitera.directhires.R;
import com.mitera.directhires.views.KeywordViewSingleLine;

public class PartJobAdapter$ViewHolder$$ViewBinder<T extends PartJobAdapter.ViewHolder> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // Each call builds a new binding object, so each holder gets its own Unbinder.
        return new PartJobViewHolderBinding<>(target, finder, source);
    }

    protected static class PartJobViewHolderBinding<T extends PartJobAdapter.ViewHolder> implements Unbinder {
        protected T target;

        protected PartJobViewHolderBinding(T target, Finder finder, Object source) {
            this.target = target;
                        // Each required lookup fails if the id is absent from the row view or the
                        // view is not of the requested class, and the quoted field name is used in
                        // that error.
                        target.tvJobName = finder.findRequiredViewAsType(source, R.id.tv_part_job_name, "field 'tvJobName'", TextView.class);
                        target.tvMoneyPerDay = finder.findRequiredViewAsType(source, R.id.tv_money_per_day, "field 'tvMoneyPerDay'", TextView.class);
                        target.tvPayWay = finder.findRequiredViewAsType(source, R.id.tv_pay, "field 'tvPayWay'", TextView.class);
                        target.tvTime = finder.findRequiredViewAsType(source, R.id.tv_work_time, "field 'tvTime'", TextView.class);
                        target.tvBusinessArea = finder.findRequiredViewAsType(source, R.id.tv_part_job_bussiness_area, "field 'tvBusinessArea'", TextView.class);
                        target.rlPartJob = finder.findRequiredViewAsType(source, R.id.rl_part_job, "field 'rlPartJob'", RelativeLayout.class);
                        target.rlGeekFind = finder.findRequiredViewAsType(source, R.id.rl_geek_find, "field 'rlGeekFind'", RelativeLayout.class);
                        target.tvShop = finder.findRequiredViewAsType(source, R.id.tv_shop, "field 'tvShop'", TextView.class);
                        target.kvKeywords = finder.findRequiredViewAsType(source, R.id.kv_keywords, "field 'kvKeywords'", KeywordViewSingleLine.class);
                        // The divider is bound as a plain View, so no class check is made for it.
                        target.dividerLineHeader = finder.findRequiredView(source, R.id.dividerline_header, "field 'dividerLineHeader'");
                        target.tvTag = finder.findRequiredViewAsType(source, R.id.tv_tag, "field 'tvTag'", TextView.class);
        }

        @Override
        public void unbind() {
            T target = this.target;
            // Unbinding twice throws IllegalStateException instead of clearing the fields again.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
                target.tvJobName = null;
                target.tvMoneyPerDay = null;
                target.tvPayWay = null;
                target.tvTime = null;
                target.tvBusinessArea = null;
                target.rlPartJob = null;
                target.rlGeekFind = null;
                target.tvShop = null;
                target.kvKeywords = null;
                target.dividerLineHeader = null;
                target.tvTag = null;
            // Dropping the target makes this Unbinder usable only once.
            this.target = null;
        }
    }
}
