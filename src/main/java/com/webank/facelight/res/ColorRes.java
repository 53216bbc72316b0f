/*
 * Republishes the SDK's color ids as constants of its own, each equal to the R.color entry of the
 * same name, and the private constructor stops instantiation.
 */
package com.webank.facelight.res;

import com.webank.facelight.R;

/**
 * The face SDK's color resources.
 */
public final class ColorRes {

    public static final int wbcf_black_text = R.color.wbcf_black_text;
    public static final int wbcf_custom_verify_bg = R.color.wbcf_custom_verify_bg;
    public static final int wbcf_light_tint_color = R.color.wbcf_light_tint_color;
    public static final int wbcf_red = R.color.wbcf_red;
    public static final int wbcf_sdk_base_blue = R.color.wbcf_sdk_base_blue;
    public static final int wbcf_white = R.color.wbcf_white;

    private ColorRes() {
    }
}
