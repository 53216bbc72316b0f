package net.api;

import net.callback.ActionResponse;

import java.io.Serializable;

/**
 * Answer of the tel pack order detai call, as the server's JSON names its fields.
 */
public class TelPackOrderDetaiResponse extends ActionResponse implements Serializable {

    public String detailId;

    public PackBean pack;

    public int remainTime;

    public static class PackBean implements Serializable {

        public int amount;

        public int currentPrice;

        public String name;

        public String pic;

        public String typeStr;
    }
}
