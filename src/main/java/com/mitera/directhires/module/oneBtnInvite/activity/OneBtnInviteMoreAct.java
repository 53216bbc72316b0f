/*
 * Shows the invite-more list, which one network request fills. onCreate inflates the layout, binds
 * views, styles the status bar and reads the job id from the launching intent. It then attaches an
 * empty adapter through refreshList, fires the request and reports a page action. A successful
 * non-empty response replaces inviteList and calls refreshList again, which now takes its second
 * branch and pushes the data into the existing adapter. Other screens open this activity through
 * start, passing a job id.
 */
package com.mitera.directhires.module.oneBtnInvite.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mitera.directhires.R;
import com.mitera.directhires.base.BaseActivity;
import com.mitera.directhires.module.oneBtnInvite.adapter.OneBtnInviteMoreAdapter;
import com.mitera.directhires.utils.ActionReporter;
import com.mitera.directhires.views.buildprop.StatusBarHelper;
import com.mitera.directhires.views.swipe.listview.SwipeRefreshListView;
import com.lordera.http.ApiData;
import com.lordera.http.HttpExecutor;
import com.lordera.http.error.ErrorReason;

import java.util.ArrayList;
import java.util.List;

import net.callback.ApiCallback;
import net.api.InviteJobListRequest;
import net.api.InviteJobListResponse;

/**
 * 邀请更多
 */

public class OneBtnInviteMoreAct extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.lv_list)
    SwipeRefreshListView lvList;

    private long jobId;
    /**
     * Holds the items from the last successful response; the adapter is handed this list on every
     * refresh after the first.
     */
    private List<Object> inviteList = new ArrayList<>();
    private OneBtnInviteMoreAdapter adapter;
    private InviteJobListRequest inviteRequest;

    private void requestInviteList(long jobId) {
        // The callback shows a progress dialog when the request starts and dismisses it when the
        // request completes.
        inviteRequest = new InviteJobListRequest(new ApiCallback<InviteJobListResponse>() {
            @Override
            public void onComplete() {
                dismissProgressDialog();
            }

            @Override
            public void onStart() {
                showProgressDialog("请稍后...");
                super.onStart();
            }

            @Override
            public void onSuccess(ApiData<InviteJobListResponse> data) {
                // A missing or empty list leaves inviteList and the adapter unchanged, so earlier
                // rows stay on screen; failures are ignored the same way.
                if (data != null && data.resp != null && data.resp.list != null && data.resp.list.size() > 0) {
                    inviteList.clear();
                    inviteList.addAll(data.resp.list);
                    refreshList();
                }
            }

            @Override
            public void onFailed(ErrorReason reason) {

            }
        });
        HttpExecutor.execute(inviteRequest);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a_one_invite_more);
        ButterKnife.bind(this);

        StatusBarHelper.applyStatusBar(this, false, true, 0);
        StatusBarHelper.applyStatusBar(this);

        // Order matters: refreshList must create the adapter before any response arrives, because
        // if adapter were still null at success, refreshList would only create it and no rows
        // would appear.
        readJobId();
        refreshList();
        requestInviteList(jobId);
        ActionReporter.postAction("invite_joblist");
    }

    public static void start(Activity activity, long jobId) {
        Intent intent = new Intent();
        intent.setClass(activity, OneBtnInviteMoreAct.class);
        // The extra key must match the one readJobId reads back.
        intent.putExtra("jobId", jobId);
        activity.startActivity(intent);
    }

    private void readJobId() {
        Intent intent = getIntent();
        if (intent != null) {
            // A missing extra gives -1; with no intent at all, jobId keeps its default of 0.
            jobId = intent.getLongExtra("jobId", -1);
        }
    }

    private void refreshList() {
        // The first call only creates and attaches the adapter without passing inviteList; data
        // reaches the adapter only on later calls.
        if (adapter == null) {
            adapter = new OneBtnInviteMoreAdapter(this, getClass().getSimpleName());
            lvList.setAdapter(adapter);
        } else {
            adapter.clearData();
            adapter.setData(inviteList);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    @OnClick({R.id.back_img})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_img:
                finish();
                break;
            default:
                break;
        }
    }
}
