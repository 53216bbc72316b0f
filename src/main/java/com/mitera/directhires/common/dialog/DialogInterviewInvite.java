package com.mitera.directhires.common.dialog;

import android.content.Context;

/** Tells that an interview invitation arrived. */
public class DialogInterviewInvite extends DialogFrame {

    public DialogInterviewInvite(Context context) {
        super(context);
        put(titleView, "面试邀请");
        put(contentView, "您收到了新的面试邀请，请及时查看");
        put(rightButton, "知道了");
    }
}
