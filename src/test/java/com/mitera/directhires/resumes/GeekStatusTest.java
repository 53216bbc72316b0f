package com.mitera.directhires.resumes;

import com.mitera.directhires.R;
import com.mitera.directhires.common.pub.entity.ROLE;
import com.mitera.directhires.config.ApiConfig;
import com.mitera.directhires.module.geekCmpGuide.GeekStatusOfJobSeekingAct;
import com.mitera.directhires.module.main.activity.MainActivity;
import com.mitera.directhires.network.ApiServerRule;
import com.mitera.directhires.start.AppFlow;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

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

    @Rule
    public ApiServerRule api = new ApiServerRule();

    @Test
    public void jobSeekerPicksAStatusFromTheLaunchersPopup() throws Exception {
        api.answer(ApiConfig.api("popup/interview"), "{\"code\":0,\"priority\":40200}");
        MainActivity main = AppFlow.start(ROLE.GEEK, 7);
        AppFlow.until(() -> shadowOf(main).peekNextStartedActivity() != null);
        GeekStatusOfJobSeekingAct act = AppFlow.next(main, GeekStatusOfJobSeekingAct.class);
        AppFlow.until(() -> AppFlow.request(api, "popup/shown") != null);

        api.answer(ApiConfig.loginSettingsUrl, "{\"code\":3,\"message\":\"状态无效\"}");
        AppFlow.tap(act, R.id.tv_cmp_step3_left);
        AppFlow.until(() -> "状态无效".equals(AppFlow.toast()));
        assertFalse(act.isFinishing());
        assertTrue(AppFlow.request(api, "login/settings").contains("70001"));

        api.answer(ApiConfig.loginSettingsUrl, "{\"code\":0}");
        AppFlow.tap(act, R.id.tv_cmp_step3_mid);
        AppFlow.until(act::isFinishing);
        assertNotNull(AppFlow.request(api, "70002"));
    }
}
