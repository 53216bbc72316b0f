/*
 * Hosts the part-time find fragment in a bare FragmentActivity with two wanted jobs, lays out its
 * job grid by hand, taps the second cell and checks the WantsJobSelection posted on the default
 * EventBus. The Picks subscriber is registered before each test and unregistered after, so the
 * shared bus holds no leftover subscriber. The main looper is idled after the fragment is added
 * and again after the click, so posted work runs before the assertions.
 */
package com.mitera.directhires.maintabs;

import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.mitera.directhires.R;
import com.mitera.directhires.start.AppFlow;
import com.mitera.directhires.module.main.fragment.geek.parttimejob.PartJobFindFragment;
import com.mitera.directhires.module.main.fragment.geek.parttimejob.entity.WantsJob;
import com.mitera.directhires.module.my.event.WantsJobSelection;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The drop-down of the job seeker's part-time tab: the wanted jobs as a grid, a tap picking the
 * job whose list the tab shows, and the hint when the seeker wants none yet.
 */
@RunWith(RobolectricTestRunner.class)
public class PartJobFindTest {

    /** Collects the picks the panel posts. */
    public static class Picks {
        /**
         * Collects each selection posted while registered; the test expects exactly one.
         */
        final List<WantsJobSelection> posted = new ArrayList<>();

        @Subscribe
        public void on(WantsJobSelection selection) {
            posted.add(selection);
        }
    }

    private final Picks picks = new Picks();

    @Before
    public void register() {
        AppFlow.enableTaps();
        EventBus.getDefault().register(picks);
    }

    @After
    public void unregister() {
        EventBus.getDefault().unregister(picks);
    }

    /**
     * Builds a WantsJob with only its code and name set, which is all the grid cell text and the
     * pick check use.
     */
    private static WantsJob job(int code, String name) {
        WantsJob job = new WantsJob();
        job.code = code;
        job.name = name;
        return job;
    }

    @Test
    public void tappingAJobOfTheGridPicksIt() {
        ArrayList<WantsJob> jobs = new ArrayList<>();
        jobs.add(job(11, "传单派发"));
        jobs.add(job(12, "促销员"));
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, PartJobFindFragment.newInstance(jobs, new ArrayList<WantsJob>(), null, "上海")).commitNow();
        shadowOf(Looper.getMainLooper()).idle();

        // The hint row is asserted visible with this setup.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_job_intention_hint).getVisibility());
        RecyclerView grid = (RecyclerView) activity.findViewById(R.id.rv_job_type);
        // Without a measure and layout pass the RecyclerView binds no cells and getChildAt would
        // return null; a 480 by 800 area is enough for both jobs.
        grid.measure(0, 0);
        grid.layout(0, 0, 480, 800);
        // Child 1 is the second job, so its name text must be the second entry's name.
        View second = grid.getChildAt(1);
        assertEquals("促销员", ((TextView) second.findViewById(R.id.tv_part_time_job_name)).getText().toString());

        // The click goes to the cell's root view.
        second.findViewById(R.id.rl_root_view).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, picks.posted.size());
        assertTrue(picks.posted.get(0).selected);
        // assertSame checks that the posted job is the very object placed in the list, not an
        // equal copy.
        assertSame(jobs.get(1), picks.posted.get(0).wantsJob);
    }
}
