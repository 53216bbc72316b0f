/*
 * Exercises the pull-to-refresh list's refresh and load-more states with a 40-row adapter in a 480
 * by 800 frame. setUp installs the refresh listener, which counts into refreshes; tests that need
 * paging add a load listener counting into loads. Scrolling is simulated by selecting a row on the
 * inner list and idling the main looper for 100 ms. That idle lets layout run so the scroll
 * reaches the widget's listener, and the load checks depend on it.
 */
package com.mitera.directhires.sharedui;

import android.app.Activity;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;

import com.mitera.directhires.views.swipe.listview.SwipeRefreshListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The list widget of the list screens: pull-to-refresh asks for the first page, reaching the last
 * row asks once for the next page, and the screen's "done" lets it ask again.
 */
@RunWith(RobolectricTestRunner.class)
public class SwipeRefreshListViewTest {

    private SwipeRefreshListView list;
    private int refreshes;
    private int loads;

    @Before
    public void setUp() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        list = new SwipeRefreshListView(activity);
        // A fixed 480 by 800 size gives the list a real height to lay out its rows in.
        activity.setContentView(list, new FrameLayout.LayoutParams(480, 800));
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < 40; i++) {
            rows.add("row " + i);
        }
        list.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, rows));
        list.setOnPullRefreshListener(new SwipeRefreshListView.OnPullRefreshListener() {
            @Override
            public void onRefresh() {
                refreshes++;
            }
        });
        // Idling 100 ms lets the first layout run before any test begins.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
    }

    /** Jumps the list to a row and lets it lay out (which reports the scroll). */
    private void scrollTo(int row) {
        list.getRefreshableView().setSelection(row);
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
    }

    /** Jumps to the last data row (the loading footer after it can't be selected). */
    private void scrollToEnd() {
        // Row 39 is the last of the 40 rows.
        scrollTo(39);
    }

    @Test
    public void autoRefreshAsksForTheFirstPageUntilCompleted() {
        list.autoRefresh();
        assertEquals(1, refreshes);
        // autoRefresh calls the listener at once and stays refreshing until onRefreshComplete.
        assertTrue(list.isRefreshing());

        list.onRefreshComplete();
        assertFalse(list.isRefreshing());
    }

    @Test
    public void reachingTheLastRowLoadsTheNextPageOnceUntilDone() {
        list.setOnAutoLoadingListener(new SwipeRefreshListView.OnAutoLoadingListener() {
            @Override
            public void onLoadMore() {
                loads++;
            }
        });
        assertEquals(0, loads);

        scrollToEnd();
        assertEquals(1, loads);
        assertTrue(list.isLoading());

        // Scrolling away and back to the end while a page loads must not call onLoadMore again.
        scrollTo(30);
        scrollToEnd();
        assertEquals("no second request while the page loads", 1, loads);

        // finishAutoLoading clears the loading flag; the list then has to leave the end and reach
        // it again for a second request.
        list.finishAutoLoading();
        assertFalse(list.isLoading());
        scrollTo(0);
        scrollToEnd();
        assertEquals(2, loads);
    }

    @Test
    public void noListenerOrNoMoreDataMeansNoLoading() {
        list.setOnAutoLoadingListener(new SwipeRefreshListView.OnAutoLoadingListener() {
            @Override
            public void onLoadMore() {
                loads++;
            }
        });
        // After showNoMoreData, reaching the end asks for nothing.
        list.showNoMoreData();
        scrollToEnd();
        assertEquals(0, loads);

        // With the listener removed, loads cannot grow, so this half checks that reaching the end
        // after a refresh does not throw.
        list.setOnAutoLoadingListener(null);
        list.autoRefresh();
        list.onRefreshComplete();
        scrollTo(0);
        scrollToEnd();
        assertEquals(0, loads);
    }
}
