package com.webank.facelight.config;

/**
 * Settings of one verification: which checks run (face live, reflection face detection), how
 * video is recorded, and the camera's facing and orientation as opened.
 */
public class FaceVerifyConfig {

    private static final FaceVerifyConfig instance = new FaceVerifyConfig();

    private boolean savePreviewData;
    private boolean needDetectFaceInReflect;
    private boolean useFaceLive = true;
    private boolean useMediaCodec;
    private boolean displayInfoInUI;
    private boolean use720P;
    private int cameraFacing;
    private int curCameraFacing;
    private int cameraOrientation;

    public static FaceVerifyConfig getInstance() {
        return instance;
    }

    public void setSavePreviewData(boolean save) {
        savePreviewData = save;
    }

    /**
     * Recording goes through MediaCodec only when preview frames are kept for the video.
     */
    public boolean useMediaCodec() {
        return useMediaCodec && savePreviewData;
    }

    /**
     * The camera previews at 720p (set for older devices by the server's threshold).
     */
    public void enableUse720P() {
        use720P = true;
    }

    public boolean isUse720P() {
        return use720P;
    }

    public boolean useFaceLive() {
        return useFaceLive;
    }

    public boolean needDetectFaceInReflect() {
        return needDetectFaceInReflect;
    }

    public void setNeedDetectFaceInReflect(boolean need) {
        needDetectFaceInReflect = need;
    }

    /**
     * Whether the live screen shows its debug numbers (lux, pose, percentages).
     */
    public boolean displayInfoInUI() {
        return displayInfoInUI;
    }

    public void setCameraFacing(int facing) {
        cameraFacing = facing;
    }

    public void setCurCameraFacing(int facing) {
        curCameraFacing = facing;
    }

    public void setCameraOrientation(int orientation) {
        cameraOrientation = orientation;
    }

    /**
     * How frames must be turned for the face SDK, from the camera's facing and orientation: 7 for
     * a front camera mounted at 90 degrees (frames turned 90), else 5 (frames turned 270).
     */
    public int getTag() {
        return curCameraFacing == 1 && cameraOrientation == 90 ? 7 : 5;
    }
}
