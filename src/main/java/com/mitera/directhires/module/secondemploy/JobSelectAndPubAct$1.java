/*
 * Item-click handler for JobSelectAndPubAct's job grid. When the tapped item is a Job with a
 * non-empty codeDec, the job's title is replaced by codeDec. The handler then opens
 * BossEditOrAddJobAct with that job and the activity's page source data, and reports the job code
 * as a selection action.
 */
package com.mitera.directhires.module.secondemploy;

import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.mitera.directhires.module.main.entity.Job;
import com.mitera.directhires.module.my.activity.BossEditOrAddJobAct;
import com.mitera.directhires.utils.ActionReporter;

class JobSelectAndPubAct$1 implements AdapterView.OnItemClickListener {
    final JobSelectAndPubAct activity;

    JobSelectAndPubAct$1(JobSelectAndPubAct jobSelectAndPubAct) {
        this.activity = jobSelectAndPubAct;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Object item = parent.getItemAtPosition(position);
        // Taps on positions whose item is not a Job do nothing.
        if (item != null && (item instanceof Job)) {
            Job job = (Job) item;
            // The title change is made on the Job object itself, before the job is passed to the
            // editor and the report.
            if (!TextUtils.isEmpty(job.codeDec)) {
                job.title = job.codeDec;
            }
            BossEditOrAddJobAct.start(this.activity, job.kind, "", job, true, "", job.dataFrom, JobSelectAndPubAct.getFrom(this.activity), this.activity.pageSource, this.activity.pageSourceId, false, true, true);
            ActionReporter.postActionWithParam("direcard_job_select", job.code + "");
        }
    }
}
