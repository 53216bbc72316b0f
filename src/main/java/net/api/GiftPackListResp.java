package net.api;

import net.callback.ActionResponse;

import java.io.Serializable;
import java.util.List;

/**
 * Answer of the gift pack list call, as the server's JSON names its fields.
 */
public class GiftPackListResp extends ActionResponse {

    public List<GiftPackItem> result;


    public static class GiftPackItem implements Serializable {

        public int amount;

        public String createTime;

        public int currentPrice;

        public long id;

        public String name;

        public int originPrice;

        public int packType;

        public String packTypeStr;

        public String pic;

        public int use;
    }
}
