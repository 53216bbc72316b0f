/*
 * Collects a report on a chat partner and posts it to the server. start packs the partner's id,
 * identity, job id and an origin tag into the intent. onCreate wires the submit button to submit.
 * submit requires a checked reason, reads the extras back and posts them together with the
 * reason's label and the trimmed description. The JSON answer is parsed into a message on the
 * worker thread. Success closes the screen; otherwise the server's message or the network error is
 * toasted and the form stays open for another try.
 */
package com.mitera.directhires.module.contacts.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.mitera.directhires.R;
import com.mitera.directhires.base.BaseActivity;
import com.mitera.directhires.base.Request;
import com.mitera.directhires.base.RequestCallback;
import com.mitera.directhires.config.ApiConfig;
import com.monch.lbase.net.Failed;
import com.monch.lbase.net.Params;
import com.monch.lbase.widget.T;

import org.json.JSONObject;

/**
 * Reports a chat partner: a reason must be chosen, a description may be added; it is sent to
 * the API server's chat/report.
 */
public class ChatReportAct extends BaseActivity {
    private RadioGroup reasons;
    private EditText desc;

    public static void start(Context context, long jobId, long friendId, int friendIdentity, String from) {
        Intent intent = new Intent(context, ChatReportAct.class);
        intent.putExtra(ChatBaseActivity.DATA_JOB_ID, jobId);
        intent.putExtra(ChatBaseActivity.DATA_ID, friendId);
        intent.putExtra(ChatBaseActivity.DATA_FRIEND_INDENTITY, friendIdentity);
        intent.putExtra("from", from);
        // A non-activity context cannot start an activity without FLAG_ACTIVITY_NEW_TASK; Android
        // throws otherwise.
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat_report);
        initTitle("举报", true);
        reasons = findViewById(R.id.chat_report_reasons);
        desc = findViewById(R.id.chat_report_desc);
        findViewById(R.id.chat_report_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
    }

    void submit() {
        // When no reason is checked, getCheckedRadioButtonId returns -1 and no view has that id,
        // so checked is null and the check below stops the submit.
        RadioButton checked = findViewById(reasons.getCheckedRadioButtonId());
        if (checked == null) {
            T.ss("请选择举报原因");
            return;
        }
        // Missing extras fall back to 0, so the request would then carry "0" for the id, identity
        // or job.
        Intent intent = getIntent();
        Params params = new Params();
        params.put("reportedId", String.valueOf(intent.getLongExtra(ChatBaseActivity.DATA_ID, 0)));
        params.put("identity", String.valueOf(intent.getIntExtra(ChatBaseActivity.DATA_FRIEND_INDENTITY, 0)));
        params.put("jobId", String.valueOf(intent.getLongExtra(ChatBaseActivity.DATA_JOB_ID, 0)));
        // The reason sent is the visible label of the chosen radio button, not its view id.
        params.put("reason", checked.getText().toString());
        params.put("desc", desc.getText().toString().trim());
        params.put("from", intent.getStringExtra("from"));
        String url = ApiConfig.api("chat/report");
        showProgressDialog("提交中");
        getHttpClient().post(url, Request.buildParams(url, params), new RequestCallback() {
            @Override
            protected Object[] onParseByChildThread(JSONObject json, String raw) throws com.monch.lbase.net.AutoLoginException {
                // Parsing happens on the worker thread; only the resulting message object reaches
                // onComplete.
                return new Object[]{Request.parseMessage(json)};
            }

            @Override
            protected void onComplete(Object... results) {
                dismissProgressDialog();
                Request.RequestMessage message = (Request.RequestMessage) results[0];
                // Only a successful answer finishes the screen; a rejected report leaves the
                // filled form so the user can change it and submit again.
                if (Request.isSuccess(message)) {
                    T.ss("举报成功，我们会尽快处理");
                    finish();
                } else {
                    T.ss(message.message);
                }
            }

            @Override
            protected void onFaild(Failed failed) {
                dismissProgressDialog();
                // Network failures keep the form open and show the error text.
                T.ss(failed.error());
            }
        });
    }
}
