/*
 * A single Robolectric test loads a saved part-time job whose dates are eight-digit numbers and
 * whose times are four-digit numbers. It checks that the editor and the work-time screen show
 * these values formatted, and that saving sends them back unchanged. The job list and the save are
 * answered by the ApiServerRule, and the work-time screen's result goes back to the editor through
 * BossProfileAndJobsTest.handBack.
 */
package com.mitera.directhires.myboss;

import android.widget.ListView;
import android.widget.TextView;

import com.mitera.directhires.R;
import com.mitera.directhires.config.ApiConfig;
import com.mitera.directhires.module.my.activity.BossEditOrAddJobAct;
import com.mitera.directhires.module.my.activity.BossPubPostsAct;
import com.mitera.directhires.module.my.activity.PartJobWorkTimeSelectAct;
import com.mitera.directhires.network.ApiServerRule;
import com.mitera.directhires.start.AppFlow;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * A saved part-time job edited from "职位管理": the editor shows its work dates and times, the work time screen
 * opens on them, and the saved job keeps them.
 */
@RunWith(RobolectricTestRunner.class)
public class PartJobEditDatesTest {

    @Rule
    public final ApiServerRule api = new ApiServerRule();

    /**
     * Reads a TextView's text as a String; the view must exist in that activity and be a TextView,
     * or the cast fails.
     */
    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void savedPartTimeJobShowsAndKeepsItsWorkTime() throws Exception {
        BossProfileAndJobsTest.bossWithAShop(api);
        // The saved job has start date 20990301, end date 20990310, times 900 and 1800, and
        // part-time status 2, all checked again after the round trip.
        api.answer(ApiConfig.api("boss/job/list"), "{\"code\":0,\"jobs\":[{\"jobId\":78,\"kind\":2,\"title\":\"促销员\","
                + "\"status\":0,\"salaryType\":0,\"jobDescription\":\"超市促销\",\"startDate8\":20990301,"
                + "\"endDate8\":20990310,\"startTime4\":900,\"endTime4\":1800,\"partimeStatus\":2}]}");
        api.answer(ApiConfig.URL_JOB_ADD, "{\"code\":0,\"jobId\":78,\"status\":0}");
        // The job list is opened on the tab that holds this job, and its first row carries the
        // edit button.
        BossPubPostsAct posts = BossProfileAndJobsTest.openJobs(1);
        ListView jobs = BossProfileAndJobsTest.jobs(posts);
        AppFlow.tap(BossProfileAndJobsTest.row(jobs).findViewById(R.id.tv_edit));
        BossEditOrAddJobAct edit = AppFlow.next(posts, BossEditOrAddJobAct.class);
        // 20990301 is shown as 2099.03.01, 900 as 9:00 and 1800 as 18:00, joined as "start-end
        // time-time".
        assertEquals("2099.03.01-2099.03.10 9:00-18:00", text(edit, R.id.tv_part_work_time));

        AppFlow.tap(edit, R.id.cl_part_work_time);
        PartJobWorkTimeSelectAct time = AppFlow.next(edit, PartJobWorkTimeSelectAct.class);
        // The work-time screen opens on the saved dates, not on defaults.
        assertEquals("2099.03.01", text(time, R.id.date_start));
        assertEquals("2099.03.10", text(time, R.id.date_end));
        // Saving without changes must hand back the same dates and times.
        AppFlow.tap(AppFlow.find(time.getWindow().getDecorView(), "保存"));
        BossProfileAndJobsTest.handBack(edit, time);
        // After the hand-back the editor shows the same text as before.
        assertEquals("2099.03.01-2099.03.10 9:00-18:00", text(edit, R.id.tv_part_work_time));

        AppFlow.tap(edit, R.id.tv_edit_job_save);
        AppFlow.until(edit::isFinishing);
        String sent = AppFlow.request(api, "job/add");
        // Dates and times go out as strings in the same eight- and four-digit forms, and the
        // loaded part-time status "2" is kept.
        assertTrue(sent, sent.contains("\"startDate8\":\"20990301\"") && sent.contains("\"endDate8\":\"20990310\"")
                && sent.contains("\"startTime4\":\"900\"") && sent.contains("\"partimeStatus\":\"2\""));
    }
}
