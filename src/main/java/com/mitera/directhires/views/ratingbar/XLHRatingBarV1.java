package com.mitera.directhires.views.ratingbar;

import android.content.Context;
import android.util.AttributeSet;

/** The read-only star row that shows a shop's or a boss's score. */
public class XLHRatingBarV1 extends XLHRatingBar {

    public XLHRatingBarV1(Context context) {
        this(context, null);
    }

    public XLHRatingBarV1(Context context, AttributeSet attrs) {
        super(context, attrs);
        setEnabled(false);
    }
}
