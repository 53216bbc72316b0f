/*
 * Drives the boss's first-job form through its part-time work-time screen under Robolectric, with
 * ApiServerRule answering and recording network calls. openPartTimeForm signs a boss in, builds
 * the form, picks the part-time card and taps the work-time row, and each test then follows that
 * tap into BossPubFirstJobWorkTimePartAct. The first test carries the screen's result back into
 * the form by hand, then fills and publishes the job and checks the hours in the job/add request.
 * The second test drives the date wheels from a 31-day month into a 30-day month.
 */
package com.mitera.directhires.jobs;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.mitera.directhires.R;
import com.mitera.directhires.common.pub.entity.ROLE;
import com.mitera.directhires.common.widget.GCommonTitleBar;
import com.mitera.directhires.core.UserSession;
import com.mitera.directhires.module.job.activity.BossPubFirstJobAct;
import com.mitera.directhires.module.job.activity.BossPubFirstJobDescAct;
import com.mitera.directhires.module.job.activity.BossPubFirstJobWorkTimePartAct;
import com.mitera.directhires.network.ApiServerRule;
import com.mitera.directhires.sharedui.PickerRangesTest;
import com.mitera.directhires.start.AppFlow;
import com.mitera.picker.widget.WheelListView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job 2: the first job's part-time form asks its work time on the work time screen, which starts at today and hands
 * the picked hours back to the form.
 */
@RunWith(RobolectricTestRunner.class)
public class FirstPartJobWorkTimeTest {

    /**
     * JUnit builds a new instance of the class for each test, so each test gets its own rule, with
     * its own answers and recorded requests; AppFlow.request reads those requests back.
     */
    @Rule
    public ApiServerRule api = new ApiServerRule();

    @Test
    public void partTimeFormTakesItsWorkTimeFromTheWorkTimeScreen() throws Exception {
        // openPartTimeForm has already tapped the work-time row, so AppFlow.next picks up the
        // activity that tap started.
        BossPubFirstJobAct form = openPartTimeForm();
        BossPubFirstJobWorkTimePartAct time = AppFlow.next(form, BossPubFirstJobWorkTimePartAct.class);
        assertFalse(time.isFinishing());
        // The extra "year" holds the current year as a string; reading Calendar at run time keeps
        // the check true in any year.
        assertEquals(String.valueOf(Calendar.getInstance().get(Calendar.YEAR)), time.getIntent().getStringExtra("year"));

        // A long-term job needs no dates: its 确定 hands back the day's default hours.
        AppFlow.tap(time, R.id.tv_part_time_long);
        // The right text of the title bar is the confirm action, and it sets the result checked
        // below.
        AppFlow.tap(((GCommonTitleBar) time.findViewById(R.id.title)).getRightTextView());
        // The shadow keeps the result code and intent the screen set, so no real caller is needed
        // to read them.
        ShadowActivity shadow = shadowOf(time);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        Intent result = shadow.getResultIntent();
        assertEquals("09:00", result.getStringExtra("time_start"));
        // 1 is the type reported for the long-term choice; with a default of 0, a missing extra
        // fails the check.
        assertEquals(1, result.getIntExtra("postJobTimeType", 0));
        // Robolectric does not route the result to the form by itself, so the test hands it to the
        // form's shadow as the answer to the request that opened the screen.
        shadowOf(form).receiveResult(new Intent(form, BossPubFirstJobWorkTimePartAct.class), Activity.RESULT_OK, result);
        // The row shows the returned start 09:00 and the end 18:00 in the form's own format.
        assertEquals("- 09:00-18:00", ((TextView) form.findViewById(R.id.tv_work_time_part)).getText().toString());

        // The picked hours go with the job to the description screen, which publishes it.
        ((EditText) form.findViewById(R.id.et_position_name_part)).setText("传菜");
        // The position card opens a dialog, which its 确定 closes.
        AppFlow.tap(form, R.id.part_position_card);
        AppFlow.tapInLatestDialog("确定");
        // The salary dialog takes the amount 50, then the unit and settlement options by their
        // labels, then 确定.
        AppFlow.tap(form, R.id.rl_salary_part);
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.et_job_salary)).setText("50");
        AppFlow.tapInLatestDialog("元/时");
        AppFlow.tapInLatestDialog("周结");
        AppFlow.tapInLatestDialog("确定");
        ((EditText) form.findViewById(R.id.et_phone_part)).setText("13800000000");
        // With every field filled, completing the form opens the description screen.
        AppFlow.tap(form, R.id.tv_complete_part);
        BossPubFirstJobDescAct desc = AppFlow.next(form, BossPubFirstJobDescAct.class);
        ((EditText) desc.findViewById(R.id.et_job_desc_part)).setText("传菜上菜");
        AppFlow.tap(desc, R.id.tv_complete_part);
        // The publish request is sent off the main thread, so the test waits until the rule has
        // recorded job/add before it reads it.
        AppFlow.until(() -> AppFlow.request(api, "job/add") != null);
        String sent = AppFlow.request(api, "job/add");
        // Hours reach the server as digits without the colon: 09:00 becomes "900" and 18:00
        // becomes "1800". The body is the message, so a failure shows what was sent.
        assertTrue(sent, sent.contains("\"startTime4\":\"900\"") && sent.contains("\"endTime4\":\"1800\""));
    }

    /** A start date on the 31st, then a month of 30 days: the wheel and the date handed on both say the 30th. */
    @Test
    public void startDayFollowsTheWheelIntoAShorterMonth() throws Exception {
        // Same start as the first test, but this one takes the short-term choice, which uses date
        // wheels.
        BossPubFirstJobAct form = openPartTimeForm();
        BossPubFirstJobWorkTimePartAct time = AppFlow.next(form, BossPubFirstJobWorkTimePartAct.class);
        AppFlow.tap(time, R.id.tv_part_time_short);
        // Tapping the start-date label shows the wheels inside date_layout1.
        AppFlow.tap(time, R.id.tv_day_low);
        List<WheelListView> wheels = new ArrayList<>();
        // Wheels are collected in layout order: index 0 is the year, 1 the month and 2 the day, as
        // the yyyy.MM.dd label checked below shows.
        PickerRangesTest.collectWheels(time.findViewById(R.id.date_layout1), wheels);

        // The year wheel starts at the current year, so index 1 is next year.
        int nextYear = Calendar.getInstance().get(Calendar.YEAR) + 1;
        wheels.get(0).setSelectedIndex(1);
        // Idling the main looper for a second lets the posted updates of the month and day wheels
        // run before the next wheel is set.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        wheels.get(1).setSelectedIndex(0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // January index 0 and day index 30 give the 31st, so the label reads nextYear.01.31.
        wheels.get(2).setSelectedIndex(30);
        assertEquals(nextYear + ".01.31", ((TextView) time.findViewById(R.id.tv_day_low)).getText().toString());
        // Month index 3 is April, which has 30 days: the day wheel drops to "30" and the label
        // follows it.
        wheels.get(1).setSelectedIndex(3);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("30", wheels.get(2).getSelectedItem());
        assertEquals(nextYear + ".04.30", ((TextView) time.findViewById(R.id.tv_day_low)).getText().toString());
    }

    /** The boss's first-job form on its part-time card, with the work-time row tapped. */
    private static BossPubFirstJobAct openPartTimeForm() {
        // The guide and session state are set before the activity is built, because the form reads
        // the signed-in boss when it is created.
        AppFlow.guideSeen();
        UserSession.setUid(5L);
        UserSession.setToken("token");
        UserSession.setRole(ROLE.BOSS);
        // setup() runs the activity through create, start and resume, so its views are ready to
        // tap.
        BossPubFirstJobAct form = Robolectric.buildActivity(BossPubFirstJobAct.class).setup().get();
        AppFlow.tap(form, R.id.part_job_card);
        // Each test starts from this tap and collects the screen it started.
        AppFlow.tap(form, R.id.rl_worktime_part);
        return form;
    }
}
