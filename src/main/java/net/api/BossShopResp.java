package net.api;

import net.callback.ActionResponse;

/**
 * Answer of the boss shop call, as the server's JSON names its fields.
 */
public class BossShopResp extends ActionResponse {

    public long userBossShopId;
}
