package com.mitera.directhires.module.interviewman.boss.dialog;

import android.app.Activity;

import com.mitera.directhires.common.dialog.ConfirmDialog;
import com.mitera.directhires.module.interviewman.boss.InterviewListAct;
import com.mitera.directhires.utils.ActionReporter;

/**
 * The boss's start-up popup about interviews: a title, the message and a sub-title; its button
 * opens the boss's interviews.
 */
public class BInterviewF1Dialog extends ConfirmDialog {

    public BInterviewF1Dialog(final Activity activity, String title, String content, String subTitle) {
        super(activity, new ConfirmDialogListener() {
            @Override
            public void onConfirm() {
                ActionReporter.postAction("F1_popup_interview_click");
                InterviewListAct.start(activity, 0, 0, "F1_popup");
            }
        });
        setTitle(title);
        setContent(content + "\n" + subTitle);
        setPositiveText("去查看");
    }
}
