package com.mitera.directhires.maintabs;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.mitera.directhires.R;
import com.mitera.directhires.common.pub.entity.ROLE;
import com.mitera.directhires.config.ApiConfig;
import com.mitera.directhires.module.bossAuth.dialog.DialogLocationWarning;
import com.mitera.directhires.module.contacts.activity.ChatNewActivity;
import com.mitera.directhires.module.login.entity.UserBean;
import com.mitera.directhires.module.interviewman.boss.InterviewListAct;
import com.mitera.directhires.module.main.activity.BossDetailNewAct;
import com.mitera.directhires.module.main.activity.GeekDetailNewAct;
import com.mitera.directhires.module.main.activity.MainActivity;
import com.mitera.directhires.module.main.entity.ContactBean;
import com.mitera.directhires.module.main.entity.Job;
import com.mitera.directhires.module.main.entity.a.ContactManager;
import com.mitera.directhires.module.main.fragment.boss.BFindFragment;
import com.mitera.directhires.module.main.fragment.boss.BPrePubFragment;
import com.mitera.directhires.module.main.fragment.boss.PosterAct;
import com.mitera.directhires.module.main.fragment.geek.GFindFragentNew;
import com.mitera.directhires.module.main.boss.dialog.DialogShopPicGuide;
import com.mitera.directhires.module.main.fragment.geek.dialog.InterViewResultDialog;
import com.mitera.directhires.module.main.fragment.geek.dialog.InterViewShareDialog;
import com.mitera.directhires.module.main.fragment.geek.godavatar.GodAvatarTryActivity;
import com.mitera.directhires.module.main.view.ContactsBannerView;
import com.mitera.directhires.module.my.activity.BossHomePageAct;
import com.mitera.directhires.module.my.activity.GeekEditInfoMyAct;
import com.mitera.directhires.module.pay.activity.MyPayOrderListAct;
import com.mitera.directhires.module.resumesend.GMySendAct;
import com.mitera.directhires.module.my.entity.BossInfoBean;
import com.mitera.directhires.network.ApiServerRule;
import com.mitera.directhires.start.AppFlow;
import com.mitera.directhires.views.swipe.listview.SwipeRefreshListView;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The launcher's tabs as a signed-in user meets them: the find, contacts and my tabs of each role,
 * their data from the stand-in API server and the screens their taps start.
 */
@RunWith(RobolectricTestRunner.class)
public class MainTabsTest {

    @Rule
    public final ApiServerRule api = new ApiServerRule();

    private MainActivity main;

    /** Takes the tabs down, so that the tabs on the shared event bus don't outlive the test. */
    @After
    public void closeTabs() {
        if (main != null) {
            for (Fragment tab : main.getSupportFragmentManager().getFragments()) {
                main.getSupportFragmentManager().beginTransaction().remove(tab).commitNowAllowingStateLoss();
            }
        }
    }

    private static String job(long id, String title) {
        return "{\"jobId\":" + id + ",\"userId\":" + (id + 100) + ",\"lid\":\"l" + id + "\",\"title\":\"" + title + "\"}";
    }

    /**
     * Job 1: the job seeker's find tab lists the jobs, loads the next page without the jobs already shown, narrows
     * by salary and opens a job.
     */
    @Test
    public void geekFindTabListsJobsPagesFiltersAndOpensAJob() throws Exception {
        api.answer(ApiConfig.URL_BATCH, "{\"code\":0,\"geek.search.boss.v3\":{\"code\":0,\"data\":{\"hasNextPage\":true,"
                + "\"result\":[" + job(1, "店员") + "," + job(2, "收银员") + "]}},\"common.ad\":{\"code\":0}}");
        api.answer("/api/geek/search/boss", "{\"code\":0,\"hasNextPage\":false,\"result\":[" + job(2, "收银员") + ","
                + job(3, "理货员") + "]}");
        main = AppFlow.start(ROLE.GEEK, 21);
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("find") instanceof GFindFragentNew);
        SwipeRefreshListView jobs = (SwipeRefreshListView) main.findViewById(R.id.lv_find_jobs);
        ListView list = jobs.getRefreshableView();
        AppFlow.until(() -> AppFlow.rows(list) == 2);

        jobs.onScroll(list, 0, list.getCount(), list.getCount());
        AppFlow.until(() -> AppFlow.rows(list) == 3);
        assertNotNull(AppFlow.request(api, "geek/search/boss"));

        AppFlow.tap(main, R.id.ll_salary);
        ListView salaries = (ListView) main.findViewById(R.id.list_view_standby1);
        salaries.performItemClick(salaries, 2, 2);
        AppFlow.until(() -> AppFlow.request(api, "salaryType=2") != null && AppFlow.rows(list) == 2);

        list.performItemClick(list, list.getHeaderViewsCount() + 1, 0);
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(BossDetailNewAct.class.getName(), detail.getComponent().getClassName());
        assertEquals(2L, detail.getLongExtra("jobId", 0));
        assertEquals(102L, detail.getLongExtra("com.mitera.directhires.DATA_BOSS_ID", 0));
    }

    /**
     * The job seeker's find tab offers to complete the expected salary: the tip asks first and opens the profile
     * editor on confirm; its close button hides it.
     */
    @Test
    public void geekFindTabSalaryTipOpensTheProfileEditorAndCloses() {
        main = AppFlow.start(ROLE.GEEK, 22);
        AppFlow.tap(main, R.id.rl_perfect_salary);
        AppFlow.tapInLatestDialog("确定");
        assertEquals(GeekEditInfoMyAct.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        AppFlow.tap(main, R.id.iv_perfect_salary_close);
        assertEquals(View.GONE, main.findViewById(R.id.rl_perfect_salary).getVisibility());
    }

    /** The job seeker's filter panel, closed with back, opens again at the next tap on 筛选. */
    @Test
    public void geekFilterPanelOpensAgainAfterBack() throws Exception {
        main = AppFlow.start(ROLE.GEEK, 24);
        View filter = AppFlow.find(main.findViewById(R.id.lv_find_jobs), "筛选");
        AppFlow.tap(filter);
        assertTrue(main.findViewById(R.id.btn_filter_done).isShown());

        main.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(main.findViewById(R.id.btn_filter_done));
        AppFlow.tap(filter);
        View done = main.findViewById(R.id.btn_filter_done);
        assertTrue(done != null && done.isShown());
    }

    /** A signed-in boss of the id with one published job, as the sign-in stores them. */
    private static void saveBoss(long uid) {
        UserBean user = new UserBean();
        user.uid = uid;
        user.name = "王店长";
        user.userBoss = new BossInfoBean();
        Job job = new Job();
        job.jobId = 5;
        job.title = "店员";
        user.userBoss.pubJobList = new ArrayList<>();
        user.userBoss.pubJobList.add(job);
        user.save();
    }

    /** A boss with a job opens the launcher, whose find tab lists two job seekers and the adverts given. */
    private ListView openBossFind(long uid, String adverts) throws Exception {
        saveBoss(uid);
        api.answer(ApiConfig.URL_BATCH, "{\"code\":0,\"boss.search.geek.v3\":{\"code\":0,\"data\":{\"result\":["
                + "{\"userId\":41,\"lid\":\"g41\",\"name\":\"李雷\"},{\"userId\":42,\"lid\":\"g42\",\"name\":\"韩梅梅\"}]"
                + adverts + "}},\"common.ad\":{\"code\":0}}");
        main = AppFlow.start(ROLE.BOSS, uid);
        ListView list = ((SwipeRefreshListView) main.findViewById(R.id.lv_find_geeks)).getRefreshableView();
        AppFlow.until(() -> AppFlow.rows(list) == (adverts.isEmpty() ? 2 : 3));
        return list;
    }

    /** Job 2: the boss's find tab lists the job seekers near the boss's job and opens one. */
    @Test
    public void bossFindTabListsJobSeekersAndOpensOne() throws Exception {
        ListView list = openBossFind(31, "");
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("find") instanceof BFindFragment);
        assertTrue(AppFlow.request(api, "batch").contains("jobId=5"));

        AppFlow.tap(AppFlow.find(main.findViewById(R.id.lv_find_geeks), "筛选"));
        AppFlow.tap(main, R.id.tv_work_experience_4);
        AppFlow.tap(main, R.id.tv_ok);
        AppFlow.until(() -> AppFlow.request(api, "workExp=3") != null);

        list.performItemClick(list, list.getHeaderViewsCount() + 1, 0);
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(GeekDetailNewAct.class.getName(), detail.getComponent().getClassName());
        assertEquals(42L, detail.getLongExtra("com.mitera.directhires.DATA_GEEK_ID", 0));

        // The title bar's interview entry (the collapsed banner) opens the interviews and reports the tap.
        AppFlow.tap(main, R.id.view_title_interview);
        Intent interviews = shadowOf(main).getNextStartedActivity();
        assertEquals(InterviewListAct.class.getName(), interviews.getComponent().getClassName());
        assertEquals("F1_top_banner", interviews.getStringExtra("fromPage"));
        AppFlow.until(() -> AppFlow.request(api, "shrink") != null);
    }

    /** An answer of the boss's find tab without the adverts' part still lists the job seekers. */
    @Test
    public void bossFindTabListsJobSeekersWhenTheAnswerHasNoAdverts() throws Exception {
        saveBoss(39);
        api.answer(ApiConfig.URL_BATCH, "{\"code\":0,\"boss.search.geek.v3\":{\"code\":0,\"data\":{\"result\":["
                + "{\"userId\":41,\"lid\":\"g41\",\"name\":\"李雷\"}]}}}");
        main = AppFlow.start(ROLE.BOSS, 39);
        ListView list = ((SwipeRefreshListView) main.findViewById(R.id.lv_find_geeks)).getRefreshableView();
        AppFlow.until(() -> AppFlow.rows(list) == 1);
    }

    /**
     * The find tab of a boss without a job: the prompt to publish one, which first locates a boss who is not
     * certified and warns when the location may not be read.
     */
    @Test
    public void publishPromptWarnsWhenTheLocationMayNotBeRead() {
        UserBean user = new UserBean();
        user.uid = 37;
        user.userBoss = new BossInfoBean();
        user.save();
        main = AppFlow.start(ROLE.BOSS, 37);
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("find") instanceof BPrePubFragment);

        AppFlow.tap(main, R.id.tv_pub_job);

        assertTrue(ShadowDialog.getLatestDialog() instanceof DialogLocationWarning);
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    /**
     * Job 4, the job seeker's side: the my tab shows the user and the menu from the server, opens the god-avatar
     * screen and a menu entry's screen.
     */
    @Test
    public void geekMyTabShowsTheUserAndMenuAndOpensTheirScreens() throws Exception {
        api.answer(ApiConfig.userInfoUrl, "{\"code\":0,\"user\":{\"uid\":34,\"name\":\"小明\",\"identity\":1},"
                + "\"userGeek\":{\"userSummaryData\":{\"goldStatus\":1}}}");
        api.answer(ApiConfig.api("geek/my/page"), "{\"code\":0,\"interviewUnreadCount\":2,"
                + "\"items\":[{\"title\":\"我的投递\",\"shopUrl\":\"shopzp://app?type=myDeliver\"}]}");
        main = AppFlow.start(ROLE.GEEK, 34);
        AppFlow.tap(main, R.id.main_tab_my);
        TextView title = (TextView) main.findViewById(R.id.tv_title);
        ListView menu = (ListView) main.findViewById(R.id.listView);
        AppFlow.until(() -> "小明".equals(title.getText().toString()) && AppFlow.rows(menu) == 1);

        AppFlow.tap(main, R.id.tv_god_head);
        AppFlow.next(main, GodAvatarTryActivity.class);
        menu.performItemClick(menu.getChildAt(0), 0, 0);
        AppFlow.next(main, GMySendAct.class);
    }

    /** The job seeker's sent applications: an empty entry of the page is left out and a row without an end time shows none. */
    @Test
    public void sentApplicationsLeaveOutAnEmptyEntryAndTimeEachRowAlone() throws Exception {
        api.answer(ApiConfig.api("get/sendList"), "{\"code\":0,\"result\":[null,"
                + "{\"status\":0,\"jobName\":\"服务员\",\"endTimeStr\":\"05:00:00\"},{\"status\":0,\"jobName\":\"厨师\"}]}");
        GMySendAct send = AppFlow.answered(Robolectric.buildActivity(GMySendAct.class).setup().get());
        ListView list = ((SwipeRefreshListView) send.findViewById(R.id.listview)).getRefreshableView();
        AppFlow.until(() -> AppFlow.rows(list) == 2);
        View cook = list.getAdapter().getView(list.getHeaderViewsCount() + 1, null, list);
        assertEquals("00:00:00", ((TextView) cook.findViewById(R.id.tv_2)).getText().toString());
    }

    /**
     * Job 5, the interview result: the launcher's popup from the server asks the job seeker whether a job was found;
     * "found" is told to the server and offers to share the news.
     */
    @Test
    public void interviewResultPopupIsAnsweredAndOffersTheShare() throws Exception {
        api.answer(ApiConfig.api("popup/interview"), "{\"code\":0,\"priority\":20001,\"interviewResult\":true,"
                + "\"interviewNum\":3}");
        main = AppFlow.start(ROLE.GEEK, 38);
        AppFlow.until(() -> ShadowDialog.getLatestDialog() instanceof InterViewResultDialog);
        Dialog result = ShadowDialog.getLatestDialog();
        assertEquals("亲，经过3次面试，你找到工作了么？",
                ((TextView) result.findViewById(R.id.back_light_url)).getText().toString());

        AppFlow.tap(result.findViewById(R.id.tv_dialog_row_1));
        assertTrue(ShadowDialog.getLatestDialog() instanceof InterViewShareDialog);
        AppFlow.until(() -> AppFlow.request(api, "interview/result") != null);
        assertTrue(AppFlow.request(api, "interview/result").contains("\"result\":\"0\""));
    }

    /** The launcher's shop-picture popup from the server that comes without its picture's address shows nothing. */
    @Test
    public void shopPicturePopupWithoutItsAddressShowsNothing() throws Exception {
        api.answer(ApiConfig.api("popup/main"), "{\"code\":0,\"priority\":90001}");
        main = AppFlow.start(ROLE.BOSS, 39);
        AppFlow.until(() -> AppFlow.request(api, "popup/main") != null);
        assertFalse(ShadowDialog.getLatestDialog() instanceof DialogShopPicGuide);
    }

    /** Job 3: the boss's contacts tab shows the stored contacts with their unread count, opens a chat and deletes. */
    @Test
    public void contactsTabShowsStoredContactsOpensAChatAndDeletesOne() throws Exception {
        saveBoss(32);
        api.answer("/api/contact/top/list", "{\"code\":0,\"list\":[{\"title\":\"面试提醒\",\"url\":\"x\"}]}");
        main = AppFlow.start(ROLE.BOSS, 32);
        for (long friend = 51; friend <= 52; friend++) {
            ContactBean contact = new ContactBean();
            contact.myId = 32;
            contact.myRole = ROLE.BOSS.get();
            contact.friendId = friend;
            contact.friendName = "求职者" + friend;
            contact.noneReadCount = (int) (friend - 50);
            ContactManager.getInstance().insertOrUpdate(contact);
        }
        AppFlow.tap(main, R.id.main_tab_contacts);
        ListView list = ((SwipeRefreshListView) main.findViewById(R.id.lv_contacts)).getRefreshableView();
        AppFlow.until(() -> AppFlow.rows(list) == 2);
        ContactsBannerView banner = (ContactsBannerView) main.findViewById(R.id.v_contacts_banner);
        AppFlow.until(() -> banner.getData().size() == 1);
        assertEquals("面试提醒", banner.getData().get(0).title);
        list.measure(0, 0);
        list.layout(0, 0, 480, 2000);
        View second = list.getChildAt(list.getHeaderViewsCount() + 1);
        assertEquals("求职者52", ((TextView) second.findViewById(R.id.name)).getText().toString());
        assertEquals("2", ((TextView) second.findViewById(R.id.redCount)).getText().toString());

        AppFlow.tap(second.findViewById(R.id.parent));
        Intent chat = shadowOf(main).getNextStartedActivity();
        assertEquals(ChatNewActivity.class.getName(), chat.getComponent().getClassName());

        list.getOnItemLongClickListener().onItemLongClick(list, second, list.getHeaderViewsCount() + 1, 0);
        AppFlow.until(() -> AppFlow.rows(list) == 1);
        assertTrue(AppFlow.request(api, "relation/friend/delete").contains("52"));
    }

    /** Deleting the boss's last contact empties the contacts tab. */
    @Test
    public void deletingTheLastContactEmptiesTheContactsTab() throws Exception {
        saveBoss(40);
        main = AppFlow.start(ROLE.BOSS, 40);
        ContactBean contact = new ContactBean();
        contact.myId = 40;
        contact.myRole = ROLE.BOSS.get();
        contact.friendId = 53;
        contact.friendName = "求职者53";
        ContactManager.getInstance().insertOrUpdate(contact);
        AppFlow.tap(main, R.id.main_tab_contacts);
        ListView list = ((SwipeRefreshListView) main.findViewById(R.id.lv_contacts)).getRefreshableView();
        AppFlow.until(() -> AppFlow.rows(list) == 1);
        list.measure(0, 0);
        list.layout(0, 0, 480, 2000);

        list.getOnItemLongClickListener().onItemLongClick(list, list.getChildAt(list.getHeaderViewsCount()),
                list.getHeaderViewsCount(), 0);
        AppFlow.until(() -> AppFlow.request(api, "relation/friend/delete") != null && AppFlow.rows(list) == 0);
    }

    /** The job seeker's contacts banner: an answer without entries gets the local card that offers the quick-job helper. */
    @Test
    public void geekContactsBannerOffersTheHelperWhenTheServerHasNoEntries() throws Exception {
        main = AppFlow.start(ROLE.GEEK, 36);
        AppFlow.tap(main, R.id.main_tab_contacts);
        ContactsBannerView banner = (ContactsBannerView) main.findViewById(R.id.v_contacts_banner);
        AppFlow.until(() -> banner.getData() != null && banner.getData().size() == 1);
        assertEquals("闪电求职助手", banner.getData().get(0).title);
        assertEquals(View.VISIBLE, banner.getVisibility());
    }

    /**
     * Job 4: the boss's my tab shows the boss's card, counts and the server's menu; an entry opens the boss's home
     * page, a menu row its link's screen.
     */
    @Test
    public void myTabShowsTheCardAndCountsAndOpensAnEntry() throws Exception {
        saveBoss(33);
        api.answer("/api/intention/detail", "{\"code\":0,\"dScore\":120,\"taskTotal\":3,\"signInMsg\":\"签到领D币\"}");
        api.answer(ApiConfig.api("boss/my/page"), "{\"code\":0,"
                + "\"items\":[{\"title\":\"我的订单\",\"shopUrl\":\"shopzp://app?type=orderList\"}]}");
        main = AppFlow.start(ROLE.BOSS, 33);
        AppFlow.tap(main, R.id.main_tab_my);
        TextView coins = (TextView) main.findViewById(R.id.tv_dcoin_num);
        ListView menu = (ListView) main.findViewById(R.id.lv_sort);
        AppFlow.until(() -> "120".equals(coins.getText().toString()) && AppFlow.rows(menu) == 1);
        assertEquals("王店长", ((TextView) main.findViewById(R.id.tvBossName)).getText().toString());
        assertEquals("1", ((TextView) main.findViewById(R.id.tv_pub_job_num)).getText().toString());

        AppFlow.tap(main, R.id.tv_boss_detail);
        assertEquals(BossHomePageAct.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        menu.performItemClick(menu.getChildAt(0), 0, 0);
        AppFlow.next(main, MyPayOrderListAct.class);
    }

    /**
     * Job 5: an advert among the boss's job seekers leads to the hiring poster, which shows the server's poster and
     * refuses an empty interview address.
     */
    @Test
    public void advertLeadsToThePosterWhichRefusesAnEmptyAddress() throws Exception {
        api.answer("/api/poster/get", "{\"code\":0,\"title\":\"招聘店员\",\"companyIntro\":\"老店新开\","
                + "\"contactName\":\"王店长\",\"contactTel\":\"13800000000\",\"address\":\"\"}");
        ListView list = openBossFind(35, ",\"bossAdv\":[{\"position\":1,\"url\":\"shopzp://app?type=poster\"}]");
        list.measure(0, 0);
        list.layout(0, 0, 480, 2000);
        AppFlow.tap(list.getChildAt(list.getHeaderViewsCount() + 1).findViewById(R.id.iv_adv));

        PosterAct poster = AppFlow.next(main, PosterAct.class);
        TextView intro = (TextView) poster.findViewById(R.id.tv_poster_intro);
        AppFlow.until(() -> "老店新开".equals(intro.getText().toString()));
        assertEquals("王店长  13800000000", ((TextView) poster.findViewById(R.id.tv_poster_contact)).getText().toString());
        TextView address = (TextView) poster.findViewById(R.id.tv_poster_address);
        assertEquals("添加面试地址", address.getText().toString());

        AppFlow.tap(address);
        Dialog dialog = ShadowDialog.getLatestDialog();
        AppFlow.tap(dialog.findViewById(R.id.tv_submit));
        assertEquals("请填写面试地址", AppFlow.toast());
        assertTrue(dialog.isShowing());

        ((EditText) dialog.findViewById(R.id.tv_content)).setText("人民路1号");
        AppFlow.tap(dialog.findViewById(R.id.tv_submit));
        assertEquals("人民路1号", address.getText().toString());
    }
}
