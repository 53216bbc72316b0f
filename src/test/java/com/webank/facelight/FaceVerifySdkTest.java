/*
 * Tests the face verification SDK's entry point. Each test builds the SDK's input with input() and
 * passes it to init() on the shared singleton. The listener field records every login answer in
 * failures. JUnit makes a new instance for each test, so the list starts empty every time. One
 * test goes past init() into the verification screen, one measures the camera preview layout on
 * its own, and one waits for the log file that init() writes when logging is on.
 */
package com.webank.facelight;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.webank.facelight.contants.WbFaceError;
import com.webank.facelight.contants.WbFaceVerifyResult;
import com.webank.facelight.listerners.WbCloudFaceVeirfyResultListener;
import com.webank.facelight.ui.FaceVerifyActivity;
import com.webank.facelight.ui.component.PreviewFrameLayout;
import com.webank.facelight.ui.fragment.FaceResultFragment;
import com.webank.facelight.listerners.WbCloudFaceVeirfyLoginListner;
import com.webank.facelight.tools.WbCloudFaceVerifySdk;
import com.webank.facelight.ui.FaceVerifyStatus;
import com.mitera.directhires.start.AppFlow;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The face verification's entry: its input is checked in order and the licence check refuses, so
 * the app is told the login failed and no verification starts.
 */
@RunWith(RobolectricTestRunner.class)
public class FaceVerifySdkTest {

    private final List<WbFaceError> failures = new ArrayList<>();
    private final WbCloudFaceVeirfyLoginListner listener = new WbCloudFaceVeirfyLoginListner() {
        @Override
        public void onLoginSuccess() {
            // A success is stored as null, so the size checks count successes too. A test that
            // expected a failure would then throw a NullPointerException on getCode() instead of
            // passing quietly.
            failures.add(null);
        }

        @Override
        public void onLoginFailed(WbFaceError error) {
            failures.add(error);
        }
    };

    /**
     * Only the app id and the licence change between calls; every other field of InputData is
     * fixed. The SDK reads the data from the bundle under the "inputData" key, so a test can add
     * more keys to the returned bundle before calling init().
     */
    private static Bundle input(String appId, String licence) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("inputData", new WbCloudFaceVerifySdk.InputData("张三", "01",
                "11010519491231002X", "order-1", "127.0.0.1", "", appId, "1.0.0", "nonce", "user-1",
                "sign", FaceVerifyStatus.Mode.REFLECTION, licence));
        return bundle;
    }

    @Test
    public void licenceIsRefused() {
        // The assertions come straight after init() with no waiting, so the listener must be
        // called before init() returns.
        WbCloudFaceVerifySdk.getInstance().init(RuntimeEnvironment.getApplication(), input("app-1", "licence"), listener);
        assertEquals(1, failures.size());
        assertEquals("11001", failures.get(0).getCode());
        assertEquals("WBFaceErrorDomainParams", failures.get(0).getDomain());
    }

    /**
     * Behind the licence: the verification screen takes the camera, finds no camera device, and
     * ends on the result screen with the camera error.
     */
    @Test
    public void verificationWithoutCameraEndsOnTheResultScreen() {
        Application app = RuntimeEnvironment.getApplication();
        WbCloudFaceVerifySdk sdk = WbCloudFaceVerifySdk.getInstance();
        // This is the same refused init as in licenceIsRefused. The start call after it is still
        // expected to launch FaceVerifyActivity from the host.
        sdk.init(app, input("app-1", "licence"), listener);
        final List<WbFaceVerifyResult> results = new ArrayList<>();
        // A bare Activity is used as the host so the intent it starts can be read back from its
        // shadow.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        sdk.startWbFaceVeirifySdk(host, new WbCloudFaceVeirfyResultListener() {
            @Override
            public void onFinish(WbFaceVerifyResult result) {
                results.add(result);
            }
        });
        Intent started = shadowOf(host).getNextStartedActivity();
        assertEquals(FaceVerifyActivity.class.getName(), started.getComponent().getClassName());

        // The camera permission is granted before the screen is built, so the screen reaches its
        // camera step with the permission already held.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        FaceVerifyActivity activity = Robolectric.buildActivity(FaceVerifyActivity.class, started).setup().get();
        // Running the main looper lets the posted fragment work finish before the container is
        // looked up.
        shadowOf(Looper.getMainLooper()).idle();
        Fragment shown = activity.getFragmentManager().findFragmentById(R.id.wbcf_fragment_container);
        assertTrue(String.valueOf(shown), shown instanceof FaceResultFragment);
        TextView tip = activity.findViewById(R.id.tip_type);
        assertEquals("验证失败", tip.getText().toString());

        // The exit click must hand the result to the listener straight away, because the count is
        // checked on the next line.
        activity.findViewById(R.id.exit_button).performClick();
        assertEquals(1, results.size());
        assertEquals("41003", results.get(0).getError().getCode());
    }

    /** On a screen taller than 4:3 the live check's preview keeps the camera's 4:3 rather than being stretched. */
    @Test
    public void previewKeepsItsAspectRatioOnATallScreen() {
        PreviewFrameLayout preview = new PreviewFrameLayout(RuntimeEnvironment.getApplication(), null);
        // Worked example: the preview is 640x480, so at a width of 1080 the 4:3 height is 1080 ×
        // 640 / 480 = 1440. That is shorter than the 2340 on offer, so the layout takes 1440 and
        // does not fill the screen.
        preview.setPreviewSize(640, 480);
        preview.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2340, View.MeasureSpec.EXACTLY));
        assertEquals(1080, preview.getMeasuredWidth());
        assertEquals(1440, preview.getMeasuredHeight());
    }

    /** With the log turned on, the SDK's log file is kept in the app's own external files folder. */
    @Test
    public void logFileIsKeptInTheAppsExternalFilesFolder() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Bundle bundle = input("app-1", "licence");
        bundle.putBoolean("isEnableLog", true);
        WbCloudFaceVerifySdk.getInstance().init(app, bundle, listener);
        File dir = app.getExternalFilesDir(null);
        // The log file is written off the test thread, so the test polls until exactly one file
        // with the log prefix appears.
        AppFlow.until(() -> dir.list((d, name) -> name.startsWith("WeCloudFaceLog_")).length == 1);
    }

    @Test
    public void missingInputIsReportedBeforeTheLicence() {
        WbCloudFaceVerifySdk.getInstance().init(RuntimeEnvironment.getApplication(), input("", "licence"), listener);
        WbCloudFaceVerifySdk.getInstance().init(RuntimeEnvironment.getApplication(), input("app-1", ""), listener);
        // There are exactly two failures for two calls, so each empty field ends its init() with a
        // single report. Neither call goes on to report the licence refusal as well.
        assertEquals(2, failures.size());
        assertEquals("传入openApiAppId为空", failures.get(0).getReason());
        assertEquals("传入keyLicence为空", failures.get(1).getReason());
    }
}
