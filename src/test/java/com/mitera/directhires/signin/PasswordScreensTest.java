package com.mitera.directhires.signin;

import android.widget.EditText;

import com.mitera.directhires.R;
import com.mitera.directhires.common.widget.GCommonTitleBar;
import com.mitera.directhires.module.login.activity.AppealAct;
import com.mitera.directhires.module.login.activity.EditPsdAct;
import com.mitera.directhires.module.login.activity.SetPsdAct;
import com.mitera.directhires.network.ApiServerRule;
import com.monch.lbase.util.SP;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Setting, changing and appealing: each screen checks its fields before it sends them to the
 * stand-in server, and closes only on the server's success.
 */
@RunWith(RobolectricTestRunner.class)
public class PasswordScreensTest {

    @Rule
    public ApiServerRule api = new ApiServerRule();

    private static void type(android.app.Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static void submit(android.app.Activity activity) {
        ((GCommonTitleBar) activity.findViewById(R.id.title)).getRightTextView().performClick();
    }

    @Test
    public void setPasswordRefusesAMismatchThenSetsIt() throws Exception {
        SetPsdAct activity = Robolectric.buildActivity(SetPsdAct.class).setup().get();
        type(activity, R.id.set_new_password_edit, "abc123");
        type(activity, R.id.set_confirm_password_edit, "abc124");
        submit(activity);
        assertEquals("确认密码不一致", SignInWaits.toast());
        assertFalse(SignInWaits.requested(api, "/api/set/password"));

        type(activity, R.id.set_confirm_password_edit, "abc123");
        submit(activity);
        SignInWaits.until(activity::isFinishing);
        assertEquals("密码设置成功", SignInWaits.toast());
        assertTrue(SP.get().getBoolean("hasPassword"));
        assertTrue(SignInWaits.requested(api, "/api/set/password"));
    }

    @Test
    public void changePasswordShowsTheServersRefusalAndStays() throws Exception {
        api.answer("/api/set/password", "{\"code\":1017,\"message\":\"原密码错误\"}");
        EditPsdAct activity = Robolectric.buildActivity(EditPsdAct.class).setup().get();
        type(activity, R.id.edit_old_password_edit, "old123");
        type(activity, R.id.edit_new_password_edit, "new123");
        type(activity, R.id.edit_confirm_password_edit, "new123");
        submit(activity);
        SignInWaits.until(() -> "原密码错误".equals(SignInWaits.toast()));
        assertFalse(activity.isFinishing());
        String sent = SignInWaits.request(api, "/api/set/password");
        assertTrue(sent, sent.contains("\"oldPassword\":\"old123\"") && sent.contains("\"newPassword\":\"new123\""));
    }

    @Test
    public void appealNeedsAReasonAndAMobileNumber() throws Exception {
        AppealAct activity = Robolectric.buildActivity(AppealAct.class).setup().get();
        activity.findViewById(R.id.appeal_submit).performClick();
        assertEquals("请填写申诉理由", SignInWaits.toast());
        type(activity, R.id.appeal_reason, "换了手机");
        type(activity, R.id.appeal_phone, "1380013");
        activity.findViewById(R.id.appeal_submit).performClick();
        assertEquals("手机号码格式不对", SignInWaits.toast());

        type(activity, R.id.appeal_phone, "13800138000");
        activity.findViewById(R.id.appeal_submit).performClick();
        SignInWaits.until(activity::isFinishing);
        assertTrue(SignInWaits.requested(api, "/api/account/appeal"));
    }
}
