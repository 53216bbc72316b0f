package com.mitera.directhires.myboss;

import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.mitera.directhires.R;
import com.mitera.directhires.config.ApiConfig;
import com.mitera.directhires.module.my.activity.BossEditOrAddJobAct;
import com.mitera.directhires.module.my.activity.BossPubPostsAct;
import com.mitera.directhires.module.my.activity.PositionSelecteNewAct;
import com.mitera.directhires.module.my.activity.SalaryRangeAct;
import com.mitera.directhires.network.ApiServerRule;
import com.mitera.directhires.start.AppFlow;
import com.mitera.directhires.views.swipe.listview.SwipeRefreshListView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The full-time job editor's side screens, reached as the boss does: my tab, "职位管理", a job's "编辑"; each
 * side screen is opened from the Intent the editor started and hands its pick back to the editor.
 */
@RunWith(RobolectricTestRunner.class)
public class JobEditorFieldsTest {

    @Rule
    public final ApiServerRule api = new ApiServerRule();

    /**
     * The position from the picker (the configured job levels, led by the server's hot positions), a salary
     * range whose reversed form is refused, an age range typed in; the saved job carries them all.
     */
    @Test
    public void pickedPositionSalaryAndAgeAreSavedWithTheJob() throws Exception {
        BossProfileAndJobsTest.bossWithAShop(api);
        api.answer(ApiConfig.URL_JOB_ADD, "{\"code\":0,\"jobId\":77,\"status\":0}");
        api.answer(ApiConfig.URL_BATCH, "{\"code\":0,\"config.job.hot\":{\"code\":0,\"data\":{\"hot\":[{"
                + "\"subCommonConfigList\":[{\"code\":203,\"name\":\"收银员\"}]}]}},\"user.position.history\":{\"code\":0}}");
        BossPubPostsAct posts = BossProfileAndJobsTest.openPublishedJobs(api, 0);
        ListView jobs = ((SwipeRefreshListView) posts.findViewById(R.id.lv_pub_posts)).getRefreshableView();
        AppFlow.tap(BossProfileAndJobsTest.row(jobs).findViewById(R.id.tv_edit));
        BossEditOrAddJobAct edit = AppFlow.next(posts, BossEditOrAddJobAct.class);

        AppFlow.tap(edit, R.id.tv_position_hy);
        PositionSelecteNewAct position = AppFlow.next(edit, PositionSelecteNewAct.class);
        ListView categories = (ListView) position.findViewById(R.id.lv_category);
        AppFlow.until(() -> categories.getAdapter() != null);
        assertEquals(4, AppFlow.rows(categories));
        ListView content = (ListView) position.findViewById(R.id.lv_content);
        AppFlow.tap(AppFlow.find(content.getAdapter().getView(0, null, content), "收银员"));
        AppFlow.until(position::isFinishing);
        BossProfileAndJobsTest.handBack(edit, position);
        assertEquals("收银员", ((TextView) edit.findViewById(R.id.tv_position_hy)).getText().toString());

        AppFlow.tap(edit, R.id.tv_full_salary);
        SalaryRangeAct salary = AppFlow.next(edit, SalaryRangeAct.class);
        ((EditText) salary.findViewById(R.id.et_input)).setText("5000");
        ((EditText) salary.findViewById(com.lordera.http.R.id.top)).setText("4000");
        AppFlow.tap(salary, R.id.btn_confirm);
        assertEquals("最低月工资不能高于最高月工资", AppFlow.toast());
        ((EditText) salary.findViewById(com.lordera.http.R.id.top)).setText("7000");
        AppFlow.tap(salary, R.id.btn_confirm);
        BossProfileAndJobsTest.handBack(edit, salary);
        assertEquals("5000-7000元/月", ((TextView) edit.findViewById(R.id.tv_full_salary)).getText().toString());

        ((EditText) edit.findViewById(R.id.edt_age_low)).setText("20");
        ((EditText) edit.findViewById(R.id.edt_age_high)).setText("35");
        AppFlow.tap(edit, R.id.tv_edit_job_save);
        AppFlow.until(edit::isFinishing);
        String sent = AppFlow.request(api, "job/add");
        assertTrue(sent, sent.contains("\"code\":\"203\"") && sent.contains("\"lowSalary\":\"5000\"")
                && sent.contains("\"highSalary\":\"7000\"") && sent.contains("\"lowAge\":\"20\"")
                && sent.contains("\"highAge\":\"35\""));
    }
}
