/*
 * Copies view ids of the SDK's R into constants, each equal to the R.id entry of the same name,
 * and the private constructor stops instantiation.
 */
package com.webank.facelight.res;

import com.webank.facelight.R;

/**
 * The face SDK's id resources.
 */
public final class IdRes2 {

    /**
     * Each name must match its R.id entry letter for letter, so a renamed layout id must be
     * renamed here as well or the reference no longer compiles.
     */
    public static final int luxTv = R.id.luxTv;
    public static final int percentTv = R.id.percentTv;
    public static final int pyrTv = R.id.pyrTv;
    public static final int wbcf_back_rl = R.id.wbcf_back_rl;
    public static final int wbcf_bottom_tip = R.id.wbcf_bottom_tip;
    public static final int wbcf_command_height = R.id.wbcf_command_height;
    public static final int wbcf_light_height = R.id.wbcf_light_height;
    public static final int wbcf_light_icon = R.id.wbcf_light_icon;
    public static final int wbcf_live_back = R.id.wbcf_live_back;
    public static final int wbcf_live_preview_layout = R.id.wbcf_live_preview_layout;
    public static final int wbcf_live_preview_mask = R.id.wbcf_live_preview_mask;
    public static final int wbcf_live_tip_tv = R.id.wbcf_live_tip_tv;

    private IdRes2() {
    }
}
