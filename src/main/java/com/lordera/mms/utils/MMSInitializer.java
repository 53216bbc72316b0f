/*
 * Hands out StringBuilders that, on threads that called enableForThread, write into a char array
 * cached per thread instead of a fresh buffer. The cached array is put into the builder's internal
 * value field by reflection. Any reflection failure turns sharing off for the whole process, and
 * later builders are plain.
 */
package com.lordera.mms.utils;

import java.lang.reflect.Field;

public class MMSInitializer {
    private static ThreadLocal<char[]> charCache = new ThreadLocal<char[]>();
    private static Field valueField;
    private static ThreadLocal<Boolean> threadInUse = new ThreadLocal<Boolean>();

    /**
     * With sharing on for this thread, the first call with cap 512 caches a 512-char array, and
     * later calls on that thread reuse that same array whatever cap they pass.
     */
    public static StringBuilder newBuilder(int cap) {
        boolean enabled = MMSInitializer.enabled && isEnabledForThread();

        StringBuilder sb;

        if (enabled) {
            sb = new StringBuilder(0);
        } else {
            sb = new StringBuilder();
        }
        if (enabled) {
            shareBuffer(sb, cap);
        }
        return sb;
    }

    public static void  enableForThread(){
        threadInUse.set(true);
    }

    // Replaces the builder's internal buffer with a per-thread cached char array
    private static void shareBuffer(StringBuilder sb,int cap) {
        if (valueField == null) {
            try {
                // The value field is declared on StringBuilder's superclass, hence getSuperclass.
                valueField = StringBuilder.class.getSuperclass().getDeclaredField("value");
                valueField.setAccessible(true);
            } catch (NoSuchFieldException e) {
                e.printStackTrace();
                // There is no return here; the enabled check below ends the call.
                enabled = false;
            } catch (Throwable e) {
                e.printStackTrace();
                enabled = false;
                return;
            }
        }
        if(!enabled){
            return;
        }
        try {
            char[] bufferCache = charCache.get();

            if (bufferCache == null) {
                bufferCache = new char[cap];
                charCache.set(bufferCache);
            }

            valueField.set(sb, bufferCache);


        } catch (Throwable e) {
            e.printStackTrace();
            enabled = false;

        }
    }

    /**
     * Shared by all threads, so one reflection failure turns sharing off everywhere.
     */
    private static boolean enabled = true;

    public static StringBuilder obtain() {
        return newBuilder(512);
    }

    private static boolean isEnabledForThread() {
        Boolean value = threadInUse.get();
        // Threads that never called enableForThread get plain builders.
        if (value == null) {
            return false;
        } else {
            return value;
        }
    }
}
