/*
 * Checks how share results become logged actions, driven by static ShareHelper fields set before
 * each path. The first test sends one broadcast without a channel through ActionTracker and one
 * result through ShareReceiver.sendResult. It then expects exactly one request, named from the key
 * and carrying those static values. The second opens ShareSinaActivity with an empty intent and
 * expects a toast, a finishing screen, a failure logged under app-b-share-b-res and no click
 * report.
 */
package com.mitera.directhires.webshare;

import android.content.Intent;

import com.mitera.directhires.config.ApiConfig;
import com.mitera.directhires.core.ActionTracker;
import com.mitera.directhires.module.share.ShareHelper;
import com.mitera.directhires.module.share.activity.ShareSinaActivity;
import com.mitera.directhires.module.sharen.ShareReceiver;
import com.mitera.directhires.network.ApiServerRule;
import com.mitera.directhires.start.AppFlow;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** How share results are reported: the action named from the share key, and the broadcasts that are dropped. */
@RunWith(RobolectricTestRunner.class)
public class ShareReportTest {

    @Rule
    public ApiServerRule api = new ApiServerRule();

    @Test
    public void pageShareResultIsReportedUnderItsKeyAndMiniProgramAsWechat() throws Exception {
        // Static fields, so they must be set before any result is sent. The reported line then
        // carries "77" as p, "lid-1" as p4 and the plan.html url, with the key inside the action
        // name.
        ShareHelper.shareKey = "NA3";
        ShareHelper.shareDefault = "77";
        ShareHelper.shareExtra = "lid-1";
        ShareHelper.shareUrl = ApiConfig.WEB_BASE + "plan.html";
        // A result without a channel is dropped.
        Intent noChannel = new Intent("ACTION_HPBR_DIRECTHIRES_SHARE").putExtra("SHARE_ACTION_TYPE", 3);
        // Carries SHARE_ACTION_TYPE but no channel extra; the count of 1 at the end shows it
        // logged nothing.
        ActionTracker.getInstance().sendBroadcast(RuntimeEnvironment.getApplication(), noChannel);
        // As the assertions trace it, arguments 6 and 0 come out as p3 "1" and p2 "0".
        ShareReceiver.sendResult(RuntimeEnvironment.getApplication(), 6, 0);
        AppFlow.until(() -> AppFlow.request(api, "webview-share-NA3-res") != null);
        String line = AppFlow.request(api, "webview-share-NA3-res");
        assertTrue(line, line.contains("\"p\":\"77\"") && line.contains("\"p2\":\"0\"") && line.contains("\"p3\":\"1\"")
                && line.contains("\"p4\":\"lid-1\"") && line.contains("plan.html"));
        // Counts every logged request, so exactly one line proves the dropped broadcast sent
        // nothing.
        assertEquals(1, api.server().getRequests().size());
    }

    @Test
    public void weiboShareWithNothingToShareFailsAtOnce() throws Exception {
        ShareHelper.shareKey = "NA2";
        // An empty intent gives the screen nothing to share, and it finishes during setup().
        ShareSinaActivity act = Robolectric.buildActivity(ShareSinaActivity.class, new Intent()).setup().get();
        // Read without idling the loop, because setup() already showed the toast.
        assertEquals("获取分享信息异常", ShadowToast.getTextOfLatestToast());
        assertTrue(act.isFinishing());
        AppFlow.until(() -> AppFlow.request(api, "app-b-share-b-res") != null);
        String line = AppFlow.request(api, "app-b-share-b-res");
        assertTrue(line, line.contains("\"p2\":\"2\"") && line.contains("\"p4\":\"2\""));
        // Failing before any share also means no click is reported.
        assertNull(AppFlow.request(api, "share_module_clk"));
    }
}
