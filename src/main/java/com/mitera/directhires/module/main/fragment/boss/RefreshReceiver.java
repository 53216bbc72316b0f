/*
 * Broadcast receiver that logs the received action and asks the fragment to reload its contacts.
 * It does this by sending message 0 to the fragment's handler, which MessageCallback turns into a
 * background load.
 */
package com.mitera.directhires.module.main.fragment.boss;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.techwolf.lib.tlog.Logger;

class RefreshReceiver extends BroadcastReceiver {

    final BContactsFragment fragment;

    RefreshReceiver(BContactsFragment fragment) {
        this.fragment = fragment;
    }

    public void onReceive(Context context, Intent intent) {
        Logger.log(BContactsFragment.TAG, "mRefreshReceiver onReceive " + intent.getAction(), new Object[0]);
        fragment.handler.sendEmptyMessage(0);
    }
}
