package com.mitera.directhires.common.launcher;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.mitera.directhires.R;

/**
 * Starts and closes screens with the app's transitions, and shows or hides the soft keyboard.
 * The {@code anim} argument picks the transition: 1 slides the new screen in from the right,
 * 3 from the bottom, any other value uses none. With {@code finish} true the calling activity
 * closes after starting the new one.
 */
public class ActivityLauncher {

    /** Class name of the sign-in screen, which is started by name. */
    static final String LOGIN_ACTIVITY = "com.mitera.directhires.module.login.activity.LoginActivity";

    private static void enterAnim(Context context, int anim) {
        if (!(context instanceof Activity)) {
            return;
        }
        Activity a = (Activity) context;
        if (anim == 1) {
            a.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        } else if (anim == 3) {
            a.overridePendingTransition(R.anim.slide_in_bottom, R.anim.stay);
        } else {
            a.overridePendingTransition(0, 0);
        }
    }

    private static void exitAnim(Activity a, int anim) {
        if (anim == 1) {
            a.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        } else if (anim == 3) {
            a.overridePendingTransition(R.anim.stay, R.anim.slide_out_bottom);
        } else {
            a.overridePendingTransition(0, 0);
        }
    }

    /** Starts the screen, sliding in from the right. */
    public static void startActivity(Context context, Intent intent) {
        startActivity(context, intent, false, 1);
    }

    public static void startActivity(Context context, Intent intent, int anim) {
        startActivity(context, intent, false, anim);
    }

    /** Starts the screen; from an activity, with {@code requestCode} for a result. */
    public static void startActivity(Context context, Intent intent, int requestCode, int anim) {
        if (context instanceof Activity) {
            startForResult((Activity) context, intent, requestCode, anim);
        } else {
            startActivity(context, intent, false, anim);
        }
    }

    /** Starts the screen with a transition, closing the calling activity when {@code finish}. */
    public static void startActivity(Context context, Intent intent, boolean finish, int anim) {
        if (context == null || intent == null) {
            return;
        }
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
        enterAnim(context, anim);
        if (finish && context instanceof Activity) {
            ((Activity) context).finish();
        }
    }

    public static void start(Context context, Intent intent) {
        startActivity(context, intent);
    }

    public static void launch(Context context, Intent intent) {
        startActivity(context, intent);
    }

    public static void launch(Context context, Intent intent, boolean finish, int anim) {
        startActivity(context, intent, finish, anim);
    }

    public static void startWithOptions(Context context, Intent intent, boolean finish, int anim) {
        startActivity(context, intent, finish, anim);
    }

    public static void startWithTransition(Context context, Intent intent, boolean finish, int anim) {
        startActivity(context, intent, finish, anim);
    }

    /** Starts the screen as the only one of a new task (the back stack is cleared). */
    public static void launchClearTask(Context context, Intent intent, boolean finish, int anim) {
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(context, intent, finish, anim);
    }

    /** Starts the screen for a result, sliding in from the right. */
    public static void startForResult(Activity activity, Intent intent, int requestCode) {
        startForResult(activity, intent, requestCode, 1);
    }

    public static void startForResult(Activity activity, Intent intent, int requestCode, int anim) {
        if (activity == null || intent == null) {
            return;
        }
        activity.startActivityForResult(intent, requestCode);
        enterAnim(activity, anim);
    }

    public static void startActivityForResult(Activity activity, Intent intent, int requestCode, int anim) {
        startForResult(activity, intent, requestCode, anim);
    }

    public static void launchForResult(Activity activity, Intent intent, int requestCode) {
        startForResult(activity, intent, requestCode);
    }

    public static void launchForResult(Activity activity, Intent intent, int requestCode, int anim) {
        startForResult(activity, intent, requestCode, anim);
    }

    /** Closes the screen, sliding out to the right. */
    public static void finishActivity(Activity activity) {
        finishActivity(activity, 1);
    }

    /** Closes the screen with the transition that matches how it came in. */
    public static void finishActivity(Activity activity, int anim) {
        if (activity == null) {
            return;
        }
        activity.finish();
        exitAnim(activity, anim);
    }

    public static void finish(Activity activity) {
        finishActivity(activity);
    }

    public static void finishWithAnim(Activity activity, int anim) {
        finishActivity(activity, anim);
    }

    public static void goBack(Activity activity) {
        finishActivity(activity);
    }

    /** Opens the sign-in screen in a fresh task (after signing out). */
    public static void goToLogin(Context context) {
        Intent intent = new Intent();
        intent.setClassName(context, LOGIN_ACTIVITY);
        launchClearTask(context, intent, context instanceof Activity, 0);
    }

    /** Hides the soft keyboard shown for the view. */
    public static void hideSoftInput(Context context, View view) {
        if (context == null || view == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static void hideKeyboard(Context context, View view) {
        hideSoftInput(context, view);
    }

    /** Focuses the view and shows the soft keyboard for it. */
    public static void showSoftInput(Context context, View view) {
        if (context == null || view == null) {
            return;
        }
        view.requestFocus();
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }
}
