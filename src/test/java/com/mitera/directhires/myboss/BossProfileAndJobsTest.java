package com.mitera.directhires.myboss;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.mitera.directhires.R;
import com.mitera.directhires.common.pub.entity.ROLE;
import com.mitera.directhires.config.ApiConfig;
import com.mitera.directhires.core.UserSession;
import com.mitera.directhires.module.login.entity.UserBean;
import com.mitera.directhires.module.main.entity.Job;
import com.mitera.directhires.module.my.activity.BossEditInfoMyAct;
import com.mitera.directhires.module.my.activity.BossEditOrAddJobAct;
import com.mitera.directhires.module.my.activity.BossInterestAct;
import com.mitera.directhires.module.my.activity.BossShopEditAct;
import com.mitera.directhires.module.my.activity.InputActivity;
import com.mitera.directhires.module.my.entity.BossInfoBean;
import com.mitera.directhires.network.ApiServerRule;
import com.mitera.directhires.views.swipe.listview.SwipeRefreshListView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The boss's own info and the jobs they publish, against the stand-in API server. */
@RunWith(RobolectricTestRunner.class)
public class BossProfileAndJobsTest {

    @Rule
    public final ApiServerRule api = new ApiServerRule();

    @Before
    public void signInBoss() throws Exception {
        BossScreens.enableTaps();
        UserBean user = new UserBean();
        user.uid = 20L;
        user.name = "王老板";
        user.userBoss = new BossInfoBean();
        user.userBoss.jobTitle = "店长";
        user.userBoss.companyName = "老王面馆";
        user.save();
        UserSession.setUid(20L);
        UserSession.setRole(ROLE.BOSS);
        api.answer(ApiConfig.userInfoUrl, "{\"code\":0,\"user\":{\"uid\":20,\"name\":\"王老板\",\"identity\":2},"
            + "\"userBoss\":{\"jobTitle\":\"店长\",\"companyName\":\"老王面馆\"}}");
    }

    /** The name goes through the input screen, which refuses an empty one; a real name is sent and kept. */
    @Test
    public void bossNameMayNotBeEmptyThenIsSavedOnTheServer() throws Exception {
        Activity settings = Robolectric.buildActivity(Activity.class).setup().get();
        BossEditInfoMyAct.start(settings);
        BossEditInfoMyAct activity = Robolectric.buildActivity(BossEditInfoMyAct.class,
            shadowOf(settings).getNextStartedActivity()).setup().get();
        BossScreens.until(() -> BossScreens.request(api.server().getRequests(), "user/info") != null);
        shadowOf(Looper.getMainLooper()).idle();
        TextView name = (TextView) activity.findViewById(R.id.tv_boss_name);
        assertEquals("王老板", name.getText().toString());

        name.performClick();
        Intent input = shadowOf(activity).getNextStartedActivity();
        assertEquals(InputActivity.class.getName(), input.getComponent().getClassName());
        assertEquals("王老板", input.getStringExtra("INPUT_DATA"));
        InputActivity inputScreen = Robolectric.buildActivity(InputActivity.class, input).setup().get();
        ((EditText) inputScreen.findViewById(R.id.et_input)).setText("  ");
        inputScreen.onClick(null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
        assertFalse(inputScreen.isFinishing());
        assertNull(BossScreens.request(api.server().getRequests(), "user/info/update"));

        shadowOf(activity).receiveResult(input, Activity.RESULT_OK, new Intent().putExtra("INPUT_DATA", "李老板"));
        BossScreens.until(() -> "保存成功".equals(ShadowToast.getTextOfLatestToast()));
        String sent = BossScreens.request(api.server().getRequests(), "user/info/update");
        assertTrue(sent, sent.contains("李老板"));
        assertEquals("李老板", UserBean.getLoginUser(20L).name);
    }

    /** A part-time job: the title is required, then the job is sent to job/add and the screen closes. */
    @Test
    public void jobNeedsATitleThenIsPublishedToTheServer() throws Exception {
        api.answer(ApiConfig.URL_JOB_ADD, "{\"code\":0,\"jobId\":77,\"status\":0,\"salaryDesc\":\"面议\"}");
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        BossEditOrAddJobAct.start(home, 2, "test", null, false, "", -1, "", false);
        BossEditOrAddJobAct activity = Robolectric.buildActivity(BossEditOrAddJobAct.class,
            shadowOf(home).getNextStartedActivity()).setup().get();

        activity.findViewById(R.id.tv_pub_job).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("请填写职位名称", ShadowToast.getTextOfLatestToast());

        ((EditText) activity.findViewById(R.id.edt_position)).setText("服务员");
        ((EditText) activity.findViewById(R.id.edt_age_low)).setText("40");
        ((EditText) activity.findViewById(R.id.edt_age_high)).setText("20");
        activity.findViewById(R.id.tv_pub_job).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("最低年龄不能大于最高年龄", ShadowToast.getTextOfLatestToast());

        ((EditText) activity.findViewById(R.id.edt_age_low)).setText("18");
        activity.findViewById(R.id.tv_pub_job).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("请填写职位描述", ShadowToast.getTextOfLatestToast());
        assertNull(BossScreens.request(api.server().getRequests(), "job/add"));

        ((EditText) activity.findViewById(R.id.et_job_desc)).setText("负责点菜和上菜");
        activity.findViewById(R.id.tv_pub_job).performClick();
        BossScreens.until(activity::isFinishing);
        assertEquals("职位发布成功", ShadowToast.getTextOfLatestToast());
        String sent = BossScreens.request(api.server().getRequests(), "job/add");
        assertTrue(sent, sent.contains("服务员") && sent.contains("负责点菜和上菜"));
        Job job = (Job) shadowOf(activity).getResultIntent().getSerializableExtra("job");
        assertEquals(77L, job.getJobId());
    }

    /** The collected seekers come from the server; removing one is sent there and drops the row and the count. */
    @Test
    public void collectedSeekersAreListedAndOneCanBeRemoved() throws Exception {
        UserBean user = UserBean.getLoginUser(20L);
        user.userBoss.bossFollowGeekCount = 2;
        user.save();
        api.answer(ApiConfig.api("boss/follow/geek/list"), "{\"code\":0,\"hasNextPage\":false,\"totalCount\":2,"
            + "\"result\":[{\"userId\":5,\"name\":\"张三\",\"age\":22},{\"userId\":6,\"name\":\"李四\"}]}");
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        BossInterestAct.start(home);
        BossInterestAct activity = Robolectric.buildActivity(BossInterestAct.class,
            shadowOf(home).getNextStartedActivity()).setup().get();
        ListView list = ((SwipeRefreshListView) activity.findViewById(R.id.lv_boss_interest)).getRefreshableView();
        BossScreens.until(() -> BossScreens.rows(list) == 2);
        assertEquals("我收藏的人(2)", BossScreens.titleText(activity));

        list.getOnItemLongClickListener().onItemLongClick(list, null, 0, 0);
        BossScreens.confirmLatestDialog();
        BossScreens.until(() -> BossScreens.rows(list) == 1);
        String sent = BossScreens.request(api.server().getRequests(), "follow/geek\"");
        assertTrue(String.valueOf(api.server().getRequests()), sent != null && sent.contains("\"geekId\":\"5\""));
        assertEquals(1, UserBean.getLoginUser(20L).userBoss.bossFollowGeekCount);
        assertEquals("我收藏的人(1)", BossScreens.titleText(activity));
    }

    /** A shop from the boss's info: loaded from the server, its branch renamed there. */
    @Test
    public void shopIsOpenedFromTheInfoAndItsBranchRenamed() throws Exception {
        UserBean user = UserBean.getLoginUser(20L);
        com.mitera.directhires.module.main.entity.UserBossShop shop = new com.mitera.directhires.module.main.entity.UserBossShop();
        shop.userBossShopId = 31;
        shop.branchName = "人民路店";
        user.userBossShops = new java.util.ArrayList<>();
        user.userBossShops.add(shop);
        user.save();
        api.answer(ApiConfig.URL_BOSS_DETAIL, "{\"code\":0,\"userBoss\":{\"companyName\":\"老王面馆\"},"
            + "\"userBossShops\":[{\"userBossShopId\":31,\"branchName\":\"人民路店\",\"extraAddress\":\"人民路1号\"}]}");
        BossEditInfoMyAct info = Robolectric.buildActivity(BossEditInfoMyAct.class).setup().get();
        ListView shops = (ListView) info.findViewById(R.id.lv_boss_shops);
        shops.performItemClick(shops, 0, 0);
        Intent open = shadowOf(info).getNextStartedActivity();
        assertEquals(31L, open.getLongExtra("userBossShopId", 0));

        BossShopEditAct activity = Robolectric.buildActivity(BossShopEditAct.class, open).setup().get();
        TextView branch = (TextView) activity.findViewById(R.id.tv_branch_name);
        BossScreens.until(() -> "人民路店".equals(branch.getText().toString()));
        assertEquals("人民路1号", ((TextView) activity.findViewById(R.id.tv_shop_address)).getText().toString());

        activity.findViewById(R.id.ll_branch_name).performClick();
        Intent input = shadowOf(activity).getNextStartedActivity();
        assertEquals("人民路店", input.getStringExtra("INPUT_DATA"));
        shadowOf(activity).receiveResult(input, Activity.RESULT_OK, new Intent().putExtra("INPUT_DATA", "解放路店"));
        BossScreens.until(() -> BossScreens.request(api.server().getRequests(), "shop/update") != null);
        assertTrue(BossScreens.request(api.server().getRequests(), "shop/update").contains("解放路店"));
        assertEquals("解放路店", branch.getText().toString());
    }
}
