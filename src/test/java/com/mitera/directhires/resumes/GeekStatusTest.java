/*
 * Robolectric flows for a job seeker started through the main activity, where the priority in the
 * server's popup answer decides which guide screen the launcher opens next. Each test registers
 * its answers before AppFlow.start, so the launcher's first requests already find them. It then
 * waits for the started activity and takes it with AppFlow.next. The assertions look at the
 * request text the rule recorded, not at any stored state.
 */
package com.mitera.directhires.resumes;

import android.app.Dialog;
import android.widget.EditText;
import android.widget.GridView;

import com.mitera.directhires.R;
import com.mitera.directhires.common.pub.entity.ROLE;
import com.mitera.directhires.config.ApiConfig;
import com.mitera.directhires.module.geekCmpGuide.GeekStatusOfJobSeekingAct;
import com.mitera.directhires.module.geekCmpGuide.OtherInfoAct;
import com.mitera.directhires.module.login.entity.UserBean;
import com.mitera.directhires.module.main.activity.MainActivity;
import com.mitera.directhires.module.my.entity.GeekInfoBean;
import com.mitera.directhires.module.my.entity.LevelBean;
import com.mitera.directhires.network.ApiServerRule;
import com.mitera.directhires.start.AppFlow;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job 3: a job seeker's status. The launcher's popup of priority 40200, from the server, opens the status screen; a
 * status the server refuses (the harmless mistake) shows its message and keeps the screen open, a status it takes is
 * sent as its code and closes the screen.
 */
@RunWith(RobolectricTestRunner.class)
public class GeekStatusTest {

    /**
     * JUnit makes a fresh instance per test method, so answers never carry over between the two
     * tests.
     */
    @Rule
    public ApiServerRule api = new ApiServerRule();

    @Test
    public void jobSeekerPicksAStatusFromTheLaunchersPopup() throws Exception {
        // The answer holds only a code and priority 40200, which this test pairs with the status
        // screen.
        api.answer(ApiConfig.api("popup/interview"), "{\"code\":0,\"priority\":40200}");
        MainActivity main = AppFlow.start(ROLE.GEEK, 7);
        // AppFlow.next reads the activity that was started, so the test first waits until one has
        // been started.
        AppFlow.until(() -> shadowOf(main).peekNextStartedActivity() != null);
        GeekStatusOfJobSeekingAct act = AppFlow.next(main, GeekStatusOfJobSeekingAct.class);
        // Taps happen only after the screen has reported the popup as shown.
        AppFlow.until(() -> AppFlow.request(api, "popup/shown") != null);

        // Registered before the tap, so the first settings request gets the refusal with code 3
        // and its message.
        api.answer(ApiConfig.loginSettingsUrl, "{\"code\":3,\"message\":\"状态无效\"}");
        AppFlow.tap(act, R.id.tv_cmp_step3_left);
        AppFlow.until(() -> "状态无效".equals(AppFlow.toast()));
        assertFalse(act.isFinishing());
        // The left option sends 70001 in its settings request. The middle option below sends
        // 70002.
        assertTrue(AppFlow.request(api, "login/settings").contains("70001"));

        // Replaces the refusal, so the next settings request is answered with code 0.
        api.answer(ApiConfig.loginSettingsUrl, "{\"code\":0}");
        AppFlow.tap(act, R.id.tv_cmp_step3_mid);
        AppFlow.until(act::isFinishing);
        // Looked up by the code rather than the path, so this passes if any recorded request
        // contains 70002.
        assertNotNull(AppFlow.request(api, "70002"));
    }

    /**
     * The work experience screen, from the launcher's popup of priority 40001: the position is picked among the done
     * positions; saved, the done positions are sent back whole, the picked one not added twice.
     */
    @Test
    public void workExperienceKeepsEveryDonePosition() throws Exception {
        // The same three positions appear in the user info answer and in the locally saved user
        // built below, so both sources agree on codes 100, 200 and 300.
        String done = "[{\"code\":\"100\",\"name\":\"服务员\"},{\"code\":\"200\",\"name\":\"厨师\"},"
                + "{\"code\":\"300\",\"name\":\"收银员\"}]";
        api.answer(ApiConfig.userInfoUrl, "{\"code\":0,\"user\":{\"uid\":8,\"weixin\":\"\"},"
                + "\"userGeek\":{\"doneUserPosition\":" + done + "}}");
        api.answer(ApiConfig.api("popup/interview"), "{\"code\":0,\"priority\":40001}");
        api.answer(ApiConfig.URL_WORK_EXPERIENCE_ADD, "{\"code\":0,\"res\":5}");
        UserBean user = new UserBean();
        user.uid = 8L;
        user.userGeek = new GeekInfoBean();
        user.userGeek.doneUserPosition = new ArrayList<>();
        for (String[] position : new String[][]{{"100", "服务员"}, {"200", "厨师"}, {"300", "收银员"}}) {
            LevelBean bean = new LevelBean();
            bean.setCode(position[0]);
            bean.setName(position[1]);
            user.userGeek.doneUserPosition.add(bean);
        }
        // Saved before start, so the app finds the stored user when it launches.
        user.save();
        MainActivity main = AppFlow.start(ROLE.GEEK, 8);
        AppFlow.until(() -> shadowOf(main).peekNextStartedActivity() != null);
        OtherInfoAct act = AppFlow.next(main, OtherInfoAct.class);

        ((EditText) act.findViewById(R.id.et_tip1)).setText("海底捞");
        AppFlow.tap(act, R.id.et_position);
        GridView positions = ShadowDialog.getLatestDialog().findViewById(R.id.gv);
        // Grid position 1 is the second position, code 200, if the grid keeps the list's order.
        // The assertion at the end checks that this code is not sent twice.
        positions.performItemClick(null, 1, 1);
        AppFlow.tap(act, R.id.et_tip3);
        // The years dialog is confirmed with whatever value it preselects.
        Dialog years = ShadowDialog.getLatestDialog();
        AppFlow.tap(years.findViewById(R.id.fl_ok));
        ((EditText) act.findViewById(R.id.et_tip4)).setText("负责后厨备菜");
        AppFlow.tap(act, R.id.tv_cmp);
        AppFlow.until(act::isFinishing);

        String sent = AppFlow.request(api, "geek/info/update");
        assertNotNull(sent);
        // The Java literal \\\"100\\\" matches \"100\" in the request. So the codes are sent with
        // escaped quotes, as in a list serialized inside another string value.
        assertTrue(sent, sent.contains("\\\"100\\\"") && sent.contains("\\\"200\\\"") && sent.contains("\\\"300\\\""));
        // The first and last index of a string that is present are equal only when it occurs
        // exactly once.
        assertTrue(sent, sent.indexOf("\\\"200\\\"") == sent.lastIndexOf("\\\"200\\\""));
    }
}
