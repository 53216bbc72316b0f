/*
 * Starts image picking and photo capture through Matisse, optionally cropping to a square with
 * UCrop, and posts picture delete and upload requests. Each launch method first checks storage
 * permission, and camera permission for capture. When a permission is missing it only requests it,
 * with code 508 or 507, and picks nothing, so the caller must start again after the grant. Results
 * come back through the private handle methods, which drop cancelled or empty results and pass the
 * first path, or all paths, to the caller's callback. Each network call's onParseByChildThread
 * packs the JSON reply into a positional array, and its onComplete unpacks that array by length
 * and slot.
 */
package com.mitera.directhires.utils;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.support.v4.app.FragmentActivity;

import com.mitera.directhires.R;
import com.mitera.directhires.base.App;
import com.mitera.directhires.base.Request;
import com.mitera.directhires.base.RequestCallback;
import com.mitera.directhires.config.ApiConfig;
import com.mitera.directhires.module.my.entity.PicBigBean;
import com.monch.lbase.net.AutoLoginException;
import com.monch.lbase.net.Failed;
import com.monch.lbase.net.Params;
import com.monch.lbase.util.LList;
import com.monch.lbase.widget.T;
import com.techwolf.lib.tlog.Logger;
import com.yalantis.ucrop.UCrop;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ImagePicker {
    public static final String TAG = "v";

    @SuppressLint("CheckResult")
    public static void pickImages(FragmentActivity activity,
                                  int maxSelectable,
                                  MultiSelectCallback callback) {
        // Below API 16 (JELLY_BEAN) nothing happens and the callback never runs. The permission
        // check uses the application context, while the permission request goes through the
        // activity. At most maxSelectable JPEG, PNG, BMP or WEBP images can be chosen. The camera
        // option saves through the app's file provider authority, and results return under request
        // code 9999.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            if (PermissionUtils.hasPermission(App.get().getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                Matisse.from(activity)
                        .choose(MimeType.of(MimeType.JPEG, MimeType.PNG, MimeType.BMP, MimeType.WEBP), true)
                        .captureStrategy(new CaptureStrategy(true, "com.mitera.directhires.fileprovider"))
                        .restrictOrientation(1)
                        .thumbnailScale(0.85f)
                        .maxOriginalSize(10)
                        .spanCount(4)
                        .capture(true)
                        .theme(R.style.ImagePickerTheme)
                        .maxSelectable(maxSelectable)
                        .forResult(9999, (requestCode, resultCode, data) -> handleMultiSelectResult(callback, requestCode, resultCode, data));
            } else {
                PermissionUtils.requestPermissions(activity, 508, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }
        }
    }

    @SuppressLint("CheckResult")
    public static void pickCroppedImage(FragmentActivity activity,
                                        SingleSelectCallback callback) {
        // Same API and permission gate as pickImages. The chosen image then goes through a crop
        // step with UCrop's free-style option on, a 1:1 aspect ratio and output capped at 1024 by
        // 1024 pixels.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            if (PermissionUtils.hasPermission(App.get().getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                UCrop.Options options = new UCrop.Options();
                options.setFreeStyleCropEnabled(true);
                Matisse.from(activity)
                        .choose(MimeType.ofImage(), true)
                        .theme(R.style.ImagePickerTheme)
                        .countable(true)
                        .restrictOrientation(1)
                        .thumbnailScale(0.85f)
                        .activityAnimation(R.anim.slide_in_right, R.anim.slide_out_left)
                        .crop()
                        .withOptions(options)
                        .cropTheme(R.style.ImagePickerCropTheme)
                        .withAspectRatio(1.0f, 1.0f)
                        .withMaxResultSize(1024, 1024)
                        .forResult(9999, (requestCode, resultCode, data) -> handleSingleSelectResult(callback, requestCode, resultCode, data));
            } else {
                PermissionUtils.requestPermissions(activity, 508, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }
        }
    }

    private static void handleMultiSelectResult(MultiSelectCallback callback, int requestCode, int resultCode, Intent data) {
        // requestCode is not checked. A non-OK result or a missing Intent ends here without
        // calling the callback, so callers get no cancel signal.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }

        if (data == null) {
            return;
        }

        // Matisse.obtainPathResult reads the file paths of the chosen items out of the result
        // Intent.
        List<String> pathList = Matisse.obtainPathResult(data);

        if (callback != null) {
            callback.onSelectCallback(pathList);
        }
    }

    private static void handleSingleSelectResult(SingleSelectCallback callback, int requestCode, int resultCode, Intent data) {
        if (resultCode != Activity.RESULT_OK) {
            return;
        }

        if (data == null) {
            return;
        }

        List<String> pathList = Matisse.obtainPathResult(data);
        // Only the first path is used, so any further selection is dropped.
        String cameraPath = LList.getElement(pathList, 0);
        Logger.info(TAG, "cameraPath[%s]", cameraPath);
        if (callback != null) {
            callback.onSelectCallback(cameraPath);
        }
    }

    /**
     * Receives every selected path, in the order Matisse returns them.
     */
    public interface MultiSelectCallback {
        void onSelectCallback(List<String> pathList);
    }

    /**
     * Receives only the first selected or cropped path.
     */
    public interface SingleSelectCallback {
        void onSelectCallback(String imagePath);
    }

    /**
     * 拍照
     */
    @SuppressLint("CheckResult")
    public static void takePhoto(FragmentActivity activity, TakePhotoCallback callback) {
        // Missing permissions are gathered so that camera and storage are requested together in
        // one call with code 507. Capture starts only when both are already granted. Unlike the
        // pick methods, there is no API level gate.
        List<String> permissionList = new ArrayList<>();
        if (!PermissionUtils.hasPermission(activity, Manifest.permission.CAMERA)) {
            permissionList.add(Manifest.permission.CAMERA);
        }
        if (!PermissionUtils.hasPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            permissionList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        int size = permissionList.size();
        if (size > 0) {
            PermissionUtils.requestPermissions(activity, 507, permissionList.toArray(new String[size]));
        } else {
            // Opens capture directly, not the gallery, and delivers the photo through
            // handleTakePhotoResult.
            Matisse.from(activity)
                    .choose(MimeType.ofImage())
                    .theme(R.style.ImagePickerTheme)
                    .restrictOrientation(1)
                    .captureStrategy(new CaptureStrategy(true, "com.mitera.directhires.fileprovider"))
                    .takePhoto((requestCode, resultCode, data) -> handleTakePhotoResult(callback, requestCode, resultCode, data));
        }
    }

    /**
     * 拍照 并截图
     */
    @SuppressLint("CheckResult")
    public static void takePhotoCropped(FragmentActivity activity, TakePhotoCallback callback) {
        // Same permission gathering and 507 request as takePhoto.
        List<String> permissionList = new ArrayList<>();
        if (!PermissionUtils.hasPermission(activity, Manifest.permission.CAMERA)) {
            permissionList.add(Manifest.permission.CAMERA);
        }
        if (!PermissionUtils.hasPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            permissionList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        int size = permissionList.size();
        if (size > 0) {
            PermissionUtils.requestPermissions(activity, 507, permissionList.toArray(new String[size]));
        } else {
            UCrop.Options options = new UCrop.Options();
            options.setFreeStyleCropEnabled(true);
            // crop() returns a CropSelectionCreator, so the crop settings are applied as separate
            // statements before takePhoto launches capture. The captured photo then gets the same
            // 1:1, 1024-pixel crop as pickCroppedImage.
            com.zhihu.matisse.CropSelectionCreator selector = Matisse.from(activity)
                    .choose(MimeType.ofImage(), true)
                    .captureStrategy(new CaptureStrategy(true, "com.mitera.directhires.fileprovider"))
                    .restrictOrientation(1)
                    .thumbnailScale(0.85f)
                    .theme(R.style.ImagePickerTheme)
                    .crop();
            selector.withOptions(options);
            selector.cropTheme(R.style.ImagePickerCropTheme);
            selector.withAspectRatio(1.0f, 1.0f);
            selector.withMaxResultSize(1024, 1024);
            selector.takePhoto((requestCode, resultCode, data) -> handleTakePhotoCropResult(callback, requestCode, resultCode, data));
        }
    }

    /**
     * Used by both capture methods; imagePath is the first path from the result.
     */
    public interface TakePhotoCallback {
        void onTakeCallback(String imagePath);
    }

    /**
     * Same body as handleTakePhotoCropResult: a cancelled or empty result ends silently, and
     * otherwise the first path is logged and handed on.
     */
    private static void handleTakePhotoResult(TakePhotoCallback callback, int requestCode, int resultCode, Intent data) {
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        if (data == null) {
            return;
        }
        List<String> pathList = Matisse.obtainPathResult(data);
        String cameraPath = LList.getElement(pathList, 0);
        Logger.info(TAG, "cameraPath[%s]", cameraPath);
        if (callback != null) {
            callback.onTakeCallback(cameraPath);
        }
    }

    /**
     * Receives the already-cropped result, so the first path is the cropped image.
     */
    private static void handleTakePhotoCropResult(TakePhotoCallback callback, int requestCode, int resultCode, Intent data) {
        if (resultCode != Activity.RESULT_OK) {
            return;
        }

        if (data == null) {
            return;
        }

        List<String> pathList = Matisse.obtainPathResult(data);
        String cameraPath = LList.getElement(pathList, 0);
        Logger.info(TAG, "cameraPath[%s]", cameraPath);
        if (callback != null) {
            callback.onTakeCallback(cameraPath);
        }
    }

    /**
     * onStart is called synchronously before each request is posted. onSuccess or onFailure
     * follows, depending on the branch taken in onComplete or onFaild.
     */
    public interface UploadCallback {

        void onStart();

        void onSuccess(PicBigBean bean);

        void onFailure();
    }

    /**
     * picBean must be non-null, because its pid is read to build the "id" parameter. onSuccess
     * receives this same bean, not a copy from the server.
     */
    public static void deletePic(final PicBigBean picBean, final UploadCallback callback) {
        if (callback != null) {
            callback.onStart();
        }

        String url = ApiConfig.URL_PIC_DELETE;

        Params params = new Params();
        // Appending "" turns the numeric pid into its decimal string, e.g. 42 becomes "42".
        params.put("id", picBean.pid + "");

        Request request = new Request(TAG);
        request.post(url, Request.buildParams(url, params), new RequestCallback() {

            @Override
            protected void onComplete(Object... results) {
                // Every non-null reply is parsed into a 2-slot array. A null result, meaning no
                // JSON object, fails this check and gets the fixed failure text plus onFailure.
                if (results != null && results.length == 2) {
                    Request.RequestMessage message = (Request.RequestMessage) results[0];
                    // A parsed message is shown as a toast and ends the call here with onFailure.
                    if (message != null) {
                        T.ss((message.message));
                        if (callback != null) {
                            callback.onFailure();
                        }
                        return;
                    }
                    // No message means the reply parsed cleanly, so the caller gets back the bean
                    // it passed in.
                    if (callback != null) {
                        callback.onSuccess(picBean);
                    }
                } else {
                    T.ss(("删除失败"));
                    if (callback != null) {
                        callback.onFailure();
                    }
                }
            }

            // Transport failures toast the error text and call onFailure.
            protected void onFaild(Failed exception) {
                T.ss((exception.error()));
                if (callback != null) {
                    callback.onFailure();
                }
            }

            // Slot 0 holds the message from Request.parseMessage, or null when there is none. Slot
            // 1 only pads the array to the length onComplete checks and is never read.
            protected Object[] onParseByChildThread(JSONObject responseJsonObject, String raw)
                    throws JSONException, AutoLoginException {
                if (responseJsonObject == null) {
                    return null;
                }

                Request.RequestMessage message = Request.parseMessage(responseJsonObject);
                if (message != null) {
                    return new Object[]{message, -1};
                }
                return new Object[]{null, null};
            }
        });
    }

    /**
     * 上传压缩上传
     * {@link ApiConfig#URL_PIC_UPLOAD_COMPRESS}
     */
    public static void uploadCompressedPic(final File file,
                                           int type,
                                           int compress,
                                           final UploadCallback callback) {
        // onStart fires before the parameters are built, so a caller's progress state starts even
        // when the post later ends in onFaild.
        if (callback != null) {
            callback.onStart();
        }
        String url = ApiConfig.URL_PIC_UPLOAD_COMPRESS;

        // The two ints are sent as decimal strings beside the file, e.g. type 1 becomes "1".
        Params params = new Params();
        params.put("file", file);
        params.put("type", String.valueOf(type));
        params.put("compress", String.valueOf(compress));

        Request request = new Request(TAG);
        request.post(url, Request.buildParams(url, params), new RequestCallback() {

            @Override
            protected void onComplete(Object... results) {
                if (results != null && results.length == 3) {
                    Request.RequestMessage message = (Request.RequestMessage) results[0];
                    // When the parser found a message, slots 1 and 2 are null, so this shows the
                    // message and reports onFailure before isSuccess is consulted.
                    if (results[1] == null || results[2] == null) {
                        if (message != null) {
                            T.ss((message.message));
                        }
                        if (callback != null) {
                            callback.onFailure();
                        }
                        return;
                    }

                    if (Request.isSuccess(message)) {
                        // Both URLs come from slots 1 and 2, which are filled only when the parser
                        // found no message.
                        PicBigBean bean = new PicBigBean();
                        bean.url = results[1].toString();
                        bean.tinyUrl = results[2].toString();

                        if (callback != null) {
                            callback.onSuccess(bean);
                        }
                    }
                }
            }

            protected void onFaild(Failed exception) {
                T.ss((exception.error()));
                if (callback != null) {
                    callback.onFailure();
                }
            }

            protected Object[] onParseByChildThread(JSONObject responseJsonObject, String raw)
                    throws JSONException, AutoLoginException {
                if (responseJsonObject == null) {
                    return null;
                }

                Request.RequestMessage message = Request.parseMessage(responseJsonObject);
                if (message != null) {
                    return new Object[]{message, null, null};
                }

                // optString returns a default instead of throwing when a key is missing, so a
                // reply without url or tinyUrl still reaches onComplete with non-null slots.
                String url = responseJsonObject.optString("url");
                String tinyUrl = responseJsonObject.optString("tinyUrl");

                // message is null here, so slot 0 is null whenever slots 1 and 2 hold URLs.
                return new Object[]{message, url, tinyUrl};
            }
        });
    }

    public static void uploadPic(final File file, final UploadCallback callback) {
        if (callback != null) {
            callback.onStart();
        }
        // Sends only the file, with no type or compress fields. The reply uses the same three-slot
        // array as uploadCompressedPic.
        String url = ApiConfig.URL_PIC_UPLOAD;

        Params params = new Params();
        params.put("file", file);

        Request request = new Request(TAG);
        request.post(url, Request.buildParams(url, params), new RequestCallback() {

            @Override
            protected void onComplete(Object... results) {
                if (results != null && results.length == 3) {

                    Request.RequestMessage message = (Request.RequestMessage) results[0];
                    if (Request.isSuccess(message)) {
                        // With no callback the bean is never built.
                        if (callback == null) {
                            return;
                        }
                        PicBigBean bean = new PicBigBean();
                        bean.url = results[1].toString();
                        bean.tinyUrl = results[2].toString();

                        callback.onSuccess(bean);
                    } else {
                        T.ss((message.message));
                        if (callback != null) {
                            callback.onFailure();
                        }
                    }
                } else {
                    // Reached when the parser returned null, that is, when no JSON object came
                    // back.
                    T.ss(("网络连接异常，数据提交失败"));
                }
            }

            protected void onFaild(Failed exception) {
                T.ss((exception.error()));
                if (callback != null) {
                    callback.onFailure();
                }
            }

            protected Object[] onParseByChildThread(JSONObject responseJsonObject, String raw)
                    throws JSONException, AutoLoginException {
                if (responseJsonObject == null) {
                    return null;
                }

                Request.RequestMessage message = Request.parseMessage(responseJsonObject);
                if (message != null) {
                    return new Object[]{message, null, null};
                }

                String url = responseJsonObject.optString("url");
                String tinyUrl = responseJsonObject.optString("tinyUrl");

                return new Object[]{message, url, tinyUrl};
            }
        });
    }

    /** Result forwarders named as the pre-built result callbacks (_$$Lambda$v$…) call them. */
    static void _lambda$ALkKooKcsFpkSBcbcTK08BFr0MI(TakePhotoCallback callback, int requestCode, int resultCode, Intent data) {
        // Forwards unchanged to handleTakePhotoResult, the same target as takePhoto's inline
        // result callback.
        handleTakePhotoResult(callback, requestCode, resultCode, data);
    }

    static void _lambda$DGPOJsQ_7jUviCKTECz7_hZIiSI(TakePhotoCallback callback, int requestCode, int resultCode, Intent data) {
        // Forwards unchanged to handleTakePhotoCropResult, the target used by takePhotoCropped.
        handleTakePhotoCropResult(callback, requestCode, resultCode, data);
    }

    static void _lambda$ErRoovigvG8eEWVJCbL8m4k2344(MultiSelectCallback callback, int requestCode, int resultCode, Intent data) {
        // Forwards unchanged to handleMultiSelectResult, the target used by pickImages.
        handleMultiSelectResult(callback, requestCode, resultCode, data);
    }

    static void _lambda$tuD9brFOK46VXpGJzHGqLvIuo6M(SingleSelectCallback callback, int requestCode, int resultCode, Intent data) {
        // Forwards unchanged to handleSingleSelectResult, the target used by pickCroppedImage.
        handleSingleSelectResult(callback, requestCode, resultCode, data);
    }
}
