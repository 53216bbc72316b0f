// Stand-in for Tencent Youtu's reflection liveness library (com.tencent.youtuface.YoutuFaceReflect),
// native code on no public registry: it keeps the settings it is given, and with no native
// analysis it has no best image.
package com.tencent.youtuface;

import android.graphics.Bitmap;

/**
 * The reflection liveness check: colours shown on the screen are read back from the face.
 */
public class YoutuFaceReflect {

    public static final int TIME_REGULATION_LOOSE = 0;
    public static final int TIME_REGULATION_STRICT = 1;

    private static final YoutuFaceReflect instance = new YoutuFaceReflect();

    private float isoBackup;
    private Timeval isoChangeTime;
    private boolean doingDelayCalc;
    private int timeRegulationStrength;

    public static YoutuFaceReflect getInstance() {
        return instance;
    }

    public static String getSdkVersion() {
        return "stand-in";
    }

    public void FRInit(boolean clear) {
        doingDelayCalc = false;
    }

    /**
     * The exposure compensation saved before the check.
     */
    public float FRGetISObackup() {
        return isoBackup;
    }

    public void FRSetISObackup(int exposure) {
        isoBackup = exposure;
    }

    public void FRSetISOchangeTime(Timeval time) {
        isoChangeTime = time;
    }

    public void FRSetDoingDelayCalc(boolean doing) {
        doingDelayCalc = doing;
    }

    public void FRSetTimeRegulationStrength(int strength) {
        timeRegulationStrength = strength;
    }

    /**
     * The clearest face image of the check; null without the native analysis.
     */
    public Bitmap FRGetBestImg() {
        return null;
    }
}
