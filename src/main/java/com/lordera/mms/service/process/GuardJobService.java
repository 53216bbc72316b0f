/*
 * Keeps the MMS service up from a scheduled job. Each time this job service is created, it
 * registers itself as a persisted periodic job and starts the MMS service if it is not already
 * running. It logs and reports only when that start call returns true. The job callbacks do no
 * work, so a scheduled run only serves to create the service and reach onCreate.
 */
package com.lordera.mms.service.process;

import android.annotation.TargetApi;
import android.app.job.JobInfo;
import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import android.app.job.JobService;
import android.content.ComponentName;
import android.os.Build;

import com.lordera.mms.service.MMSServiceNative;
import com.lordera.mms.utils.CrashReporter;
import com.lordera.mms.utils.Logger;

/**
 * 保活Job
 */
@TargetApi(Build.VERSION_CODES.LOLLIPOP)
public class GuardJobService extends JobService {

    public GuardJobService() {
    }

    @Override
    public boolean onStartJob(JobParameters jobParameters) {
        // False tells the scheduler that no work continues after this call, so the job finishes at
        // once.
        return false;
    }

    @Override
    public boolean onStopJob(JobParameters jobParameters) {
        return false;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        scheduleJob();
    }

    public void scheduleJob() {
        try {
            // The job id is fixed at 1, so scheduling again on each creation replaces the earlier
            // job instead of adding another.
            JobInfo.Builder builder = new JobInfo.Builder(1, new ComponentName(getPackageName(), GuardJobService.class.getName()));
            // 5 * 60 * 1000 = 300000 ms, a five-minute period.
            builder.setPeriodic(5 * 60 * 1000);
            // A persisted job survives a device reboot.
            builder.setPersisted(true);
            builder.setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY);
            JobInfo jobInfo = builder.build();
            JobScheduler scheduler = (JobScheduler) getSystemService(JOB_SCHEDULER_SERVICE);
            scheduler.schedule(jobInfo);
            if (!MMSServiceNative.startIfNotRunning(getBaseContext()))
                return;
            Logger.info("GuardJobService", "GuardJobService startMMSService");
            CrashReporter.reportMessage("mms_job");
        } catch (Exception e) {
            // Any failure in scheduling or starting is only printed, and creation goes on.
            e.printStackTrace();
        }
    }

}
