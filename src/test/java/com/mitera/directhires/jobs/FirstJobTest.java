package com.mitera.directhires.jobs;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.mitera.directhires.R;
import com.mitera.directhires.common.pub.entity.ROLE;
import com.mitera.directhires.config.ApiConfig;
import com.mitera.directhires.core.UserSession;
import com.mitera.directhires.module.job.activity.BossPubFirstJobAct;
import com.mitera.directhires.module.job.activity.BossJobExampleAct;
import com.mitera.directhires.module.job.activity.BossPubFirstJobDescAct;
import com.mitera.directhires.module.login.entity.UserBean;
import com.mitera.directhires.module.main.activity.MainActivity;
import com.mitera.directhires.module.regist.boss.BossRegistInfoAct;
import com.mitera.directhires.module.web.WebViewActivity;
import com.mitera.directhires.network.ApiServerRule;
import com.mitera.directhires.start.AppFlow;
import com.monch.lbase.util.SP;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job 1: a new boss finishes the registration and, as the server asks, is led to the first job:
 * the form names the first empty field, the description is taken from the title's template and
 * the job is published.
 */
@RunWith(RobolectricTestRunner.class)
public class FirstJobTest {

    @Rule
    public ApiServerRule api = new ApiServerRule();

    /**
     * The registration's last screen (a signed-in job seeker reaches it from the identity change, "I hire"), with the
     * answers of its earlier steps kept as its draft; completing it opens the first-job form.
     */
    private BossPubFirstJobAct registerAsBoss() throws Exception {
        api.answer(ApiConfig.afterCompleteSettingsUrl, "{\"code\":0,\"afterComplete\":3}");
        AppFlow.guideSeen();
        UserSession.setUid(5L);
        UserSession.setToken("token");
        UserSession.setRole(ROLE.GEEK);
        UserBean user = new UserBean();
        user.uid = 5;
        user.save();
        SP.get().putString("regist_boss_info_5", "{\"headerTiny\":\"a.jpg\",\"name\":\"王店长\",\"gender\":1,\"birthday\":19900101,"
                + "\"hometown\":\"北京\",\"jobTitle\":\"店长\",\"companyName\":\"小面馆\",\"companyScale\":1,\"companyKind\":2,"
                + "\"address\":\"三里屯\"}");
        BossRegistInfoAct register = Robolectric.buildActivity(BossRegistInfoAct.class).setup().get();
        AppFlow.tap(register, R.id.layout_complete);
        AppFlow.until(() -> shadowOf(register).peekNextStartedActivity() != null);
        assertEquals(ROLE.BOSS, UserSession.getRole());
        assertTrue(AppFlow.request(api, "after/complete/settings").contains("小面馆"));
        return AppFlow.next(register, BossPubFirstJobAct.class);
    }

    /**
     * The registration opens the form, whose protocol link shows the publishing rules and which names the first empty
     * field; the salary dialog takes a range, the requirement picker the requirements; the description is needed, the
     * template, shown as an example, fills it, the job goes out.
     */
    @Test
    public void newBossIsLedToTheFirstJobFormAndPublishesIt() throws Exception {
        api.answer(ApiConfig.JOB_TEMPLATE_URL, "{\"code\":0,\"result\":{\"jobDesc\":\"负责后厨切配\"}}");
        api.answer(ApiConfig.URL_JOB_ADD, "{\"code\":0,\"jobId\":88,\"status\":1,\"salaryDesc\":\"3000-5000\"}");
        BossPubFirstJobAct form = registerAsBoss();
        // Sent with "jump" false: the first job can't be skipped.
        assertEquals(View.GONE, AppFlow.find(form.getWindow().getDecorView(), "跳过").getVisibility());
        // The form's protocol link opens the publishing rules.
        AppFlow.tap(form, R.id.tv_pub_job_full_protocol);
        WebViewActivity rules = AppFlow.next(form, WebViewActivity.class);
        assertEquals(ApiConfig.dzRulerPublishUrl, rules.getIntent().getStringExtra("DATA_URL"));

        AppFlow.tap(form, R.id.tv_complete_full);
        assertEquals("请填写职位名称", AppFlow.toast());
        ((EditText) form.findViewById(R.id.et_position_name_full)).setText("切配");
        AppFlow.tap(form, R.id.rl_salary_full);
        View salary = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ((EditText) salary.findViewById(R.id.et_salary_low)).setText("3000");
        ((EditText) salary.findViewById(R.id.et_salary_high)).setText("5000");
        AppFlow.tap(salary.findViewById(R.id.tv_confirm));
        assertEquals("3000-5000", ((TextView) form.findViewById(R.id.tv_salary_full)).getText().toString());
        AppFlow.tap(form, R.id.tv_complete_full);
        assertEquals("请选择职位要求", AppFlow.toast());
        AppFlow.tap(form, R.id.full_position_card);
        AppFlow.tapInLatestDialog("确定");
        ((EditText) form.findViewById(R.id.et_phone_full)).setText("13800000000");
        AppFlow.tap(form, R.id.tv_complete_full);

        BossPubFirstJobDescAct desc = AppFlow.next(form, BossPubFirstJobDescAct.class);
        AppFlow.until(() -> desc.findViewById(R.id.tv_job_template_full).getVisibility() == View.VISIBLE);
        AppFlow.tap(desc, R.id.tv_complete_full);
        assertEquals("请填写职位描述", AppFlow.toast());
        assertNull(AppFlow.request(api, "job/add"));
        AppFlow.tap(desc, R.id.tv_job_template_full);
        BossJobExampleAct example = AppFlow.next(desc, BossJobExampleAct.class);
        assertEquals("负责后厨切配", ((TextView) example.findViewById(R.id.tv_jobdesc)).getText().toString());
        AppFlow.tap(example, R.id.tv_ok);
        assertEquals("负责后厨切配", ((TextView) desc.findViewById(R.id.et_job_desc_full)).getText().toString());
        AppFlow.tap(desc, R.id.tv_complete_full);
        AppFlow.until(desc::isFinishing);
        assertTrue(AppFlow.request(api, "job/add").contains("切配"));
        AppFlow.next(desc, MainActivity.class);
    }

    /** The part-time form's salary dialog needs a unit beside the amount, then shows both with the pay schedule. */
    @Test
    public void partTimeSalaryIsPickedInItsDialog() throws Exception {
        BossPubFirstJobAct form = registerAsBoss();
        AppFlow.tap(form, R.id.part_job_card);
        AppFlow.tap(form, R.id.rl_salary_part);
        View salary = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ((EditText) salary.findViewById(R.id.et_job_salary)).setText("50");
        AppFlow.tapInLatestDialog("确定");
        assertEquals("请选择兼职薪资单位", ((TextView) salary.findViewById(R.id.tv_tip_error)).getText().toString());
        AppFlow.tapInLatestDialog("元/时");
        AppFlow.tapInLatestDialog("周结");
        AppFlow.tapInLatestDialog("确定");
        assertEquals("50元/时，周结", ((TextView) form.findViewById(R.id.tv_salary_part)).getText().toString());
    }
}
