package com.mitera.directhires.resumes;

import android.app.Activity;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.mitera.directhires.R;
import com.mitera.directhires.common.pub.entity.ROLE;
import com.mitera.directhires.config.ApiConfig;
import com.mitera.directhires.module.main.activity.MainActivity;
import com.mitera.directhires.module.my.activity.SetAct;
import com.mitera.directhires.module.shopShield.activity.SearchShopShieldAct;
import com.mitera.directhires.module.shopShield.activity.ShopShieldAct;
import com.mitera.directhires.module.web.WebViewActivity;
import com.mitera.directhires.network.ApiServerRule;
import com.mitera.directhires.start.AppFlow;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A job seeker's shielded shops (job 4). */
@RunWith(RobolectricTestRunner.class)
public class ShopShieldTest {

    @Rule
    public ApiServerRule api = new ApiServerRule();

    /**
     * Job 4: the settings, opened by a page's app link ("setting", here on the task page that the "my" tab's task
     * entry opens; the test opens that page as the entry does, because the job seeker's "my" tab fails to open:
     * GMyFragment.onResume calls MainActivity.refreshTabs while the tab's own transaction runs), lead to the
     * shielded shops, listed with their count. Searching finds shops; tapping one that is already shielded (the
     * harmless mistake) picks nothing, picking another and confirming shields it and the list reloads; a shop is
     * unshielded from its row.
     */
    @Test
    public void jobSeekerSearchesAShopToShieldAndUnshieldsOne() throws Exception {
        api.answer(ApiConfig.api("shield/list"), "{\"code\":0,\"maxCount\":20,\"list\":["
                + "{\"id\":31,\"name\":\"王\",\"position\":\"店长\",\"shopName\":{\"name\":\"面馆\"}}]}");
        api.answer(ApiConfig.api("search/shop"), "{\"code\":0,\"totalCount\":2,\"list\":["
                + "{\"bossId\":31,\"name\":\"王\",\"status\":1,\"shopName\":{\"name\":\"面馆\"}},"
                + "{\"bossId\":32,\"name\":\"赵\",\"status\":0,\"shopName\":{\"name\":\"面包店\"}}]}");
        MainActivity main = AppFlow.start(ROLE.GEEK, 7);
        WebViewActivity.start(main, ApiConfig.TASK_CENTER_URL);
        WebViewActivity page = AppFlow.next(main, WebViewActivity.class);
        WebView webView = page.findViewById(R.id.webview);
        shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, "shopzp://page?type=setting");
        SetAct settings = AppFlow.next(page, SetAct.class);
        AppFlow.tap(settings, R.id.rl_shop_shield);

        ShopShieldAct shields = AppFlow.next(settings, ShopShieldAct.class);
        ListView list = (ListView) shields.findViewById(R.id.lv_shop_shield);
        AppFlow.until(() -> AppFlow.rows(list) == 1);
        assertEquals("已屏蔽1位店长", ((TextView) list.findViewById(R.id.tv_shield_count)).getText().toString());
        AppFlow.tap(shields, R.id.tv_add_shop_shield);

        SearchShopShieldAct search = AppFlow.next(shields, SearchShopShieldAct.class);
        ((EditText) search.findViewById(R.id.et_search)).setText("面");
        ListView found = (ListView) search.findViewById(R.id.lv_shop_shield);
        AppFlow.until(() -> AppFlow.rows(found) == 2);
        pick(found, 0);
        assertFalse(search.findViewById(R.id.tv_shield_shop).isEnabled());
        pick(found, 1);
        AppFlow.tap(search, R.id.tv_shield_shop);
        AppFlow.until(search::isFinishing);
        assertTrue(AppFlow.request(api, "shield/shop").contains("[32]"));

        // The search screen's answer reaches the list, which reloads.
        int loads = count("shield/list");
        shadowOf(shields).receiveResult(shadowOf(shields).getNextStartedActivityForResult().intent,
                Activity.RESULT_OK, null);
        AppFlow.until(() -> count("shield/list") > loads);

        View row = list.getAdapter().getView(list.getHeaderViewsCount(), null, list);
        AppFlow.tap(row.findViewById(R.id.tv_cancel_shop_shield));
        AppFlow.until(() -> AppFlow.request(api, "unshield/index") != null);
        assertTrue(AppFlow.request(api, "unshield/index").contains("31"));
    }

    /** Taps the search result at the position under the list's header. */
    private static void pick(ListView list, int position) {
        int row = list.getHeaderViewsCount() + position;
        list.performItemClick(list.getAdapter().getView(row, null, list), row, 0);
    }

    /** How many requests to the path the server got. */
    private int count(String path) {
        int n = 0;
        for (String line : api.server().getRequests()) {
            n += line.contains(path) ? 1 : 0;
        }
        return n;
    }

    /** Searching "与", the first character of the result line, lists the shop found under its count. */
    @Test
    public void searchForTheLineFirstCharacterListsItsShop() throws Exception {
        api.answer(ApiConfig.api("search/shop"), "{\"code\":0,\"totalCount\":1,\"list\":["
                + "{\"bossId\":32,\"name\":\"赵\",\"status\":0,\"shopName\":{\"name\":\"与君面馆\"}}]}");
        SearchShopShieldAct search = Robolectric.buildActivity(SearchShopShieldAct.class).setup().get();
        ((EditText) search.findViewById(R.id.et_search)).setText("与");
        ListView found = (ListView) search.findViewById(R.id.lv_shop_shield);
        AppFlow.until(() -> AppFlow.rows(found) == 1);
        assertEquals("与\"与\"相关的店长，共1个", ((TextView) found.findViewById(R.id.tv_shield_count)).getText().toString());
    }

    @Test
    public void emptyListShowsTheEmptyView() throws Exception {
        api.answer(ApiConfig.api("shield/list"), "{\"code\":0,\"maxCount\":20,\"list\":[]}");
        ShopShieldAct act = Robolectric.buildActivity(ShopShieldAct.class).setup().get();
        View list = act.findViewById(R.id.lv_shop_shield);
        AppFlow.until(() -> list.getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, act.findViewById(R.id.ll_no_shop_shield).getVisibility());
        assertTrue(act.findViewById(R.id.tv_add_shop_shield).isEnabled());
    }
}
