package com.mitera.directhires.maintabs;

import android.app.Dialog;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.mitera.directhires.R;
import com.mitera.directhires.module.main.fragment.boss.PosterAct;
import com.mitera.directhires.module.main.fragment.boss.PurchaseHistoryAct;
import com.mitera.directhires.network.ApiServerRule;

import org.junit.Rule;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The boss's side screens of the main tabs: the hiring poster with its edit dialogs and the
 * purchase records, against the stand-in API server.
 */
@RunWith(RobolectricTestRunner.class)
public class PosterTest {

    @Before
    public void enableTaps() {
        Taps.enable();
    }

    @Rule
    public final ApiServerRule api = new ApiServerRule();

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

    @Test
    public void posterShowsTheServersPosterAndRefusesAnEmptyAddress() throws Exception {
        api.answer("/api/poster/get", "{\"code\":0,\"title\":\"招聘店员\",\"companyIntro\":\"老店新开\","
                + "\"contactName\":\"王店长\",\"contactTel\":\"13800000000\",\"address\":\"\"}");
        PosterAct activity = Robolectric.buildActivity(PosterAct.class).setup().get();
        TextView intro = (TextView) activity.findViewById(R.id.tv_poster_intro);
        until(() -> "老店新开".equals(intro.getText().toString()));
        assertEquals("王店长  13800000000", ((TextView) activity.findViewById(R.id.tv_poster_contact)).getText().toString());
        TextView address = (TextView) activity.findViewById(R.id.tv_poster_address);
        assertEquals("添加面试地址", address.getText().toString());

        address.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.tv_submit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("请填写面试地址", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());

        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) dialog.findViewById(R.id.tv_content)).setText("人民路1号");
        dialog.findViewById(R.id.tv_submit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("人民路1号", address.getText().toString());
    }

    @Test
    public void purchaseHistoryListsTheRecords() throws Exception {
        api.answer("/api/purchase/history", "{\"code\":0,\"records\":[{\"name\":\"电话包\",\"time\":\"2024-05-01\",\"price\":\"30元\"}]}");
        PurchaseHistoryAct activity = Robolectric.buildActivity(PurchaseHistoryAct.class).setup().get();
        ListView list = (ListView) activity.findViewById(R.id.lv_purchase_history);
        until(() -> list.getAdapter() != null);
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("电话包  2024-05-01  30元", list.getAdapter().getItem(0));
    }
}
