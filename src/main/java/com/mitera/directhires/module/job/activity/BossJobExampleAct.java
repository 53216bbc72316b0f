/*
 * Shows a job description under a job name, and on confirm posts that description on EventBus as a
 * JobDescEvent before closing. If the Intent already carries a non-empty description, it is shown
 * and the confirm button is made visible. Otherwise the description is fetched from
 * ApiConfig.URL_JOB_DESC_EXAMPLE using the job code. The request callback first parses the body
 * into a [message, response] pair. onComplete then reads that pair to fill the description, or
 * shows a placeholder and hides the button. onClick posts the last description held in jobDesc.
 */
package com.mitera.directhires.module.job.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mitera.directhires.R;
import com.mitera.directhires.base.BaseActivity;
import com.mitera.directhires.base.Request;
import com.mitera.directhires.base.Request.RequestMessage;
import com.mitera.directhires.base.RequestCallback;
import com.mitera.directhires.config.ApiConfig;
import com.mitera.directhires.module.job.model.JobDescEvent;
import com.mitera.directhires.module.my.entity.JobDescInfo;
import com.mitera.directhires.module.my.entity.JobDescResponse;
import com.mitera.directhires.utils.GsonHolder;
import com.monch.lbase.net.AutoLoginException;
import com.monch.lbase.net.Failed;
import com.monch.lbase.net.Params;
import com.monch.lbase.widget.T;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 功能：职位描述
 */

public class BossJobExampleAct extends BaseActivity {

    @BindView(R.id.tv_jobname_title)
    TextView mTvJobName;
    @BindView(R.id.tv_jobdesc)
    TextView mTvJobDesc;
    @BindView(R.id.tv_ok)
    TextView mTvOk;
    private String jobName;
    /**
     * Falls back to 0 when the Intent has no "jobcode" extra, and is then sent as "0".
     */
    private int jobCode;
    
    /**
     * Holds either the description passed in or one fetched later, and this is the value confirm
     * posts; a fetched empty description never replaces it.
     */
    private String jobDesc;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_boss_job_desc);
        ButterKnife.bind(this);
        readIntentExtras();
        mTvJobName.setText(jobName);

        // Both null and "" trigger a fetch; mTvOk is never hidden on this branch, so its starting
        // visibility comes from the layout.
        if (!TextUtils.isEmpty(jobDesc)) {
            mTvJobDesc.setText(jobDesc);
            mTvOk.setVisibility(View.VISIBLE);
        }else {
            loadJobDesc();
        }
    }

    private void readIntentExtras() {
        jobCode = getIntent().getIntExtra("jobcode",0);
        jobName = getIntent().getStringExtra("jobname");
        jobDesc = getIntent().getStringExtra("jobDesc");
    }

    private void loadJobDesc() {
        // Dismissed again in both onComplete and onFaild, so the dialog closes whichever way the
        // request ends.
        showProgressDialog("正在加载数据...");
        String url = ApiConfig.URL_JOB_DESC_EXAMPLE;
        Params params = new Params();
        params.put("code", jobCode + "");
        getHttpClient().get(url, Request.buildParams(url, params), new RequestCallback() {
            @Override
            protected void onComplete(Object... resultObjs) {
                dismissProgressDialog();
                // The parse step returns null when the body has no JSON content, and that null
                // lands here and shows the failure toast.
                if (resultObjs == null || resultObjs.length != 2) {
                    T.ss("设置失败");
                    return;
                }
                // Anything other than a success message leaves the view unchanged apart from
                // closing the dialog.
                if (Request.isSuccess((RequestMessage) resultObjs[0])) {
                    JobDescResponse response = (JobDescResponse) resultObjs[1];
                    if (response != null && response.result != null) {
                        JobDescInfo jobdesc = response.result;
                        // An empty fetched description shows the placeholder and hides confirm, so
                        // nothing can be posted from a fetch that returned no text.
                        if (TextUtils.isEmpty(jobdesc.jobDesc)) {
                            mTvJobDesc.setText("没有推荐文案");
                            mTvOk.setVisibility(View.GONE);
                        } else {
                            mTvJobDesc.setText(jobdesc.jobDesc);
                            mTvOk.setVisibility(View.VISIBLE);
                            // Cached so that the confirm tap posts the text that was actually
                            // shown.
                            jobDesc = jobdesc.jobDesc;
                        }
                    }
                }
                dismissProgressDialog();
            }

            // Shows the failure's own error text, then closes the dialog.
            protected void onFaild(Failed error) {
                T.ss(error.error());
                dismissProgressDialog();
            }

            // When parseMessage finds a message, the second slot holds -1 instead of a response.
            // Only when no message is found is the raw body parsed with Gson into JobDescResponse,
            // and the first slot is then null.
            protected Object[] onParseByChildThread(JSONObject content, String result) throws JSONException, AutoLoginException {
                if (content != null) {
                    RequestMessage msg = Request.parseMessage(content);
                    if (msg != null) {
                        return new Object[]{msg, -1};
                    } else {
                        JobDescResponse response = GsonHolder.getGson().fromJson(result, JobDescResponse.class);
                        return new Object[]{msg, response};
                    }
                }
                return null;
            }
        });
    }

    @OnClick(R.id.tv_ok)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_ok:
                if (!TextUtils.isEmpty(jobDesc)){
                    JobDescEvent jobEvent = new JobDescEvent();
                    jobEvent.jobDesc = jobDesc;
                    org.greenrobot.eventbus.EventBus.getDefault().post(jobEvent);
                }
                finish();
                break;
        }
    }

}
