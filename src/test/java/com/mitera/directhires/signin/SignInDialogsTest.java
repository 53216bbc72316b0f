/*
 * Tests two dialogs directly, each shown over an AppealAct that serves only as the host activity.
 * The captcha dialog is driven through its confirm button against stubbed /api/captcha/check
 * answers, and the certification tip through its action and close buttons. Callbacks are recorded
 * in one-element arrays or a list, because lambdas can capture only effectively final locals.
 */
package com.mitera.directhires.signin;

import android.widget.EditText;

import com.mitera.directhires.R;
import com.mitera.directhires.module.bossAuth.dialog.BossAuthTipDialog;
import com.mitera.directhires.module.bossAuth.entity.BossAuthDialogInfo;
import com.mitera.directhires.module.login.activity.AppealAct;
import com.mitera.directhires.module.login.dialog.CaptchaDialog;
import com.mitera.directhires.network.ApiServerRule;
import com.mitera.directhires.start.AppFlow;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The picture captcha that a refused code request asks for, and the boss certification tip.
 */
@RunWith(RobolectricTestRunner.class)
public class SignInDialogsTest {

    @Rule
    public ApiServerRule api = new ApiServerRule();

    @Test
    public void captchaPassesOnlyWhenTheServerTakesTheAnswer() throws Exception {
        // Only the activity window is needed; the appeal screen's own behaviour plays no part
        // here.
        AppealAct host = Robolectric.buildActivity(AppealAct.class).setup().get();
        // The third argument true appears in the request body as "voice":"1", as the last
        // assertion checks.
        CaptchaDialog dialog = new CaptchaDialog(host, "13800138000", true);
        final boolean[] passed = {false};
        dialog.setCaptchaListener(() -> passed[0] = true);
        dialog.show();
        EditText input = (EditText) dialog.findViewById(R.id.captcha_input);

        // Confirming with an empty input is refused locally, so no stubbed answer is needed yet.
        dialog.findViewById(R.id.captcha_confirm).performClick();
        assertEquals("请输入图形验证码", AppFlow.toast());

        // After a refusal the listener stays uncalled and the input is cleared for another try.
        api.answer("/api/captcha/check", "{\"code\":1048,\"message\":\"图形验证码错误\"}");
        input.setText("ab12");
        dialog.findViewById(R.id.captcha_confirm).performClick();
        AppFlow.until(() -> "图形验证码错误".equals(AppFlow.toast()));
        assertFalse(passed[0]);
        assertEquals("", input.getText().toString());

        api.answer("/api/captcha/check", "{\"code\":0}");
        input.setText("cd34");
        dialog.findViewById(R.id.captcha_confirm).performClick();
        // The check is answered asynchronously, so the test waits for the listener rather than
        // asserting straight away.
        AppFlow.until(() -> passed[0]);
        String sent = AppFlow.request(api, "/api/captcha/check");
        assertTrue(sent, sent.contains("\"captcha\":\"cd34\"") && sent.contains("\"voice\":\"1\"")
                && sent.contains("\"phone\":\"13800138000\""));
    }

    @Test
    public void authTipHandsItsActionOnAndCloses() {
        AppealAct host = Robolectric.buildActivity(AppealAct.class).setup().get();
        BossAuthDialogInfo info = new BossAuthDialogInfo();
        info.key = "trialJobBeforePay";
        info.content = "完成店铺认证后可继续发布";
        info.buttonText = "继续支付";
        info.action = "continuePay";
        BossAuthTipDialog dialog = new BossAuthTipDialog(host, info);
        final List<String> actions = new ArrayList<>();
        dialog.setOnActionListener(actions::add);
        final boolean[] closed = {false};
        dialog.setOnCloseListener(() -> closed[0] = true);
        dialog.show();

        // The action button passes on the info's action string but keeps the dialog open; only the
        // close button dismisses it.
        dialog.findViewById(R.id.auth_tip_button).performClick();
        assertEquals("continuePay", actions.get(0));
        assertTrue(dialog.isShowing());

        dialog.findViewById(R.id.auth_tip_close).performClick();
        assertTrue(closed[0]);
        assertFalse(dialog.isShowing());
    }
}
