package com.mitera.directhires.module.my.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.mitera.directhires.base.Request;
import com.mitera.directhires.common.adapter.CommonViewAdapter;
import com.mitera.directhires.common.dialog.ConfirmDialog;
import com.mitera.directhires.common.launcher.ActivityLauncher;
import com.mitera.directhires.config.ApiConfig;
import com.mitera.directhires.module.main.activity.BossJobDetailAct;
import com.mitera.directhires.module.main.entity.Job;
import com.mitera.directhires.module.my.adapter.JobCardAdapter;
import com.monch.lbase.net.Params;

import java.util.List;

/**
 * The "工作" tab of the favourites: the jobs the job seeker saved, paged. A tap opens the job; a
 * long press asks to unsave it ({@link GeekFavJobFrag$2}, {@link GeekFavJobFrag$3}).
 */
public class GeekFavJobFrag extends FavouriteListFrag {

    /** A tab that starts with the first page the favourites screen loaded. */
    public static GeekFavJobFrag newInstance(List<Job> jobs, int page, boolean hasNextPage) {
        return new GeekFavJobFrag().withFirstPage(jobs, page, hasNextPage);
    }

    @Override
    CommonViewAdapter<Object> createAdapter() {
        return new JobCardAdapter(activity, items);
    }

    /** Asks for the page of saved jobs. */
    @Override
    void loadPage(int page) {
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
        int index = items.indexOf(o);
        ConfirmDialog dialog = new ConfirmDialog(activity, new GeekFavJobFrag$2(this, (Job) o, index));
        dialog.setContent("确定取消收藏该工作？");
        dialog.show();
        return true;
    }

    static List<Object> getJobList(GeekFavJobFrag frag) {
        return frag.items;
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
