package com.mitera.directhires.utils.image;

import android.graphics.Bitmap;
import android.net.Uri;

import com.facebook.common.executors.UiThreadImmediateExecutorService;
import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.DataSource;
import com.facebook.datasource.DataSubscriber;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber;
import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.imagepipeline.request.ImageRequest;

/** Fetches decoded pictures through the image pipeline, for screens that need the bitmap itself. */
public class ImageLoader {

    /** Told the loaded bitmap, or null when it could not be had. */
    public interface BitmapCallback {
        void onBitmapLoaded(Bitmap bitmap);
    }

    private static final ImageLoader INSTANCE = new ImageLoader();

    public static ImageLoader getInstance() {
        return INSTANCE;
    }

    /** Fetches the decoded picture; the subscriber runs on the main thread and owns what it clones. */
    public void fetchImage(Uri uri, DataSubscriber<CloseableReference<CloseableImage>> subscriber) {
        DataSource<CloseableReference<CloseableImage>> source =
                Fresco.getImagePipeline().fetchDecodedImage(ImageRequest.fromUri(uri), null);
        source.subscribe(subscriber, UiThreadImmediateExecutorService.getInstance());
    }

    /** Loads the picture as a bitmap (valid only during the callback). */
    public void loadBitmap(Uri uri, final BitmapCallback callback) {
        fetchImage(uri, new BaseBitmapDataSubscriber() {
            @Override
            protected void onNewResultImpl(Bitmap bitmap) {
                callback.onBitmapLoaded(bitmap);
            }

            @Override
            protected void onFailureImpl(DataSource<CloseableReference<CloseableImage>> dataSource) {
                callback.onBitmapLoaded(null);
            }
        });
    }

    /** Closes a reference a subscriber kept (null is fine). */
    public static void release(CloseableReference<?> reference) {
        CloseableReference.closeSafely(reference);
    }
}
