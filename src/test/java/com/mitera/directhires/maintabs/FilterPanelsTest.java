/*
 * Checks the boss's candidate filter fragment on its own, hosted in a bare FragmentActivity, by
 * reading the FilterChangedEvent objects it posts on the default EventBus. The Events subscriber
 * is registered before each test and unregistered after, so one test's events never reach another.
 * Each test reads only the last posted event, the one from its final close or OK tap.
 */
package com.mitera.directhires.maintabs;

import android.support.v4.app.FragmentActivity;

import com.mitera.directhires.R;
import com.mitera.directhires.start.AppFlow;
import com.mitera.directhires.module.main.fragment.geek.parttimejob.FilterBossNewFragment;
import com.mitera.directhires.module.main.fragment.geek.parttimejob.event.FilterChangedEvent;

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

/**
 * The boss's candidate filter as the find tab opens it: a reset counts only once it is confirmed.
 */
@RunWith(RobolectricTestRunner.class)
public class FilterPanelsTest {

    /** Collects what the panels post. */
    public static class Events {
        /**
         * Holds events in posting order, and tests take the last entry.
         */
        final List<Object> posted = new ArrayList<>();

        @Subscribe
        public void on(FilterChangedEvent event) {
            posted.add(event);
        }
    }

    private final Events events = new Events();

    @Before
    public void register() {
        AppFlow.enableTaps();
        EventBus.getDefault().register(events);
    }

    @After
    public void unregister() {
        // The default bus is shared across tests, so leaving this subscriber registered would keep
        // collecting into a finished test's list.
        EventBus.getDefault().unregister(events);
    }

    /** The boss's filter panel, alone in a screen. */
    private static FragmentActivity openBossFilter() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow adds the fragment at once, so its views can be found by id as soon as this
        // method returns.
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, FilterBossNewFragment.newInstance(0, "")).commitNow();
        return activity;
    }

    @Test
    public void bossFilterResetIsDroppedWhenClosedAndKeptOnOk() {
        FragmentActivity activity = openBossFilter();
        // The age pick is confirmed first, so the later reset has a confirmed value to fall back
        // to.
        AppFlow.tap(activity, R.id.tv_age_3);
        AppFlow.tap(activity, R.id.tv_ok);
        AppFlow.tap(activity, R.id.tv_reset);
        AppFlow.tap(activity, R.id.iv_close);
        // The close after the reset still posts an event whose ageValue is 2, the confirmed pick,
        // so the unconfirmed reset was dropped.
        FilterChangedEvent closed = (FilterChangedEvent) events.posted.get(events.posted.size() - 1);
        assertEquals(1, closed.action);
        assertEquals(2, closed.ageValue);

        AppFlow.tap(activity, R.id.tv_reset);
        // Reset followed by OK is kept: the event carries ageValue 0 and sortValue 1.
        AppFlow.tap(activity, R.id.tv_ok);
        FilterChangedEvent confirmed = (FilterChangedEvent) events.posted.get(events.posted.size() - 1);
        assertEquals(0, confirmed.ageValue);
        assertEquals(1, confirmed.sortValue);
    }

    @Test
    public void bossFilterPickAfterAResetIsKeptOnOk() {
        FragmentActivity activity = openBossFilter();
        AppFlow.tap(activity, R.id.tv_age_3);
        AppFlow.tap(activity, R.id.tv_reset);
        // A pick made after a reset survives OK alongside the reset: action 3, ageValue 0 from the
        // reset, genderValue 2 from this tap.
        AppFlow.tap(activity, R.id.tv_sex_male);
        AppFlow.tap(activity, R.id.tv_ok);
        FilterChangedEvent confirmed = (FilterChangedEvent) events.posted.get(events.posted.size() - 1);
        assertEquals(3, confirmed.action);
        assertEquals(0, confirmed.ageValue);
        assertEquals(2, confirmed.genderValue);
    }
}
