/*
 * Pairs an integer type with a title string; both are public and start unset.
 */
package com.mitera.directhires.module.my.event;

public class TypeTitleModel {
    public int type;
    public String title;
}
