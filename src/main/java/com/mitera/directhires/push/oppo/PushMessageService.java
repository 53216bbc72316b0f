/*
 * Receives messages from the com.coloros.mcssdk push service. It overrides the three
 * processMessage overloads, for app, command and SptData messages. Each one passes the message to
 * the superclass and then logs its content.
 */
package com.mitera.directhires.push.oppo;

import android.content.Context;

import com.coloros.mcssdk.PushService;
import com.coloros.mcssdk.mode.AppMessage;
import com.coloros.mcssdk.mode.CommandMessage;
import com.coloros.mcssdk.mode.SptDataMessage;
import com.techwolf.lib.tlog.Logger;

public class PushMessageService extends PushService {
    public final static String logTag = "PushMessageService";

    @Override
    public void processMessage(Context context, AppMessage appMessage) {
        super.processMessage(context, appMessage);

        String content = appMessage.getContent();
        Logger.info(logTag, "========processMessage appMessage======:content:" + content);
    }

    @Override
    public void processMessage(Context context, CommandMessage message) {
        super.processMessage(context, message);

        String content = message.getContent();
        Logger.info(logTag, "========processMessage commandMessage======:content:" + content);
    }

    @Override
    public void processMessage(Context context, SptDataMessage sptDataMessage) {
        // Unlike the other two overloads, this one gives the superclass the application context
        // instead of the context it received.
        super.processMessage(context.getApplicationContext(), sptDataMessage);

        String content = sptDataMessage.getContent();
        Logger.info(logTag, "========processMessage sptDataMessage======:content:" + content);
    }

}
