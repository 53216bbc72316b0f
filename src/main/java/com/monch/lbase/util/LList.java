package com.monch.lbase.util;

import java.util.List;

/**
 * List helpers that accept null lists and indexes out of range.
 */
public final class LList {

    private LList() {
    }

    /** The number of elements, 0 for null. */
    public static int getCount(List<?> list) {
        return list == null ? 0 : list.size();
    }

    /** The element at the index, or null when the list is null or the index is out of range. */
    public static <T> T getElement(List<T> list, int index) {
        if (list == null || index < 0 || index >= list.size()) {
            return null;
        }
        return list.get(index);
    }
}
