/*
 * Turns a choice in the geek resume dialog into a resume status update for the current geek info's
 * id. Choice 0 sends status 2, choice 1 sends status 1, and any other index does nothing.
 */
package com.mitera.directhires.module.resumesend;

import com.mitera.directhires.module.resumesend.dialog.GeekResumeDialog;

class BMySendAct$11 implements GeekResumeDialog.OnResumeClickListener {
    final BMySendAct activity;


    BMySendAct$11(BMySendAct activity) {

        this.activity = activity;
    }

    @Override
    public void onClick(int which) {

        if (which == 0) {

            // 1 and 2 are the two action types that BMySendAct$3 branches on after a status update
            // succeeds.
            BMySendAct.setResumeStatus(this.activity, BMySendAct.getCurrentGeekInfo(this.activity).id, 2L);
        } else if (which == 1) {

            BMySendAct.setResumeStatus(this.activity, BMySendAct.getCurrentGeekInfo(this.activity).id, 1L);
        }
    }
}
