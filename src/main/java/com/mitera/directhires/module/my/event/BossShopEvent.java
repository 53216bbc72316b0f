/*
 * Carries the shop chosen on the address list to EventBus subscribers; shop starts null.
 */
package com.mitera.directhires.module.my.event;

import com.mitera.directhires.module.main.entity.UserBossShop;

public class BossShopEvent {

    public UserBossShop shop;

    public BossShopEvent() {
        this.shop = null;
    }
}
