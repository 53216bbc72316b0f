package com.mitera.directhires.core;

import android.os.Build;

/**
 * Which push service this phone uses, by its maker: 1 Xiaomi, 2 Huawei, 3 OPPO, 4 vivo, 0 any other.
 */
public final class PushStatus {

    private PushStatus() {
    }

    public static int getPushType() {
        String maker = Build.MANUFACTURER == null ? "" : Build.MANUFACTURER.toLowerCase();
        if (maker.contains("xiaomi")) {
            return 1;
        } else if (maker.contains("huawei")) {
            return 2;
        } else if (maker.contains("oppo")) {
            return 3;
        } else if (maker.contains("vivo")) {
            return 4;
        }
        return 0;
    }
}
