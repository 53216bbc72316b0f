package com.mitera.directhires.module.main.adapter;

/**
 * Implemented by a screen that shows company suggestions: a tapped suggestion's name, type and id.
 */
public interface OnSuggestClickListener {
    void onSuggestClick(String name, int type, String lid);
}
