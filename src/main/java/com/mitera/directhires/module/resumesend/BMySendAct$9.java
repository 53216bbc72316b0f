/*
 * Handles one page of the sent-resume list. It records the requested page when created and keeps
 * the refresh and loading indicators in step with the request. On success it fills the adapter, or
 * shows the empty state, and turns auto-loading on or off depending on whether a full page of 20
 * came back. On failure it moves the page counter back so that the same page can be requested
 * again.
 */
package com.mitera.directhires.module.resumesend;

import android.view.View;
import android.widget.Toast;

import com.mitera.directhires.module.resumesend.entity.ResumeGeekInfo;
import com.mitera.directhires.utils.task.NetworkUtils;
import com.lordera.http.ApiData;
import com.lordera.http.error.ErrorReason;

import java.util.List;

import net.api.BMySendListResponse;
import net.callback.ApiCallback;

class BMySendAct$9 extends ApiCallback<BMySendListResponse> {
    final BMySendAct activity;
    /** The page this request asks for. */
    final int page;


    BMySendAct$9(BMySendAct activity) {

        this.activity = activity;
        // Captured at construction, so this request's page stays fixed even if the activity's
        // counter changes before the reply.
        this.page = BMySendAct.getPage(activity);
    }

    @Override
    public void onStart() {

        super.onStart();
        // When offline, this only warns and stops the refresh spinner early; the request itself is
        // not cancelled here.
        if (!NetworkUtils.isNetworkAvailable() && this.activity != null && !this.activity.isFinishing()) {

            Toast.makeText(this.activity, "网络无法连接，请检查网络", Toast.LENGTH_LONG).show();
            this.activity.lvList.setRefreshing(false);
        }
    }

    @Override
    public void onComplete() {

        this.activity.lvList.completeLoading();
        this.activity.lvList.setRefreshing(false);
    }

    @Override
    public void handleInChildThread(ApiData<BMySendListResponse> apiData) {

    }

    @Override
    public void onSuccess(ApiData<BMySendListResponse> apiData) {

        this.activity.lvList.completeLoading();
        List<ResumeGeekInfo> resumeGeekInfoList = apiData.resp.result;
        // An empty first page shows the no-data layout; an empty later page means the end was
        // reached, so auto-loading is turned off and the items already loaded stay.
        if (resumeGeekInfoList == null || resumeGeekInfoList.size() == 0) {

            if (BMySendAct.getPage(this.activity) == 1) {

                this.activity.lvList.setVisibility(View.GONE);
                this.activity.llNodata.setVisibility(View.VISIBLE);
                return;
            }
            this.activity.lvList.setOnAutoLoadingListener(null);
            return;
        }
        this.activity.lvList.setVisibility(View.VISIBLE);
        this.activity.llNodata.setVisibility(View.GONE);
        // Page 1 replaces the list, as after the refresh broadcast; later pages append to it.
        if (BMySendAct.getPage(this.activity) == 1) {

            BMySendAct.getAdapter(this.activity).clearData();
        }
        BMySendAct.addData(this.activity, resumeGeekInfoList);
        BMySendAct.refreshList(this.activity);
        // Fewer than 20 items marks the last page, so 7 items stop auto-loading, while 20 or more
        // keep the activity registered to load the next page.
        if (resumeGeekInfoList.size() < 20) {

            this.activity.lvList.setOnAutoLoadingListener(null);
            return;
        }
        this.activity.lvList.setOnAutoLoadingListener(this.activity);
    }

    @Override
    public void onFailed(ErrorReason errorReason) {
        // A later page that failed is asked for again by the next load.
        if (this.page > 1 && BMySendAct.getPage(this.activity) == this.page) {
            // The equality check skips the rollback when the counter has moved since this request,
            // such as a refresh that reset it to 1; page 3 failing while the counter is still 3
            // sets it to 2.
            BMySendAct.setPage(this.activity, this.page - 1);
        }
    }
}
