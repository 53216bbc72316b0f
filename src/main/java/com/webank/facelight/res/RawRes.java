package com.webank.facelight.res;

import com.webank.facelight.R;

/**
 * The face SDK's raw resources.
 */
public final class RawRes {

    public static final int wbcf_keep_face_in = R.raw.wbcf_keep_face_in;

    private RawRes() {
    }
}
