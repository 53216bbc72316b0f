/*
 * Shows the progress of a submitted feedback as a row of markers and connecting lines, plus result
 * text for status 1. onCreate first draws the status and result handed in through the intent.
 * loadResult then asks the server for the current state for the same geekId. A successful reply
 * redraws the screen through showResult and broadcasts the status and result on the default
 * EventBus as a CodeMessage. The pending request is kept so onDestroy can cancel it.
 */
package com.mitera.directhires.module.main.feedback;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mitera.directhires.R;
import com.mitera.directhires.base.BaseActivity;
import com.mitera.directhires.module.main.wrapper.CodeMessage;
import com.mitera.directhires.views.MTextView;
import com.lordera.http.ApiData;
import com.lordera.http.HttpExecutor;
import com.lordera.http.error.ErrorReason;

import net.api.ProcessResultRequest;
import net.api.ProcessResultResponse;
import net.callback.ApiCallback;

import org.greenrobot.eventbus.EventBus;

/**
 * 举报后显示处理中状态
 */
public class QuicknessDialFeedBackProcessAct extends BaseActivity {

    @BindView(R.id.iv_feedback_back)
    ImageView mIcBack;

    @BindView(R.id.tv_feedback_title)
    MTextView mTvTitle;

    @BindView(R.id.tv_feedback_share)
    TextView mIcShare;

    @BindView(R.id.rl_feedback)
    RelativeLayout mFlParent;

    @BindView(R.id.view_dou1)
    View mViewDou1;
    @BindView(R.id.view_dou2)
    View mViewDou2;
    @BindView(R.id.view_dou3)
    View mViewDou3;

    @BindView(R.id.line1)
    View mLine1;
    @BindView(R.id.line2)
    View mLine2;
    @BindView(R.id.line3)
    View mLine3;
    @BindView(R.id.line4)
    View mLine4;

    @BindView(R.id.view_line)
    View mViewLine;
    @BindView(R.id.tv_result_tip)
    TextView mTvResultTip;
    @BindView(R.id.tv_result)
    TextView mTvResult;

    /**
     * Held so onDestroy can cancel it if the activity closes before the reply arrives.
     */
    ProcessResultRequest processRequest;

    private void showResult(int status, String result) {
        mViewLine.setVisibility(View.GONE);
        mTvResult.setVisibility(View.GONE);
        mTvResultTip.setVisibility(View.GONE);
        mViewDou2.setBackgroundResource(R.drawable.topspeed_chat_reporting_gray);
        mViewDou3.setBackgroundResource(R.drawable.topspeed_chat_reporting_gray);
        mLine2.setVisibility(View.GONE);
        mLine3.setVisibility(View.GONE);
        mLine4.setVisibility(View.GONE);

        switch (status) {
            case 0:
                mViewDou1.setVisibility(View.VISIBLE);
                mLine1.setVisibility(View.VISIBLE);
                break;
            case 1:
                mViewDou1.setBackgroundResource(R.drawable.topspeed_chat_reporting);
                mViewDou2.setBackgroundResource(R.drawable.topspeed_chat_reporting);
                mViewDou3.setBackgroundResource(R.drawable.topspeed_chat_reporting);
                mLine1.setVisibility(View.VISIBLE);
                mLine2.setVisibility(View.VISIBLE);
                mLine3.setVisibility(View.VISIBLE);
                mLine4.setVisibility(View.VISIBLE);
                mViewLine.setVisibility(View.VISIBLE);
                mTvResult.setVisibility(View.VISIBLE);
                mTvResultTip.setVisibility(View.VISIBLE);
                // An empty or null result keeps whatever text tv_result already holds rather than
                // blanking it.
                if (!TextUtils.isEmpty(result)) {
                    mTvResult.setText(result);
                }
                break;
            case 2:
                mViewDou1.setVisibility(View.VISIBLE);
                mViewDou2.setBackgroundResource(R.drawable.topspeed_chat_reporting);
                mLine1.setVisibility(View.VISIBLE);
                mLine2.setVisibility(View.VISIBLE);
                mLine3.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * onCreate reads back "status" and "result", and loadResult reads "geekId";
     * FLAG_ACTIVITY_NEW_TASK is needed when the caller is not an Activity.
     */
    public static void start(Context act, int status, String result, long geekId) {
        Intent intent = new Intent();
        intent.setClass(act, QuicknessDialFeedBackProcessAct.class);
        if (!(act instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra("status", status);
        intent.putExtra("result", result);
        intent.putExtra("geekId", geekId);
        act.startActivity(intent);
    }

    private void postResultEvent(int status, String result) {
        // Every EventBus subscriber to CodeMessage receives the fresh status and result after each
        // successful load.
        EventBus.getDefault().post(new CodeMessage(status, result));
    }

    private void loadResult() {
        long geekId = getIntent().getLongExtra("geekId", 0);
        showProgressDialog("加载中");
        processRequest = new ProcessResultRequest(new ApiCallback<ProcessResultResponse>() {
            // Failures are silent: the screen keeps the state drawn from the intent, and
            // onComplete still closes the dialog.
            @Override
            public void onFailed(ErrorReason reason) {
            }

            @Override
            public void onSuccess(ApiData<ProcessResultResponse> data) {
                ProcessResultResponse resp = data.resp;
                // A null response leaves the current display unchanged and posts no event.
                if (resp == null) {
                    return;
                }
                showResult(resp.status, resp.result);
                postResultEvent(resp.status, resp.result);
            }

            @Override
            public void handleInChildThread(ApiData<ProcessResultResponse> apiData) {
            }

            @Override
            public void onComplete() {
                dismissProgressDialog();
            }
        });
        processRequest.toUid = String.valueOf(geekId);
        HttpExecutor.execute(processRequest);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_quickness_dial_feedback_process);
        ButterKnife.bind(this);
        mTvTitle.setText(R.string.feedback_reason);
        // This screen has no submit action, so the header's tv_feedback_share view is hidden.
        mIcShare.setVisibility(View.GONE);
        // Draws the caller's state at once (status 0 when the extra is missing) so the screen is
        // not blank while loadResult waits; a null result is accepted because showResult skips
        // empty text.
        showResult(getIntent().getIntExtra("status", 0), getIntent().getStringExtra("result"));
        loadResult();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops a late reply from redrawing views or posting an event after the
        // activity is gone.
        if (processRequest != null) {
            processRequest.cancelRequest();
        }
    }

    @OnClick({R.id.iv_feedback_back})
    public void onClick(View view) {
        // Only the back view is handled; any other id does nothing.
        switch (view.getId()) {
            case R.id.iv_feedback_back:
                onBackPressed();
                break;
        }
    }

}
