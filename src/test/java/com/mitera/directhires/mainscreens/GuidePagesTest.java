package com.mitera.directhires.mainscreens;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.RelativeLayout;

import com.mitera.directhires.R;
import com.mitera.directhires.core.UserSession;
import com.mitera.directhires.module.main.activity.InstallAppActivity;
import com.mitera.directhires.module.main.activity.ResumeSendGuideAct;
import com.monch.lbase.util.SP;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The resume-send guide and the app install prompt.
 */
@RunWith(RobolectricTestRunner.class)
public class GuidePagesTest {

    /** Clicks a view and runs the main queue, so the binder's click debouncing is reset for the next click. */
    static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void resumeSendGuideWithoutPhoneHidesTheRowAndClosesForGood() {
        UserSession.setUid(7);
        SP.get().putBoolean("send_resume_7", true);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ResumeSendGuideAct.class);
        intent.putExtra("is_has_phone", false);
        ResumeSendGuideAct activity = Robolectric.buildActivity(ResumeSendGuideAct.class, intent).setup().get();

        assertEquals(View.GONE, activity.findViewById(R.id.tv_phone).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.view_phone_line).getVisibility());
        RelativeLayout.LayoutParams params =
                (RelativeLayout.LayoutParams) activity.findViewById(R.id.iv_resume_send_guide).getLayoutParams();
        assertTrue(params.leftMargin > 0 && params.bottomMargin > 0);

        click(activity.findViewById(R.id.tv_send));
        assertTrue(activity.isFinishing());
        assertFalse(SP.get().getBoolean("send_resume_7", true));
    }

    @Test
    public void resumeSendGuideWithPhoneKeepsTheRowAndBackCloses() {
        UserSession.setUid(8);
        ResumeSendGuideAct activity = Robolectric.buildActivity(ResumeSendGuideAct.class).setup().get();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_phone).getVisibility());
        click(activity.findViewById(R.id.iv_send_resume_close));
        assertTrue(activity.isFinishing());
        assertFalse(SP.get().getBoolean("send_resume_8", true));
    }

    @Test
    public void installPromptWithoutAFileJustCloses() {
        InstallAppActivity activity = Robolectric.buildActivity(InstallAppActivity.class).setup().get();
        assertTrue(activity.isFinishing());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void installPromptAsksForThePermissionThenHandsTheApkToTheInstaller() throws Exception {
        File apk = new File(RuntimeEnvironment.getApplication().getFilesDir(), "update.apk");
        try (FileOutputStream out = new FileOutputStream(apk)) {
            out.write(new byte[]{1, 2, 3});
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), InstallAppActivity.class);
        intent.putExtra("FilePath", apk.getAbsolutePath());
        ActivityController<InstallAppActivity> controller = Robolectric.buildActivity(InstallAppActivity.class, intent);
        InstallAppActivity activity = controller.setup().get();

        ShadowActivity shadow = shadowOf(activity);
        ShadowActivity.IntentForResult settings = shadow.getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, settings.intent.getAction());
        assertFalse(activity.isFinishing());

        shadow.receiveResult(settings.intent, Activity.RESULT_CANCELED, null);
        Intent install = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        Uri uri = install.getData();
        assertEquals("content", uri.getScheme());
        assertEquals("com.mitera.directhires.fileprovider", uri.getAuthority());
        assertTrue((install.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        assertTrue(activity.isFinishing());
    }
}
