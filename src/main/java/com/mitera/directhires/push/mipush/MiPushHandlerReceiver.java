/*
 * Forwards a notification-click broadcast to MainActivity as an explicit Intent. It copies the
 * broadcast's action and the string extras named in FORWARDED_EXTRAS, which match the keys
 * MiPushReceiver.onNotificationMessageClicked puts on its broadcast. The activity is started from
 * the application-level context returned by App.get().
 */
package com.mitera.directhires.push.mipush;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.mitera.directhires.base.App;
import com.mitera.directhires.module.main.activity.MainActivity;
import com.techwolf.lib.tlog.Logger;

public class MiPushHandlerReceiver extends BroadcastReceiver {

    public final static String logTag = "MiPushHandlerReceiver";

    /**
     * Keys absent from the incoming intent are skipped, so the target carries only the extras that
     * were actually sent.
     */
    private static final String[] FORWARDED_EXTRAS = {"tab", "msgId", "fromId", "Main_push_url"};

    @Override
    public void onReceive(Context context, Intent intent) {

        Intent target = new Intent(context, MainActivity.class);
        target.setAction(intent.getAction());
        for (String key : FORWARDED_EXTRAS) {
            if (intent.hasExtra(key)) {
                target.putExtra(key, intent.getStringExtra(key));
            }
        }
        Context appContext = App.get();
        // Starting an activity from a non-Activity context requires FLAG_ACTIVITY_NEW_TASK; it is
        // only omitted if App.get() happens to be an Activity.
        if (!(appContext instanceof Activity)) {
            target.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        Logger.info(logTag, "onReceive()" + intent.toString());
        appContext.startActivity(target);
    }

}
