package com.mitera.directhires.module.hotjob.activity;

import android.content.BroadcastReceiver;
import android.os.Bundle;

import com.mitera.directhires.core.ActionTracker;

/**
 * Base of the job detail screens that sell hot-job time: listens for the WeChat pay result and
 * the free-trial result and hands both to {@link #onPayResult}.
 */
public class JobDetailBaseAct extends HotJobPayTitleHolderAct {

    private BroadcastReceiver payReceiver;
    private BroadcastReceiver tryReceiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        payReceiver = new JobDetailBaseAct$1(this);
        tryReceiver = new JobDetailBaseAct$2(this);
        ActionTracker.getInstance().registerReceiver(this, payReceiver, "action.wx.pay.result.ok.finish");
        ActionTracker.getInstance().registerReceiver(this, tryReceiver, "action.wx.try.result.ok");
    }

    @Override
    protected void onDestroy() {
        ActionTracker.getInstance().unregisterReceiver(this, payReceiver);
        ActionTracker.getInstance().unregisterReceiver(this, tryReceiver);
        super.onDestroy();
    }
}
