package com.mitera.directhires.base;

import android.support.v4.content.FileProvider;

import com.lordera.http.HttpExecutor;
import com.mitera.directhires.config.ApiConfig;
import com.mitera.directhires.module.bossAuth.auth.AuthState;
import com.mitera.directhires.module.bossAuth.auth.BossAuthNavigator;
import com.mitera.directhires.module.bossAuth.cache.BossAuthDialogCache;
import com.mitera.directhires.module.login.service2.UserInfoManager;
import com.mitera.directhires.module.main.activity.MainActivity;
import com.mitera.directhires.module.share.ShareHelper;

import mqtt.ack.MqttAckHelper;
import mqtt.chat.ChatConnection;
import mqtt.chat.ThreadPools;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.TestLifecycleApplication;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ThreadPoolExecutor;

import butterknife.internal.DebouncingOnClickListener;

/**
 * The application under Robolectric (found by its name beside {@link App}). Robolectric resets Android's state
 * between tests but not the statics of the app and its libraries: before each test the static fields in which the
 * app keeps what the server told it (the page addresses of {@link ApiConfig}, the boss's certification …) get
 * their first values back, the binders' taps are turned back on, the default event bus is made anew and the
 * FileProvider forgets the folders of the app that it served, so no test sees an earlier one's; after each test it
 * closes the chat connection and waits until the requests and chat tasks still on their way are done, so that their
 * callbacks are posted before the main loop is cleared and don't run in the next test against screens that are gone.
 */
public class TestApp extends App implements TestLifecycleApplication {

    /** The app's classes that keep what the server or a screen told them in static fields. */
    private static final Class<?>[] STATEFUL = {ApiConfig.class, BossAuthNavigator.class, AuthState.class,
            BossAuthDialogCache.class, MainActivity.class, ShareHelper.class, UserInfoManager.class, MqttAckHelper.class};

    /** The first values of their static fields. */
    private static final Map<Field, Object> FIRST = new HashMap<>();

    @Override
    public void beforeTest(Method method) {
        for (Class<?> owner : STATEFUL) {
            restore(owner);
        }
        setStatic(DebouncingOnClickListener.class, "enabled", true);
        setStatic(EventBus.class, "defaultInstance", null);
        setStatic(FileProvider.class, "sCache", new HashMap<>());
    }

    @Override
    public void prepareTest(Object test) {
    }

    @Override
    public void afterTest(Method method) {
        awaitRequests();
        ChatConnection.getInstance().disconnect();
        settle(ThreadPools.class, "taskExecutor");
        settle(ThreadPools.class, "dbExecutor");
    }

    /** Waits until the app's requests on their way are done and their answers posted to the main loop. */
    public static void awaitRequests() {
        settle(HttpExecutor.class, "POOL");
        settle(Request.class, "POOL");
    }

    /** Gives the class's static fields their first values back (lists emptied), or notes them on first use. */
    private static void restore(Class<?> owner) {
        try {
            for (Field field : owner.getDeclaredFields()) {
                int modifiers = field.getModifiers();
                if (!Modifier.isStatic(modifiers) || Modifier.isFinal(modifiers) || field.isSynthetic()) {
                    continue;
                }
                field.setAccessible(true);
                if (!FIRST.containsKey(field)) {
                    FIRST.put(field, field.get(null));
                    continue;
                }
                Object first = FIRST.get(field);
                if (first instanceof Collection) {
                    ((Collection<?>) first).clear();
                }
                field.set(null, first);
            }
        } catch (IllegalAccessException e) {
            throw new AssertionError(e);
        }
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

    private static void settle(Class<?> owner, String name) {
        try {
            Field field = owner.getDeclaredField(name);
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
