/*
 * Robolectric tests of the boss's interview screens, driven through AppFlow against
 * ApiServerRule's canned JSON answers. openInterviews signs a boss in, answers the interview index
 * and reaches InterviewListAct from the my tab; tab then finds a page's list by fragment class.
 * The main test refuses one pending request with a typed reason, then opens all interviews and
 * agrees to a request from the dialog its detail shows on leaving. The second test checks that a
 * refused agreement closes the wait dialog. Requests are checked by reading back what the server
 * received.
 */
package com.mitera.directhires.interviews;

import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.mitera.directhires.R;
import com.mitera.directhires.common.pub.entity.ROLE;
import com.mitera.directhires.config.ApiConfig;
import com.mitera.directhires.module.interviewman.boss.InterviewAllListAct;
import com.mitera.directhires.module.interviewman.boss.InterviewListAct;
import com.mitera.directhires.module.interviewman.boss.Wait4InterviewAct;
import com.mitera.directhires.module.interviewman.boss.fragment.BossInterviewpPendingFragment;
import com.mitera.directhires.module.main.activity.MainActivity;
import com.mitera.directhires.network.ApiServerRule;
import com.mitera.directhires.start.AppFlow;
import com.mitera.directhires.views.swipe.listview.SwipeRefreshListView;
import com.monch.lbase.util.SP;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * Job 3: a boss opens the interviews from the my tab: the pending requests the server names, one
 * refused with a reason in words (an empty one refused first), then all interviews and one
 * request's detail, agreed to from the answer that leaving it asks for, which sets the punctuality warning.
 */
@RunWith(RobolectricTestRunner.class)
public class BossInterviewsTest {

    /**
     * JSON fragment of the job seeker, shared by every interview entry; its name is what a pending
     * row shows.
     */
    private static final String GEEK = "\"targetUser\":{\"name\":\"小张\",\"age\":22,\"genderDesc\":\"男\"}";

    @Rule
    public final ApiServerRule api = new ApiServerRule();

    /** Signs a boss in and opens the my tab's interviews entry. */
    static InterviewListAct openInterviews(ApiServerRule api) throws Exception {
        // The main test expects index 1 to open the screen on the viewPager's second page and
        // unproccessCount 2 to be the pending count shown.
        api.answer(ApiConfig.api("interview/boss/index"), "{\"code\":0,\"index\":1,\"unproccessCount\":2,\"unevaluatedCount\":0}");
        // The 9 here reappears in the punctuality-warning key checked at the end of the main test.
        MainActivity main = AppFlow.start(ROLE.BOSS, 9);
        AppFlow.tap(main, R.id.main_tab_my);
        AppFlow.tap(main, R.id.interview_hint_row);
        return AppFlow.next(main, InterviewListAct.class);
    }

    /** The list of the boss's tab of the class. */
    static ListView tab(InterviewListAct screen, Class<? extends Fragment> type) {
        // Walks the screen's fragments and returns the list inside the first one of the given
        // class; with none, the test fails naming the class.
        for (Fragment fragment : screen.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return ((SwipeRefreshListView) fragment.getView().findViewById(R.id.listview)).getRefreshableView();
            }
        }
        throw new AssertionError("no tab " + type.getSimpleName());
    }

    @Test
    public void pendingRequestIsRefusedWithAReasonAndOneIsAgreedFromItsDetail() throws Exception {
        api.answer(ApiConfig.api("boss/pendingInterview"), "{\"code\":0,\"total\":2,\"hasNextPage\":true,\"interviews\":["
                + "{\"interviewId\":41,\"status\":0,\"jobTitle\":\"服务员\"," + GEEK + "},"
                + "{\"interviewId\":42,\"status\":0,\"jobTitle\":\"收银员\"," + GEEK + "}]}");
        api.answer(ApiConfig.api("interview/refuse"), "{\"code\":0}");
        api.answer(ApiConfig.api("interview/boss/all"), "{\"code\":0,\"total\":1,\"hasNextPage\":false,"
                + "\"unprocessList\":[{\"interviewId\":42,\"status\":0,\"jobTitle\":\"收银员\"," + GEEK + "}],\"processList\":[]}");
        api.answer(ApiConfig.api("interview/detail"), "{\"code\":0,\"interview\":{\"interviewId\":42,\"status\":0,"
                + "\"jobTitle\":\"收银员\",\"timeStrV2\":\"明天 15:00\",\"job\":{\"kindDesc\":\"全职\"}," + GEEK + "}}");
        api.answer(ApiConfig.api("interview/agree"), "{\"code\":0}");
        InterviewListAct screen = openInterviews(api);

        AppFlow.until(() -> screen.viewPager.getCurrentItem() == 1);
        assertEquals("2", screen.tv_pending_count.getText().toString());
        ListView pending = tab(screen, BossInterviewpPendingFragment.class);
        AppFlow.until(() -> AppFlow.rows(pending) == 2);
        // Header count plus 1 is the second entry, interview 42; passing null asks the adapter for
        // a new row view.
        View row = pending.getAdapter().getView(pending.getHeaderViewsCount() + 1, null, pending);
        assertEquals("小张", ((TextView) row.findViewById(R.id.tv_name)).getText().toString());

        // Another reason must be put in words: an empty one is refused, then it goes out with code 100.
        AppFlow.tap(row.findViewById(R.id.tv_not_agree));
        AppFlow.tapInLatestDialog("其他原因");
        AppFlow.tapInLatestDialog("确定");
        assertEquals("请输入2-10个字", AppFlow.toast());
        // Checking the server as well shows the empty reason was stopped before any request went
        // out.
        assertNull(AppFlow.request(api, "interview/refuse"));
        // The dialog stays open after the refused confirm, so its EditText is looked up among the
        // latest dialog's views.
        EditText words = ShopInterviewHelperTest.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), EditText.class);
        words.setText("店里太忙");
        AppFlow.tapInLatestDialog("确定");
        // The refusal request may arrive later, so the test waits for it before reading it.
        AppFlow.until(() -> AppFlow.request(api, "interview/refuse") != null);
        String refused = AppFlow.request(api, "interview/refuse");
        assertTrue(refused, refused.contains("\"interviewId\":\"42\"") && refused.contains("\"refuseCode\":\"100\"")
                && refused.contains("店里太忙"));

        // All interviews, then one request's detail, agreed to.
        AppFlow.tap(screen.title_tv_btn_3);
        InterviewAllListAct all = AppFlow.next(screen, InterviewAllListAct.class);
        ListView rows = all.listView.getRefreshableView();
        AppFlow.until(() -> AppFlow.rows(rows) == 1);
        // The count in the title comes from total 1 in the all-interviews answer.
        assertEquals("全部面试（1）", all.titleTvText.getText().toString());
        rows.performItemClick(null, rows.getHeaderViewsCount(), 0);
        Wait4InterviewAct detail = AppFlow.next(all, Wait4InterviewAct.class);
        AppFlow.until(() -> "收银员".equals(detail.mTvJobName.getText().toString()));
        // Status 0, still waiting, shows the operate row, unlike the status 2 detail on the job
        // seeker's side, where it is hidden.
        assertEquals(View.VISIBLE, detail.mLinOperate.getVisibility());
        assertEquals("全职", detail.tvJobKind.getText().toString());
        // Leaving the waiting request asks for an answer first; agreeing there sends it.
        AppFlow.tap(detail, R.id.ivBack);
        // Back does not finish the screen while the request is unanswered; it shows the answer
        // dialog instead.
        assertTrue(!detail.isFinishing() && ShadowDialog.getLatestDialog().isShowing());
        AppFlow.tapInLatestDialog("同意TA来面试");
        AppFlow.until(detail::isFinishing);
        assertTrue(AppFlow.request(api, "interview/agree").contains("\"interviewId\":\"42\""));
        // Agreeing sets a per-boss flag whose key ends in the uid 9 used to sign in.
        assertTrue(SP.get().getBoolean("need_show_interview_punctuality_warning_9", false));
    }

    /** An agreement the server refuses tells why and lets the screen go: the wait dialog closes. */
    @Test
    public void refusedAgreementClosesTheWaitDialog() throws Exception {
        api.answer(ApiConfig.api("boss/pendingInterview"), "{\"code\":0,\"total\":1,\"hasNextPage\":false,\"interviews\":["
                + "{\"interviewId\":41,\"status\":0,\"jobTitle\":\"服务员\"," + GEEK + "}]}");
        // Code 1 with a message: that message is expected to be shown as the toast.
        api.answer(ApiConfig.api("interview/accept"), "{\"code\":1,\"message\":\"面试已取消\"}");
        InterviewListAct screen = openInterviews(api);
        AppFlow.until(() -> screen.viewPager.getCurrentItem() == 1);
        ListView pending = tab(screen, BossInterviewpPendingFragment.class);
        AppFlow.until(() -> AppFlow.rows(pending) == 1);

        // The list row's agree button sends to interview/accept, while the detail screen uses
        // interview/agree.
        AppFlow.tap(pending.getAdapter().getView(pending.getHeaderViewsCount(), null, pending).findViewById(R.id.tv_agree));
        AppFlow.until(() -> "面试已取消".equals(AppFlow.toast()));
        assertTrue(AppFlow.request(api, "interview/accept").contains("\"interviewId\":\"41\""));
        // The wait dialog must be gone even though the call failed.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
