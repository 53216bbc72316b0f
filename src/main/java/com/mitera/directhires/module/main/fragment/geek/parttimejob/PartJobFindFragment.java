/*
 * Drop-down panel listing the seeker's part-time jobs in a three-column grid, with their wanted
 * jobs shown above it. newInstance passes the grid jobs, the wanted jobs, the profile extra and
 * the summary line through arguments, and onCreateView reads them back before filling the views. A
 * grid tap goes to gotoExpectJob, which posts a selected WantsJobSelection for
 * GFindPartJobFragment's handler and then hides the panel. WantsJobInfo events replace the wanted
 * jobs and redraw them while the views are bound.
 */
package com.mitera.directhires.module.main.fragment.geek.parttimejob;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.mitera.directhires.R;
import com.mitera.directhires.base.BaseFragment;
import com.mitera.directhires.module.main.fragment.geek.adapter.PartTimeJobTypeAdapter;
import com.mitera.directhires.module.main.fragment.geek.parttimejob.entity.WantsJob;
import com.mitera.directhires.module.my.activity.GeekPartJobChooseAct;
import com.mitera.directhires.module.my.entity.UserGeekExtra;
import com.mitera.directhires.module.my.event.WantsJobInfo;
import com.mitera.directhires.module.my.event.WantsJobSelection;
import com.mitera.directhires.views.KeywordView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;

/**
 * The drop-down panel of the job seeker's part-time tab: the part-time jobs they want (a tap on
 * one shows that job's list, posted as WantsJobSelection) and the way to change them.
 */
public class PartJobFindFragment extends BaseFragment {

    public static final String TAG = "PartJobFindFragment";

    ImageView ivUpArrow;
    KeywordView kvKeywords;
    TextView mAlertExpectJob;
    KeywordView mKvExpectKeywords;
    RecyclerView mRvJobType;
    TextView mTvJobIntentionHint;
    TextView mTvJobTitle;

    /** The jobs of the grid: the wanted ones, then the ones the seeker may be interested in. */
    private ArrayList<WantsJob> jobList = new ArrayList<>();
    /** The jobs the seeker's profile names. */
    private ArrayList<WantsJob> expectJobs = new ArrayList<>();
    private UserGeekExtra geekExtra;
    /**
     * The text of the alert line; null falls back to the default prompt in showExpectJobs.
     */
    private String summary;
    private PartTimeJobTypeAdapter adapter;
    private Unbinder unbinder;

    /**
     * Each value is put into the bundle as a Serializable, so the ArrayList copies and the extra
     * come back through getSerializable.
     */
    public static PartJobFindFragment newInstance(ArrayList<WantsJob> jobs, ArrayList<WantsJob> expectJobs,
                                                  UserGeekExtra geekExtra, String summary) {
        PartJobFindFragment fragment = new PartJobFindFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("jobs", jobs);
        bundle.putSerializable("expectJobs", expectJobs);
        bundle.putSerializable("geekExtra", geekExtra);
        bundle.putString("summary", summary);
        fragment.setArguments(bundle);
        return fragment;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.f_part_job_find, container, false);
        // Views are bound before any of them is used; the unbinder is released in onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        Bundle args = getArguments();
        if (args != null) {
            // Missing arguments leave the initial empty lists in place, so the adapter and the
            // keyword views never get null.
            if (args.getSerializable("jobs") != null) jobList = (ArrayList<WantsJob>) args.getSerializable("jobs");
            if (args.getSerializable("expectJobs") != null) expectJobs = (ArrayList<WantsJob>) args.getSerializable("expectJobs");
            geekExtra = (UserGeekExtra) args.getSerializable("geekExtra");
            summary = args.getString("summary");
        }
        adapter = new PartTimeJobTypeAdapter(jobList, getActivity());
        adapter.setOnItemClickListener(new PartJobFindFragment$1(this));
        // A three-column grid; the adapter holds the same jobList that the keyword view shows.
        mRvJobType.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        mRvJobType.setAdapter(adapter);
        // Runs after binding because it writes to the bound views.
        showExpectJobs();
        // Paired with the unregister in onDestroyView.
        EventBus.getDefault().register(this);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    /** Shows the jobs the seeker wants, or the hint to name some. */
    private void showExpectJobs() {
        mTvJobTitle.setText("兼职意向");
        // A null or empty list shows the hint in place of the keyword view.
        if (expectJobs == null || expectJobs.isEmpty()) {
            mTvJobIntentionHint.setVisibility(View.VISIBLE);
            mTvJobIntentionHint.setText("还没有设置兼职意向");
            mKvExpectKeywords.setVisibility(View.GONE);
        } else {
            mTvJobIntentionHint.setVisibility(View.GONE);
            mKvExpectKeywords.setVisibility(View.VISIBLE);
            mKvExpectKeywords.setWantsJobs(expectJobs);
        }
        // The keyword view always gets the full grid list, whatever the wanted jobs are.
        kvKeywords.setWantsJobs(jobList);
        mAlertExpectJob.setText(summary == null ? "修改兼职意向" : summary);
    }

    /** The panel got new wanted jobs from the tab. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(WantsJobInfo info) {
        if (info == null) {
            return;
        }
        // A null list becomes empty, so showExpectJobs shows the hint instead.
        expectJobs = info.wantsJobs == null ? new ArrayList<WantsJob>() : info.wantsJobs;
        geekExtra = info.geekExtra;
        summary = info.summary;
        // The title view stands for the bound views: redrawing is skipped while they are unbound,
        // and the new values are still kept.
        if (mTvJobTitle != null) {
            showExpectJobs();
        }
    }

    /**
     * Every tap closes the panel: the up arrow and the dimmed area below it only that; the line
     * about the wanted jobs opens their choice first.
     */
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.alert_expect_job) {
            // Opens the choice screen with this panel's TAG as the caller.
            GeekPartJobChooseAct.start(getActivity(), TAG, "");
        }
        hidePanel();
    }

    public void onViewClicked() {
    }

    private void hidePanel() {
        // The panel can only hide itself while it is attached to an activity.
        if (getActivity() != null && isAdded()) {
            getActivity().getSupportFragmentManager().beginTransaction().hide(this).commitAllowingStateLoss();
        }
    }

    /** Shows the list of the job picked in the grid. */
    static void gotoExpectJob(PartJobFindFragment fragment, WantsJob job) {
        // selected is true with a job, so GFindPartJobFragment switches its current job and
        // reloads from page 1 rather than clearing the shared list.
        WantsJobSelection selection = new WantsJobSelection();
        selection.wantsJob = job;
        selection.selected = true;
        EventBus.getDefault().post(selection);
        fragment.hidePanel();
    }

    static ArrayList<WantsJob> getJobList(PartJobFindFragment fragment) {
        return fragment.jobList;
    }
}
