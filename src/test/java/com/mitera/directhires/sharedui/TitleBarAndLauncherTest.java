/*
 * Checks three shared navigation pieces: the title bar's click routing, the launcher's start
 * methods, and a base fragment's back view. Clicks are made with performClick, and results are
 * read from Robolectric shadows, which record started intents and the finishing flag instead of
 * switching screens.
 */
package com.mitera.directhires.sharedui;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.mitera.directhires.R;
import com.mitera.directhires.common.launcher.ActivityLauncher;
import com.mitera.directhires.common.widget.GCommonTitleBar;
import com.mitera.directhires.nbase.NBaseFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The title bar's clicks, a fragment's back view and the launcher's start-and-close. */
@RunWith(RobolectricTestRunner.class)
public class TitleBarAndLauncherTest {

    @Test
    public void titleBarReportsBackAndRightTextOrClosesTheScreen() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        GCommonTitleBar bar = new GCommonTitleBar(activity);
        activity.setContentView(bar);
        // The right text starts hidden. performClick does not check visibility, so the later click
        // still reaches it.
        assertEquals(View.GONE, bar.getRightTextView().getVisibility());

        // Without a listener the back button closes the screen.
        bar.getLeftImageButton().performClick();
        assertTrue(activity.isFinishing());

        final StringBuilder clicks = new StringBuilder();
        bar.setTitleBarListener(new GCommonTitleBar.TitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                clicks.append(action).append(':').append(extra).append(' ');
            }
        });
        bar.getRightTextView().setText("保存");
        bar.getLeftImageButton().performClick();
        bar.getRightTextView().performClick();
        // The listener receives action 2 with a null extra for the back button, and action 3 with
        // the right text as the extra.
        assertEquals("2:null 3:保存 ", clicks.toString());
    }

    @Test
    public void launcherStartsTheNextScreenAndClosesTheCaller() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Intent next = new Intent(activity, Activity.class).putExtra("tab", "0");
        // With true as the third argument, the caller is finished after the intent is started.
        ActivityLauncher.startActivity(activity, next, true, 1);
        assertEquals("0", shadowOf(activity).getNextStartedActivity().getStringExtra("tab"));
        assertTrue(activity.isFinishing());

        Activity other = Robolectric.buildActivity(Activity.class).setup().get();
        // startForResult passes the request code through and leaves the caller open.
        ActivityLauncher.startForResult(other, next, 969);
        assertEquals(969, shadowOf(other).getNextStartedActivityForResult().requestCode);
        assertFalse(other.isFinishing());
    }

    /** A fragment with a back view. */
    public static class BackFragment extends NBaseFragment {
        @Override
        protected int getLayoutId() {
            // The layout must contain a view with the id title_back, which the test clicks.
            return R.layout.act_my_pay_order_list;
        }
    }

    @Test
    public void fragmentBackViewPopsItsOnlyEntryOnce() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // addToBackStack makes the fragment the only back-stack entry, so the back view's pop
        // leaves the count at 0 while the activity stays open.
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, new BackFragment()).addToBackStack(null).commit();
        activity.getSupportFragmentManager().executePendingTransactions();
        activity.findViewById(R.id.title_back).performClick();
        assertEquals(0, activity.getSupportFragmentManager().getBackStackEntryCount());
        assertFalse(activity.isFinishing());
    }
}
