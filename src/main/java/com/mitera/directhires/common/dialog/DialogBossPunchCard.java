package com.mitera.directhires.common.dialog;

import android.content.Context;

/** Asks to clock in for an interview with the named person. */
public class DialogBossPunchCard extends DialogFrame {

    /** Told that the user wants to clock in. */
    public interface OnPunchCardListener {
        void onPunchCard();
    }

    public DialogBossPunchCard(Context context, final OnPunchCardListener listener, String name) {
        super(context);
        put(titleView, "面试打卡");
        put(contentView, "您与" + (name != null ? name : "") + "的面试时间到了，到达后请打卡");
        put(leftButton, "稍后");
        put(rightButton, "打卡");
        rightAction = new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onPunchCard();
                }
            }
        };
    }
}
