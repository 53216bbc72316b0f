/*
 * Reacts to the search bar entering and leaving search mode: entering gives the search field focus
 * and opens the soft keyboard, and leaving calls the activity's exitSearch and hides the keyboard
 * for the same field.
 */
package com.mitera.directhires.module.my.activity;

import com.mitera.directhires.common.launcher.ActivityLauncher;
import com.mitera.directhires.module.main.view.SearchTopView;

class PositionSelecteNewAct$3
    implements SearchTopView.SearchListener
{
    final PositionSelecteNewAct activity;

    PositionSelecteNewAct$3(PositionSelecteNewAct positionselectenewact)
    {
        activity = positionselectenewact;
    }

    @Override
    public void onSearchEnter()
    {
        // Before binding or after unbind the field is null, so entering search then does nothing.
        if(activity.mEtSearchKey == null)
        {
            return;
        } else
        {
            // The focusable flags are set before focus is requested, because a focus request on a
            // view that cannot take focus has no effect; requestFocusFromTouch also covers touch
            // mode.
            activity.mEtSearchKey.setFocusable(true);
            activity.mEtSearchKey.setFocusableInTouchMode(true);
            activity.mEtSearchKey.requestFocus();
            activity.mEtSearchKey.requestFocusFromTouch();
            ActivityLauncher.showSoftInput(activity, activity.mEtSearchKey);
            return;
        }
    }

    @Override
    public void onSearchExit()
    {
        PositionSelecteNewAct.exitSearch(activity);
        PositionSelecteNewAct.hideSoftInput(activity, activity.mEtSearchKey);
    }
}
