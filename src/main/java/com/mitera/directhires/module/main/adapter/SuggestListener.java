package com.mitera.directhires.module.main.adapter;

/**
 * Told when a row of the search suggestions is tapped: the suggestion's name, type and id.
 */
public interface SuggestListener {
    void onSuggestClick(String name, int type, String lid);
}
