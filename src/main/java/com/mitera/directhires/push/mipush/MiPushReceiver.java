/*
 * Receives Xiaomi push callbacks. Pass-through JSON payloads become local notifications that open
 * MainActivity. A notification click is re-sent as an in-package broadcast carrying the tab,
 * msgId, fromId and push URL. The register result stores the token per user in SP and uploads it
 * with a code chosen by PushStatus. The remaining callbacks call the superclass and log.
 */
package com.mitera.directhires.push.mipush;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.mitera.directhires.core.PushStatus;
import com.mitera.directhires.core.UserSession;
import com.mitera.directhires.common.pub.entity.ROLE;
import com.mitera.directhires.module.main.activity.MainActivity;
import com.mitera.directhires.push.MessageEntity;
import com.mitera.directhires.push.PushTokenManager;
import com.monch.lbase.util.SP;
import com.techwolf.lib.tlog.Logger;
import com.xiaomi.mipush.sdk.MiPushCommandMessage;
import com.xiaomi.mipush.sdk.MiPushMessage;
import com.xiaomi.mipush.sdk.PushMessageReceiver;

import java.util.List;
import java.util.Map;

import mqtt.util.NotificationUtils;

public class MiPushReceiver extends PushMessageReceiver {

    public final static String logTag = "MiPushReceiver";
    /**
     * Static, so every receiver instance shares one reporter.
     */
    private static PushTokenManager tokenReporter = new PushTokenManager();

    /**
     * Builds the same launch intent as HWReceiver.showPushNotification: string msgId/fromId, "tab"
     * = "1" for BOSS or GEEK, and a cleared task.
     */
    private void showPushNotification(Context context, MessageEntity message) {
Logger.debug(logTag,message.toString());
        Intent intent = NotificationUtils.getLaunchIntent(context, MainActivity.class);
        intent.putExtra("msgId", message.msgId + "");
        intent.putExtra("fromId", message.fromId + "");
        intent.putExtra("Main_push_url", message.push_url);
        if (ROLE.BOSS.equals(UserSession.getRole())) {
            intent.putExtra("tab", "1");
        } else if (ROLE.GEEK.equals(UserSession.getRole())) {
            intent.putExtra("tab", "1");
        }
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        NotificationUtils.showNotification(context, "示例应用", message.title, message.content, intent, message.voiceFileName);
    }

    @Override
    public void onNotificationMessageClicked(Context context, MiPushMessage miPushMessage) {
        // The superclass runs first; the broadcast below is sent afterward.
        super.onNotificationMessageClicked(context, miPushMessage);
        Logger.debug(logTag, "onNotificationMessageClicked()");

        //点击通知后发送广播
        Intent intent = new Intent();
        intent.setAction("com.mitera.directhires.mipush.handler.receiver");
        // Limiting the broadcast to this package keeps other apps from receiving the click data.
        intent.setPackage(context.getPackageName());

        if (ROLE.BOSS.equals(UserSession.getRole())) {
            intent.putExtra("tab", "1");
        } else if (ROLE.GEEK.equals(UserSession.getRole())) {
            intent.putExtra("tab", "1");
        }

        // Every extra is logged, but only msgId, fromId and push_url are forwarded. push_url is
        // renamed to "Main_push_url", the key MainActivity receives from showPushNotification and
        // MiPushHandlerReceiver.
        Map<String, String> extras = miPushMessage.getExtra();
        if (extras != null && !extras.isEmpty()) {
            for (Map.Entry<String, String> entry : extras.entrySet()) {
                Logger.debug(logTag, "key= " + entry.getKey() + " and value= " + entry.getValue());
            }
            if (extras.containsKey("msgId")) {
                intent.putExtra("msgId", extras.get("msgId"));
            }
            if (extras.containsKey("fromId")) {
                intent.putExtra("fromId", extras.get("fromId"));
            }
            if (extras.containsKey("push_url")) {
                intent.putExtra("Main_push_url", extras.get("push_url"));
            }
        }

        // setFlags replaces any existing flags. INCLUDE_STOPPED_PACKAGES lets the broadcast reach
        // this app's receivers even while the app is in the stopped state.
        intent.setFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
        context.sendBroadcast(intent);
    }

    @Override
    public void onReceiveMessage(Context context, MiPushMessage miPushMessage) {
        super.onReceiveMessage(context, miPushMessage);
        Logger.debug(logTag, "onReceiveMessage");
    }

    @Override
    public void onNotificationMessageArrived(Context context, MiPushMessage miPushMessage) {
        super.onNotificationMessageArrived(context, miPushMessage);
        Logger.debug(logTag, "onNotificationMessageArrived:" + miPushMessage.toString());
    }


    @Override
    public void onReceiveRegisterResult(Context context, MiPushCommandMessage miPushCommandMessage) {
        super.onReceiveRegisterResult(context, miPushCommandMessage);
        Logger.debug(logTag, "onReceiveRegisterResult()");
        List<String> commandArguments = miPushCommandMessage.getCommandArguments();
        // A null or empty argument list means nothing is stored or uploaded.
        if (commandArguments != null && commandArguments.size() > 0) {
            String token = commandArguments.get(0);
            Logger.debug(logTag, "token:" + token);

            // The key is per user; for example, uid 123 gives "token_key_mi_123", so switching
            // accounts does not overwrite another user's token.
            SP.get().putString("token_key_mi_" + UserSession.getUid(), token);

            // Push type 0 uploads with code "1001"; any other type uploads with "10010".
            if (PushStatus.getPushType() == 0) {
                tokenReporter.uploadToken(token, "1001");
            } else {
                tokenReporter.uploadToken(token, "10010");
            }
        }
    }

    @Override
    public void onReceivePassThroughMessage(Context context, MiPushMessage miPushMessage) {
        super.onReceivePassThroughMessage(context, miPushMessage);
        Logger.debug(logTag, "透传内容:" + miPushMessage.getContent());

        //透传消息处理
        if (miPushMessage.getPassThrough() == 1) {
            try {
                // Empty content is skipped. A parse or display failure returns silently, without
                // logging.
                if (!TextUtils.isEmpty(miPushMessage.getContent())) {
                    Gson gson = new Gson();
                    MessageEntity message = gson.fromJson(miPushMessage.getContent(), MessageEntity.class);
                    showPushNotification(context, message);
                }
            } catch (Exception e) {
                return;
            }
        }
    }

    @Override
    public void onCommandResult(Context context, MiPushCommandMessage miPushCommandMessage) {
        super.onCommandResult(context, miPushCommandMessage);
        Logger.debug(logTag, "onCommandResult:" + miPushCommandMessage.toString());
    }

}
