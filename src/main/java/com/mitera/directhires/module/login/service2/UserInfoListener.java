package com.mitera.directhires.module.login.service2;

/**
 * Told how a user info fetch of UserInfoManager went: onComplete when the answer came, then
 * onResult with whether the info was stored (and a message when it was not).
 */
public interface UserInfoListener {
    void onComplete();

    void onResult(boolean success, String message);
}
