package com.megvii.zhimasdk;

import android.app.Activity;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.os.Bundle;
import android.view.Gravity;
import android.view.TextureView;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.config.AppConfig;
import com.megvii.licensemanager.Manager;
import com.megvii.zhimasdk.storage.CrashRecord;
import com.megvii.zhimasdk.storage.CrashStore;
import com.megvii.zhimasdk.util2.CameraManager;
import com.megvii.zhimasdk.util2.CrashReport2;
import com.megvii.zhimasdk.util2.LivenessDialog;
import com.megvii.zhimasdk.util2.Logger;
import com.megvii.zhimasdk.util2.Screen;
import com.megvii.zhimasdk.util2.SdkUtils;
import com.megvii.zhimasdk.view.CircleProgressBar;

import java.util.List;

/**
 * The liveness detection screen: takes a licence for the device, then shows the front camera's
 * preview with a progress ring. Its result code is 5 on success and 7 on failure; a crash during
 * the detection is kept in the crash store and reported on the next start.
 */
public class MGLivenessDetectActivity extends Activity implements TextureView.SurfaceTextureListener {

    public static final String EXTRA_BIZ_NO = "bizNo";
    public static final int RESULT_SUCCESS = 5;
    public static final int RESULT_FAIL = 7;

    private final CameraManager cameraManager = new CameraManager();
    private LivenessDialog dialog;
    private CrashStore crashStore;
    private TextureView textureView;
    private CircleProgressBar progressBar;
    private long startTime;
    private String bizNo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startTime = System.currentTimeMillis();
        bizNo = getIntent().getStringExtra(EXTRA_BIZ_NO);
        Screen.init(this);
        AppConfig.init(this);
        crashStore = new CrashStore(this);
        dialog = new LivenessDialog(this);
        reportPendingCrashes();

        FrameLayout root = new FrameLayout(this);
        textureView = new TextureView(this);
        root.addView(textureView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT));
        progressBar = new CircleProgressBar(this, null);
        progressBar.setProgress(0);
        root.addView(progressBar, new FrameLayout.LayoutParams(Screen.width / 2, Screen.width / 2, Gravity.CENTER));
        setContentView(root);

        try {
            if (!new Manager(this).takeLicenseFromNetwork(SdkUtils.getUuid(this))) {
                dialog.showConfirmDialog("授权失败", false);
                return;
            }
            textureView.setSurfaceTextureListener(this);
        } catch (RuntimeException e) {
            crashStore.saveCrash(new CrashReport2(startTime, bizNo, e));
            dialog.showConfirmDialog("检测失败", false);
        }
    }

    /**
     * Ends the detection with the given result code.
     */
    public void setResultCode(int code) {
        setResult(code);
        finish();
    }

    /**
     * Crashes kept from earlier runs are written to the log, then dropped from the store.
     */
    private void reportPendingCrashes() {
        List<CrashRecord> records = crashStore.loadPendingCrashes();
        if (records == null) {
            return;
        }
        for (CrashRecord record : records) {
            Logger.log("MGLivenessDetect", record.getCrashInfo());
            crashStore.discardCrash(record.getCrashId());
        }
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        try {
            Camera camera = cameraManager.openCamera(this, Camera.CameraInfo.CAMERA_FACING_FRONT);
            if (camera == null) {
                dialog.showConfirmDialog("打开相机失败", false);
                return;
            }
            RelativeLayout.LayoutParams size = cameraManager.getPreviewLayoutParams();
            textureView.setLayoutParams(new FrameLayout.LayoutParams(size.width, size.height, Gravity.CENTER));
            cameraManager.startPreview(surface);
        } catch (RuntimeException e) {
            crashStore.saveCrash(new CrashReport2(startTime, bizNo, e));
            dialog.showConfirmDialog("检测失败", false);
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        cameraManager.releaseCamera();
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
    }

    @Override
    protected void onDestroy() {
        dialog.clearActivity();
        cameraManager.releaseCamera();
        super.onDestroy();
    }
}
