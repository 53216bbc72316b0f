/*
 * Robolectric tests of a job seeker applying to a recommended boss from the empty scheduled tab of
 * InterviewAct, with ApiServerRule answering interview/apply. The first test also runs a real MQTT
 * round trip: a class-wide Broker, a paho client subscribed as boss 7, and the app's
 * ChatConnection pointed at the broker, so the sent application must show up on the boss's topic.
 * The other tests use openApply and check only the screen, one for a title with a percent sign and
 * one for a late evening time slot. disconnect tears down both chat clients after each test, since
 * ChatConnection is a shared instance.
 */
package com.mitera.directhires.interviews;

import android.app.Dialog;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.mitera.directhires.R;
import com.mitera.directhires.chat.Broker;
import com.mitera.directhires.config.ApiConfig;
import com.mitera.directhires.module.interviewman.geek.InterviewAct;
import com.mitera.directhires.module.interviewman.interviewee.ui.GeekInterviewApplyAct;
import com.mitera.directhires.network.ApiServerRule;
import com.mitera.directhires.start.AppFlow;

import org.eclipse.paho.client.mqttv3.MqttClient;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;
import org.junit.After;
import org.junit.ClassRule;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import mqtt.chat.ChatConnection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Job 2: from the empty scheduled tab a job seeker applies to a recommended boss: the boss's times
 * from the server, one picked and set on the wheel; the application goes to the boss over chat.
 */
@RunWith(RobolectricTestRunner.class)
public class GeekInterviewApplyTest {

    /**
     * A single broker serves every test in the class.
     */
    @ClassRule
    public static final Broker BROKER = new Broker();

    @Rule
    public final ApiServerRule api = new ApiServerRule();

    /**
     * The paho client acting as the boss; it stays null in tests that never create it, which
     * disconnect checks.
     */
    private MqttClient boss;

    @After
    public void disconnect() throws Exception {
        ChatConnection.getInstance().disconnect();
        if (boss != null) {
            boss.disconnect();
            boss.close();
        }
    }

    @Test
    public void recommendedBossIsAppliedToWithAPickedTime() throws Exception {
        // The answer holds one job and one offered time slot; the job becomes the apply screen's
        // job and the slot fills the time dialog.
        api.answer(ApiConfig.api("interview/apply"), "{\"code\":0,\"user\":{\"name\":\"李老板\",\"userBoss\":"
                + "{\"address\":\"三里屯\",\"companyName\":\"小面馆\",\"jobTitle\":\"店长\"}},"
                + "\"jobs\":[{\"jobId\":70,\"title\":\"服务员\",\"salaryDesc\":\"4000-5000\"}],"
                + "\"assists\":[{\"startTime\":\"20261220 10:00\",\"endTime\":\"20261220 11:00\"}]}");
        // The system property points chat at the in-test broker, then any earlier connection is
        // dropped before the app connects again.
        System.setProperty("chat.mqtt.server", BROKER.uri());
        ChatConnection.getInstance().disconnect();
        List<String> bossGot = new CopyOnWriteArrayList<>();
        boss = new MqttClient(BROKER.uri(), "boss-7", new MemoryPersistence());
        boss.connect();
        // Records the topic of each message reaching boss 7; the list is copy-on-write because
        // paho runs this callback on its own thread.
        boss.subscribe(ChatConnection.userTopic(7), (topic, message) -> bossGot.add(topic));
        InterviewAct interviews = JobSeekerInterviewsTest.openInterviews(api, 0);
        ChatConnection.getInstance().connect();
        AppFlow.until(() -> ChatConnection.getInstance().isConnected());
        ListView schedule = JobSeekerInterviewsTest.list(interviews, R.id.lv_interview_schedule);
        // A header appears once the empty tab shows its recommendation, and adapter position 0 is
        // that header, which holds the apply button.
        AppFlow.until(() -> schedule.getHeaderViewsCount() > 0);
        AppFlow.tap(schedule.getAdapter().getView(0, null, schedule).findViewById(R.id.tv_tip_right1_boss));
        GeekInterviewApplyAct apply = AppFlow.next(interviews, GeekInterviewApplyAct.class);

        // The job is taken from the recommendation, the boss's times offered at once.
        AppFlow.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertTrue(AppFlow.request(api, "interview/apply").contains("\"bossId\":\"7\""));
        assertEquals("李老板 · 店长", ((TextView) apply.findViewById(R.id.tv_name)).getText().toString());
        // The job text is the title followed by the salary in brackets.
        assertEquals("服务员（4000-5000)", ((TextView) apply.findViewById(R.id.tv_job)).getText().toString());
        Dialog times = ShadowDialog.getLatestDialog();

        // Taking a time without picking one is refused.
        AppFlow.tap(times.findViewById(R.id.apply));
        assertEquals("请选择面试时间", AppFlow.toast());
        // The first offered slot is the first child of the first child of the hlvMenu container.
        ViewGroup offered = (ViewGroup) ((ViewGroup) times.findViewById(R.id.hlvMenu)).getChildAt(0);
        AppFlow.tap(offered.getChildAt(0));
        AppFlow.tap(times.findViewById(R.id.apply));
        // Taking a time brings a confirm dialog; only after confirming is the time written and the
        // apply button enabled.
        AppFlow.tapInLatestDialog("确定");
        String time = ((TextView) apply.findViewById(R.id.tv_time)).getText().toString();
        assertTrue(time, time.contains("10:00"));
        assertTrue(apply.findViewById(R.id.tv_apply).isEnabled());

        AppFlow.tap(apply, R.id.tv_apply);
        // Passes only when a message has reached the boss's topic and the apply screen has closed.
        AppFlow.until(() -> !bossGot.isEmpty() && apply.isFinishing());
    }

    /** A job title with a per cent sign is shown as it is, beside its salary. */
    @Test
    public void jobTitleWithAPerCentSignIsShown() throws Exception {
        api.answer(ApiConfig.api("interview/apply"), "{\"code\":0,\"user\":{\"name\":\"李老板\",\"userBoss\":"
                + "{\"address\":\"三里屯\",\"companyName\":\"小面馆\",\"jobTitle\":\"店长\"}},"
                + "\"jobs\":[{\"jobId\":70,\"title\":\"服务员(提成5%)\",\"salaryDesc\":\"4000-5000\"}],\"assists\":[]}");
        GeekInterviewApplyAct apply = openApply();

        TextView job = (TextView) apply.findViewById(R.id.tv_job);
        // Waits for both the request and the job text, since the text is filled from the answer.
        AppFlow.until(() -> AppFlow.request(api, "interview/apply") != null && job.getText().length() > 0);
        // The percent sign is kept as it stands in the shown title.
        assertEquals("服务员(提成5%)（4000-5000)", job.getText().toString());
    }

    /** A boss's time that runs to 23:30 is offered and can be picked. */
    @Test
    public void bossTimeRunningToHalfPastElevenIsPicked() throws Exception {
        api.answer(ApiConfig.api("interview/apply"), "{\"code\":0,\"user\":{\"name\":\"李老板\"},"
                + "\"jobs\":[{\"jobId\":70,\"title\":\"服务员\",\"salaryDesc\":\"4000-5000\"}],"
                + "\"assists\":[{\"startTime\":\"20261220 22:00\",\"endTime\":\"20261220 23:30\"}]}");
        GeekInterviewApplyAct apply = openApply();
        AppFlow.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog times = ShadowDialog.getLatestDialog();

        // Picks the first offered slot, takes it and confirms, as the first test does.
        AppFlow.tap(((ViewGroup) ((ViewGroup) times.findViewById(R.id.hlvMenu)).getChildAt(0)).getChildAt(0));
        AppFlow.tap(times.findViewById(R.id.apply));
        AppFlow.tapInLatestDialog("确定");
        String time = ((TextView) apply.findViewById(R.id.tv_time)).getText().toString();
        assertTrue(time, time.contains("10:00"));
    }

    /** The job seeker's empty scheduled tab, then the first recommended boss's apply button. */
    private GeekInterviewApplyAct openApply() throws Exception {
        // Same path as the first test, without connecting chat.
        InterviewAct interviews = JobSeekerInterviewsTest.openInterviews(api, 0);
        ListView schedule = JobSeekerInterviewsTest.list(interviews, R.id.lv_interview_schedule);
        AppFlow.until(() -> schedule.getHeaderViewsCount() > 0);
        AppFlow.tap(schedule.getAdapter().getView(0, null, schedule).findViewById(R.id.tv_tip_right1_boss));
        return AppFlow.next(interviews, GeekInterviewApplyAct.class);
    }
}
