package com.mitera.directhires.views.swipe.listview;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

/**
 * A list with pull-to-refresh and load-more. Pulling down (or {@link #autoRefresh()}) shows the
 * spinner and calls {@link OnPullRefreshListener#onRefresh()}; scrolling to the last row while an
 * {@link OnAutoLoadingListener} is set shows a "loading" footer and calls
 * {@link OnAutoLoadingListener#onLoadMore()} once, until the screen reports the page done with
 * {@link #onRefreshComplete()} (or one of its other names). The inner {@link ListView} is
 * {@link #getRefreshableView()}.
 */
public class SwipeRefreshListView extends SwipeRefreshLayout implements AbsListView.OnScrollListener {

    /** Told when the user pulls the list down to refresh it. */
    public interface OnPullRefreshListener {
        void onRefresh();
    }

    /** Told when the list's last row comes into view while more pages may follow. */
    public interface OnAutoLoadingListener {
        default void onLoadMore() {
        }
    }

    /** Told of the inner list's scrolling. */
    public interface OnSwipeScrollListener {
        /** The scroll state changed (see {@link AbsListView.OnScrollListener}). */
        default void onSwipeScroll(AbsListView view, int scrollState, int visibleItemCount, int totalItemCount) {
        }

        /** The list scrolled (see {@link AbsListView.OnScrollListener#onScroll}). */
        default void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        }
    }

    /** A refresh listener that also takes the load-more callback. */
    public interface OnPullRefreshListener2 extends OnPullRefreshListener, OnAutoLoadingListener, OnSwipeScrollListener {
    }

    /** A load-more listener that is also told of scrolling. */
    public interface OnAutoLoadingListener2 extends OnAutoLoadingListener, OnSwipeScrollListener {
    }

    private final ListView listView;
    private final FrameLayout footer;
    private final TextView footerText;
    private OnPullRefreshListener pullRefreshListener;
    private OnAutoLoadingListener autoLoadingListener;
    private OnSwipeScrollListener swipeScrollListener;
    private AbsListView.OnScrollListener scrollListener;
    private boolean loading;
    private boolean noMoreData;

    public SwipeRefreshListView(Context context) {
        this(context, null);
    }

    public SwipeRefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        listView = new ListView(context, attrs);
        listView.setId(View.NO_ID);
        listView.setOnScrollListener(this);
        addView(listView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        footer = new FrameLayout(context);
        footerText = new TextView(context);
        footerText.setGravity(Gravity.CENTER);
        footerText.setTextColor(Color.parseColor("#999999"));
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        footerText.setPadding(0, pad, 0, pad);
        footerText.setVisibility(View.GONE);
        footer.addView(footerText, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        listView.addFooterView(footer, null, false);

        super.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                dispatchRefresh();
            }
        });
    }

    /** The inner list. */
    public ListView getRefreshableView() {
        return listView;
    }

    public void setAdapter(ListAdapter adapter) {
        listView.setAdapter(adapter);
    }

    public ListAdapter getAdapter() {
        return listView.getAdapter();
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        listView.setOnItemClickListener(listener);
    }

    /** Another listener for the inner list's scrolling (load-more keeps working). */
    public void setOnScrollListener(AbsListView.OnScrollListener listener) {
        this.scrollListener = listener;
    }

    public void setOnPullRefreshListener(OnPullRefreshListener listener) {
        this.pullRefreshListener = listener;
    }

    /** Sets who loads the next page; null turns load-more off (the last page is shown). */
    public void setOnAutoLoadingListener(OnAutoLoadingListener listener) {
        this.autoLoadingListener = listener;
        noMoreData = false;
        if (listener == null) {
            loading = false;
            footerText.setVisibility(View.GONE);
        }
    }

    public void setOnSwipeScrollListener(OnSwipeScrollListener listener) {
        this.swipeScrollListener = listener;
    }

    public void setOnSwipeScrollChageListener(OnSwipeScrollListener listener) {
        setOnSwipeScrollListener(listener);
    }

    public void addHeaderView(View v) {
        listView.addHeaderView(v);
    }

    public boolean removeHeaderView(View v) {
        return listView.removeHeaderView(v);
    }

    public void addHeader(View v) {
        addHeaderView(v);
    }

    public void removeHeader(View v) {
        removeHeaderView(v);
    }

    /** Adds a footer above the list's own loading footer. */
    public void addFooterView(View v) {
        listView.removeFooterView(footer);
        listView.addFooterView(v);
        listView.addFooterView(footer, null, false);
    }

    public void addFooter(View v) {
        addFooterView(v);
    }

    public boolean removeFooter(View v) {
        return listView.removeFooterView(v);
    }

    public int getHeaderViewsCount() {
        return listView.getHeaderViewsCount();
    }

    /** Shows the spinner and asks the refresh listener for the first page. */
    public void autoRefresh() {
        setRefreshing(true);
        dispatchRefresh();
    }

    public void startRefresh() {
        autoRefresh();
    }

    public void beginRefresh() {
        autoRefresh();
    }

    public void doAutoRefresh() {
        autoRefresh();
    }

    private void dispatchRefresh() {
        noMoreData = false;
        if (pullRefreshListener != null) {
            pullRefreshListener.onRefresh();
        } else {
            setRefreshing(false);
        }
    }

    /** Ends a refresh or a page load: the spinner and the loading footer go away. */
    public void onRefreshComplete() {
        setRefreshing(false);
        loading = false;
        if (!noMoreData) {
            footerText.setVisibility(View.GONE);
        }
    }

    public void completeRefresh() {
        onRefreshComplete();
    }

    public void finishRefresh() {
        onRefreshComplete();
    }

    public void refreshComplete() {
        onRefreshComplete();
    }

    public void onLoadComplete() {
        onRefreshComplete();
    }

    public void stopLoadMore() {
        onRefreshComplete();
    }

    public void completeLoading() {
        onRefreshComplete();
    }

    public void finishLoading() {
        onRefreshComplete();
    }

    public void finishAutoLoading() {
        onRefreshComplete();
    }

    /** Ends loading and says at the foot that there is no more; load-more stays off until a refresh. */
    public void showNoMoreData() {
        onRefreshComplete();
        noMoreData = true;
        footerText.setText("没有更多了");
        footerText.setVisibility(View.VISIBLE);
    }

    /** Whether a page load is under way. */
    public boolean isLoading() {
        return loading;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (scrollListener != null) {
            scrollListener.onScrollStateChanged(view, scrollState);
        }
        if (swipeScrollListener != null) {
            swipeScrollListener.onSwipeScroll(view, scrollState, view.getChildCount(), view.getCount());
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (scrollListener != null) {
            scrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
        }
        if (swipeScrollListener != null) {
            swipeScrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
        }
        int rows = totalItemCount - listView.getHeaderViewsCount() - listView.getFooterViewsCount();
        if (autoLoadingListener != null && !loading && !noMoreData && !isRefreshing() && rows > 0
                && visibleItemCount > 0 && firstVisibleItem + visibleItemCount >= totalItemCount) {
            loading = true;
            footerText.setText("正在加载...");
            footerText.setVisibility(View.VISIBLE);
            autoLoadingListener.onLoadMore();
        }
    }
}
