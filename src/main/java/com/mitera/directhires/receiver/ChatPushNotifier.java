/*
 * Turns incoming chat messages into system notifications that open MainActivity. As a ChatObserver
 * it gets each new message through onNewChatMessage, filters out messages with no push text,
 * messages from the current user and messages already marked received, and passes the rest to
 * showChatNotification. showPushNotification builds the same kind of intent from raw values rather
 * than a ChatBean. The single instance is created when the class loads and keeps the application
 * context.
 */
package com.mitera.directhires.receiver;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.mitera.directhires.base.App;
import com.mitera.directhires.common.pub.entity.ROLE;
import com.mitera.directhires.core.UserSession;
import com.mitera.directhires.module.contacts.entity.ChatBean;
import com.mitera.directhires.module.contacts.service.transfer.ChatObserver;
import com.mitera.directhires.module.main.activity.MainActivity;
import com.mitera.directhires.module.main.entity.ContactBean;
import com.monch.lbase.util.LText;
import com.techwolf.lib.tlog.Logger;

import mqtt.notify.NotificationHelper;

public class ChatPushNotifier implements ChatObserver {
    /**
     * Log tag shared by every log call in this class.
     */
    public  final static String TAG = "a";
    /**
     * Built eagerly at class load, so App.get() must already return the application when this
     * class is first touched.
     */
    private static ChatPushNotifier instance = new ChatPushNotifier();

    private Context context;

    private ChatPushNotifier() {
        context = App.get().getApplicationContext();
    }

    public static ChatPushNotifier getInstance() {
        return instance;
    }


    /**
     * Ids travel as strings, so a msgId of 42 arrives as "42". Unlike showChatNotification, an
     * empty but non-null pushUrl is still added here.
     */
    public static void showPushNotification(Context context, String content, long msgId, long fromId, String pushUrl) {
        Intent intent = NotificationHelper.createIntent(context, MainActivity.class);
        intent.putExtra("msgId", msgId + "");
        intent.putExtra("fromId", fromId + "");
        if (pushUrl != null) {
            intent.putExtra("Main_push_url", pushUrl);
        }
        // Both roles set the same tab value; any other role leaves the "tab" extra out entirely.
        if (ROLE.BOSS.equals(UserSession.getRole())) {
            intent.putExtra("tab", "1");
        } else if (ROLE.GEEK.equals(UserSession.getRole())) {
            intent.putExtra("tab", "1");
        }
        // CLEAR_TASK only works together with NEW_TASK; together they replace any existing task of
        // the app with a fresh MainActivity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        NotificationHelper.showNotification(context, "示例应用", "示例应用", content, intent, null);
    }

    /**
     * 显示推送消息
     */
    public static void showChatNotification(Context context, String pushText, ChatBean chatBean) {
        Logger.log(TAG, "pushText->" + pushText);
        Logger.log(TAG, "showNotification");
        Intent intent = NotificationHelper.createIntent(context, MainActivity.class);
        intent.putExtra("msgId", chatBean.msgId + "");
        intent.putExtra("fromId", chatBean.fromUserId + "");
        // The nested message may be null, and the URL is only attached when it is non-empty.
        if (chatBean.message != null && !TextUtils.isEmpty(chatBean.message.pushUrl)) {
            intent.putExtra("Main_push_url", chatBean.message.pushUrl);
        }
        if (ROLE.BOSS.equals(UserSession.getRole())) {
            intent.putExtra("tab", "1");
        } else if (ROLE.GEEK.equals(UserSession.getRole())) {
            intent.putExtra("tab", "1");
        }
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

        NotificationHelper.showNotification(context, "示例应用", "示例应用", pushText, intent, null);
    }

    @Override
    public int getObserverOrderId() {
        return 9984;
    }

    @Override
    public boolean onNewChatMessage(ContactBean contact, ChatBean message) {

        Logger.log(TAG, "onNewChatMessage  接受到新消息广播");
        // Every path returns true, whether or not a notification is shown.
        if (message == null || message.message == null || LText.empty(message.message.pushText)) {
            return true;
        }
        // Messages sent by the logged-in user are never shown as notifications.
        if (message.fromUserId == UserSession.getUid()) {
            //自己的消息
            return true;
        }
        if (message.message.isReceived) {
            return true;
        }
        showChatNotification(context, message.message.pushText, message);
        return true;
    }

    @Override
    public void release() {
        // After release, getInstance returns null, and nothing in this class creates a new
        // instance.
        instance = null;
    }


}
