/*
 * Sends a read receipt for each reader the ChatReaderCache lists. An empty or null list does
 * nothing, and each send still goes through ChatSender's channel check.
 */
package mqtt.chat;

import com.mitera.directhires.module.contacts.entity.ChatReaderBean;
import com.mitera.directhires.module.contacts.entity.helper.ChatReaderCache;

import java.util.Iterator;
import java.util.List;

/**
 * 回执
 */

public class ReadReceiptSyncTask implements Runnable {
    @Override
    public void run() {
        List<ChatReaderBean> beanList = ChatReaderCache.getInstance().getReaderList();
        if (beanList == null || beanList.size() <= 0) {
            return;
        }
        Iterator<ChatReaderBean> it = beanList.iterator();
        while (it.hasNext()) {
            ChatReaderBean chatReaderBean = it.next();
            // Each call returns without sending if the channel is down, so receipts are only
            // queued while connected.
            ChatSender.sendMessageRead(chatReaderBean);
        }
    }

}
