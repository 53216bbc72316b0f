/*
 * Tests the chat side screens against ApiServerRule and the broker that ChatTestBase sets up:
 * reporting, the interview invitation, choosing a job and the notices list. Screens are started
 * either by tapping through the app or through each activity's static start method. Since
 * Robolectric only records a started intent, nextStarted pops it off the application shadow and
 * open() builds the activity from it, so the test owns the screen's life. Every test checks the
 * outcome where it lands: a toast, a request body seen by the API rule, a protocol on the friend's
 * topic, or the extras of the next intent.
 */
package com.mitera.directhires.chat;

import android.app.Application;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.mitera.directhires.R;
import com.mitera.directhires.common.pub.entity.ROLE;
import com.mitera.directhires.core.UserSession;
import com.mitera.directhires.module.contacts.activity.ChatBaseActivity;
import com.mitera.directhires.module.contacts.activity.ChatNewActivity;
import com.mitera.directhires.module.contacts.activity.ChatReportAct;
import com.mitera.directhires.module.contacts.activity.ChatYueAct;
import com.mitera.directhires.module.contacts.activity.NoticesListAct;
import com.mitera.directhires.module.contacts.activity.SelectPositionAct;
import com.mitera.directhires.module.contacts.entity.protobuf.ChatProtocol;
import com.mitera.directhires.module.main.entity.Job;
import com.mitera.directhires.network.ApiServerRule;
import com.mitera.directhires.start.AppFlow;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job 2: the chat screens: report from the conversation that the contacts tab opens; then the rules of the
 * interview invitation, the job choice and the notices.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatScreensTest extends ChatTestBase {

    @Rule
    public final ApiServerRule api = new ApiServerRule();

    /**
     * Each call consumes one recorded intent, so calls must follow the order in which screens were
     * started.
     */
    private Intent nextStarted() {
        return shadowOf((Application) RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /**
     * Job 2 from the launcher: on the chat screen that the contacts tab opens, the boss taps report; the report
     * screen asks for a reason first, then sends the report to the server.
     */
    @Test
    public void reportFromTheChatScreen() throws Exception {
        ChatNewActivity chat = chatFromContacts(startApp());
        AppFlow.tap(chat, R.id.chat_report);
        // follow asserts that the chat screen's last started intent targets ChatReportAct and
        // opens it.
        ChatReportAct report = follow(chat, ChatReportAct.class);
        AppFlow.tap(report, R.id.chat_report_submit);
        // Submitting with no reason chosen is refused before any request is sent.
        assertEquals("请选择举报原因", AppFlow.toast());

        RadioGroup reasons = report.findViewById(R.id.chat_report_reasons);
        ((RadioButton) reasons.getChildAt(1)).setChecked(true);
        AppFlow.tap(report, R.id.chat_report_submit);
        AppFlow.until(() -> "举报成功，我们会尽快处理".equals(AppFlow.toast()));
        // The body the API rule received for chat/report must name FRIEND as reportedId, written
        // as a JSON string.
        String request = AppFlow.request(api, "chat/report");
        assertTrue(request, request.contains("\"reportedId\":\"" + FRIEND + "\""));
    }

    @Test
    public void interviewInvitationNeedsATimeThenGoesToTheJobSeeker() throws Exception {
        signIn();
        ArrayList<Job> jobs = new ArrayList<>();
        Job job = new Job();
        job.jobId = 77;
        job.title = "服务员";
        jobs.add(job);
        ChatYueAct.start(RuntimeEnvironment.getApplication(), FRIEND, 77, "", "小王", "lid", jobs, 1);
        // ChatYueAct.start only records the intent, and open() builds the screen from it.
        ChatYueAct activity = open(ChatYueAct.class, nextStarted());
        activity.findViewById(R.id.chat_yue_send).performClick();
        // Without an interview time the send is refused with a toast and nothing is published.
        assertEquals("请填写面试时间", AppFlow.toast());

        ((EditText) activity.findViewById(R.id.chat_yue_time)).setText("明天 10:00");
        activity.findViewById(R.id.chat_yue_send).performClick();
        // The invitation reaches the friend's topic as an action message, and its extend field
        // carries the time typed in.
        ChatProtocol.TechwolfMessageBody body = next(friendInbox, 1).getMessages(0).getBody();
        assertEquals(62, body.getAction().getAid());
        assertTrue(body.getAction().getExtend(), body.getAction().getExtend().contains("明天 10:00"));
        // Once the invitation is sent, the chat screen is started.
        assertEquals(ChatNewActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void chosenJobOpensTheConversationAboutIt() {
        // With the user as boss, the chosen conversation's friend must be a geek, as the final
        // assertion expects.
        UserSession.setRole(ROLE.BOSS);
        ArrayList<Job> jobs = new ArrayList<>();
        for (int i = 1; i <= 2; i++) {
            Job job = new Job();
            job.jobId = 70 + i;
            job.title = "职位" + i;
            jobs.add(job);
        }
        SelectPositionAct.start(RuntimeEnvironment.getApplication(), FRIEND, "lid", "test", jobs);
        SelectPositionAct activity = open(SelectPositionAct.class, nextStarted());
        ListView list = activity.findViewById(R.id.chat_list_view);
        assertEquals(2, AppFlow.rows(list));
        // Position 1 is the second job, whose id is 70 + 2 = 72.
        list.performItemClick(list.getChildAt(1), 1, 1);
        Intent chat = nextStarted();
        assertEquals(72, chat.getLongExtra(ChatBaseActivity.DATA_JOB_ID, 0));
        assertEquals(ROLE.GEEK.get(), chat.getIntExtra(ChatBaseActivity.DATA_FRIEND_INDENTITY, 0));
    }

    @Test
    public void noticesComeFromTheServer() throws Exception {
        // The canned answer holds one notice, so the list should settle on exactly one row.
        api.answer("/api/notice/list", "{\"code\":0,\"message\":\"success\",\"notices\":[{\"title\":\"小王看过你\",\"content\":\"刚刚\"}]}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NoticesListAct.class);
        intent.putExtra("from", "boss");
        intent.putExtra("type", 1);
        NoticesListAct activity = open(NoticesListAct.class, intent);
        final ListView list = activity.findViewById(R.id.chat_list_view);
        AppFlow.until(() -> AppFlow.rows(list) == 1);
    }
}
