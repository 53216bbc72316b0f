package com.mitera.directhires.module.my.activity;

class BossEditInfoMyAct$3 implements Runnable {
    final BossEditInfoMyAct activity;

    BossEditInfoMyAct$3(BossEditInfoMyAct this$0) {
        activity = this$0;
    }

    /**
     * Wrapped in a Runnable so fullScroll can be posted instead of run inline.
     */
    public void run() {
        BossEditInfoMyAct.getScrollView(activity).fullScroll(130);
    }
}
