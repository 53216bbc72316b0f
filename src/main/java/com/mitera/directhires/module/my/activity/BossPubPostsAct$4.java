/*
 * Applies the result of a job status change for one job, a target status and a scene. Parsing
 * returns either the server error message alone, or a null message plus a BossAuthDialogInfo read
 * from copyWriting. On success, the activity reloads jobs of its current kind and a
 * ContactsRefreshEvent2 with refresh true goes to the default EventBus. The new status is then
 * stored on the activity and the job, a status-specific step runs, and the activity is marked as
 * needing refresh.
 */
package com.mitera.directhires.module.my.activity;

import com.mitera.directhires.base.Request;
import com.mitera.directhires.base.RequestCallback;
import com.mitera.directhires.core.ActionTracker;
import com.mitera.directhires.core.UserSession;
import com.mitera.directhires.exception.MException;
import com.mitera.directhires.module.bossAuth.dialog.BossAuthTipDialog;
import com.mitera.directhires.module.bossAuth.entity.BossAuthDialogInfo;
import com.mitera.directhires.module.contacts.event.ContactsRefreshEvent2;
import com.mitera.directhires.module.main.entity.Job;
import com.mitera.directhires.module.my.dialog.SecondEmployOnlineSuccessDialog;
import com.mitera.directhires.utils.GsonHolder;
import com.monch.lbase.net.AutoLoginException;
import com.monch.lbase.net.Failed;
import com.monch.lbase.util.SP;
import com.monch.lbase.widget.T;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

class BossPubPostsAct$4 extends RequestCallback {
    final Job job;
    final int status;
    final int scene;
    final BossPubPostsAct activity;

    BossPubPostsAct$4(BossPubPostsAct activity, Job job, int status, int scene) {
        this.activity = activity;
        this.job = job;
        this.status = status;
        this.scene = scene;
    }

    protected Object[] onParseByChildThread(JSONObject object, String result) throws JSONException, AutoLoginException, MException {
        if (object == null) {
            // A null object yields a null result, which onComplete reports as a network failure.
            return null;
        }
        Request.RequestMessage requestMessage = Request.parseErrorMessage(object);
        if (requestMessage != null) {
            return new Object[]{requestMessage};
        }
        String copyWriting = object.optString("copyWriting");
        return new Object[]{requestMessage, GsonHolder.getGson().fromJson(copyWriting, BossAuthDialogInfo.class)};
    }

    @Override
    protected void onComplete(Object... results) {
        if (results == null) {
            T.ss("网络连接异常，数据提交失败");
        } else if (!this.activity.isFinishing()) {
            // An error result holds only one element, so results[1] is read only on success, where
            // the array has two.
            if (Request.isSuccess((Request.RequestMessage) results[0])) {
                BossPubPostsAct.loadJobs(this.activity, BossPubPostsAct.getJobKind(this.activity));
                ContactsRefreshEvent2 event = new ContactsRefreshEvent2();
                event.refresh = true;
                EventBus.getDefault().post(event);
                BossPubPostsAct.updateJobStatus(this.activity, this.job.getJobId(), this.status);
                this.job.setStatus(this.status);
                switch (this.status) {
                    // Status 0 shows its message, refreshes, runs onJobOnline and tracks code 4. A
                    // dialog info from the server comes first; otherwise scene 0 shows the
                    // second-employ dialog when payCardStatus is 1 and the share dialog for any
                    // other value.
                    case 0:
                        T.ss("职位上线成功");
                        this.activity.refreshJobs();
                        BossPubPostsAct.onJobOnline(this.activity, this.job);
                        ActionTracker.getInstance().onJobChanged(this.activity, 4, this.job.getJobId(), this.job.userBossShopId);
                        if (results[1] != null) {
                            new BossAuthTipDialog(this.activity, (BossAuthDialogInfo) results[1]).show();
                        } else if (this.scene == 0) {
                            if (this.job.payCardStatus == 1) {
                                new SecondEmployOnlineSuccessDialog(this.activity, this.job).show();
                            } else {
                                BossPubPostsAct.showShareDialog(this.activity, this.job, "online-share");
                            }
                        }
                        // For a kind 2 job, the preference keyed part_job_dialog_close_ plus the
                        // user id is reset to 0.
                        if (this.job.kind == 2) {
                            SP.get().putInt("part_job_dialog_close_" + UserSession.getUid(), 0);
                            break;
                        }
                        break;
                    case 1:
                        T.ss("职位下线成功");
                        ActionTracker.getInstance().onJobChanged(this.activity, 3, -1L, this.job.userBossShopId);
                        break;
                    case 2:
                        T.ss("职位删除成功");
                        // remove relies on Job equality and leaves the list unchanged when the job
                        // is absent.
                        if (!BossPubPostsAct.getJobList(this.activity).isEmpty()) {
                            BossPubPostsAct.getJobList(this.activity).remove(this.job);
                        }
                        ActionTracker.getInstance().onJobChanged(this.activity, 2, -1L, this.job.userBossShopId);
                        break;
                }
                // Statuses outside 0 to 2 skip the switch but still get the reload, the event, the
                // stored status and this flag.
                this.activity.setNeedRefresh(true);
            }
        }
    }

    protected void onFaild(Failed failed) {
        T.ss(failed.error());
    }
}
