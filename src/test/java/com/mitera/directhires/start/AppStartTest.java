/*
 * Checks where the launcher goes from the stored state. The first test sets neither session nor
 * guide flag: the launcher finishes and starts GuideAct, whose surf_now button leads to
 * GetStartedActivity, and a second launcher then goes straight to sign-in. The second test stores
 * a boss session and the guide flag first. The launcher then stays open, starts no other screen,
 * starts LoginService, and selects its find tab with BFindFragment under the tag "find".
 */
package com.mitera.directhires.start;

import android.content.Intent;
import android.widget.TextView;

import com.mitera.directhires.R;
import com.mitera.directhires.base.App;
import com.mitera.directhires.common.pub.entity.ROLE;
import com.mitera.directhires.core.UserSession;
import com.mitera.directhires.module.login.activity.GetStartedActivity;
import com.mitera.directhires.module.login.service.LoginService;
import com.mitera.directhires.module.main.activity.GuideAct;
import com.mitera.directhires.module.main.activity.MainActivity;
import com.mitera.directhires.module.main.fragment.boss.BFindFragment;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The app's start: the application, then the launcher, for a signed-out and a signed-in user. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void firstStartShowsTheGuideThenTheSignInScreen() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

        assertNotNull(App.get());
        // Finishing shows that the launcher hands over instead of showing its tabs.
        assertTrue(main.isFinishing());
        GuideAct guide = AppFlow.next(main, GuideAct.class);
        AppFlow.tap(guide, R.id.surf_now);
        GetStartedActivity signIn = AppFlow.next(guide, GetStartedActivity.class);
        assertFalse(signIn.isFinishing());

        // Built in the same test after the guide was passed, so it sees the state the guide left
        // and skips the guide.
        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppFlow.next(again, GetStartedActivity.class);
    }

    @Test
    public void signedInBossGetsTheBossTabs() {
        // The session is stored before the launcher is built, since the route is checked right
        // after setup.
        UserSession.setUid(7);
        UserSession.setToken("token");
        UserSession.setRole(ROLE.BOSS);
        AppFlow.guideSeen();

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

        assertFalse(main.isFinishing());
        // Null here means the launcher itself is where a signed-in user stays.
        assertEquals(null, shadowOf(main).getNextStartedActivity());
        List<String> services = new ArrayList<>();
        // Services are compared by class name, taken from each started intent's component.
        for (Intent service : shadowOf(main).getAllStartedServices()) {
            services.add(service.getComponent().getClassName());
        }
        assertTrue(services.contains(LoginService.class.getName()));
        TextView find = (TextView) main.findViewById(R.id.main_tab_find);
        // For the BOSS role, the find tab carries the main_tab_find_geek label and is selected
        // from the start.
        assertEquals(main.getString(R.string.main_tab_find_geek), find.getText().toString());
        assertTrue(find.isSelected());
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("find") instanceof BFindFragment);
    }
}
