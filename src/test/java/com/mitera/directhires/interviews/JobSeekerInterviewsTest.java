package com.mitera.directhires.interviews;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.lordera.http.ApiData;
import com.lordera.http.HttpExecutor;
import com.lordera.http.error.ErrorReason;
import com.mitera.directhires.R;
import com.mitera.directhires.config.ApiConfig;
import com.mitera.directhires.module.interviewman.boss.entity.InterviewRecommend;
import com.mitera.directhires.module.interviewman.interviewee.adapter.GeekInterviewCommonAdapter;
import com.mitera.directhires.module.interviewman.interviewee.bean.InterviewActionCallback;
import com.mitera.directhires.module.interviewman.interviewee.bean.InterviewContent;
import com.mitera.directhires.module.interviewman.interviewee.request.InterviewActionRequest;
import com.mitera.directhires.network.ApiServerRule;

import net.api.InterviewListRequest;
import net.api.InterviewListResponse;
import net.callback.ApiCallback;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * A job seeker's pending interviews as the pending tab loads and shows them (its request, its
 * row adapter), and the answers sent from a row.
 */
@RunWith(RobolectricTestRunner.class)
public class JobSeekerInterviewsTest {

    private static final String LIST = "{\"code\":0,\"hasNextPage\":false,\"total\":2,\"interviews\":["
            + "{\"interviewId\":31,\"status\":0,\"allListTitle\":0,\"evaluateStatusTitle\":-1,\"jobTitle\":\"服务员\","
            + "\"company\":\"小面馆\",\"timeStrV2\":\"明天 10:00\",\"job\":{\"salaryDesc\":\"4000-5000\"},"
            + "\"srcUser\":{\"name\":\"王店长\",\"userBoss\":{\"userId\":7,\"jobTitle\":\"店长\",\"extraDistrict\":\"朝阳\",\"addrArea\":\"三里屯\"}}},"
            + "{\"interviewId\":32,\"status\":4,\"allListTitle\":0,\"evaluateStatusTitle\":0,\"jobTitle\":\"收银员\",\"company\":\"便利店\","
            + "\"timeStrV2\":\"昨天 15:00\"}]}";

    @Rule
    public final ApiServerRule api = new ApiServerRule();

    private final List<String> actions = new ArrayList<>();

    @Before
    public void setUp() {
        Waits.enableTaps();
    }

    /** The list the server answers is shown row by row: a pending one with its answers, one to evaluate. */
    @Test
    public void pendingListIsShownFromTheServerAndAgreeIsSent() throws Exception {
        api.answer(ApiConfig.api("interview/list"), LIST);
        final InterviewListResponse[] answer = new InterviewListResponse[1];
        InterviewListRequest request = new InterviewListRequest(new ApiCallback<InterviewListResponse>() {
            @Override
            public void onSuccess(ApiData<InterviewListResponse> data) {
                answer[0] = data.resp;
            }

            @Override
            public void onFailed(ErrorReason reason) {
            }
        });
        request.page = 1;
        request.lat = "";
        request.lng = "";
        HttpExecutor.execute(request);
        Waits.until(() -> answer[0] != null);
        assertTrue(Waits.request(api.server().getRequests(), "interview/list").contains("\"page\":\"1\""));

        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        GeekInterviewCommonAdapter adapter = new GeekInterviewCommonAdapter(activity);
        adapter.setCallback(new Recorder());
        adapter.addItems(answer[0].interviews);
        ListView parent = new ListView(activity);
        assertEquals(2, adapter.getCount());

        View pending = adapter.getView(0, null, parent);
        assertEquals("服务员", text(pending, R.id.tv_job_title));
        assertEquals("明天 10:00面试", text(pending, R.id.tv_time));
        assertEquals("王店长", text(pending, R.id.tv_name));
        assertEquals("待处理", text(pending, R.id.tv_tag));
        assertEquals(View.VISIBLE, pending.findViewById(R.id.tv_agree).getVisibility());
        assertEquals(View.GONE, pending.findViewById(R.id.tv_evaluate).getVisibility());

        View toEvaluate = adapter.getView(1, null, parent);
        assertEquals("待评价", text(toEvaluate, R.id.tv_tag));
        assertEquals(View.VISIBLE, toEvaluate.findViewById(R.id.tv_evaluate).getVisibility());
        assertEquals(View.GONE, toEvaluate.findViewById(R.id.tv_agree).getVisibility());

        pending.findViewById(R.id.tv_agree).performClick();
        assertEquals("agree 31", actions.get(0));
        final boolean[] agreed = new boolean[1];
        new InterviewActionRequest(new InterviewActionRequest.InterviewOperationCallback() {
            @Override
            public void onSuccess(long interviewId) {
                agreed[0] = interviewId == 31;
            }
        }).agree(31);
        Waits.until(() -> agreed[0]);
        assertTrue(Waits.request(api.server().getRequests(), "interview/agree").contains("\"interviewId\":\"31\""));
    }

    /** A refusal the server turns down reports a failure with its message, never a success. */
    @Test
    public void refusalTurnedDownByTheServerFails() throws Exception {
        api.answer(ApiConfig.api("interview/refuse"), "{\"code\":1,\"message\":\"面试已取消\"}");
        final boolean[] failed = new boolean[1];
        new InterviewActionRequest(new InterviewActionRequest.InterviewOperationCallback() {
            @Override
            public void onSuccess(long interviewId) {
                actions.add("success");
            }

            @Override
            public void onSuccessWithReason(long interviewId, String reason) {
                actions.add("reason " + reason);
            }

            @Override
            public void onFailed() {
                failed[0] = true;
            }
        }).refuse(31, "时间不合适", 2, "InterviewAct");
        Waits.until(() -> failed[0]);
        String sent = Waits.request(api.server().getRequests(), "interview/refuse");
        assertTrue(sent, sent.contains("\"refuseCode\":\"2\"") && sent.contains("\"refuseReason\":\"时间不合适\""));
        assertTrue(actions.isEmpty());
        assertEquals("面试已取消", ShadowToast.getTextOfLatestToast());
    }

    private static String text(View row, int id) {
        TextView view = (TextView) row.findViewById(id);
        assertNotNull(view);
        return view.getText().toString();
    }

    /** Notes what a row asks for. */
    private class Recorder implements InterviewActionCallback {
        @Override
        public void agreeInterview(InterviewContent content) {
            actions.add("agree " + content.interviewId);
        }

        @Override
        public void disAgreeInterview(InterviewContent content) {
            actions.add("refuse " + content.interviewId);
        }

        @Override
        public void evaluate(InterviewContent content) {
            actions.add("evaluate " + content.interviewId);
        }

        @Override
        public void navigation(InterviewContent content) {
        }

        @Override
        public void applyInterview(InterviewRecommend.InterviewApplyInfo info) {
        }

        @Override
        public void telBoss(InterviewContent content) {
        }
    }
}
