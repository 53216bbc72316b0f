/*
 * Robolectric tests of interview evaluation from both sides, run against canned server answers
 * held by the ApiServerRule. Each test registers its answers first. It then walks to the
 * evaluation screen through open, openBossEvaluation or a link in the my tab, fills the form one
 * answer at a time while checking that the submit control stays off, and inspects the request body
 * the server received. Success is seen through an InterviewDetail posted on the default EventBus,
 * which onEvaluated stores in the shared posted field. Refusals are seen through the toast text,
 * with posted still null.
 */
package com.mitera.directhires.interviews;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.mitera.directhires.R;
import com.mitera.directhires.common.pub.entity.ROLE;
import com.mitera.directhires.config.ApiConfig;
import com.mitera.directhires.module.interviewman.boss.InterviewEvaluateAct;
import com.mitera.directhires.module.interviewman.boss.InterviewEvaluationAct;
import com.mitera.directhires.module.interviewman.boss.InterviewListAct;
import com.mitera.directhires.module.interviewman.boss.fragment.BossInterviewEvaluateFragment;
import com.mitera.directhires.module.interviewman.boss.model.InterviewDetail;
import com.mitera.directhires.module.interviewman.geek.InterviewAct;
import com.mitera.directhires.module.interviewman.interviewee.ui.GeekInterviewCommentActivity;
import com.mitera.directhires.module.main.activity.MainActivity;
import com.mitera.directhires.network.ApiServerRule;
import com.mitera.directhires.start.AppFlow;
import com.mitera.directhires.views.ratingbar.XLHRatingBar;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job 4, evaluations both ways: a job seeker evaluates a held interview from the to-evaluate tab,
 * a boss evaluates the job seeker from his; each is refused while empty and sent once complete.
 */
@RunWith(RobolectricTestRunner.class)
public class InterviewEvaluationTest {

    /**
     * Fake server shared by the helpers; every answer a screen loads is registered before that
     * screen is opened.
     */
    @Rule
    public final ApiServerRule api = new ApiServerRule();

    /**
     * Latest InterviewDetail delivered by the bus; stays null until an evaluation succeeds, which
     * the refusal tests assert.
     */
    private InterviewDetail posted;

    @Before
    public void setUp() {
        // Without this registration onEvaluated is never called, and every wait for posted to be
        // set would run out.
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        // Unregistering stops the bus from delivering to this test instance after its test ends.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Bus subscriber: keeps only the most recent InterviewDetail posted while this instance is
     * registered.
     */
    @Subscribe
    public void onEvaluated(InterviewDetail detail) {
        posted = detail;
    }

    /** Opens the interviews on the to-evaluate tab and taps the held interview's evaluate button. */
    private GeekInterviewCommentActivity open() throws Exception {
        // One held interview (status 4), numbered 88, on the job seeker's to-evaluate list;
        // hasNextPage false keeps the list to this single row.
        api.answer(ApiConfig.api("interview/geek/evaluate/list"), "{\"code\":0,\"hasNextPage\":false,\"unEvaluted\":["
                + "{\"interviewId\":88,\"status\":4,\"evaluateStatusTitle\":0,\"jobTitle\":\"服务员\",\"company\":\"小面馆\","
                + "\"contact\":\"王店长\",\"srcUser\":{\"name\":\"王店长\"}}]}");
        // Passing 2 puts index 2 in the index answer, which the next line waits for as the pager's
        // current item.
        InterviewAct interviews = JobSeekerInterviewsTest.openInterviews(api, 2);
        AppFlow.until(() -> interviews.viewPager.getCurrentItem() == 2);
        ListView list = JobSeekerInterviewsTest.list(interviews, R.id.lv_interview_evaluate);
        AppFlow.until(() -> AppFlow.rows(list) == 1);
        // Adapter positions count header views, so the first data row sits at
        // getHeaderViewsCount(); with one header it is position 1.
        View row = list.getAdapter().getView(list.getHeaderViewsCount(), null, list);
        AppFlow.tap(row.findViewById(R.id.tv_evaluate));
        // The evaluate tap starts the comment screen, which next returns.
        return AppFlow.next(interviews, GeekInterviewCommentActivity.class);
    }

    /** Both star ratings and a tag are needed: without them submit stays off; with them the evaluation goes out. */
    @Test
    public void emptyEvaluationIsRefusedAndAFullOneIsSent() throws Exception {
        // The submit answer is registered before the screen opens so it is ready whenever the form
        // posts.
        api.answer(ApiConfig.URL_INTERVIEW_EVALUATE, "{\"code\":0,\"evaluationId\":501,\"action\":\"share\"}");
        GeekInterviewCommentActivity activity = open();
        Button submit = (Button) activity.findViewById(R.id.rbSave);
        XLHRatingBar environment = (XLHRatingBar) activity.findViewById(R.id.rbEnviroment);
        XLHRatingBar friendly = (XLHRatingBar) activity.findViewById(R.id.rbEvaluate);

        // Nothing has been rated yet, so submit starts off.
        assertFalse(submit.isEnabled());
        // Children of the rating bar are its stars: child 3 is the fourth star, sent below as
        // environment "4"; child 4 of the friendly bar is sent as "5".
        environment.getChildAt(3).performClick();
        ((EditText) activity.findViewById(R.id.etComment)).setText("环境不错");
        assertFalse("one rating is not enough", submit.isEnabled());
        friendly.getChildAt(4).performClick();
        assertFalse("a tag is needed too", submit.isEnabled());

        // The first tag completes the form: two ratings plus a tag, and only then is submit
        // enabled.
        activity.findViewById(R.id.shop_comment_1).performClick();
        assertTrue(submit.isEnabled());
        submit.performClick();

        // The success path posts the detail to the bus; waiting on it ensures the request has
        // finished before the body is read.
        AppFlow.until(() -> posted != null);
        // Body recorded for the evaluate path; every value goes out as a JSON string, hence quoted
        // numbers such as "88".
        String sent = AppFlow.request(api, "interview/evaluate");
        assertNotNull(sent);
        assertTrue(sent, sent.contains("\"interviewId\":\"88\""));
        assertTrue(sent, sent.contains("\"environment\":\"4\""));
        assertTrue(sent, sent.contains("\"friendly\":\"5\""));
        assertEquals(501, posted.status);
        assertEquals(88, posted.interviewId);
        assertTrue(posted.isDone);
        // A successful evaluation closes the comment screen.
        assertTrue(activity.isFinishing());
    }

    /** An evaluation the server refuses shows its reason, and the screen stays for another try. */
    @Test
    public void refusedEvaluationShowsTheServersReason() throws Exception {
        // Code 1 is a refusal, and its message is what the screen should show.
        api.answer(ApiConfig.URL_INTERVIEW_EVALUATE, "{\"code\":1,\"message\":\"面试已评价\"}");
        GeekInterviewCommentActivity activity = open();
        ((XLHRatingBar) activity.findViewById(R.id.rbEnviroment)).getChildAt(3).performClick();
        ((XLHRatingBar) activity.findViewById(R.id.rbEvaluate)).getChildAt(4).performClick();
        activity.findViewById(R.id.shop_comment_1).performClick();
        AppFlow.tap(activity, R.id.rbSave);

        // Waits for both the request and the toast, so the test cannot pass before the form has
        // actually been sent.
        AppFlow.until(() -> AppFlow.request(api, "interview/evaluate") != null && "面试已评价".equals(AppFlow.toast()));
        // A refused evaluation posts nothing on the bus.
        assertEquals(null, posted);
        assertFalse(activity.isFinishing());
    }

    /** Opens the boss's evaluation of the job seeker from the to-evaluate tab of his interviews. */
    private InterviewEvaluateAct openBossEvaluation() throws Exception {
        // Empty pending list so the boss's interviews open with nothing on the first tab.
        api.answer(ApiConfig.api("boss/pendingInterview"), "{\"code\":0,\"interviews\":[]}");
        // One held interview, numbered 77, on the boss's to-evaluate list, carrying the job seeker
        // as targetUser.
        api.answer(ApiConfig.api("interview/boss/evaluate"), "{\"code\":0,\"hasNextPage\":false,\"unEvaluted\":["
                + "{\"interviewId\":77,\"status\":4,\"evaluateStatusTitle\":0,\"evaluateStatus\":0,\"jobTitle\":\"服务员\","
                + "\"targetUser\":{\"name\":\"小张\",\"age\":22,\"gender\":1}}]}");
        InterviewListAct interviews = BossInterviewsTest.openInterviews(api);
        AppFlow.tap(interviews, R.id.ll_tab_evaluate);
        ListView list = BossInterviewsTest.tab(interviews, BossInterviewEvaluateFragment.class);
        AppFlow.until(() -> AppFlow.rows(list) == 1);
        // On this row the tv_agree view is the control that opens the evaluation.
        AppFlow.tap(list.getAdapter().getView(list.getHeaderViewsCount(), null, list).findViewById(R.id.tv_agree));
        return AppFlow.next(interviews, InterviewEvaluateAct.class);
    }

    /** The boss's evaluation needs the punctuality, the fit and the stars: until then save stays off. */
    @Test
    public void bossEvaluatesTheJobSeekerOnceEveryAnswerIsGiven() throws Exception {
        // evaluationId 9 in this answer is what the posted detail must carry afterwards.
        api.answer(ApiConfig.URL_INTERVIEW_EVALUATE, "{\"code\":0,\"evaluationId\":9}");
        InterviewEvaluateAct evaluate = openBossEvaluation();
        // The name shown comes from the list row's targetUser.
        assertEquals("小张", ((TextView) evaluate.findViewById(R.id.tv_name)).getText().toString());

        View save = evaluate.findViewById(R.id.rbSave);
        assertFalse(save.isEnabled());
        ((RadioButton) evaluate.findViewById(R.id.rbOntime)).setChecked(true);
        ((RadioButton) evaluate.findViewById(R.id.rbPrepared)).setChecked(true);
        assertFalse("the stars are needed too", save.isEnabled());
        ((XLHRatingBar) evaluate.findViewById(R.id.ratingBar)).getChildAt(3).performClick();
        // Punctuality, fit and four stars are now all given, which enables save.
        assertTrue(save.isEnabled());
        AppFlow.tap(save);

        AppFlow.until(() -> posted != null);
        // The radio answers are sent as their labels, while the star count is sent as "4".
        String sent = AppFlow.request(api, "interview/evaluate");
        assertTrue(sent, sent.contains("\"interviewId\":\"77\"") && sent.contains("\"punctual\":\"准时\"")
                && sent.contains("\"appropriate\":\"合适\"") && sent.contains("\"overallEvaluation\":\"4\""));
        assertEquals(9, posted.evaluationId);
        assertTrue(evaluate.isFinishing());
    }

    /** A boss's evaluation that the server refuses shows its reason, and the screen stays for another try. */
    @Test
    public void refusedBossEvaluationShowsTheServersReason() throws Exception {
        // Same refusal as the job seeker's test, here for the boss's form.
        api.answer(ApiConfig.URL_INTERVIEW_EVALUATE, "{\"code\":1,\"message\":\"面试已评价\"}");
        InterviewEvaluateAct evaluate = openBossEvaluation();
        ((RadioButton) evaluate.findViewById(R.id.rbOntime)).setChecked(true);
        ((RadioButton) evaluate.findViewById(R.id.rbPrepared)).setChecked(true);
        ((XLHRatingBar) evaluate.findViewById(R.id.ratingBar)).getChildAt(3).performClick();
        // Every answer is filled, so the tap reaches the server and does not stop at a disabled
        // button.
        AppFlow.tap(evaluate, R.id.rbSave);

        AppFlow.until(() -> AppFlow.request(api, "interview/evaluate") != null && "面试已评价".equals(AppFlow.toast()));
        // No detail is posted for a refused evaluation, and the screen stays open.
        assertEquals(null, posted);
        assertFalse(evaluate.isFinishing());
    }

    /**
     * A link to an interview that the boss has evaluated (here a row of the my tab's menu) opens his evaluation:
     * the job seeker with the badge of the gender, and the server's evaluation of it.
     */
    @Test
    public void evaluationLinkOpensTheBossesEvaluation() throws Exception {
        // The boss's my page with a single menu row whose shopUrl links to the evaluation of
        // interview 77.
        api.answer(ApiConfig.api("boss/my/page"), "{\"code\":0,\"items\":[{\"title\":\"面试评价\","
                + "\"shopUrl\":\"shopzp://page?type=interviewevaluation&interviewId=77\"}]}");
        // Interview 77 carries srcEvaluationId 9, which the detail request has to send.
        api.answer(ApiConfig.api("boss/interviewEvaluation"), "{\"code\":0,\"interview\":{\"interviewId\":77,"
                + "\"srcEvaluationId\":9,\"targetUser\":{\"name\":\"小张\",\"age\":22,\"gender\":1}}}");
        // Evaluation detail whose punctual answer is expected on the evaluation screen.
        api.answer(ApiConfig.URL_EVALUATION_DETAIL, "{\"code\":0,\"evaluation\":{\"punctual\":\"准时\","
                + "\"appropriate\":\"合适\",\"overallEvaluation\":4,\"textEvaluation\":\"很好\"}}");
        MainActivity main = AppFlow.start(ROLE.BOSS, 9);
        // Opening the my tab loads the menu from the my-page answer.
        AppFlow.tap(main, R.id.main_tab_my);
        ListView menu = (ListView) main.findViewById(R.id.lv_sort);
        AppFlow.until(() -> AppFlow.rows(menu) == 1);
        // Clicking the only row follows its shopUrl.
        menu.performItemClick(menu.getChildAt(0), 0, 0);
        // Waits for the link to start an activity before next takes it.
        AppFlow.until(() -> shadowOf(main).peekNextStartedActivity() != null);
        InterviewEvaluationAct evaluation = AppFlow.next(main, InterviewEvaluationAct.class);

        assertEquals("小张", ((TextView) evaluation.findViewById(R.id.tv_name)).getText().toString());
        // On this screen the tv_job_title view holds the punctual answer; it fills in only after
        // the detail answer arrives, hence the wait.
        TextView punctual = (TextView) evaluation.findViewById(R.id.tv_job_title);
        AppFlow.until(() -> "准时".equals(punctual.getText().toString()));
        // The detail is requested with the srcEvaluationId from the interview answer, 9, sent as a
        // string.
        assertTrue(AppFlow.request(api, "evaluation/detail").contains("\"evaluationId\":\"9\""));
    }
}
