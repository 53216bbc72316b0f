/*
 * Follows a job seeker's screens from the find tab's list. The batch answer fills the list, the
 * boss detail answer fills the shop page, and job list and detail answers fill the later screens.
 * openShopPage registers answers, signs in, waits for one row, taps it and waits for the company
 * name, so each shop test starts from a loaded page. Advert tests rewrite the batch answer with
 * withAdvert and go through tapAdvert, which waits for two rows: the job plus the advert.
 */
package com.mitera.directhires.mainscreens;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.mitera.directhires.R;
import com.mitera.directhires.common.pub.entity.ROLE;
import com.mitera.directhires.config.ApiConfig;
import com.mitera.directhires.module.main.activity.AuthCompanyInfoAct;
import com.mitera.directhires.module.main.activity.BossDetailNewAct;
import com.mitera.directhires.module.main.activity.BossJobDetailAct;
import com.mitera.directhires.module.main.activity.ImageShowAct;
import com.mitera.directhires.module.main.activity.JobNewListAct;
import com.mitera.directhires.module.main.activity.MainActivity;
import com.mitera.directhires.module.main.activity.ResumeSendGuideAct;
import com.mitera.directhires.module.my.entity.BossInfoBean;
import com.mitera.directhires.module.resumesend.dialog.CResumeDialog;
import com.mitera.directhires.network.ApiServerRule;
import com.mitera.directhires.start.AppFlow;
import com.mitera.directhires.views.swipe.listview.SwipeRefreshListView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A job seeker's ways from the find tab's list (the stand-in server's batch answer): a job → its shop page
 * ({@link BossDetailNewAct}) → its verified company, a picture of the shop, or one of its jobs
 * ({@link BossJobDetailAct}, which the job seeker collects and applies for); an advert → the recommended jobs.
 */
@RunWith(RobolectricTestRunner.class)
public class ShopPageTest {

    /**
     * The batch answer is keyed by request name, and its one result is job 5 of boss 9; withAdvert
     * depends on "}]}}" occurring here only once, where the result array closes.
     */
    static final String FIND = "{\"code\":0,\"geek.search.boss.v3\":{\"code\":0,\"data\":{\"result\":[{\"jobId\":5,"
            + "\"userId\":9,\"title\":\"服务员\",\"salaryDesc\":\"4000元\"}]}},\"common.ad\":{\"code\":0}}";

    /**
     * Two totalJobs that differ in status, two pictures that give the viewer its count of 2, and
     * companyInfo, which fills the verified company screen.
     */
    static final String SHOP = "{\"code\":0,\"user\":{\"name\":\"王店长\"},\"userBoss\":{\"userId\":9,"
            + "\"companyName\":\"小面馆\",\"jobTitle\":\"店长\",\"bizSuggested\":1,\"companySummary\":\"二十年老店\","
            + "\"companyInfo\":{\"regNumber\":\"91110105MA01\",\"businessScope\":\"餐饮服务\"},"
            + "\"totalJobs\":[{\"jobId\":5,\"userId\":9,\"kind\":1,\"status\":0,\"title\":\"服务员\"},"
            + "{\"jobId\":6,\"userId\":9,\"kind\":1,\"status\":1,\"title\":\"帮厨\"}],"
            + "\"userPictureList\":[{\"url\":\"res:///1\"},{\"url\":\"res:///2\"}]}}";

    @Rule
    public ApiServerRule api = new ApiServerRule();

    /** The find tab's batch answer FIND with an advert at its top that links to the url. */
    private static String withAdvert(String url) {
        // The "}]}}" that closes result becomes "}],"adFeeds":[...]}}", placing adFeeds beside
        // result inside data; position 0 puts the advert first.
        return FIND.replace("}]}}", "}],\"adFeeds\":[{\"position\":0,\"url\":\"" + url + "\"}]}}");
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Taps the row of the list (row 0 is the first after the headers). */
    private static void tapRow(ListView list, int row) {
        AppFlow.enableTaps();
        // Header rows come before data rows in ListView positions; with one header, row 0 is
        // position 1.
        int position = list.getHeaderViewsCount() + row;
        // getChildAt counts only attached children, starting at the first visible one, so the
        // position is shifted by getFirstVisiblePosition.
        list.performItemClick(list.getChildAt(position - list.getFirstVisiblePosition()), position, 0);
        AppFlow.toast();
    }

    /** Signs a job seeker in and taps the find tab's advert; returns the find tab's screen. */
    private static MainActivity tapAdvert() throws Exception {
        MainActivity main = AppFlow.start(ROLE.GEEK, 1);
        ListView list = ((SwipeRefreshListView) main.findViewById(R.id.lv_find_jobs)).getRefreshableView();
        // The two rows are the one job and the advert that the caller's withAdvert answer added.
        AppFlow.until(() -> AppFlow.rows(list) == 2);
        // Builds the view at the first data position, where the position-0 advert sits, and taps
        // its image.
        AppFlow.tap(list.getAdapter().getView(list.getHeaderViewsCount(), null, list).findViewById(R.id.iv_adv));
        return main;
    }

    /** Signs a job seeker in and taps the find tab's advert, which opens the recommended jobs. */
    private JobNewListAct openRecommendedJobs() throws Exception {
        return AppFlow.next(tapAdvert(), JobNewListAct.class);
    }

    /** Signs a job seeker in, taps the first job of the find tab and returns its shop page once it shows. */
    private BossDetailNewAct openShopPage() throws Exception {
        api.answer(ApiConfig.URL_BATCH, FIND);
        api.answer(ApiConfig.URL_BOSS_DETAIL, SHOP);
        MainActivity main = AppFlow.start(ROLE.GEEK, 1);
        ListView list = ((SwipeRefreshListView) main.findViewById(R.id.lv_find_jobs)).getRefreshableView();
        AppFlow.until(() -> AppFlow.rows(list) == 1);
        tapRow(list, 0);
        BossDetailNewAct shop = AppFlow.next(main, BossDetailNewAct.class);
        AppFlow.until(() -> "小面馆".equals(text(shop.getWindow().getDecorView(), R.id.tv_company_name)));
        // The boss detail request carries id 9, the userId of the tapped find-tab job.
        assertTrue(AppFlow.request(api, "/api/boss/detail").contains("\"id\":\"9\""));
        return shop;
    }

    @Test
    public void theShopPageShowsTheBossAndOpensTheVerifiedCompany() throws Exception {
        BossDetailNewAct shop = openShopPage();
        // The boss's name and job title are joined with " · ".
        assertEquals("王店长 · 店长", text(shop.getWindow().getDecorView(), R.id.tv_title_job));
        // Only one row is listed of SHOP's two totalJobs, which differ only in status and title.
        assertEquals(1, ((ListView) shop.findViewById(R.id.lv_jobs)).getCount());

        AppFlow.tap(shop, R.id.rl_famous_company);
        AuthCompanyInfoAct company = AppFlow.next(shop, AuthCompanyInfoAct.class);
        View root = company.getWindow().getDecorView();
        assertEquals("小面馆", text(root, R.id.tv_company_name));
        assertEquals("二十年老店", text(root, R.id.tv_company_info));
        assertEquals("91110105MA01", text(root, R.id.tv_business_license_registration_number));
        assertEquals("餐饮服务", text(root, R.id.tv_business_scope));
    }

    @Test
    public void aPictureOfTheShopOpensTheViewerAtIt() throws Exception {
        BossDetailNewAct shop = openShopPage();
        AdapterView<?> grid = (AdapterView<?>) shop.findViewById(R.id.gv_pictures);
        AppFlow.enableTaps();
        // Tapping the second picture opens the viewer at it, so the counter reads 2/2; paging to
        // item 0 makes it 1/2, which shows that the counter follows the pager.
        grid.performItemClick(grid.getChildAt(1), 1, 0);
        ImageShowAct viewer = AppFlow.next(shop, ImageShowAct.class);
        assertEquals("2/2", text(viewer.getWindow().getDecorView(), R.id.mTvCount));
        ((ViewPager) viewer.findViewById(R.id.mViewPager)).setCurrentItem(0);
        assertEquals("1/2", text(viewer.getWindow().getDecorView(), R.id.mTvCount));
    }

    @Test
    public void aJobOfTheShopOpensItsDetailWhichTheJobSeekerCollects() throws Exception {
        BossDetailNewAct shop = openShopPage();
        // Reuses JobDetailTest's JOB, whose geekFollowJobCount of 3 gives "3人收藏".
        api.answer(ApiConfig.URL_JOB_DETAIL, JobDetailTest.JOB);
        tapRow((ListView) shop.findViewById(R.id.lv_jobs), 0);
        BossJobDetailAct job = AppFlow.next(shop, BossJobDetailAct.class);
        AppFlow.until(() -> "服务员".equals(text(job.getWindow().getDecorView(), R.id.tv_title)));
        assertEquals("4000-5000元", text(job.getWindow().getDecorView(), R.id.tv_job_salary));
        assertEquals("3人收藏", text(job.getWindow().getDecorView(), R.id.tv_collect_count));
        assertTrue(AppFlow.request(api, "/api/job/detail").contains("\"jobId\":\"5\""));

        // Collecting sends fId 5 with remove 0, and on success the shown count goes from 3 to 4.
        AppFlow.tap(job, R.id.tv_job_collect);
        AppFlow.until(() -> "收藏成功".equals(AppFlow.toast()));
        assertEquals("4人收藏", text(job.getWindow().getDecorView(), R.id.tv_collect_count));
        String sent = AppFlow.request(api, "/api/collect/job");
        assertTrue(sent, sent.contains("\"fId\":\"5\"") && sent.contains("\"remove\":\"0\""));

        // The resume tip answer supplies resume id 31, which the delivery request then carries
        // once the dialog is confirmed.
        api.answer("/api/resume/tip", "{\"code\":0,\"result\":{\"id\":31,\"user\":{\"name\":\"李四\"}}}");
        api.answer("/api/deliver/resume", "{\"code\":0,\"applyCount\":2,\"interviewId\":0}");
        AppFlow.tap(job, R.id.tv_job_send);
        AppFlow.until(() -> ShadowDialog.getLatestDialog() instanceof CResumeDialog);
        AppFlow.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm));
        AppFlow.until(() -> "已投递".equals(text(job.getWindow().getDecorView(), R.id.tv_job_send)));
        assertTrue(AppFlow.request(api, "/api/deliver/resume").contains("\"resumeId\":\"31\""));
        // After delivery the guide screen must have been started.
        AppFlow.next(job, ResumeSendGuideAct.class);
    }

    /** The find tab's advert opens the recommended jobs, whose job opens its detail. */
    @Test
    public void theAdvertOfTheFindTabOpensTheRecommendedJobs() throws Exception {
        // The type=recjob link sends the advert tap to the recommended jobs list.
        api.answer(ApiConfig.URL_BATCH, withAdvert("shopzp://app/open?type=recjob"));
        api.answer(ApiConfig.NEW_JOB_LIST_URL, "{\"code\":0,\"result\":[{\"jobId\":6,\"id\":9,\"kind\":1,"
                + "\"title\":\"厨师\"}]}");
        JobNewListAct jobs = openRecommendedJobs();
        ListView rows = ((SwipeRefreshListView) jobs.findViewById(R.id.pull_refresh_list)).getRefreshableView();
        AppFlow.until(() -> AppFlow.rows(rows) == 1);
        assertTrue(AppFlow.request(api, "/api/new/job/list").contains("\"page\":\"1\""));

        AppFlow.enableTaps();
        // The row view is built from the adapter at the first data position rather than taken from
        // the list's attached children.
        rows.performItemClick(rows.getAdapter().getView(rows.getHeaderViewsCount(), null, rows),
                rows.getHeaderViewsCount(), 0);
        // The row's jobId 6 arrives as the long jobid extra.
        assertEquals(6L, AppFlow.next(jobs, BossJobDetailAct.class).getIntent().getLongExtra("jobid", 0));
    }

    /** A find-tab advert for a chat whose link names no one opens nothing. */
    @Test
    public void anAdvertForAChatWithNoOneOpensNothing() throws Exception {
        // A single-chat link that names no one; tapping it starts no activity, so the recorded
        // intent is null.
        api.answer(ApiConfig.URL_BATCH, withAdvert("shopzp://app/open?type=single&identify=2"));
        MainActivity main = tapAdvert();
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    /** A next page that the server refused is asked again on the next scroll, so none of its jobs is skipped. */
    @Test
    public void aRefusedNextPageOfTheRecommendedJobsIsAskedAgain() throws Exception {
        api.answer(ApiConfig.URL_BATCH, withAdvert("shopzp://app/open?type=recjob"));
        // hasNextPage true is what lets a scroll to the end ask for a second page.
        api.answer(ApiConfig.NEW_JOB_LIST_URL, "{\"code\":0,\"hasNextPage\":true,\"result\":[{\"jobId\":6,\"id\":9,"
                + "\"kind\":1,\"title\":\"厨师\"}]}");
        JobNewListAct jobs = openRecommendedJobs();
        SwipeRefreshListView refresh = (SwipeRefreshListView) jobs.findViewById(R.id.pull_refresh_list);
        ListView rows = refresh.getRefreshableView();
        AppFlow.until(() -> AppFlow.rows(rows) == 1);

        // The next load receives a refusal instead of jobs.
        api.answer(ApiConfig.NEW_JOB_LIST_URL, "{\"code\":1,\"message\":\"服务繁忙\"}");
        // The first visible item is 0 and the visible count equals the total, so the list reads as
        // scrolled to its end and asks for the next page.
        refresh.onScroll(rows, 0, rows.getCount(), rows.getCount());
        AppFlow.until(() -> AppFlow.count(api, "/api/new/job/list") == 2);
        AppFlow.answered(jobs);

        api.answer(ApiConfig.NEW_JOB_LIST_URL, "{\"code\":0,\"hasNextPage\":false,\"result\":[{\"jobId\":7,\"id\":9,"
                + "\"kind\":1,\"title\":\"帮厨\"}]}");
        // A second scroll after the refusal asks again, and the request still carries page 2, so
        // the failed page was not counted as loaded.
        refresh.onScroll(rows, 0, rows.getCount(), rows.getCount());
        AppFlow.until(() -> AppFlow.rows(rows) == 2);
        String sent = AppFlow.request(api, "/api/new/job/list");
        assertTrue(sent, sent.contains("\"page\":\"2\""));
    }

    /** A company page opened without a registration record shows only the name the boss gave. */
    @Test
    public void withoutACompanyRegistrationOnlyTheNameIsShown() {
        // The company screen is built directly from a BossInfoBean extra holding only a name, and
        // business scope is left as an empty string.
        BossInfoBean info = new BossInfoBean();
        info.companyName = "小面馆";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AuthCompanyInfoAct.class);
        intent.putExtra("BossInfoBean", info);
        AuthCompanyInfoAct activity = Robolectric.buildActivity(AuthCompanyInfoAct.class, intent).setup().get();
        assertEquals("小面馆", text(activity.getWindow().getDecorView(), R.id.tv_company_name));
        assertEquals("", text(activity.getWindow().getDecorView(), R.id.tv_business_scope));
    }
}
