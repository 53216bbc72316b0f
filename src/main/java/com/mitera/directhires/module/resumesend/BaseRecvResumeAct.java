package com.mitera.directhires.module.resumesend;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mitera.directhires.base.BaseActivity;
import com.mitera.directhires.core.ActionTracker;
import com.mitera.directhires.module.resumesend.adapter.BMySendNewAdapter;
import com.mitera.directhires.module.resumesend.dialog.GeekResumeDialog;
import com.mitera.directhires.module.resumesend.entity.ResumeGeekInfo;
import com.mitera.directhires.views.MTextView;
import com.mitera.directhires.views.swipe.listview.SwipeRefreshListView;

import net.api.ResumeDetailHolder;

/**
 * What the boss's received-resume lists (BMySendAct, BOneJobRecvResumeAct) share: the bound views, the resume
 * adapter with its row listeners, paging by pull and auto-load, the deadline countdown, the
 * "ACTION_BMySendAct_Refresh" broadcast, the resume dialog, and dialling or marking the current resume. Each list
 * loads its pages and sends the status change with its own requests.
 */
abstract class BaseRecvResumeAct extends BaseActivity implements AdapterView.OnItemClickListener,
        SwipeRefreshListView.OnPullRefreshListener, SwipeRefreshListView.OnAutoLoadingListener {

    SwipeRefreshListView lvList;
    LinearLayout llNodata;
    MTextView mTitleTxt;
    TextView icShare;
    ImageView mIcBack;
    TextView tvGoF1;

    BMySendNewAdapter adapter;
    int page = 1;
    /** The resume the boss is acting on. */
    ResumeGeekInfo geekInfo;
    GeekResumeDialog resumeDialog;
    private Handler countdownHandler;
    private BroadcastReceiver refreshReceiver;

    /** Loads the current page of the list. */
    abstract void loadPage();

    /** Sends the resume's new status (1 asks for the geek's number, 2 marks it handled). */
    abstract void sendStatus(long resumeId, long status);

    /** Notes that an interview was asked for, so that the interview check follows the status change. */
    abstract void askInterview(ResumeGeekInfo info);

    /**
     * Sets the bound list up: title, the adapter with the rows' listeners, pull and tap listeners, the "to the main
     * page" button, the refresh broadcast; then loads the first page and starts the countdown.
     */
    void setUpList(Handler countdown, BroadcastReceiver receiver, BMySendNewAdapter.OnDealClickListener dealListener,
                   BMySendNewAdapter.OnDialInterviewClickListener dialListener,
                   BMySendNewAdapter.OnDealDeblockClickListener deblockListener, View.OnClickListener goF1Listener) {
        countdownHandler = countdown;
        refreshReceiver = receiver;
        mTitleTxt.setText("收到的简历");
        icShare.setVisibility(View.GONE);
        adapter = new BMySendNewAdapter();
        adapter.setDealListener(dealListener);
        adapter.setDialInterviewListener(dialListener);
        adapter.setDealDeblockListener(deblockListener);
        lvList.setAdapter(adapter);
        lvList.setOnItemClickListener(this);
        lvList.setOnPullRefreshListener(this);
        tvGoF1.setOnClickListener(goF1Listener);
        ActionTracker.getInstance().registerReceiver(this, refreshReceiver, "ACTION_BMySendAct_Refresh");
        loadPage();
        countdownHandler.sendEmptyMessageDelayed(0, 1000);
    }

    @Override
    protected void onDestroy() {
        countdownHandler.removeCallbacksAndMessages(null);
        ActionTracker.getInstance().unregisterReceiver(this, refreshReceiver);
        super.onDestroy();
    }

    /** Back. */
    public void onClick(View view) {
        if (view.getId() == mIcBack.getId()) {
            finish();
        }
    }

    @Override
    public void onRefresh() {
        page = 1;
        loadPage();
    }

    @Override
    public void onLoadMore() {
        page++;
        loadPage();
    }

    /**
     * Acts on the current resume: 0 dials the geek (asking for the number first when it isn't known yet), 1 asks
     * for an interview (marking the resume handled first).
     */
    void actOnResume(int which) {
        ResumeGeekInfo info = geekInfo;
        if (info == null) {
            return;
        }
        if (which == 0) {
            if (TextUtils.isEmpty(info.account)) {
                sendStatus(info.id, 1L);
            } else {
                startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + info.account)));
            }
        } else if (which == 1) {
            askInterview(info);
            sendStatus(info.id, 2L);
        }
    }

    /** Shows a resume in the resume dialog with the list's listeners. */
    void showResumeDialog(ResumeDetailHolder.ResumeDetail detail, long resumeId,
                          GeekResumeDialog.OnResumeClickListener resumeListener,
                          GeekResumeDialog.OnActionListener actionListener) {
        resumeDialog = new GeekResumeDialog(this, detail, resumeId);
        resumeDialog.setOnResumeClickListener(resumeListener);
        resumeDialog.setOnActionListener(actionListener);
        resumeDialog.show();
    }

    static GeekResumeDialog getResumeDialog(BaseRecvResumeAct act) {
        return act.resumeDialog;
    }

    static BMySendNewAdapter getAdapter(BaseRecvResumeAct act) {
        return act.adapter;
    }

    static int getPage(BaseRecvResumeAct act) {
        return act.page;
    }

    static void setPage(BaseRecvResumeAct act, int page) {
        act.page = page;
    }
}
