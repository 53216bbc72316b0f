/*
 * Reports each change in its own height to a single registered callback: true when the new height
 * is below the old one, false otherwise. When no callback is set, size changes produce no report.
 */
package com.mitera.directhires.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class KeywordLinearLayout extends LinearLayout{
    /**
     * Holds one listener only; setting another replaces it, and setting null stops the reports.
     */
    private KeywordStatusCallback statusCallback;

    public KeywordLinearLayout(Context context) {
        super(context);
    }

    public KeywordLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public KeywordLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    public void setOnKeywordStatusCallback(KeywordStatusCallback statusCallback) {
        this.statusCallback = statusCallback;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        if (statusCallback == null) {
            return ;
        }

        // true when the height shrank
        if (h < oldh) {
            // Width-only changes, where h equals oldh, fall into the else branch and report false;
            // so does the first layout, where oldh is 0.
            statusCallback.onStatusChanged(true);
        } else {
            statusCallback.onStatusChanged(false);
        }
    }

    /** Told when the layout shrinks (the soft keyboard opened: true) or grows again (false). */
    public interface KeywordStatusCallback {
        /**
         * The empty default lets implementers skip overriding it; with no abstract method, the
         * interface can't be written as a lambda.
         */
        default void onStatusChanged(boolean shrunk) {
        }
    }
}
