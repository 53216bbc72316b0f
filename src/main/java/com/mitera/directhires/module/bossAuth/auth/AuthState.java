package com.mitera.directhires.module.bossAuth.auth;

import com.mitera.directhires.module.bossAuth.entity.BossAuthDialogInfoListRes;

/**
 * The certification tips that belong to the boss's current certification state.
 */
public class AuthState {
    public static BossAuthDialogInfoListRes state;
}
