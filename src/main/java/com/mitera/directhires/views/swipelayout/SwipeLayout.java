package com.mitera.directhires.views.swipelayout;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;

/** A pull-down-to-refresh container for one scrolling child. */
public class SwipeLayout extends SwipeRefreshLayout {

    /** Told when the user pulls down to refresh. */
    public interface OnRefreshListener extends SwipeRefreshLayout.OnRefreshListener {
        /** Other names some screens give their refresh callback; the layout calls {@link #onRefresh()}. */
        default void onPullRefresh() {
        }

        default void onSwipeRefresh() {
        }
    }

    public SwipeLayout(Context context) {
        super(context);
    }

    public SwipeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
