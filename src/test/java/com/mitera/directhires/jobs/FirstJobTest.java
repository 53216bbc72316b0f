package com.mitera.directhires.jobs;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.mitera.directhires.R;
import com.mitera.directhires.config.ApiConfig;
import com.mitera.directhires.module.job.activity.BossPubFirstJobAct;
import com.mitera.directhires.module.job.activity.BossPubFirstJobDescAct;
import com.mitera.directhires.module.main.activity.MainActivity;
import com.mitera.directhires.module.main.entity.Job;
import com.mitera.directhires.network.ApiServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job 1: a new boss fills in the first-job form, which names the first empty field, then writes the
 * description and publishes the job to the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class FirstJobTest {

    @Rule
    public ApiServerRule api = new ApiServerRule();

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void until(java.util.concurrent.Callable<Boolean> done) throws Exception {
        long end = System.currentTimeMillis() + 15000;
        while (!done.call()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for the answer");
            }
            idle();
            Thread.sleep(10);
        }
    }

    private static String request(List<String> log, String path) {
        for (String line : log) {
            if (line.contains(path)) {
                return line;
            }
        }
        return null;
    }

    @Test
    public void formNamesTheFirstEmptyField() {
        Intent start = new Intent(RuntimeEnvironment.getApplication(), BossPubFirstJobAct.class);
        start.putExtra("jump", false);
        BossPubFirstJobAct form = Robolectric.buildActivity(BossPubFirstJobAct.class, start).setup().get();

        // An empty title is refused first.
        form.findViewById(R.id.tv_complete_full).performClick();
        idle();
        assertEquals("请填写职位名称", ShadowToast.getTextOfLatestToast());

        ((EditText) form.findViewById(R.id.et_position_name_full)).setText("切配");
        form.findViewById(R.id.tv_complete_full).performClick();
        idle();
        assertEquals("请选择职位要求", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void descriptionIsRequiredThenTheJobIsPublished() throws Exception {
        api.answer(ApiConfig.JOB_TEMPLATE_URL, "{\"code\":0,\"result\":{\"jobDesc\":\"负责后厨切配\"}}");
        api.answer(ApiConfig.URL_JOB_ADD, "{\"code\":0,\"jobId\":88,\"status\":1,\"salaryDesc\":\"3000-5000\"}");
        Job job = new Job();
        job.title = "切配";
        job.contact = "13800000000";
        Intent start = new Intent(RuntimeEnvironment.getApplication(), BossPubFirstJobDescAct.class);
        start.putExtra("job", job);
        start.putExtra("jobType", 1);
        BossPubFirstJobDescAct desc = Robolectric.buildActivity(BossPubFirstJobDescAct.class, start).setup().get();
        // The template for the title arrives and its button shows.
        until(() -> desc.findViewById(R.id.tv_job_template_full).getVisibility() == View.VISIBLE);

        desc.findViewById(R.id.tv_complete_full).performClick();
        idle();
        assertEquals("请填写职位描述", ShadowToast.getTextOfLatestToast());
        assertEquals(null, request(api.server().getRequests(), "job/add"));

        desc.findViewById(R.id.tv_job_template_full).performClick();
        idle();
        assertEquals("负责后厨切配", ((TextView) desc.findViewById(R.id.et_job_desc_full)).getText().toString());
        desc.findViewById(R.id.tv_complete_full).performClick();
        until(desc::isFinishing);
        String sent = request(api.server().getRequests(), "job/add");
        assertNotNull(sent);
        assertTrue(sent, sent.contains("切配"));
        Intent main = shadowOf(desc).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
    }
}
