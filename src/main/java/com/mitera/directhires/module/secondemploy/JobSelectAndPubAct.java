package com.mitera.directhires.module.secondemploy;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lordera.http.ApiRequest;
import com.lordera.http.HttpExecutor;
import com.mitera.directhires.R;
import com.mitera.directhires.base.BaseActivity;
import com.mitera.directhires.base.BaseHolderAdapter;
import com.mitera.directhires.config.ApiConfig;
import com.mitera.directhires.module.main.entity.Job;

import net.api.JobPubResponse;
import net.callback.ApiCallback;

import java.util.List;

/**
 * Re-hiring by publishing: the boss picks a kind of job (full-time or part-time) from the grid and
 * the job editor opens filled in with it.
 */
public class JobSelectAndPubAct extends BaseActivity {

    public View mIvBack;
    public GridView gridJobs;
    public LinearLayout mLlAllKindJob;
    public View mLineFullJob;
    public View mLinePartJob;
    public View line1;
    public TextView mTvOnlyFullJob;
    public TextView mTvFullJob;
    public TextView mTvPartJob;
    public ScrollView mSlMain;

    JobGridAdapter adapter;
    List<Job> jobList;
    List<Job> partJobList;
    String pageSource;
    int pageSourceId;
    private String from;

    /**
     * Opens the job kinds to publish from; lid names the list that led here.
     */
    public static void start(Activity activity, String couponId, int source, String lid) {
        Intent intent = new Intent(activity, JobSelectAndPubAct.class);
        intent.putExtra("couponId", couponId);
        intent.putExtra("source", source);
        intent.putExtra("from", lid);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_job_select_and_pub);
        ButterKnife.bind(this);
        from = getIntent().getStringExtra("from");
        pageSource = getIntent().getStringExtra("couponId");
        pageSourceId = getIntent().getIntExtra("source", 0);
        adapter = new JobGridAdapter();
        gridJobs.setAdapter(adapter);
        gridJobs.setOnItemClickListener(new JobSelectAndPubAct$1(this));
        HttpExecutor.execute(new JobKindsRequest(new JobSelectAndPubAct$2(this)));
    }

    /**
     * Routes the clicks the view binder registers.
     */
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.ll_full_job) {
            showKind(1);
        } else if (id == R.id.ll_part_job) {
            showKind(2);
        }
    }

    /** Shows the full-time (1) or part-time (2) kinds in the grid. */
    void showKind(int kind) {
        mLineFullJob.setVisibility(kind == 1 ? View.VISIBLE : View.INVISIBLE);
        mLinePartJob.setVisibility(kind == 2 ? View.VISIBLE : View.INVISIBLE);
        List<Job> list = kind == 1 ? jobList : partJobList;
        if (list != null) {
            adapter.setData(list);
        }
    }

    static String getFrom(JobSelectAndPubAct act) {
        return act.from;
    }

    /**
     * 1: only full-time kinds exist, so the tabs give way to a plain title; 0: both tabs show.
     */
    static void updateJobTabs(JobSelectAndPubAct act, int onlyFull) {
        act.mLlAllKindJob.setVisibility(onlyFull == 1 ? View.GONE : View.VISIBLE);
        act.mTvOnlyFullJob.setVisibility(onlyFull == 1 ? View.VISIBLE : View.GONE);
        act.showKind(1);
    }

    /** One cell per job kind, showing its name. */
    static class JobGridAdapter extends BaseHolderAdapter<Job, TextView> {
        @Override
        protected int getLayoutId() {
            return android.R.layout.simple_list_item_1;
        }

        @Override
        protected TextView createViewHolder(View convertView) {
            return (TextView) convertView;
        }

        @Override
        protected void bindItem(TextView holder, Job job) {
            holder.setText(job.codeDec != null ? job.codeDec : job.title);
        }
    }

    /** The job kinds a boss can publish. */
    public static class JobKindsRequest extends ApiRequest<JobPubResponse> {
        JobKindsRequest(ApiCallback<JobPubResponse> callback) {
            super(callback);
        }

        @Override
        public String getUrl() {
            return ApiConfig.api("job/pub/kinds");
        }
    }
}
