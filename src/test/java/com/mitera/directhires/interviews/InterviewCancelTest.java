/*
 * A Robolectric test of a job seeker cancelling a scheduled interview, with ApiServerRule
 * answering the all-interviews list, the detail and the cancel. It goes from InterviewAct through
 * InterviewAllAct to GeekInterviewDetailActivity and checks the detail against the canned answer.
 * It then confirms the cancel dialog and reads back the request the server received.
 */
package com.mitera.directhires.interviews;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.mitera.directhires.R;
import com.mitera.directhires.config.ApiConfig;
import com.mitera.directhires.module.interviewman.geek.InterviewAct;
import com.mitera.directhires.module.interviewman.geek.InterviewAllAct;
import com.mitera.directhires.module.interviewman.interviewee.ui.GeekInterviewDetailActivity;
import com.mitera.directhires.network.ApiServerRule;
import com.mitera.directhires.start.AppFlow;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Job 2, the detail: a job seeker opens a scheduled interview from all interviews, sees its detail
 * and cancels it with a reason.
 */
@RunWith(RobolectricTestRunner.class)
public class InterviewCancelTest {

    @Rule
    public final ApiServerRule api = new ApiServerRule();

    @Test
    public void scheduledInterviewIsCancelledFromItsDetailWithAReason() throws Exception {
        // A single processed interview, 55 with status 2, so the all list has exactly one row.
        api.answer(ApiConfig.api("interview/geek/all"), "{\"code\":0,\"total\":1,\"hasNextPage\":false,"
                + "\"unprocessList\":[],\"processList\":[{\"interviewId\":55,\"status\":2,\"jobTitle\":\"服务员\"}]}");
        api.answer(ApiConfig.api("interview/detail"), "{\"code\":0,\"interview\":{\"interviewId\":55,\"status\":2,"
                + "\"jobTitle\":\"服务员\",\"company\":\"小面馆\",\"timeStrV2\":\"明天 10:00\",\"phone\":\"13800000000\","
                + "\"srcUser\":{\"name\":\"王店长\",\"userBoss\":{\"addrArea\":\"三里屯\"}}}}");
        api.answer(ApiConfig.api("interview/cancel"), "{\"code\":0}");
        InterviewAct interviews = JobSeekerInterviewsTest.openInterviews(api, 0);
        // The title's third button opens the list of all interviews.
        AppFlow.tap(interviews.title_tv_btn_3);
        InterviewAllAct all = AppFlow.next(interviews, InterviewAllAct.class);
        ListView rows = all.listView.getRefreshableView();
        AppFlow.until(() -> AppFlow.rows(rows) == 1);
        rows.performItemClick(null, rows.getHeaderViewsCount(), 0);
        GeekInterviewDetailActivity detail = AppFlow.next(all, GeekInterviewDetailActivity.class);

        // The shop name appearing marks the detail answer as shown; the detail request must also
        // name interview 55.
        AppFlow.until(() -> "小面馆".equals(((TextView) detail.findViewById(R.id.tv_shop_name)).getText().toString()));
        assertTrue(AppFlow.request(api, "interview/detail").contains("\"interviewId\":\"55\""));
        assertEquals("王店长", ((TextView) detail.findViewById(R.id.tv_name)).getText().toString());
        // For status 2 the operate row is hidden, while on the boss's side status 0 shows it.
        assertEquals(View.GONE, detail.mLinOperate.getVisibility());

        // Cancelling asks for a reason; the first one goes out with its code and the detail closes.
        AppFlow.tap(detail, R.id.tv_cancel);
        AppFlow.tap(ShadowDialog.getLatestDialog().findViewById(R.id.fl_ok));
        AppFlow.until(detail::isFinishing);
        // Both the interview id and the reason's code arrive as JSON strings.
        String sent = AppFlow.request(api, "interview/cancel");
        assertTrue(sent, sent.contains("\"interviewId\":\"55\"") && sent.contains("\"refuseCode\":\"12\""));
    }
}
