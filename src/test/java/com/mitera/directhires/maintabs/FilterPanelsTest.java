package com.mitera.directhires.maintabs;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.widget.ListView;

import com.mitera.directhires.R;
import com.mitera.directhires.module.main.fragment.geek.parttimejob.GF1FilterFragment;
import com.mitera.directhires.module.main.fragment.geek.parttimejob.FilterBossNewFragment;
import com.mitera.directhires.module.main.fragment.geek.parttimejob.entity.PayTypeEntity;
import com.mitera.directhires.module.main.fragment.geek.parttimejob.event.FilterChangedEvent;
import com.mitera.directhires.module.main.fragment.geek.parttimejob.event.FilterEvent;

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
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The find tabs' filter panels: the job seeker's salary panel and the boss's candidate filter, as
 * the tabs open them, with the events the tabs reload on.
 */
@RunWith(RobolectricTestRunner.class)
public class FilterPanelsTest {

    /** Collects what the panels post. */
    public static class Events {
        final List<Object> posted = new ArrayList<>();

        @Subscribe
        public void on(FilterEvent event) {
            posted.add(event);
        }

        @Subscribe
        public void on(FilterChangedEvent event) {
            posted.add(event);
        }
    }

    private final Events events = new Events();

    @Before
    public void register() {
        Taps.enable();
        EventBus.getDefault().register(events);
    }

    @After
    public void unregister() {
        EventBus.getDefault().unregister(events);
    }

    /** Taps the view; the binder's listeners take one tap per turn of the main loop. */
    private static void tap(FragmentActivity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static FragmentActivity host(Fragment fragment) {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return activity;
    }

    @Test
    public void salaryPanelMarksTheCurrentSalaryAndPostsThePickedOne() {
        GF1FilterFragment panel = GF1FilterFragment.newInstance(3, "薪资不限");
        FragmentActivity activity = host(panel);
        ListView list = (ListView) activity.findViewById(R.id.list_view_standby1);
        assertEquals(8, list.getAdapter().getCount());
        assertTrue(((PayTypeEntity) list.getAdapter().getItem(0)).isSelect);

        list.performItemClick(list, 2, 2);

        FilterEvent event = (FilterEvent) events.posted.get(0);
        assertEquals(3, event.filterType);
        assertEquals(2, event.payTypeIndex);
        assertEquals("1500-3000", event.payType);
        assertFalse(((PayTypeEntity) list.getAdapter().getItem(0)).isSelect);
        assertTrue(((PayTypeEntity) list.getAdapter().getItem(2)).isSelect);
    }

    @Test
    public void bossFilterPostsTheChoicesOnOk() {
        FragmentActivity activity = host(FilterBossNewFragment.newInstance(0, ""));
        tap(activity, R.id.tv_work_experience_4);
        tap(activity, R.id.tv_sex_female);
        tap(activity, R.id.tv_ok);

        FilterChangedEvent event = (FilterChangedEvent) events.posted.get(events.posted.size() - 1);
        assertEquals(3, event.action);
        assertEquals(3, event.workExpValue);
        assertEquals("3-5年", event.workExpText);
        assertEquals(1, event.genderValue);
        assertEquals("女", event.genderText);
    }

    @Test
    public void bossFilterResetIsDroppedWhenClosedAndKeptOnOk() {
        FragmentActivity activity = host(FilterBossNewFragment.newInstance(0, ""));
        tap(activity, R.id.tv_age_3);
        tap(activity, R.id.tv_ok);
        tap(activity, R.id.tv_reset);
        tap(activity, R.id.iv_close);
        FilterChangedEvent closed = (FilterChangedEvent) events.posted.get(events.posted.size() - 1);
        assertEquals(1, closed.action);
        assertEquals(2, closed.ageValue);

        tap(activity, R.id.tv_reset);
        tap(activity, R.id.tv_ok);
        FilterChangedEvent confirmed = (FilterChangedEvent) events.posted.get(events.posted.size() - 1);
        assertEquals(0, confirmed.ageValue);
        assertEquals(1, confirmed.sortValue);
    }
}
