/*
 * A plain serializable holder for one verification's outcome. The SDK fills it through the setters
 * and passes it to the result listener's onFinish, as FaceVerifyActivity's camera-denied path does
 * with isSuccess false and an error. Each field stays false or null until set, so a reader should
 * check isSuccess before reading the sign, rates or image.
 */
package com.webank.facelight.contants;

import java.io.Serializable;

/**
 * A verification's outcome as the SDK hands it to the app: success, the server's sign, live rate
 * and similarity, the user's photo, or the error.
 */
public class WbFaceVerifyResult implements Serializable {
    private boolean isSuccess;
    private String sign;
    private String liveRate;
    private String similarity;
    private String userImageString;
    /**
     * Set on failure; the camera-denied path fills only this and isSuccess, leaving the sign,
     * rates and image null.
     */
    private WbFaceError error;

    public boolean isSuccess() {
        return isSuccess;
    }

    public void setIsSuccess(boolean success) {
        isSuccess = success;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public String getLiveRate() {
        return liveRate;
    }

    public void setLiveRate(String liveRate) {
        this.liveRate = liveRate;
    }

    public String getSimilarity() {
        return similarity;
    }

    public void setSimilarity(String similarity) {
        this.similarity = similarity;
    }

    public String getUserImageString() {
        return userImageString;
    }

    public void setUserImageString(String userImageString) {
        this.userImageString = userImageString;
    }

    public WbFaceError getError() {
        return error;
    }

    public void setError(WbFaceError error) {
        this.error = error;
    }
}
