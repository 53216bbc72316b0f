/*
 * Handles the sort filter button the same way as the salary one. Each click resets the filter
 * buttons and hides the wants-job panel. It then adds a sort FilterFragment built from the current
 * sort selection, or hides or shows the one already attached, checking tvSort on add and show.
 */
package com.mitera.directhires.module.main.fragment.geek;

import android.view.View;
import android.view.View.OnClickListener;

import com.mitera.directhires.R;
import com.mitera.directhires.module.main.fragment.geek.parttimejob.FilterFragment;

class GFindPartJobFragment$16 implements OnClickListener {
    final GFindPartJobFragment fragment;

    GFindPartJobFragment$16(GFindPartJobFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // The reset and the panel hide come before the branch, so a click that only closes the
        // sort panel also clears the button state.
        GFindPartJobFragment.resetFilterButtons(this.fragment);
        GFindPartJobFragment.hideWantsJobPanel(this.fragment);
        // Built from the current sort selection, again once back has removed it. Other clicks only
        // hide or show that same instance.
        if (GFindPartJobFragment.getSortFilter(this.fragment) == null || !GFindPartJobFragment.getSortFilter(this.fragment).isAdded()) {
            GFindPartJobFragment.setSortFilter(this.fragment, FilterFragment.newInstance(4, GFindPartJobFragment.getSortSelection(this.fragment)));
            this.fragment.getActivity().getSupportFragmentManager().beginTransaction().add(R.id.fl_find_filter, GFindPartJobFragment.getSortFilter(this.fragment)).addToBackStack("filter").commitAllowingStateLoss();
            GFindPartJobFragment.checkFilterButton(this.fragment, this.fragment.tvSort);
        } else if (GFindPartJobFragment.getSortFilter(this.fragment).isVisible()) {
            this.fragment.getActivity().getSupportFragmentManager().beginTransaction().hide(GFindPartJobFragment.getSortFilter(this.fragment)).commitAllowingStateLoss();
            GFindPartJobFragment.resetFilterButtons(this.fragment);
        } else {
            // An attached but hidden panel is shown again rather than recreated, and tvSort is
            // checked to match.
            this.fragment.getActivity().getSupportFragmentManager().beginTransaction().show(GFindPartJobFragment.getSortFilter(this.fragment)).commitAllowingStateLoss();
            GFindPartJobFragment.checkFilterButton(this.fragment, this.fragment.tvSort);
        }

    }
}
