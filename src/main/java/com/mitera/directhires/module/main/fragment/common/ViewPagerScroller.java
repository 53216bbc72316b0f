/*
 * A Scroller that sets a fixed duration of 360 ms on every scroll, or 0 ms while instant is set.
 * AdBannerCarousel switches instant on around its edge jumps and off again afterwards.
 */
package com.mitera.directhires.module.main.fragment.common;

import android.content.Context;
import android.view.animation.Interpolator;
import android.widget.Scroller;

/**
 * 以固定时长控制页面切换动画的 ViewPager 滚动器。
 * <p/>
 * 支持瞬时（意味着后续的滑动是无动画的式）滑动，用来辅助无限长度轮播。
 */
public class ViewPagerScroller extends Scroller {
    /**
     * 瞬时滑动
     */
    private boolean instant = false;
    /**
     * The fixed duration in milliseconds that replaces any duration a caller requests.
     */
    private int defaultDuration = 360;

    public ViewPagerScroller(Context context) {
        super(context);
    }

    public ViewPagerScroller(Context context, Interpolator interpolator) {
        super(context, interpolator);
    }

    /**
     * Stays in effect for every later scroll until it is set back to false.
     */
    public void setInstant(boolean instant) {
        this.instant = instant;
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy) {
        int duration = instant ? 0 : defaultDuration;
        super.startScroll(startX, startY, dx, dy, duration);
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy, int duration) {
        // Ignore received duration, use fixed one instead
        int dur = instant ? 0 : defaultDuration;
        // Both overloads pass the same fixed or zero duration, so a duration requested by the
        // pager never takes effect.
        super.startScroll(startX, startY, dx, dy, dur);
    }
}
