/*
 * Robolectric tests that drive the boss's "职位管理" job list and the my tab's score and task centre
 * rows against canned answers registered on the ApiServerRule, then check the requests the app
 * sent and what it shows. Each test registers its answers before opening a screen, because the
 * shared helper openJobs waits until the list shows the expected number of rows. The saved boss 20
 * and its shop come from BossProfileAndJobsTest.bossWithAShop, and rows are rebuilt from the
 * adapter so their click handlers can be fired directly.
 */
package com.mitera.directhires.myboss;

import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.mitera.directhires.R;
import com.mitera.directhires.common.pub.entity.ROLE;
import com.mitera.directhires.config.ApiConfig;
import com.mitera.directhires.common.widget.GCommonTitleBar;
import com.mitera.directhires.module.job.activity.BossPartJobExtendWorkTimePartAct;
import com.mitera.directhires.module.job.dialog.SuperRefreshCountdownDialog;
import com.mitera.directhires.module.login.entity.UserBean;
import com.mitera.directhires.module.main.activity.MainActivity;
import com.mitera.directhires.module.main.entity.Job;
import com.mitera.directhires.module.my.activity.BossPubPostsAct;
import com.mitera.directhires.module.my.activity.BossScoreActivity;
import com.mitera.directhires.module.my.activity.BossTaskCenterAct;
import com.mitera.directhires.network.ApiServerRule;
import com.mitera.directhires.start.AppFlow;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The boss's actions on published jobs, and the score and task centre, each from the launcher's "my" tab.
 */
@RunWith(RobolectricTestRunner.class)
public class BossJobActionsTest {

    /**
     * Holds the canned answers by address and records the requests sent, which the assertions read
     * back through AppFlow.
     */
    @Rule
    public final ApiServerRule api = new ApiServerRule();

    @Before
    public void setUp() throws Exception {
        // Saves boss 20 with shop 31 and answers user info and boss detail, so every test starts
        // signed in as that boss.
        BossProfileAndJobsTest.bossWithAShop(api);
    }

    /**
     * Job 2: my tab, "职位管理": an online job is refreshed and, after a "取消" that sends nothing, taken offline;
     * a job that failed review is deleted. Each change is sent to the server.
     */
    @Test
    public void jobsAreRefreshedTakenOfflineAndDeleted() throws Exception {
        // Job 77 is online (status 0) and job 78 has status 4, whose row the test expects to offer
        // "删除".
        api.answer(ApiConfig.api("boss/job/list"), "{\"code\":0,\"jobs\":[{\"jobId\":77,\"kind\":1,\"title\":\"服务员\","
                + "\"status\":0,\"boom\":0,\"jobHint\":{\"isRefresh\":0}},"
                + "{\"jobId\":78,\"kind\":1,\"title\":\"洗碗工\",\"status\":4}]}");
        api.answer(ApiConfig.api("job/refresh"), "{\"code\":0}");
        api.answer(ApiConfig.JOB_STATUS_UPDATE_URL, "{\"code\":0}");
        // Returns only once both job rows are shown.
        BossPubPostsAct posts = BossProfileAndJobsTest.openJobs(2);
        ListView list = BossProfileAndJobsTest.jobs(posts);

        // The row comes from the adapter's getView, so tapping its refresh button runs the handler
        // bound to job 77.
        AppFlow.tap(row(list, 0).findViewById(R.id.tv_refresh_able));
        // A count of two means the first load plus one reload after the refresh answer.
        AppFlow.until(() -> AppFlow.count(api, "boss/job/list") == 2);
        // The job id travels as the quoted string "77", not as a number.
        assertTrue(AppFlow.request(api, "job/refresh").contains("\"jobId\":\"77\""));

        // The same row view is tapped twice, so the cancelled attempt and the confirmed one act on
        // one job.
        View offline = row(list, 0).findViewById(R.id.tv_offline);
        AppFlow.tap(offline);
        AppFlow.tapInLatestDialog("取消");
        // Cancelling the confirmation must leave the status endpoint without any request.
        assertNull(AppFlow.request(api, "job/status/update"));
        AppFlow.tap(offline);
        AppFlow.tapInLatestDialog("确定");
        AppFlow.until(() -> "职位下线成功".equals(AppFlow.toast()));
        String sent = AppFlow.request(api, "job/status/update");
        // Taking a job offline sends status "1" to the status update endpoint.
        assertTrue(sent, sent.contains("\"jobId\":\"77\"") && sent.contains("\"status\":\"1\""));

        TextView delete = (TextView) row(list, 1).findViewById(R.id.tv_delete);
        assertEquals("删除", delete.getText().toString());
        AppFlow.tap(delete);
        AppFlow.tapInLatestDialog("确定");
        AppFlow.until(() -> "职位删除成功".equals(AppFlow.toast()));
        sent = AppFlow.request(api, "job/status/update");
        // Deleting uses the same endpoint with status "2", this time for job 78.
        assertTrue(sent, sent.contains("\"jobId\":\"78\"") && sent.contains("\"status\":\"2\""));
    }

    /**
     * A refresh that the server answers with a countdown alert (type 5) shows the countdown dialog, which ticks
     * down the alert's seconds until it is closed; closing it reloads the jobs.
     */
    @Test
    public void refreshAlertOfTheCountdownTypeCountsDownUntilClosed() throws Exception {
        api.answer(ApiConfig.api("boss/job/list"), "{\"code\":0,\"jobs\":[{\"jobId\":77,\"kind\":1,\"title\":\"服务员\","
                + "\"status\":0,\"boom\":0,\"jobHint\":{\"isRefresh\":0}}]}");
        // 3725 seconds is 1 h 2 min 5 s, which the dialog shows as "01:02:05".
        api.answer(ApiConfig.api("job/refresh"), "{\"code\":0,\"alertVO\":{\"type\":5,\"title\":\"超级刷新冷却中\","
                + "\"countdown\":3725}}");
        BossPubPostsAct posts = BossProfileAndJobsTest.openJobs(1);
        ListView list = BossProfileAndJobsTest.jobs(posts);

        AppFlow.tap(row(list, 0).findViewById(R.id.tv_refresh_able));
        AppFlow.until(() -> ShadowDialog.getLatestDialog() instanceof SuperRefreshCountdownDialog);
        SuperRefreshCountdownDialog countdown = (SuperRefreshCountdownDialog) ShadowDialog.getLatestDialog();
        assertEquals("超级刷新冷却中", countdown.mTvTitle.getText().toString());
        assertEquals("01:02:05", clock(countdown));
        // Two seconds of main looper time take the countdown from 3725 to 3723, that is
        // "01:02:03".
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("01:02:03", clock(countdown));

        // The count is taken before closing, so the wait below needs a load that happens after the
        // close.
        long lists = AppFlow.count(api, "boss/job/list");
        AppFlow.tap(countdown.mIvClose);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // Two more seconds after closing leave the clock unchanged, which shows the ticking
        // stopped with the dialog.
        assertEquals("01:02:03", clock(countdown));
        AppFlow.until(() -> AppFlow.count(api, "boss/job/list") > lists);
    }

    /**
     * "一键刷新", shown when the job list's answer offers it, refreshes all the jobs on the server; the refreshed
     * list is loaded again and the server's message shown.
     */
    @Test
    public void oneKeyRefreshRefreshesAllJobs() throws Exception {
        // The button stays hidden unless the list answer carries onclickRefresh 1, as the
        // visibility assertion checks.
        api.answer(ApiConfig.api("boss/job/list"), "{\"code\":0,\"onclickRefresh\":1,\"jobs\":[{\"jobId\":77,"
                + "\"kind\":1,\"title\":\"服务员\",\"status\":0}]}");
        api.answer(ApiConfig.api("job/refresh/all"), "{\"code\":0,\"refreshStatus\":true,\"alertMsg\":\"明天再来\"}");
        BossPubPostsAct posts = BossProfileAndJobsTest.openJobs(1);
        View refreshAll = posts.findViewById(R.id.tv_pub_posts_refresh_all);
        assertEquals(View.VISIBLE, refreshAll.getVisibility());

        AppFlow.tap(refreshAll);
        // The result dialog opens only after the refresh all answer returns, so the test waits for
        // it to be showing.
        AppFlow.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertNotNull(AppFlow.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "已刷新所有职位"));
        assertNotNull(AppFlow.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "明天再来"));
        assertNotNull(AppFlow.request(api, "job/refresh/all"));
        // Two list requests mean the initial load plus the reload after the refresh all.
        AppFlow.until(() -> AppFlow.count(api, "boss/job/list") == 2);
    }

    /**
     * A part-time job about to end: its extend button opens the choice of new work dates; the picked dates are
     * sent with the job's salary, then the offline job is put online again.
     */
    @Test
    public void partTimeJobIsExtendedToNewDatesAndPutOnline() throws Exception {
        // Both answers are needed because a successful extension sends the salary update first and
        // then the status update.
        api.answer(ApiConfig.JOB_SALARY_UPDATE_URL, "{\"code\":0}");
        api.answer(ApiConfig.JOB_STATUS_UPDATE_URL, "{\"code\":0}");
        BossPubPostsAct posts = openPartTimeJobAboutToEnd();
        ListView list = BossProfileAndJobsTest.jobs(posts);
        TextView extend = (TextView) row(list, 0).findViewById(R.id.tv_refresh_able);
        assertEquals("延期", extend.getText().toString());

        AppFlow.tap(extend);
        BossPartJobExtendWorkTimePartAct dates = AppFlow.next(posts, BossPartJobExtendWorkTimePartAct.class);
        // The end date is prefilled from the job's endDate8 20990110, shown as "2099.01.10".
        assertEquals("2099.01.10", ((TextView) dates.findViewById(R.id.tv_day_high)).getText().toString());
        ((TextView) dates.findViewById(R.id.tv_day_high)).setText("2099.01.31");
        // Tapping the title bar's right text confirms the picked dates and finishes the picker
        // with its result.
        AppFlow.tap(((GCommonTitleBar) dates.findViewById(com.lordera.http.R.id.title)).getRightTextView());
        // Hands the picker's result back to the job list, which starts the server calls.
        BossProfileAndJobsTest.handBack(posts, dates);
        AppFlow.until(() -> "职位上线成功".equals(AppFlow.toast()));
        String salary = AppFlow.request(api, "job/salary/update");
        // The unchanged start 20990101 and the typed "2099.01.31" both go out as eight-digit
        // dates.
        assertTrue(salary, salary.contains("\"startDate8\":\"20990101\"") && salary.contains("\"endDate8\":\"20990131\""));
        String online = AppFlow.request(api, "job/status/update");
        // Status "0" puts job 79 online again after the salary update succeeds.
        assertTrue(online, online.contains("\"jobId\":\"79\"") && online.contains("\"status\":\"0\""));
    }

    /**
     * The server refuses a part-time job's new dates: its reason is shown and the job is not put online.
     */
    @Test
    public void refusedExtensionShowsTheServersReason() throws Exception {
        // Code 1 marks a refusal, and its message is the text the app is expected to toast.
        api.answer(ApiConfig.JOB_SALARY_UPDATE_URL, "{\"code\":1,\"message\":\"延期不能超过30天\"}");
        BossPubPostsAct posts = openPartTimeJobAboutToEnd();
        ListView list = BossProfileAndJobsTest.jobs(posts);

        AppFlow.tap(row(list, 0).findViewById(R.id.tv_refresh_able));
        BossPartJobExtendWorkTimePartAct dates = AppFlow.next(posts, BossPartJobExtendWorkTimePartAct.class);
        ((TextView) dates.findViewById(R.id.tv_day_high)).setText("2099.03.31");
        AppFlow.tap(((GCommonTitleBar) dates.findViewById(com.lordera.http.R.id.title)).getRightTextView());
        BossProfileAndJobsTest.handBack(posts, dates);
        AppFlow.until(() -> "延期不能超过30天".equals(AppFlow.toast()));
        assertNotNull(AppFlow.request(api, "job/salary/update"));
        // A refused extension must stop before the status update.
        assertNull(AppFlow.request(api, "job/status/update"));
    }

    /** "职位管理" with the offline part-time job 79, which ends tomorrow: its row offers "延期". */
    private BossPubPostsAct openPartTimeJobAboutToEnd() throws Exception {
        // Kind 2 is a part-time job and status 1 is offline; the expiration reminder supplies the
        // "延期" label on the row's refresh button.
        api.answer(ApiConfig.api("boss/job/list"), "{\"code\":0,\"jobs\":[{\"jobId\":79,\"kind\":2,"
                + "\"title\":\"发传单\",\"status\":1,\"startDate8\":20990101,\"endDate8\":20990110,"
                + "\"partJobExpirationReminder\":{\"expirationDate\":\"明天到期\",\"expirationCopywriting\":\"延期\"}}]}");
        return BossProfileAndJobsTest.openJobs(1);
    }

    /**
     * Joins the hour, minute and second views with colons, for example "01", "02" and "05" become
     * "01:02:05".
     */
    private static String clock(SuperRefreshCountdownDialog dialog) {
        return dialog.mTvHour.getText() + ":" + dialog.mTvMin.getText() + ":" + dialog.mTvSecond.getText();
    }

    /**
     * Job 4: the my tab's menu rows (links "integral" and "taskCenter" from the server) open the score, whose two
     * tabs load their rankings, and the task centre, its tasks and today's score from the server.
     */
    @Test
    public void scoreAndTaskCentreShowTheServersData() throws Exception {
        // Gives the saved boss 20 one published job before the launcher starts.
        UserBean user = UserBean.getLoginUser(20L);
        user.userBoss.pubJobList = new ArrayList<>();
        user.userBoss.pubJobList.add(new Job());
        user.save();
        // The item order fixes the positions clicked below: the score at 0 and the task centre at
        // 1.
        api.answer(ApiConfig.api("boss/my/page"), "{\"code\":0,\"items\":["
                + "{\"title\":\"我的积分\",\"shopUrl\":\"shopzp://page?type=integral\"},"
                + "{\"title\":\"任务中心\",\"shopUrl\":\"shopzp://page?type=taskCenter\"}]}");
        api.answer(ApiConfig.URL_RANK_LIST, "{\"code\":0,\"userList\":[{\"uid\":5,\"name\":\"张三\",\"score\":30}]}");
        // canGetScore 30 should become the tip "今日还可获得30积分", and integralRank 12 is expected to be
        // saved on the user.
        api.answer(ApiConfig.URL_TASK_CENTER, "{\"code\":0,\"canGetScore\":30,\"pecent\":20,"
                + "\"taskWrapList\":[{\"name\":\"每日任务\",\"taskList\":[]}],\"userSummaryData\":{\"integralRank\":12}}");
        MainActivity main = AppFlow.start(ROLE.BOSS, 20L);
        AppFlow.tap(main, R.id.main_tab_my);
        ListView menu = (ListView) main.findViewById(R.id.lv_sort);
        // Both rows must be laid out before getChildAt can return them for the clicks.
        AppFlow.until(() -> AppFlow.rows(menu) == 2);

        menu.performItemClick(menu.getChildAt(0), 0, 0);
        BossScoreActivity score = AppFlow.next(main, BossScoreActivity.class);
        ListView details = (ListView) score.findViewById(R.id.list_details);
        AppFlow.until(() -> AppFlow.rows(details) == 1);
        // The first tab's load sends rankIdentity "2"; after tab_top is tapped, the next load
        // sends "1".
        assertTrue(AppFlow.request(api, "rank/list").contains("\"rankIdentity\":\"2\""));
        AppFlow.tap(score, R.id.tab_top);
        ListView top = (ListView) score.findViewById(R.id.list_top);
        AppFlow.until(() -> AppFlow.rows(top) == 1);
        assertTrue(AppFlow.request(api, "rank/list").contains("\"rankIdentity\":\"1\""));

        menu.performItemClick(menu.getChildAt(1), 1, 1);
        BossTaskCenterAct tasks = AppFlow.next(main, BossTaskCenterAct.class);
        TextView tip = (TextView) tasks.findViewById(R.id.tv_score_tip);
        AppFlow.until(() -> "今日还可获得30积分".equals(tip.getText().toString()));
        assertTrue(AppFlow.rows((ListView) tasks.findViewById(R.id.lv_task)) > 0);
        // The task centre's answer is written into the saved user, so reading it from storage
        // again shows rank 12.
        assertEquals(12L, UserBean.getLoginUser(20L).userBoss.userSummaryData.integralRank);
    }

    /** The job row at the index, as the list builds it. */
    private static View row(ListView list, int index) {
        // Adds the header count, so index 0 is the first job rather than a header; passing a null
        // convertView builds a new row each time.
        return list.getAdapter().getView(list.getHeaderViewsCount() + index, null, list);
    }
}
