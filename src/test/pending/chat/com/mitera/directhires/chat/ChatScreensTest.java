package com.mitera.directhires.chat;

import android.app.Application;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.mitera.directhires.R;
import com.mitera.directhires.common.pub.entity.ROLE;
import com.mitera.directhires.module.contacts.activity.ChatBaseActivity;
import com.mitera.directhires.module.contacts.activity.ChatNewActivity;
import com.mitera.directhires.module.contacts.activity.ChatReportAct;
import com.mitera.directhires.module.contacts.activity.ChatYueAct;
import com.mitera.directhires.module.contacts.activity.NoticesListAct;
import com.mitera.directhires.module.contacts.activity.SelectPositionAct;
import com.mitera.directhires.module.contacts.entity.protobuf.ChatProtocol;
import com.mitera.directhires.module.main.entity.Job;
import com.mitera.directhires.network.ApiServerRule;
import com.mitera.directhires.views.swipe.listview.SwipeRefreshListView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job 2: the chat screens as the app starts them: the conversation, report, interview
 * invitation, job choice and notices.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatScreensTest extends ChatTestBase {

    @Rule
    public final ApiServerRule api = new ApiServerRule();

    private Intent nextStarted() {
        return shadowOf((Application) RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void conversationSendsTypedTextAndShowsTheReply() throws Exception {
        ChatBaseActivity.startChat(RuntimeEnvironment.getApplication(), FRIEND, 77, ROLE.GEEK.get(), "lid", "test");
        Intent intent = nextStarted();
        assertEquals(ChatNewActivity.class.getName(), intent.getComponent().getClassName());
        ChatNewActivity activity = open(ChatNewActivity.class, intent);

        activity.findViewById(R.id.chat_send).performClick();
        assertEquals("请输入消息内容", toast());

        ((EditText) activity.findViewById(R.id.chat_edit)).setText("你好");
        activity.findViewById(R.id.chat_send).performClick();
        ChatProtocol.TechwolfChatProtocol out = next(friendInbox, 1);
        assertEquals("你好", out.getMessages(0).getBody().getText());
        assertEquals("", ((EditText) activity.findViewById(R.id.chat_edit)).getText().toString());

        final ListView list = ((SwipeRefreshListView) activity.findViewById(R.id.chat_list)).getRefreshableView();
        friendSends(friendText(6001, "在的"));
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return rows(list) == 2;
            }
        });
        ChatProtocol.TechwolfChatProtocol receipt = next(friendInbox, 6);
        assertEquals("the open conversation tells the friend it read the reply", 6, receipt.getType());
        assertEquals(6001, receipt.getMessageRead(0).getMessageId());
    }

    @Test
    public void reportNeedsAReasonThenReachesTheServer() throws Exception {
        ChatReportAct.start(RuntimeEnvironment.getApplication(), 77, FRIEND, ROLE.GEEK.get(), "chat");
        ChatReportAct activity = open(ChatReportAct.class, nextStarted());
        activity.findViewById(R.id.chat_report_submit).performClick();
        assertEquals("请选择举报原因", toast());

        RadioGroup reasons = activity.findViewById(R.id.chat_report_reasons);
        ((RadioButton) reasons.getChildAt(1)).setChecked(true);
        activity.findViewById(R.id.chat_report_submit).performClick();
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "举报成功，我们会尽快处理".equals(toast());
            }
        });
        String request = api.server().getRequests().get(api.server().getRequests().size() - 1);
        assertTrue(request, request.contains("chat/report") && request.contains("\"reportedId\":\"" + FRIEND + "\""));
    }

    @Test
    public void interviewInvitationNeedsATimeThenGoesToTheJobSeeker() throws Exception {
        ArrayList<Job> jobs = new ArrayList<>();
        Job job = new Job();
        job.jobId = 77;
        job.title = "服务员";
        jobs.add(job);
        ChatYueAct.start(RuntimeEnvironment.getApplication(), FRIEND, 77, "", "小王", "lid", jobs, 1);
        ChatYueAct activity = open(ChatYueAct.class, nextStarted());
        activity.findViewById(R.id.chat_yue_send).performClick();
        assertEquals("请填写面试时间", toast());

        ((EditText) activity.findViewById(R.id.chat_yue_time)).setText("明天 10:00");
        activity.findViewById(R.id.chat_yue_send).performClick();
        ChatProtocol.TechwolfMessageBody body = next(friendInbox, 1).getMessages(0).getBody();
        assertEquals(62, body.getAction().getAid());
        assertTrue(body.getAction().getExtend(), body.getAction().getExtend().contains("明天 10:00"));
        assertEquals(ChatNewActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void chosenJobOpensTheConversationAboutIt() {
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
        assertEquals(2, rows(list));
        list.performItemClick(list.getChildAt(1), 1, 1);
        Intent chat = nextStarted();
        assertEquals(72, chat.getLongExtra(ChatBaseActivity.DATA_JOB_ID, 0));
        assertEquals(ROLE.GEEK.get(), chat.getIntExtra(ChatBaseActivity.DATA_FRIEND_INDENTITY, 0));
    }

    @Test
    public void noticesComeFromTheServer() throws Exception {
        api.answer("/api/notice/list", "{\"code\":0,\"message\":\"success\",\"notices\":[{\"title\":\"小王看过你\",\"content\":\"刚刚\"}]}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NoticesListAct.class);
        intent.putExtra("from", "boss");
        intent.putExtra("type", 1);
        NoticesListAct activity = open(NoticesListAct.class, intent);
        final ListView list = activity.findViewById(R.id.chat_list_view);
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return rows(list) == 1;
            }
        });
    }
}
