package com.mitera.directhires.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.mitera.directhires.base.App;

/** The app's distribution channel (the manifest's "CHANNEL" meta-data, else "official") and version. */
public class ChannelUtil {

    static final String DEFAULT_CHANNEL = "official";

    public static String getChannel() {
        return getChannel(App.get());
    }

    public static String getChannel(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (info.metaData != null && info.metaData.get("CHANNEL") != null) {
                return String.valueOf(info.metaData.get("CHANNEL"));
            }
        } catch (Exception e) {
            // no meta-data: the default channel
        }
        return DEFAULT_CHANNEL;
    }

    /** The app's version name ("1.0"); empty when it can't be read. */
    public static String getVersionName(Context context) {
        try {
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return name != null ? name : "";
        } catch (Exception e) {
            return "";
        }
    }
}
