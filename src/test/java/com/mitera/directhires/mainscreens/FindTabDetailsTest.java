/*
 * Follows the ways on from the find tabs of both roles under Robolectric, with ApiServerRule
 * answering and recording calls. For a job seeker, picking an area from the batch answer's
 * districts starts a new search with that area's code and names the filter. A job detail's boss
 * row and a job row's boss title open the boss's shop page with boss id 9. For a boss,
 * candidateOfTheFindTab saves a boss with job 5, answers the search and a detail with share
 * fields, and opens that detail for the share and chat tests. Answers are reused from
 * JobDetailTest, ShopPageTest and CandidateDetailTest.
 */
package com.mitera.directhires.mainscreens;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.mitera.directhires.R;
import com.mitera.directhires.common.pub.entity.ROLE;
import com.mitera.directhires.config.ApiConfig;
import com.mitera.directhires.core.UserSession;
import com.mitera.directhires.module.contacts.activity.ChatBaseActivity;
import com.mitera.directhires.module.login.entity.UserBean;
import com.mitera.directhires.module.main.activity.BossDetailNewAct;
import com.mitera.directhires.module.main.activity.BossJobDetailAct;
import com.mitera.directhires.module.main.activity.GeekDetailNewAct;
import com.mitera.directhires.module.main.activity.MainActivity;
import com.mitera.directhires.module.main.entity.Job;
import com.mitera.directhires.module.my.entity.BossInfoBean;
import com.mitera.directhires.network.ApiServerRule;
import com.mitera.directhires.start.AppFlow;
import com.mitera.directhires.views.swipe.listview.SwipeRefreshListView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The find tabs' ways on: the job seeker's area filter narrows the list to the picked area; the job detail's boss
 * row opens that boss's shop page; a candidate's detail, opened from the boss's find tab, shares with the server's
 * texts and chats about the tab's job.
 */
@RunWith(RobolectricTestRunner.class)
public class FindTabDetailsTest {

    @Rule
    public ApiServerRule api = new ApiServerRule();

    @Test
    public void thePickedAreaNarrowsTheJobsAndNamesTheFilter() throws Exception {
        // The first district is the catch-all; the second holds one area with code 310115001,
        // which the search must send.
        api.answer(ApiConfig.URL_BATCH, "{\"code\":0,\"geek.search.boss.v3\":{\"code\":0,\"data\":{\"result\":[],"
                + "\"districts\":[{\"disName\":\"全部商圈\",\"areas\":[{\"areaName\":\"全部商圈\"}]},"
                + "{\"disName\":\"浦东新区\",\"areas\":[{\"areaName\":\"陆家嘴\",\"areaCode\":\"310115001\"}]}]}},"
                + "\"common.ad\":{\"code\":0}}");
        MainActivity main = AppFlow.start(ROLE.GEEK, 1);
        // The result list is empty, so the empty view showing means the search has been answered
        // and the area filter has its districts.
        AppFlow.until(() -> main.findViewById(R.id.lin_empty).getVisibility() == android.view.View.VISIBLE);
        AppFlow.tap(main, R.id.ll_business_area);
        ListView districts = (ListView) main.findViewById(R.id.list_view_district);
        // Position 1 picks the second district, whose areas fill the area list.
        districts.performItemClick(districts, 1, 1);
        ListView areas = (ListView) main.findViewById(R.id.list_view_area);
        areas.performItemClick(areas, 0, 0);
        // AppFlow.request matches a substring, so this waits for a search that sends the picked
        // areaCode.
        AppFlow.until(() -> AppFlow.request(api, "areaCode=310115001") != null);
        assertEquals("陆家嘴", ((TextView) main.findViewById(R.id.tv_business_area_filter_title)).getText().toString());
    }

    @Test
    public void theBossRowOfAJobOpensTheBossShopPage() throws Exception {
        api.answer(ApiConfig.URL_JOB_DETAIL, JobDetailTest.JOB);
        api.answer(ApiConfig.URL_BOSS_DETAIL, ShopPageTest.SHOP);
        UserSession.setUid(1);
        UserSession.setRole(ROLE.GEEK);
        // A plain Activity serves only as the context for BossJobDetailAct.start.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // Boss id 9 passed here is the id the shop page later asks the server for.
        BossJobDetailAct.start(host, 5, 9, "F1-job-list", 1);
        BossJobDetailAct job = AppFlow.next(host, BossJobDetailAct.class);
        AppFlow.until(() -> AppFlow.request(api, "/api/job/detail") != null);
        // Takes the toast the job detail shows, so later toast reads are not confused by it.
        AppFlow.toast();

        // The boss row opens BossDetailNewAct for that boss.
        AppFlow.tap(job, R.id.rl_boss_info);
        BossDetailNewAct shop = AppFlow.next(job, BossDetailNewAct.class);
        AppFlow.until(() -> "小面馆".equals(((TextView) shop.findViewById(R.id.tv_company_name)).getText().toString()));
        assertTrue(AppFlow.request(api, "/api/boss/detail").contains("\"id\":\"9\""));
    }

    /** A boss with the job 5 opens the find tab and taps its candidate, whose detail is shown. */
    private GeekDetailNewAct candidateOfTheFindTab() throws Exception {
        // The boss's one published job has id 5, which the chat test expects as the chat's job.
        UserBean boss = new UserBean();
        boss.uid = 9;
        boss.userBoss = new BossInfoBean();
        boss.userBoss.pubJobList = new ArrayList<>();
        Job job = new Job();
        job.jobId = 5;
        boss.userBoss.pubJobList.add(job);
        boss.save();
        api.answer(ApiConfig.URL_BATCH, "{\"code\":0,\"boss.search.geek.v3\":{\"code\":0,\"data\":{\"result\":["
                + "{\"userId\":12,\"name\":\"李四\"}]}},\"common.ad\":{\"code\":0}}");
        // Adds the share URL, title and text after the "collected" field of the shared candidate
        // answer.
        api.answer("/api/geek/detail", CandidateDetailTest.GEEK.replace("\"collected\":false",
                "\"collected\":false,\"wap_share_url\":\"" + ApiConfig.WEB_BASE + "geek.html?id=12\","
                        + "\"wap_share_title\":\"好店员李四\",\"sms_share_content\":\"推荐求职者李四\""));
        MainActivity main = AppFlow.start(ROLE.BOSS, 9);
        ListView list = ((SwipeRefreshListView) main.findViewById(R.id.lv_find_geeks)).getRefreshableView();
        // The search answer holds one candidate, so a single row means the list is loaded.
        AppFlow.until(() -> AppFlow.rows(list) == 1);
        AppFlow.enableTaps();
        // Row 0, after the headers, is candidate 12.
        list.performItemClick(list, list.getHeaderViewsCount(), 0);
        GeekDetailNewAct geek = AppFlow.next(main, GeekDetailNewAct.class);
        // The name shows once the detail answer is handled, so the helper returns a loaded screen.
        AppFlow.until(() -> "李四".equals(((TextView) geek.findViewById(R.id.tv_name)).getText().toString()));
        return geek;
    }

    @Test
    public void theCandidateIsSharedWithTheServersTexts() throws Exception {
        GeekDetailNewAct geek = candidateOfTheFindTab();
        AppFlow.tap(geek, R.id.ic_share);
        // Picking the SMS choice starts an intent whose sms_body is the server's
        // sms_share_content.
        AppFlow.tapInLatestDialog("短信");
        Intent sms = shadowOf(geek).getNextStartedActivity();
        assertEquals("推荐求职者李四", sms.getStringExtra("sms_body"));
        // The share click is reported to the server with the page URL from the answer,
        // geek.html?id=12.
        AppFlow.until(() -> AppFlow.request(api, "share_module_clk") != null);
        assertTrue(AppFlow.request(api, "share_module_clk").contains("geek.html?id=12"));
    }

    @Test
    public void theCandidatesChatIsAboutTheFindTabsJob() throws Exception {
        GeekDetailNewAct geek = candidateOfTheFindTab();
        AppFlow.tap(geek, R.id.tv_chat);
        Intent chat = shadowOf(geek).getNextStartedActivity();
        // The chat is with candidate 12 and about job 5, the boss's only published job.
        assertEquals(12L, chat.getLongExtra(ChatBaseActivity.DATA_ID, 0));
        assertEquals(5L, chat.getLongExtra(ChatBaseActivity.DATA_JOB_ID, 0));
    }

    /** The boss title of a find-tab job whose boss gave no shop details still opens that boss's shop page. */
    @Test
    public void theBossTitleOfAJobWithoutShopDetailsOpensTheShopPage() throws Exception {
        // The job's boss gives only a name, no shop details.
        api.answer(ApiConfig.URL_BATCH, "{\"code\":0,\"geek.search.boss.v3\":{\"code\":0,\"data\":{\"result\":["
                + "{\"jobId\":5,\"userId\":9,\"title\":\"服务员\",\"user\":{\"name\":\"王店长\"}}]}},"
                + "\"common.ad\":{\"code\":0}}");
        MainActivity main = AppFlow.start(ROLE.GEEK, 1);
        ListView list = ((SwipeRefreshListView) main.findViewById(R.id.lv_find_jobs)).getRefreshableView();
        AppFlow.until(() -> AppFlow.rows(list) == 1);
        // A new view of the first row, built by the adapter; its boss title is tapped.
        AppFlow.tap(list.getAdapter().getView(list.getHeaderViewsCount(), null, list).findViewById(R.id.tv_shop_man_title));
        Intent shop = shadowOf(main).getNextStartedActivity();
        assertEquals(BossDetailNewAct.class.getName(), shop.getComponent().getClassName());
        // The shop page reads the boss id under this full extra key; 9 comes from the job's
        // userId.
        assertEquals(9L, shop.getLongExtra("com.mitera.directhires.DATA_BOSS_ID", 0));
    }
}
