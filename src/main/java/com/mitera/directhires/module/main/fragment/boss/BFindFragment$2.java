/*
 * Toggles the filter panel when a filter in the job tab bar is clicked. It turns off auto
 * collapse, reveals the outer title if hidden and scrolls the list under it. Then it creates,
 * hides or shows a FilterBossNewFragment in lin_filter_3. The fragment's filter status tracks the
 * panel: 1 while it is shown, 0 once it is hidden.
 */
package com.mitera.directhires.module.main.fragment.boss;

import com.mitera.directhires.module.cityselect.view.DensityUtil;
import com.mitera.directhires.module.main.fragment.geek.parttimejob.FilterBossNewFragment;
import com.mitera.directhires.views.f1JobTabLayout.F1JobTabLayout;

class BFindFragment$2
        implements F1JobTabLayout.OnFilterClickListener {
    final BFindFragment fragment;

    BFindFragment$2(BFindFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFilterClick(int position) {
        BFindFragment.setAutoCollapse(fragment, false);
        if (!fragment.outerTitleShown) {
            BFindFragment.showOuterTitle(fragment);
            // Half a second later the list places its row 1 at 114 dp from the top, converted to
            // pixels for the screen density.
            BFindFragment.getListView(fragment).postDelayed(new Runnable() {
                @Override
                public void run() {
                    BFindFragment.getListView(fragment).getRefreshableView().setSelectionFromTop(1, (int) DensityUtil.dip2px(fragment.getActivity(), 114.0F));
                }
            }, 500L);
        }
        BFindFragment.setNeedScroll(fragment, false);
        // The first click creates the panel and adds it to the back stack under "filter"; later
        // clicks only hide or show that same instance.
        if (fragment.filterFragment == null) {
            BFindFragment.setFilterStatus(fragment, 1);
            fragment.filterFragment = FilterBossNewFragment.newInstance(0, "");
            fragment.getActivity().getSupportFragmentManager().beginTransaction().add(com.mitera.directhires.R.id.lin_filter_3, fragment.filterFragment).addToBackStack("filter").commitAllowingStateLoss();
            return;
        }
        // A visible panel is hidden and the filter tabs restored. commitAllowingStateLoss lets
        // these transactions run even after state is saved, at the cost of dropping them if the
        // activity is restored.
        if (fragment.filterFragment.isVisible()) {
            BFindFragment.restoreFilterTabs(fragment);
            BFindFragment.setFilterStatus(fragment, 0);
            fragment.getActivity().getSupportFragmentManager().beginTransaction().hide(fragment.filterFragment).commitAllowingStateLoss();
            return;
        }
        BFindFragment.setFilterStatus(fragment, 1);
        fragment.getActivity().getSupportFragmentManager().beginTransaction().show(fragment.filterFragment).commitAllowingStateLoss();
    }
}
