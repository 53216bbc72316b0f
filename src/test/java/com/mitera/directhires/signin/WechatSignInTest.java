/*
 * Drives WechatLoginManager's WeChat binding through bind(). bind() registers a callback,
 * subscribes this test to the default EventBus only while the call runs, and turns the main loop
 * until one of the two callback fields is set. The tests then check which of success, failure and
 * event got filled, the toast, and the request logged by ApiServerRule. The third test follows a
 * WeChat link from a signed-in launcher and builds the started WXEntryActivity from its intent.
 */
package com.mitera.directhires.signin;

import android.content.Intent;

import com.mitera.directhires.common.pub.entity.ROLE;
import com.mitera.directhires.module.login.event.BindSuccessEvent;
import com.mitera.directhires.module.login.wechat.LoginCallback;
import com.mitera.directhires.module.login.wechat.WechatLoginManager;
import com.mitera.directhires.module.main.activity.MainActivity;
import com.mitera.directhires.network.ApiServerRule;
import com.mitera.directhires.start.AppFlow;
import com.mitera.directhires.utils.ShopZpUtil;
import com.mitera.directhires.wxapi.WXEntryActivity;
import com.lordera.http.error.ErrorReason;

import net.callback.ActionResponse;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * WeChat sign-in, started by the app's WeChat sign-in link, goes out through the SDK, whose answer
 * comes back to WXEntryActivity (the stand-in WeChat refuses it, and the screen says so). Binding WeChat with the code that an accepted answer carries: the
 * server's success reaches the caller and everyone listening for BindSuccessEvent; its refusal
 * reaches the caller only.
 */
@RunWith(RobolectricTestRunner.class)
public class WechatSignInTest {

    /**
     * A new rule per test, so each test starts with its own logged requests, which AppFlow.request
     * searches.
     */
    @Rule
    public ApiServerRule api = new ApiServerRule();

    /**
     * Set only by onBound, and only while bind() keeps this instance registered; it stays null if
     * nothing is posted in that window.
     */
    private BindSuccessEvent event;
    private ActionResponse success;
    private ErrorReason failure;

    /**
     * With no thread mode given, EventBus delivers on the posting thread.
     */
    @Subscribe
    public void onBound(BindSuccessEvent e) {
        event = e;
    }

    /**
     * The callback is handed over and the subscriber registered before bindWechat runs, so neither
     * an answer nor an event that arrives during the wait can be missed.
     */
    private void bind() throws Exception {
        WechatLoginManager manager = WechatLoginManager.getInstance();
        manager.loginWithCallback(RuntimeEnvironment.getApplication(), new LoginCallback<ActionResponse, ErrorReason>() {
            @Override
            public void onSuccess(ActionResponse response) {
                success = response;
            }

            @Override
            public void onFailure(ErrorReason reason) {
                failure = reason;
            }
        });
        EventBus.getDefault().register(this);
        try {
            manager.bindWechat("wx-code", "weixin", RuntimeEnvironment.getApplication());
            // Turns the main loop until a callback fires and throws AssertionError after 15
            // seconds, so a missing answer fails the test instead of hanging it.
            AppFlow.until(() -> success != null || failure != null);
        } finally {
            // Unregistering in finally keeps a timeout from leaving this instance on the
            // process-wide default bus.
            EventBus.getDefault().unregister(this);
        }
    }

    @Test
    public void boundCodeTellsTheCallerAndPostsTheEvent() throws Exception {
        bind();
        assertNotNull(success);
        assertNotNull(event);
        assertEquals("绑定成功", AppFlow.toast());
        // The assertion message is the logged line itself, so a failure shows the body that was
        // sent.
        String sent = AppFlow.request(api, "/api/bind/wechat");
        assertTrue(sent, sent.contains("\"code\":\"wx-code\"") && sent.contains("\"tokenType\":\"weixin\""));
    }

    @Test
    public void refusedBindIsToldToTheCallerOnly() throws Exception {
        // The toast expected below is this answer's message, so the text shown comes from the
        // server's reply.
        api.answer("/api/bind/wechat", "{\"code\":1,\"message\":\"该微信已绑定其他账号\"}");
        bind();
        assertNotNull(failure);
        // Null proves no BindSuccessEvent was posted while this test was registered.
        assertNull(event);
        assertEquals("该微信已绑定其他账号", AppFlow.toast());
    }

    @Test
    public void refusedSignInReachesTheEntryScreenAndIsTold() {
        MainActivity main = AppFlow.start(ROLE.GEEK, 5L);
        ShopZpUtil.getInstance().handleShopZpUrl(main, "shopzp://app?type=wechat");
        // Read from the application's shadow, not the activity's, and consumed by
        // getNextStartedActivity.
        Intent answer = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(answer);
        assertEquals(WXEntryActivity.class.getName(), answer.getComponent().getClassName());

        // setup() runs the lifecycle, so the entry screen handles the intent's answer while it is
        // being created.
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class, answer).setup().get();
        assertEquals("授权被拒绝", AppFlow.toast());
        assertTrue(entry.isFinishing());
        // No bind request was logged, so a refused sign-in never reaches binding.
        assertNull(AppFlow.request(api, "/api/bind/wechat"));
    }
}
