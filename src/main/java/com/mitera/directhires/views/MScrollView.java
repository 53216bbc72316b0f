package com.mitera.directhires.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/** A scroll view that reports its scroll position and reaching the bottom. */
public class MScrollView extends ScrollView {

    /** Told the new vertical scroll position. */
    public interface ScrollListener {
        default void onScroll(int scrollY) {
        }
    }

    /** A scroll listener that may also take the new and the old position. */
    public interface OnScrollListener extends ScrollListener {
        default void onScroll(int scrollY, int oldScrollY) {
        }
    }

    /** Told whether the view is scrolled to the bottom. */
    public interface OnScrollToBottomListener {
        void onScrollToBottom(boolean isBottom);
    }

    private ScrollListener scrollListener;
    private OnScrollToBottomListener bottomListener;

    public MScrollView(Context context) {
        super(context);
    }

    public MScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnScrollListener(ScrollListener listener) {
        this.scrollListener = listener;
    }

    public void setScrollListener(ScrollListener listener) {
        setOnScrollListener(listener);
    }

    public void setOnScrollToBottomLintener(OnScrollToBottomListener listener) {
        this.bottomListener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (scrollListener != null) {
            scrollListener.onScroll(t);
            if (scrollListener instanceof OnScrollListener) {
                ((OnScrollListener) scrollListener).onScroll(t, oldt);
            }
        }
        if (bottomListener != null && getChildCount() > 0) {
            bottomListener.onScrollToBottom(t + getHeight() >= getChildAt(0).getMeasuredHeight());
        }
    }
}
