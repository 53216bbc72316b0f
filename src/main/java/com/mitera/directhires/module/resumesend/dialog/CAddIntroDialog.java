/*
 * Collects a self-introduction text for a job and shows rotating sample summaries from introList
 * beside the input. onCreate binds the views, shows the first sample and starts counting the typed
 * characters against a cap of 140. Pressing finish validates the text, and submitIntro then posts
 * it with jobId. On success the dialog opens CResumeDialog with the result and dismisses itself,
 * and any dismiss cancels a request that is still pending. The back key does not close the dialog.
 */
package com.mitera.directhires.module.resumesend.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mitera.directhires.R;
import com.mitera.directhires.common.dialog.DialogAct;
import com.mitera.directhires.config.ScreenConfig;
import com.mitera.directhires.utils.ActionReporter;
import com.monch.lbase.widget.T;
import com.lordera.http.ApiData;
import com.lordera.http.HttpExecutor;
import com.lordera.http.error.ErrorReason;

import java.util.List;

import net.api.IntroSubmitRequest;
import net.api.IntroSubmitResponse;
import net.callback.ApiCallback;

public class CAddIntroDialog extends Dialog implements TextWatcher, View.OnClickListener {

    /**
     * summaryIndex starts at -1 so that the first call to showNextIntro lands on 0.
     */
    int summaryCount;
    int summaryIndex = -1;
    @BindView(R.id.tv_other_summary)
    TextView mOtherSummary;
    @BindView(R.id.et_intro)
    EditText mEtIntro;
    @BindView(R.id.tv_count)
    TextView mTvCount;
    @BindView(R.id.tv_count_tip)
    TextView mTvCountTip;
    @BindView(R.id.tv_change)
    TextView mTvChange;
    List<String> introList;
    /**
     * Kept so that dismiss can cancel a submission that is still in flight.
     */
    IntroSubmitRequest request;
    private long geekId;
    private long jobId;
    Activity ownerActivity;

    public CAddIntroDialog(@NonNull Activity context, List<String> introList, long jobId, long geekId) {
        super(context, R.style.CenterDialog);
        this.introList = introList;
        this.jobId = jobId;
        ownerActivity = context;
        this.geekId = geekId;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_c_add_intro);
        ButterKnife.bind(this);
        mTvCountTip.setText("/140");
        mTvCount.setText(String.valueOf(0));
        showNextIntro();
        mEtIntro.addTextChangedListener(this);
        mTvChange.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);//下划线
        mTvChange.getPaint().setAntiAlias(true);//抗锯齿
        ActionReporter.postAction("delivery_popup_introduce");
    }


    /**
     * 执行提交
     */

    private void submitIntro() {
        // onStart shows the progress dialog and onComplete hides it, so the spinner covers the
        // whole request.
        request = new IntroSubmitRequest(new ApiCallback<IntroSubmitResponse>() {
            @Override
            public void onComplete() {
                DialogAct.dismissProgressDialog();

            }

            @Override
            public void onSuccess(ApiData<IntroSubmitResponse> data) {
                ActionReporter.postActionWithParam("delivery_popup", "delivery_next");
                final IntroSubmitResponse resp = data.resp;
                // A null result skips CResumeDialog, but this dialog is still dismissed.
                if (resp.result != null) {
                    new CResumeDialog(ownerActivity, resp.result, jobId, geekId).show();
                }
                dismiss();
            }

            @Override
            public void onFailed(ErrorReason errorInfo) {
                T.ss("提交失败，请重试");
            }

            @Override
            public void onStart() {
                super.onStart();
                DialogAct.showProgressDialog(ownerActivity, "加载中...");
            }
        });
        request.jobId = jobId;
        // The summary sent is the raw text, not the trimmed text that onClick checked.
        request.summary = mEtIntro.getText().toString();
        HttpExecutor.execute(request);
    }


    /**
     * 显示下一个摘要
     */
    private void showNextIntro() {
        // With a null or empty list nothing is shown and the index stays unchanged.
        if (introList == null || introList.size() == 0) {
            return;
        }
        summaryCount = introList.size();
        summaryIndex++;
        // Wraps back to the first sample, so with 3 samples repeated calls show indices 0, 1, 2, 0
        // and onward.
        if (summaryIndex >= summaryCount) {
            summaryIndex = 0;
        }
        String msg = introList.get(summaryIndex);
        mOtherSummary.setText(msg);
    }


    @Override
    public void show() {
        super.show();
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // The width is 90% of the recorded screen width, so 1080 px gives 972. If no width is
        // recorded the dialog fills its parent. These attributes are applied after super.show().
        if (ScreenConfig.screenWidth > 0) {

            lp.width = ScreenConfig.screenWidth * 9 / 10; // 设置宽度
        } else {
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        }
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;

        dialogWindow.setAttributes(lp);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // Returning true consumes the back key so the dialog stays open, and every other
                // key returns false without reaching the default Dialog handling.
                return true;
            default:
                break;
        }
        return false;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Characters beyond 140 are cut off. The delete fires this watcher again, and that second
        // pass sees exactly 140 characters and only refreshes the count.
        if (s.length() > 140) {
            s.delete(140, s.length());
        }
        mTvCount.setText(String.valueOf(s.length()));
    }

    @Override
    @OnClick({R.id.iv_close, R.id.finish, R.id.tv_change})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.finish:
                // Validation runs on the trimmed text, with one message for empty input and
                // another for fewer than 10 characters. Only after both checks pass is the request
                // sent.
                if (TextUtils.isEmpty(mEtIntro.getText().toString().trim())) {
                    T.ss("请添加自我简介");
                    return;
                }
                if (mEtIntro.getText().toString().trim().length() < 10) {
                    T.ss("个人介绍应不少于10个字");
                    return;
                }
                submitIntro();
                break;
            case R.id.tv_change://换一批
                showNextIntro();
                break;
            default:
                break;
        }
    }


    @Override
    public void dismiss() {
        super.dismiss();
        // Cancels a submission still in flight, whether dismiss comes from the close icon or from
        // onSuccess.
        if (request != null) {
            request.cancelRequest();
        }
    }
}
