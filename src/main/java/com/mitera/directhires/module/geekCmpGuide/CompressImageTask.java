/*
 * Runnable that, when run, hands the stored image path to the upload screen's compressImage
 * method.
 */
package com.mitera.directhires.module.geekCmpGuide;

public final class CompressImageTask implements Runnable {
    private final GeekUpLoadImageAct act;

    private final String mPath;

    public CompressImageTask(GeekUpLoadImageAct act, String path) {
        this.act = act;
        this.mPath = path;
    }

    @Override
    public final void run() {
        act.compressImage(mPath);
    }
}
