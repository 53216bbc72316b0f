/*
 * Lets a multi-line EditText scroll its own text inside a scrolling parent and hand drags back to
 * the parent at the edges. onMeasure records whether the text overflows the view. onTouchEvent
 * asks the parent not to intercept while the text can scroll and no edge has been hit.
 * onScrollChanged flags the edge when the offset reaches 0 or scrollRange and releases the parent.
 * dispatchTouchEvent clears that flag on each ACTION_DOWN and cancels the rest of a gesture once
 * it is set. A back-key release before the input method sees it is also passed to a listener.
 */
package com.mitera.directhires.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.EditText;

/**
 * @ClassName ScrollEditText
 * @Description 多层嵌套，使其能在ScrollView中滑动
 */
@SuppressLint("AppCompatCustomView")
public class ScrollEditText extends EditText {
    /**
     * Largest vertical scroll offset: text layout height minus the view's inner height, e.g. 600 −
     * (300 − 20 − 20) = 340.
     */
    private int scrollRange;
    private boolean contentScrollable;
    /**
     * Set when a scroll hits an edge and kept until the next ACTION_DOWN, so it holds for one
     * gesture.
     */
    private boolean scrollEdgeReached = false;
    OnKeyBoardHideListener keyBoardHideListener;

    public ScrollEditText(Context context) {
        super(context);
        init();

    }

    public ScrollEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ScrollEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {

    }


    private boolean isScrollable() {
        // 获取滚动距离
        int vscrollDistance = getScrollY();
        // 获取滚动边界
        scrollRange = getLayout().getHeight() - (getHeight() - getCompoundPaddingTop() - getCompoundPaddingBottom());
        // Zero means the text fills the inner height exactly; shorter text gives a negative range,
        // e.g. 100 − 260 = −160, which reaches the final check and also returns false, since 0 <
        // −161 fails.
        if (scrollRange == 0) {
            return false;
        }
        // 已经滚动过，视为可以滚动
        if (vscrollDistance > 0) {
            return true;
        }
        // 尚未滚动时，以滚动边界判断能否滚动
        return vscrollDistance < (scrollRange - 1);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // 首先当接收到ACTION_DOWN消息的时候，初始化scrollEdgeReached为false (重置父元素拦截事件的状态)
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            scrollEdgeReached = false;
        }
        // 已滚动到上下边界时，取消本次事件
        if (scrollEdgeReached) {
            // Rewriting the action makes the editor receive a cancel, so it stops handling this
            // gesture once an edge was reached.
            ev.setAction(MotionEvent.ACTION_CANCEL);
        }
        return super.dispatchTouchEvent(ev);
    }


    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        // Only the release of the back key is handled here; super still runs first, then false is
        // returned whatever super gave, so the key goes on to the input method.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            super.onKeyPreIme(keyCode, event);
            if (keyBoardHideListener != null) {
                keyBoardHideListener.onKeyBackPressed(keyCode, event);
            }
            return false;
        }
        return super.onKeyPreIme(keyCode, event);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Recomputed on every measure so edits that change the text height update the scroll
        // decision.
        contentScrollable = isScrollable();
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // 滚动到不可再往下滚或者滚动到最上边，父元素重新拦截事件，重置事件拦截状态
        if (t == scrollRange || t == 0) {
            // 重置父元素拦截事件状态
            getParent().requestDisallowInterceptTouchEvent(false);
            scrollEdgeReached = true;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean handled = super.onTouchEvent(event);
        // The editor's own result is returned unchanged; only the parent's permission to intercept
        // is adjusted.
        if (contentScrollable) {
            // 滚动处理：
            // 如果不是滚动到top或者bottom的时候，禁止父元素拦截事件
            if (scrollEdgeReached == false) {
                // 如果本控件可以滚动，则屏蔽父类的触摸事件
                getParent().requestDisallowInterceptTouchEvent(true);
            }
        } else {
            // 本控件不能滚动，允许父元素拦截事件
            getParent().requestDisallowInterceptTouchEvent(false);
        }

        return handled;
    }

    public void setOnKeyBoardHideListener(OnKeyBoardHideListener keyBoardHideListener) {
        this.keyBoardHideListener = keyBoardHideListener;
    }

    public interface OnKeyBoardHideListener {
        void onKeyBackPressed(int keyCode, KeyEvent event);
    }
}
