/*
 * Mutable holder for a single integer count, set at construction.
 */
package com.mitera.directhires.module.main.wrapper;

public class CountHolder {

    public int count;

    public CountHolder(int count) {
        this.count = count;
    }
}
