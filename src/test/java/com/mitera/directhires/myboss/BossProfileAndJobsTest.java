package com.mitera.directhires.myboss;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.mitera.directhires.R;
import com.mitera.directhires.common.pub.entity.ROLE;
import com.mitera.directhires.config.ApiConfig;
import com.mitera.directhires.module.login.entity.UserBean;
import com.mitera.directhires.module.main.activity.MainActivity;
import com.mitera.directhires.module.main.entity.UserBossShop;
import com.mitera.directhires.module.my.activity.BossEditBranchShopNameAct;
import com.mitera.directhires.module.my.activity.BossEditInfoMyAct;
import com.mitera.directhires.module.my.activity.BossHomePageAct;
import com.mitera.directhires.module.my.activity.BossEditOrAddJobAct;
import com.mitera.directhires.module.my.activity.BossPubPostsAct;
import com.mitera.directhires.module.my.activity.CommentListAct;
import com.mitera.directhires.module.main.activity.BossJobDetailAct;
import com.mitera.directhires.views.swipe.listview.SwipeRefreshListView;
import com.mitera.directhires.module.my.activity.BossShopEditAct;
import com.mitera.directhires.module.my.activity.InputActivity;
import com.mitera.directhires.module.my.activity.BossInterestAct;
import com.mitera.directhires.module.my.activity.PartJobAct;
import com.mitera.directhires.module.my.entity.BossInfoBean;
import com.mitera.directhires.network.ApiServerRule;
import com.mitera.directhires.start.AppFlow;
import com.yalantis.ucrop.UCrop;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The boss's own screens, each reached from the launcher's "my" tab as the boss taps through: the home page and
 * its info editor, the shops, the published jobs; their data from the stand-in server, their changes sent there.
 */
@RunWith(RobolectricTestRunner.class)
public class BossProfileAndJobsTest {

    @Rule
    public final ApiServerRule api = new ApiServerRule();

    @Before
    public void setUp() throws Exception {
        bossWithAShop(api);
    }

    /** The signed-in boss 20 with one shop, and the server's answers about them. */
    static void bossWithAShop(ApiServerRule api) throws Exception {
        MainActivity.directCardBannerClosed = false;
        UserBean user = new UserBean();
        user.uid = 20L;
        user.name = "王老板";
        user.userBoss = new BossInfoBean();
        user.userBoss.userId = 20L;
        user.userBoss.jobTitle = "店长";
        user.userBoss.companyName = "老王面馆";
        UserBossShop shop = new UserBossShop();
        shop.userBossShopId = 31;
        shop.branchName = "人民路店";
        user.userBossShops = new ArrayList<>();
        user.userBossShops.add(shop);
        user.save();
        api.answer(ApiConfig.userInfoUrl, "{\"code\":0,\"user\":{\"uid\":20,\"name\":\"王老板\",\"identity\":2},"
                + "\"userBoss\":{\"userId\":20,\"jobTitle\":\"店长\",\"companyName\":\"老王面馆\"},"
                + "\"userBossShops\":[{\"userBossShopId\":31,\"branchName\":\"人民路店\"}]}");
        api.answer(ApiConfig.URL_BOSS_DETAIL, "{\"code\":0,\"userBoss\":{\"userId\":20,\"companyName\":\"老王面馆\"},"
                + "\"userBossShops\":[{\"userBossShopId\":31,\"branchName\":\"人民路店\",\"extraAddress\":\"人民路1号\"}]}");
    }

    /** My tab, "主页", "编辑资料": the boss's own info editor. */
    private BossEditInfoMyAct openInfoEditor() throws Exception {
        MainActivity main = AppFlow.start(ROLE.BOSS, 20L);
        AppFlow.tap(main, R.id.main_tab_my);
        AppFlow.tap(main, R.id.tv_boss_detail);
        BossHomePageAct home = AppFlow.next(main, BossHomePageAct.class);
        AppFlow.until(() -> AppFlow.request(api, "boss/detail") != null);
        AppFlow.tap(home, R.id.tv_edit_info);
        return AppFlow.next(home, BossEditInfoMyAct.class);
    }

    /** Job 1: the name goes through the input screen, which refuses an empty one; a real name is saved. */
    @Test
    public void bossNameMayNotBeEmptyThenIsSavedOnTheServer() throws Exception {
        BossEditInfoMyAct info = openInfoEditor();
        TextView name = (TextView) info.findViewById(R.id.tv_boss_name);
        AppFlow.until(() -> "王老板".contentEquals(name.getText()));

        AppFlow.tap(name);
        InputActivity input = AppFlow.next(info, InputActivity.class);
        ((EditText) input.findViewById(R.id.et_input)).setText("  ");
        input.onClick(null);
        assertEquals("请输入内容", AppFlow.toast());
        assertFalse(input.isFinishing());

        ((EditText) input.findViewById(R.id.et_input)).setText("李老板");
        input.onClick(null);
        assertTrue(input.isFinishing());
        assertNull(AppFlow.request(api, "user/info/update"));
        handBack(info, input);
        AppFlow.until(() -> "保存成功".equals(AppFlow.toast()));
        assertTrue(AppFlow.request(api, "user/info/update").contains("李老板"));
    }

    /** An avatar picked from the album in the info editor is saved with the uploaded picture's large and small addresses. */
    @Test
    public void pickedAvatarIsSavedWithItsLargeAndSmallPictures() throws Exception {
        api.answer(ApiConfig.URL_PIC_UPLOAD, "{\"code\":0,\"url\":\"http://127.0.0.1/p.jpg\","
                + "\"tinyUrl\":\"http://127.0.0.1/t.jpg\"}");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        File face = new File(RuntimeEnvironment.getApplication().getCacheDir(), "face.jpg");
        Files.write(face.toPath(), new byte[]{1, 2, 3});
        BossEditInfoMyAct info = openInfoEditor();
        AppFlow.tap(info, R.id.iv_boss_avatar);
        AppFlow.tapInLatestDialog("从相册选择");
        Intent pick = shadowOf(info).getNextStartedActivity();
        shadowOf(info).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(face)));
        Intent crop = shadowOf(info).getNextStartedActivity();
        Files.write(new File(UCrop.getOutput(crop).getPath()).toPath(), new byte[]{4, 5, 6});
        shadowOf(info).receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, UCrop.getOutput(crop)));

        AppFlow.until(() -> AppFlow.request(api, "user/info/update") != null);
        String sent = AppFlow.request(api, "user/info/update");
        assertTrue(sent, sent.contains("\"headerLarge\":\"http://127.0.0.1/p.jpg\"")
                && sent.contains("\"headerTiny\":\"http://127.0.0.1/t.jpg\""));
    }

    /** Job 3: a shop from the info editor, loaded from the server; an empty branch name is refused, a new one sent. */
    @Test
    public void shopBranchMayNotBeEmptyThenIsRenamedOnTheServer() throws Exception {
        BossEditInfoMyAct info = openInfoEditor();
        ListView shops = (ListView) info.findViewById(R.id.lv_boss_shops);
        AppFlow.until(() -> AppFlow.rows(shops) == 1);
        shops.performItemClick(shops, 0, 0);
        BossShopEditAct shop = AppFlow.next(info, BossShopEditAct.class);
        TextView branch = (TextView) shop.findViewById(R.id.tv_branch_name);
        AppFlow.until(() -> "人民路店".contentEquals(branch.getText()));
        assertEquals("人民路1号", ((TextView) shop.findViewById(R.id.tv_shop_address)).getText().toString());

        AppFlow.tap(shop, R.id.ll_branch_name);
        InputActivity input = AppFlow.next(shop, InputActivity.class);
        assertEquals("人民路店", ((EditText) input.findViewById(R.id.et_input)).getText().toString());
        ((EditText) input.findViewById(R.id.et_input)).setText("");
        input.onClick(null);
        assertEquals("请输入内容", AppFlow.toast());
        ((EditText) input.findViewById(R.id.et_input)).setText("解放路店");
        input.onClick(null);
        handBack(shop, input);
        AppFlow.until(() -> AppFlow.request(api, "shop/update") != null);
        assertTrue(AppFlow.request(api, "shop/update").contains("解放路店"));
        assertEquals("解放路店", branch.getText().toString());
    }

    /**
     * The info editor's "我的主页" opens the boss's home page; in a shop from it, the shop's name (typed in its own
     * screen) and size are changed on the server, and "完成" closes the shop.
     */
    @Test
    public void infoEditorOpensTheHomePageAndAShopsNameAndSizeAreChanged() throws Exception {
        api.answer(ApiConfig.api("shop/update"), "{\"code\":0,\"userBossShopId\":31}");
        BossEditInfoMyAct info = openInfoEditor();
        AppFlow.tap(info, R.id.tv_boss_home_page);
        assertEquals("user-store-info", AppFlow.next(info, BossHomePageAct.class).getIntent().getStringExtra("lid2"));

        ListView shops = (ListView) info.findViewById(R.id.lv_boss_shops);
        AppFlow.until(() -> AppFlow.rows(shops) == 1);
        shops.performItemClick(shops, 0, 0);
        BossShopEditAct shop = AppFlow.next(info, BossShopEditAct.class);
        TextView name = (TextView) shop.findViewById(R.id.tv_shop_name);
        AppFlow.until(() -> "老王面馆".contentEquals(name.getText()));
        AppFlow.tap(shop, R.id.ll_top);
        BossEditBranchShopNameAct edit = AppFlow.next(shop, BossEditBranchShopNameAct.class);
        ((EditText) edit.findViewById(R.id.et_shop_name)).setText("老王拉面");
        AppFlow.tap(edit, R.id.tv_save);
        AppFlow.until(() -> "修改成功！".equals(AppFlow.toast()));
        String sent = AppFlow.request(api, "shop/update");
        assertTrue(sent, sent.contains("老王拉面") && sent.contains("\"userBossShopId\":\"31\""));
        assertEquals("老王拉面", name.getText().toString());

        AppFlow.tap(shop, R.id.ll_shop_scale);
        AppFlow.tapInLatestDialog("20-99人");
        AppFlow.until(() -> AppFlow.request(api, "\"companyScale\":\"2\"") != null);
        assertEquals("20-99人", ((TextView) shop.findViewById(R.id.tv_shop_scale)).getText().toString());
        AppFlow.tap(shop, R.id.ll_bottom);
        assertTrue(shop.isFinishing());
    }

    /**
     * Job 2: the published jobs from the server, under its advert banner, which the boss may close; one job is
     * edited, an empty title refused, the change sent.
     */
    @Test
    public void publishedJobIsEditedAndAnEmptyTitleRefused() throws Exception {
        api.answer(ApiConfig.URL_JOB_ADD, "{\"code\":0,\"jobId\":77,\"status\":0}");
        BossPubPostsAct posts = openPublishedJobs(api, 0);
        ListView list = ((SwipeRefreshListView) posts.findViewById(R.id.lv_pub_posts)).getRefreshableView();
        View banner = posts.findViewById(R.id.rl_banner);
        assertEquals(View.VISIBLE, banner.getVisibility());
        AppFlow.tap(posts, R.id.iv_banner_close);
        assertEquals(View.GONE, banner.getVisibility());
        assertTrue(MainActivity.directCardBannerClosed);
        AppFlow.tap(row(list).findViewById(R.id.tv_edit));
        BossEditOrAddJobAct edit = AppFlow.next(posts, BossEditOrAddJobAct.class);
        EditText title = (EditText) edit.findViewById(R.id.edt_position);
        assertEquals("服务员", title.getText().toString());

        title.setText("");
        AppFlow.tap(edit, R.id.tv_edit_job_save);
        assertEquals("请填写职位名称", AppFlow.toast());
        assertNull(AppFlow.request(api, "job/add"));

        title.setText("传菜员");
        AppFlow.tap(edit, R.id.tv_edit_job_save);
        AppFlow.until(edit::isFinishing);
        assertEquals("职位保存成功", AppFlow.toast());
        String sent = AppFlow.request(api, "job/add");
        assertTrue(sent, sent.contains("传菜员") && sent.contains("\"jobId\":\"77\""));
    }

    /** "职位管理": an empty later page, reached by scrolling to the end, leaves the jobs already shown. */
    @Test
    public void anEmptyLaterPageKeepsTheJobsShown() throws Exception {
        api.answer(ApiConfig.api("boss/job/list"), "{\"code\":0,\"jobKind\":0,\"hasNextPage\":true,"
                + "\"jobs\":[{\"jobId\":77,\"kind\":1,\"title\":\"服务员\",\"status\":0}]}");
        BossPubPostsAct posts = openJobs(1);
        api.answer(ApiConfig.api("boss/job/list"), "{\"code\":0,\"jobKind\":0,\"hasNextPage\":false,\"jobs\":[]}");
        ListView list = jobs(posts);
        ((SwipeRefreshListView) posts.findViewById(R.id.lv_pub_posts)).onScroll(list, 0, list.getCount(), list.getCount());
        AppFlow.answered(posts);
        String sent = AppFlow.request(api, "boss/job/list");
        assertTrue(sent, sent.contains("\"page\":\"2\""));
        assertEquals(1, AppFlow.rows(list));
        assertEquals(View.GONE, posts.findViewById(R.id.tv_pub_posts_empty).getVisibility());
    }

    /**
     * A job waiting to be paid (status 6): "上线" checks the boss's certification and the job; a valid one goes
     * on to the job's page with the payment, an invalid one offers certification instead.
     */
    @Test
    public void jobWaitingForPaymentGoesToPayOnlyWhenValid() throws Exception {
        api.answer("/api/boss/auth/info", "{\"code\":0,\"status\":0}");
        api.answer(ApiConfig.api("job/valid"), "{\"code\":0,\"isValidJob\":true}");
        BossPubPostsAct posts = openPublishedJobs(api, 6);
        ListView list = ((SwipeRefreshListView) posts.findViewById(R.id.lv_pub_posts)).getRefreshableView();
        AppFlow.tap(row(list).findViewById(R.id.tv_online));
        AppFlow.until(() -> shadowOf(posts).peekNextStartedActivity() != null);
        Intent detail = shadowOf(posts).getNextStartedActivity();
        assertEquals(BossJobDetailAct.class.getName(), detail.getComponent().getClassName());
        assertTrue(detail.getBooleanExtra("isShowPayDialog", false));
        String valid = AppFlow.request(api, "job/valid");
        assertTrue(valid, valid.contains("\"jobId\":\"77\""));
        assertNull(AppFlow.request(api, "job/status"));

        api.answer(ApiConfig.api("job/valid"), "{\"code\":0,\"isValidJob\":false}");
        AppFlow.tap(row(list).findViewById(R.id.tv_online));
        AppFlow.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertNotNull(AppFlow.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "认证用户才能继续使用，立即去认证？"));
        assertNull(shadowOf(posts).getNextStartedActivity());
    }

    /** Job 4: the boss's home page from the server, and from it all the evaluations the boss got. */
    @Test
    public void homePageShowsTheServersDataAndOpensAllEvaluations() throws Exception {
        api.answer(ApiConfig.URL_BOSS_DETAIL, "{\"code\":0,\"userBoss\":{\"userId\":20,\"companyName\":\"老王面馆\"},"
                + "\"evaluationCount\":3,\"scoreCount\":3,\"evaluations\":[{},{}]}");
        api.answer(ApiConfig.api("evaluation/index"), "{\"code\":0,\"evaluations\":[{},{},{}]}");
        MainActivity main = AppFlow.start(ROLE.BOSS, 20L);
        AppFlow.tap(main, R.id.main_tab_my);
        AppFlow.tap(main, R.id.tv_boss_detail);
        BossHomePageAct home = AppFlow.next(main, BossHomePageAct.class);
        View more = home.findViewById(R.id.tv_more_comment);
        AppFlow.until(() -> more.getVisibility() == View.VISIBLE);

        AppFlow.tap(more);
        CommentListAct comments = AppFlow.next(home, CommentListAct.class);
        ListView list = ((SwipeRefreshListView) comments.findViewById(R.id.lv_list)).getRefreshableView();
        AppFlow.until(() -> AppFlow.rows(list) == 3);
        assertTrue(AppFlow.request(api, "evaluation/index").contains("\"bossId\":\"20\""));
    }

    /**
     * The seekers the boss collected, from the boss's my tab menu row (its link "bossfavorite" from the server):
     * listed from the server; "取消" keeps a row, "确定" removes it there and here.
     */
    @Test
    public void collectedSeekersAreListedAndOneCanBeRemoved() throws Exception {
        UserBean user = UserBean.getLoginUser(20L);
        user.userBoss.bossFollowGeekCount = 2;
        user.save();
        api.answer(ApiConfig.api("boss/follow/geek/list"), "{\"code\":0,\"hasNextPage\":false,\"totalCount\":2,"
                + "\"result\":[{\"userId\":5,\"name\":\"张三\",\"age\":22},{\"userId\":6,\"name\":\"李四\"}]}");
        api.answer(ApiConfig.api("boss/my/page"), "{\"code\":0,"
                + "\"items\":[{\"title\":\"我收藏的人\",\"shopUrl\":\"shopzp://page?type=bossfavorite\"}]}");
        MainActivity main = AppFlow.start(ROLE.BOSS, 20L);
        AppFlow.tap(main, R.id.main_tab_my);
        ListView menu = (ListView) main.findViewById(R.id.lv_sort);
        AppFlow.until(() -> AppFlow.rows(menu) == 1);
        menu.performItemClick(menu.getChildAt(0), 0, 0);
        BossInterestAct activity = AppFlow.next(main, BossInterestAct.class);
        ListView list = ((SwipeRefreshListView) activity.findViewById(R.id.lv_boss_interest)).getRefreshableView();
        AppFlow.until(() -> AppFlow.rows(list) == 2);
        assertNotNull(AppFlow.find(activity.getWindow().getDecorView(), "我收藏的人(2)"));

        list.getOnItemLongClickListener().onItemLongClick(list, null, 0, 0);
        AppFlow.tapInLatestDialog("取消");
        assertNull(AppFlow.request(api, "follow/geek\""));
        list.getOnItemLongClickListener().onItemLongClick(list, null, 0, 0);
        AppFlow.tapInLatestDialog("确定");
        AppFlow.until(() -> AppFlow.rows(list) == 1);
        assertTrue(AppFlow.request(api, "follow/geek\"").contains("\"geekId\":\"5\""));
        assertEquals(1, UserBean.getLoginUser(20L).userBoss.bossFollowGeekCount);
        assertNotNull(AppFlow.find(activity.getWindow().getDecorView(), "我收藏的人(1)"));
    }

    /**
     * A part-time job, in the editor that the kind choice opens: its position from the server's part-time positions
     * ("其他" asks for a name, refusing an empty one; the typed one is checked on the server); a reversed age range
     * is refused; then the job is published with its position.
     */
    @Test
    public void partTimeJobGetsAPositionOfItsOwnAndIsPublished() throws Exception {
        api.answer(ApiConfig.api("part/job/list"), "{\"code\":0,\"result\":[{\"code\":101,\"name\":\"传单派发\"},"
                + "{\"code\":199,\"name\":\"其他\"}]}");
        BossEditOrAddJobAct edit = openPartTimeEditor();
        AppFlow.tap(edit, R.id.tv_position_hy);
        PartJobAct pick = AppFlow.next(edit, PartJobAct.class);
        ListView positions = (ListView) pick.findViewById(R.id.lv_part_job);
        AppFlow.until(() -> AppFlow.rows(positions) == 2);

        positions.performItemClick(positions, 1, 1);
        AppFlow.tapInLatestDialog("确定");
        assertEquals("请输入内容", AppFlow.toast());
        ((EditText) ShadowDialog.getLatestDialog().getCurrentFocus()).setText("遛狗");
        AppFlow.tapInLatestDialog("确定");
        AppFlow.until(pick::isFinishing);
        assertTrue(AppFlow.request(api, "job/type/sub/check").contains("遛狗"));
        assertTrue(AppFlow.request(api, "job/kind/check").contains("\"code\":\"199\""));

        handBack(edit, pick);
        assertEquals("遛狗", ((TextView) edit.findViewById(R.id.tv_position_hy)).getText().toString());

        api.answer(ApiConfig.URL_JOB_ADD, "{\"code\":0,\"jobId\":78,\"status\":0}");
        ((EditText) edit.findViewById(R.id.edt_position)).setText("遛狗员");
        ((EditText) edit.findViewById(R.id.edt_age_low)).setText("40");
        ((EditText) edit.findViewById(R.id.edt_age_high)).setText("20");
        ((EditText) edit.findViewById(R.id.et_job_desc)).setText("每天遛两次");
        AppFlow.tap(edit, R.id.tv_pub_job);
        assertEquals("最低年龄不能大于最高年龄", AppFlow.toast());
        ((EditText) edit.findViewById(R.id.edt_age_low)).setText("18");
        AppFlow.tap(edit, R.id.tv_pub_job);
        AppFlow.until(edit::isFinishing);
        String sent = AppFlow.request(api, "job/add");
        assertTrue(sent, sent.contains("\"code\":\"199\"") && sent.contains("\"kind\":\"2\"") && sent.contains("遛狗员"));
    }

    /** A part-time job's position: the part-time jobs that the boss posted before are offered, and 跳过 declines them. */
    @Test
    public void postedPartTimeJobsAreOfferedWithThePositions() throws Exception {
        api.answer(ApiConfig.api("part/job/posted"), "{\"code\":0,\"jobList\":[{\"jobId\":9,\"kind\":2,"
                + "\"title\":\"传单派发\",\"lowSalary\":150,\"salaryType\":1}]}");
        BossEditOrAddJobAct edit = openPartTimeEditor();
        AppFlow.tap(edit, R.id.tv_position_hy);
        AppFlow.next(edit, PartJobAct.class);
        AppFlow.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        View offered = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertNotNull(AppFlow.find(offered, "传单派发"));
        assertNotNull(AppFlow.find(offered, "150元/天"));
        AppFlow.tapInLatestDialog("跳过");
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    /** The editor of a new part-time job of the boss 20, as the kind choice opens it. */
    private static BossEditOrAddJobAct openPartTimeEditor() throws Exception {
        MainActivity main = AppFlow.start(ROLE.BOSS, 20L);
        BossEditOrAddJobAct.start(main, 2, "BPrePubFragment", null, false, "", -1, "", false);
        BossEditOrAddJobAct edit = AppFlow.next(main, BossEditOrAddJobAct.class);
        return edit;
    }

    /** My tab, "职位管理": the boss's published jobs, one job of the status answered by the server. */
    static BossPubPostsAct openPublishedJobs(ApiServerRule api, int status) throws Exception {
        api.answer(ApiConfig.api("boss/job/list"), "{\"code\":0,\"jobKind\":0,\"adsense\":{\"img\":\"http://127.0.0.1:18080/ad.png\"},\"jobs\":[{\"jobId\":77,\"kind\":1,"
                + "\"title\":\"服务员\",\"status\":" + status + ",\"jobDescription\":\"负责点菜\","
                + "\"lowSalary\":3000,\"highSalary\":5000}]}");
        return openJobs(1);
    }

    /** My tab, "职位管理" of the boss 20, once the server's list shows its rows. */
    static BossPubPostsAct openJobs(int rows) throws Exception {
        MainActivity main = AppFlow.start(ROLE.BOSS, 20L);
        AppFlow.tap(main, R.id.main_tab_my);
        AppFlow.tap(main, R.id.tv_pub_jobs);
        BossPubPostsAct posts = AppFlow.next(main, BossPubPostsAct.class);
        AppFlow.until(() -> AppFlow.rows(jobs(posts)) == rows);
        return posts;
    }

    /** The job list of "职位管理". */
    static ListView jobs(BossPubPostsAct posts) {
        return ((SwipeRefreshListView) posts.findViewById(R.id.lv_pub_posts)).getRefreshableView();
    }

    /** The first job row of the list, as the list builds it. */
    static View row(ListView list) {
        return list.getAdapter().getView(list.getHeaderViewsCount(), null, list);
    }

    /** A side screen (the input screen, a picker) closed with its result: the screen that opened it gets it. */
    static void handBack(Activity opener, Activity side) {
        assertTrue(side.isFinishing());
        shadowOf(opener).receiveResult(new Intent(opener, side.getClass()), Activity.RESULT_OK,
                shadowOf(side).getResultIntent());
    }
}
