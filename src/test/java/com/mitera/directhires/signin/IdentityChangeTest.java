package com.mitera.directhires.signin;

import android.content.Intent;

import com.mitera.directhires.R;
import com.mitera.directhires.common.pub.entity.ROLE;
import com.mitera.directhires.core.UserSession;
import com.mitera.directhires.module.login.activity.IdentityChangeAct;
import com.mitera.directhires.module.login.entity.UserBean;
import com.mitera.directhires.module.main.activity.MainActivity;
import com.mitera.directhires.module.my.entity.BossInfoBean;
import com.mitera.directhires.module.regist.boss.BossRegistInfoAct;
import com.mitera.directhires.network.ApiServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Choosing the role: a boss whose shop is known switches at once and the app starts anew; a user
 * without a shop is sent to the boss registration.
 */
@RunWith(RobolectricTestRunner.class)
public class IdentityChangeTest {

    @Rule
    public ApiServerRule api = new ApiServerRule();

    private static void signIn(String companyName, int firstCompleteType) {
        UserSession.setUid(5L);
        UserSession.setToken("tok");
        UserSession.setRole(ROLE.GEEK);
        UserBean user = new UserBean();
        user.uid = 5L;
        user.bossFirstCompleteType = firstCompleteType;
        if (companyName != null) {
            user.userBoss = new BossInfoBean();
            user.userBoss.companyName = companyName;
        }
        user.save();
    }

    @Test
    public void bossWithAShopSwitchesAtOnce() throws Exception {
        signIn("老王面馆", 0);
        IdentityChangeAct activity = Robolectric.buildActivity(IdentityChangeAct.class).setup().get();
        activity.findViewById(R.id.iv_boss).performClick();
        SignInWaits.until(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(ROLE.BOSS, UserSession.getRole());
        assertEquals(ROLE.BOSS, UserBean.getLoginUser(5L).identity);
        assertTrue(SignInWaits.request(api, "/api/change/identity").contains("\"identity\":\"2\""));
    }

    @Test
    public void userWithoutAShopIsSentToRegistration() throws Exception {
        signIn(null, 1);
        IdentityChangeAct activity = Robolectric.buildActivity(IdentityChangeAct.class).setup().get();
        activity.findViewById(R.id.iv_boss).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(BossRegistInfoAct.class.getName(), next.getComponent().getClassName());
        SignInWaits.until(() -> UserSession.getRole() == ROLE.BOSS);
    }
}
