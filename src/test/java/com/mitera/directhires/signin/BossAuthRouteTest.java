package com.mitera.directhires.signin;

import com.mitera.directhires.module.bossAuth.auth.BossAuthNavigator;
import com.mitera.directhires.module.login.activity.AppealAct;
import com.mitera.directhires.network.ApiServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * Whether a boss's job may go on: the server's certification tip stops it and is shown; without
 * one it goes on, and the certification state of the answer is kept for the routes that read it.
 */
@RunWith(RobolectricTestRunner.class)
public class BossAuthRouteTest {

    @Rule
    public ApiServerRule api = new ApiServerRule();

    private Boolean check(AppealAct host) throws Exception {
        final Boolean[] result = new Boolean[1];
        new BossAuthNavigator().checkJobAuth(host, 31L, success -> result[0] = success);
        SignInWaits.until(() -> result[0] != null);
        return result[0];
    }

    @Test
    public void tipStopsTheJobAndIsShown() throws Exception {
        AppealAct host = Robolectric.buildActivity(AppealAct.class).setup().get();
        api.answer("/api/boss/auth/info", "{\"code\":0,\"status\":1,\"type\":3,"
                + "\"copyWriting\":\"{\\\"key\\\":\\\"trialJobPayed\\\",\\\"content\\\":\\\"认证审核中\\\"}\"}");
        assertFalse(check(host));
        assertNotNull(ShadowDialog.getLatestDialog());
        assertTrue(BossAuthNavigator.isAuthReviewing());
        assertEquals(3, BossAuthNavigator.getType());
        assertTrue(api.server().getRequests().get(0).contains("\"jobId\":\"31\""));
    }

    @Test
    public void certifiedBossGoesOnWithoutLocationCheck() throws Exception {
        AppealAct host = Robolectric.buildActivity(AppealAct.class).setup().get();
        api.answer("/api/boss/auth/info", "{\"code\":0,\"status\":0}");
        assertTrue(check(host));
        assertNull(ShadowDialog.getLatestDialog());
        assertFalse(BossAuthNavigator.needsLocationCheck());
    }
}
