/*
 * Shows a reference job description for a job code. onCreate reads the "jobcode" and "jobname"
 * extras, shows the name, and requests the template from ApiConfig.JOB_TEMPLATE_URL. The response
 * is parsed off the main thread into a two-slot array holding an error message and a parsed
 * response. onComplete then fills the description view, or shows placeholder text when the
 * description is empty.
 */
package com.mitera.directhires.module.my.activity;

import android.os.Bundle;
import android.text.TextUtils;

import com.mitera.directhires.R;
import com.mitera.directhires.base.BaseActivity;
import com.mitera.directhires.base.Request;
import com.mitera.directhires.base.RequestCallback;
import com.mitera.directhires.config.ApiConfig;
import com.mitera.directhires.module.my.entity.JobDescInfo;
import com.mitera.directhires.module.my.entity.JobDescResponse;
import com.mitera.directhires.utils.GsonHolder;
import com.mitera.directhires.views.MTextView;
import com.monch.lbase.net.AutoLoginException;
import com.monch.lbase.net.Failed;
import com.monch.lbase.net.Params;
import com.monch.lbase.widget.T;

import org.json.JSONException;
import org.json.JSONObject;

public class JobTemplteAct extends BaseActivity {

    /**
     * Defaults to 0 when the extra is missing, and is still sent as the "code" parameter.
     */
    private int jobCode;
    private String jobName;

    private MTextView descriptionView;
    private MTextView titleView;

    private void loadJobDesc() {
        showProgressDialog("正在加载数据...");

        String url = ApiConfig.JOB_TEMPLATE_URL;
        Params params = new Params();
        // Sent as a string; for example, 12 becomes "12".
        params.put("code", jobCode + "");
        getHttpClient().get(url, Request.buildParams(url, params), new RequestCallback() {
            @Override
            protected Object[] onParseByChildThread(JSONObject obj, String json) throws JSONException, AutoLoginException {
                // A null array makes onComplete show its failure toast.
                if (obj == null) {
                    return null;
                }
                Request.RequestMessage msg = Request.parseErrorMessage(obj);
                // When parseErrorMessage finds a message, the second slot is -1 instead of a
                // response. Otherwise the first slot is null and the second holds the parsed
                // JobDescResponse.
                return msg != null ? new Object[]{msg, -1} : new Object[]{msg, GsonHolder.getGson().fromJson(json, JobDescResponse.class)};
            }

            @Override
            protected void onComplete(Object... results) {
                dismissProgressDialog();

                if (results == null || results.length != 2) {
                    T.ss("设置失败");
                    return;
                }

                // Request.isSuccess decides from the message slot, and the response is cast only
                // after that check passes.
                if (Request.isSuccess(((Request.RequestMessage) results[0]))) {
                    JobDescResponse response = (JobDescResponse) results[1];
                    if (response != null && response.result != null) {
                        JobDescInfo info = response.result;
                        // An empty or null jobDesc shows fixed placeholder text instead of a blank
                        // view.
                        if (TextUtils.isEmpty(info.jobDesc)) {
                            descriptionView.setText("没有推荐文案");
                        } else {
                            descriptionView.setText(info.jobDesc);
                        }
                    }
                }

                dismissProgressDialog();
            }

            @Override
            protected void onFaild(Failed failed) {
                // The progress dialog is closed on failure too, so it does not stay on screen.
                T.ss(failed.error());
                dismissProgressDialog();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        jobCode = getIntent().getIntExtra("jobcode", 0);
        jobName = getIntent().getStringExtra("jobname");

        setContentView(R.layout.preview_layout);
        descriptionView = (MTextView) findViewById(R.id.all_view);
        titleView = (MTextView) findViewById(R.id.name_view);
        initTitle("职位描述参考", true);
        titleView.setText(jobName);
        loadJobDesc();
    }
}
