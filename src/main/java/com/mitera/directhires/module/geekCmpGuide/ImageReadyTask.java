/*
 * Runnable that carries a cache file and its decoded bitmap, and when run passes both together to
 * the upload screen's onImageReady.
 */
package com.mitera.directhires.module.geekCmpGuide;

import android.graphics.Bitmap;

import java.io.File;

public final class ImageReadyTask implements Runnable {
    private final GeekUpLoadImageAct act;

    private final File mCacheFile;
    private final Bitmap mBitmap;

    public ImageReadyTask(GeekUpLoadImageAct act, File file, Bitmap bitmap) {
        this.act = act;
        this.mCacheFile = file;
        this.mBitmap = bitmap;
    }

    @Override
    public final void run() {
        act.onImageReady(mCacheFile, mBitmap);
    }
}
