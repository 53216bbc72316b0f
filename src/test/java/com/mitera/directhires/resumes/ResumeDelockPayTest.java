package com.mitera.directhires.resumes;

import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import com.mitera.directhires.R;
import com.mitera.directhires.config.ApiConfig;
import com.mitera.directhires.module.resumesend.ResumeDelockPayAct;
import com.mitera.directhires.network.ApiServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job 1: a boss unlocks received resumes. The screen checks the resume it was opened for, prices the checked ones
 * from the pack, and pays through WeChat pay, whose stand-in answers unpaid, so the screen stays open.
 */
@RunWith(RobolectricTestRunner.class)
public class ResumeDelockPayTest {

    @Rule
    public ApiServerRule api = new ApiServerRule();

    private static void until(Callable<Boolean> done) throws Exception {
        long end = System.currentTimeMillis() + 15000;
        while (!done.call()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for the answer");
            }
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    private static boolean requested(List<String> log, String path, String part) {
        for (String line : log) {
            if (line.contains(path) && line.contains(part)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void checkedResumeIsPricedAndPaidUnpaid() throws Exception {
        api.answer(ApiConfig.api("resume/delockInfo"), "{\"code\":0,\"resumeDelivers\":["
                + "{\"id\":11,\"geekUserId\":7,\"name\":\"张三\",\"showLock\":1},"
                + "{\"id\":12,\"geekUserId\":8,\"name\":\"李四\",\"showLock\":1}],"
                + "\"pack\":{\"price\":5,\"originalPrice\":9,\"tipTop\":\"解锁简历\",\"tipSub\":\"每份5元\"}}");
        Intent start = new Intent(RuntimeEnvironment.getApplication(), ResumeDelockPayAct.class);
        start.putExtra("geekId", 7L);
        ResumeDelockPayAct act = Robolectric.buildActivity(ResumeDelockPayAct.class, start).setup().get();
        ListView list = (ListView) act.findViewById(R.id.listView);
        TextView total = (TextView) act.findViewById(R.id.tvTotalPrice);
        until(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2 && "¥5".contentEquals(total.getText()));
        assertTrue(requested(api.server().getRequests(), "resume/delockInfo", "7"));

        act.findViewById(R.id.tv2_buy).performClick();
        until(() -> requested(api.server().getRequests(), "order/submit", "11"));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(requested(api.server().getRequests(), "order/submit", "12"));
        assertFalse(act.isFinishing());
        assertNull(shadowOf(act).getNextStartedActivity());
    }

    @Test
    public void buyingWithNothingCheckedOrdersNothing() throws Exception {
        api.answer(ApiConfig.api("resume/delockInfo"), "{\"code\":0,\"resumeDelivers\":["
                + "{\"id\":11,\"geekUserId\":7,\"name\":\"张三\",\"showLock\":1}],\"pack\":{\"price\":5}}");
        ResumeDelockPayAct act = Robolectric.buildActivity(ResumeDelockPayAct.class).setup().get();
        ListView list = (ListView) act.findViewById(R.id.listView);
        until(() -> list.getAdapter() != null && list.getAdapter().getCount() == 1);
        TextView total = (TextView) act.findViewById(R.id.tvTotalPrice);
        assertEquals("¥0", total.getText().toString());

        act.findViewById(R.id.tv2_buy).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("请选择要解锁的简历", ShadowToast.getTextOfLatestToast());
        assertFalse(requested(api.server().getRequests(), "order/submit", ""));
    }
}
