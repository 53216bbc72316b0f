/*
 * Handles the salary-type filter button. It runs the same add, hide or show cycle as the area
 * button, but with no data precondition. Every click resets the filter buttons and hides the
 * wants-job panel. It then creates the salary FilterFragment when none is attached, hides it when
 * visible, and shows it otherwise, checking tvSalaryType on add and show.
 */
package com.mitera.directhires.module.main.fragment.geek;

import android.view.View;
import android.view.View.OnClickListener;

import com.mitera.directhires.R;
import com.mitera.directhires.module.main.fragment.geek.parttimejob.FilterFragment;

class GFindPartJobFragment$15 implements OnClickListener {
    final GFindPartJobFragment fragment;

    GFindPartJobFragment$15(GFindPartJobFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // These two calls run even when the click only hides this panel, so any path starts from
        // reset buttons and a closed wants-job panel.
        GFindPartJobFragment.resetFilterButtons(this.fragment);
        GFindPartJobFragment.hideWantsJobPanel(this.fragment);
        // Built from the current salary selection, again once back has removed it. The first
        // argument differs per button: 1 for area, 3 here, 4 for sort.
        if (GFindPartJobFragment.getSalaryFilter(this.fragment) == null || !GFindPartJobFragment.getSalaryFilter(this.fragment).isAdded()) {
            GFindPartJobFragment.setSalaryFilter(this.fragment, FilterFragment.newInstance(3, GFindPartJobFragment.getSalarySelection(this.fragment)));
            this.fragment.getActivity().getSupportFragmentManager().beginTransaction().add(R.id.fl_find_filter, GFindPartJobFragment.getSalaryFilter(this.fragment)).addToBackStack("filter").commitAllowingStateLoss();
            GFindPartJobFragment.checkFilterButton(this.fragment, this.fragment.tvSalaryType);
        } else if (GFindPartJobFragment.getSalaryFilter(this.fragment).isVisible()) {
            this.fragment.getActivity().getSupportFragmentManager().beginTransaction().hide(GFindPartJobFragment.getSalaryFilter(this.fragment)).commitAllowingStateLoss();
            GFindPartJobFragment.resetFilterButtons(this.fragment);
        } else {
            // The kept instance is shown again, so the salary selection made in it earlier is
            // still in place.
            this.fragment.getActivity().getSupportFragmentManager().beginTransaction().show(GFindPartJobFragment.getSalaryFilter(this.fragment)).commitAllowingStateLoss();
            GFindPartJobFragment.checkFilterButton(this.fragment, this.fragment.tvSalaryType);
        }

    }
}
