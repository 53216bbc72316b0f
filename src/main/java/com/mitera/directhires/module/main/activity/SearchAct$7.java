/*
 * Reacts to each edit of the search text: it trims the text and shows the recommend view when
 * nothing is left, otherwise it shows the suggestion view, hides the result list and requests
 * suggestions for the trimmed keyword.
 */
package com.mitera.directhires.module.main.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

class SearchAct$7 implements TextWatcher {
    final SearchAct activity;

    SearchAct$7(SearchAct searchAct) {
        this.activity = searchAct;
    }

    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    public void afterTextChanged(Editable s) {
        String keyword;
        // A null Editable counts as empty, and after trimming so does text made only of
        // whitespace.
        if (s == null) {
            keyword = "";
        } else {
            keyword = s.toString().trim();
        }
        if (TextUtils.isEmpty(keyword)) {
            SearchAct.showRecommendView(this.activity);
            return;
        }
        SearchAct.getSuggestView(this.activity).setVisibility(View.VISIBLE);
        this.activity.rvSearchList.setVisibility(View.GONE);
        SearchAct.requestSuggestions(this.activity, keyword);
    }
}
