package net.api;

import net.callback.ActionResponse;

import java.io.Serializable;
import java.util.List;

/**
 * Answer of the gift pack offers: the packs on sale with their prices.
 */
public class GiftPackOfferList extends ActionResponse {

    public List<GiftPackOffer> result;

    public static class GiftPackOffer implements Serializable {

        public int amount;

        public String contentStr;

        public int currentPrice;

        public String discountoffStr;

        public boolean isSellOut;

        public String name;

        public int originPrice;

        public int selected;

        public int sort;

        public String subscribe;
    }
}
