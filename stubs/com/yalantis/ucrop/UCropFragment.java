// Stand-in for uCrop's com.yalantis.ucrop.UCropFragment (uCrop is not served on Maven Central): crops the
// centred frame of the image at the requested aspect ratio; no gestures.
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.yalantis.ucrop.callback.CropCallback;
import com.yalantis.ucrop.util.BitmapLoadUtils;
import com.yalantis.ucrop.view.OverlayView;

import java.io.InputStream;
import java.io.OutputStream;

/**
 * Crop screen for images that fit in memory: shows the image under a centred crop frame and, when
 * asked, writes that part of the image to the output Uri, scaled down to the maximum size.
 */
public class UCropFragment extends Fragment implements CropCallback {

    /**
     * A crop's result code and data, as the activity's result.
     */
    public static class UCropResult {
        public int mResultCode;
        public Intent mResultData;

        public UCropResult(int resultCode, Intent resultData) {
            mResultCode = resultCode;
            mResultData = resultData;
        }
    }

    private static final int MAX_DECODE_SIZE = 2048;

    private UCropFragmentCallback callback;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private ImageView imageView;
    private OverlayView overlayView;
    private Bitmap bitmap;

    public static UCropFragment newInstance(Bundle bundle) {
        UCropFragment fragment = new UCropFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    private Bundle args() {
        return getArguments() != null ? getArguments() : new Bundle();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        callback = (UCropFragmentCallback) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = inflater.getContext();
        FrameLayout root = new FrameLayout(context);
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        overlayView = new OverlayView(context);
        root.addView(imageView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        root.addView(overlayView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        overlayView.setTargetAspectRatio(overlayAspect());
        Uri input = args().getParcelable(UCrop.EXTRA_INPUT_URI);
        // The image is decoded here on the main thread while the view is built, whereas uCrop
        // loads it in a background task.
        bitmap = loadBitmap(context, input);
        if (bitmap != null) {
            imageView.setImageBitmap(bitmap);
            imageView.post(new Runnable() {
                @Override
                public void run() {
                    fitFrameToImage();
                }
            });
        }
        return root;
    }

    /**
     * Pads the overlay to the shown image's bounds, so the frame lies on the image.
     */
    private void fitFrameToImage() {
        RectF shown = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
        imageView.getImageMatrix().mapRect(shown);
        overlayView.setPadding((int) shown.left, (int) shown.top,
                overlayView.getWidth() - (int) shown.right, overlayView.getHeight() - (int) shown.bottom);
        overlayView.requestLayout();
    }

    private float overlayAspect() {
        float x = args().getFloat(UCrop.EXTRA_ASPECT_RATIO_X, 0);
        float y = args().getFloat(UCrop.EXTRA_ASPECT_RATIO_Y, 0);
        // Without both ratios set above zero, this stub frames a square, whereas uCrop falls back
        // to the source image's own aspect ratio.
        return x > 0 && y > 0 ? x / y : 1f;
    }

    /**
     * Decodes the image at most MAX_DECODE_SIZE a side and turns it upright by its EXIF tag.
     */
    private static Bitmap loadBitmap(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            try (InputStream in = BitmapLoadUtils.openInputStream(context, uri)) {
                BitmapFactory.decodeStream(in, null, options);
            }
            int sample = 1;
            while (options.outWidth / sample > MAX_DECODE_SIZE || options.outHeight / sample > MAX_DECODE_SIZE) {
                sample *= 2;
            }
            options = new BitmapFactory.Options();
            options.inSampleSize = sample;
            Bitmap decoded;
            try (InputStream in = BitmapLoadUtils.openInputStream(context, uri)) {
                decoded = BitmapFactory.decodeStream(in, null, options);
            }
            int degrees = BitmapLoadUtils.exifToDegrees(BitmapLoadUtils.getExifOrientation(context, uri));
            if (decoded == null || degrees == 0) {
                return decoded;
            }
            Matrix matrix = new Matrix();
            matrix.postRotate(degrees);
            return Bitmap.createBitmap(decoded, 0, 0, decoded.getWidth(), decoded.getHeight(), matrix, true);
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public void onCropListener() {
        if (callback != null) {
            callback.loadingProgress(true);
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                final UCropResult result = crop();
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (callback != null) {
                            callback.loadingProgress(false);
                            callback.onCropFinish(result);
                        }
                    }
                });
            }
        }, "UCropFragment").start();
    }

    /**
     * Cuts the centred part of the image at the aspect ratio, scales it to the maximum size and
     * writes it to the output Uri.
     */
    private UCropResult crop() {
        Uri output = args().getParcelable(UCrop.EXTRA_OUTPUT_URI);
        if (bitmap == null || output == null) {
            return new UCropResult(UCrop.RESULT_ERROR, new Intent().putExtra(UCrop.EXTRA_ERROR, "图片解析失败"));
        }
        float aspect = overlayAspect();
        int width = bitmap.getWidth();
        int height = Math.round(width / aspect);
        if (height > bitmap.getHeight()) {
            height = bitmap.getHeight();
            width = Math.round(height * aspect);
        }
        Bitmap cropped = Bitmap.createBitmap(bitmap, (bitmap.getWidth() - width) / 2,
                (bitmap.getHeight() - height) / 2, width, height);
        int maxX = args().getInt(UCrop.EXTRA_MAX_SIZE_X, 0);
        int maxY = args().getInt(UCrop.EXTRA_MAX_SIZE_Y, 0);
        if (maxX > 0 && maxY > 0 && (width > maxX || height > maxY)) {
            float scale = Math.min((float) maxX / width, (float) maxY / height);
            cropped = Bitmap.createScaledBitmap(cropped, Math.max(1, Math.round(width * scale)),
                    Math.max(1, Math.round(height * scale)), true);
        }
        String formatName = args().getString(UCrop.Options.EXTRA_COMPRESSION_FORMAT_NAME);
        Bitmap.CompressFormat format = formatName != null ? Bitmap.CompressFormat.valueOf(formatName)
                : Bitmap.CompressFormat.JPEG;
        int quality = args().getInt(UCrop.Options.EXTRA_COMPRESSION_QUALITY, 90);
        try (OutputStream out = BitmapLoadUtils.openOutputStream(getContext(), output)) {
            cropped.compress(format, quality, out);
        } catch (Exception e) {
            return new UCropResult(UCrop.RESULT_ERROR, new Intent().putExtra(UCrop.EXTRA_ERROR, "图片解析失败"));
        }
        // On success this stub's result holds only the output Uri, whereas uCrop also puts the
        // crop's aspect ratio, size and offsets in it.
        return new UCropResult(Activity.RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, output));
    }
}
