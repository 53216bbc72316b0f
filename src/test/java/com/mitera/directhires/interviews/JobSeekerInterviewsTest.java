/*
 * Robolectric test of the job seeker's interviews screen, plus two static helpers that
 * InterviewEvaluationTest reuses. openInterviews registers the index, pending and schedule
 * answers, starts as a job seeker, taps through the my tab to the interviews entry and returns the
 * started InterviewAct. The index value in its answer decides which tab the pager opens on. list
 * unwraps a SwipeRefreshListView so that rows can be counted and built. The test covers the
 * pending counts and rows, the schedule's recommendation header when it is empty, the toast of a
 * refused to-evaluate list, and the all-interviews screen.
 */
package com.mitera.directhires.interviews;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.mitera.directhires.R;
import com.mitera.directhires.common.pub.entity.ROLE;
import com.mitera.directhires.config.ApiConfig;
import com.mitera.directhires.module.interviewman.geek.InterviewAct;
import com.mitera.directhires.module.interviewman.geek.InterviewAllAct;
import com.mitera.directhires.module.main.activity.MainActivity;
import com.mitera.directhires.network.ApiServerRule;
import com.mitera.directhires.start.AppFlow;
import com.mitera.directhires.views.swipe.listview.SwipeRefreshListView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * Job 1: a job seeker opens the interviews from the my tab: the pending tab that the server names
 * with its counts and rows, the scheduled tab empty with the bosses it recommends, all interviews.
 */
@RunWith(RobolectricTestRunner.class)
public class JobSeekerInterviewsTest {

    /**
     * Two pending interviews, one unprocessed (status 0) and one held (status 4); the test checks
     * the first row's job title and tag.
     */
    static final String PENDING = "{\"code\":0,\"hasNextPage\":false,\"total\":2,\"interviews\":["
            + "{\"interviewId\":31,\"status\":0,\"allListTitle\":0,\"evaluateStatusTitle\":-1,\"jobTitle\":\"服务员\","
            + "\"company\":\"小面馆\",\"timeStrV2\":\"明天 10:00\",\"job\":{\"salaryDesc\":\"4000-5000\"},"
            + "\"srcUser\":{\"name\":\"王店长\",\"userBoss\":{\"userId\":7,\"jobTitle\":\"店长\",\"extraDistrict\":\"朝阳\",\"addrArea\":\"三里屯\"}}},"
            + "{\"interviewId\":32,\"status\":4,\"allListTitle\":0,\"evaluateStatusTitle\":0,\"jobTitle\":\"收银员\",\"company\":\"便利店\","
            + "\"timeStrV2\":\"昨天 15:00\"}]}";

    /**
     * Empty schedule carrying a recommendation block with one boss, from which the list's header
     * is built.
     */
    static final String SCHEDULE_EMPTY = "{\"code\":0,\"hasNextPage\":false,\"interviews\":[],\"interviewRecommand\":"
            + "{\"title\":\"他们正在招人\",\"subTitle\":\"约个面试吧\",\"bossList\":[{\"userId\":7,\"jobId\":70,"
            + "\"userName\":\"李老板\",\"userPosition\":\"店长\",\"jobTitle\":\"服务员\",\"lastChatTimeStr\":\"昨天\"}]}}";

    @Rule
    public final ApiServerRule api = new ApiServerRule();

    /** Signs a job seeker in, opens the my tab and its interviews entry; the server answers each tab. */
    static InterviewAct openInterviews(ApiServerRule api, int tab) throws Exception {
        // index selects the tab opened; the test checks the unproccessCount of 2 on the pending
        // badge.
        api.answer(ApiConfig.api("interview/geek/index"), "{\"code\":0,\"index\":" + tab + ",\"unproccessCount\":2,\"unevaluatedCount\":1}");
        api.answer(ApiConfig.api("interview/list"), PENDING);
        api.answer(ApiConfig.api("interview/schedule"), SCHEDULE_EMPTY);
        // Answers are registered above because the interviews screen requests them as soon as it
        // opens.
        MainActivity main = AppFlow.start(ROLE.GEEK, 21);
        AppFlow.tap(main, R.id.main_tab_my);
        AppFlow.tap(main, R.id.tv_interview_schedule);
        return AppFlow.next(main, InterviewAct.class);
    }

    static ListView list(InterviewAct screen, int id) {
        // The refreshable view is the inner ListView whose adapter holds the rows.
        return ((SwipeRefreshListView) screen.findViewById(id)).getRefreshableView();
    }

    @Test
    public void myTabOpensThePendingTabWithItsCountsRowsAndTheEmptyScheduleRecommendations() throws Exception {
        // The to-evaluate list is refused with code 1; its message is awaited as a toast further
        // down.
        api.answer(ApiConfig.api("interview/geek/evaluate/list"), "{\"code\":1,\"message\":\"评价列表暂不可用\"}");
        // Two interviews split across unprocessList and processList; total 2 appears in the
        // all-interviews title.
        api.answer(ApiConfig.api("interview/geek/all"), "{\"code\":0,\"total\":2,\"hasNextPage\":false,\"unprocessList\":[{\"interviewId\":31,\"status\":0,\"jobTitle\":\"服务员\"}],"
                + "\"processList\":[{\"interviewId\":32,\"status\":4,\"jobTitle\":\"收银员\"}]}");
        // Tab 1 is the pending tab.
        InterviewAct screen = openInterviews(api, 1);

        // The server names the pending tab and its counts.
        AppFlow.until(() -> screen.viewPager.getCurrentItem() == 1);
        assertEquals("2", screen.tv_pending_count.getText().toString());
        // The index answer reports one unevaluated interview, and its badge is shown.
        assertEquals(View.VISIBLE, screen.tv_evaluate_count.getVisibility());
        ListView pending = list(screen, R.id.lv_interview_pending);
        AppFlow.until(() -> AppFlow.rows(pending) == 2);
        // The first load asks for page "1".
        assertTrue(AppFlow.request(api, "interview/list").contains("\"page\":\"1\""));
        // Skips the header views, so this is the first interview row.
        View first = pending.getAdapter().getView(pending.getHeaderViewsCount(), null, pending);
        assertEquals("服务员", ((TextView) first.findViewById(R.id.tv_job_title)).getText().toString());
        // The status 0 row carries the pending tag.
        assertEquals("待处理", ((TextView) first.findViewById(R.id.tv_tag)).getText().toString());

        // No interview scheduled: the bosses recommended instead.
        ListView schedule = list(screen, R.id.lv_interview_schedule);
        // The header is added only once the empty schedule answer has been handled, so the test
        // waits for it.
        AppFlow.until(() -> schedule.getHeaderViewsCount() > 0);
        // Position 0 is the header built from the recommendation block.
        View header = schedule.getAdapter().getView(0, null, schedule);
        assertNotNull(AppFlow.find(header, "他们正在招人"));
        // The recommended boss's jobTitle appears inside the chat label.
        assertNotNull(AppFlow.find(header, "沟通职位「服务员」"));

        // The to-evaluate list the server turns down says so.
        AppFlow.until(() -> "评价列表暂不可用".equals(AppFlow.toast()));

        // The title button opens all interviews, counted in the title.
        AppFlow.tap(screen.title_tv_btn_3);
        // The title button starts the all-interviews screen.
        InterviewAllAct all = AppFlow.next(screen, InterviewAllAct.class);
        // The count in the title is the total of 2 from the all-interviews answer.
        AppFlow.until(() -> "全部面试（2）".equals(all.titleTvText.getText().toString()));
        AppFlow.until(() -> AppFlow.rows(all.listView.getRefreshableView()) == 2);
    }
}
