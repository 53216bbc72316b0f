package com.mitera.directhires.signin;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.mitera.directhires.R;
import com.mitera.directhires.common.pub.entity.ROLE;
import com.mitera.directhires.core.UserSession;
import com.mitera.directhires.module.login.activity.GetStartedActivity;
import com.mitera.directhires.module.login.activity.GetStartedCheckCodeActivity;
import com.mitera.directhires.module.login.activity.IdentityChangeAct;
import com.mitera.directhires.module.main.activity.MainActivity;
import com.mitera.directhires.module.regist.boss.BossRegistInfoAct;
import com.mitera.directhires.network.ApiServerRule;
import com.mitera.directhires.start.AppFlow;
import com.mitera.directhires.views.PasswordInputEdt;
import com.monch.lbase.util.SP;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Signing in with a phone number and the code the server sends, from the app's start: the
 * launcher sends a signed-out user to the number screen; a number that is not a mobile number is
 * not sent, a good one gets a code and the code screen, and the code signs the user in and opens
 * the launcher with the tabs of the role the server gave, or, for a new account without one, the role choice.
 */
@RunWith(RobolectricTestRunner.class)
public class PhoneSignInTest {

    @Rule
    public ApiServerRule api = new ApiServerRule();

    @Test
    public void numberAndCodeSignIn() throws Exception {
        AppFlow.guideSeen();
        MainActivity launcher = Robolectric.buildActivity(MainActivity.class).setup().get();
        GetStartedActivity start = AppFlow.next(launcher, GetStartedActivity.class);
        EditText phone = (EditText) start.findViewById(R.id.login_phone_text);

        phone.setText("1380013800");
        AppFlow.tap(start, R.id.next_button);
        assertNull(AppFlow.request(api, "/api/send/verify/code"));

        // The protocol is asked first; "同意" is kept and the code is sent.
        phone.setText("13800138000");
        AppFlow.tap(start, R.id.next_button);
        AppFlow.tapInLatestDialog("同意");
        assertTrue(SP.get().getBoolean("agree_protocol", false));
        AppFlow.until(() -> shadowOf(start).peekNextStartedActivity() != null);
        assertEquals("验证码通过短信告知，请注意查收", AppFlow.toast());
        GetStartedCheckCodeActivity check = AppFlow.next(start, GetStartedCheckCodeActivity.class);
        AppFlow.tap(check, R.id.service_text);
        assertEquals("用户注册协议", shadowOf(check).getNextStartedActivity().getStringExtra("TITLE"));

        api.answer("/api/login/by/code", "{\"code\":0,\"account\":\"13800138000\",\"loginType\":\"login\","
                + "\"uid\":42,\"t\":\"tk\",\"identity\":2}");
        ((PasswordInputEdt) check.findViewById(R.id.password_input_edt)).setText("123456");
        AppFlow.until(check::isFinishing);
        MainActivity main = AppFlow.next(check, MainActivity.class);
        assertEquals("13800138000", UserSession.getPhone());
        assertEquals(ROLE.BOSS, UserSession.getRole());
        assertEquals(main.getString(R.string.main_tab_find_geek),
                ((TextView) main.findViewById(R.id.main_tab_find)).getText().toString());
        assertTrue(AppFlow.request(api, "/api/login/by/code").contains("\"phoneCode\":\"123456\""));
    }

    /**
     * A new account (identity 0) signed in by code: the launcher loads the user's info and opens the role
     * choice, where the boss role opens the one-screen registration that the server's info asks for.
     */
    @Test
    public void newAccountChoosesItsRoleThenRegistersAsBoss() throws Exception {
        AppFlow.guideSeen();
        GetStartedActivity start = AppFlow.next(Robolectric.buildActivity(MainActivity.class).setup().get(),
                GetStartedActivity.class);
        ((EditText) start.findViewById(R.id.login_phone_text)).setText("13900139000");
        AppFlow.tap(start, R.id.next_button);
        AppFlow.tapInLatestDialog("同意");
        AppFlow.until(() -> shadowOf(start).peekNextStartedActivity() != null);
        GetStartedCheckCodeActivity check = AppFlow.next(start, GetStartedCheckCodeActivity.class);
        api.answer("/api/login/by/code", "{\"code\":0,\"account\":\"13900139000\",\"loginType\":\"login\","
                + "\"uid\":43,\"t\":\"tk\",\"identity\":0}");
        api.answer("/api/user/info", "{\"code\":0,\"bossFirstCompleteType\":1,\"user\":{\"uid\":43,\"identity\":0}}");
        ((PasswordInputEdt) check.findViewById(R.id.password_input_edt)).setText("123456");
        AppFlow.until(check::isFinishing);

        MainActivity main = AppFlow.next(check, MainActivity.class);
        AppFlow.until(main::isFinishing);
        assertEquals(ROLE.NONE, UserSession.getRole());
        IdentityChangeAct identity = AppFlow.next(main, IdentityChangeAct.class);
        AppFlow.tap(identity, R.id.iv_boss);
        AppFlow.next(identity, BossRegistInfoAct.class);
        AppFlow.until(() -> UserSession.getRole() == ROLE.BOSS);
        assertTrue(AppFlow.request(api, "/api/change/identity").contains("\"identity\":\"2\""));
    }

    @Test
    public void refusedCodeIsClearedForAnotherTry() throws Exception {
        api.answer("/api/login/by/code", "{\"code\":1017,\"message\":\"验证码错误\"}");
        Intent intent = new Intent().putExtra("phone", "13800138000");
        GetStartedCheckCodeActivity check = Robolectric.buildActivity(GetStartedCheckCodeActivity.class, intent).setup().get();
        PasswordInputEdt input = (PasswordInputEdt) check.findViewById(R.id.password_input_edt);
        input.setText("654321");
        AppFlow.until(() -> AppFlow.request(api, "/api/login/by/code") != null && input.getText().length() == 0);
        assertNull(shadowOf(check).getNextStartedActivity());
    }
}
