/*
 * Connects a GeekWorkAdapter row holder to its layout. Binding finds the time, company, job,
 * description and tv_spall text views plus the two separator views, and stores them in the holder.
 * unbind sets every one of them back to null, and a second call throws IllegalStateException.
 */
package com.mitera.directhires.module.my.adapter;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mitera.directhires.R;

public class GeekWorkAdapter$ViewHolder$$ViewBinder<T extends GeekWorkAdapter.ViewHolder> implements ViewBinder<T> {

    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        return new GeekWorkHolderBinding(target, finder, source);
    }

    protected static class GeekWorkHolderBinding<T extends GeekWorkAdapter.ViewHolder> implements Unbinder {
        protected T target;


        protected GeekWorkHolderBinding(T target, Finder finder, Object source) {
            this.target = target;
            target.mTvTime = finder.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
            target.mTvCompany = finder.findRequiredViewAsType(source, R.id.tv_company, "field 'mTvCompany'", TextView.class);
            // The two separators are looked up as plain Views because only their visibility is
            // changed; a missing id still fails at bind time like the typed lookups.
            target.mDividerLine = finder.findRequiredView(source, R.id.divider_line, "field 'mDividerLine'");
            target.mTvJob = finder.findRequiredViewAsType(source, R.id.tv_job, "field 'mTvJob'", TextView.class);
            target.mTvDesc = finder.findRequiredViewAsType(source, R.id.tv_desc, "field 'mTvDesc'", TextView.class);
            target.mTvSpall = finder.findRequiredViewAsType(source, R.id.tv_spall, "field 'mTvSpall'", TextView.class);
            target.mLine = finder.findRequiredView(source, R.id.view_line, "field 'mLine'");
        }

        @Override
        public void unbind() {
            // Copying the field to a local lets the null check and the clearing use the same
            // value; nulling this.target afterwards is what sends a repeated call to the
            // exception.
            T target = this.target;
            if (target != null) {
                target.mTvTime = null;
                target.mTvCompany = null;
                target.mDividerLine = null;
                target.mTvJob = null;
                target.mTvDesc = null;
                target.mTvSpall = null;
                target.mLine = null;
                this.target = null;
                return;
            }
            throw new IllegalStateException("Bindings already cleared.");
        }
    }
}
