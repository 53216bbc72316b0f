/*
 * A ViewPager that pauses the carousel's automatic scrolling while a finger is down and resumes it
 * when the gesture ends, is cancelled or lands outside. The carousel must be attached through
 * setMyAdManage; until then touches get only the normal pager handling.
 */
package com.mitera.directhires.module.main.fragment.common.weight;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.mitera.directhires.module.main.fragment.common.AdBannerCarousel;

public class AdViewPage extends ViewPager {

    private AdBannerCarousel adManager;

    public AdViewPage(Context context) {
        super(context);
    }

    public AdViewPage(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (adManager != null) adManager.stopAutoScroll();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_OUTSIDE:
                if (adManager != null) adManager.startAutoScroll();
                break;
        }
        // The event still reaches the pager afterwards, so swipes keep working while scrolling is
        // paused.
        return super.dispatchTouchEvent(ev);
    }

    public void setMyAdManage(AdBannerCarousel adManager) {
        this.adManager = adManager;
    }

}
