/*
 * Drives the liveness SDK's web page and detection activities under Robolectric, and checks the
 * SQLite crash store. The page starts with a name and a business number and must start the
 * detection activity for a result. That activity, built from the same intent, shows the refusal
 * dialog at setup and ends with RESULT_FAIL once its negative button is pressed. The store test
 * sets the static flag CrashStore.softDelete, which resetStore turns off again after every test.
 */
package com.megvii.zhimasdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import com.megvii.zhimasdk.storage.CrashRecord;
import com.megvii.zhimasdk.storage.CrashStore;
import com.megvii.zhimasdk.util2.CrashReport2;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The liveness SDK's page starts a detection; the licence server refuses, so the detection screen
 * says so and ends failed, and the page shows the failure. Crashes are kept in SQLite until
 * reported.
 */
@RunWith(RobolectricTestRunner.class)
public class LivenessTest {

    @After
    public void resetStore() {
        CrashStore.softDelete = false;
    }

    @Test
    public void detectionIsRefusedByTheLicenceServer() {
        Intent start = new Intent(RuntimeEnvironment.getApplication(), MGWebViewActivity.class)
                .putExtra(MGWebViewActivity.EXTRA_NAME, "张三").putExtra(MGWebViewActivity.EXTRA_BIZ_NO, "biz-1");
        MGWebViewActivity page = Robolectric.buildActivity(MGWebViewActivity.class, start).setup().get();
        // onPageGoTo(false) must start the detection for a result, and the page's next started
        // activity is read to check that.
        page.onPageGoTo(false);
        Intent detect = shadowOf(page).getNextStartedActivityForResult().intent;
        assertEquals(MGLivenessDetectActivity.class.getName(), detect.getComponent().getClassName());

        ActivityController<MGLivenessDetectActivity> controller = Robolectric.buildActivity(MGLivenessDetectActivity.class, detect).setup();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals("授权失败", shadowOf(dialog).getTitle().toString());
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Idling the main looper runs whatever the click posted before the test checks that the
        // activity is finishing.
        shadowOf(Looper.getMainLooper()).idle();
        MGLivenessDetectActivity detection = controller.get();
        assertTrue(detection.isFinishing());
        assertEquals(MGLivenessDetectActivity.RESULT_FAIL, shadowOf(detection).getResultCode());

        // Robolectric does not carry a result from one activity to the other, so the shadow hands
        // the detection's result to the page.
        shadowOf(page).receiveResult(detect, MGLivenessDetectActivity.RESULT_FAIL, null);
        assertEquals(1, page.pageData.pageType);
        assertEquals("FAIL", page.pageData.status);
        // With true the page finishes with RESULT_OK and puts the status FAIL in its result
        // intent.
        page.onPageGoTo(true);
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
        assertEquals("FAIL", shadowOf(page).getResultIntent().getStringExtra(MGWebViewActivity.EXTRA_STATUS));
    }

    @Test
    public void crashesAreKeptUntilDiscarded() {
        CrashStore store = new CrashStore(RuntimeEnvironment.getApplication());
        // The quote in biz'1 must come back unchanged inside the stored JSON crash info.
        int first = store.saveCrash(new CrashReport2(0, "biz'1", new IllegalStateException("boom")));
        int second = store.saveCrash(new CrashReport2(0, null, new RuntimeException("x", new Exception("cause"))));
        List<CrashRecord> pending = store.loadPendingCrashes();
        assertEquals(2, pending.size());
        assertTrue(pending.get(0).getCrashInfo().contains("\"bizNumberStr\":\"biz'1\""));

        // The first crash is discarded with softDelete off and the second with it on, and either
        // way the crash leaves the pending list.
        store.discardCrash(first);
        CrashStore.softDelete = true;
        store.discardCrash(second);
        assertEquals(0, store.loadPendingCrashes().size());
    }
}
