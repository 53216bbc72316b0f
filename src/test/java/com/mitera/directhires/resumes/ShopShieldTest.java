package com.mitera.directhires.resumes;

import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.mitera.directhires.R;
import com.mitera.directhires.config.ApiConfig;
import com.mitera.directhires.module.shopShield.activity.ShopShieldAct;
import com.mitera.directhires.network.ApiServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job 4: a job seeker's shielded shops. The list counts them in its header, stops adding at the server's most, and
 * a shop can be unshielded from its row; an empty list shows the empty view.
 */
@RunWith(RobolectricTestRunner.class)
public class ShopShieldTest {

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
    public void shieldedShopsAreListedAndOneIsUnshielded() throws Exception {
        api.answer(ApiConfig.api("shield/list"), "{\"code\":0,\"maxCount\":2,\"list\":["
                + "{\"id\":31,\"name\":\"王\",\"position\":\"店长\",\"shopName\":{\"name\":\"面馆\"}},"
                + "{\"id\":32,\"name\":\"赵\",\"position\":\"店长\",\"shopName\":{\"name\":\"茶铺\"}}]}");
        ShopShieldAct act = Robolectric.buildActivity(ShopShieldAct.class).setup().get();
        ListView list = (ListView) act.findViewById(R.id.lv_shop_shield);
        until(() -> list.getAdapter() != null && list.getAdapter().getCount() - list.getHeaderViewsCount() == 2);
        assertEquals("已屏蔽2位店长", ((TextView) list.findViewById(R.id.tv_shield_count)).getText().toString());
        TextView add = (TextView) act.findViewById(R.id.tv_add_shop_shield);
        assertFalse(add.isEnabled());
        assertEquals("屏蔽数量已达上限", add.getText().toString());

        View row = list.getAdapter().getView(list.getHeaderViewsCount(), null, list);
        row.findViewById(R.id.tv_cancel_shop_shield).performClick();
        until(() -> requested(api.server().getRequests(), "unshield/index", "31"));
    }

    @Test
    public void emptyListShowsTheEmptyView() throws Exception {
        api.answer(ApiConfig.api("shield/list"), "{\"code\":0,\"maxCount\":20,\"list\":[]}");
        ShopShieldAct act = Robolectric.buildActivity(ShopShieldAct.class).setup().get();
        View empty = act.findViewById(R.id.ll_no_shop_shield);
        until(() -> requested(api.server().getRequests(), "shield/list", "")
                && empty.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, act.findViewById(R.id.lv_shop_shield).getVisibility());
        assertTrue(act.findViewById(R.id.tv_add_shop_shield).isEnabled());
    }
}
