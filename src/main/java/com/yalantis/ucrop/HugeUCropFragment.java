/*
 * Lets the user crop very large images: a SubsamplingScaleImageView shows the input URI behind an
 * OverlayView, and the crop square is centred in the view with padding around it. A crop request
 * copies that square from the view's drawing cache on the calling thread. The copy is written to
 * the output URI on a single background thread. The outcome comes back through a Handler message
 * that ends in UCropFragmentCallback.onCropFinish. The fragment arguments supply the URIs, the
 * overlay styling and the compression settings, and the host context must implement
 * UCropFragmentCallback.
 */
package com.yalantis.ucrop;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.yalantis.ucrop.callback.CropCallback;
import com.yalantis.ucrop.util.BitmapLoadUtils;
import com.yalantis.ucrop.view.OverlayView;
import com.mitera.directhires.R;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.Serializable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class HugeUCropFragment extends Fragment implements CropCallback {

    private static final String TAG = "HugeUCropFragment";
    /**
     * Passed as the error extra of a failed crop result when the bitmap could not be written to
     * the output URI.
     */
    public static final String PARSER_ERROR = "图片解析失败";

    /**
     * This is the only message code the handler acts on; messages with other codes are consumed
     * and ignored.
     */
    private static final int MSG_CALLBACK = 100;

    private SubsamplingScaleImageView cropView;
    private Uri inputUri;
    private Uri outPutUri;
    /**
     * Crop square in view pixel coordinates; it is filled in by the runnable posted in initView
     * and read by copyBitmap.
     */
    private final Rect cropRect = new Rect();
    /**
     * Set from the host context in onAttach; while it is null, the handler drops results.
     */
    private UCropFragmentCallback callback;
    /**
     * With a single worker thread, saves run one at a time in the order they were submitted; the
     * pool is shut down in onDestroy.
     */
    private ExecutorService executorService = Executors.newFixedThreadPool(1);
    @SuppressLint("HandlerLeak")
    private Handler Handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == MSG_CALLBACK) {
                if (callback == null) {
                    return true;
                }
                // The loader is hidden before the result is reported, on both the success path and
                // the error path.
                callback.loadingProgress(false);
                Object data = msg.obj;
                // arg1 selects the payload type: RESULT_OK carries the output Uri as a Parcelable,
                // and any other code carries the PARSER_ERROR String, sent as Serializable.
                if (msg.arg1 == Activity.RESULT_OK) {
                    callback.onCropFinish(new UCropFragment.UCropResult(Activity.RESULT_OK, new Intent().putExtra("com.zhihu.matisse.OutputUri", (Parcelable) data)));
                } else {
                    callback.onCropFinish(new UCropFragment.UCropResult(UCrop.RESULT_ERROR, new Intent().putExtra("com.zhihu.matisse.Error", (Serializable) data)));
                }
            }
            return true;
        }
    });

    /**
     * Cuts cropRect out of the view-sized drawing cache, so the result has the on-screen size of
     * the crop square (for example 1016x1016 in the 1080x1920 case below), not the source image's
     * resolution.
     */
    private Bitmap copyBitmap(Bitmap srcBitmap) {
        return Bitmap.createBitmap(srcBitmap, cropRect.left, cropRect.top, cropRect.width(), cropRect.height());
    }


    /**
     * Returns JPEG only when the format name ends in "jpg" in any letter case, such as "JPG".
     * Missing arguments, a missing name or any other name, such as "webp", give PNG.
     */
    private Bitmap.CompressFormat getCompressFormat() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            String formatName = arguments.getString("com.zhihu.matisse.CompressionFormatName");
            if (formatName != null) {
                if (formatName.toLowerCase().endsWith("jpg")) {
                    return Bitmap.CompressFormat.JPEG;
                }
            }
        }
        return Bitmap.CompressFormat.PNG;
    }

    /**
     * Falls back to DEFAULT_COMPRESS_QUALITY, which is 90, when there are no arguments or no
     * quality key.
     */
    private int getQuality() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            return arguments.getInt("com.zhihu.matisse.CompressionQuality", UCropActivity.DEFAULT_COMPRESS_QUALITY);
        }
        return UCropActivity.DEFAULT_COMPRESS_QUALITY;
    }


    /**
     * An absent bundle is treated as an empty one, so every default below applies. Image loading
     * is deferred until the view has its size.
     */
    private void initView(View view) {
        Bundle arguments = getArguments();
        if (arguments == null) {
            arguments = new Bundle();
        }
        inputUri = arguments.getParcelable("com.zhihu.matisse.InputUri");
        outPutUri = arguments.getParcelable("com.zhihu.matisse.OutputUri");

        OverlayView overlayView = view.findViewById(R.id.view_overlay);
        overlayView.setFreestyleCropMode(0);
        overlayView.setDimmedColor(arguments.getInt("com.zhihu.matisse.DimmedLayerColor", getResources().getColor(R.color.ucrop_color_default_dimmed)));
        overlayView.setCircleDimmedLayer(arguments.getBoolean("com.zhihu.matisse.CircleDimmedLayer", false));
        overlayView.setShowCropFrame(arguments.getBoolean("com.zhihu.matisse.ShowCropFrame", true));
        overlayView.setCropFrameStrokeWidth(arguments.getInt("com.zhihu.matisse.CropFrameStrokeWidth",
                getResources().getDimensionPixelSize(R.dimen.ucrop_default_crop_frame_stoke_width)));
        overlayView.setShowCropGrid(arguments.getBoolean("com.zhihu.matisse.ShowCropGrid", true));
        overlayView.setCropGridRowCount(arguments.getInt("com.zhihu.matisse.CropGridRowCount", 2));
        overlayView.setCropGridColumnCount(arguments.getInt("com.zhihu.matisse.CropGridColumnCount", 2));
        overlayView.setCropGridColor(arguments.getInt("com.zhihu.matisse.CropGridColor", getResources().getColor(R.color.ucrop_color_default_crop_grid)));
        overlayView.setCropGridStrokeWidth(arguments.getInt("com.zhihu.matisse.CropGridStrokeWidth", getResources().getDimensionPixelSize(R.dimen.ucrop_default_crop_grid_stoke_width)));
        // These two calls come after the argument reads, so the grid is shown and the frame is
        // transparent whatever ShowCropGrid value was passed.
        overlayView.setShowCropGrid(true);
        overlayView.setCropFrameColor(Color.TRANSPARENT);
        cropView = view.findViewById(R.id.sub_sampling);
        cropView.setPanLimit(3);
        cropView.setMinimumScaleType(2);

        float aspectRatioX = arguments.getFloat("com.zhihu.matisse.AspectRatioX", 0);
        float aspectRatioY = arguments.getFloat("com.zhihu.matisse.AspectRatioY", 0);

        // A ratio is used only when both sides are positive (16 and 9 give about 1.78); otherwise
        // the overlay gets a ratio of 1.
        if (aspectRatioX > 0 && aspectRatioY > 0) {
            overlayView.setTargetAspectRatio((float) aspectRatioX / aspectRatioY);
        } else {
            overlayView.setTargetAspectRatio(1);
        }
        // The EXIF rotation is set before setImage runs in the posted runnable, so the image is
        // first drawn already rotated.
        int exifOrientation = BitmapLoadUtils.getExifOrientation(overlayView.getContext(), inputUri);
        int exifDegrees = BitmapLoadUtils.exifToDegrees(exifOrientation);
        cropView.setOrientation(exifDegrees);
        // Posted so that it runs after layout, when getWidth and getHeight return the measured
        // size instead of zero.
        cropView.post(new Runnable() {
            @Override
            public void run() {
                int viewWidth = cropView.getWidth();
                int viewHeight = cropView.getHeight();

                //计算容器的宽高；
                int paddingCrop = getResources().getDimensionPixelSize(R.dimen.ucrop_padding_crop_frame);
                int cropWidth;
                int cropHeight;
                int cropLeft;
                int cropTop;
                // With a 1080x1920 view and 32 px padding: width 1016, top (1920-1016)/2 = 452,
                // bottom 452+1016 = 1468, a square like the overlay's frame.
                cropWidth = Math.min(viewWidth, viewHeight) - 2 * paddingCrop;
                cropLeft = (viewWidth - cropWidth) / 2;
                cropTop = (viewHeight - cropWidth) / 2;
                // Despite its name, cropHeight holds the bottom edge, which is the fourth
                // coordinate Rect.set expects.
                cropHeight = cropTop + cropWidth;

                cropRect.set(cropLeft, cropTop, cropLeft + cropWidth, cropHeight);

                // Padding equal to the margins makes the padded content area coincide with
                // cropRect; the 1080x1920 case gives 32, 452, 32, 452.
                cropView.setPadding(cropLeft, cropTop, cropLeft, cropTop);
                cropView.setImage(ImageSource.uri(inputUri));
            }
        });
    }


    /**
     * The bundle, which may be null, becomes the arguments. Every key read by initView,
     * getCompressFormat and getQuality comes from it.
     */
    public static HugeUCropFragment newInstance(@Nullable Bundle bundle) {
        HugeUCropFragment fragment = new HugeUCropFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws ClassCastException if the host context does not implement UCropFragmentCallback.
        callback = (UCropFragmentCallback) context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.ucrop_huge_fragment, container, false);
        initView(view);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // shutdown lets an already queued save run to the end but rejects any new ones.
        executorService.shutdown();
    }

    /**
     * Renders the view into its drawing cache and copies the crop square on the caller's thread.
     * Only the file write is handed to the executor.
     */
    @Override
    public void onCropListener() {
        if (callback != null) {
            callback.loadingProgress(true);
        }
        SaveBitmap saveBitmap = new SaveBitmap();
        cropView.setDrawingCacheEnabled(true);
        cropView.buildDrawingCache();
        Bitmap bitmap = cropView.getDrawingCache();
        if (bitmap != null) {
            saveBitmap.cropped = copyBitmap(bitmap);
            // The cropped copy is already made before the cache bitmap is recycled.
            bitmap.recycle();
        }
        cropView.destroyDrawingCache();
        executorService.execute(saveBitmap);
    }

    /**
     * Writes the crop taken from the view's drawing cache to outPutUri and posts the result. If
     * the drawing cache was null, no result is posted.
     */
    private class SaveBitmap implements Runnable {
        /**
         * Assigned before execute, which makes the value visible to the worker thread that reads
         * it in run.
         */
        private Bitmap cropped;

        @Override
        public void run() {
            if (cropped != null) {
                boolean success = saveBitmapToSd(cropped);
                // The success flag picks both arg1 and the payload: outPutUri when the write
                // succeeded, PARSER_ERROR otherwise.
                handlerCallBack(success, success ? outPutUri : PARSER_ERROR);
            }
        }

        /**
         * Creates the file and its parent directories from the URI's path when the file is
         * missing, then writes through the ContentResolver. Any exception yields false. A stream
         * that was opened is flushed and closed in every case.
         */
        private boolean saveBitmapToSd(Bitmap bitmap) {
            OutputStream outputStream = null;
            try {
                File outPutFile = new File(outPutUri.getPath());
                if (!outPutFile.exists()) {
                    outPutFile.getParentFile().mkdirs();
                    try {
                        outPutFile.createNewFile();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                outputStream = getContext().getContentResolver().openOutputStream(outPutUri);
                // compress returns false when it could not write, and that value is passed through
                // as the result.
                return bitmap.compress(getCompressFormat(), getQuality(), outputStream);
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (outputStream != null) {
                    try {
                        outputStream.flush();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    try {
                        outputStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
            return false;
        }

        private void handlerCallBack(boolean success, Object obj) {
            // obtainMessage takes a pooled Message already targeted at this handler; sendMessage
            // queues it for handleMessage on the handler's thread.
            Message message = Handler.obtainMessage();
            message.what = MSG_CALLBACK;
            message.arg1 = success ? Activity.RESULT_OK : UCrop.RESULT_ERROR;
            message.obj = obj;
            Handler.sendMessage(message);
        }
    }
}
