/*
 * Checks the base-info screen of a signed-in job seeker: openBaseInfo scripts user 14's info,
 * reaches the profile through ProfileTest.openProfile and opens the base-info row, which each test
 * then edits. One test picks a gender in a dialog and checks the request, the label and the marked
 * entry on reopening; the other saves a WeChat id through the input screen, then a degree, and
 * checks the stored user keeps both.
 */
package com.mitera.directhires.mygeek;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.mitera.directhires.R;
import com.mitera.directhires.config.ApiConfig;
import com.mitera.directhires.module.my.activity.GeekBaseInfoAct;
import com.mitera.directhires.module.login.entity.UserBean;
import com.mitera.directhires.module.my.activity.GeekEditInfoMyAct;
import com.mitera.directhires.module.my.activity.InputActivity;
import com.mitera.directhires.module.my.entity.LevelBean;
import com.mitera.directhires.network.ApiServerRule;
import com.mitera.directhires.start.AppFlow;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The gender dialog of the job seeker's base info, reached from the profile ({@link ProfileTest#openProfile}). */
@RunWith(RobolectricTestRunner.class)
public class GenderPickTest {

    /**
     * Scripted server; a new instance per test method, since JUnit makes a new test object for
     * each.
     */
    @Rule
    public final ApiServerRule api = new ApiServerRule();

    /** The profile's basic info of the job seeker 赵六. */
    private GeekBaseInfoAct openBaseInfo() throws Exception {
        // The name in this reply is what openProfile waits to see in the title before it goes on.
        api.answer(ApiConfig.userInfoUrl, "{\"code\":0,\"user\":{\"uid\":14,\"name\":\"赵六\",\"weixin\":\"\"},\"userGeek\":{}}");
        GeekEditInfoMyAct profile = ProfileTest.openProfile(14L, "赵六");
        AppFlow.tap(profile, R.id.rl_basic);
        GeekBaseInfoAct base = AppFlow.next(profile, GeekBaseInfoAct.class);
        return base;
    }

    /** "男" is sent as 2 and shown, and the dialog opened again marks it. */
    @Test
    public void manIsSentAsTwoAndShownAgain() throws Exception {
        GeekBaseInfoAct base = openBaseInfo();

        AppFlow.tap(base, R.id.rl_gender);
        AppFlow.tapInLatestDialog("男");
        AppFlow.until(() -> AppFlow.request(api, "user/info/update") != null);
        String sent = AppFlow.request(api, "user/info/update");
        // Gender goes out as the string 2 together with its description.
        assertTrue(sent, sent.contains("\"gender\":\"2\"") && sent.contains("\"genderDesc\":\"男\""));
        assertEquals("男", ((TextView) base.findViewById(R.id.tv_gender)).getText().toString());
        AppFlow.tap(base, R.id.rl_gender);
        // Reopened, the dialog must list the current choice with a check mark; tapping that exact
        // text is the check.
        AppFlow.tapInLatestDialog("男 ✓");
    }

    /** A degree picked after the WeChat id was saved is kept in the stored user with the new WeChat id. */
    @Test
    public void degreePickedAfterTheWeChatIdIsStoredWithIt() throws Exception {
        GeekBaseInfoAct base = openBaseInfo();

        AppFlow.tap(base, R.id.rl_weixin);
        InputActivity input = AppFlow.next(base, InputActivity.class);
        ((EditText) input.findViewById(R.id.et_input)).setText("zhaoliu88");
        AppFlow.tap(AppFlow.find(input.getWindow().getDecorView(), "保存"));
        // Robolectric does not return results between activities by itself, so the input screen's
        // result intent is handed to the base-info screen by hand.
        shadowOf(base).receiveResult(new Intent(base, InputActivity.class), Activity.RESULT_OK,
                shadowOf(input).getResultIntent());
        AppFlow.answered(base);
        assertEquals("zhaoliu88", UserBean.getLoginUser(14L).weixin);

        LevelBean degree = new LevelBean();
        degree.code = "203";
        degree.name = "大专";
        // Calls the picker callback directly, as the degree row's picker would, with code "203".
        base.onLevelSelected(degree, R.id.rl_edu);
        AppFlow.until(() -> AppFlow.request(api, "geek/info/update") != null);
        AppFlow.answered(base);
        UserBean stored = UserBean.getLoginUser(14L);
        // The string code "203" is stored as the int 203, and the stored user must still carry the
        // WeChat id saved before the degree.
        assertEquals(203, stored.userGeek.degree);
        assertEquals("zhaoliu88", stored.weixin);
    }
}
