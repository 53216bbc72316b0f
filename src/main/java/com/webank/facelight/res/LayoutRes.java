package com.webank.facelight.res;

import com.webank.facelight.R;

/**
 * The face SDK's layout resources.
 */
public final class LayoutRes {

    public static final int wbcf_fragment_face_live = R.layout.wbcf_fragment_face_live;

    private LayoutRes() {
    }
}
