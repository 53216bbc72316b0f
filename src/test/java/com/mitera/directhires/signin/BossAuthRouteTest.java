/*
 * Runs boss-certification flows against ApiServerRule. Its answer method sets the JSON returned
 * for a path, and AppFlow.request reads back the recorded request bodies. The first test signs in
 * as a boss through AppFlow and taps the no-certification entry twice: once without location
 * permission, then again with a GPS fix in place. The other tests call
 * BossAuthNavigator.checkJobAuth through check, which waits for the callback's Boolean, and then
 * inspect dialogs and the navigator's static certification state.
 */
package com.mitera.directhires.signin;

import android.Manifest;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import com.mitera.directhires.R;
import com.mitera.directhires.common.pub.entity.ROLE;
import com.mitera.directhires.module.bossAuth.auth.BossAuthNavigator;
import com.mitera.directhires.module.login.activity.AppealAct;
import com.mitera.directhires.module.main.activity.MainActivity;
import com.mitera.directhires.module.web.WebViewActivity;
import com.mitera.directhires.network.ApiServerRule;
import com.mitera.directhires.start.AppFlow;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A boss's certification routes: from the boss's "my" tab an uncertified boss is located first,
 * and told so when the location may not be read; once it can be, the certification page opens.
 * Whether a boss's job may go on: the server's certification tip stops it and is shown; without
 * one it goes on, and the certification state of the answer is kept for the routes that read it.
 */
@RunWith(RobolectricTestRunner.class)
public class BossAuthRouteTest {

    @Rule
    public ApiServerRule api = new ApiServerRule();

    @Test
    public void uncertifiedBossIsLocatedBeforeCertification() throws Exception {
        MainActivity main = AppFlow.start(ROLE.BOSS, 7L);
        // The my tab is opened first so tv_no_auth is on screen.
        AppFlow.tap(main, R.id.main_tab_my);
        AppFlow.tap(main, R.id.tv_no_auth);
        assertNotNull(AppFlow.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "无法获取您的位置"));
        // No screen is started while the location cannot be read.
        assertNull(shadowOf(main).getNextStartedActivity());

        // Grants fine location, enables GPS and sets a last known fix, so the second tap can read
        // a location.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager manager = (LocationManager) main.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(39.9);
        fix.setLongitude(116.4);
        fix.setTime(System.currentTimeMillis());
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
        AppFlow.tap(main, R.id.tv_no_auth);
        // The page opens asynchronously, so the test waits until a started intent is queued before
        // checking that it is the web page.
        AppFlow.until(() -> shadowOf(main).peekNextStartedActivity() != null);
        AppFlow.next(main, WebViewActivity.class);
    }

    private Boolean check(AppealAct host) throws Exception {
        // A one-slot array lets the lambda store the result; null means the callback has not run
        // yet, which is what until polls on.
        final Boolean[] result = new Boolean[1];
        new BossAuthNavigator().checkJobAuth(host, 31L, success -> result[0] = success);
        AppFlow.until(() -> result[0] != null);
        return result[0];
    }

    @Test
    public void tipStopsTheJobAndIsShown() throws Exception {
        AppealAct host = Robolectric.buildActivity(AppealAct.class).setup().get();
        // copyWriting is a JSON string nested inside the answer, hence the doubled escapes; its
        // presence is the tip that stops the job.
        api.answer("/api/boss/auth/info", "{\"code\":0,\"status\":1,\"type\":3,"
                + "\"copyWriting\":\"{\\\"key\\\":\\\"trialJobPayed\\\",\\\"content\\\":\\\"认证审核中\\\"}\"}");
        assertFalse(check(host));
        assertNotNull(ShadowDialog.getLatestDialog());
        // Status 1 and type 3 are kept as static state on BossAuthNavigator, readable without an
        // instance.
        assertTrue(BossAuthNavigator.isAuthReviewing());
        assertEquals(3, BossAuthNavigator.getType());
        // The job id 31 goes out as the string field jobId.
        assertTrue(AppFlow.request(api, "/api/boss/auth/info").contains("\"jobId\":\"31\""));
    }

    @Test
    public void certifiedBossGoesOnWithoutLocationCheck() throws Exception {
        AppealAct host = Robolectric.buildActivity(AppealAct.class).setup().get();
        api.answer("/api/boss/auth/info", "{\"code\":0,\"status\":0}");
        assertTrue(check(host));
        // An answer with status 0 and no tip shows no dialog and turns off the location check.
        assertNull(ShadowDialog.getLatestDialog());
        assertFalse(BossAuthNavigator.needsLocationCheck());
    }
}
