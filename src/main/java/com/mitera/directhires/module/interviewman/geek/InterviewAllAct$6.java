/*
 * Runnable that calls refresh on the stored InterviewAllAct each time it runs.
 */
package com.mitera.directhires.module.interviewman.geek;

class InterviewAllAct$6 implements Runnable {
    final InterviewAllAct activity;

    InterviewAllAct$6(InterviewAllAct interviewAllAct) {
        this.activity = interviewAllAct;
    }

    @Override
    public void run() {
        this.activity.refresh();
    }
}
