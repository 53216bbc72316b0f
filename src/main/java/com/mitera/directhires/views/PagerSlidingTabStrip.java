/*
 * Keeps a row of equal-width text tabs in step with a ViewPager. setViewPager stores the pager,
 * registers a page listener that recolours the tabs on each page change, and builds the tabs. When
 * the adapter's pages change, notifyDataSetChanged must be called again, because nothing rebuilds
 * the tabs on its own. Tapping a tab only turns the pager, and the page change that follows then
 * moves the highlight.
 */
package com.mitera.directhires.views;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The tab row of a {@link ViewPager}: one tab per page (its page title), the current page's tab
 * highlighted; tapping a tab turns the pager to it.
 */
public class PagerSlidingTabStrip extends HorizontalScrollView {

    private final LinearLayout tabs;
    private ViewPager pager;

    public PagerSlidingTabStrip(Context context) {
        this(context, null);
    }

    public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Fill viewport lets the weighted tabs stretch across the full width even when their
        // content is narrower.
        setFillViewport(true);
        setHorizontalScrollBarEnabled(false);
        tabs = new LinearLayout(context);
        addView(tabs, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** Builds the tabs from the pager's pages and follows its page changes. */
    public void setViewPager(ViewPager viewPager) {
        this.pager = viewPager;
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                highlight(position);
            }
        });
        // pager must already be set here, because notifyDataSetChanged reads the adapter and the
        // current item from it.
        notifyDataSetChanged();
    }

    /** Rebuilds the tabs after the pager's pages changed. */
    public void notifyDataSetChanged() {
        tabs.removeAllViews();
        PagerAdapter adapter = pager.getAdapter();
        // With no adapter the count is zero and the strip stays empty.
        int count = adapter != null ? adapter.getCount() : 0;
        for (int i = 0; i < count; i++) {
            // A final copy of the loop index for the click listener to capture.
            final int page = i;
            TextView tab = new TextView(getContext());
            tab.setText(adapter.getPageTitle(i));
            tab.setGravity(Gravity.CENTER);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    pager.setCurrentItem(page);
                }
            });
            // Zero width with weight 1 gives every tab an equal share of the row.
            tabs.addView(tab, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1));
        }
        // The current page is highlighted straight after a rebuild, since no page-change event
        // fires for it.
        highlight(pager.getCurrentItem());
    }

    /**
     * Colours the tab at position red and the rest grey; a position outside the tabs leaves them
     * all grey.
     */
    private void highlight(int position) {
        for (int i = 0; i < tabs.getChildCount(); i++) {
            ((TextView) tabs.getChildAt(i)).setTextColor(Color.parseColor(i == position ? "#ff5c5b" : "#666666"));
        }
    }
}
