/*
 * Click listener for the business-area filter tab. It resets the tabs, turns off auto scroll and,
 * unless scrollToBanner is set, scrolls the list into place. It then makes sure there is at least
 * one district and toggles a BusinessAreaF1Fragment in the filter container: added on first use,
 * hidden when visible, shown when hidden. Tab index 0 is marked open or closed to match.
 */
package com.mitera.directhires.module.main.fragment.geek;

import android.view.View;

import com.mitera.directhires.R;
import com.mitera.directhires.module.cityselect.view.DensityUtil;
import com.mitera.directhires.module.main.fragment.geek.filter.BusinessAreaF1Fragment;
import com.mitera.directhires.module.main.fragment.geek.parttimejob.entity.Area;
import com.mitera.directhires.module.main.fragment.geek.parttimejob.entity.District;

import java.util.ArrayList;

class GFindFragentNew$17 implements View.OnClickListener {
    final GFindFragentNew fragment;
    
    GFindFragentNew$17(GFindFragentNew fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public void onClick(final View view) {
        GFindFragentNew.resetFilterTabs(this.fragment);
        GFindFragentNew.setAutoScroll(this.fragment, false);
        // When scrollToBanner is false the list is prepared first, then after 500 ms item 1 is
        // placed 150 dp from the top, the same offset the search callback uses.
        if (!this.fragment.scrollToBanner) {
            GFindFragentNew.prepareFilterScroll(this.fragment);
            GFindFragentNew.getListView(this.fragment).postDelayed(new Runnable() {
                @Override
                public void run() {
                    GFindFragentNew.getListView(GFindFragentNew$17.this.fragment).getRefreshableView().setSelectionFromTop(1, (int)DensityUtil.dp2px(GFindFragentNew$17.this.fragment.getActivity(), 150.0f));
                }
            }, 500L);
        }
        // With no districts from the search response, one placeholder district holding one
        // placeholder area is added, both named with the same literal, so the fragment is created
        // with at least one district.
        if (this.fragment.districts == null || this.fragment.districts.size() == 0) {
            if (this.fragment.districts == null) {
                this.fragment.districts = new ArrayList<District>();
            }
            final District district = new District();
            district.disName = "全部商圈";
            district.areas = new ArrayList<Area>();
            final Area area = new Area();
            area.areaName = "全部商圈";
            district.areas.add(area);
            this.fragment.districts.add(district);
        }
        // The first click, and the first after back has removed it, creates the fragment from the
        // current districts and city. Later changes to districts are not passed to an existing
        // fragment.
        if (GFindFragentNew.getBusinessAreaFragment(this.fragment) == null || !GFindFragentNew.getBusinessAreaFragment(this.fragment).isAdded()) {
            GFindFragentNew.setFilterTabState(this.fragment, 0, true);
            GFindFragentNew.getBusinessAreaFragment(this.fragment);
            // The fragment goes on the back stack under "filter", so back removes it and the next
            // click builds a new one.
            GFindFragentNew.setBusinessAreaFragment(this.fragment, BusinessAreaF1Fragment.newInstance(this.fragment.districts, this.fragment.cityCode));
            this.fragment.getActivity().getSupportFragmentManager().beginTransaction().add(R.id.lin_filter_container, GFindFragentNew.getBusinessAreaFragment(this.fragment)).addToBackStack("filter").commitAllowingStateLoss();
        }
        else if (GFindFragentNew.getBusinessAreaFragment(this.fragment).isVisible()) {
            GFindFragentNew.setFilterTabState(this.fragment, 0, false);
            GFindFragentNew.hideFilterContainer(this.fragment);
            this.fragment.getActivity().getSupportFragmentManager().beginTransaction().hide(GFindFragentNew.getBusinessAreaFragment(this.fragment)).commitAllowingStateLoss();
        }
        else {
            GFindFragentNew.setFilterTabState(this.fragment, 0, true);
            this.fragment.getActivity().getSupportFragmentManager().beginTransaction().show(GFindFragentNew.getBusinessAreaFragment(this.fragment)).commitAllowingStateLoss();
        }
    }
}
