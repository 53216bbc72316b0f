// Stand-in for uCrop's com.yalantis.ucrop.util.BitmapLoadUtils (uCrop is not served on Maven Central).
package com.yalantis.ucrop.util;

import android.content.Context;
import android.media.ExifInterface;
import android.net.Uri;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Reads an image's EXIF orientation.
 */
public class BitmapLoadUtils {

    /**
     * The EXIF orientation tag of the image, or ORIENTATION_UNDEFINED when it can't be read.
     */
    public static int getExifOrientation(Context context, Uri imageUri) {
        if (imageUri == null) {
            return ExifInterface.ORIENTATION_UNDEFINED;
        }
        try (InputStream stream = openInputStream(context, imageUri)) {
            if (stream == null) {
                return ExifInterface.ORIENTATION_UNDEFINED;
            }
            return new ExifInterface(stream).getAttributeInt(ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL);
        } catch (Exception e) {
            return ExifInterface.ORIENTATION_UNDEFINED;
        }
    }

    /**
     * Opens the image: a file Uri directly, any other through the content resolver.
     */
    public static InputStream openInputStream(Context context, Uri uri) throws IOException {
        if ("file".equals(uri.getScheme())) {
            return new FileInputStream(uri.getPath());
        }
        return context.getContentResolver().openInputStream(uri);
    }

    /**
     * Writes to the Uri: a file Uri directly, any other through the content resolver.
     */
    public static OutputStream openOutputStream(Context context, Uri uri) throws IOException {
        if ("file".equals(uri.getScheme())) {
            return new FileOutputStream(uri.getPath());
        }
        return context.getContentResolver().openOutputStream(uri);
    }

    /**
     * Degrees clockwise that turn an image with this orientation upright.
     */
    public static int exifToDegrees(int exifOrientation) {
        switch (exifOrientation) {
            case ExifInterface.ORIENTATION_ROTATE_90:
            case ExifInterface.ORIENTATION_TRANSPOSE:
                return 90;
            case ExifInterface.ORIENTATION_ROTATE_180:
            case ExifInterface.ORIENTATION_FLIP_VERTICAL:
                return 180;
            case ExifInterface.ORIENTATION_ROTATE_270:
            case ExifInterface.ORIENTATION_TRANSVERSE:
                return 270;
            default:
                return 0;
        }
    }
}
