package com.mitera.directhires.resumes;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.mitera.directhires.R;
import com.mitera.directhires.common.pub.entity.ROLE;
import com.mitera.directhires.config.ApiConfig;
import com.mitera.directhires.module.main.activity.MainActivity;
import com.mitera.directhires.module.my.activity.BossPubPostsAct;
import com.mitera.directhires.module.resumesend.BOneJobRecvResumeAct;
import com.mitera.directhires.module.resumesend.ResumeDelockPayAct;
import com.mitera.directhires.network.ApiServerRule;
import com.mitera.directhires.start.AppFlow;
import com.mitera.directhires.views.swipe.listview.SwipeRefreshListView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * Job 1: a boss unlocks the resumes a job received. From the launcher's "my" tab the boss opens the published
 * jobs, taps a job's delivery count, and on one locked resume taps unlock: the pay screen checks the job's resumes,
 * prices them from the pack and pays through WeChat pay, whose stand-in answers unpaid, so the screen stays open.
 * Buying with nothing checked orders nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class ResumeDelockPayTest {

    @Rule
    public ApiServerRule api = new ApiServerRule();

    @Test
    public void bossUnlocksAJobsResumesAndPaysUnpaid() throws Exception {
        api.answer(ApiConfig.api("boss/job/list"), "{\"code\":0,\"jobs\":[{\"jobId\":5,\"userId\":9,\"kind\":1,"
                + "\"title\":\"服务员\",\"jobStatistics\":{\"deliverCount\":2}}]}");
        api.answer(ApiConfig.api("resume/jobReceivedList"), "{\"code\":0,\"count\":2,\"result\":["
                + "{\"id\":11,\"geekUserId\":7,\"jobId\":5,\"name\":\"张三\",\"showLock\":1},"
                + "{\"id\":12,\"geekUserId\":8,\"jobId\":5,\"name\":\"李四\",\"showLock\":1}]}");
        api.answer(ApiConfig.api("resume/delockInfo"), "{\"code\":0,\"resumeDelivers\":["
                + "{\"id\":11,\"geekUserId\":7,\"name\":\"张三\",\"showLock\":1},"
                + "{\"id\":12,\"geekUserId\":8,\"name\":\"李四\",\"showLock\":1}],"
                + "\"pack\":{\"price\":5,\"originalPrice\":9,\"tipTop\":\"解锁简历\",\"tipSub\":\"每份5元\"}}");
        MainActivity main = AppFlow.start(ROLE.BOSS, 9);
        AppFlow.tap(main, R.id.main_tab_my);
        AppFlow.tap(main, R.id.tv_pub_jobs);
        BossPubPostsAct posts = AppFlow.next(main, BossPubPostsAct.class);
        ListView jobs = ((SwipeRefreshListView) posts.findViewById(R.id.lv_pub_posts)).getRefreshableView();
        AppFlow.until(() -> AppFlow.rows(jobs) == 1);
        AppFlow.tap(row(jobs).findViewById(R.id.tv_deliver));

        BOneJobRecvResumeAct received = AppFlow.next(posts, BOneJobRecvResumeAct.class);
        ListView resumes = ((SwipeRefreshListView) received.findViewById(R.id.lv_refresh_list)).getRefreshableView();
        AppFlow.until(() -> AppFlow.rows(resumes) == 2);
        String list = AppFlow.request(api, "resume/jobReceivedList");
        assertTrue(list, list.contains("\"jobId\":\"5\""));
        AppFlow.tap(row(resumes).findViewById(R.id.tv_go_deal_deblock));

        ResumeDelockPayAct pay = AppFlow.next(received, ResumeDelockPayAct.class);
        TextView total = (TextView) pay.findViewById(R.id.tvTotalPrice);
        AppFlow.until(() -> "¥10".contentEquals(total.getText()));

        // The harmless mistake: everything unchecked, buy orders nothing.
        AppFlow.tap(pay, R.id.ivSelectAll);
        assertEquals("¥0", total.getText().toString());
        AppFlow.tap(pay, R.id.tv2_buy);
        assertEquals("请选择要解锁的简历", AppFlow.toast());
        assertNull(AppFlow.request(api, "order/submit"));

        AppFlow.tap(pay, R.id.ivSelectAll);
        AppFlow.tap(pay, R.id.tv2_buy);
        AppFlow.until(() -> AppFlow.request(api, "order/submit") != null);
        String order = AppFlow.request(api, "order/submit");
        assertTrue(order, order.contains("11,12"));
        assertFalse(pay.isFinishing());
    }

    /** The first row under the list's headers, as the list shows it. */
    private static View row(ListView list) {
        return list.getAdapter().getView(list.getHeaderViewsCount(), null, list);
    }
}
