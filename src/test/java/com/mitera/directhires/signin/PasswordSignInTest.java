/*
 * Exercises password sign-in and the forgotten-password reset from the launcher, each test
 * reaching the sign-in screen through openLogin with 13800138000 typed on the number screen.
 * Server answers are stubbed per path on the rule before the tap that triggers them, and the
 * recorded request bodies are read back afterwards. The sign-in test covers the local length
 * check, the closed-account prompt and the landing on the job seeker's tabs. The reset test covers
 * a refused code and then success.
 */
package com.mitera.directhires.signin;

import android.widget.EditText;
import android.widget.TextView;

import com.mitera.directhires.R;
import com.mitera.directhires.common.pub.entity.ROLE;
import com.mitera.directhires.core.UserSession;
import com.mitera.directhires.module.login.activity.GetStartedActivity;
import com.mitera.directhires.module.login.activity.LoginActivity;
import com.mitera.directhires.module.login.activity.ResetPsdAct;
import com.mitera.directhires.module.main.activity.MainActivity;
import com.mitera.directhires.network.ApiServerRule;
import com.mitera.directhires.start.AppFlow;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * Signing in with a password, and resetting a forgotten one with a code, from the app's start:
 * the launcher sends a signed-out user to the number screen, whose password link opens the
 * password sign-in with the number typed there.
 */
@RunWith(RobolectricTestRunner.class)
public class PasswordSignInTest {

    @Rule
    public ApiServerRule api = new ApiServerRule();

    /** The password sign-in screen, opened as a signed-out user opens it. */
    private static LoginActivity openLogin() {
        // Marking the guide as seen lets the launcher open the number screen instead of the guide.
        AppFlow.guideSeen();
        MainActivity launcher = Robolectric.buildActivity(MainActivity.class).setup().get();
        GetStartedActivity start = AppFlow.next(launcher, GetStartedActivity.class);
        ((EditText) start.findViewById(R.id.login_phone_text)).setText("13800138000");
        // login_button, not the next_button used for codes, leads to the password sign-in; the
        // typed number travels with it, as the account assertions below show.
        AppFlow.tap(start, R.id.login_button);
        return AppFlow.next(start, LoginActivity.class);
    }

    @Test
    public void passwordSignInChecksTheLengthThenSignsIn() throws Exception {
        LoginActivity login = openLogin();
        EditText password = (EditText) login.findViewById(R.id.pass_word_et);
        // "12345" has five characters, one fewer than the six the toast requires, so no login
        // request is sent.
        password.setText("12345");
        AppFlow.tap(login, R.id.login_tv);
        assertEquals("请输入6至25位的密码", AppFlow.toast());
        assertNull(AppFlow.request(api, "/api/account/login"));

        // The number's account was closed: the prompt offers to register it again, after which the sign-in goes on.
        api.answer("/api/account/login", "{\"code\":1084,\"message\":\"账号已注销\"}");
        // "secret1" has seven characters and passes the length check, so this attempt reaches the
        // server and receives the closed-account answer.
        password.setText("secret1");
        AppFlow.tap(login, R.id.login_tv);
        // The wait needs the dialog to hold the re-register button, not merely any dialog.
        AppFlow.until(() -> ShadowDialog.getLatestDialog() != null
                && AppFlow.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "重新注册") != null);
        // The answer is swapped before the tap, so the sign-in that continues after
        // re-registration succeeds with uid 42 and identity 1, which the role assertion expects to
        // become the job seeker.
        api.answer("/api/account/login", "{\"code\":0,\"loginType\":\"login\",\"uid\":42,\"t\":\"tk\",\"identity\":1}");
        AppFlow.tapInLatestDialog("重新注册");
        AppFlow.until(login::isFinishing);
        assertTrue(AppFlow.request(api, "account/reregist").contains("\"phone\":\"13800138000\""));
        MainActivity main = AppFlow.next(login, MainActivity.class);
        assertEquals("13800138000", UserSession.getPhone());
        assertEquals(ROLE.GEEK, UserSession.getRole());
        assertEquals(main.getString(R.string.main_tab_find_job),
                ((TextView) main.findViewById(R.id.main_tab_find)).getText().toString());
        // The body includes a method field, which lets the check below require POST.
        String sent = AppFlow.request(api, "/api/account/login");
        assertTrue(sent, sent.contains("\"account\":\"13800138000\"") && sent.contains("\"password\":\"secret1\""));
        // The password goes in the POST body, never in a URL's query.
        assertTrue(sent, sent.contains("\"method\":\"POST\""));
    }

    @Test
    public void resetTellsAWrongCodeThenSetsTheNewPassword() throws Exception {
        LoginActivity login = openLogin();
        AppFlow.tap(login, R.id.forget_password);
        ResetPsdAct reset = AppFlow.next(login, ResetPsdAct.class);
        ((EditText) reset.findViewById(R.id.reset_code_edit)).setText("1234");
        ((EditText) reset.findViewById(R.id.reset_password_edit)).setText("newpass1");

        // The server's message here is only "code", yet the expected toast is the screen's own
        // text, so for 1017 the reset screen does not show the server's message.
        api.answer("/api/reset/password", "{\"code\":1017,\"message\":\"code\"}");
        AppFlow.tap(reset, R.id.reset_submit_btn);
        AppFlow.until(() -> "验证码错误，请重新发送".equals(AppFlow.toast()));
        assertFalse(reset.isFinishing());

        api.answer("/api/reset/password", "{\"code\":0}");
        AppFlow.tap(reset, R.id.reset_submit_btn);
        AppFlow.until(reset::isFinishing);
        assertEquals("新密码设置成功", AppFlow.toast());
        // The reset request carries the number from the number screen, although it was never typed
        // on the reset screen.
        assertTrue(AppFlow.request(api, "/api/reset/password").contains("\"account\":\"13800138000\""));
    }
}
