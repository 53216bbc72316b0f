package com.mitera.directhires.common;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Picture taking and picking: the request codes the pickers use, the temporary photo file, the
 * file a pick result stands for, cropping, and clearing the temporary files after upload.
 */
public class CommonUtils {

    /** Request code of a pick from the album. */
    public static final int REQUEST_ALBUM = 111;
    /** Request code of a photo taken with the camera. */
    public static final int REQUEST_CAMERA = 112;
    /** Request code of a crop. */
    public static final int REQUEST_CROP = 113;

    private static final String PREFS = "common_utils";
    private static final String KEY_CACHE = "photo_cache_key";
    /** The app's FileProvider, through which other apps get the photo files. */
    private static final String AUTHORITY = "com.mitera.directhires.fileprovider";
    private static Context appContext;

    private static File dir(Context context) {
        if (context != null) {
            appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        }
        return appContext != null ? appContext.getCacheDir() : new File(System.getProperty("java.io.tmpdir"));
    }

    /** The file the camera writes a new photo to. */
    public static File getTempPhotoFile(Context context) {
        return new File(dir(context), "photo_temp.jpg");
    }

    /** The path of the camera's photo file. */
    public static String getTempPhotoPath() {
        return getTempPhotoFile(null).getAbsolutePath();
    }

    private static File getCropFile(Context context) {
        return new File(dir(context), "photo_crop.jpg");
    }

    /** Opens the album to pick a picture (result under {@link #REQUEST_ALBUM}). */
    public static void openAlbum(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        activity.startActivityForResult(intent, REQUEST_ALBUM);
    }

    /**
     * Opens the camera to take a photo into the temporary file, which it may write through the
     * FileProvider (result under {@link #REQUEST_CAMERA}).
     */
    public static void openCamera(Activity activity) {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(activity, AUTHORITY, getTempPhotoFile(activity)));
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        activity.startActivityForResult(intent, REQUEST_CAMERA);
    }

    /**
     * The picture file a pick, photo or crop result stands for: a crop gives the crop file, a
     * picked picture is copied into the temporary file, a photo is already there (also when the
     * camera gives its URI back). Null when there is none.
     */
    public static File getResultFile(Context context, int requestCode, Intent data) {
        if (requestCode == REQUEST_CROP) {
            File crop = getCropFile(context);
            return crop.exists() ? crop : null;
        }
        File target = getTempPhotoFile(context);
        Uri uri = data != null ? data.getData() : null;
        if (uri != null && !uri.equals(FileProvider.getUriForFile(context, AUTHORITY, target))) {
            if ("file".equals(uri.getScheme())) {
                return new File(uri.getPath());
            }
            try {
                InputStream in = context.getContentResolver().openInputStream(uri);
                if (in == null) {
                    return null;
                }
                OutputStream out = new FileOutputStream(target);
                byte[] buf = new byte[8192];
                int n;
                while ((n = in.read(buf)) > 0) {
                    out.write(buf, 0, n);
                }
                out.close();
                in.close();
            } catch (Exception e) {
                return null;
            }
        }
        return target.exists() ? target : null;
    }

    public static File getImageFile(Context context, int requestCode, Intent data) {
        return getResultFile(context, requestCode, data);
    }

    /**
     * Crops the result's picture to the width:height ratio {@code scale}; the cropper reads the
     * picture and writes the crop through the FileProvider, and the crop comes back under
     * {@link #REQUEST_CROP}.
     */
    public static void cropImage(Activity activity, int requestCode, Intent data, float scale) {
        File source = getResultFile(activity, requestCode, data);
        if (source == null) {
            return;
        }
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(FileProvider.getUriForFile(activity, AUTHORITY, source), "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", Math.round(scale * 100));
        intent.putExtra("aspectY", 100);
        intent.putExtra("return-data", false);
        Uri output = FileProvider.getUriForFile(activity, AUTHORITY, getCropFile(activity));
        intent.putExtra(MediaStore.EXTRA_OUTPUT, output);
        intent.setClipData(ClipData.newRawUri(MediaStore.EXTRA_OUTPUT, output));
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        activity.startActivityForResult(intent, REQUEST_CROP);
    }

    /** The key under which the last uploaded photo is remembered: its file path. */
    public static String getCacheKey() {
        return getTempPhotoPath();
    }

    /** Remembers the uploaded photo's key so that it can be cleared later. */
    public static void storeCacheKey(Context context, String key) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putString(KEY_CACHE, key).apply();
    }

    /** Deletes a temporary photo and forgets its key. */
    public static void deleteTempPhoto(Context context, String path) {
        if (path != null) {
            new File(path).delete();
        }
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().remove(KEY_CACHE).apply();
    }

    /** After an upload: the local copy of the photo is no longer needed. */
    public static void handleUploadedFile(Context context, String path) {
        deleteTempPhoto(context, path);
    }
}
