package com.mitera.directhires.utils.image;

import android.net.Uri;
import android.text.TextUtils;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.postprocessors.IterativeBoxBlurPostProcessor;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;

/**
 * Image address helpers: the same address-to-{@link Uri} conversion as {@link ImageUrlHelper}
 * under the names some screens use, a local path to a "file://" Uri, and a blurred load.
 */
public class ImageUrlUtils {

    public static Uri toUri(String url) {
        return ImageUrlHelper.toUri(url);
    }

    public static Uri toImageUri(String url) {
        return ImageUrlHelper.toUri(url);
    }

    public static Uri getImageUri(String url) {
        return ImageUrlHelper.toUri(url);
    }

    public static Uri parseUri(String url) {
        return ImageUrlHelper.toUri(url);
    }

    public static Uri parse(String url) {
        return ImageUrlHelper.toUri(url);
    }

    public static Uri format(String url) {
        return ImageUrlHelper.toUri(url);
    }

    public static Uri getUri(String url) {
        return ImageUrlHelper.toUri(url);
    }

    public static Uri buildUri(String url) {
        return ImageUrlHelper.toUri(url);
    }

    /** The static map picture's address as a Uri. */
    public static Uri getMapUrl(String url) {
        return ImageUrlHelper.toUri(url);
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
