package com.mitera.directhires.module.contacts.entity.helper;

import com.mitera.directhires.module.contacts.entity.ChatReaderBean;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The newest read receipt for each friend, kept so the receipts are sent again when the
 * connection comes back (ReadReceiptSyncTask).
 */
public class ChatReaderCache {
    private static final ChatReaderCache INSTANCE = new ChatReaderCache();

    private final Map<Long, ChatReaderBean> readers = new LinkedHashMap<>();

    private ChatReaderCache() {
    }

    public static ChatReaderCache getInstance() {
        return INSTANCE;
    }

    /** Keeps a receipt unless a newer one for the same friend is kept already. */
    public synchronized void add(ChatReaderBean bean) {
        ChatReaderBean old = readers.get(bean.friendUserId);
        if (old == null || old.messageId < bean.messageId) {
            readers.put(bean.friendUserId, bean);
        }
    }

    public synchronized List<ChatReaderBean> getReaderList() {
        return new ArrayList<>(readers.values());
    }
}
