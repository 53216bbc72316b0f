package com.mitera.directhires.signin;

import android.app.ProgressDialog;
import android.view.KeyEvent;
import android.widget.TextView;

import com.mitera.directhires.R;
import com.mitera.directhires.common.pub.entity.ROLE;
import com.mitera.directhires.core.UserSession;
import com.mitera.directhires.module.login.activity.IdentityChangeAct;
import com.mitera.directhires.module.login.entity.UserBean;
import com.mitera.directhires.module.main.activity.GuideAct;
import com.mitera.directhires.module.main.activity.MainActivity;
import com.mitera.directhires.module.my.entity.GeekInfoBean;
import com.mitera.directhires.module.my.entity.LevelBean;
import com.mitera.directhires.module.regist.boss.BossEditInfoAct;
import com.mitera.directhires.network.ApiServerRule;
import com.mitera.directhires.start.AppFlow;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Switching the role: on the first start, a user in the boss role without a boss profile is sent by the guide's
 * "surf now" to fill it in; leaving it opens the role choice, where a job seeker whose profile is
 * complete switches at once and the app opens with the job seeker's tabs.
 */
@RunWith(RobolectricTestRunner.class)
public class IdentityChangeTest {

    @Rule
    public ApiServerRule api = new ApiServerRule();

    @Test
    public void completeJobSeekerSwitchesAtOnce() throws Exception {
        UserSession.setUid(5L);
        UserSession.setToken("tok");
        UserSession.setRole(ROLE.BOSS);
        UserBean user = new UserBean();
        user.uid = 5L;
        user.userGeek = new GeekInfoBean();
        user.userGeek.degreeDes = "高中";
        user.userGeek.wantUserPosition = new ArrayList<>();
        user.userGeek.wantUserPosition.add(new LevelBean());
        user.save();

        GuideAct guide = AppFlow.next(Robolectric.buildActivity(MainActivity.class).setup().get(), GuideAct.class);
        AppFlow.tap(guide, R.id.surf_now);
        BossEditInfoAct edit = AppFlow.next(guide, BossEditInfoAct.class);
        edit.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        AppFlow.tapInLatestDialog("确定");
        IdentityChangeAct identity = AppFlow.next(edit, IdentityChangeAct.class);
        AppFlow.tap(identity, R.id.iv_geek);

        AppFlow.until(identity::isFinishing);
        MainActivity main = AppFlow.next(identity, MainActivity.class);
        assertEquals(ROLE.GEEK, UserSession.getRole());
        assertEquals(ROLE.GEEK, UserBean.getLoginUser(5L).identity);
        assertEquals(main.getString(R.string.main_tab_find_job),
                ((TextView) main.findViewById(R.id.main_tab_find)).getText().toString());
        assertTrue(AppFlow.request(api, "/api/change/identity").contains("\"identity\":\"1\""));
    }

    /** A logout confirmed while no user is stored for the signed-in uid leaves no progress dialog behind. */
    @Test
    public void logoutWithoutAStoredUserLeavesNoProgressBehind() throws Exception {
        UserSession.setUid(6L);
        UserSession.setToken("tok");
        UserSession.setRole(ROLE.GEEK);
        IdentityChangeAct identity = Robolectric.buildActivity(IdentityChangeAct.class).setup().get();
        AppFlow.tap(identity, R.id.ll_logout);
        AppFlow.tapInLatestDialog("确定");

        assertTrue(ShadowDialog.getLatestDialog() instanceof ProgressDialog);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
