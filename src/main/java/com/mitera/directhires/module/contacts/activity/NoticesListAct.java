package com.mitera.directhires.module.contacts.activity;

import com.monch.lbase.net.Params;

/**
 * The notices of one kind (extra "type": 1 who viewed me, 2 new ones) for a boss or a job seeker
 * (extra "from"), loaded from the API server's notice/list.
 */
public class NoticesListAct extends ChatListBaseAct {

    @Override
    protected String getScreenTitle() {
        return getIntent().getIntExtra("type", 0) == 1 ? "谁看过我" : "新通知";
    }

    @Override
    protected void load() {
        Params params = new Params();
        params.put("type", String.valueOf(getIntent().getIntExtra("type", 0)));
        params.put("from", getIntent().getStringExtra("from"));
        params.put("lid", getIntent().getStringExtra("lid"));
        loadRows("notice/list", params, "notices", "title", "content");
    }

    /** Posted when the user follows or unfollows a boss: isFollow is the state after the change. */
    public static class NoticeEvent {
        public boolean isFollow;
    }
}
