package net.api;

import net.callback.ActionResponse;

import java.io.Serializable;
import java.util.List;

/**
 * Answer of the pack list call, as the server's JSON names its fields.
 */
public class PackListResponse extends ActionResponse {

    public int discount;

    public String discountMsg;

    public boolean hashPack;

    public List<PackItem> result;

    public String topTitle;

    public static class PackItem implements Serializable {

        public long id;

        public String packType;

        public int type;

        public String url;
    }
}
