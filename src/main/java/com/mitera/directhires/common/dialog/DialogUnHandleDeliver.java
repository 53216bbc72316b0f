package com.mitera.directhires.common.dialog;

import android.content.Context;

/** Tells a boss how many received resumes still wait for an answer. */
public class DialogUnHandleDeliver extends DialogFrame {

    public DialogUnHandleDeliver(Context context, int count) {
        super(context);
        put(titleView, "待处理简历");
        put(contentView, "您有" + count + "份简历尚未处理，及时处理可提升招聘效率");
        put(rightButton, "知道了");
    }
}
