/*
 * Handles the area filter button once the district list has loaded. It resets the filter buttons
 * and hides the wants-job panel. Then it adds, hides or shows the area FilterFragment in
 * fl_find_filter, checking tvArea whenever the panel ends up shown and resetting the buttons again
 * when it is hidden.
 */
package com.mitera.directhires.module.main.fragment.geek;

import android.view.View;
import android.view.View.OnClickListener;

import com.mitera.directhires.R;
import com.mitera.directhires.module.main.fragment.geek.parttimejob.FilterFragment;

class GFindPartJobFragment$14 implements OnClickListener {
    final GFindPartJobFragment fragment;

    GFindPartJobFragment$14(GFindPartJobFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Before the districts arrive, the click does nothing at all, not even the reset. The
        // panel cannot be built without that list.
        if (GFindPartJobFragment.getDistrictList(this.fragment) == null) {
            return;
        }

        // The reset runs first on every path. The branches below check tvArea again only when this
        // panel ends up shown.
        GFindPartJobFragment.resetFilterButtons(this.fragment);
        GFindPartJobFragment.hideWantsJobPanel(this.fragment);
        // A null or detached panel is rebuilt. An attached one is toggled by isVisible, so a
        // second click on a shown panel hides it.
        if (GFindPartJobFragment.getAreaFilter(this.fragment) == null || !GFindPartJobFragment.getAreaFilter(this.fragment).isAdded()) {
            // The panel is built with the current district and area selections, again once back
            // has removed it. Other clicks only toggle it.
            GFindPartJobFragment.setAreaFilter(this.fragment, FilterFragment.newInstanceWithDistricts(1, GFindPartJobFragment.getDistrictList(this.fragment), GFindPartJobFragment.getDistrictSelection(this.fragment), GFindPartJobFragment.getAreaSelection(this.fragment)));
            // Back-stacked under filter like the other panels, which is why back leaves isAdded
            // false and forces a rebuild on the next click.
            this.fragment.getActivity().getSupportFragmentManager().beginTransaction().add(R.id.fl_find_filter, GFindPartJobFragment.getAreaFilter(this.fragment)).addToBackStack("filter").commitAllowingStateLoss();
            GFindPartJobFragment.checkFilterButton(this.fragment, this.fragment.tvArea);
        } else if (GFindPartJobFragment.getAreaFilter(this.fragment).isVisible()) {
            this.fragment.getActivity().getSupportFragmentManager().beginTransaction().hide(GFindPartJobFragment.getAreaFilter(this.fragment)).commitAllowingStateLoss();
            GFindPartJobFragment.resetFilterButtons(this.fragment);
        } else {
            // Showing the kept instance reuses whatever selections it held, and the district and
            // area values above are not passed in again.
            this.fragment.getActivity().getSupportFragmentManager().beginTransaction().show(GFindPartJobFragment.getAreaFilter(this.fragment)).commitAllowingStateLoss();
            GFindPartJobFragment.checkFilterButton(this.fragment, this.fragment.tvArea);
        }

    }
}
