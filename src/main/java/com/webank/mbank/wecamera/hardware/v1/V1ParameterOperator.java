/*
 * Applies the registered parameter appliers to the session's camera one at a time, each in its own
 * read-modify-write round. Appliers are kept in the order they were added, without duplicates. If
 * the camera rejects one applier's parameters, the camera is rolled back and the error is
 * reported, and the loop still runs the remaining appliers.
 */
package com.webank.mbank.wecamera.hardware.v1;

import android.hardware.Camera;

import com.webank.mbank.wecamera.error.CameraErrorHandler;
import com.webank.mbank.wecamera.error.CameraException;
import com.webank.mbank.wecamera.log.LogConfig;

import java.util.ArrayList;
import java.util.List;

/**
 * Handle {@link android.hardware.Camera.Parameters}
 */
public class V1ParameterOperator {
    private List<ParameterApplier> appliers = new ArrayList<>();

    public void applyConfig(V1CameraSession session) {
        Camera camera = session.getCamera();
        for (int i = 0; i < appliers.size(); i++) {
            //backup
            Camera.Parameters backUpCameraParameter = camera.getParameters();
            Camera.Parameters parameters = camera.getParameters();

            appliers.get(i).applyTo(parameters, session);
            try {
                camera.setParameters(parameters);
                LogConfig.debug("V1ParasOperator", "set config success.");
            } catch (Exception e) {
                LogConfig.warn("V1ParasOperator", "set config failed,rollback:" + backUpCameraParameter);
                if (backUpCameraParameter != null) {
                    // Restores the values the camera had before this applier ran, then reports the
                    // failure as device error code 22.
                    camera.setParameters(backUpCameraParameter);
                }

                CameraErrorHandler.handle(CameraException.ofDevice(
                        22,
                        "update camera config failed.", e));
            }
        }
    }

    public void addApplier(ParameterApplier applier) {
        // Null appliers are ignored, and contains uses equals, so an applier equal to one already
        // registered is not added again.
        if (applier != null && !appliers.contains(applier)) {
            appliers.add(applier);
        }
    }
}
