package com.mitera.directhires.views.buildprop;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * Sets up a screen's status bar: its colour (or a see-through bar that the page draws under) and
 * whether its icons are white (for a coloured bar) or dark. The other method names are the ones the
 * screens use for the same call.
 */
public class StatusBarHelper {

    /**
     * @param translucent the page draws under the bar
     * @param lightIcons  white icons, for a dark or coloured bar; otherwise dark icons
     * @param color       the bar's colour; 0 gives white, or see-through when translucent
     */
    public static void setStatusBar(Activity activity, boolean translucent, boolean lightIcons, int color) {
        if (activity == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return;
        }
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        View decor = window.getDecorView();
        int flags = decor.getSystemUiVisibility();
        if (translucent) {
            flags |= View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        }
        window.setStatusBarColor(color != 0 ? color : translucent ? Color.TRANSPARENT : Color.WHITE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            flags = lightIcons ? flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decor.setSystemUiVisibility(flags);
    }

    /** The bar in its colour (white unless translucent). */
    public static void setStatusBar(Activity activity, boolean translucent, boolean lightIcons) {
        setStatusBar(activity, translucent, lightIcons, 0);
    }

    public static void setStatusBarColor(Activity activity, boolean translucent, boolean lightIcons, int color) {
        setStatusBar(activity, translucent, lightIcons, color);
    }

    public static void setStatusBarStyle(Activity activity, boolean translucent, boolean lightIcons, int color) {
        setStatusBar(activity, translucent, lightIcons, color);
    }

    public static void applyStatusBar(Activity activity, boolean translucent, boolean lightIcons, int color) {
        setStatusBar(activity, translucent, lightIcons, color);
    }

    public static void initStatusBar(Activity activity, boolean translucent, boolean lightIcons, int color) {
        setStatusBar(activity, translucent, lightIcons, color);
    }

    public static void apply(Activity activity, boolean translucent, boolean lightIcons, int color) {
        setStatusBar(activity, translucent, lightIcons, color);
    }

    public static void applyStatusBar(Activity activity, boolean translucent, boolean lightIcons) {
        setStatusBar(activity, translucent, lightIcons, 0);
    }

    public static void setup(Activity activity, boolean translucent, boolean lightIcons) {
        setStatusBar(activity, translucent, lightIcons, 0);
    }

    public static void init(Activity activity, boolean translucent, boolean lightIcons) {
        setStatusBar(activity, translucent, lightIcons, 0);
    }

    public static void apply(Activity activity, boolean translucent, boolean lightIcons) {
        setStatusBar(activity, translucent, lightIcons, 0);
    }

    /** The app's usual bar: white with dark icons. */
    public static void applyStatusBar(Activity activity) {
        setStatusBar(activity, false, false, 0);
    }

    public static void applyStatusBarStyle(Activity activity) {
        applyStatusBar(activity);
    }

    public static void applyLightStatusBar(Activity activity) {
        applyStatusBar(activity);
    }

    /** Dark icons on ({@code light} true) or off, the bar's colour kept. */
    public static void setStatusBarLightMode(boolean light, Activity activity) {
        if (activity == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        View decor = activity.getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        decor.setSystemUiVisibility(light ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    public static void applyStyle(boolean light, Activity activity) {
        setStatusBarLightMode(light, activity);
    }
}
