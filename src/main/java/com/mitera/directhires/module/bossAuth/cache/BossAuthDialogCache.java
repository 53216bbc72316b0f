package com.mitera.directhires.module.bossAuth.cache;

import com.mitera.directhires.module.bossAuth.entity.BossAuthDialogInfoListRes;

/**
 * The certification tips last fetched before a payment, read once the payment answer comes.
 */
public class BossAuthDialogCache {
    public static BossAuthDialogInfoListRes listRes;
}
