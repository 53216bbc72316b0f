/*
 * Butter Knife view binder for PartJobWorkTimeSelectAct: bind looks up the seven date, time and
 * week-option views in the given source and assigns them to the activity's fields, and unbind sets
 * those fields to null again.
 */
package com.mitera.directhires.module.my.activity;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mitera.directhires.R;
import com.mitera.directhires.views.MTextView;

public class PartJobWorkTimeSelectAct$$ViewBinder<T extends PartJobWorkTimeSelectAct> implements ViewBinder<T> {

    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        return new PartJobWorkTimeSelectBinding<T>(target, finder, source);
    };

    /**
     * Keeps the target so that unbind can clear the same fields it filled; one instance serves a
     * single bind/unbind cycle.
     */
    protected static class PartJobWorkTimeSelectBinding<T extends PartJobWorkTimeSelectAct> implements Unbinder {
        protected T target;

        protected PartJobWorkTimeSelectBinding(T target, Finder finder, Object source) {
            this.target = target;
            // findRequiredViewAsType fails when the id is missing from the layout or the view has
            // another type; the description string names the field in that error.
            target.dateStart = finder.findRequiredViewAsType(source, R.id.date_start, "field 'dateStart'", MTextView.class);
            target.dateEnd = finder.findRequiredViewAsType(source, R.id.date_end, "field 'dateEnd'", MTextView.class);
            target.timeStart = finder.findRequiredViewAsType(source, R.id.time_start, "field 'timeStart'", MTextView.class);
            target.timeEnd = finder.findRequiredViewAsType(source, R.id.time_end, "field 'timeEnd'", MTextView.class);
            target.tvAnytime = finder.findRequiredViewAsType(source, R.id.tv_part_job_anytime, "field 'tvAnytime'", TextView.class);
            target.tvWorkday = finder.findRequiredViewAsType(source, R.id.tv_part_job_workday, "field 'tvWorkday'", TextView.class);
            target.tvWeekend = finder.findRequiredViewAsType(source, R.id.tv_part_job_weekend, "field 'tvWeekend'", TextView.class);
        }

        @Override
        public void unbind() {
            T target = this.target;
            // A second unbind throws, because the first one sets target to null.
            if(target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                target.dateStart = null;
                target.dateEnd = null;
                target.timeStart = null;
                target.timeEnd = null;
                target.tvAnytime = null;
                target.tvWorkday = null;
                target.tvWeekend = null;
                this.target = null;
            }
        }
    }
}
