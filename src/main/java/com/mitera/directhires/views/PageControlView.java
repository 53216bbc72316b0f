package com.mitera.directhires.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.mitera.directhires.R;

/**
 * Stores settings for a page indicator: the dot count, the gap between dots and the dot size, with
 * gap and size read from XML attributes by the two-argument constructor. selectedIndex and
 * lastIndex start at -1.
 */
public class PageControlView extends LinearLayout {
    private Context context;
    private int count;
    private int selectedIndex = -1;
    private int lastIndex = -1;
    private int gap = 0;
    private int size = 0;

    public PageControlView(Context context) {
        super(context);
        setContext(context);
    }

    public PageControlView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray array = context.obtainStyledAttributes(attrs,
                R.styleable.PageControlView);

        // The gap and the dot size both default to 0 and are cut down to whole pixels.
        gap = (int) array.getDimension(
                R.styleable.PageControlView_pcv_a_gap, 0);
        size = (int) array.getDimension(
                R.styleable.PageControlView_pcv_b_size, 0);
        array.recycle();

        setContext(context);
    }

    public PageControlView(Context context, AttributeSet attrs, int defStyle) {
        // This constructor ignores attributes for gap and size and takes the gap from its third
        // argument.
        super(context, attrs);

        setContext(context);

        gap = defStyle;
    }

    /**
     * Keeps the Context in a field of its own.
     */
    private void setContext(Context context) {
        this.context = context;
    }

    public int getCount() {
        return count;
    }

    /**
     * Only stores the count; nothing here adds or redraws child views.
     */
    public void setCount(int count) {
        this.count = count;
    }

    public void setGap(int gap) {
        this.gap = gap;
    }

}
