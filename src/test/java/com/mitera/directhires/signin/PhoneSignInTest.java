package com.mitera.directhires.signin;

import android.content.Intent;
import android.widget.EditText;

import com.mitera.directhires.R;
import com.mitera.directhires.common.pub.entity.ROLE;
import com.mitera.directhires.core.UserSession;
import com.mitera.directhires.module.login.activity.GetStartedActivity;
import com.mitera.directhires.module.login.activity.GetStartedCheckCodeActivity;
import com.mitera.directhires.network.ApiServerRule;
import com.mitera.directhires.views.PasswordInputEdt;
import com.monch.lbase.util.SP;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Signing in with a phone number and the code the server sends: a number that is not a mobile
 * number is not sent, a good one gets a code and the code screen, and the code signs the user in
 * and starts the app anew.
 */
@RunWith(RobolectricTestRunner.class)
public class PhoneSignInTest {

    @Rule
    public ApiServerRule api = new ApiServerRule();

    @Test
    public void numberAndCodeSignIn() throws Exception {
        SP.get().putBoolean("agree_protocol", true);
        GetStartedActivity start = Robolectric.buildActivity(GetStartedActivity.class).setup().get();
        EditText phone = (EditText) start.findViewById(R.id.login_phone_text);

        phone.setText("1380013800");
        start.findViewById(R.id.next_button).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertFalse(SignInWaits.requested(api, "/api/send/verify/code"));

        phone.setText("13800138000");
        start.findViewById(R.id.next_button).performClick();
        SignInWaits.until(() -> shadowOf(start).peekNextStartedActivity() != null);
        Intent codeScreen = shadowOf(start).getNextStartedActivity();
        assertEquals(GetStartedCheckCodeActivity.class.getName(), codeScreen.getComponent().getClassName());
        assertEquals("13800138000", codeScreen.getStringExtra("phone"));
        assertEquals("验证码通过短信告知，请注意查收", SignInWaits.toast());

        api.answer("/api/login/by/code", "{\"code\":0,\"account\":\"13800138000\",\"loginType\":\"login\","
                + "\"uid\":42,\"t\":\"tk\",\"identity\":2}");
        GetStartedCheckCodeActivity check = Robolectric.buildActivity(GetStartedCheckCodeActivity.class, codeScreen).setup().get();
        ((PasswordInputEdt) check.findViewById(R.id.password_input_edt)).setText("123456");
        SignInWaits.until(() -> shadowOf(check).peekNextStartedActivity() != null);
        Intent app = shadowOf(check).getNextStartedActivity();
        assertTrue(app.hasCategory(Intent.CATEGORY_LAUNCHER) || app.getComponent() != null);
        assertEquals("13800138000", UserSession.getPhone());
        assertTrue(UserSession.isLoggedIn());
        assertEquals(ROLE.BOSS, UserSession.getRole());
        String sent = SignInWaits.request(api, "/api/login/by/code");
        assertTrue(sent, sent.contains("\"phoneCode\":\"123456\""));
    }

    @Test
    public void refusedCodeIsClearedForAnotherTry() throws Exception {
        api.answer("/api/login/by/code", "{\"code\":1017,\"message\":\"验证码错误\"}");
        Intent intent = new Intent().putExtra("phone", "13800138000");
        GetStartedCheckCodeActivity check = Robolectric.buildActivity(GetStartedCheckCodeActivity.class, intent).setup().get();
        PasswordInputEdt input = (PasswordInputEdt) check.findViewById(R.id.password_input_edt);
        input.setText("654321");
        SignInWaits.until(() -> SignInWaits.requested(api, "/api/login/by/code") && input.getText().length() == 0);
        assertNull(shadowOf(check).getNextStartedActivity());
    }
}
