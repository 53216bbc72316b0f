package com.mitera.directhires.common.dialog;

import android.content.Context;

/** The reasons a boss gives for turning an interview request down. */
public class DialogInterviewBossRefuseReason extends DialogInterviewGeekRefuseReason {

    public DialogInterviewBossRefuseReason(Context context, RefuseReasonListener listener) {
        super(context, listener);
    }

    @Override
    protected String[] reasons() {
        return new String[]{"已招到合适的人", "求职者不符合要求", "时间不合适", "其他原因"};
    }
}
