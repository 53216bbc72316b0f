package com.mitera.directhires.module.credit.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import java.util.HashMap;
import java.util.LinkedHashMap;

/**
 * A ViewPager whose height follows the current page's content, so it can sit inside a scrolling
 * parent.
 */
public class ViewPagerForScrollView extends ViewPager {

    private int currentPosition;
    private HashMap<Integer, Integer> childHeights = new LinkedHashMap<>();

    public ViewPagerForScrollView(Context context) {
        super(context);
    }

    public ViewPagerForScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void updateHeightForPage(int currentPosition) {
        this.currentPosition = currentPosition;
        // Heights exist only after a measure pass; before that this call does nothing. The parent
        // must take LinearLayout.LayoutParams, or the cast fails.
        if (childHeights.size() > currentPosition) {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) getLayoutParams();
            if (layoutParams == null) {
                layoutParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, childHeights.get(currentPosition));
            } else {
                layoutParams.height = childHeights.get(currentPosition);
            }
            setLayoutParams(layoutParams);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        int height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // An UNSPECIFIED height lets each page report its full content height.
            child.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            int h = child.getMeasuredHeight();
            // Children stand in the order their pages were made, not in page order. The pager lays
            // page p out p page widths from its left, so a laid-out child is keyed by its page;
            // one not yet laid out, by its index.
            childHeights.put(child.getWidth() > 0 ? child.getLeft() / child.getWidth() : i, h);
        }

        if (childHeights.containsKey(currentPosition)) {
            height = childHeights.get(currentPosition);
        }

        heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
