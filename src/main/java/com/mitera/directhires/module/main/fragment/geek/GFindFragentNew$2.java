/*
 * Click listener for the salary filter tab, following the same flow as the business-area tab. Tabs
 * are reset, auto scroll is turned off, the list is scrolled into place unless scrollToBanner is
 * set, and a GF1FilterFragment is toggled in the filter container. Tab index 1 records whether the
 * salary filter is open.
 */
package com.mitera.directhires.module.main.fragment.geek;

import android.view.View;

import com.mitera.directhires.R;
import com.mitera.directhires.module.cityselect.view.DensityUtil;
import com.mitera.directhires.module.main.fragment.geek.parttimejob.GF1FilterFragment;

class GFindFragentNew$2 implements View.OnClickListener {
    final GFindFragentNew fragment;
    
    GFindFragentNew$2(GFindFragentNew fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public void onClick(final View view) {
        GFindFragentNew.resetFilterTabs(this.fragment);
        GFindFragentNew.setAutoScroll(this.fragment, false);
        if (!this.fragment.scrollToBanner) {
            GFindFragentNew.prepareFilterScroll(this.fragment);
            // After prepareFilterScroll the list waits 500 ms, then places item 1 150 dp below the
            // top.
            GFindFragentNew.getListView(this.fragment).postDelayed(new Runnable() {
                @Override
                public void run() {
                    GFindFragentNew.getListView(GFindFragentNew$2.this.fragment).getRefreshableView().setSelectionFromTop(1, (int)DensityUtil.dp2px(GFindFragentNew$2.this.fragment.getActivity(), 150.0f));
                }
            }, 500L);
        }
        // The fragment is created with type 3 and the current salary parameter, on the first click
        // and again once back has removed it. Later clicks reuse it, so a changed parameter does not
        // reach an existing fragment.
        if (GFindFragentNew.getSalaryFilterFragment(this.fragment) == null || !GFindFragentNew.getSalaryFilterFragment(this.fragment).isAdded()) {
            GFindFragentNew.setFilterTabState(this.fragment, 1, true);
            GFindFragentNew.setSalaryFilterFragment(this.fragment, GF1FilterFragment.newInstance(3, GFindFragentNew.getSalaryFilterParam(this.fragment)));
            // commitAllowingStateLoss lets the add run even after the activity has saved its
            // state, at the cost of the change not being restored with that state.
            this.fragment.getActivity().getSupportFragmentManager().beginTransaction().add(R.id.lin_filter_container, GFindFragentNew.getSalaryFilterFragment(this.fragment)).addToBackStack("filter").commitAllowingStateLoss();
        }
        else if (GFindFragentNew.getSalaryFilterFragment(this.fragment).isVisible()) {
            GFindFragentNew.setFilterTabState(this.fragment, 1, false);
            GFindFragentNew.hideFilterContainer(this.fragment);
            this.fragment.getActivity().getSupportFragmentManager().beginTransaction().hide(GFindFragentNew.getSalaryFilterFragment(this.fragment)).commitAllowingStateLoss();
        }
        else {
            GFindFragentNew.setFilterTabState(this.fragment, 1, true);
            this.fragment.getActivity().getSupportFragmentManager().beginTransaction().show(GFindFragentNew.getSalaryFilterFragment(this.fragment)).commitAllowingStateLoss();
        }
    }
}
