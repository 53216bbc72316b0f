/*
 * Drives the set, change and appeal password screens under Robolectric against the stub server
 * held by the rule, with each canned answer registered by path through api.answer before the tap
 * that sends the request. Two helpers type into a field by id and submit through the title bar's
 * right-hand text, and fromSettings signs in a job seeker and follows the settings link. Each test
 * first provokes a local or server refusal, checks the toast and that the screen stays open, then
 * retries with good input and waits for the screen to finish.
 */
package com.mitera.directhires.signin;

import android.app.Activity;
import android.widget.EditText;

import com.mitera.directhires.R;
import com.mitera.directhires.common.pub.entity.ROLE;
import com.mitera.directhires.common.widget.GCommonTitleBar;
import com.mitera.directhires.module.login.activity.AppealAct;
import com.mitera.directhires.module.login.activity.EditPsdAct;
import com.mitera.directhires.module.login.activity.GetStartedActivity;
import com.mitera.directhires.module.login.activity.SetPsdAct;
import com.mitera.directhires.module.main.activity.MainActivity;
import com.mitera.directhires.module.my.activity.SetAct;
import com.mitera.directhires.network.ApiServerRule;
import com.mitera.directhires.start.AppFlow;
import com.monch.lbase.util.SP;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * Setting, changing and appealing, each opened from the screen that opens it in the app: the
 * settings (reached through the settings link) open setting or changing the password, and the
 * number screen opens the appeal when the server says the number is locked. Each checks its
 * fields before it sends them, and closes only on the server's success.
 */
@RunWith(RobolectricTestRunner.class)
public class PasswordScreensTest {

    /**
     * A new rule per test instance; the request bodies asserted below are read by passing this
     * rule to AppFlow.request.
     */
    @Rule
    public ApiServerRule api = new ApiServerRule();

    /**
     * The cast is unchecked, so the id must name an EditText in the activity's layout.
     */
    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static void submit(Activity activity) {
        // These screens are submitted through the right text view of the title bar with id title,
        // not through a button of their own.
        AppFlow.tap(((GCommonTitleBar) activity.findViewById(R.id.title)).getRightTextView());
    }

    /** The password screen that the settings open for a signed-in user. */
    private static <T extends Activity> T fromSettings(Class<T> type) {
        // The session is started before the settings screen is built, so that screen is created
        // for a signed-in user with uid 5.
        AppFlow.start(ROLE.GEEK, 5L);
        SetAct settings = Robolectric.buildActivity(SetAct.class).setup().get();
        // The settings pick the screen from state: the set test leaves hasPassword unset and
        // expects SetPsdAct, while the change test sets it to true first and expects EditPsdAct,
        // so type must match that state.
        AppFlow.tap(settings, R.id.rl_update_password);
        return AppFlow.next(settings, type);
    }

    @Test
    public void setPasswordRefusesAMismatchThenSetsIt() throws Exception {
        SetPsdAct activity = fromSettings(SetPsdAct.class);
        // "abc123" and "abc124" differ only in the last character, which is enough for the local
        // mismatch check.
        type(activity, R.id.set_new_password_edit, "abc123");
        type(activity, R.id.set_confirm_password_edit, "abc124");
        submit(activity);
        assertEquals("确认密码不一致", AppFlow.toast());
        // A null here shows the mismatch is caught before any request reaches /api/set/password.
        assertNull(AppFlow.request(api, "/api/set/password"));

        // Only the confirm field is retyped; the new-password field still holds "abc123".
        type(activity, R.id.set_confirm_password_edit, "abc123");
        submit(activity);
        // The save is answered asynchronously, so the toast and the hasPassword flag are checked
        // only once the screen is finishing.
        AppFlow.until(activity::isFinishing);
        assertEquals("密码设置成功", AppFlow.toast());
        assertTrue(SP.get().getBoolean("hasPassword"));
    }

    @Test
    public void changePasswordShowsTheServersRefusalAndStays() throws Exception {
        SP.get().putBoolean("hasPassword", true);
        // Code 1017 comes with its own message, and the test expects that message to be shown as
        // the toast.
        api.answer("/api/set/password", "{\"code\":1017,\"message\":\"原密码错误\"}");
        EditPsdAct activity = fromSettings(EditPsdAct.class);
        type(activity, R.id.edit_old_password_edit, "old123");
        type(activity, R.id.edit_new_password_edit, "new123");
        type(activity, R.id.edit_confirm_password_edit, "new123");
        submit(activity);
        // The test polls instead of asserting at once, because the refusal arrives after submit
        // has returned.
        AppFlow.until(() -> "原密码错误".equals(AppFlow.toast()));
        assertFalse(activity.isFinishing());
        String sent = AppFlow.request(api, "/api/set/password");
        // Passing sent as the failure message prints the whole body if either field is missing.
        assertTrue(sent, sent.contains("\"oldPassword\":\"old123\"") && sent.contains("\"newPassword\":\"new123\""));
    }

    @Test
    public void lockedNumberOpensTheAppealWhichNeedsAReasonAndANumber() throws Exception {
        // With the protocol already agreed, tapping next does not stop at the protocol dialog.
        SP.get().putBoolean("agree_protocol", true);
        // Code 1007 is the answer for which the number screen is expected to open the appeal.
        api.answer("/api/send/verify/code", "{\"code\":1007,\"message\":\"账号已被锁定\"}");
        AppFlow.guideSeen();
        MainActivity launcher = Robolectric.buildActivity(MainActivity.class).setup().get();
        GetStartedActivity start = AppFlow.next(launcher, GetStartedActivity.class);
        type(start, R.id.login_phone_text, "13800138000");
        AppFlow.tap(start, R.id.next_button);
        AppFlow.until(() -> org.robolectric.Shadows.shadowOf(start).peekNextStartedActivity() != null);
        AppealAct activity = AppFlow.next(start, AppealAct.class);

        // The empty form fails first on the reason, before the number is checked.
        AppFlow.tap(activity, R.id.appeal_submit);
        assertEquals("请填写申诉理由", AppFlow.toast());
        type(activity, R.id.appeal_reason, "换了手机");
        // Seven digits fail the local format check; the full eleven-digit number below passes.
        type(activity, R.id.appeal_phone, "1380013");
        AppFlow.tap(activity, R.id.appeal_submit);
        assertEquals("手机号码格式不对", AppFlow.toast());

        type(activity, R.id.appeal_phone, "13800138000");
        AppFlow.tap(activity, R.id.appeal_submit);
        AppFlow.until(activity::isFinishing);
        assertTrue(AppFlow.request(api, "/api/account/appeal").contains("\"reason\":\"换了手机\""));
    }
}
