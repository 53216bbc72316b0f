package com.webank.facelight;

import android.os.Bundle;

import com.webank.facelight.contants.WbFaceError;
import com.webank.facelight.listerners.WbCloudFaceVeirfyLoginListner;
import com.webank.facelight.tools.WbCloudFaceVerifySdk;
import com.webank.facelight.ui.FaceVerifyStatus;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;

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
            failures.add(null);
        }

        @Override
        public void onLoginFailed(WbFaceError error) {
            failures.add(error);
        }
    };

    private static Bundle input(String appId, String licence) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("inputData", new WbCloudFaceVerifySdk.InputData("张三", "01",
                "11010519491231002X", "order-1", "127.0.0.1", "", appId, "1.0.0", "nonce", "user-1",
                "sign", FaceVerifyStatus.Mode.REFLECTION, licence));
        return bundle;
    }

    @Test
    public void licenceIsRefused() {
        WbCloudFaceVerifySdk.getInstance().init(RuntimeEnvironment.getApplication(), input("app-1", "licence"), listener);
        assertEquals(1, failures.size());
        assertEquals("11001", failures.get(0).getCode());
        assertEquals("WBFaceErrorDomainParams", failures.get(0).getDomain());
    }

    @Test
    public void missingInputIsReportedBeforeTheLicence() {
        WbCloudFaceVerifySdk.getInstance().init(RuntimeEnvironment.getApplication(), input("", "licence"), listener);
        WbCloudFaceVerifySdk.getInstance().init(RuntimeEnvironment.getApplication(), input("app-1", ""), listener);
        assertEquals(2, failures.size());
        assertEquals("传入openApiAppId为空", failures.get(0).getReason());
        assertEquals("传入keyLicence为空", failures.get(1).getReason());
    }
}
