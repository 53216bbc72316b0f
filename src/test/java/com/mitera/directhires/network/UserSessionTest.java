package com.mitera.directhires.network;

import com.mitera.directhires.common.pub.entity.ROLE;
import com.mitera.directhires.core.UserSession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The sign-in state kept in the preferences across a restart of the app, and cleared by signing out.
 */
@RunWith(RobolectricTestRunner.class)
public class UserSessionTest {

    /**
     * Does what a new start of the app does to the preferences: the pending writes reach the disk and the files are
     * read anew from it.
     */
    private static void restartProcess() throws Exception {
        ReflectionHelpers.callStaticMethod(Class.forName("android.app.QueuedWork"), "waitToFinish");
        ReflectionHelpers.setStaticField(Class.forName("android.app.ContextImpl"), "sSharedPrefsCache", null);
    }

    @Test
    public void sessionIsReadBackAfterRestartAndClearedOnLogout() throws Exception {
        assertFalse(UserSession.isLoggedIn());
        assertEquals(ROLE.NONE, UserSession.getRole());

        UserSession.setUid(1001L);
        UserSession.setToken("tok");
        UserSession.setSecretKey("key");
        UserSession.setRole(ROLE.GEEK);
        UserSession.setLoginStatus(1);
        restartProcess();

        assertTrue(UserSession.isLoggedIn());
        assertEquals(1001L, (long) UserSession.getUid());
        assertEquals("tok", UserSession.getToken());
        assertEquals(ROLE.GEEK, UserSession.getRole());
        assertEquals(1, UserSession.getLoginStatus());

        UserSession.logout(RuntimeEnvironment.getApplication(), false);
        restartProcess();

        assertFalse(UserSession.isLoggedIn());
        assertEquals(-1L, (long) UserSession.getUid());
        assertEquals(ROLE.NONE, UserSession.getRole());
        assertEquals("", UserSession.getSecretKey());
    }
}
