/*
 * Copies two drawable ids from the SDK's R into constants, and the class cannot be instantiated.
 */
package com.webank.facelight.res;

import com.webank.facelight.R;

/**
 * The face SDK's drawable resources.
 */
public final class DrawableRes2 {

    public static final int wbcf_back = R.drawable.wbcf_back;
    public static final int wbcf_light_icon = R.drawable.wbcf_light_icon;

    private DrawableRes2() {
    }
}
