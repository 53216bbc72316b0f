/*
 * Callback for one page of the job's resume list. On start it warns and stops the refresh spinner
 * when there is no network. On success it updates the job, the application count and the list or
 * empty view, then appends the results. It keeps auto-loading on only when a full page of 20 came
 * back. On failure it may roll the page number back, and on completion it ends both loading
 * indicators.
 */
package com.mitera.directhires.module.resumesend;

import android.view.View;
import android.widget.Toast;

import com.mitera.directhires.utils.task.NetworkUtils;
import com.lordera.http.ApiData;
import com.lordera.http.error.ErrorReason;

import java.util.List;

import net.callback.ApiCallback;
import net.api.JobResumeListResponse;

class BOneJobRecvResumeAct$9 extends ApiCallback<JobResumeListResponse> {
    final BOneJobRecvResumeAct activity;
    /** The page this request asks for. */
    final int page;

    BOneJobRecvResumeAct$9(final BOneJobRecvResumeAct activity) {
        this.activity = activity;
        // Read at construction, so this field keeps the requested page even if the activity's page
        // changes before the reply arrives.
        this.page = BOneJobRecvResumeAct.getPage(activity);
    }

    @Override
    public void onStart() {
        super.onStart();
        if (!NetworkUtils.isNetworkAvailable()) {
            if (this.activity != null && !this.activity.isFinishing()) {
                Toast.makeText(this.activity, "网络无法连接，请检查网络", Toast.LENGTH_LONG).show();
                this.activity.lvList.setRefreshing(false);
            }
        }
    }

    @Override
    public void handleInChildThread(ApiData<JobResumeListResponse> apiData) {
    }

    @Override
    public void onSuccess(ApiData<JobResumeListResponse> apiData) {
        this.activity.lvList.onLoadComplete();
        JobResumeListResponse resume = apiData.resp;
        if (resume.job != null) {
            BOneJobRecvResumeAct.setJob(this.activity, resume.job);
        }
        BOneJobRecvResumeAct.getCountView(this.activity).setVisibility(View.VISIBLE);
        // The count comes from the response's count field, not from the size of this page.
        BOneJobRecvResumeAct.getCountView(this.activity).setText(new StringBuilder().append("该职位收到").append(resume.count).append("个应聘").toString());
        List list = resume.result;
        // An empty first page shows the no-data view. An empty later page only turns auto-loading
        // off and keeps the rows already shown.
        if (list == null || list.size() == 0) {
            if (BOneJobRecvResumeAct.getPage(this.activity) == 1) {
                this.activity.lvList.setVisibility(View.GONE);
                this.activity.llNodata.setVisibility(View.VISIBLE);
                return;
            }
            this.activity.lvList.setOnAutoLoadingListener(null);
            return;
        }
        this.activity.lvList.setVisibility(View.VISIBLE);
        this.activity.llNodata.setVisibility(View.GONE);
        // Page 1 replaces the adapter contents; later pages are appended.
        if (BOneJobRecvResumeAct.getPage(this.activity) == 1) {
            BOneJobRecvResumeAct.getAdapter(this.activity).clearData();
        }
        BOneJobRecvResumeAct.addResumes(this.activity, list);
        BOneJobRecvResumeAct.onResumesLoaded(this.activity);
        // Fewer than 20 rows marks the last page: 13 rows stop further loads, while exactly 20
        // keep them on.
        if (list.size() < 20) {
            this.activity.lvList.setOnAutoLoadingListener(null);
        } else {
            this.activity.lvList.setOnAutoLoadingListener(this.activity);
        }
    }

    @Override
    public void onFailed(ErrorReason errorReason) {
        // A later page that failed is asked for again by the next load.
        if (this.page > 1 && BOneJobRecvResumeAct.getPage(this.activity) == this.page) {
            BOneJobRecvResumeAct.setPage(this.activity, this.page - 1);
        }
    }

    @Override
    public void onComplete() {
        this.activity.lvList.onLoadComplete();
        this.activity.lvList.setRefreshing(false);
    }
}
