/*
 * Handles a tap on a search tag: it makes sure a search request exists, sets its benefit to the
 * tag's code, restarts at page 1, runs the search and scrolls the tag row.
 */
package com.mitera.directhires.module.main.activity;

import com.mitera.directhires.module.main.adapter.SearchTagsAdapter;
import com.mitera.directhires.utils.ActionReporter;

import net.api.SearchTagsData;

class SearchAct$2 implements SearchTagsAdapter.OnTagClickListener {
    final SearchAct activity;

    SearchAct$2(SearchAct searchAct) {
        this.activity = searchAct;
    }

    @Override
    public void onTagClick(SearchTagsData.SearchTag tag, int position) {
        // Does nothing while the tags adapter is missing or when the tag is null.
        if (SearchAct.getTagsAdapter(this.activity) != null && tag != null) {
            if (SearchAct.getSearchRequest(this.activity) == null) {
                SearchAct.createSearchRequest(this.activity);
            }
            ActionReporter.postActionWithParam("search_welfare_click", tag.title);
            SearchAct.getSearchRequest(this.activity).benefit = tag.code;
            SearchAct.getSearchRequest(this.activity).page = 1;
            SearchAct.requestSearch(this.activity);
            // 让相邻的标签也露出来
            if (position < SearchAct.getTagsAdapter(this.activity).getItemCount()) {
                SearchAct.getTagsRecyclerView(this.activity).scrollToPosition(position + 1);
            }
            // selectedIndex still holds the previous selection here, so when moving left the tag
            // before is shown too. Example: with 4 selected, tapping 2 scrolls to 3, then to 1,
            // and only then makes 2 selected.
            if (SearchAct.getTagsAdapter(this.activity).selectedIndex > position) {
                SearchAct.getTagsRecyclerView(this.activity).scrollToPosition(position - 1);
            }
            SearchAct.getTagsAdapter(this.activity).setSelectedIndex(position);
        }
    }
}
