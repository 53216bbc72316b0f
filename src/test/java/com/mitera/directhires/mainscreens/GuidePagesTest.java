/*
 * Checks two guide screens under Robolectric. The resume-send guide hides or keeps its phone row
 * according to the is_has_phone extra, closes on send or close, and clears the preference
 * send_resume_<uid> in both cases. The install prompt closes at once without a file. Reached from
 * the app, a coupon that asks for an update starts DownloadApkService, whose started prompt asks
 * for the unknown-sources permission and then hands the package to the installer through a content
 * URI. ApiServerRule answers the search, the coupons and the package download.
 */
package com.mitera.directhires.mainscreens;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.mitera.directhires.R;
import com.mitera.directhires.common.pub.entity.ROLE;
import com.mitera.directhires.config.ApiConfig;
import com.mitera.directhires.core.UserSession;
import com.mitera.directhires.module.coupons.activity.MyCouponsAct;
import com.mitera.directhires.module.main.activity.InstallAppActivity;
import com.mitera.directhires.module.main.activity.MainActivity;
import com.mitera.directhires.module.main.activity.ResumeSendGuideAct;
import com.mitera.directhires.module.main.service.DownloadApkService;
import com.mitera.directhires.network.ApiServerRule;
import com.mitera.directhires.start.AppFlow;
import com.mitera.directhires.views.swipe.listview.SwipeRefreshListView;
import com.monch.lbase.util.SP;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The resume-send guide and the app install prompt.
 */
@RunWith(RobolectricTestRunner.class)
public class GuidePagesTest {

    /**
     * A new rule for each test; only the install test registers answers.
     */
    @Rule
    public ApiServerRule api = new ApiServerRule();

    /** Clicks a view and runs the main queue, so the binder's click debouncing is reset for the next click. */
    static void click(View view) {
        view.performClick();
        // Without running the queued main-thread work, a second click could be ignored by the
        // debouncing.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void resumeSendGuideWithoutPhoneHidesTheRowAndClosesForGood() {
        UserSession.setUid(7);
        // The key is set to true first, so reading false later shows the guide cleared it; a
        // missing key would read as the default true.
        SP.get().putBoolean("send_resume_7", true);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ResumeSendGuideAct.class);
        // With no phone, the phone row and its line are hidden.
        intent.putExtra("is_has_phone", false);
        ResumeSendGuideAct activity = Robolectric.buildActivity(ResumeSendGuideAct.class, intent).setup().get();

        assertEquals(View.GONE, activity.findViewById(R.id.tv_phone).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.view_phone_line).getVisibility());
        RelativeLayout.LayoutParams params =
                (RelativeLayout.LayoutParams) activity.findViewById(R.id.iv_resume_send_guide).getLayoutParams();
        // Both margins are positive, so the guide image is placed by margins in the layout without
        // the phone row.
        assertTrue(params.leftMargin > 0 && params.bottomMargin > 0);

        click(activity.findViewById(R.id.tv_send));
        assertTrue(activity.isFinishing());
        // Sending closes the guide and stores false, so it is not shown again for uid 7.
        assertFalse(SP.get().getBoolean("send_resume_7", true));
    }

    @Test
    public void resumeSendGuideWithPhoneKeepsTheRowAndBackCloses() {
        UserSession.setUid(8);
        // Built with no extras, which is the case with a phone: the phone row stays visible.
        ResumeSendGuideAct activity = Robolectric.buildActivity(ResumeSendGuideAct.class).setup().get();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_phone).getVisibility());
        click(activity.findViewById(R.id.iv_send_resume_close));
        assertTrue(activity.isFinishing());
        // Closing stores false as well, so the guide stays closed for uid 8 too.
        assertFalse(SP.get().getBoolean("send_resume_8", true));
    }

    @Test
    public void installPromptWithoutAFileJustCloses() {
        // Without a file in its intent, the prompt finishes during setup and starts nothing.
        InstallAppActivity activity = Robolectric.buildActivity(InstallAppActivity.class).setup().get();
        assertTrue(activity.isFinishing());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    /**
     * The install prompt as the app gets there: among the boss's coupons (an advert's link), one that needs a newer
     * app offers the update; the download service fetches the package and hands it to the prompt, which asks for the
     * permission, then hands the package to the installer.
     */
    @Test
    public void installPromptAsksForThePermissionThenHandsTheApkToTheInstaller() throws Exception {
        // The advert at position 0 carries the myCoupon link; the one empty candidate plus the
        // advert give the two rows awaited.
        api.answer(ApiConfig.URL_BATCH, "{\"code\":0,\"boss.search.geek.v3\":{\"code\":0,\"data\":{\"result\":[{}],"
                + "\"bossAdv\":[{\"position\":0,\"url\":\"shopzp://m?type=myCoupon\"}]}},\"common.ad\":{\"code\":0}}");
        api.answer(ApiConfig.api("coupon/list"), "{\"code\":0,\"notUsedCount\":1,\"result\":[{\"couponId\":\"87\","
                + "\"couponName\":\"新版券\",\"updateUrl\":\"" + ApiConfig.HOST + "/download/app.apk\"}]}");
        // The body is just short text; the test follows only how the file travels, not its
        // contents.
        api.answer(ApiConfig.HOST + "/download/app.apk", "apk");
        MainActivity main = AppFlow.start(ROLE.BOSS, 7);
        ListView finds = ((SwipeRefreshListView) main.findViewById(R.id.lv_find_geeks)).getRefreshableView();
        AppFlow.until(() -> AppFlow.rows(finds) == 2);
        // Row 0 after the headers is the advert, so its image opens the coupons screen.
        AppFlow.tap(finds.getAdapter().getView(finds.getHeaderViewsCount(), null, finds).findViewById(R.id.iv_adv));
        AppFlow.until(() -> shadowOf(main).peekNextStartedActivity() != null);
        MyCouponsAct coupons = AppFlow.next(main, MyCouponsAct.class);
        ListView list = ((SwipeRefreshListView) coupons.findViewById(R.id.list)).getRefreshableView();
        // The adapter stays null until the coupon list is set, so both checks are needed.
        AppFlow.until(() -> list.getAdapter() != null && AppFlow.rows(list) == 1);
        AppFlow.tap(list.getAdapter().getView(list.getHeaderViewsCount(), null, list).findViewById(R.id.tv_coupons_user));
        // Confirming the update dialog starts the download service.
        AppFlow.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm));

        List<Intent> services = shadowOf(RuntimeEnvironment.getApplication()).getAllStartedServices();
        // The last started service is the one this flow started.
        Intent download = services.get(services.size() - 1);
        assertEquals(DownloadApkService.class.getName(), download.getComponent().getClassName());
        // Robolectric records started services without running them, so the test builds this one
        // and delivers its start command by hand.
        Robolectric.buildService(DownloadApkService.class, download).create().startCommand(0, 1);
        AppFlow.until(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(InstallAppActivity.class.getName(), intent.getComponent().getClassName());
        // The prompt is built from the intent the service started, so it gets the downloaded file.
        ActivityController<InstallAppActivity> controller = Robolectric.buildActivity(InstallAppActivity.class, intent);
        InstallAppActivity activity = controller.setup().get();

        ShadowActivity shadow = shadowOf(activity);
        // The prompt first asks, for a result, for the unknown-sources settings screen, and stays
        // open meanwhile.
        ShadowActivity.IntentForResult settings = shadow.getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, settings.intent.getAction());
        assertFalse(activity.isFinishing());

        // Even when the settings screen answers cancelled, the prompt goes on to the installer and
        // finishes.
        shadow.receiveResult(settings.intent, Activity.RESULT_CANCELED, null);
        Intent install = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        Uri uri = install.getData();
        // The file is shared as a content URI from the app's FileProvider, with read permission
        // granted to the installer.
        assertEquals("content", uri.getScheme());
        assertEquals("com.mitera.directhires.fileprovider", uri.getAuthority());
        assertTrue((install.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        assertTrue(activity.isFinishing());
    }
}
