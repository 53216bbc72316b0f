package com.mitera.directhires.module.contacts.entity.store;

import com.mitera.directhires.module.main.entity.NoticeCount;
import com.mitera.directhires.utils.GsonHolder;
import com.monch.lbase.util.SP;

/**
 * The newest notice counts (actions 45 and 46), kept in the preferences so the notice list reads
 * them after a restart.
 */
public class NoticeCountStore {
    private static final String KEY = "notice_count";
    private static final NoticeCountStore INSTANCE = new NoticeCountStore();

    private NoticeCountStore() {
    }

    public static NoticeCountStore getInstance() {
        return INSTANCE;
    }

    /** Keeps the counts; null is ignored. */
    public void save(NoticeCount noticeCount) {
        if (noticeCount == null) {
            return;
        }
        SP.get().putString(KEY, GsonHolder.getGson().toJson(noticeCount));
    }

    /** The counts kept last, or null. */
    public NoticeCount get() {
        String json = SP.get().getString(KEY);
        if (json == null || json.isEmpty()) {
            return null;
        }
        return GsonHolder.getGson().fromJson(json, NoticeCount.class);
    }
}
