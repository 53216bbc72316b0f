package com.webank.facelight.tools;

import android.app.ActivityManager;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;
import android.util.Base64;

import java.nio.charset.StandardCharsets;

/**
 * Device facts the face SDK sends with its requests, and small data helpers.
 */
public class DeviceUtil {

    public static String getDeviceId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id != null ? id : "";
    }

    /**
     * The device's state as the server reads it: network type.
     */
    public static String getDeviceStatus(Context context) {
        return "nt=" + getNetworkType(context);
    }

    /**
     * Total memory of the device in bytes.
     */
    public static long getMemorySize(Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        manager.getMemoryInfo(info);
        return info.totalMem;
    }

    /**
     * "WIFI", "MOBILE" or "NONE".
     */
    public static String getNetworkType(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager != null ? manager.getActiveNetworkInfo() : null;
        if (info == null || !info.isConnected()) {
            return "NONE";
        }
        return info.getType() == ConnectivityManager.TYPE_WIFI ? "WIFI" : "MOBILE";
    }

    /**
     * The verification server's public key can't be had, so the stand-in server takes the
     * client's random key Base64-encoded.
     */
    public static String encryptClientRandomKey(Context context, byte[] key) {
        return Base64.encodeToString(key, Base64.NO_WRAP);
    }

    public static boolean isBase64(String text) {
        return text != null && text.replaceAll("\\s", "").matches("[A-Za-z0-9+/]*={0,2}")
                && text.replaceAll("\\s", "").length() % 4 == 0;
    }

    public static byte[] toUtf8Bytes(String text) {
        return text.getBytes(StandardCharsets.UTF_8);
    }

    /**
     * Turns an NV21 frame (width x height) by 270 degrees; the result is height x width.
     */
    public static byte[] rotateNV21Degree270(byte[] data, int width, int height) {
        byte[] out = new byte[width * height * 3 / 2];
        int i = 0;
        for (int x = width - 1; x >= 0; x--) {
            for (int y = 0; y < height; y++) {
                out[i++] = data[y * width + x];
            }
        }
        int uvStart = width * height;
        for (int x = width - 2; x >= 0; x -= 2) {
            for (int y = 0; y < height / 2; y++) {
                out[i++] = data[uvStart + y * width + x];
                out[i++] = data[uvStart + y * width + x + 1];
            }
        }
        return out;
    }
}
