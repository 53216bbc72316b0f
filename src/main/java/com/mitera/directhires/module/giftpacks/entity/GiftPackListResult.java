/*
 * Holds one parsed gift-pack list reply as plain public fields: the used packs in result, an order
 * summary in orderPack, and a count. Nothing here checks that count matches result's size.
 */
package com.mitera.directhires.module.giftpacks.entity;

import com.mitera.directhires.module.main.entity.FindBossGeekUsedGiftPackV2;

import java.util.List;

public class GiftPackListResult {

    public List<FindBossGeekUsedGiftPackV2> result;
    public OrderInfo orderPack;
    public int count;

    public static class OrderInfo {
        public String account;
        public String name;
        public String pic;
        public int amount;
        public String picV2;
        public String originPrice;
        public String currentPrice;
        public int surplusAmount;
        public int useStatus;
        public int packType;
        public String packTypeStr;
        public String contentStr;
    }
}
