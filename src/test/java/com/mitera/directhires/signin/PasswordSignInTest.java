package com.mitera.directhires.signin;

import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.mitera.directhires.R;
import com.mitera.directhires.core.UserSession;
import com.mitera.directhires.module.login.activity.LoginActivity;
import com.mitera.directhires.module.login.activity.ResetPsdAct;
import com.mitera.directhires.network.ApiServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Signing in with a password, and resetting a forgotten one with a code.
 */
@RunWith(RobolectricTestRunner.class)
public class PasswordSignInTest {

    @Rule
    public ApiServerRule api = new ApiServerRule();

    @Test
    public void passwordSignInChecksTheLengthThenSignsIn() throws Exception {
        Intent intent = new Intent().putExtra("tel", "13800138000");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
        EditText password = (EditText) login.findViewById(R.id.pass_word_et);
        password.setText("12345");
        password.onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertEquals("请输入6至25位的密码", SignInWaits.toast());
        assertFalse(SignInWaits.requested(api, "/api/account/login"));

        api.answer("/api/account/login", "{\"code\":0,\"loginType\":\"login\"}");
        password.setText("secret1");
        login.findViewById(R.id.login_tv).performClick();
        SignInWaits.until(() -> shadowOf(login).peekNextStartedActivity() != null);
        assertNotNull(shadowOf(login).getNextStartedActivity());
        assertEquals("13800138000", UserSession.getPhone());
        String sent = SignInWaits.request(api, "/api/account/login");
        assertTrue(sent, sent.contains("\"account\":\"13800138000\"") && sent.contains("\"password\":\"secret1\""));
    }

    @Test
    public void resetChecksThePasswordAndTellsAWrongCode() throws Exception {
        ResetPsdAct reset = Robolectric.buildActivity(ResetPsdAct.class, new Intent().putExtra("tel", "13800138000")).setup().get();
        ((EditText) reset.findViewById(R.id.reset_code_edit)).setText("1234");
        ((EditText) reset.findViewById(R.id.reset_password_edit)).setText("12345");
        reset.findViewById(R.id.reset_submit_btn).performClick();
        assertEquals("请输入6至25位的密码", SignInWaits.toast());
        assertFalse(SignInWaits.requested(api, "/api/reset/password"));

        api.answer("/api/reset/password", "{\"code\":1017,\"message\":\"code\"}");
        ((EditText) reset.findViewById(R.id.reset_password_edit)).setText("newpass1");
        reset.findViewById(R.id.reset_submit_btn).performClick();
        SignInWaits.until(() -> "验证码错误，请重新发送".equals(SignInWaits.toast()));
        assertFalse(reset.isFinishing());

        api.answer("/api/reset/password", "{\"code\":0}");
        reset.findViewById(R.id.reset_submit_btn).performClick();
        SignInWaits.until(reset::isFinishing);
        assertEquals("新密码设置成功", SignInWaits.toast());
    }
}
