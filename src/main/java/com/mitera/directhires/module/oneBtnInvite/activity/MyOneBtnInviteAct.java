/*
 * Shows one-tap invite history as a paged, pull-to-refresh list, with one tab per job plus a
 * leading all-jobs tab. onCreate binds the views, reads the jobId extra, attaches the footer and
 * an empty adapter, and then calls loadJobs. When loadJobs succeeds it fills the tabs, selects the
 * all-jobs entry and asks the list to auto-refresh. onRefresh, registered as the pull-refresh
 * listener, then loads page 1 for selectedJob. Tab clicks change selectedJob and refresh again,
 * and onLoadMore requests the following pages. Responses accumulate in items, which refreshList
 * copies into the adapter; hasNextPage decides whether auto-loading stays attached.
 */
package com.mitera.directhires.module.oneBtnInvite.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mitera.directhires.R;
import com.mitera.directhires.base.BaseActivity;
import com.mitera.directhires.module.main.entity.Job;
import com.mitera.directhires.module.oneBtnInvite.adapter.OneBtnInviteMyAdapter;
import com.mitera.directhires.module.oneBtnInvite.view.MyOneBtnInviteFooter;
import com.mitera.directhires.utils.ActionReporter;
import com.mitera.directhires.views.buildprop.StatusBarHelper;
import com.mitera.directhires.views.f1JobTabLayout.F1JobTabLayout;
import com.mitera.directhires.views.swipe.listview.SwipeRefreshListView;
import com.mitera.directhires.views.swipe.listview.SwipeRefreshListView.OnPullRefreshListener;
import com.mitera.directhires.views.swipe.listview.SwipeRefreshListView.OnPullRefreshListener2;
import com.mitera.directhires.views.swipe.listview.SwipeRefreshListView.OnAutoLoadingListener;
import com.mitera.directhires.views.swipe.listview.SwipeRefreshListView.OnAutoLoadingListener2;
import com.lordera.http.ApiData;
import com.lordera.http.HttpExecutor;
import com.lordera.http.error.ErrorReason;

import java.util.ArrayList;
import java.util.List;

import net.api.InviteHistoryRequest;
import net.api.InviteHistoryResponse;
import net.api.InviteJobListRequest;
import net.api.InviteJobListResponse;
import net.callback.ApiCallback;

public class MyOneBtnInviteAct extends BaseActivity implements View.OnClickListener,
        AdapterView.OnItemClickListener,
        OnPullRefreshListener,
        OnPullRefreshListener2,
        OnAutoLoadingListener,
        OnAutoLoadingListener2 {

    @BindView(R.id.lv_pull_refresh_list)
    SwipeRefreshListView lvList;

    @BindView(R.id.shop_and_job_selector)
    F1JobTabLayout mJobLayout;

    @BindView(R.id.ll_nodata)
    LinearLayout llNodata;

    @BindView(R.id.tv_no_data)
    TextView tvNoData;

    @BindView(R.id.tv_no_data_tip)
    TextView tvNodataTip;

    /**
     * Tab data. Index 0 is the all-jobs entry, so a tab index maps directly into this list.
     */
    private List<Job> jobs = new ArrayList<>();
    /**
     * Tab whose history is shown. It stays null until the job list arrives with at least one job,
     * and onRefresh loads nothing while it is null.
     */
    private Job selectedJob;

    private InviteJobListRequest inviteJobRequest;
    private InviteHistoryRequest inviteHistoryRequest;
    /**
     * 1-based page last requested. onRefresh resets it to 1, onLoadMore increments it, and a
     * failed later page rolls it back.
     */
    private int page = 1;
    private OneBtnInviteMyAdapter adapter;
    private boolean hasNextPage;
    /**
     * Rows gathered across pages. Page 1 replaces the contents and later pages append.
     */
    private List<InviteHistoryResponse.InviteHistoryItem> items = new ArrayList<>();

    /**
     * Value of the launching intent's extra, or -1 when it is absent. It drives navigation from
     * the invite-more button, the all-tab empty state and row details. History requests use
     * selectedJob.jobId instead.
     */
    private long jobId;
    private MyOneBtnInviteFooter footer;

    /**
     * Fetches the job list, with a progress dialog shown from onStart until onComplete. If the
     * list is missing or empty, the tabs and selectedJob are left as they were, so no history load
     * follows. A failure only dismisses the dialog.
     */
    private void loadJobs(long jobId) {
        inviteJobRequest = new InviteJobListRequest(new ApiCallback<InviteJobListResponse>() {
            @Override
            public void onStart() {
                showProgressDialog("请稍后...");
                super.onStart();
            }

            @Override
            public void onSuccess(ApiData<InviteJobListResponse> inviteJobListResponseApiData) {
                if (inviteJobListResponseApiData != null && inviteJobListResponseApiData.resp != null) {
                    if (inviteJobListResponseApiData.resp.list != null && inviteJobListResponseApiData.resp.list.size() > 0) {
                        jobs.clear();
                        // leading "all jobs" tab, identified by job id 0
                        Job allJob = new Job();
                        allJob.jobId = 0;
                        allJob.title = "全部";
                        jobs.add(allJob);
                        // Server jobs go after the all-jobs entry. For example, three jobs give
                        // tabs [all, j1, j2, j3] at indexes 0 to 3.
                        jobs.addAll(1, inviteJobListResponseApiData.resp.list);
                        mJobLayout.setData(jobs);
                        selectedJob = allJob;
                        // Replacing the tab data resets the selection to the all-jobs entry before
                        // the history reload starts.
                        lvList.autoRefresh();
                    }
                }
            }

            @Override
            public void onFailed(ErrorReason errorReason) {
            }

            @Override
            public void onComplete() {
                dismissProgressDialog();
            }
        });
        HttpExecutor.execute(inviteJobRequest);
    }


    /**
     * jobId and page are final copies, so a late response still knows which request it answers
     * even after the page field or the tab has changed. Inside this method, jobId means the
     * parameter, not the field.
     */
    private void loadInviteHistory(final long jobId, final int page) {
        inviteHistoryRequest = new InviteHistoryRequest(new ApiCallback<InviteHistoryResponse>() {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onSuccess(ApiData<InviteHistoryResponse> inviteHistoryResponseApiData) {
                if (inviteHistoryResponseApiData != null && inviteHistoryResponseApiData.resp != null
                        && inviteHistoryResponseApiData.resp.list != null && inviteHistoryResponseApiData.resp.list.size() > 0) {
                    // A response updates hasNextPage only when rows arrive, and it decides below
                    // whether auto-loading stays attached.
                    hasNextPage = inviteHistoryResponseApiData.resp.hasNextPage;
                    // Page 1 clears the list so a refresh or tab switch never keeps rows from the
                    // previous job.
                    if (page == 1) {
                        items.clear();
                    }

                    items.addAll(inviteHistoryResponseApiData.resp.list);
                    refreshList();
                    lvList.setVisibility(View.VISIBLE);
                    llNodata.setVisibility(View.GONE);

                    // The invite-nearby footer appears only on the last page of a specific job.
                    // The all-jobs tab requests jobId 0, so it never shows this footer.
                    if (!hasNextPage && jobId > 0) {
                        footer.moreLayout.setVisibility(View.VISIBLE);
                        footer.actionText.setText("邀约更多附近的 · " + selectedJob.title);
                        footer.actionText.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ActionReporter.postActionWithTwoParams("invitehis_tabclick_invitenear", String.valueOf(selectedJob.jobId), "1");
                                OneBtnInviteAct.start(MyOneBtnInviteAct.this, selectedJob.jobId);
                            }
                        });
                    } else {
                        footer.moreLayout.setVisibility(View.GONE);
                    }
                    if (jobId > 0) {
                        ActionReporter.postActionWithTwoParams("my_onekey_invitehis", String.valueOf(jobId), "1");
                    }
                } else {
                    // Any response without rows, including a missing body, switches to the empty
                    // state. items and hasNextPage keep their previous values.
                    lvList.setVisibility(View.GONE);
                    llNodata.setVisibility(View.VISIBLE);
                    // On the all-jobs tab the empty state opens a general invite-more screen using
                    // the intent's jobId. On a specific tab it offers invites for that job and
                    // names its branch when the job has one.
                    if (selectedJob.jobId == 0) {
                        tvNoData.setText("邀约更多");
                        tvNodataTip.setText("近3个月内，您的职位还未使用过一键邀约");
                        tvNoData.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                OneBtnInviteMoreAct.start(MyOneBtnInviteAct.this, MyOneBtnInviteAct.this.jobId);
                            }
                        });
                    } else {
                        if (jobId > 0) {
                            ActionReporter.postActionWithTwoParams("my_onekey_invitehis", String.valueOf(jobId), "0");
                        }
                        tvNoData.setText("邀约更多附近的" + selectedJob.title);
                        if (selectedJob != null && selectedJob.userBossShop != null && !TextUtils.isEmpty(selectedJob.userBossShop.branchName)) {
                            tvNodataTip.setText("近3个月内，该职位(" + selectedJob.userBossShop.branchName + ")还未使用过一键邀约");
                        } else {
                            tvNodataTip.setText("近3个月内，该职位还未使用过一键邀约");
                        }

                        tvNoData.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                OneBtnInviteAct.start(MyOneBtnInviteAct.this, selectedJob.jobId);
                            }
                        });
                    }
                }
            }

            @Override
            public void onFailed(ErrorReason errorReason) {
                // On page 1, a failure empties the list and hides the footer. On a later page,
                // page is rolled back only if no newer load has moved it. For example, page 3
                // fails while the field is still 3, so it becomes 2 and the next onLoadMore asks
                // for 3 again.
                if (page == 1) {
                    items.clear();
                    hasNextPage = false;
                    refreshList();
                    footer.moreLayout.setVisibility(View.GONE);
                } else if (MyOneBtnInviteAct.this.page == page) {
                    MyOneBtnInviteAct.this.page = page - 1;
                }
            }

            @Override
            public void onComplete() {
                // Runs after both success and failure, so the refresh indicator always stops.
                lvList.onRefreshComplete();
                dismissProgressDialog();
            }
        });
        // Query parameters are set after the callback is built and before execute sends the
        // request.
        inviteHistoryRequest.jobId = jobId;
        inviteHistoryRequest.page = page;
        HttpExecutor.execute(inviteHistoryRequest);
    }

    /**
     * Launches this screen with the jobId extra. Without that extra, readJobIdExtra falls back to
     * -1.
     */
    public static void start(Activity activity, long jobId) {
        Intent intent = new Intent();
        intent.setClass(activity, MyOneBtnInviteAct.class);
        intent.putExtra("jobId", jobId);
        activity.startActivity(intent);
    }

    /**
     * Hides the shop selector parts of the tab layout so only the job tabs remain, then wires tab
     * clicks and list scrolling and refreshing to this activity.
     */
    private void initListeners() {
        mJobLayout.shopLayout.setVisibility(View.GONE);
        mJobLayout.dividerLine.setVisibility(View.GONE);
        mJobLayout.arrowView.setVisibility(View.GONE);
        mJobLayout.setOnTabItemClickListener(tabClickListener);
        lvList.setOnSwipeScrollListener(this);
        lvList.setOnPullRefreshListener(this);
    }

    private F1JobTabLayout.OnJobTabSelectedListener tabClickListener = new F1JobTabLayout.OnJobTabSelectedListener() {
        @Override
        public void onTabItemClick(View view, int index) {
            // Before the jobs arrive the list is empty, so selectedJob stays unchanged. The
            // refresh below then does nothing if selectedJob is still null.
            if (jobs != null && jobs.size() > 0) {
                selectedJob = jobs.get(index);
            }
            mJobLayout.setSelect(index);

            // Scrolls the tab strip so the chosen tab stays in view, then reloads page 1 of
            // history for the new job.
            mJobLayout.getRecyclerViewJobTab().scrollToPosition(index);
            lvList.autoRefresh();
        }
    };

    private void readJobIdExtra() {
        Intent intent = getIntent();
        if (intent != null) {
            jobId = intent.getLongExtra("jobId", -1);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_my_one_btn_invite);
        ButterKnife.bind(this);
        StatusBarHelper.initStatusBar(this, false, true, 0);
        StatusBarHelper.applyStatusBar(this);
        readJobIdExtra();
        initListeners();
        footer = new MyOneBtnInviteFooter(this);
        lvList.addFooterView(footer);
        // On this first call refreshList only creates the adapter and registers the click
        // listeners. No rows exist yet.
        refreshList();
        loadJobs(jobId);
        ActionReporter.postActionWithParam("my_onekey_invitehis", "0");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (inviteJobRequest != null) {
            inviteJobRequest.cancelRequest();
        }
        if (inviteHistoryRequest != null) {
            inviteHistoryRequest.cancelRequest();
        }
    }

    @Override
    @OnClick({R.id.ll_back, R.id.tv_invite_more})
    public void onClick(View view) {
        // The two cases match the views wired by the binder. Invite-more passes the intent's
        // jobId, not selectedJob.
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.tv_invite_more:
                ActionReporter.postActionWithParam("onekey_invite_more", "0");
                OneBtnInviteMoreAct.start(this, jobId);
                break;
            default:
                break;
        }
    }


    public void onScrollStateChanged(AbsListView view, int scrollState) {

    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // A footer view added with addFooterView has null data, so a click on the footer row
        // returns here.
        Object item = parent.getItemAtPosition(position);
        if (item == null) {
            return;
        }
        if (item instanceof InviteHistoryResponse.InviteHistoryItem) {
            InviteHistoryResponse.InviteHistoryItem historyItem = (InviteHistoryResponse.InviteHistoryItem) item;
            // The detail screen opens only for rows flagged with click == 1. Every history row
            // click is still reported, tagged by whether the all-jobs tab is active.
            if (historyItem.click == 1) {
                OneBtnInviteDetailAct.start(this, this.jobId, historyItem.id, "", historyItem.jobTitle);
            }

            if (selectedJob.jobId == 0) {
                ActionReporter.postActionWithParam("invitehis_totalclick", historyItem.jobId + "");
                ActionReporter.postActionWithTwoParams("sc_my_invitehis", historyItem.jobId + "", "2");
            } else {
                ActionReporter.postActionWithTwoParams("sc_my_invitehis", historyItem.jobId + "", "3");
            }
        }
    }

    /**
     * After the first call, each call replaces the adapter's contents with the whole items list
     * rather than only the new rows. The auto-loading listener is attached only while hasNextPage
     * is true, which stops onLoadMore once the server reports the last page.
     */
    private void refreshList() {
        if (adapter == null) {
            adapter = new OneBtnInviteMyAdapter();
            lvList.setAdapter(adapter);
            lvList.getRefreshableView().setOnItemClickListener(this);
            lvList.setOnSwipeScrollChageListener(this);
        } else {
            adapter.clearData();
            adapter.addData(this.items);
            adapter.notifyDataSetChanged();
        }

        if (hasNextPage) {
            lvList.setOnAutoLoadingListener(this);
        } else {
            lvList.setOnAutoLoadingListener(null);
        }
    }

    @Override
    public void onLoadMore() {
        // page is advanced before the request goes out. The failure handler in loadInviteHistory
        // undoes the increment so the same page can be retried.
        page++;
        loadInviteHistory(selectedJob.jobId, page);
    }

    @Override
    public void onRefresh() {
        // selectedJob is null until the job list loads, so a refresh before then only stops the
        // indicator.
        if (selectedJob == null) {
            lvList.onRefreshComplete();
            return;
        }
        page = 1;
        loadInviteHistory(selectedJob.jobId, page);
    }


}
