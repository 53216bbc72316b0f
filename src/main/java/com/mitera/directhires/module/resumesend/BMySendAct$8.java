/*
 * Receives the refresh broadcast sent after a successful resume status update and reloads the list
 * from page 1; intents with any other action are ignored.
 */
package com.mitera.directhires.module.resumesend;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class BMySendAct$8 extends BroadcastReceiver {

    final BMySendAct activity;


    BMySendAct$8(BMySendAct activity) {

        this.activity = activity;
    }

    public void onReceive(Context context, Intent intent) {

        if ("ACTION_BMySendAct_Refresh".equals(intent.getAction())) {

            // The page is reset before loadData, so the request asks for the first page, and its
            // success handler clears the old items before adding the new ones.
            BMySendAct.setPage(this.activity, 1);
            BMySendAct.loadData(this.activity);
        }
    }
}
