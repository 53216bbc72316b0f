/*
 * Builds a horizontal row of five round views in code and lights the first countSelected of them,
 * leaving the rest grey. Each star's click handler captures its one-based rating, stores it
 * through setCountSelected and then tells the listener. paint rebuilds every star's background
 * from countSelected, and setCountSelected is the only place that field changes, so calling paint
 * there keeps the stars in step.
 */
package com.mitera.directhires.views.ratingbar;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/**
 * A row of five stars the user taps to rate (1 to 5); tapping a star selects it and every star
 * before it. A read-only bar ({@link #setEnabled(boolean)} false) only shows a score.
 */
public class XLHRatingBar extends LinearLayout {

    /** Told the new rating. */
    public interface OnRatingChangeListener {
        default void onChange(int rating) {
        }
    }

    static final int STAR_COUNT = 5;
    private static final int ON = Color.parseColor("#ffb400");
    private static final int OFF = Color.parseColor("#e0e0e0");
    private int countSelected;
    private OnRatingChangeListener listener;

    public XLHRatingBar(Context context) {
        this(context, null);
    }

    public XLHRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        // 20dp in pixels: at density 2 this is 40, so each star is 40 by 40 and the gap set at 53
        // is 10.
        int size = (int) (20 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < STAR_COUNT; i++) {
            View star = new View(context);
            // A final copy of i + 1 for the anonymous listener to capture, so the first star (i =
            // 0) rates 1 and the last rates 5.
            final int rating = i + 1;
            star.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A disabled bar ignores taps, leaving the shown score and the listener
                    // untouched.
                    if (!isEnabled()) {
                        return;
                    }
                    // The stars are repainted before the listener runs, so it sees the new rating
                    // already drawn.
                    setCountSelected(rating);
                    if (listener != null) {
                        listener.onChange(rating);
                    }
                }
            });
            LayoutParams lp = new LayoutParams(size, size);
            lp.rightMargin = size / 4;
            addView(star, lp);
        }
        paint();
    }

    public void setOnRatingChangeListener(OnRatingChangeListener listener) {
        this.listener = listener;
    }

    /** Shows {@code count} stars lit (kept within 0..5). */
    public void setCountSelected(int count) {
        // Out-of-range counts are clamped: 7 gives 5, and -2 gives 0.
        countSelected = Math.max(0, Math.min(STAR_COUNT, count));
        paint();
    }

    public int getCountSelected() {
        return countSelected;
    }

    private void paint() {
        // A star at index i is lit when i < countSelected: a count of 3 lights indices 0, 1 and 2.
        for (int i = 0; i < getChildCount(); i++) {
            GradientDrawable d = new GradientDrawable();
            d.setShape(GradientDrawable.OVAL);
            d.setColor(i < countSelected ? ON : OFF);
            getChildAt(i).setBackground(d);
        }
    }
}
