/*
 * Routes incoming chat protocol packets to local storage, contact updates and app-wide
 * notifications. handleProtocol switches on the packet type. Type 1 parses a message list and
 * feeds each entry to handleChatMessage, type 4 parses a query response for handleIqResponse, and
 * type 5 confirms the server ids of messages sent from this device. handleChatMessage
 * acknowledges, de-duplicates and classifies each message, then stores it through saveChatBean,
 * stores an advert, or hands it to handleActionMessage, which switches on the action type to
 * update contacts, set preference flags or send broadcasts. The chatObserverHub field is assigned
 * only in handleProtocol, and handleIqResponse reads it, so handleProtocol must have run first.
 */
package mqtt.chat;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.mitera.directhires.base.App;
import com.mitera.directhires.common.pub.entity.ROLE;
import com.mitera.directhires.core.ActionTracker;
import com.mitera.directhires.core.CacheHelper;
import com.mitera.directhires.core.UserSession;
import com.mitera.directhires.exception.MException;
import com.mitera.directhires.module.contacts.event.PhoneNumberEvent;
import com.mitera.directhires.module.contacts.manager.ChatManager;
import com.mitera.directhires.module.contacts.manager.ChatProtocolParser;
import com.mitera.directhires.module.contacts.sound.SoundCache;
import com.mitera.directhires.module.contacts.entity.AdvertBean;
import com.mitera.directhires.module.contacts.entity.ChatBean;
import com.mitera.directhires.module.contacts.entity.store.AdvertStore;
import com.mitera.directhires.module.contacts.entity.store.ChatBeanStore;
import com.mitera.directhires.module.contacts.entity.store.NoticeCountStore;
import com.mitera.directhires.module.contacts.entity.protobuf.ChatActionBean;
import com.mitera.directhires.module.contacts.entity.protobuf.ChatArticleBean;
import com.mitera.directhires.module.contacts.entity.protobuf.ChatDialogBean;
import com.mitera.directhires.module.contacts.entity.protobuf.ChatDialogButtonBean;
import com.mitera.directhires.module.contacts.entity.protobuf.ChatMessageBean;
import com.mitera.directhires.module.contacts.entity.protobuf.ChatMessageBodyBean;
import com.mitera.directhires.module.contacts.entity.protobuf.ChatMessageSyncBean;
import com.mitera.directhires.module.contacts.entity.protobuf.ChatProtocol;
import com.mitera.directhires.module.contacts.entity.protobuf.ChatSoundBean;
import com.mitera.directhires.module.contacts.service.ChatBeanFactory;
import com.mitera.directhires.module.main.activity.MainActivity;
import com.mitera.directhires.module.main.entity.ContactBean;
import com.mitera.directhires.module.main.entity.NoticeCount;
import com.mitera.directhires.module.main.entity.a.ContactManager;
import com.mitera.directhires.utils.ActionReporter;
import com.mitera.directhires.utils.GsonHolder;
import com.mitera.directhires.utils.StringUtils;
import com.monch.lbase.util.LText;
import com.monch.lbase.util.SP;
import com.techwolf.lib.tlog.Logger;
import mqtt.ack.MqttAckHelper;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 接收到消息的处理类（ACTION, CHAT_MESSAGE, IQ_RESPONSE ）
 */
public class MessageReceiver {
    /**
     * Application context taken once in the constructor; every broadcast and cache refresh in this
     * class goes through it.
     */
    private Context context;
    /**
     * Assigned at the start of each handleProtocol call and read by handleIqResponse to notify
     * history observers; it stays null until handleProtocol has run once.
     */
    private ChatManager chatObserverHub;
    /**
     * Tag passed to every Logger call in this class.
     */
    private static final String TAG = "g";


    public MessageReceiver() {
        this.context = App.get().getContext();
    }

    /**
     * Records a friend-type change for the contact a message belongs to, persists it with
     * insertOrUpdateByFriendType and returns the updated contact, or null when the message or its
     * contact is missing. A job body (type 8) or resume body (type 9) with a positive id also
     * refreshes jobId or jobIntentId on the way.
     */
    private ContactBean refreshContactFriendType(ChatMessageBean messageBean, int type) {
        Logger.info(TAG, "refreshContactBeanFriendType() " + type, new Object[0]);
        if (messageBean == null) {
            return null;
        }
        ContactBean contactBean = ChatBeanFactory.getInstance().getContactBean(messageBean);
        if (contactBean == null) return null;

        ChatMessageBodyBean body = messageBean.messageBody;
        if (body != null) {
            if (body.type == 8 && body.job != null) {
                if (body.job.id > 0) {
                    contactBean.jobId = body.job.id;
                }
            } else if (body.type == 9 && body.resume != null) {
                if (body.resume.id > 0) {
                    contactBean.jobIntentId = body.resume.id;
                }
            }
        }
        contactBean.friendType = type;
        // Only moves the last chat time forward: with a stored lastChatTime of 150, a message time
        // of 100 leaves both times unchanged, while 200 sets lastChatTime and updateTime to 200.
        if (messageBean.time >= contactBean.lastChatTime) {
            contactBean.lastChatTime = messageBean.time;
            contactBean.updateTime = contactBean.lastChatTime;
        }
        Logger.debug(TAG, "插入联系人 By FrindType " + contactBean.toString(), new Object[0]);
        ContactManager.getInstance().insertOrUpdateByFriendType(contactBean);
        return contactBean;
    }

    /**
     * 对消息重要逻辑的处理
     */
    private ContactBean updateContactForMessage(ChatMessageBean messageBean, String lastChatContent) {
        // Returns null without touching storage when the message is null or no contact can be
        // built for it; otherwise every branch below edits the same contact object before the
        // single insertOrUpdate at the end.
        if (messageBean == null) {
            return null;
        }
        ContactBean contactBean = ChatBeanFactory.getInstance().getContactBean(messageBean);
        if (contactBean == null) return null;

        ChatMessageBodyBean body = messageBean.messageBody;
        if (body != null) {
            if (body.type == 8 && body.job != null) {
                if (body.job.id > 0) {
                    contactBean.jobId = body.job.id;
                }
            } else if (body.type == 9 && body.resume != null) {
                if (body.resume.id > 0) {
                    contactBean.jobIntentId = body.resume.id;
                }
            }
        }
        // A message whose isReceived flag is false adds one to the contact's unread count, so
        // handling the same message twice would count it twice; the msgId lookup in
        // handleChatMessage runs before every call that reaches this method.
        if (!messageBean.isReceived) {
            contactBean.noneReadCount++;
        }
        // Only plain text bodies (type 1) using template 3 or 5 are scanned; each value found is
        // stored on the contact and also posted as a PhoneNumberEvent on the default EventBus.
        if (body != null && body.type == 1 && (body.templateId == 5 || body.templateId == 3) && !LText.empty(body.text)) {
            String phoneNumber = StringUtils.extractPhoneTag(body.text);
            if (phoneNumber != null) {
                contactBean.friendPhone = phoneNumber;
                postPhoneNumberEvent(phoneNumber);
            }
            String wxNumber = StringUtils.extractCopyTag(body.text);
            if (!LText.empty(wxNumber)) {
                contactBean.friendWxNumber = wxNumber;
                postWxNumberEvent(wxNumber);
            }
        }
        // Unlike refreshContactFriendType, the last chat time here is overwritten with the message
        // time even when it is older than the stored value.
        contactBean.lastChatTime = messageBean.time;
        contactBean.lastChatText = lastChatContent;
        contactBean.updateTime = contactBean.lastChatTime;
        ChatActionBean actionBean = body != null ? body.action : null;
        // Action 106 carries a JSON extend whose jobId replaces the contact's job id (0 when the
        // key is absent) and sets evaluateState to 1; malformed JSON is printed and leaves jobId
        // as set above.
        if (actionBean != null && actionBean.type == 106) {
            try {
                JSONObject jsonObject = new JSONObject(actionBean.extend);
                contactBean.jobId = jsonObject.optLong("jobId", 0);
                contactBean.evaluateState = 1;
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        ContactManager.getInstance().insertOrUpdate(contactBean);
        return contactBean;
    }

    /**
     * 解析Json消息体
     */
    public static JSONObject parseJsonPayload(String payload) {
        // Returns null for an empty payload or one that is not a JSON object after URL decoding.
        // Decoding runs first, so %7B%22a%22%3A1%7D becomes {"a":1} before parsing; URLDecoder
        // also turns each '+' into a space.
        if (LText.empty(payload)) {
            return null;
        }
        try {
            // UTF-8 is a charset every Java runtime must support, so the ignored exception would
            // only leave the raw payload in place if that guarantee failed.
            payload = URLDecoder.decode(payload, "UTF-8");
        } catch (UnsupportedEncodingException ignore) {
        }
        try {
            return new JSONObject(payload);
        } catch (JSONException e) {
            MException.printError(e);
            return null;
        }
    }



    /**
     * 下载语音类型消息
     */
    private void downloadSoundMessage(ChatBean bean) {
        // Walks bean, message, body and sound, and stops silently at the first null link; only a
        // present sound entry starts a download of its url through SoundCache.
        if (bean == null) {
            return;
        }
        ChatMessageBean messageBean = bean.message;
        if (messageBean == null) {
            return;
        }
        ChatMessageBodyBean messageBody = messageBean.messageBody;
        if (messageBody == null) {
            return;
        }
        ChatSoundBean sound = messageBody.sound;
        if (sound == null) {
            return;
        }
        SoundCache.getInstance().download(sound.url);
    }

    /**
     * 对于IqResponse的处理
     */
    private void handleIqResponse(ChatBean bean, List<ChatBean> messageList) {
        // Acts only on beans of msgType 4 that carry a response with a non-empty query; the query
        // string selects one of two paths and any other query is ignored.
        if (bean == null) {
            return;
        }
        if (bean.msgType != 4) {
            return;
        }
        if (bean.iqResponse == null) {
            return;
        }
        if (LText.empty(bean.iqResponse.query)) {
            return;
        }
        Map<String, String> result = bean.iqResponse.results;
        String query = bean.iqResponse.query;
        if (LText.equal(query, "/message/history")) {
            // A has_next value of 1 sets hasMore; the response id, that flag and the parsed list
            // are passed together to the history observers.
            boolean hasMore = LText.getInt(result.get("has_next")) == 1;
            long requestId = bean.iqResponse.id;
            chatObserverHub.getHistoryObservable().notifyObservers(requestId, hasMore, messageList);
        } else if (LText.equal(query, "/message/sync")) {
            // Synced messages go through handleChatMessage with sync false, so they are stored and
            // attached to contacts but no new-message observers are told. The cache is refreshed
            // after every 20 messages and once after the loop: 45 messages give refreshes after
            // the 20th, the 40th and the last.
            int index = 0;
            for (ChatBean b : messageList) {
                handleChatMessage(b, false);
                index++;
                if (index % 20 == 0) {
                    CacheHelper.refresh(context);
                    index = 0;
                }
            }
            CacheHelper.refresh(context);
        }
    }


    /**
     * Turns an article into a type 0 advert keyed by the message id, stored as not yet shown and
     * with its photo not yet downloaded; the advert runs from now until the article's timeout.
     */
    private void saveArticleAdvert(ChatArticleBean article, long id) {
        if (article == null) {
            return;
        }
        AdvertBean advertBean = new AdvertBean();
        advertBean.id = id;
        advertBean.type = 0;
        advertBean.photoUrl = article.photoUrl;
        advertBean.photoDownloadComplete = false;
        advertBean.startTime = System.currentTimeMillis();
        advertBean.endTime = article.timeout;
        advertBean.whereUrl = article.url;
        advertBean.isShowed = false;
        advertBean.titleText = article.title;
        advertBean.descText = article.description;
        advertBean.buttonText = article.buttonText;
        AdvertStore.getInstance().save(advertBean);
    }

    /**
     * Builds a type 1 advert from a dialog in the same way, using the background image as photo
     * and the dialog text as description.
     */
    private void saveDialogAdvert(ChatDialogBean dialog, long id) {
        if (dialog == null) {
            return;
        }
        AdvertBean advertBean = new AdvertBean();
        advertBean.id = id;
        advertBean.type = 1;
        advertBean.photoUrl = dialog.backgroundUrl;
        advertBean.photoDownloadComplete = false;
        advertBean.startTime = System.currentTimeMillis();
        advertBean.endTime = dialog.timeout;
        advertBean.descText = dialog.text;
        advertBean.isShowed = false;
        List<ChatDialogButtonBean> buttons = dialog.buttons;
        // Button fields are written only when at least two buttons exist. The loop assigns both in
        // turn, so the second button's text and url are the ones stored, and a null entry among
        // the first two returns before anything is saved.
        if (buttons != null && buttons.size() >= 2) {
            int loop = 2;
            for (int i = 0; i < loop; i++) {
                ChatDialogButtonBean button = buttons.get(i);
                if (button == null) {
                    return;
                }
                advertBean.buttonText = button.text;
                advertBean.whereUrl = button.url;
            }
        }
        AdvertStore.getInstance().save(advertBean);
    }

    /**
     * Dispatches an action message on its action type. Some types reset exchange timestamps on the
     * contact (28/29, 33/34, 38/39/41/42). Some store the bean like a chat message (52, 62, 104,
     * 105, 106, 108). Others update contact fields from the extend JSON (57, 110), set preference
     * flags and broadcast (60, 61, 101 to 103), or only broadcast (51, 58, 107, 111, 201 to 204).
     * Type 10 logs the user out and 59 flushes the log.
     */
    private void handleActionMessage(final ChatBean bean) {
        if (bean == null) {
            return;
        }
        Logger.debug(TAG, "=====handlerAction===:" + bean.toString(), new Object[0]);
        Logger.debug(TAG, bean.toString(), new Object[0]);

        ChatMessageBean messageBean = bean.message;
        if (messageBean == null) {
            return;
        }
        ChatMessageBodyBean messageBody = messageBean.messageBody;
        if (messageBody == null) {
            return;
        }
        final ChatActionBean actionBean = messageBody.action;
        switch (actionBean.type) {
            case 10:
                UserSession.logout(App.get(), true);
                break;

        // 交换手机
            case 28:
            case 29:
                updateExchangePhoneState(bean.message, actionBean.type);
                break;

            // 只校验 extend 能否解析
            case 30:
            case 31:
            case 35:
            case 43:
                // These types only check that extend URL-decodes and parses as JSON; nothing else
                // happens for them whether or not it parses, since both return and break end the
                // method here.
                if (parseJsonPayload(actionBean.extend) == null) return;
                break;

        // 交换微信
            case 33:
            case 34:
                updateExchangeWeixinState(bean.message, actionBean.type);
                break;

        // 交换简历
            case 38:
            case 39:
            case 41:
            case 42:
                updateExchangeResumeState(bean.message, actionBean.type);
                break;

            case 44:
                break;

            case 45:
            case 46:
                Logger.debug(TAG, "actionBean extend" + actionBean.extend, new Object[0]);
                Logger.debug(TAG, "actionBean type" + actionBean.type, new Object[0]);
                // NoticeCount is read from the extend JSON with Gson and handed to
                // NoticeCountStore; the null check below only gates a log line.
                NoticeCount noticeCount = GsonHolder.getGson().fromJson(actionBean.extend, NoticeCount.class);
                NoticeCountStore.getInstance().save(noticeCount);
                if (noticeCount != null) {
                    Logger.debug(TAG, "发广播了", new Object[0]);
                }
                break;

            case 51:
                // The raw extend string travels unparsed as the "extend" extra of the broadcast.
                Intent chatIntent = new Intent("com.mitera.directhires.action.type.51");
                chatIntent.putExtra("extend", actionBean.extend);
                context.sendBroadcast(chatIntent);
                break;
        // 收到新消息
            case 52:
                // Mirrors saveChatBean with sync true: the bean is saved, the contact is updated
                // with the bean's last chat text, and new-message observers are told. For the GEEK
                // role it also sets the action52_main preference and sends the 52 broadcast.
                App.get().db().save(bean);
                ContactBean contactBeanVal = updateContactForMessage(messageBean, ChatBeanStore.getInstance().getLastChatText(bean));
                ChatManager.getInstance().getNewMessageObservable().notifyObservers(contactBeanVal, bean);
                Logger.debug(TAG, "里 --->接收到新消息，已将新消息处理完成并通知所有观察者", new Object[0]);
                Logger.debug(TAG, bean.toString(), new Object[0]);
                if (ROLE.GEEK == UserSession.getRole()) {
                    SP.get().putBoolean("action52_main", true);
                    Intent newChatIntent = new Intent("com.mitera.directhires.action.type.52");
                    context.sendBroadcast(newChatIntent);
                }
                break;

        // 更新联系人的 friendType
            case 57:
                Logger.debug(TAG, "更新 friendtype ", new Object[0]);
                if (!TextUtils.isEmpty(actionBean.extend)) {
                    try {
                        // friendType must be present as an int in the extend JSON; getInt throws
                        // otherwise and the JSONException is only printed, so neither the contact
                        // nor the observers change.
                        ContactBean friendTypeContact = refreshContactFriendType(messageBean,
                                new JSONObject(actionBean.extend).getInt("friendType"));
                        ChatManager.getInstance().getNewMessageObservable().notifyObservers(friendTypeContact, bean);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                break;

            case 58:
                Intent onlineResumeIntent = new Intent("com.mitera.directhires.action.type.58");
                context.sendBroadcast(onlineResumeIntent);
                break;

            case 59:
                Logger.flush();
                break;

            case 60:
                SP.get().putBoolean("action60", true);
                SP.get().putBoolean("action60_main", true);
                Intent businessVerificationFailureIntent = new Intent("com.mitera.directhires.action.type.60");
                context.sendBroadcast(businessVerificationFailureIntent);
                break;

            case 61:
                SP.get().putBoolean("action61", true);
                SP.get().putBoolean("action61_main", true);
                Intent businessVerificationSuccessIntent = new Intent("com.mitera.directhires.action.type.61");
                context.sendBroadcast(businessVerificationSuccessIntent);
                break;

            // Types 62, 104 and 108 store the bean and notify observers through saveChatBean; 108
            // first sets MainActivity.needRefresh.
            case 62:
                saveChatBean(bean, true);
                break;

            case 101:
                Logger.debug(TAG, "101", new Object[0]);
                SP.get().putBoolean("action101", true);
                SP.get().putBoolean("action101_main", true);
                Intent interviewReminderIntent = new Intent("com.mitera.directhires.action.type.101");
                context.sendBroadcast(interviewReminderIntent);
                break;

            case 102:
                SP.get().putBoolean("action102", true);
                SP.get().putBoolean("action102_main", true);
                Logger.debug(TAG, "102", new Object[0]);
                Intent QQIntent = new Intent("com.mitera.directhires.action.type.102");
                context.sendBroadcast(QQIntent);
                break;

            case 103:
                SP.get().putBoolean("action103", true);
                Logger.debug(TAG, "103", new Object[0]);
                Intent enterIntent = new Intent("com.mitera.directhires.action.type.103");
                context.sendBroadcast(enterIntent);
                break;

            case 104:
                saveChatBean(bean, true);
                break;

            case 105:
                ChatMessageBean chatMessageBean = bean.message;
                if (chatMessageBean == null) return;
                ChatMessageBodyBean chatMessageBodyBean = chatMessageBean.messageBody;
                if (chatMessageBodyBean == null) return;
                ChatActionBean chatActionBean = chatMessageBodyBean.action;
                if (chatActionBean == null) return;
                String extend = chatActionBean.extend;
                if (extend == null) return;
                // The bean is saved only when extend is a JSON object; the url, an empty string if
                // absent because of optString, is then reported with action 105 and value 1. Any
                // exception from the save or the report is printed and swallowed.
                try {
                    JSONObject extendJson = new JSONObject(extend);
                    String url = extendJson.optString("url");
                    saveChatBean(bean, true);
                    ActionReporter.postActionWithThreeParamsNoLog("protocal_action", String.valueOf(105), String.valueOf(1), url);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

        // 面试评价
            case 106:
                // The report and the save happen before extend is parsed, so a malformed extend
                // still leaves the bean stored; the broadcast carries jobId, 0 when the key is
                // missing.
                ActionReporter.postAction("evaluate_sys_show");
                saveChatBean(bean, true);

                if (messageBean == null) {
                    return;
                }
                ChatMessageBodyBean messageBodyBean = messageBean.messageBody;
                if (messageBodyBean == null) {
                    return;
                }
                ChatActionBean chatActionBeanEvaluate = messageBodyBean.action;
                if (chatActionBeanEvaluate == null) {
                    return;
                }
                String extendEvaluate = chatActionBeanEvaluate.extend;
                try {
                    JSONObject extendJson = new JSONObject(extendEvaluate);
                    long jobId = extendJson.optLong("jobId", 0);
                    Intent intent = new Intent("com.mitera.directhires.action.type.106");
                    intent.putExtra("jobId", jobId);
                    context.sendBroadcast(intent);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;

            case 107:
                Intent tipsIntent = new Intent("com.mitera.directhires.action.type.107");
                context.sendBroadcast(tipsIntent);
                break;

            case 108:
                MainActivity.needRefresh = true;
                saveChatBean(bean, true);
                break;

            case 110:
                JSONObject jsonObjectInf = parseJsonPayload(actionBean.extend);
                if (jsonObjectInf == null) return;
                // A job_id of 0, absent or zero, returns at once and skips both the contact update
                // and the url broadcast of case 111. With extend
                // {"job_id":7,"job_title":"T","url":"u"} the contact gets jobId 7 and jobTitle T,
                // then execution falls into 111, which broadcasts url u.
                long jobId = jsonObjectInf.optLong("job_id");
                String jobTitle = jsonObjectInf.optString("job_title");

                if (jobId == 0) return;
                ContactBean contactBean = ChatBeanFactory.getInstance().getContactBean(messageBean);
                if (contactBean != null) {
                    contactBean.jobId = jobId;
                    contactBean.jobTitle = jobTitle;
                    ContactManager.getInstance().insertOrUpdate(contactBean);
                }
                // 没有 break，继续按 111 处理 url
            case 111:
                // Here extend is parsed without URL decoding, and getString needs a url key; a
                // missing key throws, only prints the exception and sends no broadcast. The
                // broadcast goes out through ActionTracker, not the context directly.
                if (!TextUtils.isEmpty(actionBean.extend)) {
                    try {
                        JSONObject extendJson = new JSONObject(actionBean.extend);
                        String url = extendJson.getString("url");
                        Intent intent = new Intent("com.mitera.directhires.action.type.111");
                        intent.putExtra("url", url);
                        ActionTracker.getInstance().sendBroadcast(context, intent);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                break;

        // 智能语义 交换电话提示
            case 201:
                Intent mobileIntent = new Intent("com.mitera.directhires.action.type.201");
                context.sendBroadcast(mobileIntent);
                Logger.debug(TAG, "智能语意 交换电话提示", new Object[0]);
                break;
        // 智能语义 交换微信提示
            case 202:
                Intent weiXinIntent = new Intent("com.mitera.directhires.action.type.202");
                context.sendBroadcast(weiXinIntent);
                Logger.debug(TAG, "智能语意 交换微信提示", new Object[0]);
                break;
        // 智能语义 牛人申请面试提示
            case 203:
                Intent applyInterviewIntent = new Intent("com.mitera.directhires.action.type.203");
                context.sendBroadcast(applyInterviewIntent);
                Logger.debug(TAG, "智能语意 牛人申请面试提示", new Object[0]);
                break;
        // 智能语义 boss发送面试提示
            case 204:
                Intent bossIntent = new Intent("com.mitera.directhires.action.type.204");
                context.sendBroadcast(bossIntent);
                Logger.debug(TAG, "智能语意 boss发送面试提示", new Object[0]);
                break;
            // Unknown action types are only logged; the bean is not stored.
            default:
                Logger.debug(TAG, "未处理 action bean " + bean.toString(), new Object[0]);
                break;
        }
    }


    /**
     * 根据需求，对部分数据进行本地存储
     */
    private void saveChatBean(ChatBean bean, boolean sync) {
        // Ignores beans without a message. Stores the bean, updates its contact through
        // updateContactForMessage in every case, and notifies new-message observers only when sync
        // is true.
        if (bean == null) {
            return;
        }
        ChatMessageBean messageBean = bean.message;
        if (messageBean == null) {
            return;
        }
        Logger.debug(TAG, "保存Chat 表, bean=" + bean.toString(), new Object[0]);
        long id = App.get().db().save(bean);
        Logger.debug(TAG, "保存Chat 表, id=" + id, new Object[0]);
        // 存储联系人以及消息逻辑处理
        ContactBean contactBeanVal = updateContactForMessage(messageBean, ChatBeanStore.getInstance().getLastChatText(bean));
        if (sync) {
            Logger.debug(TAG, "===handleChatMessage()-进入if (sync) {}", new Object[0]);
            ChatManager.getInstance().getNewMessageObservable().notifyObservers(contactBeanVal, bean);
            Logger.debug(TAG, "--->接收到新消息，已将新消息处理完成并通知所有观察者", new Object[0]);
        }
    }


    /**
     * 重置联系人的交换电话时间
     */
    private void updateExchangePhoneState(ChatMessageBean chatMessageBean, int state) {
        // Clears exchangePhoneTime to 0 for action types 28 and 29 and writes it with
        // updateExchangePhone; any other state or a missing contact changes nothing.
        if (chatMessageBean == null) {
            return;
        }
        ContactBean contactBean = ChatBeanFactory.getInstance().getContactBean(chatMessageBean);
        if (contactBean != null) {
            if (state == 28 || state == 29) {
                contactBean.exchangePhoneTime = 0L;
                ContactManager.getInstance().updateExchangePhone(contactBean);
            }
        }
    }

    /**
     * Posts a PhoneNumberEvent carrying only the phone number; postWxNumberEvent uses the same
     * event type with only wxNumber set, so the two posts differ just in which field is filled.
     */
    private void postPhoneNumberEvent(final String number) {
        final PhoneNumberEvent event = new PhoneNumberEvent();
        event.phoneNumber = number;
        EventBus.getDefault().post(event);
    }

    /**
     * 处理同步消息
     */
    private void handleSyncMessage(ChatBean bean) {
        // Looks up the stored bean whose id equals clientId, replaces its msgId with serverId,
        // marks it sent, saves it and acknowledges the new id. Beans without sync data, with a
        // non-positive id or with no stored match are skipped.
        ChatMessageSyncBean messageSync = bean.messageSync;
        if (messageSync == null) {
            return;
        }
        if (messageSync.clientId <= 0 || messageSync.serverId <= 0) {
            return;
        }
        Logger.debug(TAG, "=========handleSyncMessage =========bean:" + bean, new Object[0]);
        ChatBean chatBean = ChatBeanStore.getInstance().queryById(messageSync.clientId);
        if (chatBean != null) {
            chatBean.msgId = messageSync.serverId;
            chatBean.sendSuccess = true;
            App.get().db().save(chatBean);
            MqttAckHelper.ack(chatBean.msgId);
        }
    }


    /**
     * Same reset for exchangeWxNumberTime on action types 33 and 34, written with
     * updateExchangeWeixin.
     */
    private void updateExchangeWeixinState(ChatMessageBean chatMessageBean, int state) {
        ContactBean contactBean = ChatBeanFactory.getInstance().getContactBean(chatMessageBean);
        if (chatMessageBean == null) {
            return;
        }
        if (contactBean != null) {
            if (state == 33 || state == 34) {
                contactBean.exchangeWxNumberTime = 0L;
                ContactManager.getInstance().updateExchangeWeixin(contactBean);
            }
        }
    }

    private void postWxNumberEvent(final String wxNumber) {
        final PhoneNumberEvent event = new PhoneNumberEvent();
        event.wxNumber = wxNumber;
        EventBus.getDefault().post(event);
    }

    /**
     * 交换简历消息处理
     */
    private void updateExchangeResumeState(ChatMessageBean chatMessageBean, int state) {
        // Same reset for exchangeAnnexResumeTime on action types 38, 39, 41 and 42, written with
        // updateExchangeAnnexResumeTime.
        if (chatMessageBean == null) {
            return;
        }
        ContactBean contactBean = ChatBeanFactory.getInstance().getContactBean(chatMessageBean);
        if (contactBean != null) {
            if (state == 38 || state == 39 || state == 41 || state == 42) {
                contactBean.exchangeAnnexResumeTime = 0L;
                ContactManager.getInstance().updateExchangeAnnexResumeTime(contactBean);
            }
        }
    }



    /**
     * 对于聊天消息的处理方法
     */
    public void handleChatMessage(ChatBean bean, boolean sync) {
        // Acknowledges msgId before any check, so messages dropped below for missing users or as
        // duplicates are still acknowledged. It then stamps the bean with the session user, role
        // and both user ids, stops if a bean with the same msgId is already stored, and records
        // the other party's identity.
        if (bean == null) {
            return;
        }
        Logger.debug(TAG, "===ReceiverHandler---handleChatMessage()-bean=" + bean.toString() + "，sync=" + sync, new Object[0]);
        MqttAckHelper.ack(bean.msgId);
        ChatMessageBean messageBean = bean.message;
        if (messageBean == null
                || messageBean.fromUser == null
                || messageBean.toUser == null) {
            return;
        }
        bean.myUserId = UserSession.getUid();
        bean.myRole = UserSession.getRole().get();
        bean.fromUserId = messageBean.fromUser.id;
        bean.toUserId = messageBean.toUser.id;

        ChatBean existBean = ChatBeanStore.getInstance().queryById(bean.msgId);
        if (existBean != null) {
            Logger.debug(TAG, "数据库存在 ChatBean id is " + bean.msgId, new Object[0]);
            return;
        }
        // When the session user sent the message the friend is the recipient; otherwise the friend
        // is the sender.
        if (messageBean.fromUser.id == UserSession.getUid()) {
            bean.friendIdentity = messageBean.toUser.identity;
        } else {
            bean.friendIdentity = messageBean.fromUser.identity;
        }
        bean.sendSuccess = true; // 数据库中收到的消息，默认都是发送成功的。

        ChatMessageBodyBean messageBody = messageBean.messageBody;
        if (messageBody != null) {
            Logger.debug(TAG, "===handleChatMessage()-messageBean.messageBody.type=" + messageBody.type, new Object[0]);
            // Body type decides storage. Voice (2) is downloaded and stored, and an article (5)
            // may also become an advert but is still stored. A dialog of type 3 (7) becomes an
            // advert only, an action (4) is left to handleActionMessage and a notification (6) is
            // dropped. Every other type, and a missing body, goes to saveChatBean.
            switch (messageBody.type) {
                case 2: // 语音
                    Logger.debug(TAG, "************ handleChatMessage()***********处理语音消息", new Object[0]);
                    downloadSoundMessage(bean);
                    break;
                case 5:
                    if (messageBody.article != null && messageBody.article.templateId == 2) {
                        Logger.debug(TAG, "************ handleChatMessage()***********这里为独占式广告消息", new Object[0]);
                        saveArticleAdvert(messageBody.article, bean.msgId);
                    }
                    break;
                case 7:
                    if (messageBody.dialog != null && messageBody.dialog.type == 3) {
                        Logger.debug(TAG, "************ handleChatMessage()***********这里为类似独占广告式消息的对话框", new Object[0]);
                        saveDialogAdvert(messageBody.dialog, bean.msgId);
                        return;
                    }
                    break;
                case 4:
                    Logger.debug(TAG, "************ handleChatMessage()***********处理动作消息", new Object[0]);
                    handleActionMessage(bean);
                    return;
                case 6:
                    Logger.debug(TAG, "************ handleChatMessage()***********处理通知消息", new Object[0]);
                    return;
                default:
                    break;
            }
        }
        saveChatBean(bean, sync);
    }

    /**
     * 按协议类型分发处理消息
     */
    public void handleProtocol(ChatProtocol.TechwolfChatProtocol protocol) {
        // Refreshes the observer hub field first so that handleIqResponse below reads the current
        // ChatManager instance.
        chatObserverHub = ChatManager.getInstance();
        Logger.debug(TAG, "=========ReceiverHandler =========handle:" + protocol.getType(), new Object[0]);
        switch (protocol.getType()) {
            case 1: {
                // 处理一个MyMqttMessage
                Logger.debug(TAG, "===ReceiverHandler---handle()-case MqttConfig.CHAT_TYPE_MESSAGE: ---protocol=" + protocol, new Object[0]);
                List<ChatBean> messageList = ChatProtocolParser.getInstance().parseMessages(protocol);
                if (messageList == null) {
                    return;
                }
                int index = 0;
                int size = messageList.size();
                // The cast needs the parser to return a LinkedList. Messages are handled with sync
                // true, so observers hear of each one, and the cache is refreshed every 10
                // messages and after the last: 25 messages refresh after the 10th, 20th and 25th,
                // while exactly 20 refresh after the 10th and 20th only.
                for (ChatBean b : (LinkedList<ChatBean>) messageList) {
                    handleChatMessage(b, true);
                    index++;
                    boolean save = false;
                    if (index % 10 == 0 || index == size) {
                        save = true;
                    }
                    if (save) {
                        CacheHelper.refresh(context);
                    }
                }
            }
            break;
            case 4: {
                Logger.debug(TAG, "===ReceiverHandler---handle()-case MqttConfig.CHAT_TYPE_IQ_RESPONSE: ---protocol=" + protocol, new Object[0]);
                Logger.debug(TAG, "************处理一个MyMqttMessage   run ()*********** CHAT_TYPE_IQ_RESPONSE", new Object[0]);
                // handleIqResponse reads msgType and iqResponse from newBean after the parser has
                // received it; a bean still lacking them is ignored there.
                ChatBean newBean = new ChatBean();
                List<ChatBean> messageList = ChatProtocolParser.getInstance().parseIqResponse(protocol, newBean);
                handleIqResponse(newBean, messageList);
            }
            break;
            case 5: {
                Logger.debug(TAG, "************处理一个MyMqttMessage   run ()*********** CHAT_TYPE_MESSAGE_SYNC", new Object[0]);
                // Each sync bean is confirmed on its own through handleSyncMessage; a null list
                // ends processing.
                List<ChatBean> messageList = ChatProtocolParser.getInstance().parseSyncMessages(protocol);
                if (messageList == null) {
                    return;
                }
                for (ChatBean b : messageList) {
                    handleSyncMessage(b);
                }
                break;
            }
            default:
                break;
        }
    }

}
