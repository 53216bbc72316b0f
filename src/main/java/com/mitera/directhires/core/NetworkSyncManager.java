package com.mitera.directhires.core;

import android.text.TextUtils;

import com.mitera.directhires.push.PushTokenManager;
import com.monch.lbase.util.SP;

/**
 * Catches up with the server when the network comes back: a push token that did not reach it is sent again.
 */
public final class NetworkSyncManager {

    private NetworkSyncManager() {
    }

    public static void sync() {
        if (TokenUploadState.getState() == 1 || !UserSession.isLoggedIn()) {
            return;
        }
        String token = SP.get().getString("token_key_mi_" + UserSession.getUid());
        if (!TextUtils.isEmpty(token)) {
            new PushTokenManager().uploadToken(token, "10010");
        }
    }
}
