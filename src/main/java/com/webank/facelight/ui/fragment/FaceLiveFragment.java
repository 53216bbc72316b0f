/*
 * Runs the face-liveness verification screen. It opens the front camera and hands each NV21
 * preview frame to a light detector, a video recorder and a background preview thread. It also
 * drives a FaceVerifyStatus step machine through PREVIEW, FINDFACE, LIVEPREPARE, FACELIVE, UPLOAD
 * and FINISHED by way of the on...Step callbacks. During FACELIVE the preview mask changes color
 * while exposure and white balance are switched per mask state, and the preview thread answers
 * with an upload key or an error code. When both that answer and the mask's end state have
 * arrived, the best image and optional video are uploaded, and the reply becomes a result page or
 * an SDK listener callback, built from shared fields such as faceCode, faceMsg, sign and isRetry.
 */
package com.webank.facelight.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.YuvImage;
import android.graphics.drawable.Drawable;
import android.hardware.Camera;
import android.hardware.Camera.Area;
import android.hardware.Camera.Parameters;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.media.SoundPool;
import android.media.SoundPool.OnLoadCompleteListener;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.util.Base64;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Surface;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout.LayoutParams;
import android.widget.TextView;

import com.tencent.youtuface.DataPack;
import com.tencent.youtuface.Timeval;
import com.tencent.youtuface.YoutuFaceReflect;
import com.tencent.youtufacelive.IYTMaskStateListener;
import com.tencent.youtufacelive.YTPreviewHandlerThread;
import com.tencent.youtufacelive.YTPreviewMask;
import com.tencent.youtufacelive.tools.YTFaceLiveLogger;
import com.tencent.youtufacelive.tools.YTUtils;
import com.tencent.youtulivecheck.YoutuLiveCheck;
import com.webank.facelight.Request.GetFaceCompareResultReflectMode;
import com.webank.facelight.Request.Param;
import com.webank.facelight.res.ColorRes;
import com.webank.facelight.res.DrawableRes2;
import com.webank.facelight.res.IdRes2;
import com.webank.facelight.res.LayoutRes;
import com.webank.facelight.res.RawRes;
import com.webank.facelight.res.StringRes;
import com.webank.facelight.config.FaceVerifyConfig;
import com.webank.facelight.contants.WbFaceError;
import com.webank.facelight.contants.WbFaceVerifyResult;
import com.webank.facelight.listerners.WbCloudFaceNoFaceListener;
import com.webank.facelight.tools.BitmapBlurUtil;
import com.webank.facelight.tools.DeviceUtil;
import com.webank.facelight.tools.FaceLightDetector;
import com.webank.facelight.tools.InactivityTimer;
import com.webank.facelight.tools.TrackerManager;
import com.webank.facelight.tools.VerifyCountDown;
import com.webank.facelight.tools.WbCloudFaceVerifySdk;
import com.webank.facelight.ui.FaceVerifyActivity;
import com.webank.facelight.ui.FaceVerifyStatus;
import com.webank.facelight.ui.FaceVerifyStatus.VerifyStep;
import com.webank.facelight.ui.camera.CameraSizeSelector;
import com.webank.facelight.ui.camera.FocusModeSelector;
import com.webank.facelight.ui.camera.FpsRangeFallback;
import com.webank.facelight.ui.camera.FpsRangeSelector;
import com.webank.facelight.ui.camera.PreviewSizeSelector;
import com.webank.facelight.ui.component.DynamicWave;
import com.webank.facelight.ui.component.HeadBorderView;
import com.webank.facelight.ui.component.HomeKeyWatcher;
import com.webank.facelight.ui.component.PreviewFrameLayout;
import com.webank.mbank.wecamera.CameraLifecycleAdapter;
import com.webank.mbank.wecamera.WeCamera;
import com.webank.mbank.wecamera.WeCameraBuilder;
import com.webank.mbank.wecamera.hardware.CameraFactory;
import com.webank.mbank.wecamera.hardware.CameraOperator;
import com.webank.mbank.wecamera.hardware.CameraSession;
import com.webank.mbank.wecamera.hardware.v1.ParameterApplier;
import com.webank.mbank.wecamera.hardware.v1.V1CameraSession;
import com.webank.mbank.wecamera.log.LogConfig;
import com.webank.mbank.wecamera.config.CameraConfig;
import com.webank.mbank.wecamera.config.CameraConfigUpdater;
import com.webank.mbank.wecamera.config.feature.CameraFacing;
import com.webank.mbank.wecamera.config.feature.ScaleType;
import com.webank.mbank.wecamera.config.selector.FocusModeSelectors;
import com.webank.mbank.wecamera.config.selector.SelectorFactory;
import com.webank.mbank.wecamera.error.CameraErrorCallback;
import com.webank.mbank.wecamera.error.CameraException;
import com.webank.mbank.wecamera.preview.FrameCallback;
import com.webank.mbank.wecamera.preview.PreviewFrame;
import com.webank.mbank.wecamera.view.WeCameraView;
import com.webank.mbank.wehttp.WeReq;
import com.webank.normal.thread.ThreadOperate;
import com.webank.normal.tools.LogReportUtil;
import com.webank.normal.tools.WLogger;
import com.webank.record.WeMediaManager;
import com.webank.record.h264.Util;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the step listener of its own FaceVerifyStatus, so each setStep call lands in one of the
 * on...Step methods below. As the RectTransformer it only forwards frame-rect queries and
 * conversions to previewLayout.
 */
public class FaceLiveFragment extends BaseVerifyFragment implements FaceVerifyStatus.VerifyStatusListener, RectTransformer {

    private static final String TAG = "b";

    /**
     * Static, so the count carries over to any later instance of this fragment in the same
     * process. handlePreviewFrame uses it to run light detection on every third FACELIVE frame.
     */
    private static int frameCounter = 0;

    /**
     * Started in onResume and cancelled in onPause, so it only runs while the fragment is in the
     * foreground.
     */
    private InactivityTimer inactivityTimer = new InactivityTimer(120000);
    private HomeKeyWatcher homeKeyWatcher;
    /**
     * Created in initLightDetector with the step status and this fragment as its live view.
     * onFinishedStep and onStop set it to destroying, and onStop also clears the live view.
     */
    private FaceLightDetector lightDetector;
    /**
     * Created in onCreate with this fragment as its listener. Every setStep call therefore
     * re-enters this class through the matching on...Step method.
     */
    private FaceVerifyStatus verifyStatus;
    private boolean isLightDark; // 光线太暗，或不均匀，提示用户
    private PreviewFrameLayout previewLayout;
    private TextView luxTextView;
    private TextView pyrTextView;
    private TextView percentTextView;
    private TextView tipTextView;
    private SensorManager sensorManager;
    private Sensor lightSensor;
    private WbCloudFaceVerifySdk verifySdk;
    private SoundPool soundPool;
    private int soundId;
    /**
     * Set by onUpload, and by onError for a short list of codes. isUploadReady needs it together
     * with faceLiveEnded before the step may move to UPLOAD.
     */
    private boolean uploadDone; // 表示视频抽帧和最佳照片是否拉取完成
    private boolean isTryAgain; // 表示是否重试
    /**
     * Taken from the key handed to onUpload or onError and sent with either upload request.
     */
    private String uploadKey; // 上传视频、照片时产生的key
    /**
     * faceCode, faceMsg and faceShowMsg are filled by whichever path fails or finishes first.
     * goToFailPage, goToSuccessPage and reportVerifyInfo read them, so a later writer overwrites
     * an earlier one.
     */
    private String faceCode = null;
    private String faceMsg = null;
    private String faceShowMsg = null;
    /**
     * Starts as "1". Every local failure path sets it to "0", and a non-null retry value from the
     * server replaces it.
     */
    private String isRetry = "1";
    /**
     * Stays null until a server result arrives. Failure results built before then, such as the
     * detect timeout, therefore carry a null sign.
     */
    private String sign = null;
    private String liveRate;
    private String similarity;
    /**
     * Written by the light sensor listener as an integer string. uploadFaceData puts "300" in its
     * place if no reading ever came in.
     */
    private String luxValue;
    /**
     * recordCountDown stops the recorder after its run. liveCountDown moves LIVEPREPARE to
     * FACELIVE. Both are cancelled and nulled in onStop and onFinishedStep, and liveCountDown also
     * in onFindFaceStep.
     */
    private VerifyCountDown recordCountDown, liveCountDown;
    private ImageView backButton, lightIcon;
    /**
     * One bundle is reused for every result page. A success after an earlier failure can therefore
     * still hold keys, such as faceShowMsg, that only the failure path writes.
     */
    private Bundle resultBundle = new Bundle();
    /**
     * Set to true by the default branch of handleCameraError. That branch also receives the code 0
     * sent from onCameraReady, so open or preview errors after the camera came up are logged
     * instead of failing the verification.
     */
    private boolean cameraFailed = false;
    private View topMaskView; // 顶部遮罩,绘制按钮
    private View bottomMaskView; // 底部遮罩，绘制灯光区域
    /**
     * Set after the first DETECT_DELAY frame has been blurred, so later frames in that state do
     * not redo the costly YUV-to-bitmap and blur work.
     */
    private boolean blurred;

    private WeCameraView cameraView;
    private LinearLayout bottomTipLayout;
    /**
     * Created only by startPreviewThread. handler, bound to its looper, is the only way frames and
     * the end message reach it.
     */
    private YTPreviewHandlerThread previewThread;
    private WeCamera weCamera;
    private CameraLifecycleAdapter cameraListener;
    /**
     * Stays 0 unless useFaceLive is on, in which case onCameraOpened reads it from the V1 session.
     * It is used for Camera.getCameraInfo and for creating the media codec.
     */
    private int cameraId = 0;
    private int previewWidth;
    private int previewHeight;
    private int cameraFacing; // 前置还是后置
    private int cameraOrientation;
    /**
     * Written only by updateCameraForMaskState. handlePreviewFrame reads it to choose between
     * blurring once and throttled light detection.
     */
    private int maskState;
    /**
     * Set in onCameraOpened only when useMediaCodec is on. Otherwise it stays null and
     * checkRecordFile takes its null-path branch.
     */
    private String recordPath;
    /**
     * Kept as a field so the ParameterApplier built in setMeteringAreas reads the latest list at
     * the moment the camera applies it.
     */
    private List<Area> meteringAreas;
    /**
     * Decided once per camera open by checkMeteringSupport. While false, setMeteringAreas stores
     * the areas but never sends them to the camera.
     */
    private boolean meteringAreaSupported;
    private double lastAngle = 0;
    private String bestImageDir; // 逐帧时保存最佳照片路径
    /**
     * A single holder reused for every camera error and reset in initViews. reportCameraError
     * fills it and handleCameraError reads it.
     */
    private CameraErrorInfo errorInfo = new CameraErrorInfo();
    /**
     * Non-null only between startPreviewThread and releasePreviewThread. Code tests it to know
     * whether the preview thread is still alive: sendFrameToHandler and the STATE_END branch of
     * startFaceLive both do.
     */
    private Handler handler;
    private YTPreviewMask previewMask;
    /**
     * -1 before the mask starts and after a no-face reset. Otherwise it holds the last state from
     * the preview mask listener, and sendFrameToHandler stops sending once it equals STATE_END.
     */
    private int faceLiveState = -1;
    /**
     * Set when the mask reports STATE_END. Paired with uploadDone in isUploadReady, so whichever
     * of the two events comes second moves the step to UPLOAD.
     */
    private boolean faceLiveEnded;
    /**
     * Null until saveBestImage writes the file. checkRecordFile treats null as a failure to get
     * the picture.
     */
    private String bestImagePath;
    /**
     * Routes the camera library's logs to WLogger at the same level. Each call formats the message
     * with String.format over its arguments and then writes the throwable's stack trace as a
     * second line.
     */
    LogConfig.LogAppender cameraLogger = new LogConfig.LogAppender() {
        @Override
        public void verbose(String tag, Throwable throwable, String message, Object... objects) {
            WLogger.v(tag, String.format(message, objects));
            WLogger.v(tag, Log.getStackTraceString(throwable));
        }

        @Override
        public void debug(String tag, Throwable throwable, String message, Object... objects) {
            WLogger.d(tag, String.format(message, objects));
            WLogger.d(tag, Log.getStackTraceString(throwable));
        }

        @Override
        public void info(String tag, Throwable throwable, String message, Object... objects) {
            WLogger.i(tag, String.format(message, objects));
            WLogger.i(tag, Log.getStackTraceString(throwable));
        }

        @Override
        public void warn(String tag, Throwable throwable, String message, Object... objects) {
            WLogger.w(tag, String.format(message, objects));
            WLogger.w(tag, Log.getStackTraceString(throwable));
        }

        @Override
        public void error(String tag, Throwable throwable, String message, Object... objects) {
            WLogger.e(tag, String.format(message, objects));
            WLogger.e(tag, Log.getStackTraceString(throwable));
        }
    };


    /**
     * Inflates the layout and hides the title bar. It registers the top-left back area, whose
     * clicks arrive in onClick, and then starts the view, detector and camera setup in
     * initVerifyFlow.
     */
    @Override
    public void initContent() {
        /**
         * 填充xml
         */
        WLogger.d(TAG, "initContent");
        inflateAndAdd(LayoutRes.wbcf_fragment_face_live);
        hideTitleBar();
        /**
         * 添加返回按键
         */
        findClickableView(IdRes2.wbcf_back_rl);

        // Relies on onCreate having run already, since initLightDetector passes verifyStatus to
        // the detector and initViews reads verifySdk.
        initVerifyFlow();
    }

    /**
     * The camera is only built when checkNetwork passes. On failure weCamera stays null, and
     * onStart, onStop, checkRecordFile and updateCameraForMaskState all skip camera work.
     */
    private void initVerifyFlow() {
        initViews();
        initLightDetector();

        // checkNetwork also opens the failure page itself when it returns false, so nothing else
        // needs doing here.
        if(checkNetwork()) {
            initCamera();
        }
     }

    /**
     * Returns false for no network or 2G, as reported by DeviceUtil. In that case it first fills
     * faceCode, faceMsg and faceShowMsg, sets isRetry to "0" and opens the failure page in the
     * local domain. onPreviewStep calls it again on each PREVIEW step.
     */
    private boolean checkNetwork() {
        WLogger.d(TAG, "checkNetworkStatus");
        String networkType = DeviceUtil.getNetworkType(getActivity().getApplicationContext());
        // Compares against the exact strings DeviceUtil returns, so a change in those strings
        // would let every network type pass.
        if (networkType.equals("NETWORN_NONE") || networkType.equals("NETWORN_2G")) {
            faceCode = "41001";
            faceMsg = "无网络或2G网络";
            faceShowMsg = getStringById(StringRes.wbcf_network_not_surport);
            // "0" tells the result page and the listener that this failure should not be retried.
            isRetry = "0";
            goToFailPage("WBFaceErrorDomainNativeProcess");
            return false;
        } else {
            return true;
        }
    }

    private void initLightDetector() {
        // Called by the light detector when no face is found within its time limit. The work is
        // posted to the UI thread because it touches the preview mask and the brightness.
        WbCloudFaceNoFaceListener listener = new WbCloudFaceNoFaceListener() {
            @Override
            public void onDetectNoFaceInFaceLive() {
                ThreadOperate.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        WLogger.e(TAG, "FaceLiveFragment onDetectNoFaceInFaceLive mState=" + faceLiveState);

                        // Mask states 1 and 2 are left untouched, so a missing face in those
                        // states does not restart the color sequence.
                        if (faceLiveState == 2 || faceLiveState == 1) {
                            //不需要处理
                            WLogger.d(TAG, "mState=" + faceLiveState + ",no need reset");
                            return;
                        }
                        //在给定时间内没有侦测到人脸，则重置color和mask
                        previewMask.setVisibility(View.INVISIBLE);
                        // The reset goes to faceLiveState, maskState and the preview thread
                        // together, so frame gating, frame sending and the thread's own state stay
                        // in step.
                        faceLiveState = -1;
                        updateCameraForMaskState(faceLiveState);
                        previewThread.setState(faceLiveState);
                        previewMask.cancel();
                        previewMask.setVisibility(View.VISIBLE);
                        // Full brightness is restored with 255, the value also used when the
                        // fragment starts and on a retry.
                        YTUtils.setAppBrightness(getActivity(), 255);
                        // Going back to FINDFACE cancels any pending LIVEPREPARE countdown in
                        // onFindFaceStep.
                        verifyStatus.setStep(VerifyStep.FINDFACE);
                    }
                });
            }
        };

        // The application context is used so the detector holds no reference to the activity. The
        // fragment is still passed as live view until onStop clears it.
        lightDetector = new FaceLightDetector(getActivity().getApplicationContext(),listener);
        lightDetector.setVerifyStatus(verifyStatus);
        lightDetector.setLiveView(this);
        lightDetector.initDetection();
    }

    /**
     * Looks up the views, places the top and bottom masks around the head border, applies the
     * color mode, starts WeMediaManager and takes the camera view that initCamera will use.
     */
    private void initViews() {
        previewLayout = findView(IdRes2.wbcf_live_preview_layout);
        if(FaceVerifyConfig.getInstance().displayInfoInUI()){
            previewLayout.getHeadBorderView().setDebugVisible(true);
        }

        // previewMask is found only when useFaceLive is on. The methods that call it without a
        // check, such as startFaceLive and hideMask, depend on that setting being on.
        if(FaceVerifyConfig.getInstance().useFaceLive()){
            previewMask = findView(IdRes2.wbcf_live_preview_mask);
        }
        luxTextView = findView(IdRes2.luxTv);
        pyrTextView = findView(IdRes2.pyrTv);
        percentTextView = findView(IdRes2.percentTv);
        previewLayout.getHeadBorderView().setFrameBackgroundColor(getActivity().getResources().getColor(ColorRes.wbcf_white));

        // 4.0 / 3 is a double, about 1.333. With 4 / 3 integer division would give a ratio of 1.
        previewLayout.setAspectRatio(4.0 / 3);

        // 设置遮罩
        topMaskView = findView(IdRes2.wbcf_command_height);
        // The border rect comes from HeadBorderView.getBorderRect, so the masks line up with the
        // drawn face frame and not with the layout's own bounds.
        LayoutParams param = (LayoutParams) topMaskView.getLayoutParams();
        int leftMargin = topMaskView.getLeft();
        int topOrigin = HeadBorderView.getBorderRect(getActivity()).top;
        WLogger.d(TAG, "origin top=" + topOrigin);
        // The top mask sits 11 percent of the border's top offset above it. For a border top of
        // 400, distance is 44 and the margin becomes 356.
        int distance = (int) (topOrigin * 0.11f);
        int topFixed = topOrigin - distance;
        WLogger.d(TAG, "distance=" + distance + "; final top=" + topFixed);
        param.setMargins(leftMargin, topFixed, topMaskView.getRight(), topMaskView.getBottom());
        topMaskView.setLayoutParams(param);

        tipTextView = findView(IdRes2.wbcf_live_tip_tv);

        bottomMaskView = findView(IdRes2.wbcf_light_height);
        param = (LayoutParams) bottomMaskView.getLayoutParams();
        leftMargin = bottomMaskView.getLeft();
        // The bottom mask starts exactly at the border's bottom edge, with no offset like the top
        // one has.
        topOrigin = HeadBorderView.getBorderRect(getActivity()).bottom;
        WLogger.d(TAG, "light top=" + topOrigin);
        param.setMargins(leftMargin, topOrigin, bottomMaskView.getRight(), bottomMaskView.getBottom());
        bottomMaskView.setLayoutParams(param);

        bottomTipLayout = findView(IdRes2.wbcf_bottom_tip);

        backButton = findView(IdRes2.wbcf_live_back);
        lightIcon = findView(IdRes2.wbcf_light_icon);

        // "white" gets a white mask and tinted back and light icons, "custom" gets only the custom
        // background color, and any other mode keeps the layout's defaults.
        if (verifySdk.getColorMode().equals("white")) {
            previewLayout.getHeadBorderView().setMaskColor(getColorById(ColorRes.wbcf_white)); // 设置背景白色
            // mutate() gives this drawable its own state, so the tint does not spread to other
            // users of the same drawable resource.
            Drawable backDrawable = DrawableCompat.wrap(ContextCompat.getDrawable(getActivity(), DrawableRes2.wbcf_back)).mutate(); // 修改返回箭头的颜色为黑色
            DrawableCompat.setTint(backDrawable, getColorById(ColorRes.wbcf_black_text));
            backButton.setImageDrawable(backDrawable);

            Drawable lightIconDrawable = DrawableCompat.wrap(ContextCompat.getDrawable(getActivity(), DrawableRes2.wbcf_light_icon)).mutate(); // 修改底部灯图标的颜色
            DrawableCompat.setTint(lightIconDrawable, getColorById(ColorRes.wbcf_light_tint_color));
            lightIcon.setImageDrawable(lightIconDrawable);

        } else if (verifySdk.getColorMode().equals("custom")) {
            previewLayout.getHeadBorderView().setMaskColor(getColorById(ColorRes.wbcf_custom_verify_bg)); // 设置背景自定义颜色
        }

        // Must run before the camera starts, because each preview frame is handed to
        // WeMediaManager.onPreviewFrame.
        WeMediaManager.getInstance().init(getActivity().getApplicationContext());

        // initCamera passes this view to the camera builder as the preview display, so initViews
        // has to run before initCamera.
        cameraView = previewLayout.getCameraView();
        // Clears any code or message left in the shared errorInfo before the new camera session
        // reports.
        errorInfo.reset();
    }

    /**
     * A mutable code and message pair. Code 0 comes from onCameraReady, and negative codes come
     * from reportCameraError. The meaning of each code is given by the switch in
     * handleCameraError.
     */
    public class CameraErrorInfo {
        private int errorCode = 0;
        private String errorMessage = null;

        public void reset() {
            errorCode = 0;
            errorMessage = null;
        }

        public void setErrorCode(int code) {
            this.errorCode = code;
        }

        public void setErrorMessage(String msg) {
            this.errorMessage = msg;
        }

        public int getErrorCode() {
            return this.errorCode;
        }

        public String getErrorMessage() {
            return this.errorMessage;
        }
    }

    /**
     * Builds the front-camera WeCamera with the preview, error and parameter hooks and registers
     * the lifecycle listener. Opening itself happens in onStart through weCamera.start().
     */
    private void initCamera() {
        WLogger.d(TAG, "initCamera");
        FrameCallback frameCallback = new FrameCallback() {

            // Each frame first goes to handlePreviewFrame for blur and light detection, then to
            // the recorder, and only then to the preview thread.
            @Override
            public void onFrame(final PreviewFrame frame) {
                FaceLiveFragment.this.handlePreviewFrame(frame);

                // The recorder gets the raw NV21 bytes with the frame's own size, which may differ
                // from the stored preview size.
                WeMediaManager.getInstance().onPreviewFrame(frame.getData(), frame.getSize().width,
                        frame.getSize().height);

                // The handoff to the preview thread runs on a sub thread, off the frame-callback
                // thread. handlePreviewFrame and the recorder still run inline.
                ThreadOperate.runOnSubThread(new Runnable() {
                    @Override
                    public void run() {
                        sendFrameToHandler(frame);
                    }
                });


            }
        };

        WLogger.d(TAG, "初始化相机错误回调");
        CameraErrorCallback cameraErrorCallback = new CameraErrorCallback() {
            // Maps camera library codes to this class's codes. 1, 11 and 21 become -1 and 3
            // becomes -2, and both end as open or preview failures in handleCameraError. Any other
            // code is only printed.
            @Override
            public void onError(CameraException e) {
                int errorCode = e.code();
                switch (errorCode) {
                    case 1:
                        reportCameraError(-1, e.message());
                        break;
                    case 3:
                        reportCameraError(-2, e.message());
                        break;
                    case 11:
                    case 21:
                        reportCameraError(-1, e.message());
                        break;
                    default:
                        e.printStackTrace();
                        break;
                }
            }
        };

        WLogger.d(TAG, "初始化相机配置");
        weCamera = new WeCameraBuilder(getActivity().getApplicationContext())
                .setFacing(CameraFacing.FRONT) // 选择前置
                .setPreviewDisplay(cameraView) // 设置预览View
                .setCameraAdapter(CameraFactory.createDefaultFactory()) // 选择API
                .setLogAppender(cameraLogger) // 设置log
                .setErrorCallback(cameraErrorCallback) // 相机错误回调
                .setScaleType(ScaleType.CROP_CENTER) // 设置裁切
                .setPreviewSizeSelector(SelectorFactory.
                        prioritized(new PreviewSizeSelector(), new CameraSizeSelector())) // 设置预览尺寸
                .setFpsRangeSelector(SelectorFactory.
                        prioritized(new FpsRangeSelector(), new FpsRangeFallback())) // 设置帧率
                .setFocusModeSelector(SelectorFactory.prioritized(
                        new FocusModeSelector(getActivity()), FocusModeSelectors.defaultSelector())) // 设置对焦模式
                .setPreviewCallback(frameCallback) // 设置相机帧回调
                .addPlugin(new ParameterApplier() {
                    @Override
                    public void applyTo(Parameters parameters, V1CameraSession session) {
                        // NV21 is forced because yuvToBitmap, the NV21 rotation helpers and the
                        // recorder all read frames in that layout.
                        parameters.setPreviewFormat(ImageFormat.NV21);
                    }
                })
                .addPlugin(new ParameterApplier() {
                    @Override
                    public void applyTo(Parameters parameters, V1CameraSession session) {
                        // Focus areas are set only when the device reports at least one. Otherwise
                        // the parameters are left as they were.
                        int max = parameters.getMaxNumFocusAreas();
                        if (max > 0) {
                            WLogger.d(TAG, "camera support set FocusAreas");
                            List<Camera.Area> areas = new ArrayList<Area>();
                            // The head border rect is passed as the focus area with weight 900.
                            areas.add(new Area(HeadBorderView.getBorderRect(getActivity()), 900)); // 第二个参数设置这个focusArea的权重

                            parameters.setFocusAreas(areas);
                        }
                    }
                })

                .build();
        WLogger.d(TAG, "初始化并注册相机适配器");
        // Receives camera lifecycle events. It stores the preview geometry and orientation once
        // the camera opens, and reports readiness through handleCameraError.
        cameraListener = new CameraLifecycleAdapter() {

            @Override
            public void onCameraReady(CameraOperator cameraOperator) {
                super.onCameraReady(cameraOperator);
                // Sending code 0 goes to the default branch of handleCameraError, which sets
                // cameraFailed and reports nothing.
                errorInfo.setErrorCode(0);
                errorInfo.setErrorMessage("success");
                handleCameraError(errorInfo);
            }

            // Runs once per camera open. It records the preview size, camera id, facing and
            // orientation, chooses the stream rotation and sizes the preview layout.
            @Override
            public void onCameraOpened(CameraOperator cameraOperator, CameraSession session, CameraConfig config) {
                super.onCameraOpened(cameraOperator, session, config);
                WLogger.d(TAG, "cameraOpened ,previewSize=" + config.getPreviewSize().toString());
                previewWidth = config.getPreviewSize().getWidth();
                previewHeight = config.getPreviewSize().getHeight();


                // The tracker keeps the size as text, for example "640 * 480".
                TrackerManager.getInstance().setPreviewSize(previewWidth+" * "+previewHeight);
                lightDetector.setPreviewSize(previewWidth, previewHeight);

                // The cast to V1CameraSession assumes the default camera factory creates V1
                // sessions. Without useFaceLive, cameraId stays 0 and metering support stays
                // false.
                if(FaceVerifyConfig.getInstance().useFaceLive()) {
                    V1CameraSession v1CameraSession = ((V1CameraSession) session);
                    cameraId = v1CameraSession.getCameraId();
                    Camera.Parameters parameters = v1CameraSession.getCamera().getParameters();
                    checkMeteringSupport(parameters);
                }


                // camera面向
                Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
                // Facing and orientation are copied into FaceVerifyConfig so other parts of the
                // flow can read them from there.
                Camera.getCameraInfo(cameraId, cameraInfo);
                cameraFacing = cameraInfo.facing;
                cameraOrientation = cameraInfo.orientation;
                WLogger.d(TAG, "cameraInfo.orientation =" + cameraInfo.orientation);

                setCameraDisplayOrientation(((V1CameraSession) session).getCamera(), cameraOrientation);

                FaceVerifyConfig.getInstance().setCameraFacing(1);
                FaceVerifyConfig.getInstance().setCurCameraFacing(cameraFacing);
                FaceVerifyConfig.getInstance().setCameraOrientation(cameraOrientation);

                /* 旋转视频 */
                int tag = FaceVerifyConfig.getInstance().getTag();
                WLogger.d(TAG, "cameraOpened ,tag=" + tag);

                previewThread.setTag(tag);
                // Tag 7 uses a rotation of 90 and every other tag uses 270. For example, tag 5
                // sends "270" to Param.setRolateInfo.
                int streamRotate = 270;
                if (tag == 7) {

                    WLogger.d(TAG, "ROTATE 90");
                    streamRotate = 90;
                } else {

                    WLogger.d(TAG, "ROTATE 270");
                }

                Param.setRolateInfo(String.valueOf(streamRotate));

                // Posts to the UI thread, so the layout is resized after this callback returns.
                setPreviewSize();
                // The H264 path is captured here, before any recording starts. checkRecordFile
                // later reads it through getRecordPath.
                if (FaceVerifyConfig.getInstance().useMediaCodec()) {
                    recordPath = WeMediaManager.getInstance().getH264Path();
                }
            }
        };
        WLogger.d(TAG, " mWeCamera.registerCameraListener");
        weCamera.registerCameraListener(cameraListener);
    }

    private int getPreviewWidth() {
        return previewWidth;
    }

    private int getPreviewHeight() {
        return previewHeight;
    }

    private String getRecordPath() {
        return recordPath;
    }

    /**
     * Metering is supported when the device allows at least one metering area. A value of 0 turns
     * setMeteringAreas into a store-only call.
     */
    private void checkMeteringSupport(Camera.Parameters parameter) {
        int maxNum = parameter.getMaxNumMeteringAreas();
        WLogger.d(TAG, "onResume,getMaxNumMeteringAreas=" + maxNum);
        meteringAreaSupported = (maxNum > 0);
    }

    /**
     * Sets the display rotation only when Build.MODEL equals one specific model string. Otherwise
     * the camera library's orientation handling is left alone.
     */
    private void setCameraDisplayOrientation(android.hardware.Camera camera, int cameraOri) {
        if (Build.MODEL.equals("M5")) {
            WindowManager windowManager = (WindowManager) getActivity()
                    .getSystemService(Context.WINDOW_SERVICE);
            int rotation = windowManager.getDefaultDisplay().getRotation();
            int degrees = 0;
            switch (rotation) {
                case Surface.ROTATION_0:
                    degrees = 0;
                    break;
                case Surface.ROTATION_90:
                    degrees = 90;
                    break;
                case Surface.ROTATION_180:
                    degrees = 180;
                    break;
                case Surface.ROTATION_270:
                    degrees = 270;
                    break;
                default:
                    break;
            }
            // Forces cameraFacing to 1 on this model, replacing the value just read from
            // CameraInfo.
            cameraFacing = 1;
            int result;
            // The result is (360 - (orientation + degrees) % 360) % 360. With orientation 270 and
            // rotation 0 this gives 270 and then 90. With orientation 270 and rotation 90 it gives
            // 0 and then 0.
            result = (cameraOri + degrees) % 360;
            result = (360 - result) % 360;
            camera.setDisplayOrientation(result);
        }
    }

    /**
     * Creates the preview thread at most once while handler is non-null. After
     * releasePreviewThread nulls handler, a retry through initFaceLiveSdk starts a fresh thread.
     */
    private void startPreviewThread(YTPreviewHandlerThread.IUploadListener listener, YTPreviewHandlerThread.ISetCameraParameterListener parameterListener) {
        if (handler == null) {
            previewThread = new YTPreviewHandlerThread("previewThread", listener, parameterListener);
            previewThread.start();
            // The Handler runs on the thread's looper and uses previewThread as its callback, so
            // every message is handled there and not on the caller's thread.
            handler = new Handler(previewThread.getLooper(), previewThread);
        }

    }


    /**
     * Shows the keep-face-in tip with colors for the mode. If the network check passes, it plays
     * the prompt and, on a retry, resets the mask and restarts the preview SDK. It also stops any
     * recording without keeping it.
     */
    @Override
    public boolean onPreviewStep() {
        WLogger.i(TAG, "preview");
        tipTextView.setText(StringRes.wbcf_light_keep_face_in);

        if (verifySdk.getColorMode().equals("white")) {
            tipTextView.setTextColor(getColorById(ColorRes.wbcf_sdk_base_blue));
            previewLayout.getHeadBorderView().setBorderColor(Color.parseColor("#80ffffff")); // 半透明
        } else {
            tipTextView.setTextColor(getColorById(ColorRes.wbcf_white));
            previewLayout.getHeadBorderView().setBorderColor(Color.parseColor("#b3ffffff")); // 半透明
        }
        // The network is checked again on every PREVIEW step. On failure the voice and the retry
        // setup are skipped and the failure page is already open.
        if (checkNetwork()) {
            playVoice(RawRes.wbcf_keep_face_in);

            // On a retry, faceLiveState goes back to -1 and a new preview thread is started,
            // because the previous one was released after its upload or error callback.
            if (isTryAgain) {
                previewMask.setVisibility(View.VISIBLE);
                faceLiveState = -1;
                YTUtils.setAppBrightness(getActivity(), 255);
                initFaceLiveSdk();
            }
        }

        // stop(false) is called here, while onUploadStep and the mask end use stop(true).
        if (FaceVerifyConfig.getInstance().useMediaCodec())
        {
            WeMediaManager.getInstance().stop(false);
        }

        return true;
    }

    /**
     * Cancels the LIVEPREPARE countdown, so a face lost before it finishes does not move the flow
     * on to FACELIVE.
     */
    @Override
    public boolean onFindFaceStep() {
        WLogger.i(TAG, "findFace");
        if (liveCountDown != null) {
            liveCountDown.cancel();
            liveCountDown = null;
        }
        return false;
    }

    @Override
    public boolean onLivePrepareStep() {
        WLogger.i(TAG, "livePrepare");

        tipTextView.setText(StringRes.wbcf_face_check_ok);
        // The countdown runs for 1500 with ticks every 500 and nothing on each tick. When it
        // finishes, the step becomes FACELIVE unless onFindFaceStep, onStop or onFinishedStep
        // cancelled it first.
        liveCountDown = new VerifyCountDown(1500, 500) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                tipTextView.setText(StringRes.wbcf_in_verify);
                WLogger.d(TAG, "countDown FINISH, goning to facelive");
                verifyStatus.setStep(VerifyStep.FACELIVE);
            }
        }.start();

        return false;
    }


    /**
     * Starts recording and the color sequence unless the verification has already ended, for
     * example through the back key or a timeout.
     */
    @Override
    public boolean onFaceLiveStep() {
        WLogger.i(TAG, "facelive");
        if (verifySdk.isFinishedVerify()) {
            return false;
        }
        // Posted to the UI thread because this step callback may arrive on the frame-detection
        // path.
        ThreadOperate.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (verifySdk.getColorMode().equals("white")) {
                    tipTextView.setTextColor(getColorById(ColorRes.wbcf_sdk_base_blue));
                } else {
                    tipTextView.setTextColor(getColorById(ColorRes.wbcf_white));
                }
                previewLayout.getHeadBorderView().setBorderColor(0xb3ffffff);
            }
        });

        // Recording starts before the color sequence, so the video covers it from the beginning.
        startRecord();
        startFaceLive();
        return true;
    }

    /**
     * Releases the prompt sound, colors the tip and border for upload, finishes the recording with
     * stop(true), then checks the image and video files. That check leads either to uploadFaceData
     * or to a failure page.
     */
    @Override
    public boolean onUploadStep() {
        releaseSound();
        WLogger.i(TAG, "upload");
        ThreadOperate.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (isAdded()) {
                    if (verifySdk.getColorMode().equals("white")) {
                        tipTextView.setTextColor(getColorById(ColorRes.wbcf_sdk_base_blue));
                    } else {
                        tipTextView.setTextColor(getColorById(ColorRes.wbcf_white));
                    }
                    previewLayout.getHeadBorderView().setBorderColor(getResources().getColor(ColorRes.wbcf_sdk_base_blue));
                }
            }
        });


        // Stopping with true before checkRecordFile makes the H264 file complete before its size
        // is measured.
        if(FaceVerifyConfig.getInstance().useMediaCodec()) {
            WeMediaManager.getInstance().stop(true);
        }

        checkRecordFile();
        return false;
    }

    /**
     * Cancels both countdowns, marks the light detector as destroying, releases the sound and
     * destroys the recorder. Unlike onStop it leaves the camera running.
     */
    @Override
    public boolean onFinishedStep() {
        WLogger.i(TAG, "finished!");

        if (recordCountDown != null) {
            recordCountDown.cancel();
            recordCountDown = null;
        }

        if (liveCountDown != null) {
            liveCountDown.cancel();
            liveCountDown = null;
        }

        lightDetector.setDestroying(true);
        releaseSound();

        if(FaceVerifyConfig.getInstance().useMediaCodec()) {
            WeMediaManager.getInstance().destroy();
        }
        return false;
    }

    /**
     * Records only with useMediaCodec on and while attached to an activity. The codec is built for
     * cameraId and the preview size set in onCameraOpened.
     */
    private void startRecord() {
        if(FaceVerifyConfig.getInstance().useMediaCodec() && getActivity() != null) {
            boolean codecCreated = WeMediaManager.getInstance().createMediaCodec
                    (getActivity().getApplicationContext(), cameraId,
                            getPreviewWidth(), getPreviewHeight());
            if (codecCreated) {
                WeMediaManager.getInstance().start();
                // Ends the recording after its 5000 countdown with stop(true). The mask end and
                // onUploadStep may also stop it earlier.
                recordCountDown = new VerifyCountDown(5000, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        WLogger.i(TAG, "record");
                    }

                    @Override
                    public void onFinish() {
                        WLogger.i(TAG, "record finish");
                        WeMediaManager.getInstance().stop(true);
                    }
                }.start();
            } else {
                WLogger.e(TAG, "createMediaCodec failed, not record");
            }
        }
    }

    /**
     * setTipColor, setBorderColor and setTipText post to the UI thread, so callers on other
     * threads may use them. setMessage and setSubtitle do not post and must be called on the UI
     * thread.
     */
    @Override
    public void setTipColor(int color) {
        ThreadOperate.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                tipTextView.setTextColor(color);
            }
        });
    }

    @Override
    public void setBorderColor(int color) {
        ThreadOperate.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                previewLayout.getHeadBorderView().setBorderColor(color);

            }
        });

    }

    @Override
    public void setTipText(int textId) {
        ThreadOperate.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                tipTextView.setText(textId);
            }
        });
    }

    @Override
    public void setMessage(String msg) {
        pyrTextView.setText(msg);
    }

    @Override
    public void setSubtitle(String subtitle) {
        percentTextView.setText(subtitle);
    }

    /**
     * Makes a new one-stream SoundPool on the system stream for each call and loads the clip
     * asynchronously. PlaySoundOnLoad plays it once loading completes, and soundId is kept for
     * releaseSound.
     */
    public void playVoice(int resId) {
        WLogger.d(TAG, "PlayVoice IN");
        soundPool = new SoundPool(1, AudioManager.STREAM_SYSTEM, 1);
        if (getActivity() != null && soundPool != null) {
            // soundId is whatever load returns. releaseSound only acts when it is above zero.
            soundId = soundPool.load(getActivity().getApplicationContext(), resId, 1);
            OnLoadCompleteListener listener = new PlaySoundOnLoad(soundId);
            soundPool.setOnLoadCompleteListener(listener);
        }
    }

    /**
     * Ends the verification with failure code 41007 in the local domain, sends it to the SDK
     * listener if one is set, and finishes the activity.
     */
    @Override
    public boolean onFaceDetectTimeout() {

        verifySdk.setIsFinishedVerify(true);
        if (verifySdk.getWbFaceVerifyResultListener() != null) {
            WbFaceVerifyResult response = new WbFaceVerifyResult();
            response.setIsSuccess(false);
            // The sign stays null unless a server result arrived earlier, since only upload
            // replies set it.
            response.setSign(sign);
            WbFaceError error = new WbFaceError();
            error.setDomain("WBFaceErrorDomainNativeProcess");
            error.setCode("41007");
            error.setDesc("人脸在框检测超时");
            error.setReason("预检测人脸超时");
            response.setError(error);

            verifySdk.getWbFaceVerifyResultListener().onFinish(response);
        }
        if (getActivity() != null) {
            getActivity().finish();
        }
        return false;
    }

    /**
     * Same ending as onFaceDetectTimeout, but with code 41010 and an explicitly null sign.
     */
    @Override
    public boolean onRiskLimit() {
        verifySdk.setIsFinishedVerify(true);
        if (verifySdk.getWbFaceVerifyResultListener() != null) {
            WbFaceVerifyResult response = new WbFaceVerifyResult();
            response.setIsSuccess(false);
            response.setSign(null);
            WbFaceError error = new WbFaceError();
            error.setDomain("WBFaceErrorDomainNativeProcess");
            error.setCode("41010");
            error.setDesc("风险控制超出次数");
            error.setReason("风险控制超出次数");
            response.setError(error);

            verifySdk.getWbFaceVerifyResultListener().onFinish(response);
        }
        if (getActivity() != null) {
            getActivity().finish();
        }
        return false;
    }

    /**
     * Reads the retry flag, creates the step status, the home-key watcher and, when useFaceLive is
     * on, the face-live model, licence, preview thread and light sensor. initContent relies on all
     * of this.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        WLogger.d(TAG, "onCreate");
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // isTryAgain is only read here. onPreviewStep uses it to rebuild the preview SDK
            // state.
            isTryAgain = getArguments().getBoolean("isTryAgain");
            WLogger.d(TAG, "isTryAgain =" + isTryAgain);
        }
        verifySdk = WbCloudFaceVerifySdk.getInstance();
        verifyStatus = new FaceVerifyStatus(this);
        homeKeyWatcher = new HomeKeyWatcher(getActivity().getApplicationContext());
        // The home handler gets the same verifyStatus and SDK instance, so a home press ends the
        // flow just like the back key.
        homeKeyWatcher.setHomeKeyListener(new HomeKeyHandler(verifySdk, getActivity(), verifyStatus));
        String ytModelLoc = verifySdk.getYtModelLoc();
        if (FaceVerifyConfig.getInstance().useFaceLive()) {
            // This flag enables the throttled light detection during FACELIVE in handlePreviewFrame.
            FaceVerifyConfig.getInstance().setNeedDetectFaceInReflect(true);
            // Brightness is pushed to 255 before the model loads. The no-face reset and the retry
            // path restore the same value.
            YTUtils.setAppBrightness(getActivity(), 255);
            // A configured model location takes priority. Otherwise the model is loaded from the
            // bundled assets.
            if (ytModelLoc != null) {
                WLogger.d(TAG, "YTModelLoc=" + ytModelLoc);
                YTUtils.initModel(getActivity().getApplicationContext(), ytModelLoc);
            } else {
                WLogger.d(TAG, "use assets YTModelLoc");
                YTUtils.initModel(getActivity().getApplicationContext());
            }
            YoutuLiveCheck.initLicenceStr(getActivity(), verifySdk.getYoutuLicence());
            // Starts the preview thread here, in onCreate, so it exists before the first camera
            // frame is sent to it.
            initFaceLiveSdk();
            sensorManager = (SensorManager) getActivity().getApplicationContext().getSystemService(Context.SENSOR_SERVICE);
            // When no light sensor exists, the return skips setLightSensor(true), and onResume and
            // onPause then skip the sensor listener.
            lightSensor = sensorManager.getDefaultSensor(Sensor.TYPE_LIGHT);
            if (lightSensor == null) {
                WLogger.e(TAG, "this phone does not have light sensor!");
                verifySdk.setLightSensor(false);
                return;
            }
            WLogger.d(TAG, "this phone has light sensor!");
            verifySdk.setLightSensor(true);
        }
    }

    /**
     * Binds the back key and starts the home watcher, the inactivity timer and the light listener.
     * It then moves the flow to PREVIEW, unless it has already finished.
     */
    @Override
    public void onResume() {
        super.onResume();
        WLogger.d(TAG, "onResume");
        // Done on each resume because it needs the fragment's root view, which getView() only
        // returns once the view exists.
        bindBackKey();

        if (homeKeyWatcher != null) {
            homeKeyWatcher.start();
        }



        inactivityTimer.start(getActivity().getApplicationContext());
        if (verifySdk.isLightSensor()) {
            WLogger.d(TAG, "register light listener");
            // Registered at SENSOR_DELAY_UI and removed in onPause, so readings only arrive while
            // the fragment is resumed.
            sensorManager.registerListener(lightSensorListener, lightSensor, SensorManager.SENSOR_DELAY_UI);
            if (FaceVerifyConfig.getInstance().displayInfoInUI()) {
                luxTextView.setText("已注册light sensorManager");
            }
        }

        // onStop sets FINISHED, so after a stop a later resume does not restart the flow at
        // PREVIEW.
        FaceVerifyStatus.VerifyStep step = verifyStatus.getCurrentStep();
        if (step != null && step.equals(VerifyStep.FINISHED)) {
            WLogger.e(TAG, "already finished!");
            return;
        }
        verifyStatus.setStep(VerifyStep.PREVIEW);
    }


    /**
     * Starts the camera unless the flow has finished. Since onStop both releases the camera and
     * sets FINISHED, the camera is not reopened after a stop.
     */
    @Override
    public void onStart() {
        WLogger.d(TAG, "onStart");
        super.onStart();
        FaceVerifyStatus.VerifyStep step = verifyStatus.getCurrentStep();

        if (step != null && step.equals(VerifyStep.FINISHED)) {
            WLogger.e(TAG, "already finished!");
            return;
        }

        if(weCamera != null) {
            weCamera.start();
        }
    }

    /**
     * Undoes what onResume started: the sound, the home watcher, the inactivity timer and the
     * light listener.
     */
    @Override
    public void onPause() {
        WLogger.d(TAG, "onPause");
        super.onPause();
        releaseSound();
        if (homeKeyWatcher != null) {
            homeKeyWatcher.stop();
        }
        inactivityTimer.cancel();
        if (verifySdk.isLightSensor()) {
            WLogger.d(TAG, "unregister light listener");
            sensorManager.unregisterListener(lightSensorListener);
        }
    }

    /**
     * Stops, unregisters and releases the camera, then sets FINISHED and detaches the light
     * detector. Any later frame detection or upload then sees the finished state.
     */
    @Override
    public void onStop() {
        WLogger.i(TAG, "onStop");
        super.onStop();

        if(weCamera != null) {
            weCamera.stop();
            weCamera.unregisterCameraListener(cameraListener);
            weCamera.release();
        }

        // Setting FINISHED here runs onFinishedStep, which also cancels the countdowns and marks
        // the detector as destroying.
        verifyStatus.setStep(VerifyStep.FINISHED);
        lightDetector.setDestroying(true);
        lightDetector.setLiveView(null);

        if (recordCountDown != null) {
            recordCountDown.cancel();
            recordCountDown = null;
        }

        if (liveCountDown != null) {
            liveCountDown.cancel();
            liveCountDown = null;
        }

        releaseSound();

    }

    /**
     * Hides the mask and quits the preview thread only when useFaceLive is on, matching onCreate,
     * which creates them only in that mode.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        WLogger.i(TAG, "onDestroy");

        if (FaceVerifyConfig.getInstance().useFaceLive()) {
            hideMask();
            releasePreviewThread();
        }
        releaseSound();
    }

    /**
     * Acts only when a sound was loaded. Setting soundPool to null makes the later calls from
     * onPause, onStop and onDestroy do nothing.
     */
    private void releaseSound() {
        if (soundPool != null && soundId > 0) {
            soundPool.stop(soundId);
            soundPool.release();
            soundPool.setOnLoadCompleteListener(null);
            soundPool = null;
        }
    }

    /**
     * getFrameRect, convertRect and setFrameRect implement RectTransformer by forwarding to
     * previewLayout and its head border view.
     */
    @Override
    public RectF getFrameRect() {
        return previewLayout.getHeadBorderRect();
    }

    @Override
    public RectF convertRect(Rect rect) {
        return previewLayout.convertRect(rect);
    }

    @Override
    public void setFrameRect(RectF rectF) {
        previewLayout.getHeadBorderView().setFrameRect(rectF);
    }

    /**
     * Posts to the UI thread because it is called from the camera-opened callback. previewWidth
     * and previewHeight are read when the runnable runs.
     */
    public void setPreviewSize() {
        WLogger.e(TAG, "FaceLiveFragmentNew  setPreviewSize" + Thread.currentThread().getName());
        ThreadOperate.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                previewLayout.setPreviewSize(previewWidth, previewHeight);
            }
        });
    }

    /**
     * Makes the root view focusable and gives it focus so it receives key events. The back key
     * then ends the flow with a cancel result.
     */
    private void bindBackKey() {
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only ACTION_UP is handled, so one back press sends a single result. Other keys
                // return false and keep their normal handling.
                if (event.getAction() == KeyEvent.ACTION_UP) {
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        verifyStatus.setStep(FaceVerifyStatus.VerifyStep.FINISHED);
                        verifySdk.setIsFinishedVerify(true);

                        if (verifySdk.getWbFaceVerifyResultListener() != null) {
                            WbFaceVerifyResult response = new WbFaceVerifyResult();
                            response.setIsSuccess(false);
                            response.setSign(null);
                            WbFaceError error = new WbFaceError();
                            error.setDomain("WBFaceErrorDomainNativeProcess");
                            error.setCode("41000");
                            error.setDesc("用户取消");
                            error.setReason("手机返回键：用户验证中取消");
                            response.setError(error);

                            verifySdk.getWbFaceVerifyResultListener().onFinish(response);
                        }

                        // The mask's color sequence is cancelled only when faceLiveState is 0.
                        if(faceLiveState == 0){
                            previewMask.cancel();
                        }
                        if (getActivity() != null) {
                            getActivity().finish();
                        }
                        return true;
                    }
                }
                return false;
            }
        });
    }

    /**
     * Posted to the UI thread because the bitmap is built on the frame-callback thread.
     */
    public void showBlurBitmap(final Bitmap bitmap) {
        ThreadOperate.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                previewLayout.setBlurImageView(bitmap);
                previewLayout.showBlurView();
            }
        });
    }

    /**
     * Blurs the current frame once when the mask is in DETECT_DELAY. It then sends the frame to
     * light detection in PREVIEW, FINDFACE and LIVEPREPARE, and in FACELIVE only at a throttled
     * rate while the mask is in STATE_START. UPLOAD and FINISHED frames are not analysed.
     */
    private void handlePreviewFrame(PreviewFrame frame) {
        if (maskState == IYTMaskStateListener.STATE_DETECT_DELAY && !blurred) { // 延迟时剪裁
            // The blur is limited to API 17 and above. On older versions only a log is written,
            // but blurred is still set so the check is not repeated.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                showLastPic(frame.getData());
            } else {
                WLogger.e(TAG, "android version is below 17! CANT BLUR!");
            }
            blurred = true;
        }

        if (verifyStatus.getCurrentStep() != null) {
            boolean needLightDiffA = false;
            // Throttling only applies when onCreate set the reflect flag, the step is FACELIVE and
            // the mask is in STATE_START.
            if (FaceVerifyConfig.getInstance().needDetectFaceInReflect() && verifyStatus.getCurrentStep().equals(VerifyStep.FACELIVE) && maskState == IYTMaskStateListener.STATE_START) {
                long now = System.currentTimeMillis();
                long lastFrameTime = FaceLiveFragment.lastFrameTime;
                // A lastFrameTime of 0 means no throttled frame yet. The first frame only records
                // the time, and later frames pass when at least 100 have passed since the recorded
                // time.
                if (lastFrameTime == 0) {
                    FaceLiveFragment.lastFrameTime = now;
                } else if ((now - lastFrameTime) >= 100) {
                    needLightDiffA = true;
                    FaceLiveFragment.lastFrameTime = now;
                }
                // Every third frame also passes. With frames 33 apart, starting at t=1000 with
                // counter 0, frames at 1000 and 1033 fail, the one at 1066 passes as count 3, and
                // so on.
                frameCounter++;
                if (frameCounter % 3 == 0) {
                    needLightDiffA = true;
                    FaceLiveFragment.lastFrameTime = now;
                }
            }

            // Outside FACELIVE, every frame in PREVIEW, FINDFACE or LIVEPREPARE is detected.
            if (verifyStatus.getCurrentStep().equals(VerifyStep.PREVIEW)
                    || verifyStatus.getCurrentStep().equals(VerifyStep.FINDFACE)
                    || (verifyStatus.getCurrentStep().equals(VerifyStep.FACELIVE) && needLightDiffA
                    && maskState == IYTMaskStateListener.STATE_START)
                    || verifyStatus.getCurrentStep().equals(VerifyStep.LIVEPREPARE)) {
                lightDetector.detectAsync(frame.getData(), getPreviewWidth(), getPreviewHeight());
            }
        } else {
            WLogger.e(TAG, "faceVerifyStatus.getmCurrentStep()=null");
        }

    }

    /**
     * Packs one frame with its size and lastAngle into a Bundle and sends it to the preview thread
     * as what=1. Nothing is sent once the thread is released or the mask has reached STATE_END.
     */
    private void sendFrameToHandler(PreviewFrame frame) {
        if (handler != null && faceLiveState != IYTMaskStateListener.STATE_END) {
            Message message = Message.obtain();
            Bundle data = new Bundle();
            data.putByteArray("frame_data", frame.getData());
            data.putInt("width", frame.getSize().width);
            data.putInt("height", frame.getSize().height);
            data.putDouble("angle", lastAngle);
            message.setData(data);
            // what=1 carries a frame. The STATE_END branch of startFaceLive sends what=2 on the
            // same handler.
            message.what = 1;
            handler.sendMessage(message);
        }
    }

    private void hideMask() {
        ThreadOperate.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                previewMask.setVisibility(View.GONE);
            }
        });

    }

    /**
     * Quits the thread and clears handler on the UI thread. Frame sending stops, and the STATE_END
     * branch sees the thread as gone.
     */
    private void releasePreviewThread() {
        ThreadOperate.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (previewThread != null) {
                    previewThread.quit();
                    handler = null;
                }
            }
        });

    }

    /**
     * Starts the reflect engine and the mask's color sequence. Each mask state sets the camera,
     * faceLiveState and the preview thread. STATE_END starts the verify animation and, if the
     * upload data has already come in, moves to UPLOAD.
     */
    private void startFaceLive() {
        WLogger.e(TAG, "startFaceLive");

        // The reflect engine is set up before startChangeColor, so it is ready when the first
        // color state arrives.
        YoutuFaceReflect.getInstance().FRInit(true);


        previewMask.startChangeColor(new IYTMaskStateListener() {
            @Override
            public void onStateChanged(int state) {
                // State changes after the activity is gone or finishing are ignored, so no camera
                // or UI work is done on a closing screen.
                if (getActivity() == null) {
                    WLogger.d(TAG, "mPreviewMask onStateChanged getActivity is null");
                    return;
                }

                if (getActivity().isFinishing()) {
                    WLogger.d(TAG, "mPreviewMask onStateChanged Activity is finishing!");
                    return;
                }
                WLogger.e(TAG, "onStateChanged state=" + state);
                // The camera update comes before faceLiveState and the preview thread are set, so
                // exposure changes are queued as early as possible in each state.
                updateCameraForMaskState(state);
                faceLiveState = state;
                if (previewThread == null) {
                    return;
                }
                previewThread.setState(state);
                // STATE_END stops the recording and tells the preview thread the sequence is over.
                // The UPLOAD step waits for onUpload or onError through isUploadReady.
                if (state == IYTMaskStateListener.STATE_END) {
                    WLogger.d(TAG, "IYTMaskStateListener.STATE_END!");

                    if(FaceVerifyConfig.getInstance().useMediaCodec()) {
                        WeMediaManager.getInstance().stop(true);
                    }
                    // A null handler means the preview thread has already been released, as the
                    // data or error callback came first. Then end-message 2 is not sent, and the
                    // move to UPLOAD happens here if that callback delivered the data.
                    if (handler == null) {
                        faceLiveEnded = true;
                        if (isUploadReady()) {
                            verifyStatus.setStep(FaceVerifyStatus.VerifyStep.UPLOAD);
                        }
                        return;
                    }
                    // Message 2 is sent only while the preview thread is alive.
                    handler.sendEmptyMessage(2);
                    faceLiveEnded = true;
                    TrackerManager.getInstance()
                            .setFaceLiveEnd(System.currentTimeMillis());
                    // These view calls run directly inside the mask listener without posting to
                    // the UI thread.
                    tipTextView.setText(StringRes.wbcf_verify);
                    setBorderBlue();
                    previewLayout.getDynamicWave().setVisibility(View.VISIBLE);

                    // The wave rises from the layout bottom to the border. With top 300, bottom
                    // 900 and layout height 1200, init is 300 and end is 600.
                    float top = previewLayout.getHeadBorderRect().top;
                    float bottom = previewLayout.getHeadBorderRect().bottom;
                    float height = previewLayout.getHeight();
                    float init = height - bottom;

                    float end = bottom - top;
                    WLogger.d(TAG, "top=" + top + ";bottom=" + bottom + ";height=" + height + ";init=" + init + ";end =" + end);

                    previewLayout.getDynamicWave().setInitHeight(init);
                    previewLayout.getDynamicWave().setEndHeight(end);
                    // The wave runs for 5000 with factor 0.6f. Upload replies restart it with
                    // startWave(1000, callback) before showing a result.
                    previewLayout.getDynamicWave().startWave(5000, 0.6f);
                    TrackerManager.getInstance()
                            .setFaceLiveStart(System.currentTimeMillis());
                    // This applies when onUpload came before the mask ended: uploadDone is already
                    // set, so the mask end triggers the upload.
                    if (isUploadReady()) { // 已经回调过upload了
                        WLogger.d(TAG, "face live end go to upload");
                        verifyStatus.setStep(FaceVerifyStatus.VerifyStep.UPLOAD);

                    }
                } else if (state == IYTMaskStateListener.STATE_START) {
                    // STATE_START is when updateCameraForMaskState locks white balance, and the
                    // tracker records that moment as the light-diff start.
                    TrackerManager.getInstance()
                            .setLightDiffStart(System.currentTimeMillis());
                }

            }
        }, new YTPreviewMask.TickCallback() {
            // Each color tick passes its index, duration and angle to the preview thread.
            // previewThread must still exist, since this callback does not check it for null.
            @Override
            public void onTick(int index, int duration, int angle) {
                Log.e(TAG, "onTick index=" + index);
                Log.e(TAG, "onTick dur=" + duration);
                Log.e(TAG, "onTick unit=" + angle);
                previewThread.setIndex(index, duration, angle);
            }
        });
    }

    /**
     * Both conditions are needed, so the upload starts exactly once, on whichever of the two
     * events comes second.
     */
    private boolean isUploadReady() {
        if (uploadDone && faceLiveEnded) { // 活体结束且已回调上传数据后才开始上传
            return true;
        } else {
            return false;
        }
    }

    /**
     * Stores the code and message in the shared errorInfo and runs it through handleCameraError on
     * the calling thread.
     */
    private void reportCameraError(int code, String msg) {
        errorInfo.setErrorCode(code);
        errorInfo.setErrorMessage(msg);
        WLogger.e(TAG, msg);
        handleCameraError(errorInfo);
    }

    /**
     * Chooses the failure details for each error code and opens the failure page only for
     * reportable cases. Returns at once if the fragment has no activity.
     */
    public void handleCameraError(CameraErrorInfo errInfo) {
        if (getActivity() == null) {
            return;
        }
        boolean isReportCameraError = true;
        // -1 and -2 fail only before cameraFailed is set. -10, -20 and -21 fail only when video
        // checking is on. -50 and -60 always fail. Any other code, including 0, sets cameraFailed
        // and reports nothing.
        switch (errInfo.getErrorCode()) {
            case -1: // 打开相机失败或者startPreview失败
            case -2:
                // Because onCameraReady sets cameraFailed, this branch only fails for errors
                // raised before the camera first became ready.
                if (!cameraFailed) {
                    faceCode = "41003";
                    faceMsg = new StringBuilder().append("open/preview failed,").append(errInfo.getErrorMessage()).toString();
                    faceShowMsg = getStringById(StringRes.wbcf_open_camera_permission);
                    isRetry = "0";
                } else {
                    WLogger.w(TAG, "restart camera error");
                    isReportCameraError = false;
                }
                break;
            // checkRecordFile sends -10 for a missing video path or a size outside its limits.
            case -10:
                if (verifySdk.isCheckVideo()) {
                    faceCode = "41004";
                    faceMsg = new StringBuilder().append("FILE_IO_FAILED/MEDIA_RECORD_FAILED,").append(errInfo.getErrorMessage()).toString();
                    faceShowMsg = getStringById(StringRes.wbcf_video_record_failed);
                    isRetry = "0";
                } else {
                    isReportCameraError = false;
                }
                break;
            case -20:
                if (verifySdk.isCheckVideo()) {
                    faceCode = "41004";
                    faceMsg = new StringBuilder().append("FILE_IO_FAILED/MEDIA_RECORD_FAILED,").append(errInfo.getErrorMessage()).toString();
                    faceShowMsg = getStringById(StringRes.wbcf_video_record_failed);
                    isRetry = "0";
                } else {
                    isReportCameraError = false;
                }
                break;
            case -21:
                if (verifySdk.isCheckVideo()) {
                    faceCode = "41004";
                    faceMsg = new StringBuilder().append("RECORD_START_FAILED,").append(errInfo.getErrorMessage()).toString();
                    faceShowMsg = getStringById(StringRes.wbcf_video_record_failed);
                    isRetry = "0";
                } else {
                    isReportCameraError = false;
                }
                break;
            case -50: // 视频太大
                faceCode = "41006";
                faceMsg = new StringBuilder().append("RECORD_FILE_TOO_BIG,").append(errInfo.getErrorMessage()).toString();
                faceShowMsg = "视频大小不满足要求";
                isRetry = "0";
                break;
            case -60: // 无法重连摄像头
                faceCode = "41003";
                faceMsg = new StringBuilder().append("reconnect camera failed,").append(errInfo.getErrorMessage()).toString();
                faceShowMsg = getStringById(StringRes.wbcf_reconncet_camera_failed);
                isRetry = "0";
                break;
            // Codes not listed here, including 0 from onCameraReady, end up in this branch.
            default:
                cameraFailed = true;
                isReportCameraError = false;
                break;
        }

        // onCameraFailed sets FINISHED at once and opens the failure page on the UI thread, using
        // the faceShowMsg and faceMsg chosen above.
        if (isReportCameraError) {
            WLogger.e(TAG, faceShowMsg + ": " + errInfo.getErrorMessage());
            onCameraFailed("WBFaceErrorDomainNativeProcess");
        }
    }

    /**
     * Each save goes in a new directory named by the current time, so earlier images are never
     * overwritten. bestImagePath is left null if the directory or the file cannot be created.
     */
    private void saveBestImage(Bitmap bitmap) {
        // Returns early with no change to bestImagePath when there is no bitmap or activity.
        if (bitmap == null || getActivity() == null) {
            return;
        }
        // Builds a path such as filesDir/YoutuLiveSavedImages/IMAGE_<current
        // millis>/LIVE_BEST_IMG.jpg.
        String rootDir = getActivity().getFilesDir().getPath().toString();
        String key = System.currentTimeMillis() + "";
        bestImageDir = rootDir + "/YoutuLiveSavedImages" + "/IMAGE_" + key;
        File imageDir = new File(bestImageDir);

        if (!imageDir.exists()) {
            boolean created = imageDir.mkdirs();
            if (!created) {
                WLogger.i(TAG, "failed to createAdapter media dir!");
                bestImagePath = null;
                return;
            }
        }
        String bestImage = "LIVE_BEST_IMG.jpg";
        File imageFile = new File(imageDir, bestImage);
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(imageFile);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            bestImagePath = null;
            return;
        }
        // JPEG at quality 90. Errors from flush and close are only printed, and the path below is
        // still recorded.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        try {
            out.flush();
        } catch (IOException e) {
            e.printStackTrace();
        }
        try {
            out.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        WLogger.d(TAG, "lightDiff已拉到最佳照片");
        // Setting the path last means checkRecordFile sees a value only after the write steps have
        // run.
        bestImagePath = imageDir.getPath() + File.separator + "LIVE_BEST_IMG.jpg";

    }

    /**
     * Turns the NV21 frame into an upright bitmap for the current tag, blurs it and shows it over
     * the preview. Tag 1 is not rotated, 6 is rotated 90, 5 is rotated 90 and mirrored, 7 is
     * rotated 270 and mirrored, and any other tag shows nothing.
     */
    private void showLastPic(byte[] data) {
        Bitmap bitmap;
        Bitmap blur;

        WLogger.d(TAG, "showLastPic");


        int tag = FaceVerifyConfig.getInstance().getTag();
        switch (tag) {
            case 1:
                WLogger.d(TAG, "showLastPic ROTATE_CLOCKWISE_0");
                bitmap = yuvToBitmap(data);
                if (bitmap == null) {
                    WLogger.e(TAG, "onPreviewFrame bitmap is null");
                    return;
                }
                blur = BitmapBlurUtil.blur(getActivity()
                        .getApplicationContext(), bitmap);
                if (blur != null) {
                    showBlurBitmap(blur);
                } else {
                    WLogger.e(TAG, "showLastPic blur is null");
                }
                break;
            case 5:
                WLogger.d(TAG, "showLastPic ROTATE_CLOCKWISE_90_MIRROR");
                // The rotated buffer has its width and height swapped, which is the shape
                // yuvToBitmap expects.
                byte[] rotated90ToMirror = Util.rotateNV21Degree90(data, previewWidth, previewHeight);
                bitmap = yuvToBitmap(rotated90ToMirror);
                if (bitmap == null) {
                    WLogger.e(TAG, "onPreviewFrame bitmap is null");
                    return;
                }
                // postScale(-1, 1) flips the image horizontally. createBitmap with the matrix
                // applies it to the full bitmap.
                Matrix matrix = new Matrix();
                matrix.postScale(-1, 1);
                Bitmap mirrored90 = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(),
                        bitmap.getHeight(), matrix, true);
                blur = BitmapBlurUtil.blur(getActivity()
                        .getApplicationContext(), mirrored90);
                if (blur != null) {
                    showBlurBitmap(blur);
                } else {
                    WLogger.e(TAG, "showLastPic blur is null");
                }
                break;
            case 7:
                WLogger.d(TAG, "showLastPic ROTATE_CLOCKWISE_270_MIRROR");
                // The 270-degree case uses DeviceUtil's rotation, while the 90-degree cases use
                // Util's.
                byte[] rotated270ToMirror = DeviceUtil.rotateNV21Degree270(data, previewWidth, previewHeight);
                bitmap = yuvToBitmap(rotated270ToMirror);
                if (bitmap == null) {
                    WLogger.e(TAG, "onPreviewFrame bitmap is null");
                    return;
                }
                matrix = new Matrix();
                matrix.postScale(-1, 1);
                Bitmap mirrored270 = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(),
                        bitmap.getHeight(), matrix, true);
                blur = BitmapBlurUtil.blur(getActivity()
                        .getApplicationContext(), mirrored270);
                if (blur != null) {
                    showBlurBitmap(blur);
                } else {
                    WLogger.e(TAG, "showLastPic blur is null");
                }
                break;
            case 6:
                WLogger.d(TAG, "showLastPic ROTATE_CLOCKWISE_90");
                byte[] rotated90 = Util.rotateNV21Degree90(data, previewWidth, previewHeight);
                bitmap = yuvToBitmap(rotated90);
                if (bitmap == null) {
                    WLogger.e(TAG, "onPreviewFrame bitmap is null");
                    return;
                }
                blur = BitmapBlurUtil.blur(getActivity()
                        .getApplicationContext(), bitmap);
                if (blur != null) {
                    showBlurBitmap(blur);
                } else {
                    WLogger.e(TAG, "showLastPic blur is null");
                }
                break;
            // Unknown tags leave the preview unblurred, and blurred is still set by the caller.
            default:
                break;
        }
    }

    /**
     * Checks the best image and then the recorded video, then uploads with or without the video or
     * fails. A missing image always fails with 41005. A bad or missing video fails with -10 only
     * when video checking is on, and is otherwise dropped from the upload.
     */
    private void checkRecordFile() {
        WLogger.d(TAG, "checkRecordFile");
        String bestImagePath = getBestImagePath();
        if (bestImagePath != null) {
            verifySdk.setPicPath(bestImagePath);
            File bestImageFile = new File(bestImagePath);
            // Sizes are reported in whole KB. A file of 81920 bytes is reported as 80.
            TrackerManager.getInstance().setBestPicSize(bestImageFile.length() / 1024);

            // When no video is wanted, the upload starts right away and the video checks below are
            // skipped.
            if(!verifySdk.isUploadVideo()){
                WLogger.d(TAG, "no need to upload video");
                uploadFaceData(true);
                return;
            }
        } else {
            WLogger.e(TAG, "best image is null!");
            faceCode = "41005";
            faceMsg = "PIC_FILE_IO_FAILED,best image is null!";
            faceShowMsg = getStringById(StringRes.wbcf_light_get_pic_failed);
            isRetry = "0";
            onCameraFailed("WBFaceErrorDomainNativeProcess");
            return;
        }

        // Without a camera the method returns with no upload and no failure.
        if (weCamera == null) {
            return;
        }
        String videoPath = getRecordPath();
        // A null path happens when useMediaCodec is off, because recordPath is set only in that
        // mode.
        if (videoPath != null) {
            verifySdk.setVideoPath(videoPath);
            File videoFile = new File(videoPath);
            TrackerManager.getInstance().setVideoPath(videoPath);
            TrackerManager.getInstance().setVideoSize(videoFile.length() / 1024);

            // Videos below 55000 bytes or above 3000000 bytes are rejected. A 40000-byte file with
            // video checking off is uploaded as image-only; with checking on it fails through
            // reportCameraError(-10).
            if (videoFile.length() < 55000L) {
                WLogger.e(TAG, "REFLECTION MODE:The Record File Size is too small! outFile length=" + videoFile.length());
                if (verifySdk.isCheckVideo()) {
                    reportCameraError(-10, "MID MODE:The Record File Size is too small! outFile length=" + videoFile.length());
                    return;
                } else {
                    // 忽略录制失败的视频，看是否能继续上传
                    uploadFaceData(true);
                    return;
                }
            }
            if (videoFile.length() > 3000000L) {
                WLogger.e(TAG, "REFLECTION MODE:The Record File Size is too big! outFile length=" + videoFile.length());
                if (verifySdk.isCheckVideo()) {
                    reportCameraError(-10, "MID MODE:The Record File Size is too big! outFile length=" + videoFile.length());
                    return;
                } else {
                    // 忽略录制失败的视频，看是否能继续上传
                    uploadFaceData(true);
                    return;
                }
            }
            // Only a video inside both limits is uploaded with ignoreVideo set to false.
            uploadFaceData(false);
            return;
        } else {
            // With video checking off, a missing path falls through to an image-only upload at the
            // end.
            WLogger.e(TAG, "mCamera.getMediaFile is null!");
            if (verifySdk.isCheckVideo()) {
                reportCameraError(-10, "The Record File Path is null!");
                return;
            } else {
                WLogger.e(TAG, "ignore mCamera.getMediaFile is null, upload a null file");
            }
        }

        uploadFaceData(true);
    }

    /**
     * Returns the path saved by saveBestImage, or null with an error log when no image was saved.
     */
    public String getBestImagePath() {
        if (bestImagePath != null) {
            WLogger.d(TAG, "return lightDiff最佳照片");
            return bestImagePath;
        } else {
            WLogger.e(TAG, "lightDiff最佳照片为空！");
            return null;
        }
    }

    /**
     * Sends the image, the optional video, the upload key, the lux value and the light-diff score
     * to one of three endpoints picked by the compare type. After a 1000 wave it turns the reply
     * into success for code "0" or into a failure.
     */
    private void uploadFaceData(boolean ignoreVideo) {
        // The upload is dropped once the flow is FINISHED, such as after onStop or a cancel.
        if (verifyStatus.getCurrentStep().equals(FaceVerifyStatus.VerifyStep.FINISHED)) {
            WLogger.d(TAG, "On finish Step,No more works!");
            return;
        }

        WLogger.d(TAG, "startFaceUplaod!");
        // 不同的对比类型上传到不同的地址上
        String videoPath = verifySdk.getVideoPath();
        String imagePath = verifySdk.getPicPath();
        String score = verifySdk.getLightDiffScore();
        // A missing sensor reading uploads "300" as the lux. The tracker records that no value was
        // read, not the default.
        if (luxValue != null) {
            TrackerManager.getInstance().setLux(luxValue);
        } else {
            WLogger.w(TAG, "lightDiffLux is null!set default value!");
            luxValue = "300";
            TrackerManager.getInstance().setLux("lux is null");
        }

        // "sourceImage" uses requestSrcExec with the source photo fields, "none" uses the
        // lightdifflive upload URL, and any other type goes to facecompare through requestExec
        // with the type.
        String type = verifySdk.getCompareType();
        String url = "api/lightdiff/facecompare";

        if (type.equals("sourceImage")) {
            String faceId = verifySdk.getSrcPhotoType();
            String order = verifySdk.getSrcPhotoString();
            boolean hasPassword = verifySdk.isHasUserInfo();
            TrackerManager.getInstance()
                    .setNetworkStart(System.currentTimeMillis());
            // ignoreVideo tells the request whether to leave out videoPath. The same callback
            // logic is used for both request kinds.
            GetFaceCompareResultReflectMode.requestSrcExec(url, faceId, order,
                    ignoreVideo, hasPassword, imagePath, videoPath, uploadKey, luxValue, score,
                    new WeReq.WeCallback<GetFaceCompareResultReflectMode.GetResultReflectModeResponse>() {
                        @Override
                        public void onStart(WeReq req) {

                        }

                        @Override
                        public void onSuccess(WeReq req,
                                              final GetFaceCompareResultReflectMode.GetResultReflectModeResponse baseResponse) {
                            TrackerManager.getInstance()
                                    .setNetworkEnd(System.currentTimeMillis());
                            // The result is shown only when the short wave ends, so the animation
                            // finishes before the page changes.
                            previewLayout.getDynamicWave().startWave(1000, new DynamicWave.WaveEndCallback() {
                                @Override
                                public void onWaveEnd() {
                                    // A null response, a null result or a null code ends as
                                    // failure 51200 in the network domain. A non-null code other
                                    // than "0" fails in the server domain.
                                    if (baseResponse != null) {
                                        final GetFaceCompareResultReflectMode.Result result = baseResponse.result;
                                        faceCode = baseResponse.code;
                                        faceMsg = baseResponse.msg;
                                        WLogger.i(TAG, "Reflect Mode upload success! faceCode:" + faceCode + "; faceMsg:" + faceMsg);
                                        if (result != null) {
                                            WLogger.i(TAG, "Reflect Mode upload success! sign=" + result.sign + "; retry=" + result.retry);
                                            sign = result.sign;
                                            if (result.retry != null) {
                                                isRetry = result.retry;
                                            }
                                            liveRate = result.liveRate;
                                            similarity = result.similarity;
                                            if (liveRate == null) {
                                                liveRate = "分数为空";
                                            }
                                            if (similarity == null) {
                                                similarity = "分数为空";
                                            }
                                            if (faceCode != null) {
                                                // Only the exact string "0" counts as a successful
                                                // verification.
                                                if (faceCode.equals("0")) { // 人脸核身成功
                                                    WLogger.i(TAG, "Reflect Mode verify success");
                                                    goToSuccessPage(imagePath);
                                                } else {
                                                    WLogger.i(TAG, "Reflect Mode verify failed!");
                                                    goToFailPage("WBFaceErrorDomainCompareServer");
                                                }
                                            } else {
                                                WLogger.e(TAG, "Reflect Mode upload failed! faceCode is null!");
                                                faceCode = "51200";
                                                faceMsg = "Reflect Mode upload failed! faceCode is null!";
                                                goToFailPage("WBFaceErrorDomainCompareNetwork");
                                            }
                                        } else {
                                            WLogger.i(TAG, "Reflect Mode upload failed,result is null！");
                                            faceCode = "51200";
                                            faceMsg = "Reflect Mode upload failed，result is null! baseResponse.code=" +
                                                    baseResponse.code + "; baseResponse.msg=" + baseResponse.msg;
                                            goToFailPage("WBFaceErrorDomainCompareNetwork");
                                        }
                                    } else {
                                        WLogger.i(TAG, "Reflect Mode upload failed! baseResponse is null！");
                                        faceCode = "51200";
                                        faceMsg = "Reflect Mode upload failed! baseResponse is null！";
                                        goToFailPage("WBFaceErrorDomainCompareNetwork");
                                    }
                                }
                            });
                        }

                        @Override
                        public void onFailed(WeReq req, int inner, final int statusCode, final String message, IOException e) {
                            TrackerManager.getInstance()
                                    .setNetworkEnd(System.currentTimeMillis());
                            // A transport failure sets 51100 with the HTTP status and message in
                            // faceMsg.
                            previewLayout.getDynamicWave().startWave(1000, new DynamicWave.WaveEndCallback() {
                                @Override
                                public void onWaveEnd() {
                                    WLogger.w(TAG, "upload failed！" + message);
                                    faceCode = "51100";
                                    faceMsg = "code=" + statusCode + "msg=" + message;
                                    goToFailPage("WBFaceErrorDomainCompareNetwork");
                                }
                            });
                        }

                        @Override
                        public void onFinish() {
                        }
                    });

        } else {
            TrackerManager.getInstance()
                    .setNetworkStart(System.currentTimeMillis());
            // url keeps the facecompare default for every type except "none".
            if (type.equals("none")) {
                url = "api/lightdifflive/upload";
            }
            GetFaceCompareResultReflectMode.requestExec(url, type, ignoreVideo,
                    verifySdk.isEncrypt(), imagePath, videoPath, uploadKey, luxValue, score,
                    new WeReq.WeCallback<GetFaceCompareResultReflectMode.GetResultReflectModeResponse>() {
                        @Override
                        public void onStart(WeReq req) {

                        }

                        @Override
                        public void onSuccess(WeReq req,
                                              final GetFaceCompareResultReflectMode.GetResultReflectModeResponse baseResponse) {
                            TrackerManager.getInstance()
                                    .setNetworkEnd(System.currentTimeMillis());
                            previewLayout.getDynamicWave().startWave(1000, new DynamicWave.WaveEndCallback() {
                                @Override
                                public void onWaveEnd() {
                                    if (baseResponse != null) {
                                        final GetFaceCompareResultReflectMode.Result result = baseResponse.result;
                                        faceCode = baseResponse.code;
                                        faceMsg = baseResponse.msg;
                                        if (result != null) {
                                            WLogger.i(TAG, "Reflect Mode upload success! faceCode:" + faceCode + "; faceMsg:" + faceMsg +
                                                    "; sign=" + result.sign + "; retry=" + result.retry);
                                            sign = result.sign;
                                            if (result.retry != null) {
                                                isRetry = result.retry;
                                            }
                                            liveRate = result.liveRate;
                                            similarity = result.similarity;
                                            if (liveRate == null) {
                                                liveRate = "分数为空";
                                            }
                                            if (similarity == null) {
                                                similarity = "分数为空";
                                            }

                                            if (faceCode != null) {
                                                if (faceCode.equals("0")) { // 人脸核身成功
                                                    WLogger.i(TAG, "Reflect Mode verify success");
                                                    goToSuccessPage(imagePath);
                                                } else {
                                                    WLogger.i(TAG, "Reflect Mode verify failed!");
                                                    goToFailPage("WBFaceErrorDomainCompareServer");
                                                }
                                            } else {
                                                WLogger.e(TAG, "Reflect Mode upload failed! faceCode is null!");
                                                faceCode = "51200";
                                                faceMsg = "Reflect Mode upload failed! faceCode is null!";
                                                goToFailPage("WBFaceErrorDomainCompareNetwork");
                                            }
                                        } else {
                                            WLogger.i(TAG, "Reflect Mode upload failed,result is null！ " +
                                                    "baseResponse.code:" + baseResponse.code + "; baseResponse.msg:" + baseResponse.msg);
                                            faceCode = "51200";
                                            faceMsg = "Reflect Mode upload failed，result is null! baseResponse.code=" +
                                                    baseResponse.code + "; baseResponse.msg=" + baseResponse.msg;
                                            goToFailPage("WBFaceErrorDomainCompareNetwork");
                                        }
                                    } else {
                                        WLogger.i(TAG, "Reflect Mode upload failed! baseResponse is null！");
                                        faceCode = "51200";
                                        faceMsg = "Reflect Mode upload failed! baseResponse is null！";
                                        goToFailPage("WBFaceErrorDomainCompareNetwork");
                                    }
                                }
                            });
                        }

                        @Override
                        public void onFailed(WeReq req, int inner, final int statusCode, final String message, IOException e) {
                            TrackerManager.getInstance()
                                    .setNetworkEnd(System.currentTimeMillis());
                            previewLayout.getDynamicWave().startWave(1000, new DynamicWave.WaveEndCallback() {
                                @Override
                                public void onWaveEnd() {
                                    WLogger.w(TAG, "upload failed！" + message);
                                    faceCode = "51100";
                                    faceMsg = "code=" + statusCode + "msg=" + message;
                                    goToFailPage("WBFaceErrorDomainCompareNetwork");
                                }
                            });

                        }

                        @Override
                        public void onFinish() {
                        }
                    });
        }
    }


    /**
     * Reads the whole file into one array sized by File.length(). If the stream ends early, the
     * loop stops and the rest of the array stays zero.
     */
    private static byte[] readFileBytes(String path) throws IOException {
        File file = new File(path);
        // The length is cast to int, so the method only suits files below 2 GB, such as the saved
        // JPEG.
        byte[] bytes = new byte[(int) file.length()];
        FileInputStream in = new FileInputStream(file);
        try {
            int off = 0;
            while (off < bytes.length) {
                int n = in.read(bytes, off, bytes.length - off);
                if (n < 0) {
                    break;
                }
                off += n;
            }
        } finally {
            in.close();
        }
        return bytes;
    }

    /**
     * Reports success and returns the image as Base64, either on the result fragment when the
     * success page is enabled or through the SDK listener before finishing the activity. Does
     * nothing if the activity is gone or finishing.
     */
    private void goToSuccessPage(String imagePath) {

        if (getActivity() == null) {
            WLogger.d(TAG, "successToResultPage Activity is null");
            return;
        }

        if (getActivity().isFinishing()) {
            WLogger.d(TAG, "successToResultPage Activity is finishing!");
            return;
        }
        WLogger.d(TAG, "successToResultPage");


        // Memory is converted with integer division. 268435456 bytes give 262144 KB and 256 MB.
        if (getActivity() != null) {
            long endMemorySizeByte = DeviceUtil.getMemorySize(getActivity());
            long endMemorySizeKb = endMemorySizeByte / 1024;
            long endMemorySizeMb = endMemorySizeKb / 1024;

            WLogger.d(TAG, "startMemorySize=" + endMemorySizeByte + ";endMemorySizeKb =" + endMemorySizeByte + ";endMemorySizeMb =" + endMemorySizeMb);
            TrackerManager.getInstance()
                    .setEndMemory(endMemorySizeMb);
        }
        // The report is sent before the page switch or the listener call, so it carries the final
        // faceCode and faceMsg.
        reportVerifyInfo("验证成功", "DomainSuccess");


        // A read or encode failure leaves the image string null, and success is still reported.
        String userBase64Image = null;
        try {
            // What gets encoded is the bytes of the image file at imagePath.
            // If this throws, userBase64Image stays null.
            userBase64Image = Base64.encodeToString(readFileBytes(imagePath), Base64.DEFAULT);
        } catch (Exception e) {
            e.printStackTrace();
            WLogger.e(TAG, "返回base64 string exception：" + e.getMessage());
        }

        // Unlike goToFailPage, this method does not set FINISHED itself.
        if (verifySdk.isShowSuccessPage()) {
            resultBundle.putBoolean("FACE_UPLOAD_VERIFY_SUCCESS", true);
            resultBundle.putBoolean("faceLocalError", false);

            resultBundle.putString("faceCode", faceCode);
            resultBundle.putString("faceMsg", faceMsg);
            resultBundle.putString("sign", sign);
            resultBundle.putString("isRetry", isRetry);
            resultBundle.putString("liveRate", liveRate);
            // The result page must read these exact keys, including the spelling "similiraty".
            resultBundle.putString("similiraty", similarity);
            resultBundle.putString("userImageString", userBase64Image);
            ((FaceVerifyActivity) getActivity()).switchFragment(FaceVerifyActivity.FragmentType.FaceResultFragment, resultBundle);
        } else {
            // Marking the verification finished keeps timeouts and later step callbacks from
            // reporting a second result.
            verifySdk.setIsFinishedVerify(true);
            if (verifySdk.getWbFaceVerifyResultListener() != null) {
                WbFaceVerifyResult response = new WbFaceVerifyResult();
                response.setIsSuccess(true);
                response.setSign(sign);
                response.setLiveRate(liveRate);
                response.setSimilarity(similarity);
                response.setUserImageString(userBase64Image);
                // 只要error为null,就是验证成功
                response.setError(null);

                verifySdk.getWbFaceVerifyResultListener().onFinish(response);
            }

            if (getActivity() != null) {
                getActivity().finish();
            }
        }

    }


    /**
     * 验证失败，展示失败结果
     */
    private void goToFailPage(final String domain) {
        // Sets FINISHED, reports, and either switches to the result fragment or calls the SDK
        // listener and finishes. Returns early if the activity is gone or finishing, so a late
        // failure after the screen closed is dropped.
        if (getActivity() == null) {
            WLogger.d(TAG, "failToResultPage Activity is null");
            return;
        }

        if (getActivity().isFinishing()) {
            WLogger.d(TAG, "failToResultPage Activity is finishing!");
            return;
        }

        WLogger.d(TAG, "failToResultPage goToResultPage");
        // FINISHED is set before any reporting, so a pending upload or step callback stops at its
        // own FINISHED check.
        verifyStatus.setStep(VerifyStep.FINISHED);

        if (getActivity() != null) {
            long endMemorySizeByte = DeviceUtil.getMemorySize(getActivity());
            long endMemorySizeKb = endMemorySizeByte / 1024;
            long endMemorySizeMb = endMemorySizeKb / 1024;

            WLogger.d(TAG, "startMemorySize=" + endMemorySizeByte + ";endMemorySizeKb =" + endMemorySizeByte + ";endMemorySizeMb =" + endMemorySizeMb);
            TrackerManager.getInstance()
                    .setEndMemory(endMemorySizeMb);
        }
        reportVerifyInfo(faceShowMsg, domain);

        if (verifySdk.isShowFailPage()) {
            resultBundle.putBoolean("FACE_UPLOAD_VERIFY_SUCCESS", false);
            // Only the local-process domain marks the error as local and passes faceShowMsg to the
            // result page. Server and network domains leave that key out.
            if (domain.equals("WBFaceErrorDomainNativeProcess")) {
                resultBundle.putBoolean("faceLocalError", true);
                resultBundle.putString("faceShowMsg", faceShowMsg);
            } else {
                resultBundle.putBoolean("faceLocalError", false);
            }
            resultBundle.putString("faceCode", faceCode);
            resultBundle.putString("faceMsg", faceMsg);
            resultBundle.putString("sign", sign);
            resultBundle.putString("liveRate", liveRate);
            resultBundle.putString("similiraty", similarity);
            resultBundle.putString("isRetry", isRetry);

            ((FaceVerifyActivity) getActivity()).switchFragment(FaceVerifyActivity.FragmentType.FaceResultFragment, resultBundle);
        } else {
            // The listener gets the domain, faceCode, faceShowMsg as description and faceMsg as
            // reason from the shared fields.
            verifySdk.setIsFinishedVerify(true);
            if (verifySdk.getWbFaceVerifyResultListener() != null) {
                WbFaceVerifyResult response = new WbFaceVerifyResult();
                response.setIsSuccess(false);
                response.setSign(sign);
                response.setLiveRate(liveRate);
                response.setSimilarity(similarity);

                WbFaceError error = new WbFaceError();
                error.setDomain(domain);
                error.setCode(faceCode);
                error.setDesc(faceShowMsg);
                error.setReason(faceMsg);
                response.setError(error);

                verifySdk.getWbFaceVerifyResultListener().onFinish(response);
            }

            if (getActivity() != null) {
                getActivity().finish();
            }
        }
    }

    /**
     * Stores the final codes and messages in TrackerManager, then sends one text line of all
     * tracked metrics through LogReportUtil at once.
     */
    private void reportVerifyInfo(String desc, String domain) {
        TrackerManager.getInstance().setFaceCode(faceCode);
        TrackerManager.getInstance().setFaceMsg(faceMsg);
        TrackerManager.getInstance().setShowMsg(desc);
        TrackerManager.getInstance().setDomain(domain);
        StringBuilder sb = new StringBuilder();
        // "\\n" in Java source is a backslash followed by n, so the text has those two characters
        // as separators and no real line breaks.
        sb.append("\\n sdkInfo=").append(TrackerManager.getInstance().getSdkInfo());
        sb.append("\\n ID=").append(TrackerManager.getInstance().getId());
        sb.append("\\n face_live_time=").append(TrackerManager.getInstance().getFaceLiveTime());
        sb.append("\\n light_diff_time=").append(TrackerManager.getInstance().getLightDiffTime());
        sb.append("\\n light_diff_length=").append(TrackerManager.getInstance().getLightDiffLength());
        sb.append("\\n lux= ").append(TrackerManager.getInstance().getLux());
        sb.append("\\n start_memory_MB=").append(TrackerManager.getInstance().getStartMemory());
        sb.append("\\n end_memory_MB=").append(TrackerManager.getInstance().getEndMemory());
        sb.append("\\n memory_used_MB=").append(TrackerManager.getInstance().getMemoryUsed());
        sb.append("\\n network_time=").append(TrackerManager.getInstance().getNetworkTime());
        sb.append("\\n label=").append(TrackerManager.getInstance().getLabel());
        sb.append("\\n error_code=").append(TrackerManager.getInstance().getErrorCode());
        sb.append("\\n face_code=").append(TrackerManager.getInstance().getFaceCode());
        sb.append("\\n face_msg=").append(TrackerManager.getInstance().getFaceMsg());
        sb.append("\\n show_msg=").append(TrackerManager.getInstance().getShowMsg());
        sb.append("\\n domain=").append(TrackerManager.getInstance().getDomain());
        sb.append("\\n OrderNo=").append(TrackerManager.getInstance().getOrderNo());
        sb.append("\\n VideoPath=").append(TrackerManager.getInstance().getVideoPath());
        sb.append("\\n PreviewSize=").append(TrackerManager.getInstance().getPreviewSize());

        sb.append("\\n FrameSize=").append(TrackerManager.getInstance().getFrameSize());
        sb.append("\\n FrameNum=").append(TrackerManager.getInstance().getFrameNum());


        sb.append("\\n VideoSize=").append(TrackerManager.getInstance().getVideoSize()).append("KB");
        sb.append("\\n BestPicSize=").append(TrackerManager.getInstance().getBestPicSize()).append("KB");

        LogReportUtil.getInstance().sendLogImmediately(sb.toString());
    }

    /**
     * FINISHED is set on the calling thread before the page switch is posted, so frame callbacks
     * stop at once even though the page opens later.
     */
    private void onCameraFailed(final String domain) {
        verifyStatus.setStep(FaceVerifyStatus.VerifyStep.FINISHED);
        WLogger.d(TAG, "camera fail, need trans thread");
        ThreadOperate.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                goToFailPage(domain);
            }
        });

    }

    /**
     * Changes camera parameters for each mask state. DETECT_DELAY saves the exposure, drops it to
     * the minimum and records the time of the change. STATE_START locks white balance. STATE_END
     * restores the saved exposure and unlocks white balance. Other states change nothing.
     */
    private void updateCameraForMaskState(int state) {
        // maskState is updated even when there is no camera, because handlePreviewFrame gates
        // blurring and detection on it.
        maskState = state;

        // With no camera, only maskState is updated, as the note above explains.
        if (weCamera == null) {
            return;
        }

        CameraConfigUpdater.CameraConfigBuilder builder = new CameraConfigUpdater.CameraConfigBuilder();
        if (state == IYTMaskStateListener.STATE_END) {
            WLogger.d(TAG, "IYTMaskStateListener.STATE_END，mWeCamera.updateConfig");

            weCamera.
                    updateConfig(builder.addOption(
                            new ParameterApplier() {
                                @Override
                                public void applyTo(Camera.Parameters parameters, V1CameraSession session) {
                                    // Reads back the value FRSetISObackup stored in the
                                    // DETECT_DELAY branch.
                                    int lastExposure = (int) YoutuFaceReflect.getInstance().FRGetISObackup(); //恢复之前记下的曝光
                                    try {
                                        parameters.setExposureCompensation(lastExposure);
                                        // Exceptions are printed, so a device that refuses these
                                        // parameters does not stop the state change.
                                        parameters.setAutoWhiteBalanceLock(false);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                    ).build());
        } else if (state == IYTMaskStateListener.STATE_DETECT_DELAY) {
            WLogger.d(TAG, "IYTMaskStateListener.STATE_DETECT_DELAY，mWeCamera.updateConfig");

            weCamera.
                    updateConfig(builder.addOption(
                            new ParameterApplier() { //开检测前的适配
                                @Override
                                public void applyTo(Camera.Parameters parameters, V1CameraSession session) {
                                    // Starts at 0, so a failed read stores 0 as the backup to
                                    // restore at STATE_END.
                                    int exposure = 0;
                                    try {
                                        exposure = parameters.getExposureCompensation();
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    YoutuFaceReflect.getInstance()
                                            .FRSetISObackup(exposure); //记下曝光

                                    // The minimum compensation is applied outside the try, unlike
                                    // the other parameter writes here.
                                    int minISO = parameters.getMinExposureCompensation(); //设置曝光为最小
                                    parameters.setExposureCompensation(minISO);
                                    WLogger.d(TAG, "CameraPreview,MinExposureCompensation=" + minISO);
                                }
                            }
                    ).build());
            // System.nanoTime has an arbitrary origin, so this is a monotonic time and not
            // wall-clock time. 5123456789000 ns gives 5123456789 µs, then sec 5123 and usec
            // 456789.
            long timeInUs = System.nanoTime() / 1000; //系统时间转为微秒
            long sec = timeInUs / 1000000;
            int usec = (int) (timeInUs % 1000000);
            Timeval FRStartTimeDate = new Timeval(sec, usec); //转成Timeval结构

            // The time is recorded here, on the caller's thread, when updateConfig is called.
            YoutuFaceReflect.getInstance().FRSetISOchangeTime(FRStartTimeDate); //设置曝光修改的时间
            YoutuFaceReflect.getInstance().FRSetDoingDelayCalc(true); //开始延时计算

        } else if (state == IYTMaskStateListener.STATE_START) {
            WLogger.d(TAG, "IYTMaskStateListener.STATE_START，mWeCamera.updateConfig");

            weCamera.
                    updateConfig(builder.addOption(
                            new ParameterApplier() {
                                @Override
                                public void applyTo(Camera.Parameters parameters, V1CameraSession session) {
                                    try {
                                        // The white balance lock is set inside try, so a device
                                        // without lock support only prints the exception.
                                        parameters.setAutoWhiteBalanceLock(true);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                    ).build());
        }

    }

    /**
     * Sets the border color directly without posting, so it must run on the UI thread.
     */
    private void setBorderBlue() {
        previewLayout.getHeadBorderView().setBorderColor(Color.parseColor("#409eff"));
    }

    /**
     * Returns 0 when the fragment is detached instead of calling getResources().
     */
    private int getColorById(int id) {
        if (isAdded()) {
            return getResources().getColor(id);
        } else {
            WLogger.e(TAG, "the faceRecordFragment is not attached to Activity");
            return 0;
        }
    }

    /**
     * Returns an empty string when detached. A failure message built during teardown can therefore
     * be empty.
     */
    private String getStringById(int id) {
        if (isAdded()) {
            return getResources().getString(id);
        } else {
            WLogger.e(TAG, "the faceRecordFragment is not attached to Activity");
            return "";
        }
    }

    /**
     * Tracks ambient light from the light sensor. It stores each reading in the SDK and luxValue,
     * and shows or hides the bottom low-light tip by comparing with the SDK's lux threshold.
     */
    private SensorEventListener lightSensorListener = new SensorEventListener() {

        public void onSensorChanged(SensorEvent event) {
            if (event != null) {
                if (event.sensor != null) {
                    if (event.sensor.getType() == Sensor.TYPE_LIGHT) {// 获取光线传感器的值
                        WLogger.d(TAG, "获取光线强度");
                        // values[0] of a TYPE_LIGHT event is the ambient light in lux, as defined
                        // by SensorEvent.
                        float lux = event.values[0];

                        WLogger.d(TAG, "lux=" + lux);
                        // Readings are capped at 100000. The int cast then drops the fraction, so
                        // 123.7 is stored as "123".
                        if (lux > 100000) {
                            lux = 100000;
                        }

                        verifySdk.setLux(lux);
                        luxValue = String.valueOf((int) lux);

                        if (FaceVerifyConfig.getInstance().displayInfoInUI()) {
                            luxTextView.setText("lightDiffLux =" + luxValue);

                        }

                        if (verifySdk.isLightSensor()) {
                            WLogger.d(TAG, "有光线传感器，需要比较光线");
                            // parseFloat throws NumberFormatException if getLightLux is not
                            // numeric, and throws NullPointerException if it is null.
                            float baseLux = Float.parseFloat(verifySdk.getLightLux());
                            // Only a reading strictly above the threshold counts as bright. With a
                            // threshold of 80, a reading of exactly 80 shows the low-light tip.
                            int result = Float.compare(lux, baseLux);
                            if (result > 0) {
                                // 光线由暗变亮
                                if (isLightDark) {
                                    WLogger.d(TAG, "光线由暗变亮了");
                                    setBottomTipVisible(View.GONE);
                                    isLightDark = false;
                                }
                            } else {
                                WLogger.i(TAG, "太暗或不均匀");


                                // isLightDark makes the tip change only when the state flips, so
                                // repeated dark readings do not repost the same visibility.
                                if (!isLightDark) {
                                    setBottomTipVisible(View.VISIBLE);
                                    isLightDark = true;
                                }
                            }
                        } else {
                            WLogger.d(TAG, "没有光线传感器，不比较光线");
                        }


                    }
                } else {
                    WLogger.e(TAG, "light event.sensor is null");
                    if (FaceVerifyConfig.getInstance().displayInfoInUI()) {
                        luxTextView.setText("light event.sensor is null");
                    }

                }
            } else {
                WLogger.e(TAG, "light event is null");
                if (FaceVerifyConfig.getInstance().displayInfoInUI()) {
                    luxTextView.setText("light event is null");
                }

            }
        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {

        }
    };
    /**
     * Turns a face rect from the preview thread into one camera metering area. It maps the rect
     * from preview to screen coordinates, then to metering coordinates sized by previewLayout, and
     * applies it on the UI thread.
     */
    private void setMeteringArea(Rect rect) {
        Rect faceRect = YTUtils.trans2ScreenRect(getActivity().getApplicationContext(), getPreviewWidth(),
                getPreviewHeight(), rect);
        WLogger.e(TAG, "setMeteringAreasIfNeeded*** new screenRect left=" + faceRect.left + ", top=" + faceRect.top + ",right="
                + faceRect.right + ", bottom=" + faceRect.bottom);

        Rect meteringAreaRect = YTUtils.translateToMeteringAreaCoordinate(previewLayout.getWidth(),
                previewLayout.getHeight(), faceRect);
        final List<Camera.Area> areas = new ArrayList<>();
        // Weight 1000 is the highest value Camera.Area accepts.
        areas.add(new Camera.Area(meteringAreaRect, 1000));

        WLogger.e(TAG, "setMeteringAreasIfNeeded meteringAreaRect left=" + meteringAreaRect.left + ", top=" + meteringAreaRect.top + ",right="
                + meteringAreaRect.right + ", bottom=" + meteringAreaRect.bottom);

        // Posted to the UI thread, so setMeteringAreas runs there instead of on the preview thread
        // that delivered the rect.
        ThreadOperate.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                WLogger.e(TAG, "onDrawRect setMeteringRect threadName=" + Thread.currentThread().getName());
                setMeteringAreas(areas);
            }
        });
    }

    /**
     * Only the top-left back area is handled. It sends the same cancel result as the back key,
     * with a different reason, but does not cancel the preview mask.
     */
    @Override
    public void onClick(View view) {

        if (view.getId() == IdRes2.wbcf_back_rl) {
            verifyStatus.setStep(FaceVerifyStatus.VerifyStep.FINISHED);
            verifySdk.setIsFinishedVerify(true);

            if (verifySdk.getWbFaceVerifyResultListener() != null) {
                WbFaceVerifyResult response = new WbFaceVerifyResult();
                response.setIsSuccess(false);
                response.setSign(null);
                WbFaceError error = new WbFaceError();
                error.setDomain("WBFaceErrorDomainNativeProcess");
                error.setCode("41000");
                error.setDesc("用户取消");
                error.setReason("左上角返回键：用户验证中取消");
                response.setError(error);

                verifySdk.getWbFaceVerifyResultListener().onFinish(response);
            }
            if (getActivity() != null) {
                getActivity().finish();
            }

        }
    }

    /**
     * Saves the areas and, when the device supports metering, queues a parameter update that reads
     * the saved list when applied. Exceptions from updateConfig are only printed.
     */
    public void setMeteringAreas(List<Camera.Area> meteringAreas) {
        WLogger.e(TAG, "WeCamera setMeteringAreas threadName=" + Thread.currentThread().getName());
        this.meteringAreas = meteringAreas;
        // When metering is unsupported the list is still stored, but nothing reaches the camera.
        if (meteringAreaSupported) {
            try {
                weCamera.updateConfig(new CameraConfigUpdater.CameraConfigBuilder().addOption(new
                        ParameterApplier() {
                            @Override
                            public void applyTo(Camera.Parameters parameters, V1CameraSession session) {
                                parameters.setMeteringAreas(FaceLiveFragment.this.meteringAreas);
                            }
                        }).build());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Any value other than View.VISIBLE hides the tip with GONE.
     */
    private void setBottomTipVisible(final int visible) {
        ThreadOperate.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (visible == View.VISIBLE) {
                    bottomTipLayout.setVisibility(View.VISIBLE);
                } else {
                    bottomTipLayout.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Static and shared with frameCounter by handlePreviewFrame's throttle. 0 means no throttled
     * frame has been recorded in this process yet.
     */
    private static long lastFrameTime = 0;

    /**
     * Encodes an NV21 buffer as a JPEG at quality 90 and decodes it. Returns null if decoding
     * fails.
     */
    private Bitmap yuvToBitmap(byte[] yuvData) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        baos.reset();
        // Uses previewHeight as the width and previewWidth as the height, the shape of a buffer
        // rotated by 90 or 270. A 640x480 preview becomes a 480x640 image.
        Rect rect = new Rect(0, 0, getPreviewHeight(), getPreviewWidth());
        YuvImage image = new YuvImage(yuvData, ImageFormat.NV21, getPreviewHeight(), getPreviewWidth(), null);
        image.compressToJpeg(rect, 90, baos);
        // The bitmap is decoded from the JPEG bytes, so the stream is no longer needed after this
        // and is closed below.
        Bitmap bitmap = BitmapFactory.decodeByteArray(baos.toByteArray(), 0, baos.size());

        try {
            baos.reset();
            baos.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    /**
     * Static, so it holds the activity, the SDK and the step status only through the references
     * given to its constructor.
     */
    static class HomeKeyHandler implements HomeKeyWatcher.HomeKeyListener {
        private Activity activity;
        private WbCloudFaceVerifySdk verifySdk;
        private FaceVerifyStatus verifyStatus;

        public HomeKeyHandler(WbCloudFaceVerifySdk verifySdk, Activity activity, FaceVerifyStatus verifyStatus) {
            this.verifySdk = verifySdk;
            this.activity = activity;
            this.verifyStatus = verifyStatus;
        }

        /**
         * Ends the flow with a 41000 cancel result naming the home key, then finishes the activity
         * it was given. activity is not checked for null here.
         */
        @Override
        public void onHomePressed() {
            WLogger.e(TAG, "onHomePressed");
            verifyStatus.setStep(FaceVerifyStatus.VerifyStep.FINISHED);
            verifySdk.setIsFinishedVerify(true);
            if (verifySdk.getWbFaceVerifyResultListener() != null) {
                WbFaceVerifyResult response = new WbFaceVerifyResult();
                response.setIsSuccess(false);
                response.setSign(null);
                WbFaceError error = new WbFaceError();
                error.setDomain("WBFaceErrorDomainNativeProcess");
                error.setCode("41000");
                error.setDesc("用户取消");
                error.setReason("手机home键：用户验证中取消");
                response.setError(error);

                verifySdk.getWbFaceVerifyResultListener().onFinish(response);
            }
            activity.finish();
        }

        /**
         * A long press is only logged and does not end the flow.
         */
        @Override
        public void onHomeLongPressed() {
            WLogger.e(TAG, "onHomeLongPressed");
        }
    }

    /**
     * Plays the sound id captured when it was made, not the sampleId passed to the callback, so it
     * plays the clip loaded by the same playVoice call.
     */
    private static final class PlaySoundOnLoad implements OnLoadCompleteListener {
        private int soundId;

        public PlaySoundOnLoad(int soundId) {
            this.soundId = soundId;
        }

        @Override
        public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
            WLogger.d(TAG, "PlayVoice BEGIN");
            // Plays at full volume on both channels with priority 1, no loop and normal rate. The
            // load status is not checked before playing.
            soundPool.play(soundId, 1, 1, 1, 0, 1.0f);
        }
    }

    /**
     * Forwards the face-live library's log calls to WLogger at the matching level.
     */
    static class LiveLogBridge implements YTFaceLiveLogger.IFaceLiveLogger {
        @Override
        public void d(String tag, String msg) {
            WLogger.d(tag,msg);
        }

        @Override
        public void e(String tag, String msg) {
            WLogger.e(tag,msg);
        }

        @Override
        public void i(String tag, String msg) {
            WLogger.i(tag,msg);
        }

        @Override
        public void v(String tag, String msg) {
            WLogger.v(tag,msg);
        }

        @Override
        public void w(String tag, String msg) {
            WLogger.w(tag,msg);
        }
    }

    /**
     * Sets loose time regulation, routes the library's logs to WLogger and starts the preview
     * thread with the upload, error and metering listeners. If a preview thread still exists, no
     * new one is made and the existing listeners stay.
     */
    private void initFaceLiveSdk() {
        YoutuFaceReflect.getInstance()
                .FRSetTimeRegulationStrength(YoutuFaceReflect.TIME_REGULATION_LOOSE);
        YTFaceLiveLogger.enableLog();
        YTFaceLiveLogger.setLog(new LiveLogBridge());
        startPreviewThread(new YTPreviewHandlerThread.IUploadListener() {
            @Override
            public void onUpload(String key, DataPack value) {
                TrackerManager.getInstance().setErrorCode("0");
                // The key comes back with the upload request. Its length is recorded before use,
                // so a null key would throw here.
                uploadKey = key;
                TrackerManager.getInstance().setUploadKeyLength(uploadKey.length());
                // Set before the best image is fetched, so even a missing image lets isUploadReady
                // pass. checkRecordFile then fails on the null path.
                uploadDone = true;

                Bitmap bitmap = null;
                try {
                    bitmap = YoutuFaceReflect.getInstance().FRGetBestImg();

                } catch (Exception e) {
                    e.printStackTrace();
                    WLogger.e(TAG, "FRGetBestImg error:" + e.getMessage());
                }
                // A missing best image fails with 41005 after a 1000 wave, posted to the UI
                // thread.
                if (bitmap == null) {
                    WLogger.e(TAG, "light diff GetResultImage null");
                    faceCode = "41005";
                    faceShowMsg = "请勿晃动人脸，保持姿势";
                    faceMsg = "未取到最佳照片";
                    ThreadOperate.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            previewLayout.getDynamicWave().startWave(1000, new DynamicWave.WaveEndCallback() {
                                @Override
                                public void onWaveEnd() {
                                    goToFailPage("WBFaceErrorDomainNativeProcess");
                                }
                            });
                        }
                    });
                } else {
                    WLogger.d(TAG, "light diff GetResultImage success");
                    saveBestImage(bitmap);
                }

                TrackerManager.getInstance()
                        .setBestImageEnd(System.currentTimeMillis());

                // If the mask has already reported STATE_END, the upload starts now. Otherwise the
                // STATE_END branch in startFaceLive starts it.
                if (isUploadReady()) { // 所有数据收集完了就是上传状态
                    WLogger.d(TAG, "onUpload end go to upload");
                    verifyStatus.setStep(FaceVerifyStatus.VerifyStep.UPLOAD);
                }

                // The thread is released after each result, which nulls handler and ends frame
                // sending.
                hideMask();
                releasePreviewThread();
            }

            // Maps the preview thread's error code to user and log messages, sets 41009 and saves
            // the best image if there is one. Codes -1490, -1492, -1497, -1498 and -1450 still go
            // on to upload; other codes open a failure page after a 1000 wave.
            @Override
            public void onError(int errorCode, String key) {
                TrackerManager.getInstance().setErrorCode(String.valueOf(errorCode));
                // Unlisted codes keep whatever faceShowMsg and faceMsg held before.
                switch (errorCode) {
                    case -1498:
                        faceShowMsg = "疑似攻击行为";
                        faceMsg = "AG_HIGH_COLORTIME";
                        break;
                    case -1497:
                        faceShowMsg = "疑似攻击行为";
                        faceMsg = "AG_INTENSITY_ERROR";
                        break;
                    case -1496:
                        faceShowMsg = "网络开小差了，请重试";
                        faceMsg = "AG_GROUNDTRUTH_BUG";
                        break;
                    case -1495:
                        faceShowMsg = "请勿移动人脸，保持正脸对框";
                        faceMsg = "AG_FACE_OUTOFSCREEN_C";
                        break;
                    case -1494:
                        faceShowMsg = "相机参数设置失败";
                        faceMsg = "AG_DELAY_ERROR";
                        break;
                    case -1493:
                    case -1492:
                        faceShowMsg = "运行资源不足，请清理重试";
                        faceMsg = "AG_NO_FRAMES";
                        break;
                    case -1491:
                        faceShowMsg = "未找到人脸";
                        faceMsg = "AG_NO_FACE";
                        break;
                    case -1490:
                        faceShowMsg = "请勿移动人脸，保持正脸对框";
                        faceMsg = "AG_TIME_MISMATCH";
                        break;
                    case -1450:
                        faceShowMsg = "光线太强，请到室内识别";
                        faceMsg = "AG_HIGH_LIGHT";
                        break;
                }
                TrackerManager.getInstance().setBestImageEnd(System.currentTimeMillis());

                faceCode ="41009";
                // The code is added to the message, so -1491 gives "AG_NO_FACE,-1491". An unlisted
                // code with a null faceMsg gives "null,<code>".
                faceMsg = faceMsg + "," + String.valueOf(errorCode);

                Bitmap bitmap = null;
                try {
                    bitmap = YoutuFaceReflect.getInstance().FRGetBestImg();
                } catch (Exception e) {
                    e.printStackTrace();
                    WLogger.e(TAG, "FRGetBestImg error:" + e.getMessage());
                }

                // A missing image switches to 41005 and posts a failure page. The upload-allowed
                // codes below can still set uploadDone.
                if (bitmap == null) {
                    WLogger.e(TAG, "light diff GetResultImage null");
                    faceCode = "41005";
                    faceShowMsg = "请勿晃动人脸，保持姿势";
                    faceMsg = "未取到最佳照片";

                    ThreadOperate.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            previewLayout.getDynamicWave().startWave(1000, new DynamicWave.WaveEndCallback() {
                                @Override
                                public void onWaveEnd() {
                                    goToFailPage("WBFaceErrorDomainNativeProcess");
                                }
                            });
                        }
                    });
                } else {
                    WLogger.d(TAG, "light diff GetResultImage success");
                    saveBestImage(bitmap);
                }

                // Only these codes treat the error as worth uploading. They behave like onUpload,
                // with the key stored and UPLOAD reached once the mask has ended.
                if (errorCode == -1490 || errorCode == -1492 || errorCode == -1497
                        || errorCode == -1498 || errorCode == -1450) {
                    uploadDone = true;

                    uploadKey = key;
                    if (isUploadReady()) { // 所有数据收集完了就是上传状态
                        WLogger.d(TAG, "onUpload end go to upload");
                        verifyStatus.setStep(FaceVerifyStatus.VerifyStep.UPLOAD);

                    }

                } else {
                    // Any other code shows the local-process failure page after the short wave.
                    ThreadOperate.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            previewLayout.getDynamicWave().startWave(1000, new DynamicWave.WaveEndCallback() {
                                @Override
                                public void onWaveEnd() {
                                    goToFailPage("WBFaceErrorDomainNativeProcess");
                                }
                            });
                        }
                    });

                }

                // The mask and thread are released as in onUpload, so a retry through
                // onPreviewStep starts a new thread.
                hideMask();
                releasePreviewThread();
            }
        }, new YTPreviewHandlerThread.ISetCameraParameterListener() {
            // Only the face rect is used for metering. score, left and right are not read.
            @Override
            public void onSetMeteringAreas(Rect rect, float score, float left, float right) {
                WLogger.e(TAG, "onDrawRect threadName=" + Thread.currentThread().getName());
                setMeteringArea(rect);

            }

            // A frame without a face is only logged and changes no state.
            @Override
            public void onNoFace() {
                WLogger.e(TAG, "onDrawRect no face ,threadName=" + Thread.currentThread().getName());
            }
        });
    }

}
