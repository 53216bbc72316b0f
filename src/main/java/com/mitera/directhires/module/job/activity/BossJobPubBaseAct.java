package com.mitera.directhires.module.job.activity;

import com.mitera.directhires.base.BaseActivity;

/**
 * A boss's screen that publishes a job: keeps what the publish answer carries beside the job id
 * (share texts and addresses, the follow-up action, flags of the job and the tip), set by the
 * screen's answer callback.
 */
public abstract class BossJobPubBaseAct extends BaseActivity {

    public String mSmsShareContent;
    public String mWapShareImage;
    public String mWapShareUrl;
    public String mWapShareRedirectUrl;
    public String mWapShareContentUrl;
    public String mWapShareTitle;
    public String mWapShareContent;
    public String mAction;
    public boolean mIsBoomJob;
    public boolean mIsNewUser;
    public boolean mIsTrailJob;
    public int mIsFlashEmployShow;
    public String mTipMsg;
}
