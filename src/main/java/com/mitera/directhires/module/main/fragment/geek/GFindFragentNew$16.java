/*
 * Click listener for the city switch: it opens SelectCityAct with the city name currently shown in
 * the outer city text view, then resets the fragment's filter tabs.
 */
package com.mitera.directhires.module.main.fragment.geek;

import android.view.View;

import com.mitera.directhires.module.cityselect.SelectCityAct;

class GFindFragentNew$16 implements View.OnClickListener {
    final GFindFragentNew fragment;
    
    GFindFragentNew$16(GFindFragentNew fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public void onClick(final View view) {
        SelectCityAct.start(this.fragment.getActivity(), this.fragment.tvCityChangeOuter.getText().toString(), true);
        GFindFragentNew.resetFilterTabs(this.fragment);
    }
}
