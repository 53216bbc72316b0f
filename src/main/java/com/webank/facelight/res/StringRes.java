/*
 * Copies string ids of the SDK's R into constants, covering the prompts the live and verify
 * screens use, such as moving nearer or farther, keeping the face in the box, or holding the head
 * level. Each value equals the R.string entry of the same name. The names must match the resource
 * file letter for letter, so they are kept exactly as the resources spell them.
 */
package com.webank.facelight.res;

import com.webank.facelight.R;

/**
 * The face SDK's string resources.
 */
public final class StringRes {

    public static final int wbcf_face_check_ok = R.string.wbcf_face_check_ok;
    public static final int wbcf_in_verify = R.string.wbcf_in_verify;
    public static final int wbcf_light_faraway = R.string.wbcf_light_faraway;
    public static final int wbcf_light_get_pic_failed = R.string.wbcf_light_get_pic_failed;
    public static final int wbcf_light_keep_face_in = R.string.wbcf_light_keep_face_in;
    public static final int wbcf_light_near = R.string.wbcf_light_near;
    public static final int wbcf_light_no_face = R.string.wbcf_light_no_face;
    public static final int wbcf_network_not_surport = R.string.wbcf_network_not_surport;
    public static final int wbcf_no_eyes = R.string.wbcf_no_eyes;
    public static final int wbcf_no_head_down = R.string.wbcf_no_head_down;
    public static final int wbcf_no_head_side = R.string.wbcf_no_head_side;
    public static final int wbcf_no_head_up = R.string.wbcf_no_head_up;
    public static final int wbcf_no_mouth = R.string.wbcf_no_mouth;
    public static final int wbcf_no_nose = R.string.wbcf_no_nose;
    public static final int wbcf_open_camera_permission = R.string.wbcf_open_camera_permission;
    public static final int wbcf_out_box = R.string.wbcf_out_box;
    public static final int wbcf_reconncet_camera_failed = R.string.wbcf_reconncet_camera_failed;
    public static final int wbcf_verify = R.string.wbcf_verify;
    public static final int wbcf_video_record_failed = R.string.wbcf_video_record_failed;

    /**
     * Private, so the holder is never instantiated and only its static ids are used.
     */
    private StringRes() {
    }
}
