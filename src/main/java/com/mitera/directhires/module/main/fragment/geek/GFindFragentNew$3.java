/*
 * Click listener for the sort filter tab, with the same flow as the salary tab but using tab index
 * 2, filter type 4 and the sort parameter. The first click, or the first after back removed the
 * fragment, adds a GF1FilterFragment to the filter container on the back stack. Later clicks hide
 * it if it is visible or show it if it is hidden, and set the tab state to match.
 */
package com.mitera.directhires.module.main.fragment.geek;

import android.view.View;

import com.mitera.directhires.R;
import com.mitera.directhires.module.cityselect.view.DensityUtil;
import com.mitera.directhires.module.main.fragment.geek.parttimejob.GF1FilterFragment;

class GFindFragentNew$3 implements View.OnClickListener {
    final GFindFragentNew fragment;
    
    GFindFragentNew$3(GFindFragentNew fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public void onClick(final View view) {
        GFindFragentNew.resetFilterTabs(this.fragment);
        GFindFragentNew.setAutoScroll(this.fragment, false);
        if (!this.fragment.scrollToBanner) {
            GFindFragentNew.prepareFilterScroll(this.fragment);
            // The delayed move puts item 1 150 dp below the top once 500 ms have passed.
            GFindFragentNew.getListView(this.fragment).postDelayed(new Runnable() {
                @Override
                public void run() {
                    GFindFragentNew.getListView(GFindFragentNew$3.this.fragment).getRefreshableView().setSelectionFromTop(1, (int)DensityUtil.dp2px(GFindFragentNew$3.this.fragment.getActivity(), 150.0f));
                }
            }, 500L);
        }
        // The fragment is created with type 4 and the current sort parameter, on the first click
        // and again once back has removed it, and is otherwise reused on later clicks.
        if (GFindFragentNew.getSortFilterFragment(this.fragment) == null || !GFindFragentNew.getSortFilterFragment(this.fragment).isAdded()) {
            GFindFragentNew.setFilterTabState(this.fragment, 2, true);
            GFindFragentNew.setSortFilterFragment(this.fragment, GF1FilterFragment.newInstance(4, GFindFragentNew.getSortFilterParam(this.fragment)));
            // Committing with state loss allowed keeps the click working after the activity has
            // saved its state.
            this.fragment.getActivity().getSupportFragmentManager().beginTransaction().add(R.id.lin_filter_container, GFindFragentNew.getSortFilterFragment(this.fragment)).addToBackStack("filter").commitAllowingStateLoss();
        }
        else if (GFindFragentNew.getSortFilterFragment(this.fragment).isVisible()) {
            // Closing marks tab 2 inactive and hides the container before the fragment itself is
            // hidden.
            GFindFragentNew.setFilterTabState(this.fragment, 2, false);
            GFindFragentNew.hideFilterContainer(this.fragment);
            this.fragment.getActivity().getSupportFragmentManager().beginTransaction().hide(GFindFragentNew.getSortFilterFragment(this.fragment)).commitAllowingStateLoss();
        }
        else {
            // Reopening reuses the instance, so it keeps the sort parameter it was created with.
            GFindFragentNew.setFilterTabState(this.fragment, 2, true);
            this.fragment.getActivity().getSupportFragmentManager().beginTransaction().show(GFindFragentNew.getSortFilterFragment(this.fragment)).commitAllowingStateLoss();
        }
    }
}
