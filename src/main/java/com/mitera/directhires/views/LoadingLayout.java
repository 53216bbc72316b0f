package com.mitera.directhires.views;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * A cover laid over a page while its data loads: a spinner while loading, a message when loading
 * failed or found nothing, and out of the way (gone) once the content is shown.
 */
public class LoadingLayout extends FrameLayout {

    private final ProgressBar progressBar;
    private final TextView messageView;

    public LoadingLayout(Context context) {
        this(context, null);
    }

    public LoadingLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (getBackground() == null) {
            setBackgroundColor(Color.WHITE);
        }
        setClickable(true);
        progressBar = new ProgressBar(context);
        addView(progressBar, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        messageView = new TextView(context);
        messageView.setTextColor(Color.parseColor("#999999"));
        messageView.setGravity(Gravity.CENTER);
        messageView.setVisibility(GONE);
        addView(messageView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    /** Covers the page with the spinner. */
    public void showLoading() {
        setVisibility(VISIBLE);
        progressBar.setVisibility(VISIBLE);
        messageView.setVisibility(GONE);
    }

    public void startLoading() {
        showLoading();
    }

    /** Uncovers the page. */
    public void showContent() {
        setVisibility(GONE);
    }

    public void hideLoading() {
        showContent();
    }

    public void stopLoading() {
        showContent();
    }

    /** Says that loading failed. */
    public void showError() {
        showMessage("加载失败，请稍后重试");
    }

    /** Says that there is nothing to show. */
    public void showEmptyState() {
        showMessage("暂无数据");
    }

    private void showMessage(String text) {
        setVisibility(VISIBLE);
        progressBar.setVisibility(GONE);
        messageView.setText(text);
        messageView.setVisibility(View.VISIBLE);
    }

}
