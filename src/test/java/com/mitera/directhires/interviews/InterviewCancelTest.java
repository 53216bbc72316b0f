package com.mitera.directhires.interviews;

import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;

import com.mitera.directhires.R;
import com.mitera.directhires.base.BaseActivity;
import com.mitera.directhires.common.pub.entity.ROLE;
import com.mitera.directhires.config.ApiConfig;
import com.mitera.directhires.core.UserSession;
import com.mitera.directhires.module.interviewman.interviewee.ui.InterviewCancelHolder;
import com.mitera.directhires.network.ApiServerRule;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** A job seeker cancels a scheduled interview from its detail: a reason first, then the server. */
@RunWith(RobolectricTestRunner.class)
public class InterviewCancelTest {

    @Rule
    public final ApiServerRule api = new ApiServerRule();

    private final List<String> told = new ArrayList<>();
    private BaseActivity activity;
    private View cancelView;

    @Before
    public void setUp() {
        Waits.enableTaps();
        UserSession.setRole(ROLE.GEEK);
        activity = Robolectric.buildActivity(BaseActivity.class).setup().get();
        cancelView = LayoutInflater.from(activity).inflate(R.layout.layout_interview_cancel, null);
        new InterviewCancelHolder(activity, cancelView, 55, "55", new InterviewCancelHolder.CancelCallback() {
            @Override
            public void onReasonSelected(String reason) {
                told.add("reason " + reason);
            }

            @Override
            public void onCancelSucceeded() {
                told.add("cancelled");
            }

            @Override
            public void onCancelRequested() {
                told.add("requested");
            }
        });
    }

    /** Cancelling asks for a reason; the first one goes out with its code and the entry hides. */
    @Test
    public void cancelSendsTheReasonAndHidesTheEntry() throws Exception {
        api.answer(ApiConfig.api("interview/cancel"), "{\"code\":0}");
        View cancel = cancelView.findViewById(R.id.tv_cancel);
        cancel.setTag(1);
        cancel.performClick();
        assertEquals("requested", told.get(0));

        Dialog picker = ShadowDialog.getLatestDialog();
        picker.findViewById(R.id.fl_ok).performClick();
        Waits.until(() -> told.contains("cancelled"));
        assertEquals("reason 行程有变，不能前往", told.get(1));
        String sent = Waits.request(api.server().getRequests(), "interview/cancel");
        assertTrue(sent, sent.contains("\"interviewId\":\"55\"") && sent.contains("\"refuseCode\":\"12\""));
        assertEquals(View.GONE, cancelView.findViewById(R.id.layout_cancel).getVisibility());
    }

    /** Without the screen's permission (its tag) the entry does nothing. */
    @Test
    public void cancelWithoutPermissionDoesNothing() {
        cancelView.findViewById(R.id.tv_cancel).performClick();
        assertTrue(told.isEmpty());
        assertNull(ShadowDialog.getLatestDialog());
    }
}
