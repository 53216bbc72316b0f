package com.mitera.directhires.utils.image;

import android.net.Uri;
import android.text.TextUtils;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.postprocessors.IterativeBoxBlurPostProcessor;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;

/**
 * Turns the image addresses the server sends (and "res://", "file://", "tel:" strings) into the
 * {@link Uri}s the image views load. An empty address gives {@link Uri#EMPTY}, which shows the
 * view's placeholder. Also a local path to a "file://" Uri, and a blurred load.
 */
public class ImageUrlHelper {

    public static Uri toUri(String url) {
        if (TextUtils.isEmpty(url)) {
            return Uri.EMPTY;
        }
        return Uri.parse(url.trim());
    }

    /**
     * A picture's Uri: a web or content address as it is, a local file path as "file://" + path.
     */
    public static Uri imagePath(String path) {
        if (TextUtils.isEmpty(path)) {
            return Uri.EMPTY;
        }
        if (path.startsWith("/")) {
            return Uri.parse("file://" + path);
        }
        return Uri.parse(path);
    }

    /** Loads the picture into the view blurred: {@code iterations} box-blur passes of {@code radius}. */
    public static void showImage(SimpleDraweeView view, Uri uri, int iterations, int radius) {
        if (uri == null || Uri.EMPTY.equals(uri)) {
            view.setImageURI(uri);
            return;
        }
        ImageRequest request = ImageRequestBuilder.newBuilderWithSource(uri)
                .setPostprocessor(new IterativeBoxBlurPostProcessor(iterations, radius))
                .build();
        view.setController(Fresco.newDraweeControllerBuilder()
                .setImageRequest(request)
                .setOldController(view.getController())
                .build());
    }
}
