/*
 * Reacts to page changes in MyCouponsAct's ViewPager. A selected page records a view action if it
 * is the first page, becomes the activity's current fragment if it is a MyCouponsFragment, and has
 * its tab indicator shown. Scroll callbacks are ignored.
 */
package com.mitera.directhires.module.coupons.activity;

import android.support.v4.view.ViewPager.OnPageChangeListener;

import com.mitera.directhires.base.BaseFragment;
import com.mitera.directhires.module.coupons.fragment.MyCouponsFragment;
import com.mitera.directhires.utils.ActionReporter;

class MyCouponsAct$1 implements OnPageChangeListener {
    final MyCouponsAct activity;

    MyCouponsAct$1(MyCouponsAct act) {
        this.activity = act;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        if (position == 0) {
            ActionReporter.postAction("coupon_list_show");
        }
        // Only MyCouponsFragment entries are passed on.
        BaseFragment baseFragment = MyCouponsAct.getFragments(this.activity).get(position);
        if (baseFragment instanceof MyCouponsFragment) {
            MyCouponsAct.setCurrentFragment(this.activity, (MyCouponsFragment) baseFragment);
        }
        MyCouponsAct.showTabIndicator(this.activity, position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
