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
import com.mitera.directhires.config.ApiConfig;
import com.mitera.directhires.module.interviewman.boss.ShopInterviewHelperAct;
import com.mitera.directhires.network.ApiServerRule;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The shop's interview helper: the times the boss is in the shop, from the server, and deleting one. */
@RunWith(RobolectricTestRunner.class)
public class ShopInterviewHelperTest {

    @Rule
    public final ApiServerRule api = new ApiServerRule();

    @Before
    public void setUp() {
        Waits.enableTaps();
    }

    /** The helper lists the server's times (dates, then the first slot's hours); delete asks first, then sends the ids. */
    @Test
    public void helperShowsTheTimesAndDeletesOneAfterConfirming() throws Exception {
        api.answer(ApiConfig.api("get/interviewTimeList"), "{\"code\":0,\"disable\":1,\"voiceStatus\":0,\"result\":[{\"ids\":\"11,12\","
                + "\"assistants\":[{\"startTime\":\"20261216 10:00\",\"endTime\":\"20261216 12:00\",\"expired\":0},"
                + "{\"startTime\":\"20261217 10:30\",\"endTime\":\"20261217 12:30\",\"expired\":0}]}]}");
        api.answer(ApiConfig.api("delete/interviewTime"), "{\"code\":0}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShopInterviewHelperAct.class);
        intent.putExtra("from", "test");
        ShopInterviewHelperAct activity = Robolectric.buildActivity(ShopInterviewHelperAct.class, intent).setup().get();
        final ListView list = (ListView) activity.findViewById(R.id.rl_in_shop_time);

        Waits.until(() -> list.getAdapter() != null && list.getAdapter().getCount() == 1);
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("12月16日、12月17日", ((TextView) row.findViewById(R.id.tv_date)).getText().toString());
        assertEquals("(10:00-12:00)", ((TextView) row.findViewById(R.id.tv_definite_time)).getText().toString());
        assertTrue(activity.findViewById(R.id.ll_add_time).isEnabled());

        row.findViewById(R.id.iv_delete).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertEquals(null, Waits.request(api.server().getRequests(), "delete/interviewTime"));
        dialog.findViewById(R.id.confirm).performClick();

        Waits.until(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
        String sent = Waits.request(api.server().getRequests(), "delete/interviewTime");
        assertTrue(sent, sent.contains("\"ids\":\"11,12\""));
    }

    /** Times are picked on a one-level wheel: the row picked is the time taken, and the days with it are sent. */
    @Test
    public void pickedTimesAreTheRowsChosenAndAreSent() throws Exception {
        api.answer(ApiConfig.api("get/interviewTimeList"), "{\"code\":0,\"disable\":1,\"voiceStatus\":1,\"result\":[]}");
        api.answer(ApiConfig.api("add/interviewTime"), "{\"code\":0}");
        ShopInterviewHelperAct activity = Robolectric.buildActivity(ShopInterviewHelperAct.class).setup().get();
        Waits.until(() -> Waits.request(api.server().getRequests(), "get/interviewTimeList") != null);
        activity.findViewById(R.id.ll_add_time).performClick();
        Intent calendar = shadowOf(activity).getNextStartedActivity();
        assertEquals(CalendarActivity.class.getName(), calendar.getComponent().getClassName());
        ArrayList<CalendarDate> days = new ArrayList<>();
        days.add(new CalendarDate(new Solar(2026, 12, 18)));
        shadowOf(activity).receiveResult(calendar, Activity.RESULT_OK, new Intent().putExtra(CalendarActivity.EXTRA_SELECTED_DATES, days));

        Dialog times = ShadowDialog.getLatestDialog();
        pick(times.findViewById(R.id.tv_start_time), 2);
        pick(times.findViewById(R.id.tv_end_time), 4);
        assertEquals("10:00", ((TextView) times.findViewById(R.id.tv_start_time)).getText().toString());
        assertEquals("11:00", ((TextView) times.findViewById(R.id.tv_end_time)).getText().toString());
        Waits.enableTaps();
        times.findViewById(R.id.tv_submit).performClick();

        Dialog complete = ShadowDialog.getLatestDialog();
        Waits.enableTaps();
        complete.findViewById(R.id.tv_submit).performClick();
        Waits.until(() -> Waits.request(api.server().getRequests(), "add/interviewTime") != null);
        String sent = Waits.request(api.server().getRequests(), "add/interviewTime");
        assertTrue(sent, sent.contains("\"startTimes\":\"2026-12-18 10:00:00\"") && sent.contains("\"endTimes\":\"2026-12-18 11:00:00\""));
    }

    /** Opens the time wheel from the field, turns it to the row and confirms. */
    private static void pick(View field, int row) {
        Waits.enableTaps();
        field.performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        WheelView wheel = find(picker.getWindow().getDecorView(), WheelView.class);
        wheel.setCurrentItem(row);
        find(picker.getWindow().getDecorView(), "确定").performClick();
    }

    private static <V> V find(View view, Class<V> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                V found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
