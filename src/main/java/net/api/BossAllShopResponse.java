package net.api;

import com.mitera.directhires.module.main.entity.UserBoss;
import com.mitera.directhires.module.main.entity.UserBossShop;
import net.callback.ActionResponse;

import java.util.List;

/**
 * Answer of the boss all shop call, as the server's JSON names its fields.
 */
public class BossAllShopResponse extends ActionResponse {

    public UserBoss userBoss;

    public List<UserBossShop> userBossShops;
}
