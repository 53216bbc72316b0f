/*
 * Runnable that calls refreshData() on the owning fragment when run, so a refresh can be queued as
 * a task.
 */
package com.mitera.directhires.module.interviewman.geek;

class GeekInterviewBaseFragment$2 implements Runnable {
    final GeekInterviewBaseFragment fragment;

    GeekInterviewBaseFragment$2(GeekInterviewBaseFragment this$0) {
        this.fragment = this$0;
    }

    @Override // java.lang.Runnable
    public void run() {
        this.fragment.refreshData();
    }
}
