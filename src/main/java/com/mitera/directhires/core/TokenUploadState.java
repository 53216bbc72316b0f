package com.mitera.directhires.core;

import com.monch.lbase.util.SP;

/**
 * Whether the push token of the signed-in user reached the server: 1 once it did, 0 before.
 */
public final class TokenUploadState {

    private static final String KEY = "push_token_upload_state";

    private TokenUploadState() {
    }

    public static void setState(int state) {
        SP.get().putInt(KEY, state);
    }

    public static int getState() {
        return SP.get().getInt(KEY, 0);
    }
}
