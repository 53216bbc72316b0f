package com.mitera.directhires.module.main.adapter;

/**
 * Listener that the search suggestion adapter keeps for its screen.
 */
public interface SuggestListener {
}
