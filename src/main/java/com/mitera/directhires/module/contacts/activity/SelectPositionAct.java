/*
 * Lists the candidate jobs passed in the intent and opens a conversation about the tapped one.
 * load builds one {title, salary} row per job locally, with no request. It keeps the list in jobs
 * so that onRowClick can map the tapped position back to its job. The tap starts the chat and
 * closes this screen. startSelect and launch do exactly what start does.
 */
package com.mitera.directhires.module.contacts.activity;

import android.content.Context;
import android.content.Intent;

import com.mitera.directhires.common.pub.entity.ROLE;
import com.mitera.directhires.core.UserSession;
import com.mitera.directhires.module.main.entity.Job;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks the job a conversation is about, when the friend has several; the chosen one opens the
 * conversation with that friend.
 */
public class SelectPositionAct extends ChatListBaseAct {
    /**
     * Filled by load, which the base onCreate calls before any row can be tapped, so onRowClick
     * can index it safely.
     */
    private ArrayList<Job> jobs;

    public static void start(Context context, long friendId, String lid, String from, ArrayList<Job> jobs) {
        Intent intent = new Intent(context, SelectPositionAct.class);
        intent.putExtra(ChatBaseActivity.DATA_ID, friendId);
        intent.putExtra("lid", lid);
        intent.putExtra("from", from);
        intent.putExtra("jobs", jobs);
        // A non-activity context needs FLAG_ACTIVITY_NEW_TASK to start an activity.
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void startSelect(Context context, long friendId, String lid, String from, ArrayList<Job> jobs) {
        start(context, friendId, lid, from, jobs);
    }

    public static void launch(Context context, long friendId, String lid, String from, ArrayList<Job> jobs) {
        start(context, friendId, lid, from, jobs);
    }

    @Override
    protected String getScreenTitle() {
        return "选择沟通的职位";
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void load() {
        jobs = (ArrayList<Job>) getIntent().getSerializableExtra("jobs");
        // A missing jobs extra gives an empty list, which shows the empty view and leaves nothing
        // to tap.
        if (jobs == null) {
            jobs = new ArrayList<>();
        }
        List<String[]> rows = new ArrayList<>();
        for (Job job : jobs) {
            // Rows are built in the same order as jobs, so a row position is also the job's index.
            rows.add(new String[]{job.title, job.salaryDesc});
        }
        showRows(rows);
    }

    /** The friend is a job seeker for a boss, else a boss. */
    @Override
    protected void onRowClick(int position) {
        // The friend's identity is the opposite role of the current user: a boss talks to a job
        // seeker, and any other role talks to a boss.
        int friendIdentity = UserSession.getRole() == ROLE.BOSS ? ROLE.GEEK.get() : ROLE.BOSS.get();
        ChatBaseActivity.startChat(this, getIntent().getLongExtra(ChatBaseActivity.DATA_ID, 0), jobs.get(position).jobId,
                friendIdentity, getIntent().getStringExtra("lid"), getIntent().getStringExtra("from"));
        // Finishing keeps this picker from staying behind the opened conversation.
        finish();
    }
}
