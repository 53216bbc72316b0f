/*
 * Listens to CreditPromoteAct's pager. Selecting a page records its index, reports a tab action,
 * resizes the pager to fit that page and highlights the matching tab; going past the halfway point
 * of a scroll schedules a layout refresh.
 */
package com.mitera.directhires.module.credit.activity;

import android.support.v4.view.ViewPager;

import com.mitera.directhires.utils.ActionReporter;

class CreditPromoteAct$2 implements ViewPager.OnPageChangeListener {
    final CreditPromoteAct act;

    CreditPromoteAct$2(CreditPromoteAct act) {
        this.act = act;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // This fires on every scroll callback at or past halfway, so refreshPagerLayout may be
        // posted many times during one swipe, each time 1 ms later on the pager's queue.
        if (positionOffset >= 0.5) {
            this.act.viewPager.postDelayed(new Runnable() {
                @Override
                public void run() {
                    act.refreshPagerLayout();
                }
            }, 1L);
        }

    }

    @Override
    public void onPageSelected(int position) {
        CreditPromoteAct.setCurrentIndex(this.act, position);
        // Positions 0, 1 and 2 report auth, shop and action; any other position only updates the
        // stored index.
        switch(position) {
        case 0:
            ActionReporter.postActionWithParam("credit_tab_cd", "auth");
            this.act.viewPager.updateHeightForPage(0);
            CreditPromoteAct.switchTab(this.act, 0);
            break;
        case 1:
            ActionReporter.postActionWithParam("credit_tab_cd", "shop");
            this.act.viewPager.updateHeightForPage(1);
            CreditPromoteAct.switchTab(this.act, 1);
            break;
        case 2:
            ActionReporter.postActionWithParam("credit_tab_cd", "action");
            this.act.viewPager.updateHeightForPage(2);
            CreditPromoteAct.switchTab(this.act, 2);
        }

    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
