package net.api;

import net.callback.ActionResponse;

import java.io.Serializable;
import java.util.List;

/**
 * Answer of the invite pack call, as the server's JSON names its fields.
 */
public class InvitePackResp extends ActionResponse {

    /** 1-based index of the pack chosen at first. */
    public int defaultType;

    public List<Pack> packs;

    /** Part of the answer. */
    public static class Pack implements Serializable {
        public int minCount;
        public int maxCount;
        public String prePriceStr;
    }
}
