/*
 * Shows the logged-in boss's published jobs of kind 2 as tabs, or shows the publish prompt when
 * there are none. Picking a tab sets currentJob and listType and requests page 1 of
 * boss/search/geek/part. requestPage asks for later pages with the same parameters and a different
 * callback. loadedCache holds the userIds already shown, so filterList can drop repeats across
 * pages. The package-visible static helpers expose the list view, dataList, the cache, the job
 * list and the paging flag to code outside the instance.
 */
package com.mitera.directhires.module.main.fragment.boss;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mitera.directhires.R;
import com.mitera.directhires.base.Request;
import com.mitera.directhires.common.dialog.DialogBtnMax2;
import com.mitera.directhires.config.ApiConfig;
import com.mitera.directhires.core.UserSession;
import com.mitera.directhires.module.bossAuth.auth.BossAuthNavigator;
import com.mitera.directhires.module.login.entity.UserBean;
import com.mitera.directhires.module.main.adapter.FindBossAdapter;
import com.mitera.directhires.module.main.entity.FindBossGeekV2;
import com.mitera.directhires.module.main.entity.Job;
import com.mitera.directhires.module.main.adapter.f1bholder.ViewHolderData;
import com.mitera.directhires.module.main.fragment.AbsFindFragment;
import com.mitera.directhires.views.f1JobTabLayout.F1JobTabLayout;
import com.mitera.directhires.views.swipe.listview.SwipeRefreshListView;
import com.monch.lbase.net.Params;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The boss's part-time tab: with part-time jobs, the job seekers who look for part-time work near
 * the shop for the picked job (pages of BPartJobFragment$1 and $5); without one, the prompt to
 * publish a part-time job.
 */
public class BPartJobFragment extends AbsFindFragment {

    public static final String TAG = "BPartJobFragment";

    LinearLayout linEmpty;
    /**
     * Paired with viewHolderHasPartJob; refreshViews always sets these two to opposite
     * visibilities.
     */
    View viewHolderNoPartJob;
    View viewHolderHasPartJob;
    F1JobTabLayout f1JobTabLayoutOuter;
    View llPubPartJob;
    RelativeLayout rlNoPartJobB;
    RelativeLayout rlTitleOuter;
    TextView mToastText;
    TextView tvNoData;

    /** 0: everyone near the shop looking for part-time work; 1: those matching the picked job. */
    int listType;

    private FindBossAdapter adapter;
    /**
     * The rows the adapter shows, of mixed types; openOnTap only reacts to the FindBossGeekV2 rows
     * among them.
     */
    private final List<Object> dataList = new ArrayList<>();
    /**
     * Keyed by FindBossGeekV2.userId; requestFirstPage does not touch it.
     */
    private final Set<Long> loadedCache = new HashSet<>();
    /**
     * Only kind-2 jobs; an empty list means refreshViews shows the publish prompt.
     */
    private List<Job> jobList = new ArrayList<>();
    /**
     * Null means listType 0 and jobId "0" in buildParams.
     */
    private Job currentJob;

    public static BPartJobFragment newInstance(Bundle bundle) {
        BPartJobFragment fragment = new BPartJobFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // listView is read right after this call, so inflateList must have set it by then.
        View view = inflateList(inflater, container, R.layout.f_boss_part_job, R.id.lv_part_job_geeks);
        adapter = new FindBossAdapter(getActivity(), TAG);
        listView.setAdapter(adapter);
        // The detail screen gets the job of the tab selected at tap time, not at load time.
        openOnTap(FindBossGeekV2.class, geek -> ViewHolderData.openGeekDetail(getActivity(), geek, currentJob));
        f1JobTabLayoutOuter.setOnTabItemClickListener(new BPartJobFragment$3(this));
        f1JobTabLayoutOuter.setOnRightTopClickListener(new BPartJobFragment$4(this));
        // Runs last because selectJob starts a request and refreshViews touches views, so the
        // adapter and listeners must exist first.
        loadJobs();
        return view;
    }

    /** The boss's part-time jobs decide between the list and the publish prompt. */
    private void loadJobs() {
        // A fresh list on each call, so a second run keeps no jobs from the first.
        jobList = new ArrayList<>();
        UserBean user = UserBean.getLoginUser(UserSession.getUid());
        // A null anywhere in this chain leaves jobList empty, which shows the prompt.
        if (user != null && user.userBoss != null && user.userBoss.pubJobList != null) {
            for (Job job : user.userBoss.pubJobList) {
                if (job.kind == 2) {
                    jobList.add(job);
                }
            }
        }
        // Called before the empty check, so the prompt still appears when no job qualifies.
        refreshViews(this);
        if (!jobList.isEmpty()) {
            f1JobTabLayoutOuter.setData(jobList);
            // The first job is selected by default; with no jobs, nothing is requested and the
            // list stays empty.
            selectJob(jobList.get(0));
        }
    }

    /** Shows the job seekers for the job. */
    public void selectJob(Job job) {
        currentJob = job;
        // A null job asks for everyone nearby (0); any job narrows the list to that job (1).
        listType = job == null ? 0 : 1;
        requestFirstPage();
    }

    /**
     * All values are sent as strings, e.g. page 3 for job 42 gives page=3, jobId=42, listType=1.
     */
    private Params buildParams(int page) {
        Params params = new Params();
        params.put("page", String.valueOf(page));
        params.put("jobId", currentJob == null ? "0" : String.valueOf(currentJob.jobId));
        params.put("listType", String.valueOf(listType));
        return params;
    }

    private void requestFirstPage() {
        // Resets paging; requestPage sends the current page value without changing it.
        page = 1;
        String url = ApiConfig.api("boss/search/geek/part");
        getHttpClient().get(url, Request.buildParams(url, buildParams(page)), new BPartJobFragment$1(this));
    }

    @Override
    public void onRefresh() {
        requestFirstPage();
    }

    /** The pages after the first. */
    @Override
    protected void requestPage() {
        String url = ApiConfig.api("boss/search/geek/part");
        getHttpClient().get(url, Request.buildParams(url, buildParams(page)), new BPartJobFragment$5(this));
    }

    /** The publish button on the prompt and in the list header. */
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.ll_pub_part_job) {
            publishPartJob(this, "part_tab");
        } else if (id == R.id.part_tab_boss_sure) {
            // This button does not publish directly: a two-button dialog asks first.
            new DialogBtnMax2(getActivity(), new BPartJobFragment$2(this)).setTitle("发布兼职")
                    .setContent("发布兼职职位，马上招到附近找兼职的人").setCancelText("取消").setConfirmText("去发布").show();
        } else if (id == R.id.part_tab_boss_cancel) {
            // Only hides this banner; the next refreshViews with no jobs shows it again.
            rlNoPartJobB.setVisibility(View.GONE);
        }
    }

    static SwipeRefreshListView getListView(BPartJobFragment fragment) {
        return fragment.listView;
    }

    static List<Object> getDataList(BPartJobFragment fragment) {
        return fragment.dataList;
    }

    /**
     * The fragment itself becomes the auto-loading listener; nothing happens if the view is gone.
     */
    static void onDataNotEmpty(BPartJobFragment fragment) {
        if (fragment.listView != null) {
            fragment.listView.setOnAutoLoadingListener(fragment);
        }
    }

    /** Shows the list when the boss has a part-time job, else the publish prompt. */
    static void refreshViews(BPartJobFragment fragment) {
        // A null jobList counts as no job, so the prompt and its banner are shown.
        boolean hasJob = fragment.jobList != null && !fragment.jobList.isEmpty();
        fragment.viewHolderHasPartJob.setVisibility(hasJob ? View.VISIBLE : View.GONE);
        fragment.viewHolderNoPartJob.setVisibility(hasJob ? View.GONE : View.VISIBLE);
        fragment.rlNoPartJobB.setVisibility(hasJob ? View.GONE : View.VISIBLE);
    }

    static void notifyDataChanged(BPartJobFragment fragment) {
        // The adapter receives the same list object each time, followed by a full redraw.
        fragment.adapter.setData(fragment.dataList);
        fragment.adapter.notifyDataSetChanged();
    }

    static void setHasNextPage(BPartJobFragment fragment, boolean hasNextPage) {
        fragment.hasNextPage = hasNextPage;
    }

    static Set<Long> getLoadedCache(BPartJobFragment fragment) {
        return fragment.loadedCache;
    }

    /** Drops the job seekers already in the list, so a page never shows one twice. */
    static List<Object> filterList(BPartJobFragment fragment, List<Object> list) {
        return dropShown(list, fragment.loadedCache, FindBossGeekV2.class, geek -> geek.userId);
    }

    /** Opens publishing a part-time job. */
    static void publishPartJob(BPartJobFragment fragment, String source) {
        // The caller's source is passed through, e.g. "part_tab" from onClick.
        BossAuthNavigator.startAuth(fragment.getActivity(), source, "", "", "boss_tab_part_job");
    }

    static List<Job> getJobList(BPartJobFragment fragment) {
        return fragment.jobList;
    }
}
