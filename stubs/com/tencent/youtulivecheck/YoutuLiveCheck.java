// Stand-in for Tencent Youtu's face detector (com.tencent.youtulivecheck.YoutuLiveCheck), a native
// library on no public registry. Its licence check stays in force: no licence is valid here, so it
// always refuses; and with no detector, no face is ever found.
package com.tencent.youtulivecheck;

import android.content.Context;

/**
 * Finds a face and its pose in camera frames, once the SDK's licence is accepted.
 */
public class YoutuLiveCheck {

    /** initLicenceStr's answer for a licence that isn't valid. */
    public static final int LICENCE_INVALID = -1;

    /**
     * A face found in a frame: its box, pose, landmark visibility and image quality.
     */
    public static class FaceStatus {
        public int x;
        public int y;
        public int w;
        public int h;
        public float pitch;
        public float yaw;
        public float roll;
        public float[] pointsVis = new float[90];
        public float illumination_score;
        public float blur_score;
    }

    /**
     * Checks the licence string; 0 when valid. No licence can be checked here, so always
     * LICENCE_INVALID.
     */
    public static int initLicenceStr(Context context, String licence) {
        return LICENCE_INVALID;
    }

    public void DoDetectionInit() {
    }

    /**
     * Looks for a face in an NV21 frame turned by the tag's rotation; null when none is found
     * (always, without the native detector).
     */
    public FaceStatus DoDetectionProcessWithRotation(byte[] frame, int width, int height, boolean mirror, int tag) {
        return null;
    }
}
