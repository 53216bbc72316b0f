/*
 * Keeps the category list in step with the content list: each scroll event stores the first
 * visible content position, and when scrolling stops that stored position is selected in the
 * category list and in its adapter.
 */
package com.mitera.directhires.module.my.activity;

import android.widget.AbsListView;

class PositionSelecteNewAct$5
    implements android.widget.AbsListView.OnScrollListener
{
    final PositionSelecteNewAct activity;

    PositionSelecteNewAct$5(PositionSelecteNewAct positionselectenewact)
    {
        activity = positionselectenewact;
    }

    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount)
    {
        PositionSelecteNewAct.setFirstVisiblePosition(activity, firstVisibleItem);
    }

    public void onScrollStateChanged(AbsListView view, int scrollState)
    {
        // 0 is AbsListView.SCROLL_STATE_IDLE, so syncing happens once scrolling ends and not on
        // every scroll event, e.g. content scrolled so that item 4 is on top selects category 4.
        if(scrollState == 0)
        {
            PositionSelecteNewAct.getCategoryListView(activity).setSelection(PositionSelecteNewAct.getFirstVisiblePosition(activity));
            // The adapter may not exist yet, but the list selection above is still set.
            if(PositionSelecteNewAct.getCategoryAdapter(activity) != null)
            {
                PositionSelecteNewAct.getCategoryAdapter(activity).setSelectedIndex(PositionSelecteNewAct.getFirstVisiblePosition(activity));
            }
        }
    }
}
