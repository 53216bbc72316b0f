package com.mitera.directhires.resumes;

import android.webkit.WebView;
import android.widget.TextView;

import com.mitera.directhires.R;
import com.mitera.directhires.common.pub.entity.ROLE;
import com.mitera.directhires.config.ApiConfig;
import com.mitera.directhires.module.hrmoment.HRMomentAct;
import com.mitera.directhires.module.main.activity.MainActivity;
import com.mitera.directhires.module.web.WebViewActivity;
import com.mitera.directhires.network.ApiServerRule;
import com.mitera.directhires.start.AppFlow;
import com.mitera.directhires.wxapi.WXEntryActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job 5, HR moments: the recruiting circle, opened by a page's app link ("hireGroup", here on the member page that
 * the boss's "my" tab opens), shows the circle's bosses and the active bosses' cards. Sharing a card counts the
 * share with the server and opens the share sheet; cancelling the sheet (the harmless mistake) shares nothing,
 * sharing to Moments goes to WeChat's stand-in, whose answer (cancelled) is reported under the circle's key.
 */
@RunWith(RobolectricTestRunner.class)
public class HRMomentTest {

    @Rule
    public ApiServerRule api = new ApiServerRule();

    @Test
    public void bossSharesACardOfTheRecruitingCircle() throws Exception {
        api.answer(ApiConfig.api("boss/group"), "{\"code\":0,\"bossGroupList\":[{},{}],\"cityActiveBossList\":[{"
                + "\"userId\":12,\"name\":\"赵店长\",\"jobTitle\":\"店长\",\"companyName\":\"赵记面包店连锁\","
                + "\"companyKindDesc\":\"烘焙\",\"cityName\":\"北京\",\"wap_share_title\":\"赵店长在招人\","
                + "\"wap_share_url\":\"" + ApiConfig.WEB_BASE + "boss.html\"}]}");
        MainActivity main = AppFlow.start(ROLE.BOSS, 9);
        AppFlow.tap(main, R.id.main_tab_my);
        AppFlow.tap(main, R.id.iv_to_open_member);
        WebViewActivity page = AppFlow.next(main, WebViewActivity.class);
        WebView webView = page.findViewById(R.id.webview);
        shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, "shopzp://page?type=hireGroup&lid=F3");

        HRMomentAct circle = AppFlow.next(page, HRMomentAct.class);
        AppFlow.until(() -> circle.findViewById(R.id.tv_share_r_moment_boss_tiny) != null);
        assertTrue(AppFlow.request(api, "boss/group").contains("\"lid\":\"F3\""));
        assertEquals("2位店长", ((TextView) circle.findViewById(R.id.tv_boss_count)).getText().toString());
        assertEquals("1", ((TextView) circle.findViewById(R.id.tv_count_people)).getText().toString());

        AppFlow.tap(circle.findViewById(R.id.tv_share_r_moment_boss_tiny));
        TextView shares = (TextView) circle.findViewById(R.id.tv_share_count);
        AppFlow.until(() -> "(1/10)".contentEquals(shares.getText()));
        assertTrue(AppFlow.request(api, "boss/group/share").contains("\"friendUserId\":\"12\""));
        AppFlow.tapInLatestDialog("取消");
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertNull(AppFlow.request(api, "share_module_clk"));

        AppFlow.tap(circle.findViewById(R.id.tv_share_r_moment_boss_tiny));
        AppFlow.tapInLatestDialog("朋友圈");
        AppFlow.until(() -> shadowOf(circle).peekNextStartedActivity() != null);
        AppFlow.next(circle, WXEntryActivity.class);
        AppFlow.until(() -> AppFlow.request(api, "F3_circle_share_other") != null);
        String result = AppFlow.request(api, "F3_circle_share_other");
        assertTrue(result, result.contains("\"p\":\"12\"") && result.contains("\"p2\":\"1\""));
    }
}
