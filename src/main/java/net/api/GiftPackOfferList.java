package net.api;

import java.io.Serializable;
import java.util.List;

/**
 * Gift pack offer list as the server sends it and the screens show it.
 */
public class GiftPackOfferList implements Serializable {

    public List<GiftPackOffer> result;

    public static class GiftPackOffer implements Serializable {

        public int amount;

        public String contentStr;

        public int currentPrice;

        public String discountoffStr;

        public boolean isSellOut;

        public String name;

        public int originPrice;

        public boolean selected;

        public int sort;

        public String subscribe;
    }
}
