package com.mitera.directhires.start;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.mitera.directhires.base.TestApp;
import com.mitera.directhires.common.pub.entity.ROLE;
import com.mitera.directhires.core.UserSession;
import com.mitera.directhires.module.main.activity.MainActivity;
import com.mitera.directhires.network.ApiServerRule;
import com.monch.lbase.util.SP;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.concurrent.Callable;

import butterknife.internal.DebouncingOnClickListener;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * What the tests share to go through the app as a user does: sign in and open the launcher, follow the screen
 * that a tap starts, wait for the stand-in server's answers on the main loop and read the requests it got.
 */
public final class AppFlow {

    private AppFlow() {
    }

    /** Signs the user in with the role and opens the launcher, which shows the role's tabs. */
    public static MainActivity start(ROLE role, long uid) {
        guideSeen();
        UserSession.setUid(uid);
        UserSession.setToken("token");
        UserSession.setRole(role);
        enableTaps();
        return answered(Robolectric.buildActivity(MainActivity.class).setup().get());
    }

    /** The user has seen the guide pages of the first start: the launcher goes straight on. */
    public static void guideSeen() {
        SP.get().putBoolean("guide_app", false);
    }

    /** Taps the view of the screen and runs the main loop. */
    public static void tap(Activity activity, int id) {
        View view = activity.findViewById(id);
        assertNotNull("no view " + id, view);
        tap(view);
    }

    /** Taps the view and runs the main loop, the debounced listeners turned back on first. */
    public static void tap(View view) {
        enableTaps();
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens the screen that the activity started last, which must be of the class, and returns it. */
    public static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no screen was started", intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return answered(Robolectric.buildActivity(type, intent).setup().get());
    }

    /**
     * Returns the screen once the requests that it sent when it opened are answered and their answers handled, as
     * the screen itself waits for them: a tap before then could be undone by an answer that comes after it.
     */
    public static <T extends Activity> T answered(T screen) {
        shadowOf(Looper.getMainLooper()).idle();
        TestApp.awaitRequests();
        shadowOf(Looper.getMainLooper()).idle();
        return screen;
    }

    /** Runs the main loop until the condition holds (the answer arrived), at most 15 seconds. */
    public static void until(Callable<Boolean> done) throws Exception {
        long end = System.currentTimeMillis() + 15000;
        while (!done.call()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for the answer");
            }
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    /** The log line of the last request the stand-in server got whose line holds the text, or null. */
    public static String request(ApiServerRule api, String text) {
        String found = null;
        for (String line : api.server().getRequests()) {
            if (line.contains(text)) {
                found = line;
            }
        }
        return found;
    }

    /** How many requests the stand-in server got whose log line holds the text. */
    public static long count(ApiServerRule api, String text) {
        return api.server().getRequests().stream().filter(line -> line.contains(text)).count();
    }

    /** The latest toast, once the main loop has shown what it was asked to. */
    public static String toast() {
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowToast.getTextOfLatestToast();
    }

    /** The rows a list shows, without its header and footer views. */
    public static int rows(ListView list) {
        return list.getAdapter() == null ? 0
                : list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
    }

    /** Taps the view with the text in the dialog shown last. */
    public static void tapInLatestDialog(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("no dialog", dialog);
        View view = find(dialog.getWindow().getDecorView(), text);
        assertNotNull("no \"" + text + "\" in the dialog", view);
        tap(view);
    }

    /** The first view under the root that shows the text, or null. */
    public static View find(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The binders' listeners take one tap per turn of the loop and may be left off by an earlier test. */
    public static void enableTaps() {
        try {
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
