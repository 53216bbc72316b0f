package com.mitera.directhires.interviews;

import android.content.Intent;
import android.widget.Button;
import android.widget.EditText;

import com.mitera.directhires.R;
import com.mitera.directhires.config.ApiConfig;
import com.mitera.directhires.module.interviewman.boss.model.InterviewDetail;
import com.mitera.directhires.module.interviewman.interviewee.bean.InterviewContent;
import com.mitera.directhires.module.interviewman.interviewee.ui.GeekInterviewCommentActivity;
import com.mitera.directhires.module.main.entity.User;
import com.mitera.directhires.network.ApiServerRule;
import com.mitera.directhires.views.ratingbar.XLHRatingBar;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** A job seeker's evaluation of an interview: refused while empty, sent once rated and tagged. */
@RunWith(RobolectricTestRunner.class)
public class GeekEvaluationTest {

    @Rule
    public final ApiServerRule api = new ApiServerRule();

    private InterviewDetail posted;

    @Before
    public void setUp() {
        Waits.enableTaps();
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEvaluated(InterviewDetail detail) {
        posted = detail;
    }

    private GeekInterviewCommentActivity open() {
        InterviewContent content = new InterviewContent();
        content.interviewId = 88;
        content.contact = "王店长";
        content.jobTitle = "服务员";
        content.company = "小面馆";
        content.srcUser = new User();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GeekInterviewCommentActivity.class);
        intent.putExtra("com.tehcwolf.direct.INTERVIEW_ITEM", content);
        return Robolectric.buildActivity(GeekInterviewCommentActivity.class, intent).setup().get();
    }

    /** Both star ratings and a tag are needed: without them submit stays off; with them the evaluation goes out. */
    @Test
    public void emptyEvaluationIsRefusedAndAFullOneIsSent() throws Exception {
        api.answer(ApiConfig.URL_INTERVIEW_EVALUATE, "{\"code\":0,\"evaluationId\":501,\"action\":\"share\"}");
        GeekInterviewCommentActivity activity = open();
        Button submit = (Button) activity.findViewById(R.id.rbSave);
        XLHRatingBar environment = (XLHRatingBar) activity.findViewById(R.id.rbEnviroment);
        XLHRatingBar friendly = (XLHRatingBar) activity.findViewById(R.id.rbEvaluate);

        assertFalse(submit.isEnabled());
        environment.getChildAt(3).performClick();
        ((EditText) activity.findViewById(R.id.etComment)).setText("环境不错");
        assertFalse("one rating is not enough", submit.isEnabled());
        friendly.getChildAt(4).performClick();
        assertFalse("a tag is needed too", submit.isEnabled());

        activity.findViewById(R.id.shop_comment_1).performClick();
        assertTrue(submit.isEnabled());
        submit.performClick();

        Waits.until(() -> posted != null);
        String sent = Waits.request(api.server().getRequests(), "interview/evaluate");
        assertNotNull(sent);
        assertTrue(sent, sent.contains("\"interviewId\":\"88\""));
        assertTrue(sent, sent.contains("\"environment\":\"4\""));
        assertTrue(sent, sent.contains("\"friendly\":\"5\""));
        assertEquals(501, posted.status);
        assertEquals(88, posted.interviewId);
        assertTrue(posted.isDone);
        assertTrue(activity.isFinishing());
    }
}
