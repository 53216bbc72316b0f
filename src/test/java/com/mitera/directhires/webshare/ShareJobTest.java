package com.mitera.directhires.webshare;

import android.app.Activity;
import android.content.Intent;

import com.mitera.directhires.config.ApiConfig;
import com.mitera.directhires.module.my.entity.ShareTextBean;
import com.mitera.directhires.module.share.ShareHelper;
import com.mitera.directhires.module.share.activity.ShareSinaActivity;
import com.mitera.directhires.module.web.WebViewAgreeActivity;
import com.mitera.directhires.network.ApiServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Sharing a job as the job list does (ShareHelper with the job's share info, key NA6-online-share): the big picture
 * is downloaded from the stand-in server first, then the share goes to WeChat, QQ and Weibo through the SDKs'
 * stand-ins, and each click and result is reported to the action log as ShareReceiver turns them.
 */
@RunWith(RobolectricTestRunner.class)
public class ShareJobTest {

    @Rule
    public ApiServerRule api = new ApiServerRule();

    @Test
    public void jobIsSharedToWechatQqAndWeiboAndResultsReported() throws Exception {
        api.answer(ApiConfig.HOST + "/img/job.jpg", "jpeg-bytes");
        Intent open = new Intent().putExtra("URL", ApiConfig.WEB_BASE + "job.html").putExtra("TITLE", "职位");
        Activity act = Robolectric.buildActivity(WebViewAgreeActivity.class, open).setup().get();

        ShareHelper helper = new ShareHelper(act);
        helper.setImageUrl(ApiConfig.HOST + "/img/logo.jpg");
        helper.setShareUrl(ApiConfig.WEB_BASE + "job.html?jobId=12");
        helper.setLargeImageUrl(ApiConfig.HOST + "/img/job.jpg");
        helper.attachment = 12L;
        ShareTextBean text = new ShareTextBean();
        text.wxTitle = "招聘店员";
        text.wxDesc = "月薪5000";
        helper.setShareText(text);
        ShareHelper.shareExtra = "online";
        ShareHelper.shareKey = "NA6-online-share";

        // WeChat friends: the stand-in takes no message shares, so the result is a failure (2) on channel 1.
        helper.share(1);
        Waits.until(() -> Waits.sent(api, "app-b-share-jd-res", "\"p3\":\"1\"") != null);
        assertNotNull(Waits.sent(api, "/img/job.jpg"));
        assertNotNull(Waits.sent(api, "share_module_clk", "\"p4\":\"1\""));
        String result = Waits.sent(api, "app-b-share-jd-res", "\"p3\":\"1\"");
        assertTrue(result, result.contains("\"p2\":\"2\"") && result.contains("\"p4\":\"online-share\""));
        assertEquals("分享失败", ShadowToast.getTextOfLatestToast());

        // QQ: the click on channel 3 is reported; the stand-in's error is only logged, as the listener does.
        helper.share(3);
        Waits.until(() -> Waits.sent(api, "share_module_clk", "\"p4\":\"3\"") != null);

        // Weibo: the text and the downloaded picture go to ShareSinaActivity, which finds no Weibo app.
        helper.share(2);
        Waits.until(() -> shadowOf(act).peekNextStartedActivity() != null);
        Intent weibo = shadowOf(act).getNextStartedActivity();
        assertEquals(ShareSinaActivity.class.getName(), weibo.getComponent().getClassName());
        assertEquals("招聘店员", weibo.getStringExtra("title"));
        assertTrue(weibo.getStringExtra("filePath").endsWith(".jpg"));
        ShareSinaActivity sina = Robolectric.buildActivity(ShareSinaActivity.class, weibo).setup().get();
        assertEquals("未安装微博客户端", ShadowToast.getTextOfLatestToast());
        assertTrue(sina.isFinishing());
        Waits.until(() -> Waits.sent(api, "app-b-share-jd-res", "\"p3\":\"2\"", "\"p2\":\"2\"") != null);
    }
}
