/*
 * Share click listener for one job. It copies the job's share image, URL, title and content into a
 * new ShareHelper, uses the job id as the attachment, sets the shareExtra and shareKey values and
 * calls share(0). A null job only tracks F3_b_job_online_share, and a job without shareInfo shares
 * nothing.
 */
package com.mitera.directhires.module.my.activity;

import android.view.View;

import com.mitera.directhires.exception.EventTracker;
import com.mitera.directhires.module.main.entity.Job;
import com.mitera.directhires.module.my.entity.ShareTextBean;
import com.mitera.directhires.module.share.ShareHelper;

class BossPubPostsAct$3 implements View.OnClickListener {
    final Job job;
    final String shareFrom;
    final BossPubPostsAct activity;

    BossPubPostsAct$3(BossPubPostsAct activity, Job job, String str) {
        this.activity = activity;
        this.job = job;
        this.shareFrom = str;
    }

    @Override
    public void onClick(View view) {
        if (this.job == null) {
            EventTracker.track("F3_b_job_online_share", null, null);
            return;
        }
        ShareHelper shareHelper = new ShareHelper(this.activity);
        if (this.job.shareInfo == null) {
            return;
        }
        shareHelper.setImageUrl(this.job.shareInfo.image);
        shareHelper.setShareUrl(this.job.shareInfo.url);
        shareHelper.attachment = this.job.getJobId();
        ShareTextBean shareText = new ShareTextBean();
        shareText.wxTitle = this.job.shareInfo.title;
        shareText.wxDesc = this.job.shareInfo.content;
        shareHelper.setShareText(shareText);
        // shareExtra and shareKey are static fields, so the values written here belong to the
        // ShareHelper class rather than to this helper instance.
        ShareHelper.shareExtra = this.shareFrom;
        ShareHelper.shareKey = "NA6-online-share";
        shareHelper.share(0);
    }
}
