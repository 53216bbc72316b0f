package com.mitera.directhires.jobs;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.mitera.directhires.R;
import com.mitera.directhires.config.ApiConfig;
import com.mitera.directhires.module.main.entity.Job;
import com.mitera.directhires.module.secondemploy.JobSelectAct;
import com.mitera.directhires.module.secondemploy.SecondEmployPayAct;
import com.mitera.directhires.network.ApiServerRule;
import com.mitera.directhires.views.swipe.listview.SwipeRefreshListView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job 3: the boss picks a job to re-hire for and confirms; with no re-hiring card left the pay
 * screen opens for that job. A job whose card state forbids it is not taken.
 */
@RunWith(RobolectricTestRunner.class)
public class RehireSelectTest {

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

    private static String request(List<String> log, String path) {
        for (String line : log) {
            if (line.contains(path)) {
                return line;
            }
        }
        return null;
    }

    private static TextView findText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void pickedJobGoesToPayWhenNoCardIsLeft() throws Exception {
        api.answer(ApiConfig.api("secondemploy/jobs"), "{\"code\":0,\"canEmploy\":1,\"jobs\":["
                + "{\"jobId\":65,\"title\":\"收银\",\"payCardStatus\":0},{\"jobId\":66,\"title\":\"服务员\",\"payCardStatus\":1}]}");
        api.answer(ApiConfig.api("secondemploy/use"), "{\"code\":0,\"canEmploy\":0}");
        Intent start = new Intent(RuntimeEnvironment.getApplication(), JobSelectAct.class);
        start.putExtra("id", "9");
        JobSelectAct act = Robolectric.buildActivity(JobSelectAct.class, start).setup().get();
        ListView list = ((SwipeRefreshListView) act.findViewById(R.id.mySwipeRefreshListView)).getRefreshableView();
        until(() -> list.getAdapter() != null
                && list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount() == 2);
        assertTrue(request(api.server().getRequests(), "secondemploy/jobs").contains("\"shopId\":\"9\""));
        assertEquals(View.VISIBLE, act.findViewById(R.id.tv_pub).getVisibility());

        // A job that cannot be re-hired for is not taken.
        list.performItemClick(list, list.getHeaderViewsCount(), 0);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(ShadowDialog.getLatestDialog());

        list.performItemClick(list, list.getHeaderViewsCount() + 1, 1);
        shadowOf(Looper.getMainLooper()).idle();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertNotNull(confirm);
        findText(confirm.getWindow().getDecorView(), "确定").performClick();
        until(() -> shadowOf(act).peekNextStartedActivity() != null);
        assertTrue(request(api.server().getRequests(), "secondemploy/use").contains("66"));
        Intent pay = shadowOf(act).getNextStartedActivity();
        assertEquals(SecondEmployPayAct.class.getName(), pay.getComponent().getClassName());
        assertEquals("服务员", ((Job) pay.getSerializableExtra("job")).title);
    }
}
