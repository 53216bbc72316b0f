/*
 * Starts the MMS service on any broadcast it receives, whatever the intent holds.
 */
package com.lordera.mms.service.process;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.lordera.mms.service.MMSServiceNative;
import com.lordera.mms.utils.CrashReporter;
import com.lordera.mms.utils.Logger;

public class MMSReceiver extends BroadcastReceiver {
    
    @Override
    public void onReceive(Context context, Intent intent) {
        // On a false result nothing is logged or reported.
        if(!MMSServiceNative.startIfNotRunning(context)) return;
        Logger.info("MMSReceiver" , "MMSReceiver startMMSService");
        CrashReporter.reportMessage("mms_receive");
    }

}
