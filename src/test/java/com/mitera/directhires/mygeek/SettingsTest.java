package com.mitera.directhires.mygeek;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;
import android.widget.EditText;
import android.widget.ListView;

import com.mitera.directhires.R;
import com.mitera.directhires.config.ApiConfig;
import com.mitera.directhires.core.UserSession;
import com.mitera.directhires.module.login.activity.GetStartedActivity;
import com.mitera.directhires.module.login.entity.UserBean;
import com.mitera.directhires.module.my.activity.AboutAct;
import com.mitera.directhires.module.my.activity.CleanCacheAct;
import com.mitera.directhires.module.my.activity.FeedBackAct;
import com.mitera.directhires.module.my.activity.ModifyPhoneActivity;
import com.mitera.directhires.network.ApiServerRule;
import com.mitera.directhires.common.pub.entity.ROLE;
import com.mitera.directhires.common.widget.GCommonTitleBar;
import com.mitera.directhires.module.main.activity.MainActivity;
import com.mitera.directhires.module.my.activity.SetAct;
import com.mitera.directhires.module.my.activity.SetPhoneExposeAct;
import com.mitera.directhires.start.AppFlow;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Settings of the job seeker, opened from the "my" tab: feedback, changing the phone number, cleaning the cache,
 * about and sign-out.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    @Rule
    public final ApiServerRule api = new ApiServerRule();

    /** The launcher that openSettings opened, on the "my" tab. */
    private MainActivity main;

    /** The settings' "更换手机号" row: a wrong code is refused, then the code and the new number are sent. */
    @Test
    public void changePhoneChecksTheCodeThenSendsTheCodeAndTheNewNumber() throws Exception {
        SetAct settings = openSettings();
        AppFlow.tap(settings, R.id.rl_change_phone);
        ModifyPhoneActivity activity = AppFlow.next(settings, ModifyPhoneActivity.class);
        EditText phone = (EditText) activity.findViewById(R.id.et_phone_number);
        EditText code = (EditText) activity.findViewById(R.id.et_code);
        phone.setText("13800138000");
        code.setText("12");
        titleBar(activity).getRightTextView().performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        assertNull(AppFlow.request(api, "change/phone"));

        activity.findViewById(R.id.tv_get_code).performClick();
        AppFlow.until(() -> "验证码通过短信告知，请注意查收".equals(ShadowToast.getTextOfLatestToast()));
        String sent = AppFlow.request(api, "send/code");
        assertTrue(sent, sent.contains("13800138000"));

        code.setText("1234");
        titleBar(activity).getRightTextView().performClick();
        AppFlow.until(() -> AppFlow.request(api, "change/phone") != null);
        String change = AppFlow.request(api, "change/phone");
        assertTrue(change, change.contains("13800138000") && change.contains("1234"));
    }

    @Test
    public void changePhoneRefusesAMalformedNumber() {
        ModifyPhoneActivity activity = Robolectric.buildActivity(ModifyPhoneActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.et_phone_number)).setText("12345");
        ((EditText) activity.findViewById(R.id.et_code)).setText("1234");
        titleBar(activity).getRightTextView().performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("手机号为空或者格式不正确", ShadowToast.getTextOfLatestToast());
        assertTrue(!activity.findViewById(R.id.tv_get_code).isEnabled());
    }

    /** While the resend count-down runs, a new number keeps "获取验证码" off; a refused change ends the count-down. */
    @Test
    public void refusedPhoneChangeEndsTheResendCountDown() throws Exception {
        api.answer(ApiConfig.CHANGE_PHONE, "{\"code\":1,\"message\":\"验证码错误\"}");
        ModifyPhoneActivity activity = Robolectric.buildActivity(ModifyPhoneActivity.class).setup().get();
        EditText phone = (EditText) activity.findViewById(R.id.et_phone_number);
        TextView getCode = (TextView) activity.findViewById(R.id.tv_get_code);
        phone.setText("13800138000");
        AppFlow.tap(getCode);
        AppFlow.until(() -> !getCode.isEnabled());
        phone.setText("13900139000");
        assertFalse(getCode.isEnabled());

        ((EditText) activity.findViewById(R.id.et_code)).setText("1234");
        AppFlow.tap(titleBar(activity).getRightTextView());
        AppFlow.until(getCode::isEnabled);
        assertEquals("获取验证码", getCode.getText().toString());
    }

    /** A night no-disturb change that the server refuses is put back on the switch and not saved. */
    @Test
    public void refusedNoDisturbChangeIsUndone() throws Exception {
        UserBean user = new UserBean();
        user.uid = 12L;
        user.save();
        api.answer(ApiConfig.api("no/disturbUpdate"), "{\"code\":1,\"message\":\"设置失败\"}");
        SetAct settings = openSettings();
        CompoundButton night = (CompoundButton) settings.findViewById(R.id.sb_night_no_disturbing);
        AppFlow.tap(night);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the thumb slides, then the switch turns
        AppFlow.until(() -> "设置失败".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(night.isChecked());
        assertNull(UserBean.getLoginUser(12L).userNoDisturb);
    }

    /**
     * Job 4: the settings from the "my" tab's menu, whose rows the server gives, then "意见反馈": empty feedback is
     * refused, a text is sent and the screen closes.
     */
    @Test
    public void feedbackFromTheSettingsNeedsTextThenIsSent() throws Exception {
        SetAct settings = openSettings();
        AppFlow.tap(settings, R.id.rl_feedback);
        FeedBackAct activity = AppFlow.next(settings, FeedBackAct.class);

        AppFlow.tap(titleBar(activity).getRightTextView());
        assertEquals("反馈内容不能为空", AppFlow.toast());
        assertNull(AppFlow.request(api, "/api/feedback"));

        ((EditText) activity.findViewById(R.id.et_feedback_content)).setText("找工作很方便");
        AppFlow.tap(titleBar(activity).getRightTextView());
        AppFlow.until(activity::isFinishing);
        assertEquals("提交反馈成功", AppFlow.toast());
        String sent = AppFlow.request(api, "/api/feedback");
        assertNotNull(sent);
        assertTrue(sent, sent.contains("找工作很方便"));
    }

    /** The settings' "清除缓存" row: the size is measured, then emptied after the confirmation. */
    @Test
    public void cleanCacheMeasuresTheCacheAndEmptiesItAfterTheConfirmation() throws Exception {
        File cached = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picture.cache");
        FileOutputStream out = new FileOutputStream(cached);
        out.write(new byte[20 * 1024]);
        out.close();
        SetAct settings = openSettings();
        AppFlow.tap(settings, R.id.rl_clean_cache);
        CleanCacheAct activity = AppFlow.next(settings, CleanCacheAct.class);
        View clean = activity.findViewById(R.id.btn_clean);
        assertFalse(clean.isEnabled());
        advanceUntil(clean::isEnabled);

        clean.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        click(dialog.getWindow().getDecorView(), "确定");
        // Emptied, and the count-down to 0 ends with the button off.
        advanceUntil(() -> !cached.exists() && !clean.isEnabled());
    }

    /** A phone privacy turn-on that the server refuses shows its message and puts the switch back off. */
    @Test
    public void refusedPhoneExposeTurnOnIsUndone() throws Exception {
        UserBean user = new UserBean();
        user.uid = 12L;
        user.save();
        api.answer(ApiConfig.URL_FLUSH_HELPER_UPDATE, "{\"code\":1,\"message\":\"开启失败\"}");
        openSettings();
        ListView menu = (ListView) main.findViewById(R.id.listView);
        menu.performItemClick(menu.getChildAt(1), 1, 1);
        SetPhoneExposeAct privacy = AppFlow.next(main, SetPhoneExposeAct.class);
        CompoundButton expose = (CompoundButton) privacy.findViewById(R.id.switcher_messaged);
        AppFlow.tap(expose);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the thumb slides, then the switch turns
        AppFlow.until(() -> "开启失败".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(expose.isChecked());
        assertEquals(0, UserBean.getLoginUser(12L).flushHelperType);
    }

    /**
     * Job 4: the phone privacy ("闪电求职助手", a row of the "my" tab's menu: the settings screen has none) is turned
     * off with the reason chosen in its dialog, sent to the server; from the settings, "关于" opens the about screen
     * and "退出登录" signs out at once (the code asks no confirmation) and restarts the launcher, which goes on to the
     * sign-in screen.
     */
    @Test
    public void phonePrivacyAboutAndSignOut() throws Exception {
        UserBean user = new UserBean();
        user.uid = 12L;
        user.flushHelperType = 1;
        user.save();
        SetAct settings = openSettings();
        ListView menu = (ListView) main.findViewById(R.id.listView);
        menu.performItemClick(menu.getChildAt(1), 1, 1);
        SetPhoneExposeAct privacy = AppFlow.next(main, SetPhoneExposeAct.class);
        AppFlow.tap(privacy.findViewById(R.id.switcher_messaged));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the thumb slides, then the switch turns
        AppFlow.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_disturb));
        AppFlow.until(() -> UserBean.getLoginUser(12L).flushHelperType == 0);
        assertTrue(AppFlow.request(api, "flush/helper/update").contains("\"type\":\"0\""));

        AppFlow.tap(settings, R.id.rl_about);
        AboutAct about = AppFlow.next(settings, AboutAct.class);
        assertEquals("v4.302", ((TextView) about.findViewById(R.id.tv_version)).getText().toString());

        AppFlow.tap(settings, R.id.btn_logout);
        assertFalse(UserSession.isLoggedIn());
        MainActivity launcher = AppFlow.next(settings, MainActivity.class);
        assertEquals(GetStartedActivity.class.getName(),
                shadowOf(launcher).getNextStartedActivity().getComponent().getClassName());
    }

    /** Signs the job seeker in and opens the settings from the "my" tab's menu, whose rows the server gives. */
    private SetAct openSettings() throws Exception {
        api.answer(ApiConfig.api("geek/my/page"), "{\"code\":0,"
                + "\"items\":[{\"title\":\"设置\",\"shopUrl\":\"shopzp://page?type=setting\"},"
                + "{\"title\":\"闪电求职助手\",\"shopUrl\":\"shopzp://page?type=flushHelper\"}]}");
        main = AppFlow.start(ROLE.GEEK, 12L);
        AppFlow.tap(main, R.id.main_tab_my);
        ListView menu = (ListView) main.findViewById(R.id.listView);
        AppFlow.until(() -> AppFlow.rows(menu) == 2);
        menu.performItemClick(menu.getChildAt(0), 0, 0);
        return AppFlow.next(main, SetAct.class);
    }

    /** Lets the screen's timers run (the size counts up, the clean counts down) until the condition holds. */
    private static void advanceUntil(Callable<Boolean> done) throws Exception {
        long end = System.currentTimeMillis() + 15000;
        while (!done.call()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(5);
        }
    }

    /** Taps the view in the tree that shows the text. */
    private static boolean click(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            view.performClick();
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (click(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The screen's title bar, whose right button sends. */
    private static GCommonTitleBar titleBar(Activity activity) {
        View bar = findBar(activity.getWindow().getDecorView());
        assertNotNull("no title bar", bar);
        return (GCommonTitleBar) bar;
    }

    private static View findBar(View view) {
        if (view instanceof GCommonTitleBar) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findBar(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
