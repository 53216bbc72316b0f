package net.api;

import net.callback.ActionResponse;

import java.io.Serializable;

/**
 * Answer of the hot job price call, as the server's JSON names its fields.
 */
public class HotJobPriceResponse extends ActionResponse {


    public static class PriceBean implements Serializable {

        public int currentPrice;

        public String discountoffStr;

        public String name;

        public String originPrice;

        public boolean recommand;

        public boolean selected;
    }
}
