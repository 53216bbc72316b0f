package com.webank.facelight.listerners;

/**
 * Told when no face was found in time during the live check.
 */
public interface WbCloudFaceNoFaceListener {
    void onDetectNoFaceInFaceLive();
}
