package com.mitera.directhires.base;

import com.lordera.http.HttpExecutor;
import com.mitera.directhires.config.ApiConfig;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.TestLifecycleApplication;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ThreadPoolExecutor;

import butterknife.internal.DebouncingOnClickListener;

/**
 * The application under Robolectric (found by its name beside {@link App}). Robolectric resets Android's state
 * between tests but not the statics of the app and its libraries: before each test the page addresses that the
 * config call sets on {@link ApiConfig} get their first values back, the binders' taps are turned back on and the
 * default event bus is made anew, so no test sees an earlier one's; after each test it waits until the
 * requests still on their way have been answered, so that their callbacks are posted before the main loop is
 * cleared and don't run in the next test against screens that are gone.
 */
public class TestApp extends App implements TestLifecycleApplication {

    /** The first values of {@link ApiConfig}'s page addresses. */
    private static final Map<Field, Object> CONFIG = new HashMap<>();

    @Override
    public void beforeTest(Method method) {
        try {
            for (Field field : ApiConfig.class.getFields()) {
                int modifiers = field.getModifiers();
                if (Modifier.isStatic(modifiers) && !Modifier.isFinal(modifiers)) {
                    if (CONFIG.containsKey(field)) {
                        field.set(null, CONFIG.get(field));
                    } else {
                        CONFIG.put(field, field.get(null));
                    }
                }
            }
        } catch (IllegalAccessException e) {
            throw new AssertionError(e);
        }
        setStatic(DebouncingOnClickListener.class, "enabled", true);
        setStatic(EventBus.class, "defaultInstance", null);
    }

    @Override
    public void prepareTest(Object test) {
    }

    @Override
    public void afterTest(Method method) {
        settle(HttpExecutor.class);
        settle(Request.class);
    }

    private static void setStatic(Class<?> owner, String name, Object value) {
        try {
            Field field = owner.getDeclaredField(name);
            field.setAccessible(true);
            field.set(null, value);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static void settle(Class<?> owner) {
        try {
            Field field = owner.getDeclaredField("POOL");
            field.setAccessible(true);
            ThreadPoolExecutor pool = (ThreadPoolExecutor) field.get(null);
            long end = System.currentTimeMillis() + 20000;
            while ((pool.getActiveCount() > 0 || !pool.getQueue().isEmpty()) && System.currentTimeMillis() < end) {
                Thread.sleep(10);
            }
        } catch (ReflectiveOperationException | InterruptedException e) {
            throw new AssertionError(e);
        }
    }
}
