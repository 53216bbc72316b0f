/*
 * Shows a paged, pull-to-refresh list of sent items, ten rows per request, and counts each row's
 * remaining time down once a second. Refresh and load-more set pageNo and call loadData. Its
 * callback replaces or appends rows through updateEndTimes, switches auto-loading on or off, then
 * calls updateEmptyView. When the adapter has no rows, an empty header built on first success
 * shows either the job recommendations from the response or a prompt chosen from the user's
 * settings. The countdown works on the endTimeHH/MM/SS fields that updateEndTimes fills from each
 * item's text.
 */
package com.mitera.directhires.module.resumesend;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mitera.directhires.R;
import com.mitera.directhires.base.BaseActivity;
import com.mitera.directhires.common.launcher.ActivityLauncher;
import com.mitera.directhires.module.interviewman.boss.entity.InterviewRecommend;
import com.mitera.directhires.module.interviewman.geek.GeekInterviewEmptyHeader;
import com.mitera.directhires.module.login.entity.UserBean;
import com.mitera.directhires.module.main.activity.BossJobDetailAct;
import com.mitera.directhires.module.main.entity.Job;
import com.mitera.directhires.module.my.activity.GeekEditInfoMyAct;
import com.mitera.directhires.module.my.activity.SetPhoneExposeAct;
import com.mitera.directhires.module.resumesend.adapter.GMySendAdapter;
import com.mitera.directhires.utils.ActionReporter;
import com.mitera.directhires.views.MTextView;
import com.mitera.directhires.views.swipe.listview.SwipeRefreshListView;
import com.monch.lbase.util.SP;
import com.techwolf.lib.tlog.Logger;
import com.lordera.http.ApiData;
import com.lordera.http.HttpExecutor;
import com.lordera.http.error.ErrorReason;

import java.util.ArrayList;
import java.util.List;

import net.api.GetSendListRequest;
import net.api.SendListResponse;
import net.callback.ApiCallback;

public class GMySendAct extends BaseActivity implements AdapterView.OnItemClickListener, SwipeRefreshListView.OnPullRefreshListener, SwipeRefreshListView.OnPullRefreshListener2, SwipeRefreshListView.OnAutoLoadingListener2{
    public static final String TAG = "GMySendAct";
    @BindView(R.id.ic_back)
    ImageView mIcBack;
    @BindView(R.id.tv_title)
    MTextView mTvTitle;
    @BindView(R.id.ic_share)
    TextView mIcShare;
    @BindView(R.id.listview)
    SwipeRefreshListView mListView;
    @BindView(R.id.tip1)
    View mTip;

    GMySendAdapter sendAdapter = new GMySendAdapter();
    /**
     * Opens this screen from any context with an explicit intent that carries no extras.
     */
    public static void start(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, GMySendAct.class);
        context.startActivity(intent);
    }


    @OnClick({
            R.id.ic_back,
    })
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ic_back:
                onBackPressed();
                break;
        }
    }

    /**
     * Holds only the most recent request, so onDestroy cancels just that one.
     */
    GetSendListRequest request;
    public GeekInterviewEmptyHeader emptyHeader;
    /**
     * The page to request next: refresh resets it to 1, load-more advances it, and a failed later
     * page steps it back.
     */
    private int pageNo = 1;
    /**
     * Recommendations from the last successful response that had no rows, shown by updateEmptyView
     * when the adapter is empty.
     */
    private InterviewRecommend jobRecommand;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Resets this stored flag to false every time the screen is created.
        SP.get().putBoolean("action61",false);

        setContentView(R.layout.act_my_send);
        ButterKnife.bind(this);
        initTitle();
        mListView.setAdapter(sendAdapter);
        mListView.setOnPullRefreshListener(this);
        mListView.getRefreshableView().setOnItemClickListener(this);
        mListView.setOnSwipeScrollListener(this);
        mListView.autoRefresh();
        // Starts the countdown, and the handler keeps posting to itself until onDestroy clears its
        // queue.
        timerHandler.sendEmptyMessage(0);
    }

    private void loadData() {
        // Captured because pageNo may change before the response arrives. The callbacks compare
        // against this copy to choose between replacing and appending, and to decide on a
        // rollback.
        final int requestPageNo = pageNo;
        request = new GetSendListRequest(new ApiCallback<SendListResponse>() {
            @Override
            public void onComplete() {
                // Stops both the pull-refresh and the load-more indicators, since either one may
                // have started this request. The null check guards against the list view being
                // missing.
                if (mListView != null) {
                    mListView.finishRefresh();
                    mListView.finishAutoLoading();
                }
            }

            @Override
            public void onFailed(ErrorReason reason) {
                Logger.error(TAG, reason.getErrReason());
                // Undoes onLoadMore's increment so the next load-more asks for the same page
                // again, but only if no newer load has moved pageNo. Page 1 is never rolled back.
                // Example: load-more moves pageNo from 2 to 3, the request fails, and pageNo
                // returns to 2.
                if (requestPageNo > 1 && pageNo == requestPageNo) pageNo--;
            }

            @Override
            public void onSuccess(ApiData<SendListResponse> data) {
                // Created on the first success, because updateEmptyView below dereferences it in
                // every branch.
                if (emptyHeader == null) {
                    emptyHeader = new GeekInterviewEmptyHeader(GMySendAct.this, "GMySendAct");
                }
                SendListResponse rsp = data.resp;
                if (rsp.result == null || rsp.result.size() == 0) {
                    // An empty page leaves the adapter's rows as they are and only records the
                    // recommendations.
                    jobRecommand = data.resp.jobRecommand;
                } else {
                    // The page this request asked for decides whether the rows are replaced (a
                    // refresh) or appended to (a later page).
                    if (requestPageNo == 1) sendAdapter.clearData();
                    updateEndTimes(rsp.result);
                    // A full page of 10 means more may follow, so auto-loading stays on. A shorter
                    // page, for example 7 rows, turns it off.
                    if (rsp.result.size() == 10) {
                        mListView.setOnAutoLoadingListener(GMySendAct.this);
                    } else {
                        mListView.setOnAutoLoadingListener(null);
                    }
                }

                updateEmptyView();
            }
        });

        // This page size matches the 10 that onSuccess checks when deciding whether auto-loading
        // continues.
        request.pageNo = pageNo;
        request.pageSize = 10;
        HttpExecutor.execute(request);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (request != null) request.cancelRequest();
        // Stops the countdown, which would otherwise keep posting to itself after the screen is
        // gone.
        timerHandler.removeCallbacksAndMessages(null);
    }

    // Ticks once a second and counts each item's remaining time down by one second.
    @SuppressLint("HandlerLeak")
    private Handler timerHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Rescheduled before the empty check, so ticking continues while the list is empty and
            // picks up rows once they load.
            timerHandler.sendEmptyMessageDelayed(0, 1000);
            if (sendAdapter == null || sendAdapter.getData() == null || sendAdapter.getData().size() == 0)
                return;
            for (int i = 0; i < sendAdapter.getData().size(); i++) {
                // Folds the three fields into seconds, subtracts one and splits the result again.
                // Example: 1h 0m 0s is 3600, which becomes 3599, giving 0h 59m 59s. Rows already
                // at zero are skipped, so no field goes negative.
                long totalSS = sendAdapter.getData()
                        .get(i).endTimeSS + sendAdapter.getData()
                        .get(i).endTimeMM * 60 + sendAdapter
                        .getData().get(i).endTimeHH * 60 * 60;
                if (totalSS > 0) {
                    totalSS = totalSS - 1;
                    long hh = totalSS / (60 * 60);
                    totalSS = totalSS - (hh * 60 * 60);
                    long mm = totalSS / 60;
                    sendAdapter.getData().get(i).endTimeHH = hh;
                    sendAdapter.getData().get(i).endTimeMM = mm;
                    sendAdapter.getData().get(i).endTimeSS = totalSS
                            - (mm * 60);
                }

            }
            // Redraws once per tick, after all rows have been updated.
            sendAdapter.notifyDataSetChanged();
        }
    };

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Header rows and empty positions yield something other than a SendItem, so only real rows
        // open a job.
        Object item = parent.getItemAtPosition(position);
        if (item == null) return;
        if (item instanceof SendListResponse.SendItem) {
            SendListResponse.SendItem sendItem = (SendListResponse.SendItem) item;
            Job job = sendItem.job;
            // Kind 1 opens the detail screen through an explicit intent and the launcher. Every
            // other kind uses BossJobDetailAct.start with the same ids and tags plus a final
            // argument of 2.
            if (job.kind == 1) {
                Intent bossJobIntent = new Intent(this, BossJobDetailAct.class);
                bossJobIntent.putExtra("jobid", job.jobId);
                bossJobIntent.putExtra("bossId", job.userId);
                bossJobIntent.putExtra("lid", "F3-geek-delivery");
                bossJobIntent.putExtra("lid2", "delivery_resume");
                ActivityLauncher.startActivity(this, bossJobIntent);
            } else {
                BossJobDetailAct.start(this, job.jobId, job.userId, "F3-geek-delivery", "delivery_resume", 2);
            }
        }
    }


    // Parses each "HH:MM:SS" end time, skipping null items; a part that is missing or unparsable, and any part after it, counts as zero.
    private void updateEndTimes(List<SendListResponse.SendItem> result) {
        if (result == null || result.size() == 0) return;
        List<SendListResponse.SendItem> items = new ArrayList<SendListResponse.SendItem>();
        for (int i = 0; i < result.size(); i++) {
            if (result.get(i) == null) continue;
            int hh = 0, mm = 0, ss = 0;
            if (!TextUtils.isEmpty(result.get(i).endTimeStr)) {
                int hhIndex = result.get(i).endTimeStr.indexOf(":");
                if (hhIndex != 0) {
                    int mmIndex = result.get(i).endTimeStr.indexOf(":", hhIndex + 1);
                    int ssIndex = result.get(i).endTimeStr.length();
                    try {
                        hh = Integer.parseInt(result.get(i).endTimeStr.substring(0, hhIndex));
                        mm = Integer.parseInt(result.get(i).endTimeStr.substring(hhIndex + 1, mmIndex));
                        ss = Integer.parseInt(result.get(i).endTimeStr.substring(mmIndex + 1, ssIndex));
                    } catch (Exception ex) {
                    }
                }
            }

            // The parts are renormalized, so overflowing minutes or seconds carry upward. Example:
            // "1:30:05" gives 5405 seconds, stored as 1, 30, 5, and "0:90:00" gives 5400, stored
            // as 1, 30, 0.
            long totalSS = 60 * 60 * hh + mm * 60 + ss;
            long totalHH = totalSS / (60 * 60);
            totalSS = totalSS - (totalHH * 60 * 60);
            long totalMM = totalSS / 60;
            result.get(i).endTimeHH = totalHH;
            result.get(i).endTimeMM = totalMM;
            result.get(i).endTimeSS = totalSS - (totalMM * 60);
            items.add(result.get(i));
        }

        // Only non-null items are passed to the adapter. For page 1, loadData has already cleared
        // the adapter before this call.
        sendAdapter.addData(items);
    }

    @Override
    public void onRefresh() {
        // Refresh always restarts at page 1, which makes onSuccess clear the adapter before adding
        // rows.
        pageNo = 1;
        loadData();
    }

    @Override
    public void onLoadMore() {
        // Advanced before the request is sent, and onFailed steps it back if this page fails.
        pageNo++;
        loadData();
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

    }

    private void updateEmptyView() {
        // When rows exist, the tip shows and both recommendation blocks hide. The header is
        // removed only while pageNo is 1.
        if (sendAdapter.getData() != null && sendAdapter.getData().size() > 0) {
            mTip.setVisibility(View.VISIBLE);
            emptyHeader.ll_recommand_boss.setVisibility(View.GONE);
            emptyHeader.ll_recommand_job.setVisibility(View.GONE);
            if (pageNo == 1) {
                mListView.removeHeaderView(emptyHeader);
            }
        } else if (jobRecommand != null && jobRecommand.jobList != null && jobRecommand.jobList.size() > 0) {
            mTip.setVisibility(View.GONE);
            emptyHeader.ll_recommand_boss.setVisibility(View.GONE);
            emptyHeader.ll_recommand_job.setVisibility(View.VISIBLE);
            // 信息设置
            emptyHeader.tv_tip1_job.setText(jobRecommand.title);
            emptyHeader.tv_tip2_job.setText(jobRecommand.subTitle);
            updateEmptyTips();
            // 工作设置
            if (jobRecommand.jobList.size() == 1) {
                emptyHeader.rl_item1_job.setVisibility(View.VISIBLE);
                emptyHeader.rl_item2_job.setVisibility(View.GONE);
                emptyHeader.rl_item3_job.setVisibility(View.GONE);
                emptyHeader.setInterviewRecommandJob1(jobRecommand);
            } else if (jobRecommand.jobList.size() == 2) {
                emptyHeader.rl_item1_job.setVisibility(View.VISIBLE);
                emptyHeader.rl_item2_job.setVisibility(View.VISIBLE);
                emptyHeader.rl_item3_job.setVisibility(View.GONE);

                emptyHeader.setInterviewRecommandJob1(jobRecommand);
                emptyHeader.setInterviewRecommandJob2(jobRecommand);
            } else if (jobRecommand.jobList.size() == 3) {
                emptyHeader.rl_item1_job.setVisibility(View.VISIBLE);
                emptyHeader.rl_item2_job.setVisibility(View.VISIBLE);
                emptyHeader.rl_item3_job.setVisibility(View.VISIBLE);
                emptyHeader.setInterviewRecommandJob1(jobRecommand);
                emptyHeader.setInterviewRecommandJob2(jobRecommand);
                emptyHeader.setInterviewRecommandJob3(jobRecommand);
            }
            // Removing before adding keeps the header from being attached twice across repeated
            // updates.
            mListView.removeHeaderView(emptyHeader);
            mListView.addHeaderView(emptyHeader);
        } else {
            mTip.setVisibility(View.GONE);
            updateEmptyTips();
            emptyHeader.ll_recommand_boss.setVisibility(View.GONE);
            emptyHeader.ll_recommand_job.setVisibility(View.GONE);
            // Set visible after updateEmptyTips runs, so these show even when that method hid
            // them.
            emptyHeader.tv_empty_tip2.setVisibility(View.VISIBLE);
            emptyHeader.tv_go_view.setVisibility(View.VISIBLE);
            mListView.removeHeaderView(emptyHeader);
            mListView.addHeaderView(emptyHeader);
        }
    }

    private void updateEmptyTips(){
        emptyHeader.tv_empty_tip.setText("还没有投递记录哦~");
        // Prompts are checked in order, flash helper first and then profile completeness, and at
        // most one shows. Each call replaces the button's click listener, and each tap also posts
        // an action report tagged "list".
        if(!UserBean.isOpenFlashHelper()) {
            emptyHeader.tv_empty_tip2.setVisibility(View.VISIBLE);
            emptyHeader.tv_go_view.setVisibility(View.VISIBLE);
            emptyHeader.tv_empty_tip2.setText("开启闪电求职，坐等好工作上门");
            emptyHeader.tv_go_view.setText("去开启");
            emptyHeader.tv_go_view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent settingIntent = new Intent(GMySendAct.this, SetPhoneExposeAct.class);
                    settingIntent.putExtra("from", "5");
                    startActivity(settingIntent);
                    ActionReporter.postActionWithParam("C_block_flash_open", "list");
                }
            });
        } else if (!UserBean.isCompletePersonalData()) {
            emptyHeader.tv_empty_tip2.setVisibility(View.VISIBLE);
            emptyHeader.tv_go_view.setVisibility(View.VISIBLE);
            emptyHeader.tv_empty_tip2.setText("完善个人资料，装备黄金头像");
            emptyHeader.tv_go_view.setText("去完善");
            emptyHeader.tv_go_view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    GeekEditInfoMyAct.launch(GMySendAct.this);
                    ActionReporter.postActionWithParam("C_block_comp_now", "list");
                }
            });
        } else {
            emptyHeader.tv_empty_tip2.setVisibility(View.GONE);
            emptyHeader.tv_go_view.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads page 1 every time the screen returns to the foreground, including right after
        // onCreate.
        onRefresh();
    }

    private void initTitle(){
        mTvTitle.setText(R.string.title_g_my_send);
        // The share icon is hidden on this screen.
        mIcShare.setVisibility(View.GONE);
    }
}
