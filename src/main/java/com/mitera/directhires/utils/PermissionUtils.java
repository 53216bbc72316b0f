/*
 * Wraps Android runtime permission work: a table of Chinese display descriptions for some
 * permissions, requests and result dispatch through AndPermission, and grant checks through
 * ContextCompat. handlePermissionResult passes the system's result arrays for a requestCode, along
 * with the listener, to AndPermission.
 */
package com.mitera.directhires.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;

import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;

import java.util.HashMap;
import java.util.Map;

/**
 * 权限管理工具
 */

public class PermissionUtils {

    /**
     * Public and mutable, so entries added elsewhere change what getPermissionDescription returns;
     * fine and coarse location share one description, as do RECEIVE_SMS and READ_SMS.
     */
    public static Map<String, String> PERMISSION_DESCRIPTIONS = new HashMap<>();

    static {
        PERMISSION_DESCRIPTIONS.put("android.permission.RECORD_AUDIO", "录音权限");
        PERMISSION_DESCRIPTIONS.put("android.permission.ACCESS_FINE_LOCATION", "定位权限");
        PERMISSION_DESCRIPTIONS.put("android.permission.ACCESS_COARSE_LOCATION", "定位权限");
        PERMISSION_DESCRIPTIONS.put("android.permission.READ_EXTERNAL_STORAGE", "访问存储权限");
        PERMISSION_DESCRIPTIONS.put("android.permission.CAMERA", "拍摄照片和录制视频权限");
        PERMISSION_DESCRIPTIONS.put("android.permission.CALL_PHONE", "拔打电话权限");
        PERMISSION_DESCRIPTIONS.put("android.permission.READ_CONTACTS", "读取通讯录联系人权限");
        PERMISSION_DESCRIPTIONS.put("android.permission.RECEIVE_SMS", "读取短信权限");
        PERMISSION_DESCRIPTIONS.put("android.permission.READ_SMS", "读取短信权限");
    }

    /**
     * 获取权限描述
     * @param permission 权限
     * @return 权限描述
     */
    public static String getPermissionDescription(@NonNull String permission) {

        // Any permission not in the table gets an empty string rather than null.
        if (PERMISSION_DESCRIPTIONS.containsKey(permission)) {
            return PERMISSION_DESCRIPTIONS.get(permission);
        }

        return "";
    }

    /**
     * 申请权限
     * @param activity activity
     * @param requestCode 请求码
     * @param permissions 权限列表
     */
    public static void requestPermissions(@NonNull Activity activity, int requestCode, String... permissions) {

        // requestCode identifies this request when its result comes back through
        // handlePermissionResult.
        AndPermission.with(activity)
                .requestCode(requestCode)
                .permission(permissions)
                .send();
    }

    /**
     * 处理权限申请结果
     */
    public static void handlePermissionResult(@NonNull Activity activity, int requestCode, @NonNull String[] permissions,
                                              @NonNull int[] grantResults, PermissionListener callback) {

        AndPermission.onRequestPermissionsResult(activity, requestCode, permissions, grantResults, callback);
    }

    /**
     * 是否包含定位权限
     *
     * @param context
     * @return true:包含，false：不包含
     */
    public static boolean hasLocationPermission(Context context) {
        // Only fine location is checked; a grant of just ACCESS_COARSE_LOCATION gives false.
        return hasPermission(context, "android.permission.ACCESS_FINE_LOCATION");
    }

    /**
     * 是否包含权限
     *
     * @param context
     * @param permission 权限
     * @return true:包含，false：不包含
     */
    public static boolean hasPermission(@NonNull Context context, @NonNull String permission) {
        // Any result other than PERMISSION_GRANTED, such as PERMISSION_DENIED, yields false.
        if (ContextCompat.checkSelfPermission(context, permission)
                == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        return false;
    }
}
