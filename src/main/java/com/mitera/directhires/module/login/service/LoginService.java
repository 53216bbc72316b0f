/*
 * When the session is logged in with a non-negative uid, each start command refreshes user info in
 * the way that fits the role, then starts a config fetch. Binding is not supported, since onBind
 * returns null.
 */
package com.mitera.directhires.module.login.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.mitera.directhires.common.pub.entity.ROLE;
import com.mitera.directhires.core.UserSession;
import com.mitera.directhires.module.login.service2.ConfigLoader;
import com.mitera.directhires.module.login.service2.UserInfoManager;
import com.techwolf.lib.tlog.Logger;

/**
 * 功能：已登录时，按角色刷新用户信息并拉取配置
 */
public class LoginService extends Service {
    private String tag = LoginService.class.getSimpleName();

    public LoginService() {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A negative uid skips all work even when logged in.
        if (UserSession.isLoggedIn() && UserSession.getUid() >= 0) {
            Logger.info(tag, "--onStartCommand--- getUserInfo()");

            dispatchByRole(UserSession.getRole());

            ConfigLoader configLoader = new ConfigLoader();
            configLoader.fetchConfig();
        }

        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * GEEK uses the single refresh and BOSS the batch refresh; any other role, or null, leaves the
     * manager unused.
     */
    private void dispatchByRole(ROLE role) {
        UserInfoManager userInfoManager = new UserInfoManager(null);

        if (ROLE.GEEK == role) {
            userInfoManager.refreshUserInfo();

        } else if (ROLE.BOSS == role) {
            userInfoManager.refreshUserInfoBatch();
        }
    }
}
