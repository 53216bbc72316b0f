/*
 * Builds an interview invitation from a small form and sends it through ChatSender. start puts the
 * target and the candidate jobs into the intent. launch prefers the job seeker's user id over the
 * given id and passes the resume id as lid, with job 0. onCreate restores these values and
 * preselects a job; pickJob lets the user change the job through a dialog. send checks the job and
 * the time, finds or builds the contact, and serializes a ChatYue with Gson for
 * requestExchangeResume. It then opens the conversation and closes this screen. jobId and jobTitle
 * hold the selection that selectJob writes and send reads.
 */
package com.mitera.directhires.module.contacts.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.mitera.directhires.R;
import com.mitera.directhires.base.BaseActivity;
import com.mitera.directhires.common.pub.entity.ROLE;
import com.mitera.directhires.module.contacts.entity.ChatBean;
import com.mitera.directhires.module.contacts.entity.protobuf.ChatYue;
import com.mitera.directhires.module.contacts.service.ChatSendCallback;
import com.mitera.directhires.module.main.entity.ContactBean;
import com.mitera.directhires.module.main.entity.Job;
import com.mitera.directhires.module.main.entity.a.ContactManager;
import com.mitera.directhires.utils.GsonHolder;
import com.monch.lbase.widget.T;

import java.util.ArrayList;

import mqtt.chat.ChatSender;

/**
 * A boss invites a job seeker to an interview: job, time, place and phone go to the job seeker
 * as an interview request in the chat (action 62 with the ChatYue as JSON), then the conversation
 * opens.
 */
public class ChatYueAct extends BaseActivity {
    private long geekId;
    /**
     * A value of 0 or below means no job is chosen, and send refuses to go on until one is picked.
     */
    private long jobId;
    private String jobTitle;
    private ArrayList<Job> jobs;
    private TextView jobView;
    private EditText timeView;
    private EditText addressView;
    private EditText phoneView;

    /** The text a job shows as in the pickers. */
    public static String formatJob(Job job) {
        return job.title;
    }

    public static void start(Context context, long geekId, long jobId, String avatar, String name, String lid,
                             ArrayList<Job> jobs, int from) {
        Intent intent = new Intent(context, ChatYueAct.class);
        intent.putExtra(ChatBaseActivity.DATA_ID, geekId);
        intent.putExtra(ChatBaseActivity.DATA_JOB_ID, jobId);
        intent.putExtra("avatar", avatar);
        intent.putExtra("name", name);
        intent.putExtra("lid", lid);
        intent.putExtra("jobs", jobs);
        intent.putExtra("from", from);
        // A non-activity context needs FLAG_ACTIVITY_NEW_TASK to start an activity.
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /** From a resume: the job seeker's user id, picture, name and the resume's id. */
    public static void launch(Context context, long geekId, String avatar, String name, long resumeId, long geekUserId,
                              ArrayList<Job> jobs, int from) {
        // For example, geekUserId 88 targets user 88, while geekUserId 0 falls back to geekId. The
        // job id is always 0 here, so the job comes from the list's preselection or the picker.
        start(context, geekUserId > 0 ? geekUserId : geekId, 0, avatar, name, String.valueOf(resumeId), jobs, from);
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat_yue);
        initTitle("约面试", true);
        geekId = getIntent().getLongExtra(ChatBaseActivity.DATA_ID, 0);
        jobId = getIntent().getLongExtra(ChatBaseActivity.DATA_JOB_ID, 0);
        jobs = (ArrayList<Job>) getIntent().getSerializableExtra("jobs");
        // A missing jobs extra becomes an empty list, so the loop below and pickJob never meet
        // null.
        if (jobs == null) {
            jobs = new ArrayList<>();
        }
        ((TextView) findViewById(R.id.chat_yue_friend)).setText(getIntent().getStringExtra("name"));
        jobView = findViewById(R.id.chat_yue_job);
        timeView = findViewById(R.id.chat_yue_time);
        addressView = findViewById(R.id.chat_yue_address);
        phoneView = findViewById(R.id.chat_yue_phone);
        for (Job job : jobs) {
            // A job is preselected when it matches the passed jobId, or when it is the only job.
            // With jobs A(5) and B(7) and jobId 7, B is chosen. With the single job A(5) and jobId
            // 0, A is chosen. With two jobs and jobId 0, nothing is chosen and the user must pick.
            // If several jobs match, the last one wins.
            if (job.jobId == jobId || jobs.size() == 1) {
                selectJob(job);
            }
        }
        jobView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pickJob();
            }
        });
        findViewById(R.id.chat_yue_send).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                send();
            }
        });
    }

    private void selectJob(Job job) {
        jobId = job.jobId;
        jobTitle = job.title;
        jobView.setText(formatJob(job));
    }

    private void pickJob() {
        // With no jobs, tapping the job field does nothing, and send will keep refusing because
        // jobId stays 0.
        if (jobs.isEmpty()) {
            return;
        }
        String[] items = new String[jobs.size()];
        for (int i = 0; i < items.length; i++) {
            items[i] = formatJob(jobs.get(i));
        }
        new AlertDialog.Builder(this).setTitle("选择面试职位").setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // which is the dialog row index, and it matches jobs because items was built in
                // the same order.
                selectJob(jobs.get(which));
            }
        }).show();
    }

    /** Checks the form and sends the invitation; a missing job or time is told with a toast. */
    void send() {
        if (jobId <= 0) {
            T.ss("请选择面试职位");
            return;
        }
        // The time is trimmed, so text of only spaces counts as missing; the address and phone are
        // optional and may be sent empty.
        String time = timeView.getText().toString().trim();
        if (TextUtils.isEmpty(time)) {
            T.ss("请填写面试时间");
            return;
        }
        // Reuses the known contact for this job seeker if there is one; otherwise a minimal
        // contact is built from the id, the job seeker role and the name extra.
        ContactBean contact = ContactManager.getInstance().findContactBean(geekId, ROLE.GEEK.get());
        if (contact == null) {
            contact = new ContactBean();
            contact.friendId = geekId;
            contact.friendIdentity = ROLE.GEEK.get();
            contact.friendName = getIntent().getStringExtra("name");
        }
        // The contact is tied to the chosen job before sending, so the invitation goes out under
        // that job.
        contact.jobId = jobId;
        ChatYue yue = new ChatYue();
        yue.geekName = getIntent().getStringExtra("name");
        yue.jobId = jobId;
        yue.jobTitle = jobTitle;
        yue.date = time;
        yue.address = addressView.getText().toString().trim();
        yue.phone = phoneView.getText().toString().trim();
        // The client id is the current time in milliseconds.
        yue.clientId = String.valueOf(System.currentTimeMillis());
        final long friendId = geekId;
        // The callback only reports failure, and it may run after this screen has already
        // finished; success gives no message.
        ChatBean bean = ChatSender.requestExchangeResume(contact, GsonHolder.getGson().toJson(yue), new ChatSendCallback() {
            @Override
            public void onComplete(boolean success, ContactBean contactBean, ChatBean chatBean) {
                if (!success) {
                    T.ss("面试邀请发送失败");
                }
            }
        });
        // A null bean means the message was not handed off, so the screen stays open and the user
        // can retry.
        if (bean == null) {
            T.ss("网络连接失败，请稍后重试");
            return;
        }
        // The conversation opens right away without waiting for the send callback, and this form
        // is closed.
        ChatNewActivity.start(this, friendId, jobId, ROLE.GEEK.get(), getIntent().getStringExtra("lid"));
        finish();
    }
}
