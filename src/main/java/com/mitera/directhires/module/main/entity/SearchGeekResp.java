package com.mitera.directhires.module.main.entity;

import net.callback.ActionResponse;

import java.io.Serializable;
import java.util.List;

/**
 * Answer of the search geek call, as the server's JSON names its fields.
 */
public class SearchGeekResp extends ActionResponse {

    public Data data;

    /** Part of the answer. */
    public static class Data implements Serializable {
        public List<FindBossGeekV2> result;
        public List<BossAdv> bossAdv;
        public boolean hasNextPage;
        public int fastFriendSwitch;
        public GeekSearchResponse.BannerMsg bannerMsg;
    }
}
