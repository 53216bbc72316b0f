package com.mitera.directhires.common.dialog;

import android.content.Context;

/** Says that clocking in failed because the location could not be had. */
public class DialogPunchCardFail extends DialogFrame {

    public DialogPunchCardFail(Context context) {
        super(context);
        put(titleView, "打卡失败");
        put(contentView, "获取位置失败，请检查定位权限后重试");
        put(rightButton, "知道了");
    }
}
