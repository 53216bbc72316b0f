package com.mitera.directhires.module.share;

import android.app.Activity;
import android.graphics.Bitmap;

import com.mitera.directhires.base.App;
import com.mitera.directhires.module.share.callback.ByteArrayCallback;
import com.mitera.directhires.utils.image.ImageLoader;
import com.mitera.directhires.utils.image.ImageUrlHelper;

/**
 * Loads a share's thumbnail from a url and compresses it off the main thread to what WeChat takes
 * (below 128 KB for a mini program, share type 6; below 32 KB otherwise). The callback gets the
 * bytes on the main thread, or null when the picture could not be loaded.
 */
public class ShareThumbnailLoader {

    private ByteArrayCallback callback;

    public void setCallback(ByteArrayCallback callback) {
        this.callback = callback;
    }

    public void load(Activity activity, final int shareType, String url) {
        ImageLoader.getInstance().loadBitmap(ImageUrlHelper.toUri(url), new ImageLoader.BitmapCallback() {
            @Override
            public void onBitmapLoaded(Bitmap bitmap) {
                if (bitmap == null) {
                    deliver(null);
                    return;
                }
                final Bitmap copy = Bitmap.createBitmap(bitmap);
                App.get().getThreadPool().execute(new Runnable() {
                    @Override
                    public void run() {
                        final byte[] bytes = ShareHelper.compressBitmap(copy, shareType == 6 ? 127 : 31);
                        App.get().getMainHandler().post(new Runnable() {
                            @Override
                            public void run() {
                                deliver(bytes);
                            }
                        });
                    }
                });
            }
        });
    }

    private void deliver(byte[] bytes) {
        if (callback != null) {
            callback.onBytesReady(bytes);
        }
    }
}
