package com.mitera.directhires.common.dialog;

import android.content.Context;

/** After a call, invites the job seeker to rate the boss. */
public class DialogEvaluateTip extends DialogFrame {

    /** Told that the user agreed to rate. */
    public interface EvaluateListener {
        void onEvaluate();
    }

    public DialogEvaluateTip(Context context, final EvaluateListener listener) {
        super(context);
        put(titleView, "评价一下店长吧");
        put(contentView, "您的评价可以帮助其他求职者");
        put(leftButton, "以后再说");
        put(rightButton, "去评价");
        rightAction = new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onEvaluate();
                }
            }
        };
    }
}
