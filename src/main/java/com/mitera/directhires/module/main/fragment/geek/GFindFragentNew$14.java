/*
 * Filter-button listener for the job tab layout: every click, whatever its position, tracks a
 * filter event and asks GFindFragentNew to open its filter.
 */
package com.mitera.directhires.module.main.fragment.geek;

import com.mitera.directhires.exception.EventTracker;
import com.mitera.directhires.views.f1JobTabLayout.F1JobTabLayout.OnFilterClickListener;

class GFindFragentNew$14 implements OnFilterClickListener {
    final GFindFragentNew fragment;
    
    GFindFragentNew$14(GFindFragentNew fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public void onFilterClick(final int position) {
        EventTracker.track("F1_c_filter", null,null);
        GFindFragentNew.openFilter(this.fragment);
    }
}
