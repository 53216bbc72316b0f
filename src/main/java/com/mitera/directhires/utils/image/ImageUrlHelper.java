package com.mitera.directhires.utils.image;

import android.net.Uri;
import android.text.TextUtils;

/**
 * Turns the image addresses the server sends (and "res://", "file://", "tel:" strings) into the
 * {@link Uri}s the image views load. An empty address gives {@link Uri#EMPTY}, which shows the
 * view's placeholder. The other methods are names the screens use for the same conversion.
 */
public class ImageUrlHelper {

    public static Uri toUri(String url) {
        if (TextUtils.isEmpty(url)) {
            return Uri.EMPTY;
        }
        return Uri.parse(url.trim());
    }

    public static Uri getUri(String url) {
        return toUri(url);
    }

    public static Uri parseUri(String url) {
        return toUri(url);
    }

    public static Uri getImageUri(String url) {
        return toUri(url);
    }

    public static Uri toImageUri(String url) {
        return toUri(url);
    }

    public static Uri parse(String url) {
        return toUri(url);
    }

    public static Uri format(String url) {
        return toUri(url);
    }

    public static Uri buildUri(String url) {
        return toUri(url);
    }

    public static Uri buildUrl(String url) {
        return toUri(url);
    }

    public static Uri getImageUrl(String url) {
        return toUri(url);
    }
}
