package com.mitera.directhires.maintabs;

import butterknife.internal.DebouncingOnClickListener;

import java.lang.reflect.Field;

/**
 * The binders' click listeners take one tap per turn of the main loop and turn themselves back on
 * through a posted runnable; a test that ended right after a tap leaves them off. Each test turns
 * them on before its first tap.
 */
final class Taps {

    private Taps() {
    }

    static void enable() {
        try {
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
