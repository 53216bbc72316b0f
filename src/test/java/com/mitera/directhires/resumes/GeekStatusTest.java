package com.mitera.directhires.resumes;

import android.os.Looper;

import com.mitera.directhires.R;
import com.mitera.directhires.config.ApiConfig;
import com.mitera.directhires.module.geekCmpGuide.GeekStatusOfJobSeekingAct;
import com.mitera.directhires.network.ApiServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job 3: a job seeker picks a job-seeking status; the choice is sent as its code and the screen closes, while a
 * refusal from the server shows its message and keeps the screen open.
 */
@RunWith(RobolectricTestRunner.class)
public class GeekStatusTest {

    @Rule
    public ApiServerRule api = new ApiServerRule();

    private static void until(Callable<Boolean> done) throws Exception {
        long end = System.currentTimeMillis() + 15000;
        while (!done.call()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for the answer");
            }
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    private static boolean requested(List<String> log, String path, String part) {
        for (String line : log) {
            if (line.contains(path) && line.contains(part)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void chosenStatusIsSentAndTheScreenCloses() throws Exception {
        GeekStatusOfJobSeekingAct act = Robolectric.buildActivity(GeekStatusOfJobSeekingAct.class).setup().get();
        act.findViewById(R.id.tv_cmp_step3_mid).performClick();
        until(act::isFinishing);
        assertTrue(requested(api.server().getRequests(), "login/settings", "70002"));
    }

    @Test
    public void refusedStatusKeepsTheScreenOpen() throws Exception {
        api.answer(ApiConfig.loginSettingsUrl, "{\"code\":3,\"message\":\"状态无效\"}");
        GeekStatusOfJobSeekingAct act = Robolectric.buildActivity(GeekStatusOfJobSeekingAct.class).setup().get();
        act.findViewById(R.id.tv_cmp_step3_left).performClick();
        until(() -> "状态无效".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(act.isFinishing());
        assertTrue(requested(api.server().getRequests(), "login/settings", "70001"));
    }
}
