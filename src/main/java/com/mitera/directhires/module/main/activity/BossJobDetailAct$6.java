/*
 * Item click listener for the other-jobs list. It tracks F1_c_similarjob, reads the tapped Job
 * from the adapter given at construction and opens a new BossJobDetailAct for that job and its
 * owner. It passes the current lid, with lid2 set to geek-job-detail, then finishes the current
 * page so the new one replaces it.
 */
package com.mitera.directhires.module.main.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import com.mitera.directhires.common.launcher.ActivityLauncher;
import com.mitera.directhires.exception.EventTracker;
import com.mitera.directhires.module.main.adapter.JobOthersAdapter;
import com.mitera.directhires.module.main.entity.Job;

class BossJobDetailAct$6 implements OnItemClickListener {
	final JobOthersAdapter adapter;
	final BossJobDetailAct activity;

BossJobDetailAct$6(BossJobDetailAct activity, JobOthersAdapter adapter) {
	this.activity = activity;
this.adapter = adapter;
}

public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		EventTracker.track("F1_c_similarjob", null, null);
		// Uses the captured adapter rather than parent.getAdapter(), so the position must index
		// that adapter.
		Job job = (Job) adapter.getItem(position);
		Intent intent = new Intent(activity, BossJobDetailAct.class);
		intent.putExtra("jobid", job.getJobId());
		intent.putExtra("bossId", job.getUserId());
		intent.putExtra("lid", BossJobDetailAct.getLid( activity));
		intent.putExtra("lid2", "geek-job-detail");
		ActivityLauncher.startActivity(activity, intent);
		activity.finish();
	}
}
