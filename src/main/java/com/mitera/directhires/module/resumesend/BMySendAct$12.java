/*
 * Forwards an action picked in the geek resume dialog to BMySendAct.handleAction, passing the
 * dialog's index unchanged; the list's interview button takes the same entry.
 */
package com.mitera.directhires.module.resumesend;

import com.mitera.directhires.module.resumesend.dialog.GeekResumeDialog;

class BMySendAct$12 implements GeekResumeDialog.OnActionListener {
    final BMySendAct activity;


    BMySendAct$12(BMySendAct activity) {

        this.activity = activity;
    }

    @Override
    public void onClick(int which) {

        BMySendAct.handleAction(this.activity, which);
    }
}
