package com.mitera.directhires.module.interviewman.geek;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.Nullable;

import com.mitera.directhires.base.BaseFragment;
import com.mitera.directhires.module.interviewman.boss.model.InterviewFilter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Base of the job seeker's interview tabs (scheduled, pending). It owns the empty-state header
 * with its recommendations, loads the tab once its views are made, and reloads it when an
 * interview changes elsewhere (an {@link InterviewFilter} event).
 */
public class GeekInterviewBaseFragment extends BaseFragment {

    /** Shown above the list when the tab has no interviews. */
    public GeekInterviewEmptyHeader headerView;

    private final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        registerEventBus();
    }

    /**
     * Makes the header, hands it the shared action handler and starts the first load.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        headerView = new GeekInterviewEmptyHeader(getActivity(), getActivity().getClass().getSimpleName());
        headerView.setGeekInterviewActionListener(new GeekInterviewBaseFragment$1(this));
        loadData();
    }

    @Override
    public void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    /** Subscribes the tab to the interview events; the tabs register themselves. */
    public void registerEventBus() {
    }

    /** Loads the tab from its first page. */
    public void loadData() {
        onRetry();
    }

    /** Loads the first page again (the tabs that page by retry override it). */
    public void onRetry() {
    }

    /** Pull-to-refresh; the tabs override it to load their first page. */
    public void onRefresh() {
    }

    /** Reloads the tab's data. */
    public void refreshData() {
        loadData();
    }

    /**
     * An interview changed (applied, agreed, cancelled): the tab reloads a moment later, when the
     * server has taken the change.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onInterviewChanged(InterviewFilter filter) {
        handler.postDelayed(new GeekInterviewBaseFragment$2(this), 500);
    }
}
