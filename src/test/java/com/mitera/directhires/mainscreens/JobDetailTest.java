/*
 * Drives the job detail screen with answers registered on the ApiServerRule. Each test registers
 * its /api/job/detail answer before the activity is built, so the screen's first load reads it. A
 * test opens the screen either through BossJobDetailAct's start or launch helpers, capturing the
 * intent a host activity fired, or from a hand-built intent. It then waits with AppFlow.until for
 * the bound title or a toast before checking views and the requests the screen sent. The session's
 * uid and role decide whether the viewer owns the job, which changes which controls show.
 */
package com.mitera.directhires.mainscreens;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.mitera.directhires.R;
import com.mitera.directhires.common.pub.entity.ROLE;
import com.mitera.directhires.core.UserSession;
import com.mitera.directhires.module.login.entity.UserBean;
import com.mitera.directhires.module.main.activity.BossJobDetailAct;
import com.mitera.directhires.network.ApiServerRule;
import com.mitera.directhires.start.AppFlow;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A job's detail, the rules beside the job seeker's way to it (ShopPageTest): the boss's own job goes offline; a
 * refused job closes the page; the pay check after a paid job answers unpaid. The boss's job manager starts the
 * page the way these tests do.
 */
@RunWith(RobolectricTestRunner.class)
public class JobDetailTest {

    /**
     * userId 9 is the job's boss, so a session signed in as uid 9 sees its own job; the part-time
     * test edits this text by replacing the exact "kind":1, substring, which must therefore stay
     * as written.
     */
    static final String JOB = "{\"code\":0,\"job\":{\"jobId\":5,\"userId\":9,\"code\":120,\"kind\":1,\"title\":\"服务员\","
            + "\"salaryDesc\":\"4000-5000元\",\"jobDescription\":\"负责点餐\",\"experienceDesc\":\"不限\","
            + "\"showContact\":1,\"status\":0,\"geekFollowJobCount\":3,"
            + "\"user\":{\"name\":\"王店长\",\"userBoss\":{\"companyName\":\"小面馆\",\"jobTitle\":\"店长\","
            + "\"address\":\"朝阳路1号\",\"lat\":39.9,\"lng\":116.4}}}}";

    @Rule
    public ApiServerRule api = new ApiServerRule();

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static BossJobDetailAct open(Intent intent) {
        return Robolectric.buildActivity(BossJobDetailAct.class, intent).setup().get();
    }

    /**
     * Runs a start helper and returns the intent it recorded against the host; Robolectric gives
     * null when nothing was started.
     */
    private static Intent started(Runnable start, Activity host) {
        start.run();
        return shadowOf(host).getNextStartedActivity();
    }

    @Test
    public void bossTakesTheirOwnJobOffline() throws Exception {
        // Uid 9 matches the job's userId, and together with the boss role and the UserBean saved
        // for uid 9, the screen treats the job as the signed-in boss's own.
        UserSession.setUid(9);
        UserSession.setRole(ROLE.BOSS);
        UserBean boss = new UserBean();
        boss.uid = 9;
        boss.save();
        api.answer("/api/job/detail", JOB);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        BossJobDetailAct activity = open(started(
                () -> BossJobDetailAct.start(host, 5, 9, "F3-boss-job-manage", "PUBJOB", false, 1), host));
        // The detail loads asynchronously; waiting for the title ensures the answer is bound
        // before the visibility checks.
        AppFlow.until(() -> "服务员".equals(text(activity, R.id.tv_title)));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_job_delete).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.tv_job_send).getVisibility());
        assertEquals("下线职位", text(activity, R.id.tv_can_modify_online));

        // The toggle sends a status update; only after the success toast does the label flip to
        // the opposite action, and the request carries status "1".
        AppFlow.tap(activity, R.id.tv_can_modify_online);
        AppFlow.until(() -> "职位下线成功".equals(AppFlow.toast()));
        assertEquals("上线职位", text(activity, R.id.tv_can_modify_online));
        assertTrue(AppFlow.request(api, "/api/job/status/update").contains("\"status\":\"1\""));
    }

    @Test
    public void aPartTimeJobShowsItsWorkDatesAndTimes() throws Exception {
        UserSession.setUid(1);
        UserSession.setRole(ROLE.GEEK);
        // Swaps kind 1 for kind 2 and adds eight-digit dates and hhmm times; the dates show dotted
        // and joined by a dash, and 900 and 1800 show as 9:00-18:00, so the hour keeps no leading
        // zero.
        api.answer("/api/job/detail", JOB.replace("\"kind\":1,", "\"kind\":2,\"startDate8\":20990301,"
                + "\"endDate8\":20990310,\"startTime4\":900,\"endTime4\":1800,"));
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        BossJobDetailAct activity = open(started(() -> BossJobDetailAct.start(host, 5, 9, "F1-job-list", 2), host));
        AppFlow.until(() -> "服务员".equals(text(activity, R.id.tv_title)));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_part_job_work_date).getVisibility());
        assertEquals("2099.03.01-2099.03.10", text(activity, R.id.tv_part_job_date));
        assertEquals("9:00-18:00", text(activity, R.id.tv_part_job_time));
    }

    @Test
    public void aRefusedJobClosesThePage() throws Exception {
        // A non-zero code with a message is the refusal that makes the screen finish itself.
        api.answer("/api/job/detail", "{\"code\":3,\"message\":\"职位已关闭\"}");
        // Only the long jobid extra is set, so the screen has to open without the other extras its
        // start helpers add.
        Intent intent = new Intent(Robolectric.buildActivity(Activity.class).get(), BossJobDetailAct.class);
        intent.putExtra("jobid", 6L);
        BossJobDetailAct activity = open(intent);
        // Reaching isFinishing is the whole check here.
        AppFlow.until(activity::isFinishing);
    }

    @Test
    public void thePayCheckOfAPaidJobAnswersUnpaid() throws Exception {
        api.answer("/api/job/detail", JOB);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        BossJobDetailAct activity = open(started(
                () -> BossJobDetailAct.launch(host, 5, 9, "F3-boss-job-manage", "F3-boss-job-manage", "PUBJOB", true, 1),
                host));
        AppFlow.until(() -> "未支付成功，请点击重试".equals(AppFlow.toast()));
        assertNotNull(AppFlow.request(api, "/api/order/query"));
    }
}
