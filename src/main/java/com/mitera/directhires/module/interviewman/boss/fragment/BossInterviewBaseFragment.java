package com.mitera.directhires.module.interviewman.boss.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.mitera.directhires.base.BaseFragment;
import com.mitera.directhires.module.interviewman.boss.adapter.BossInterviewEmptyHeader;
import com.mitera.directhires.module.interviewman.boss.model.InterviewSection;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Base of a boss's interview tabs: the empty-state header with job seekers to invite, and a
 * reload whenever an interview is answered (an {@link InterviewSection} event).
 */
public class BossInterviewBaseFragment extends BaseFragment {

    /** Shown above the list when the tab has no interviews. */
    public BossInterviewEmptyHeader emptyHeader;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        releaseResources();
        super.onDestroy();
    }

    /** Stops the tab's work and its events. */
    public void releaseResources() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /** Loads the tab from its first page. */
    public void reload() {
    }

    /** An interview was answered: the tab reloads. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onInterviewChanged(InterviewSection section) {
        if (getView() != null) {
            reload();
        }
    }
}
