package com.mitera.directhires.interviews;

import android.app.Dialog;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.mitera.directhires.R;
import com.mitera.directhires.config.ApiConfig;
import com.mitera.directhires.module.interviewman.geek.InterviewAct;
import com.mitera.directhires.module.interviewman.interviewee.ui.GeekInterviewApplyAct;
import com.mitera.directhires.network.ApiServerRule;
import com.mitera.directhires.start.AppFlow;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Job 2: from the empty scheduled tab a job seeker applies to a recommended boss: the boss's times
 * from the server, one picked and set on the wheel. The application goes out over chat, which
 * isn't connected under test, so it is held back with the network prompt.
 */
@RunWith(RobolectricTestRunner.class)
public class GeekInterviewApplyTest {

    @Rule
    public final ApiServerRule api = new ApiServerRule();

    @Test
    public void recommendedBossIsAppliedToWithAPickedTime() throws Exception {
        api.answer(ApiConfig.api("interview/apply"), "{\"code\":0,\"user\":{\"name\":\"李老板\",\"userBoss\":"
                + "{\"address\":\"三里屯\",\"companyName\":\"小面馆\",\"jobTitle\":\"店长\"}},"
                + "\"jobs\":[{\"jobId\":70,\"title\":\"服务员\",\"salaryDesc\":\"4000-5000\"}],"
                + "\"assists\":[{\"startTime\":\"20261220 10:00\",\"endTime\":\"20261220 11:00\"}]}");
        InterviewAct interviews = JobSeekerInterviewsTest.openInterviews(api, 0);
        ListView schedule = JobSeekerInterviewsTest.list(interviews, R.id.lv_interview_schedule);
        AppFlow.until(() -> schedule.getHeaderViewsCount() > 0);
        AppFlow.tap(schedule.getAdapter().getView(0, null, schedule).findViewById(R.id.tv_tip_right1_boss));
        GeekInterviewApplyAct apply = AppFlow.next(interviews, GeekInterviewApplyAct.class);

        // The job is taken from the recommendation, the boss's times offered at once.
        AppFlow.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertTrue(AppFlow.request(api, "interview/apply").contains("\"bossId\":\"7\""));
        assertEquals("李老板 · 店长", ((TextView) apply.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("服务员（4000-5000)", ((TextView) apply.findViewById(R.id.tv_job)).getText().toString());
        Dialog times = ShadowDialog.getLatestDialog();

        // Taking a time without picking one is refused.
        AppFlow.tap(times.findViewById(R.id.apply));
        assertEquals("请选择面试时间", AppFlow.toast());
        ViewGroup offered = (ViewGroup) ((ViewGroup) times.findViewById(R.id.hlvMenu)).getChildAt(0);
        AppFlow.tap(offered.getChildAt(0));
        AppFlow.tap(times.findViewById(R.id.apply));
        AppFlow.tapInLatestDialog("确定");
        String time = ((TextView) apply.findViewById(R.id.tv_time)).getText().toString();
        assertTrue(time, time.contains("10:00"));
        assertTrue(apply.findViewById(R.id.tv_apply).isEnabled());

        AppFlow.tap(apply, R.id.tv_apply);
        assertEquals("请连接网络后重试", AppFlow.toast());
        assertFalse(apply.isFinishing());
    }
}
