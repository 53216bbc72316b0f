/*
 * Robolectric tests of the boss's interview helper screen, reached from the boss's interviews or
 * from a server popup on the main screen. Tests register answers for listing, deleting and adding
 * shop times, open the helper, and check the listed rows. They also check the dialog that must be
 * confirmed before a delete and the chain an add goes through: calendar result, time dialog, wheel
 * pickers, then a last dialog. pick drives one wheel picker, and find searches a view tree
 * depth-first for the first view of a given type.
 */
package com.mitera.directhires.interviews;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.mitera.calendarview.activity.CalendarActivity;
import com.mitera.calendarview.data.CalendarDate;
import com.mitera.calendarview.data.Solar;
import kankan.wheel.widget.WheelView;

import java.util.ArrayList;

import com.mitera.directhires.R;
import com.mitera.directhires.common.pub.entity.ROLE;
import com.mitera.directhires.config.ApiConfig;
import com.mitera.directhires.module.interviewman.boss.InterviewListAct;
import com.mitera.directhires.module.interviewman.boss.ShopInterviewHelperAct;
import com.mitera.directhires.module.main.activity.MainActivity;
import com.mitera.directhires.network.ApiServerRule;
import com.mitera.directhires.start.AppFlow;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job 5: the shop's interview helper, opened from a boss's interviews or the launcher's online
 * hint: the times the boss is in the shop, from the server, deleting one after confirming, and
 * adding picked times.
 */
@RunWith(RobolectricTestRunner.class)
public class ShopInterviewHelperTest {

    /**
     * Fake server; each test registers the time-list answer before opening the helper.
     */
    @Rule
    public final ApiServerRule api = new ApiServerRule();

    /** Signs a boss in and opens the interview helper from the interviews' helper entry. */
    private ShopInterviewHelperAct open() throws Exception {
        // Empty pending list so the boss's interviews open without rows before the helper entry is
        // tapped.
        api.answer(ApiConfig.api("boss/pendingInterview"), "{\"code\":0,\"interviews\":[]}");
        InterviewListAct interviews = BossInterviewsTest.openInterviews(api);
        AppFlow.tap(interviews, R.id.ll_to_interview_helper);
        return AppFlow.next(interviews, ShopInterviewHelperAct.class);
    }

    /** The helper lists the server's times (dates, then the first slot's hours); delete asks first, then sends the ids. */
    @Test
    public void helperShowsTheTimesAndDeletesOneAfterConfirming() throws Exception {
        // One group with ids "11,12" and two slots; the helper shows it as one row with both dates
        // joined and only the first slot's hours, 10:00-12:00.
        api.answer(ApiConfig.api("get/interviewTimeList"), "{\"code\":0,\"disable\":1,\"voiceStatus\":0,\"result\":[{\"ids\":\"11,12\","
                + "\"assistants\":[{\"startTime\":\"20261216 10:00\",\"endTime\":\"20261216 12:00\",\"expired\":0},"
                + "{\"startTime\":\"20261217 10:30\",\"endTime\":\"20261217 12:30\",\"expired\":0}]}]}");
        api.answer(ApiConfig.api("delete/interviewTime"), "{\"code\":0}");
        ShopInterviewHelperAct activity = open();
        final ListView list = (ListView) activity.findViewById(R.id.rl_in_shop_time);

        // One group in the answer gives exactly one row.
        AppFlow.until(() -> list.getAdapter() != null && list.getAdapter().getCount() == 1);
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("12月16日、12月17日", ((TextView) row.findViewById(R.id.tv_date)).getText().toString());
        assertEquals("(10:00-12:00)", ((TextView) row.findViewById(R.id.tv_definite_time)).getText().toString());
        assertTrue(activity.findViewById(R.id.ll_add_time).isEnabled());

        // Tapping delete opens a confirmation dialog rather than sending anything.
        row.findViewById(R.id.iv_delete).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        // Nothing is sent to the delete endpoint before the dialog is confirmed.
        assertEquals(null, AppFlow.request(api, "delete/interviewTime"));
        dialog.findViewById(R.id.confirm).performClick();

        // The success toast follows the confirmed delete.
        AppFlow.until(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
        String sent = AppFlow.request(api, "delete/interviewTime");
        // The group's ids string is sent unchanged.
        assertTrue(sent, sent.contains("\"ids\":\"11,12\""));
    }

    /** Times are picked on a one-level wheel: the row picked is the time taken, and the days with it are sent. */
    @Test
    public void pickedTimesAreTheRowsChosenAndAreSent() throws Exception {
        // Empty time list, so the helper starts with no rows.
        api.answer(ApiConfig.api("get/interviewTimeList"), "{\"code\":0,\"disable\":1,\"voiceStatus\":1,\"result\":[]}");
        api.answer(ApiConfig.api("add/interviewTime"), "{\"code\":0}");
        ShopInterviewHelperAct activity = open();
        // Waits until the list has loaded before the add entry is clicked.
        AppFlow.until(() -> AppFlow.request(api, "get/interviewTimeList") != null);
        activity.findViewById(R.id.ll_add_time).performClick();
        // Add starts the calendar screen; its intent is taken from the shadow to answer it.
        Intent calendar = shadowOf(activity).getNextStartedActivity();
        assertEquals(CalendarActivity.class.getName(), calendar.getComponent().getClassName());
        // One selected day is returned as the calendar's result.
        ArrayList<CalendarDate> days = new ArrayList<>();
        days.add(new CalendarDate(new Solar(2026, 12, 18)));
        // Delivering the result makes the helper open its time dialog.
        shadowOf(activity).receiveResult(calendar, Activity.RESULT_OK, new Intent().putExtra(CalendarActivity.EXTRA_SELECTED_DATES, days));

        Dialog times = ShadowDialog.getLatestDialog();
        // Wheel row 2 reads back as 10:00 and row 4 as 11:00, as the next two lines assert.
        pick(times.findViewById(R.id.tv_start_time), 2);
        pick(times.findViewById(R.id.tv_end_time), 4);
        assertEquals("10:00", ((TextView) times.findViewById(R.id.tv_start_time)).getText().toString());
        assertEquals("11:00", ((TextView) times.findViewById(R.id.tv_end_time)).getText().toString());
        AppFlow.enableTaps();
        times.findViewById(R.id.tv_submit).performClick();

        // Submitting the times opens a second dialog, and its submit sends the request.
        Dialog complete = ShadowDialog.getLatestDialog();
        AppFlow.enableTaps();
        complete.findViewById(R.id.tv_submit).performClick();
        AppFlow.until(() -> AppFlow.request(api, "add/interviewTime") != null);
        String sent = AppFlow.request(api, "add/interviewTime");
        // The picked day is combined with each time in yyyy-MM-dd HH:mm:ss form.
        assertTrue(sent, sent.contains("\"startTimes\":\"2026-12-18 10:00:00\"") && sent.contains("\"endTimes\":\"2026-12-18 11:00:00\""));
    }

    /** The launcher's online hint (a server popup) leads to the helper through its link. */
    @Test
    public void launchersOnlineHintOpensTheHelper() throws Exception {
        // Main popup whose button protocol opens the interview assistant.
        api.answer(ApiConfig.api("popup/main"), "{\"code\":0,\"priority\":20002,\"title\":\"面试助手上线了\",\"content\":\"设置到店时间，求职者直接来面试\","
                + "\"btnContent\":\"去设置\",\"picUrl\":\"http://127.0.0.1/a.png\",\"btnProtocol\":\"shopzp://open?type=interviewAssistant&lid=popup\"}");
        api.answer(ApiConfig.api("get/interviewTimeList"), "{\"code\":0,\"disable\":1,\"voiceStatus\":0,\"result\":[]}");
        MainActivity main = AppFlow.start(ROLE.BOSS, 9);
        // Waits for the popup dialog whose button carries the expected text.
        AppFlow.until(() -> ShadowDialog.getLatestDialog() != null && AppFlow.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "去设置") != null);
        AppFlow.tapInLatestDialog("去设置");
        // Following the button's protocol starts the helper.
        ShopInterviewHelperAct helper = AppFlow.next(main, ShopInterviewHelperAct.class);
        AppFlow.until(() -> AppFlow.request(api, "get/interviewTimeList") != null);
        // The add entry is enabled once the helper has loaded.
        assertTrue(helper.findViewById(R.id.ll_add_time).isEnabled());
    }

    /** Opens the time wheel from the field, turns it to the row and confirms. */
    private static void pick(View field, int row) {
        AppFlow.enableTaps();
        field.performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        // The wheel is found by type, starting from the picker dialog's decor view.
        WheelView wheel = find(picker.getWindow().getDecorView(), WheelView.class);
        // setCurrentItem takes the row index, counting from 0.
        wheel.setCurrentItem(row);
        // The picker is confirmed by its button text, which writes the chosen time into the field.
        AppFlow.find(picker.getWindow().getDecorView(), "确定").performClick();
    }

    /** The first view of the type under the view, or null. */
    static <V> V find(View view, Class<V> type) {
        // The root view itself counts, so a root of the type is returned at once.
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        // Children are searched in index order, each fully before the next, and the first match is
        // returned.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                V found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        // A leaf that is not of the type, or a group with no match under it, gives null.
        return null;
    }
}
