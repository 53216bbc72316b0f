/*
 * A ViewPager that advances itself every INTERVAL_MS while it is attached to a window. Attaching
 * schedules the advance runnable, which moves one page forward, wraps from the last page to the
 * first, and reschedules itself. Detaching cancels it.
 */
package com.mitera.directhires.views.cycle.viewpager;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.util.AttributeSet;

import android.support.v4.view.ViewPager;

/** The banner pager: while shown it turns to the next page every few seconds, from the last back to the first. */
public class CycleViewPager extends ViewPager {

    static final long INTERVAL_MS = 4000;

    private final Runnable advance = new Runnable() {
        @Override
        public void run() {
            PagerAdapter adapter = getAdapter();
            if (adapter != null && adapter.getCount() > 1) {
                // The modulo wraps the last page back to the first: with 3 pages, page 2 goes to
                // 0. With one page or no adapter nothing turns, but the timer keeps running.
                setCurrentItem((getCurrentItem() + 1) % adapter.getCount(), true);
            }
            postDelayed(this, INTERVAL_MS);
        }
    };

    public CycleViewPager(Context context) {
        super(context);
    }

    public CycleViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Removing first leaves just one pending advance if the view is attached again.
        removeCallbacks(advance);
        postDelayed(advance, INTERVAL_MS);
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(advance);
        super.onDetachedFromWindow();
    }
}
