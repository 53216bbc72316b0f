/*
 * Persists an outgoing chat message and refreshes its contact's preview. ChatSendModel supplies
 * the message and contact beans. run checks the model and saves the ChatBean. It then picks the
 * contact's last-chat text, which is a status line for request or résumé actions and otherwise the
 * store's summary text. Finally it stamps the contact's times, stores the contact through
 * ContactManager and notifies the contact observers.
 */
package mqtt.chat;

import com.mitera.directhires.base.App;
import com.mitera.directhires.module.contacts.entity.ChatBean;
import com.mitera.directhires.module.contacts.entity.store.ChatBeanStore;
import com.mitera.directhires.module.contacts.manager.ChatManager;
import com.mitera.directhires.module.contacts.service.ChatSendModel;
import com.mitera.directhires.module.main.entity.ContactBean;
import com.mitera.directhires.module.main.entity.a.ContactManager;
import com.mitera.directhires.utils.ResourceMap;
import com.monch.lbase.util.LText;

/**
 * Runnable that carries one ChatSendModel; all of its work happens in run, on whatever thread
 * executes it.
 */
public class ChatSendTask implements Runnable {

    /**
     * May be null, in which case run does nothing.
     */
    private ChatSendModel sendModel;

    ChatSendTask(ChatSendModel chatSendModel) {
        this.sendModel = chatSendModel;
    }

    /**
     * Picks one of three status texts. Sent wins first. Otherwise a message more than 30000 ms
     * past messageSendTime counts as failed, and anything newer is still pending; for example,
     * 12000 ms after sending with sendSuccess false this returns the pending text.
     */
    private String getPhoneRequestText(ChatBean chatBean) {
        if (chatBean.sendSuccess) {
            return "请求获取电话已发送";
        }
        if (System.currentTimeMillis() - chatBean.messageSendTime > 30000L) {
            return "请求获取电话发送失败";
        }
        return "请求获取电话";
    }

    /**
     * Same three-way rule and 30-second window as the phone text, applied to the WeChat exchange
     * request.
     */
    private String getWechatRequestText(ChatBean chatBean) {
        if (chatBean.sendSuccess) {
            return "请求交换微信已发送";
        }
        if (System.currentTimeMillis() - chatBean.messageSendTime > 30000L) {
            return "请求交换微信发送失败";
        }
        return "请求交换微信";
    }

    /**
     * Same rule for the attached-résumé request.
     */
    private String getResumeRequestText(ChatBean chatBean) {
        if (chatBean.sendSuccess) {
            return "请求附件简历已发送";
        }
        if (System.currentTimeMillis() - chatBean.messageSendTime > 30000L) {
            return "请求附件简历发送失败";
        }
        return "请求附件简历";
    }

    /**
     * Same rule for a résumé being sent.
     */
    private String getAttachmentText(ChatBean chatBean) {
        if (chatBean.sendSuccess) {
            return "附件简历已发送";
        }
        if (System.currentTimeMillis() - chatBean.messageSendTime > 30000L) {
            return "附件简历发送失败";
        }
        return "发送附件简历";
    }

    @Override
    public void run() {
        if (sendModel == null) {
            return;
        }
        //检查
        sendModel.check();
        ContactBean contactBean = sendModel.getContactBean();
        ChatBean chatBean = sendModel.getSendChatBean();

        // The message is saved before the contact is touched, so observers notified at the end can
        // already load it.
        App.get().db().save(chatBean);

        //更新联系人
        String lastChatText = "";
        // The phone text is the default for any request action. If none of the four checks below
        // match, that default is kept rather than falling through to the summary.
        if (ChatBeanStore.getInstance().isRequestAction(chatBean)) {
            lastChatText = getPhoneRequestText(chatBean);
            if (ChatBeanStore.getInstance().isPhoneRequest(chatBean)) {
                lastChatText = getPhoneRequestText(chatBean);
            } else if (ChatBeanStore.getInstance().isWechatRequest(chatBean)) {
                lastChatText = getWechatRequestText(chatBean);
            } else if (ChatBeanStore.getInstance().isResumeRequest(chatBean)) {
                lastChatText = getResumeRequestText(chatBean);
            } else if (ChatBeanStore.getInstance().isResumeSend(chatBean)) {
                lastChatText = getAttachmentText(chatBean);
            }
        }
        // Non-action messages, and any case that produced an empty string, use the store's summary
        // text instead.
        if (LText.empty(lastChatText)) {
            lastChatText = ChatBeanStore.getInstance().getSummaryText(chatBean);
        }
        contactBean.lastChatText = ResourceMap.withImagePrefix(lastChatText);
        contactBean.lastChatTime = System.currentTimeMillis();
        // Both fields share one timestamp, so the last-chat time and the update time always agree
        // after a send.
        contactBean.updateTime = contactBean.lastChatTime;
        ContactManager.getInstance().insertOrUpdate(contactBean);

        // Observers are told only after the contact has been written, so they read the refreshed
        // preview.
        ChatManager.getInstance().getContactObservable().notifyObservers();
    }
}
