/*
 * Wires views from a GFindPartJobFragment layout into the fragment's fields, sends clicks on two
 * of them to the fragment's onClick, and later undoes that wiring. bind creates a
 * FragmentUnbinder, and its constructor does every lookup at once. The unbinder keeps the target
 * and the two clickable views so that unbind can null every field, detach both listeners and drop
 * the target. Each bind allows one unbind, because a second call finds target null and throws.
 */
package com.mitera.directhires.module.main.fragment.geek;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mitera.directhires.R;
import com.mitera.directhires.views.gF2PartJobHeader.GF2HeaderWantsJobTabLayout2;
import com.mitera.directhires.views.swipe.listview.SwipeRefreshListView;

public class GFindPartJobFragment$$ViewBinder<T extends GFindPartJobFragment> implements ViewBinder<T> {

    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // Each bind makes a new unbinder that holds this target. The caller keeps it and calls
        // unbind when the views go away.
        return new FragmentUnbinder<>(target, finder, source);
    }

    /**
     * Holds only what unbind needs: the target, and the two views that got click listeners.
     */
    protected static class FragmentUnbinder<T extends GFindPartJobFragment> implements Unbinder {
        protected T target;

        /**
         * Kept only so unbind can remove the listener set on tv_city. viewRefreshResume serves the
         * same purpose for iv_refresh_part_resume.
         */
        private View viewTvCity;

        private View viewRefreshResume;

        protected FragmentUnbinder(final T target, Finder finder, Object source) {
            this.target = target;

            // Each lookup is a required one. The quoted text names the field, for the error raised
            // when the id is missing from source.
            target.listView = finder.findRequiredViewAsType(source, R.id.lRefreshGetPartJob, "field 'listView'", SwipeRefreshListView.class);
            target.linEmpty = finder.findRequiredViewAsType(source, R.id.lin_empty, "field 'linEmpty'", LinearLayout.class);
            target.tabLayoutWantsJobOut = finder.findRequiredViewAsType(source, R.id.tab_layout_wants_job, "field 'tabLayoutWantsJobOut'", GF2HeaderWantsJobTabLayout2.class);
            target.linDistrictAre = finder.findRequiredViewAsType(source, R.id.lin_district_area, "field 'linDistrictAre'", LinearLayout.class);
            target.linSalaryType = finder.findRequiredViewAsType(source, R.id.lin_salary_type, "field 'linSalaryType'", LinearLayout.class);
            target.linSort = finder.findRequiredViewAsType(source, R.id.lin_sort, "field 'linSort'", LinearLayout.class);
            target.tvArea = finder.findRequiredViewAsType(source, R.id.tv_district_area, "field 'tvArea'", RadioButton.class);
            target.tvSalaryType = finder.findRequiredViewAsType(source, R.id.tv_salary_type, "field 'tvSalaryType'", RadioButton.class);
            target.tvSort = finder.findRequiredViewAsType(source, R.id.tv_sort, "field 'tvSort'", RadioButton.class);
            // tv_city is found once as a plain View, so the same reference fills mTvCity through
            // castView and also receives the click listener.
            viewTvCity = finder.findRequiredView(source, R.id.tv_city, "field 'mTvCity' and method 'onClick'");
            target.mTvCity = finder.castView(viewTvCity, R.id.tv_city, "field 'mTvCity'");
            // Both clickable views forward to the same target.onClick, which has to tell them
            // apart by the view it receives. The debouncing listener drops rapid repeat taps.
            viewTvCity.setOnClickListener(new DebouncingOnClickListener() {
                public void doClick(View v) {
                    target.onClick(v);
                }
            });
            viewRefreshResume = finder.findRequiredView(source, R.id.iv_refresh_part_resume, "field 'mIvRefreshPartJobResume' and method 'onClick'");
            target.mIvRefreshPartJobResume = finder.castView(viewRefreshResume, R.id.iv_refresh_part_resume, "field 'mIvRefreshPartJobResume'");
            viewRefreshResume.setOnClickListener(new DebouncingOnClickListener() {
                public void doClick(View v) {
                    target.onClick(v);
                }
            });
        }

        @Override
        public void unbind() {
            T target = this.target;
            // A second unbind finds target already null and fails here, so it never touches views
            // that were already cleared.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            target.listView = null;
            target.linEmpty = null;
            target.tabLayoutWantsJobOut = null;
            target.linDistrictAre = null;
            target.linSalaryType = null;
            target.linSort = null;
            target.tvArea = null;
            target.tvSalaryType = null;
            target.tvSort = null;
            target.mTvCity = null;
            target.mIvRefreshPartJobResume = null;

            // Each listener captures target, so the listeners are removed before the references
            // are dropped. Otherwise the views would keep the fragment reachable.
            viewTvCity.setOnClickListener(null);
            viewTvCity = null;
            viewRefreshResume.setOnClickListener(null);
            viewRefreshResume = null;

            // Clearing target last marks this unbinder as used, which the check at the top depends
            // on.
            this.target = null;
        }
    }
}
