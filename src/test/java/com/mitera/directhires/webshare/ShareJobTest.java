package com.mitera.directhires.webshare;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.mitera.directhires.R;
import com.mitera.directhires.common.pub.entity.ROLE;
import com.mitera.directhires.config.ApiConfig;
import com.mitera.directhires.module.main.activity.MainActivity;
import com.mitera.directhires.module.my.activity.BossPubPostsAct;
import com.mitera.directhires.module.my.entity.ShareTextBean;
import com.mitera.directhires.module.share.ShareHelper;
import com.mitera.directhires.module.share.activity.ShareSinaActivity;
import com.mitera.directhires.module.web.WebViewAgreeActivity;
import com.mitera.directhires.network.ApiServerRule;
import com.mitera.directhires.start.AppFlow;
import com.mitera.directhires.views.swipe.listview.SwipeRefreshListView;
import com.mitera.directhires.wxapi.WXEntryActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Sharing a job: to WeChat Moments from the boss's job list, and with a big picture to QQ and Weibo. */
@RunWith(RobolectricTestRunner.class)
public class ShareJobTest {

    @Rule
    public ApiServerRule api = new ApiServerRule();

    /**
     * Job 2: from the launcher's "my" tab the boss opens the published jobs and taps a job's share button. The job
     * goes to WeChat Moments through the SDK's stand-in, which hands WeChat's answer (the user cancelled) to the
     * app's WXEntryActivity; the cancel is shown and reported under the job list's share key. Sharing a job that
     * has no share info (the harmless mistake) shares nothing.
     */
    @Test
    public void bossSharesAPublishedJobToMoments() throws Exception {
        api.answer(ApiConfig.api("boss/job/list"), "{\"code\":0,\"jobs\":["
                + "{\"jobId\":4,\"userId\":9,\"kind\":1,\"title\":\"厨师\"},"
                + "{\"jobId\":5,\"userId\":9,\"kind\":1,\"title\":\"服务员\",\"shareInfo\":{"
                + "\"title\":\"招聘服务员\",\"content\":\"月薪5000\","
                + "\"url\":\"" + ApiConfig.WEB_BASE + "job.html?jobId=5\"}}]}");
        MainActivity main = AppFlow.start(ROLE.BOSS, 9);
        AppFlow.tap(main, R.id.main_tab_my);
        AppFlow.tap(main, R.id.tv_pub_jobs);
        BossPubPostsAct posts = AppFlow.next(main, BossPubPostsAct.class);
        ListView jobs = ((SwipeRefreshListView) posts.findViewById(R.id.lv_pub_posts)).getRefreshableView();
        AppFlow.until(() -> AppFlow.rows(jobs) == 2);

        AppFlow.tap(row(jobs, 0).findViewById(R.id.tv_share));
        assertNull(shadowOf(posts).peekNextStartedActivity());

        AppFlow.tap(row(jobs, 1).findViewById(R.id.tv_share));
        AppFlow.until(() -> shadowOf(posts).peekNextStartedActivity() != null);
        WXEntryActivity wechat = AppFlow.next(posts, WXEntryActivity.class);
        assertEquals("取消分享", AppFlow.toast());
        assertTrue(wechat.isFinishing());
        AppFlow.until(() -> AppFlow.request(api, "app-b-share-jd-res") != null);
        String result = AppFlow.request(api, "app-b-share-jd-res");
        assertTrue(result, result.contains("\"p2\":\"1\"") && result.contains("\"p3\":\"0\"")
                && result.contains("\"p4\":\"online-share\""));
        String click = AppFlow.request(api, "share_module_clk");
        assertTrue(click, click.contains("\"p4\":\"0\"") && click.contains("job.html?jobId=5"));
    }

    /**
     * With a big picture, as the job list's poster share does: the picture is downloaded from the stand-in server
     * first, QQ gets the click reported (its stand-in's error is only logged), and Weibo gets the text and the
     * downloaded picture in ShareSinaActivity, which finds no Weibo app and reports a failure.
     */
    @Test
    public void bigPictureIsDownloadedFirstThenSentToQqAndWeibo() throws Exception {
        api.answer(ApiConfig.HOST + "/img/job.jpg", "jpeg-bytes");
        Intent open = new Intent().putExtra("URL", ApiConfig.WEB_BASE + "job.html").putExtra("TITLE", "职位");
        Activity act = Robolectric.buildActivity(WebViewAgreeActivity.class, open).setup().get();
        ShareHelper helper = new ShareHelper(act);
        helper.setShareUrl(ApiConfig.WEB_BASE + "job.html?jobId=12");
        helper.setLargeImageUrl(ApiConfig.HOST + "/img/job.jpg");
        ShareTextBean text = new ShareTextBean();
        text.wxTitle = "招聘店员";
        helper.setShareText(text);
        ShareHelper.shareKey = "NA6-online-share";

        helper.share(3);
        AppFlow.until(() -> AppFlow.request(api, "share_module_clk") != null);
        assertTrue(AppFlow.request(api, "share_module_clk").contains("\"p4\":\"3\""));
        assertNotNull(AppFlow.request(api, "/img/job.jpg"));

        helper.share(2);
        AppFlow.until(() -> shadowOf(act).peekNextStartedActivity() != null);
        Intent weibo = shadowOf(act).peekNextStartedActivity();
        assertEquals("招聘店员", weibo.getStringExtra("title"));
        assertTrue(weibo.getStringExtra("filePath").endsWith(".jpg"));
        ShareSinaActivity sina = AppFlow.next(act, ShareSinaActivity.class);
        assertEquals("未安装微博客户端", AppFlow.toast());
        assertTrue(sina.isFinishing());
        AppFlow.until(() -> AppFlow.request(api, "app-b-share-jd-res") != null);
        String result = AppFlow.request(api, "app-b-share-jd-res");
        assertTrue(result, result.contains("\"p3\":\"2\"") && result.contains("\"p2\":\"2\""));
    }

    /** The row at the position under the list's headers, as the list shows it. */
    private static View row(ListView list, int position) {
        return list.getAdapter().getView(list.getHeaderViewsCount() + position, null, list);
    }
}
