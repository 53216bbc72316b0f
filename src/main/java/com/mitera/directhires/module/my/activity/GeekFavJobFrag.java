package com.mitera.directhires.module.my.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.RelativeLayout;

import com.mitera.directhires.R;
import com.mitera.directhires.base.BaseFragment;
import com.mitera.directhires.base.Request;
import com.mitera.directhires.common.dialog.ConfirmDialog;
import com.mitera.directhires.common.launcher.ActivityLauncher;
import com.mitera.directhires.config.ApiConfig;
import com.mitera.directhires.module.main.activity.BossJobDetailAct;
import com.mitera.directhires.module.main.entity.Job;
import com.mitera.directhires.module.my.adapter.JobCardAdapter;
import com.mitera.directhires.views.swipe.listview.SwipeRefreshListView;
import com.monch.lbase.net.Params;

import java.util.ArrayList;
import java.util.List;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * The "工作" tab of the favourites: the jobs the job seeker saved, paged. A tap opens the job; a
 * long press asks to unsave it ({@link GeekFavJobFrag$2}, {@link GeekFavJobFrag$3}).
 */
public class GeekFavJobFrag extends BaseFragment implements SwipeRefreshListView.OnPullRefreshListener,
        SwipeRefreshListView.OnAutoLoadingListener, AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener {

    SwipeRefreshListView listView;
    RelativeLayout rl_nodata;

    private final List<Object> jobList = new ArrayList<>();
    private JobCardAdapter adapter;
    private Unbinder unbinder;
    private int page = 1;
    private boolean hasNextPage;
    private boolean needRefresh;

    /** A tab that starts with the first page the favourites screen loaded. */
    public static GeekFavJobFrag newInstance(List<Job> jobs, int page, boolean hasNextPage) {
        GeekFavJobFrag frag = new GeekFavJobFrag();
        if (jobs != null) {
            frag.jobList.addAll(jobs);
        }
        frag.page = page <= 0 ? 1 : page;
        frag.hasNextPage = hasNextPage;
        return frag;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_geek_favourite_list, container, false);
        unbinder = ButterKnife.bind(this, view);
        listView.setOnPullRefreshListener(this);
        listView.setOnItemClickListener(this);
        listView.getRefreshableView().setOnItemLongClickListener(this);
        rl_nodata.setVisibility(jobList.isEmpty() ? View.VISIBLE : View.GONE);
        refreshList(this);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (needRefresh) {
            onRefresh();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    @Override
    public void onRefresh() {
        page = 1;
        loadJobs();
    }

    @Override
    public void onLoadMore() {
        page++;
        loadJobs();
    }

    /** Asks for the current page of saved jobs. */
    private void loadJobs() {
        String url = ApiConfig.GEEK_INTEREST_JOB_URL;
        Params params = new Params();
        params.put("page", page + "");
        getHttpClient().get(url, Request.buildParams(url, params), new GeekFavJobFrag$1(this));
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Object o = parent.getItemAtPosition(position);
        if (!(o instanceof Job)) {
            return;
        }
        Job job = (Job) o;
        needRefresh = true;
        // Kind 1 opens the detail with the job id and lid only; other kinds also pass the job's user.
        if (job.getKind() == 1) {
            Intent intent = new Intent(activity, BossJobDetailAct.class);
            intent.putExtra("jobid", job.getJobId());
            intent.putExtra("lid", job.getLid());
            ActivityLauncher.start(activity, intent);
        } else {
            BossJobDetailAct.launch(activity, job.getJobId(), job.getUserId(), job.getLid(), 2);
        }
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        Object o = parent.getItemAtPosition(position);
        if (!(o instanceof Job)) {
            return false;
        }
        int index = jobList.indexOf(o);
        ConfirmDialog dialog = new ConfirmDialog(activity, new GeekFavJobFrag$2(this, (Job) o, index));
        dialog.setMessage("确定取消收藏该工作？");
        dialog.show();
        return true;
    }

    static int getPage(GeekFavJobFrag frag) {
        return frag.page;
    }

    static List<Object> getJobList(GeekFavJobFrag frag) {
        return frag.jobList;
    }

    static JobCardAdapter getAdapter(GeekFavJobFrag frag) {
        return frag.adapter;
    }

    static boolean hasMore(GeekFavJobFrag frag) {
        return frag.hasNextPage;
    }

    static void setHasNextPage(GeekFavJobFrag frag, boolean hasNextPage) {
        frag.hasNextPage = hasNextPage;
    }

    static void setNeedRefresh(GeekFavJobFrag frag, boolean needRefresh) {
        frag.needRefresh = needRefresh;
    }

    /** Shows the list; auto-loading stays on only while the server has a next page. */
    static void refreshList(GeekFavJobFrag frag) {
        if (frag.adapter == null) {
            frag.adapter = new JobCardAdapter(frag.activity, frag.jobList);
            frag.listView.setAdapter(frag.adapter);
        } else {
            frag.adapter.notifyDataSetChanged();
        }
        frag.listView.setOnAutoLoadingListener(frag.hasNextPage ? frag : null);
    }

    /** Turns auto-loading on for the next page. */
    static void showLoadMore(GeekFavJobFrag frag) {
        frag.listView.setOnAutoLoadingListener(frag);
    }

    /** Unsaves the job; the answer removes the row ({@link GeekFavJobFrag$3}). */
    static void cancelFollow(GeekFavJobFrag frag, Job job, int position) {
        String url = ApiConfig.api("collect/job");
        Params params = new Params();
        params.put("fId", String.valueOf(job.getJobId()));
        params.put("type", "1");
        params.put("remove", "1");
        frag.getHttpClient().post(url, Request.buildParams(url, params), new GeekFavJobFrag$3(frag, position));
    }
}
