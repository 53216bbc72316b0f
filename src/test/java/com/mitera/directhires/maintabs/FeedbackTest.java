package com.mitera.directhires.maintabs;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;

import com.mitera.directhires.R;
import com.mitera.directhires.module.main.feedback.QuicknessDialFeedBackAct;
import com.mitera.directhires.module.main.feedback.QuicknessDialFeedBackProcessAct;
import com.mitera.directhires.network.ApiServerRule;

import org.junit.Rule;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The quick-dial feedback: the reasons from the server, the check that one is picked, and the
 * submit that leads to the feedback's progress screen.
 */
@RunWith(RobolectricTestRunner.class)
public class FeedbackTest {

    @Before
    public void enableTaps() {
        Taps.enable();
    }

    @Rule
    public final ApiServerRule api = new ApiServerRule();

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

    @Test
    public void feedbackNeedsAReasonThenSubmitsItAndShowsTheProgress() throws Exception {
        api.answer("/api/reason/list", "{\"code\":0,\"content\":[\"无法接通\",\"号码错误\"]}");
        api.answer("/api/feedback/submit", "{\"code\":0,\"result\":\"\"}");
        Application app = RuntimeEnvironment.getApplication();
        QuicknessDialFeedBackAct.start(app, 42L);
        Intent started = shadowOf(app).getNextStartedActivity();
        QuicknessDialFeedBackAct activity = Robolectric.buildActivity(QuicknessDialFeedBackAct.class, started).setup().get();
        ListView reasons = (ListView) activity.findViewById(R.id.lvReason);
        until(() -> reasons.getAdapter() != null);
        assertEquals(2, reasons.getAdapter().getCount());

        activity.findViewById(R.id.tv_feedback_share).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("请选择反馈类型", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(app).getNextStartedActivity());

        reasons.performItemClick(reasons, 1, 1);
        activity.findViewById(R.id.tv_feedback_share).performClick();
        until(activity::isFinishing);
        Intent progress = shadowOf(activity).getNextStartedActivity();
        assertEquals(QuicknessDialFeedBackProcessAct.class.getName(), progress.getComponent().getClassName());
        assertEquals(42L, progress.getLongExtra("geekId", 0));
        boolean sent = false;
        for (String line : api.server().getRequests()) {
            sent |= line.contains("feedback/submit") && line.contains("号码错误") && line.contains("42");
        }
        assertTrue(sent);
    }
}
