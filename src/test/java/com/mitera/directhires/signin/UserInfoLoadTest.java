/*
 * Checks the user-info load in two ways: through LoginService, started with a signed-in session
 * against stubbed user-info and config answers, and through UserInfoManager directly with no
 * session. The first test waits for both the login status and the config address before reading
 * the stored user. The second expects a refusal delivered to the listener without any request
 * being made.
 */
package com.mitera.directhires.signin;

import com.mitera.directhires.common.pub.entity.ROLE;
import com.mitera.directhires.config.ApiConfig;
import com.mitera.directhires.core.UserSession;
import com.mitera.directhires.module.login.entity.UserBean;
import com.mitera.directhires.module.login.service.LoginService;
import com.mitera.directhires.module.login.service2.UserInfoListener;
import com.mitera.directhires.module.login.service2.UserInfoManager;
import com.mitera.directhires.network.ApiServerRule;
import com.mitera.directhires.start.AppFlow;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * After sign-in the login service loads the user's info for the role and the server's page
 * addresses; the user's identity in the answer decides the role that the session keeps.
 */
@RunWith(RobolectricTestRunner.class)
public class UserInfoLoadTest {

    @Rule
    public ApiServerRule api = new ApiServerRule();

    @Test
    public void loginServiceStoresTheUserAndTheConfig() throws Exception {
        UserSession.setUid(5L);
        UserSession.setToken("tok");
        // The session starts as a job seeker, so the BOSS role asserted later can only come from
        // identity 2 in the answer.
        UserSession.setRole(ROLE.GEEK);
        api.answer("/api/user/info", "{\"code\":0,\"user\":{\"uid\":5,\"name\":\"王师傅\",\"identity\":2,\"phone\":\"13800138000\"}}");
        api.answer("/api/config/index", "{\"code\":0,\"auth\":\"http://localhost:18080/html/auth2.html\"}");

        Robolectric.buildService(LoginService.class).create().startCommand(0, 1);
        // Both conditions are awaited together because the two requests may complete in either
        // order.
        AppFlow.until(() -> UserSession.getLoginStatus() == 1
                && "http://localhost:18080/html/auth2.html".equals(ApiConfig.authUrl));

        UserBean user = UserBean.getLoginUser(5L);
        assertNotNull(user);
        assertEquals("王师傅", user.name);
        assertEquals(ROLE.BOSS, user.identity);
        assertEquals(ROLE.BOSS, UserSession.getRole());
    }

    @Test
    public void signedOutUserIsRefusedWithoutARequest() {
        // A one-element array lets the anonymous listener hand back its message.
        final String[] result = new String[1];
        new UserInfoManager(new UserInfoListener() {
            @Override
            public void onComplete() {
            }

            @Override
            public void onResult(boolean success, String message) {
                assertFalse(success);
                result[0] = message;
            }
        }).refreshUserInfo();
        // The result is read as soon as refreshUserInfo returns, so this requires the refusal to
        // be delivered synchronously when no user is signed in.
        assertEquals("请登录后再获取用户信息", result[0]);
        assertTrue(api.server().getRequests().isEmpty());
    }
}
