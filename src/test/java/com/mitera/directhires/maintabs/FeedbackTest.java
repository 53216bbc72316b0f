/*
 * Drives the quick-dial feedback screen against answers registered on the API rule. The screen is
 * started through its static start with id 42, and the test waits for the reasons list to fill. A
 * submit with no reason picked must only show a toast. After a reason is picked, submit must
 * finish the screen, start the progress screen and send the pick. Both answers are registered
 * before the screen is started, so the reasons load and the submit each find a reply.
 */
package com.mitera.directhires.maintabs;

import android.app.Application;
import android.content.Intent;
import android.widget.ListView;

import com.mitera.directhires.R;
import com.mitera.directhires.module.main.feedback.QuicknessDialFeedBackAct;
import com.mitera.directhires.module.main.feedback.QuicknessDialFeedBackProcessAct;
import com.mitera.directhires.network.ApiServerRule;
import com.mitera.directhires.start.AppFlow;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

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

    @Rule
    public final ApiServerRule api = new ApiServerRule();

    @Test
    public void feedbackNeedsAReasonThenSubmitsItAndShowsTheProgress() throws Exception {
        api.answer("/api/reason/list", "{\"code\":0,\"content\":[\"无法接通\",\"号码错误\"]}");
        api.answer("/api/feedback/submit", "{\"code\":0,\"result\":\"\"}");
        Application app = RuntimeEnvironment.getApplication();
        // start() runs against the application, and the intent it fires is taken back and handed
        // to buildActivity, so the screen is built with exactly the extras start() put in.
        QuicknessDialFeedBackAct.start(app, 42L);
        Intent started = shadowOf(app).getNextStartedActivity();
        QuicknessDialFeedBackAct activity = Robolectric.buildActivity(QuicknessDialFeedBackAct.class, started).setup().get();
        ListView reasons = (ListView) activity.findViewById(R.id.lvReason);
        // The test waits for the adapter instead of checking at once; the count of 2 matches the
        // two reasons in the list answer.
        AppFlow.until(() -> reasons.getAdapter() != null);
        assertEquals(2, reasons.getAdapter().getCount());

        AppFlow.tap(activity, R.id.tv_feedback_share);
        assertEquals("请选择反馈类型", AppFlow.toast());
        // Nothing started shows that a missing pick stops the submit at the toast.
        assertNull(shadowOf(app).getNextStartedActivity());

        // Position 1 picks the second reason, which the request check at the end looks for.
        reasons.performItemClick(reasons, 1, 1);
        AppFlow.tap(activity, R.id.tv_feedback_share);
        // Waiting for finishing makes sure the submit answer has been handled before the started
        // intent is read from the activity's shadow.
        AppFlow.until(activity::isFinishing);
        Intent progress = shadowOf(activity).getNextStartedActivity();
        assertEquals(QuicknessDialFeedBackProcessAct.class.getName(), progress.getComponent().getClassName());
        // The 42 passed to start() must come through as the geekId extra.
        assertEquals(42L, progress.getLongExtra("geekId", 0));
        String sent = AppFlow.request(api, "feedback/submit");
        assertTrue(sent.contains("号码错误") && sent.contains("42"));
    }
}
