// Stand-in for Tencent Youtu's reflection liveness library (com.tencent.youtuface.YoutuFaceReflect),
// native code on no public registry.
package com.tencent.youtuface;

/**
 * The reflection liveness check: colours shown on the screen are read back from the face.
 */
public class YoutuFaceReflect {

    private static final YoutuFaceReflect instance = new YoutuFaceReflect();

    public static YoutuFaceReflect getInstance() {
        return instance;
    }

    public static String getSdkVersion() {
        return "stand-in";
    }
}
