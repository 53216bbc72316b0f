package com.config;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * The app's own facts that SDK pieces report: its version name, read from the package once {@link #init} was called.
 */
public final class AppConfig {

    private static final AppConfig INSTANCE = new AppConfig();

    private String version = "";

    private AppConfig() {
    }

    /** Reads the app's version name. */
    public static void init(Context context) {
        try {
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            INSTANCE.version = name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException e) {
            INSTANCE.version = "";
        }
    }

    public static AppConfig getInstance() {
        return INSTANCE;
    }

    /** The app's version name; empty before {@link #init}. */
    public String getVersion() {
        return version;
    }
}
