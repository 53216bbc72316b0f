/*
 * Drives the job seeker's favourites, score ranks and task centre through Robolectric against a
 * scripted server. Each test first has the ApiServerRule answer an endpoint with canned JSON, then
 * taps views through AppFlow and waits on conditions before asserting on the screens and on the
 * requests recorded for a path. The @Before method stores user 15 and starts the launcher as that
 * seeker, so every test begins from the same MainActivity held in main. Inside each test, answers
 * are registered before the tap whose screen asks for them.
 */
package com.mitera.directhires.mygeek;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.mitera.directhires.R;
import com.mitera.directhires.common.pub.entity.ROLE;
import com.mitera.directhires.config.ApiConfig;
import com.mitera.directhires.module.login.entity.UserBean;
import com.mitera.directhires.module.main.activity.MainActivity;
import com.mitera.directhires.module.my.activity.GeekMyFavouriteAct;
import com.mitera.directhires.module.my.entity.GeekInfoBean;
import com.mitera.directhires.module.my.activity.GeekScoreActivity;
import com.mitera.directhires.module.my.activity.GeekTaskCenterAct;
import com.mitera.directhires.network.ApiServerRule;
import com.mitera.directhires.start.AppFlow;
import com.mitera.directhires.views.swipe.listview.SwipeRefreshListView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The job seeker's favourites, score and task centre, from the launcher's "my" tab: its favourites button, and its
 * menu rows from the server, which hand their links to the app's link handler.
 */
@RunWith(RobolectricTestRunner.class)
public class FavouritesAndScoreTest {

    /**
     * Scripted server for the tests; JUnit makes a new test object for each test method, so each
     * test gets its own rule instance.
     */
    @Rule
    public final ApiServerRule api = new ApiServerRule();

    /**
     * Launcher started in signInJobSeeker; tests tap its my tab and its menu rows and open the
     * next screens from it.
     */
    private MainActivity main;

    /**
     * Scripts a user info reply with geekFollowJobCount 2, then saves a local UserBean for uid 15
     * with an empty GeekInfoBean before starting, so a stored user exists for the uid the launcher
     * starts with. The count of 2 is what the first and third tests wait for once the my tab
     * loads.
     */
    @Before
    public void signInJobSeeker() throws Exception {
        api.answer(ApiConfig.userInfoUrl, "{\"code\":0,\"user\":{\"uid\":15,\"weixin\":\"\"},"
                + "\"userGeek\":{\"geekFollowJobCount\":2}}");
        UserBean user = new UserBean();
        user.uid = 15L;
        user.userGeek = new GeekInfoBean();
        user.save();
        // The same uid 15 is what the tests pass to UserBean.getLoginUser when checking the stored
        // counts.
        main = AppFlow.start(ROLE.GEEK, 15L);
    }

    /** Job 2: the saved jobs from the server; unsaving one is asked first, a "取消" keeps it, "确定" sends it. */
    @Test
    public void savedJobsAreListedAndOneIsUnsavedAfterTheConfirmation() throws Exception {
        // One batch body answers both sub-requests by key: two saved jobs (ids 5 and 6) and no
        // saved bosses.
        api.answer(ApiConfig.URL_BATCH, "{\"code\":0,"
                + "\"user.geekFollowJob\":{\"data\":{\"totalCount\":2,\"jobs\":[{\"jobId\":5,\"kind\":1,\"title\":\"服务员\"},"
                + "{\"jobId\":6,\"kind\":1,\"title\":\"厨师\"}]}},"
                + "\"user.geekFollowBoss\":{\"data\":{\"totalCount\":0,\"users\":[]}}}");
        AppFlow.tap(main, R.id.main_tab_my);
        // The stored count reaching 2 shows the my tab's user info reply has been applied before
        // favourites is opened.
        AppFlow.until(() -> UserBean.getLoginUser(15L).userGeek.geekFollowJobCount == 2);
        AppFlow.tap(main, R.id.tv_my_favourite);
        GeekMyFavouriteAct favourites = AppFlow.next(main, GeekMyFavouriteAct.class);
        // The refresh list is looked up only once it exists, because the favourites screen may
        // build it after it starts.
        AppFlow.until(() -> favourites.findViewById(R.id.lv_refresh_list) != null);
        // getRefreshableView gives the inner ListView that actually holds the job rows.
        ListView list = ((SwipeRefreshListView) favourites.findViewById(R.id.lv_refresh_list)).getRefreshableView();
        AppFlow.until(() -> AppFlow.rows(list) == 2);

        // Calls the long-click listener directly at the first position after any header views,
        // which is the first job (id 5); no row view is passed.
        list.getOnItemLongClickListener().onItemLongClick(list, null, list.getHeaderViewsCount(), 0);
        AppFlow.tapInLatestDialog("取消");
        // Cancelling must record no collect/job request and keep both rows.
        assertNull(AppFlow.request(api, "collect/job"));
        assertEquals(2, AppFlow.rows(list));

        list.getOnItemLongClickListener().onItemLongClick(list, null, list.getHeaderViewsCount(), 0);
        AppFlow.tapInLatestDialog("确定");
        AppFlow.until(() -> AppFlow.rows(list) == 1);
        String sent = AppFlow.request(api, "collect/job");
        // The unsave names job 5 as fId and sets remove to 1, both sent as strings.
        assertTrue(sent, sent.contains("\"fId\":\"5\"") && sent.contains("\"remove\":\"1\""));
        // The stored count drops from 2 to 1 with the removal.
        assertEquals(1, UserBean.getLoginUser(15L).userGeek.geekFollowJobCount);
    }

    /** Job 3: the score ranks from the server, each tab asking for its own ranking; then the task centre's tasks and the points left today. */
    @Test
    public void scoreRanksAndTasksComeFromTheServer() throws Exception {
        // Two empty user entries are enough to give the ranking list two rows.
        api.answer(ApiConfig.URL_RANK_LIST, "{\"code\":0,\"userList\":[{},{}]}");
        // The my tab's menu comes from this reply: row 0 links to the score page, row 1 to the
        // task centre.
        api.answer(ApiConfig.api("geek/my/page"), "{\"code\":0,\"items\":["
                + "{\"title\":\"我的积分\",\"shopUrl\":\"shopzp://page?type=integral\"},"
                + "{\"title\":\"任务中心\",\"shopUrl\":\"shopzp://page?type=taskCenter\"}]}");
        AppFlow.tap(main, R.id.main_tab_my);
        ListView menu = (ListView) main.findViewById(R.id.listView);
        AppFlow.until(() -> AppFlow.rows(menu) == 2);
        menu.performItemClick(menu.getChildAt(0), 0, 0);
        GeekScoreActivity score = AppFlow.next(main, GeekScoreActivity.class);
        ListView detail = (ListView) score.findViewById(R.id.lv_detail);
        AppFlow.until(() -> AppFlow.rows(detail) == 2);
        // The default tab asks with rankIdentity 1; the top-ranks tab below asks with 2.
        assertTrue(AppFlow.request(api, "rank").contains("\"rankIdentity\":\"1\""));

        AppFlow.tap(score, R.id.tab_topranks);
        ListView top = (ListView) score.findViewById(R.id.lv_topranks);
        AppFlow.until(() -> AppFlow.rows(top) == 2);
        assertTrue(AppFlow.request(api, "rank").contains("\"rankIdentity\":\"2\""));

        // Registered only now, just before the task-centre row is tapped.
        api.answer(ApiConfig.URL_TASK_CENTER, "{\"code\":0,\"canGetScore\":25,\"taskWrapList\":[{},{},{}]}");
        menu.performItemClick(menu.getChildAt(1), 1, 1);
        GeekTaskCenterAct tasks = AppFlow.next(main, GeekTaskCenterAct.class);
        ListView taskList = (ListView) tasks.findViewById(R.id.lv_task);
        AppFlow.until(() -> AppFlow.rows(taskList) == 3);
        // canGetScore 25 appears inside the tip text.
        assertEquals("今日还可获得25积分", ((TextView) tasks.findViewById(R.id.tv_score_tip)).getText().toString());
    }

    /** A server error on the favourites' first pages ends the spinner with the failure message. */
    @Test
    public void favouritesSayLoadingFailedWhenTheServerRefuses() throws Exception {
        AppFlow.tap(main, R.id.main_tab_my);
        AppFlow.until(() -> UserBean.getLoginUser(15L).userGeek.geekFollowJobCount == 2);
        // The error answer for the batch endpoint is set only after the my tab has loaded, so the
        // favourites screen opened next is the one that gets code 1.
        api.answer(ApiConfig.URL_BATCH, "{\"code\":1,\"message\":\"服务繁忙\"}");
        AppFlow.tap(main, R.id.tv_my_favourite);
        GeekMyFavouriteAct favourites = AppFlow.next(main, GeekMyFavouriteAct.class);
        AppFlow.until(() -> {
            // Searches the whole window tree for the failure text; the match must also be shown,
            // not just present.
            View failed = AppFlow.find(favourites.getWindow().getDecorView(), "加载失败，请稍后重试");
            return failed != null && failed.isShown();
        });
    }
}
