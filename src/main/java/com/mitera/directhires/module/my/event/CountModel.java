/*
 * Mutable holder of two counters and a more-pages flag, starting at zero and false.
 */
package com.mitera.directhires.module.my.event;

public class CountModel {
    public int clickCount = 0;
    public int pageCount = 0;
    //是否有下一页
    public boolean hasMore = false;
}
