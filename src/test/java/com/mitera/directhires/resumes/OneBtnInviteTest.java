/*
 * Robolectric flows for a boss using one-button invite, all started through the main activity with
 * answers registered before start. The main test drives the whole path: it follows the member
 * page's app link into the invite screen, toggles the selection, orders, and then opens "my
 * invites" and one invite's details. The other two tests open the later screens directly with
 * their start methods and check a no-jobs pull and an empty chatting tab. The checks read the
 * request text the rule recorded, list row counts and the intent extras.
 */
package com.mitera.directhires.resumes;

import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.mitera.directhires.R;
import com.mitera.directhires.common.pub.entity.ROLE;
import com.mitera.directhires.config.ApiConfig;
import com.mitera.directhires.module.main.activity.MainActivity;
import com.mitera.directhires.module.oneBtnInvite.activity.MyOneBtnInviteAct;
import com.mitera.directhires.module.oneBtnInvite.activity.OneBtnInviteAct;
import com.mitera.directhires.module.oneBtnInvite.activity.OneBtnInviteDetailAct;
import com.mitera.directhires.module.web.WebViewActivity;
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
import static org.robolectric.Shadows.shadowOf;

/**
 * Job 2: one-button invite. The boss reaches it from a page's app link ("fastfriend", here on the member page that
 * the "my" tab opens): the job's packs and matching job seekers come from the server, all of the first page
 * chosen; inviting with nobody chosen (the harmless mistake) orders nothing, inviting them all submits the order,
 * which WeChat pay's stand-in leaves unpaid. "My invites" lists the earlier invites and opens one's details.
 */
@RunWith(RobolectricTestRunner.class)
public class OneBtnInviteTest {

    /**
     * JUnit makes a new instance per test method, so answers registered in one test don't reach
     * another.
     */
    @Rule
    public ApiServerRule api = new ApiServerRule();

    @Test
    public void bossInvitesTheMatchingJobSeekersAndSeesTheirInvites() throws Exception {
        // Two pack tiers, 1 to 10 and 11 to 30. The price shown first is the first tier's "¥10".
        api.answer(ApiConfig.api("oneBtnInvite/packs"), "{\"code\":0,\"jobTitle\":\"服务员\",\"defaultType\":1,"
                + "\"packs\":[{\"minCount\":1,\"maxCount\":10,\"prePriceStr\":\"¥10\"},"
                + "{\"minCount\":11,\"maxCount\":30,\"prePriceStr\":\"¥25\"}]}");
        // hasNextPage false and two job seekers, 21 and 22, so the first page holds everyone.
        api.answer(ApiConfig.api("oneBtnInvite/geeks"), "{\"code\":0,\"hasNextPage\":false,\"list\":["
                + "{\"userId\":21,\"name\":\"张三\"},{\"userId\":22,\"name\":\"李四\"}]}");
        api.answer(ApiConfig.api("invite/jobList"), "{\"code\":0,\"list\":[{\"jobId\":5,\"title\":\"服务员\"}]}");
        api.answer(ApiConfig.api("invite/history"), "{\"code\":0,\"hasNextPage\":false,\"list\":["
                + "{\"id\":41,\"jobId\":5,\"jobTitle\":\"服务员\",\"friendCountStr\":\"2人\",\"click\":1}]}");
        MainActivity main = AppFlow.start(ROLE.BOSS, 9);
        AppFlow.tap(main, R.id.main_tab_my);
        AppFlow.tap(main, R.id.iv_to_open_member);
        WebViewActivity page = AppFlow.next(main, WebViewActivity.class);
        WebView webView = page.findViewById(R.id.webview);
        // Calling the page's WebViewClient directly stands for the page following the link. The
        // jobId=5 from the link then shows up in the job seekers request.
        shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, "shopzp://page?type=fastfriend&jobId=5");

        OneBtnInviteAct invite = AppFlow.next(page, OneBtnInviteAct.class);
        TextView chosen = (TextView) invite.findViewById(R.id.tv_selected_num_bottom);
        TextView title = (TextView) invite.findViewById(R.id.tv_title);
        // Waits for both fields, since the count and the title are filled from separate answers.
        AppFlow.until(() -> "已选2人".contentEquals(chosen.getText()) && "服务员".contentEquals(title.getText()));
        assertTrue(AppFlow.request(api, "oneBtnInvite/geeks").contains("\"jobId\":\"5\""));
        assertEquals("¥10", ((TextView) invite.findViewById(R.id.tv_price)).getText().toString());

        // The select-all control toggles. The first tap clears the preselected pair and leaves 0
        // chosen.
        AppFlow.tap(invite, R.id.ll_select_all_bottom);
        assertEquals("已选0人", chosen.getText().toString());
        AppFlow.tap(invite, R.id.tv_one_btn_invite_tip_1_bottom);
        assertEquals("请选择要邀请的人", AppFlow.toast());
        // With nobody chosen, only the toast appears and no order request is recorded.
        assertNull(AppFlow.request(api, "order/submit"));

        // The second toggle selects both again. Tapping the second tier's control makes the order
        // carry packType "2".
        AppFlow.tap(invite, R.id.ll_select_all_bottom);
        AppFlow.tap(invite, R.id.tv_person_num_2_outer);
        AppFlow.tap(invite, R.id.tv_one_btn_invite_tip_1_bottom);
        AppFlow.until(() -> AppFlow.request(api, "order/submit") != null);
        String order = AppFlow.request(api, "order/submit");
        // The chosen ids are sent joined by a comma, "21,22".
        assertTrue(order, order.contains("21,22") && order.contains("\"packType\":\"2\""));
        // Payment is left unpaid, so the invite screen stays open.
        assertFalse(invite.isFinishing());

        AppFlow.tap(invite, R.id.tv_my_one_btn_invite);
        MyOneBtnInviteAct mine = AppFlow.next(invite, MyOneBtnInviteAct.class);
        ListView history = ((SwipeRefreshListView) mine.findViewById(R.id.lv_pull_refresh_list)).getRefreshableView();
        AppFlow.until(() -> AppFlow.rows(history) == 1);
        // Adapter positions include header rows, so the first data row sits at the header count.
        int row = history.getHeaderViewsCount();
        history.performItemClick(history.getAdapter().getView(row, null, history), row, 0);
        OneBtnInviteDetailAct detail = AppFlow.next(mine, OneBtnInviteDetailAct.class);
        // The extra's default of 0 means a missing extra would fail, while 41 is the history row's
        // id.
        assertEquals(41L, detail.getIntent().getLongExtra("orderId", 0));
    }

    /** A boss without jobs to invite for opens "my invites" and pulls its list down: the screen stays, asking nothing. */
    @Test
    public void myInvitesWithoutJobsTakeAPull() throws Exception {
        // An empty job list, so there is no job to load invites for.
        api.answer(ApiConfig.api("invite/jobList"), "{\"code\":0,\"list\":[]}");
        MainActivity main = AppFlow.start(ROLE.BOSS, 9);
        MyOneBtnInviteAct.start(main, 5);
        MyOneBtnInviteAct mine = AppFlow.next(main, MyOneBtnInviteAct.class);
        ((SwipeRefreshListView) mine.findViewById(R.id.lv_pull_refresh_list)).autoRefresh();
        // With no jobs, even a pull-to-refresh sends no history request.
        assertNull(AppFlow.request(api, "invite/history"));
    }

    /** An invite's details: the chatting tab, with nobody chatting yet, lists none of the all tab's job seekers. */
    @Test
    public void emptyChattingTabListsNobody() throws Exception {
        // The detail answer reports one invited job seeker and zero chatting.
        api.answer(ApiConfig.api("invite/detail"), "{\"code\":0,\"jobTitle\":\"服务员\",\"count\":1,\"chatCount\":0}");
        api.answer(ApiConfig.api("invite/list"), "{\"code\":0,\"list\":[{\"userId\":21,\"name\":\"张三\"}]}");
        MainActivity main = AppFlow.start(ROLE.BOSS, 9);
        OneBtnInviteDetailAct.start(main, 5, 41, "", "服务员");
        OneBtnInviteDetailAct detail = AppFlow.next(main, OneBtnInviteDetailAct.class);
        ListView list = ((SwipeRefreshListView) detail.findViewById(R.id.lv_list)).getRefreshableView();
        // The all tab shows the single job seeker first.
        AppFlow.until(() -> AppFlow.rows(list) == 1);

        // Registered before the tab tap, so the chatting tab's list request gets an empty list.
        api.answer(ApiConfig.api("invite/list"), "{\"code\":0,\"list\":[]}");
        AppFlow.tap(detail, R.id.tv_chating);
        // Waits on the detail screen's pending request before the rows are counted.
        AppFlow.answered(detail);
        // The chatting tab asks for the list with type "1".
        assertTrue(AppFlow.request(api, "invite/list").contains("\"type\":\"1\""));
        assertEquals(0, AppFlow.rows(list));
    }
}
