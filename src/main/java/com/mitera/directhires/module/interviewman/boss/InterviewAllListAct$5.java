/*
 * Runnable bound to one activity whose run reloads that activity's data by calling its refreshData
 * method.
 */
package com.mitera.directhires.module.interviewman.boss;

class InterviewAllListAct$5 implements Runnable {
    final InterviewAllListAct activity;

    InterviewAllListAct$5(InterviewAllListAct interviewAllListAct) {
        this.activity = interviewAllListAct;
    }

    @Override // java.lang.Runnable
    public void run() {
        this.activity.refreshData();
    }
}
