// Stand-in for Tencent Youtu's face live helpers (com.tencent.youtufacelive.tools.YTUtils), on no
// public registry.
package com.tencent.youtufacelive.tools;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.view.WindowManager;

/**
 * Helpers of the face live SDK: its model, the screen's brightness and rectangle mapping.
 */
public class YTUtils {

    private static String appVersion = "";
    private static String modelLocation;

    /**
     * The host SDK's version, sent with the live check's data.
     */
    public static void setAppVersion(String version) {
        appVersion = version;
    }

    /**
     * Loads the face model from the folder; without the native SDK only the place is kept.
     */
    public static int initModel(Context context, String location) {
        modelLocation = location;
        YTFaceLiveLogger.d("YTUtils", "initModel " + location);
        return 0;
    }

    /**
     * Loads the face model from the app's assets.
     */
    public static int initModel(Context context) {
        return initModel(context, "assets");
    }

    /**
     * Sets the window's brightness (0-255), so the colours shown light the face.
     */
    public static void setAppBrightness(Activity activity, int brightness) {
        if (activity == null) {
            return;
        }
        WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        params.screenBrightness = brightness / 255f;
        activity.getWindow().setAttributes(params);
    }

    /**
     * Maps a rectangle of the upright preview frame (previewWidth x previewHeight, landscape as
     * the sensor gives it) onto the screen.
     */
    public static Rect trans2ScreenRect(Context context, int previewWidth, int previewHeight, Rect rect) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        int frameWidth = Math.min(previewWidth, previewHeight);
        int frameHeight = Math.max(previewWidth, previewHeight);
        if (frameWidth == 0) {
            return new Rect(rect);
        }
        float scaleX = (float) metrics.widthPixels / frameWidth;
        float scaleY = (float) metrics.heightPixels / frameHeight;
        return new Rect((int) (rect.left * scaleX), (int) (rect.top * scaleY), (int) (rect.right * scaleX),
                (int) (rect.bottom * scaleY));
    }

    /**
     * Maps a rectangle of a view (width x height) to the camera's metering coordinates,
     * -1000..1000 on both axes.
     */
    public static Rect translateToMeteringAreaCoordinate(int width, int height, Rect rect) {
        if (width == 0 || height == 0) {
            return new Rect(-100, -100, 100, 100);
        }
        return new Rect(clamp(rect.left * 2000 / width - 1000), clamp(rect.top * 2000 / height - 1000),
                clamp(rect.right * 2000 / width - 1000), clamp(rect.bottom * 2000 / height - 1000));
    }

    private static int clamp(int value) {
        return Math.max(-1000, Math.min(1000, value));
    }
}
