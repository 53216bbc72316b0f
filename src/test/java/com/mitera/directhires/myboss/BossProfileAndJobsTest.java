package com.mitera.directhires.myboss;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.mitera.directhires.R;
import com.mitera.directhires.common.pub.entity.ROLE;
import com.mitera.directhires.config.ApiConfig;
import com.mitera.directhires.core.UserSession;
import com.mitera.directhires.module.login.entity.UserBean;
import com.mitera.directhires.module.main.entity.Job;
import com.mitera.directhires.module.my.activity.BossEditInfoMyAct;
import com.mitera.directhires.module.my.activity.BossEditOrAddJobAct;
import com.mitera.directhires.module.my.activity.InputActivity;
import com.mitera.directhires.module.my.entity.BossInfoBean;
import com.mitera.directhires.network.ApiServerRule;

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
}
