package com.mitera.directhires.module.secondemploy;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.lordera.http.ApiRequest;
import com.lordera.http.HttpExecutor;
import com.mitera.directhires.R;
import com.mitera.directhires.base.BaseActivity;
import com.mitera.directhires.config.ApiConfig;
import com.mitera.directhires.module.common.dialog.GCommonDialog;
import com.mitera.directhires.module.main.entity.Job;
import com.mitera.directhires.module.secondemploy.adapter.AdapterSelectJob;
import com.mitera.directhires.module.secondemploy.model.JobHolder;
import com.mitera.directhires.module.secondemploy.model.SecondEmployModel;
import com.mitera.directhires.views.swipe.listview.SwipeRefreshListView;

import net.api.SecondJobResponse;
import net.callback.ApiCallback;

/**
 * Re-hiring, step one: the boss picks which of the shop's jobs to re-hire for, confirms, and the
 * re-hiring card is used on it (or the pay screen opens when none is left). "发布" publishes a new
 * job instead.
 */
public class JobSelectAct extends BaseActivity {

    public SwipeRefreshListView mSwipeRefreshListView;
    public View tvPub;
    public ImageView ivPubSecondJob;

    AdapterSelectJob adapter;
    private String shopId;
    private String couponId;
    private int source;
    private String lid;

    /**
     * Opens the job list of the shop id (name and picture as the shop page shows them).
     */
    public static void start(Context context, String id, String name, String picUrl, String couponId, int source, String lid) {
        Intent intent = new Intent(context, JobSelectAct.class);
        intent.putExtra("id", id);
        intent.putExtra("name", name);
        intent.putExtra("picUrl", picUrl);
        SecondEmployCardOrderAB.open(context, intent, couponId, source, lid);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_job_select);
        ButterKnife.bind(this);
        shopId = getIntent().getStringExtra("id");
        couponId = getIntent().getStringExtra("couponId");
        source = getIntent().getIntExtra("source", 0);
        lid = getIntent().getStringExtra("lid");
        adapter = new AdapterSelectJob();
        mSwipeRefreshListView.setAdapter(adapter);
        mSwipeRefreshListView.setOnItemClickListener(new ItemClick());
        mSwipeRefreshListView.setOnPullRefreshListener(this::requestJobs);
        requestJobs();
    }

    /** Loads the jobs that can be re-hired for. */
    void requestJobs() {
        HttpExecutor.execute(new JobsRequest(new JobSelectAct$1(this), shopId));
    }

    /**
     * Routes the clicks the view binder registers.
     */
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.tv_pub) {
            JobSelectAndPubAct.start(this, couponId, source, lid);
        }
    }

    /**
     * Asks the boss to confirm re-hiring for the job.
     */
    void onJobSelected(Job job) {
        new GCommonDialog.Builder(this).setTitle("再招").setContent("确定为“" + job.title + "”使用再招吗？")
                .setNegativeName("取消").setPositiveName("确定").setPositiveListener(new JobSelectAct$3(this, job))
                .build().show();
    }

    static void confirmJob(JobSelectAct act, Job job) {
        new SecondEmployModel(act).requestSecondEmploy(new JobSelectAct$4(act), job, -1L,
                act.couponId == null ? "" : act.couponId, act.source, act.lid);
    }

    static void beforeFinish(JobSelectAct act) {
        act.dismissProgressDialog();
    }

    static void onConfirmed(JobSelectAct act, String message) {
        act.setResult(RESULT_OK, new Intent().putExtra("message", message));
    }

    /** A tap on a job that can be re-hired for (card status 1) selects it after the row's press shows. */
    private class ItemClick implements AdapterView.OnItemClickListener {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            Object item = parent.getItemAtPosition(position);
            if (item instanceof Job && ((Job) item).payCardStatus == 1) {
                JobHolder holder = new JobHolder();
                holder.job = (Job) item;
                view.post(new JobSelectAct$2(JobSelectAct.this, holder));
            }
        }
    }

    /** The shop's jobs with their re-hiring state. */
    public static class JobsRequest extends ApiRequest<SecondJobResponse> {
        public String shopId;

        JobsRequest(ApiCallback<SecondJobResponse> callback, String shopId) {
            super(callback);
            this.shopId = shopId;
        }

        @Override
        public String getUrl() {
            return ApiConfig.api("secondemploy/jobs");
        }
    }
}
