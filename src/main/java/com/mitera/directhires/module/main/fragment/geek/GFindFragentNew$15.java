/*
 * Click listener for the search bar of GFindFragentNew: it starts SearchAct from the fragment's
 * activity through ActivityLauncher. The fragment's search city code is passed as the cityCode
 * extra, so the search starts in that city.
 */
package com.mitera.directhires.module.main.fragment.geek;

import android.content.Intent;
import android.view.View;

import com.mitera.directhires.common.launcher.ActivityLauncher;
import com.mitera.directhires.module.main.activity.SearchAct;

class GFindFragentNew$15 implements View.OnClickListener {
    final GFindFragentNew fragment;
    
    GFindFragentNew$15(GFindFragentNew fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public void onClick(final View view) {
        final Intent intent = new Intent(this.fragment.getActivity(), SearchAct.class);
        intent.putExtra("cityCode", GFindFragentNew.getSearchCityCode(this.fragment));
        ActivityLauncher.startActivity(this.fragment.getActivity(), intent, 1);
    }
}
