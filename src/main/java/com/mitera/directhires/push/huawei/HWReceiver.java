/*
 * Handles Huawei push agent callbacks. When a notification is opened or its button clicked, it
 * clears that notification and logs its payload. Plugin report results are only logged.
 * Pass-through payloads are decoded as UTF-8 JSON into a MessageEntity and shown as a local
 * notification that opens MainActivity. The registration token is uploaded through one
 * PushTokenManager held in a static field, which every receiver instance shares.
 */
package com.mitera.directhires.push.huawei;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.gson.Gson;
import com.mitera.directhires.core.CacheHelper;
import com.mitera.directhires.core.UserSession;
import com.mitera.directhires.common.pub.entity.ROLE;
import com.mitera.directhires.module.main.activity.MainActivity;
import com.mitera.directhires.push.MessageEntity;
import com.mitera.directhires.push.PushTokenManager;
import com.huawei.android.pushagent.PushReceiver;
import com.huawei.android.pushagent.api.PushEventReceiver;
import com.techwolf.lib.tlog.Logger;

import mqtt.util.NotificationUtils;

public class HWReceiver extends PushEventReceiver {
    private static PushTokenManager tokenReporter = new PushTokenManager();

    @Override
    public void onEvent(Context context, PushReceiver.Event event, Bundle extras) {
        // Opening a notification and clicking one of its buttons are handled the same way.
        if (PushReceiver.Event.NOTIFICATION_OPENED.equals(event) || PushReceiver.Event.NOTIFICATION_CLICK_BTN.equals(event)) {
            int notifyId = extras.getInt("pushNotifyId", 0);
            // A missing "pushNotifyId" reads as 0, so nothing is cancelled in that case.
            if (0 != notifyId) {
                NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                manager.cancel(notifyId);
            }
            String content = extras.getString("pushMsg");
            Logger.debug("HWReceiver", "收到通知附加消息： " + content);
        } else if (PushReceiver.Event.PLUGINRSP.equals(event)) {
            // A missing "reportType" reads as -1. Type 1 is tagged LBS and type 2 is tagged TAG;
            // any other value leaves the tag empty, so only the boolean is logged.
            final int type = extras.getInt("reportType", -1);
            final boolean result = extras.getBoolean("isReportSuccess", false);
            String tag = "";
            if (1 == type) {
                tag = "LBS report result :";
            } else if (2 == type) {
                tag = "TAG report result :";
            }
            Logger.debug("HWReceiver", tag + result);
        }

        // The superclass runs after the local handling, for every event type, including ones this
        // method ignores.
        super.onEvent(context, event, extras);
    }

    private void showPushNotification(Context context, MessageEntity message) {

        // Concatenating with "" stores msgId and fromId as String extras, so the activity must
        // read them as strings.
        Intent intent = NotificationUtils.getLaunchIntent(context, MainActivity.class);
        intent.putExtra("msgId", message.msgId + "");
        intent.putExtra("fromId", message.fromId + "");
        intent.putExtra("Main_push_url", message.push_url);
        // BOSS and GEEK both select tab "1"; any other role adds no "tab" extra at all.
        if (ROLE.BOSS.equals(UserSession.getRole())) {
            intent.putExtra("tab", "1");
        } else if (ROLE.GEEK.equals(UserSession.getRole())) {
            intent.putExtra("tab", "1");
        }
        // NEW_TASK is required because a receiver context is not an Activity. CLEAR_TASK discards
        // the app's existing task, so MainActivity starts fresh with these extras.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        NotificationUtils.showNotification(context, "示例应用", message.title, message.content, intent, message.voiceFileName);

    }

    /**
     * 透传消息回调接口
     *
     * @param context 上下文
     * @param msg     透传消息
     * @param bundle  附加参数
     * @return 始终返回false
     */
    @Override
    public boolean onPushMsg(Context context, byte[] msg, Bundle bundle) {
        // Any exception here, including a null byte array or malformed JSON, is printed and the
        // method returns false without showing anything.
        try {
            String content = new String(msg, "UTF-8");
            // The ignore check runs before the payload is logged or parsed, so ignored pushes
            // leave no trace in the log.
            if (CacheHelper.shouldIgnorePush()) {
                return false;
            }
            Logger.debug("HWReceiver", "推送内容：" + content);
            Gson gson = new Gson();
            MessageEntity messageEntity = gson.fromJson(new String(msg, "UTF-8"), MessageEntity.class);
            Logger.debug("HWReceiver", messageEntity.toString());
            showPushNotification(context, messageEntity);
            return false;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 接收token回调接口
     *
     * @param ctx    上下文
     * @param token  token字符串
     * @param extras 携带token信息的bundle信息
     */
    @Override
    public void onToken(Context ctx, String token, Bundle extras) {
        String belongId = extras.getString("belongId");
        String content = "获取token和belongId成功，token = " + token + ",belongId = " + belongId;
        Logger.debug("HWReceiver", content);
        // The token is uploaded under the fixed code "10011", which differs from both codes
        // MiPushReceiver uses.
        tokenReporter.uploadToken(token, "10011");

    }

}
