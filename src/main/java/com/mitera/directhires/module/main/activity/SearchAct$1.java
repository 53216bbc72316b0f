package com.mitera.directhires.module.main.activity;

import android.view.KeyEvent;
import android.widget.TextView;

class SearchAct$1 implements TextView.OnEditorActionListener {
    final SearchAct activity;

    SearchAct$1(SearchAct searchAct) {
        this.activity = searchAct;
    }

    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Acts only on action 3 (IME_ACTION_SEARCH), or on action 0 (IME_NULL) with a non-null event.
        // Otherwise it returns false so default handling continues.
        if (actionId != 0 && actionId != 3 || actionId == 0 && event == null) {
            return false;
        }
        // The search is prepared before it starts.
        SearchAct.prepareSearch(this.activity);
        SearchAct.startSearch(this.activity);
        return true;
    }
}
