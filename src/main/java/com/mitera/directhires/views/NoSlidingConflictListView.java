/*
 * Passes a gesture on without interception once its total horizontal travel exceeds its vertical
 * travel.
 */
package com.mitera.directhires.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ListView;

/**
 * <br/>
 * <strong>Desc：</strong>滑动冲突listView,适用于左右滑动viewPage中有listView
 */
public class NoSlidingConflictListView extends ListView {
    public NoSlidingConflictListView(Context context) {
        super(context);
    }

    public NoSlidingConflictListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NoSlidingConflictListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 累计的X、Y轴滑动距离，以及上一次的触摸点
     */
    private float totalDx = 0, totalDy = 0, lastX, lastY;
    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        int action = event.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                // Each new gesture clears the totals and records its starting point.
                totalDx = totalDy = 0;
                lastX = event.getX();
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                float curX = event.getX();
                float curY = event.getY();
                // Travel on each axis adds up as absolute steps, so going back and forth still
                // counts toward the total.
                totalDx += Math.abs(curX - lastX);
                totalDy += Math.abs(curY - lastY);
                lastX = curX;
                lastY = curY;
                //水平方向的滑动
                if (totalDx > totalDy) {
                    //水平方向滑动屏蔽Listview滑动事件
                    return false;
                }
                // Until the horizontal total exceeds the vertical one, ListView's own interception
                // runs as usual.
                break;
        }
        return super.onInterceptTouchEvent(event);
    }
}
