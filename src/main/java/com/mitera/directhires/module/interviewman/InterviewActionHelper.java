/*
 * Shows the interview-related confirmation dialogs for one Activity and posts analytics events for
 * them. The offline dialog also asks the server to take a job down. On success, that request posts
 * a contacts refresh event, marks the job in the logged-in boss's cached job list and saves it,
 * and reports the change to ActionTracker. Two of the dialogs relay their buttons to an
 * InterviewActionCallback. In showFeedbackDialog and showInterviewResultDialog, the dialog's
 * cancel button ("不合适") calls callback.onConfirm and its confirm button calls callback.onCancel.
 */
package com.mitera.directhires.module.interviewman;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.mitera.directhires.core.ActionTracker;
import com.mitera.directhires.core.UserSession;
import com.mitera.directhires.base.Request;
import com.mitera.directhires.base.RequestCallback;
import com.mitera.directhires.common.dialog.DialogBtnMax2;
import com.mitera.directhires.config.ApiConfig;
import com.mitera.directhires.exception.MException;
import com.mitera.directhires.module.bossAuth.entity.BossAuthDialogInfo;
import com.mitera.directhires.module.contacts.event.ContactsRefreshEvent2;
import com.mitera.directhires.module.login.entity.UserBean;
import com.mitera.directhires.module.main.entity.Job;
import com.mitera.directhires.module.my.activity.GeekEditInfoMyAct;
import com.mitera.directhires.module.my.entity.BossInfoBean;
import com.mitera.directhires.utils.ActionReporter;
import com.mitera.directhires.utils.GsonHolder;
import com.monch.lbase.net.AutoLoginException;
import com.monch.lbase.net.Failed;
import com.monch.lbase.net.Params;
import com.monch.lbase.widget.T;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class InterviewActionHelper {

    /**
     * Working copy of the boss's published jobs. It is reassigned from pubJobList on each
     * updateJobStatus call when that list is present.
     */
    private ArrayList<Job> jobs = new ArrayList<>();
    private Activity activity;

    public interface InterviewActionCallback {
        void onConfirm();

        void onCancel();
    }

    public InterviewActionHelper(Activity activity) {
        this.activity = activity;
    }

    /**
     * Loads the logged-in user and looks up the job with the given id in a copy of the boss's
     * pubJobList. The match gets the new status, and status 2 removes it from the list. The copy
     * is written back to the boss. The user is saved whenever a boss exists, even if no job
     * matched.
     */
    private void updateJobStatus(long jobId, int status) {
        UserBean userBean = UserBean.getLoginUser(UserSession.getUid());
        if (userBean == null) return;
        BossInfoBean boss = userBean.userBoss;
        if (boss == null) return;
        if (boss.pubJobList != null) {
            jobs = new ArrayList<>(boss.pubJobList);
        }

        if (jobs != null && jobs.size() > 0) {
            for (int i = 0; i < jobs.size(); i++) {
                if (jobs.get(i).getJobId() == jobId) {
                    jobs.get(i).setStatus(status);
                    if (status == 2) {
                        // Removing while indexing is fine here because the loop breaks right
                        // after, so no index shift is seen.
                        jobs.remove(i);
                    }
                    boss.pubJobList = jobs;
                    break;
                }
            }
        }
        userBean.save();
    }

    /**
     * Sends status 1 for the job to the update endpoint. On a successful reply it mirrors that
     * status locally and refreshes contacts.
     */
    private void takeDownJob(final long jobId, String name, final long id) {

        String url = ApiConfig.JOB_STATUS_UPDATE_URL;
        Params p = new Params();
        p.put("jobId", jobId + "");
        p.put("status", "1");

        new Request("xxx").get(url, Request.buildParams(url, p),
                new RequestCallback() {

                    @Override
                    protected Object[] onParseByChildThread(JSONObject jsonObject, String raw) throws JSONException, AutoLoginException, MException {
                        // Returning null makes onComplete show the network-failure toast.
                        if (jsonObject == null) {
                            return null;
                        }
                        Request.RequestMessage message = Request.parseMessage(jsonObject);
                        // When a message parses, only the message is returned. Otherwise the
                        // copyWriting field is parsed into a BossAuthDialogInfo, and results[0]
                        // stays null.
                        if (message != null) {
                            return new Object[]{
                                    message,
                            };
                        }

                        String info = jsonObject.optString("copyWriting");
                        BossAuthDialogInfo bean = GsonHolder.getGson().fromJson(info, BossAuthDialogInfo.class);
                        return new Object[]{message, bean};
                    }

                    @Override
                    protected void onComplete(Object... results) {
                        if (results == null) {
                            T.ss("网络连接异常，数据提交失败");
                            return;
                        }
                        Request.RequestMessage msg = (Request.RequestMessage) results[0];
                        if (Request.isSuccess(msg)) {
                            final ContactsRefreshEvent2 refreshEvent =
                                      new ContactsRefreshEvent2();
                            refreshEvent.refresh=  true;
                            EventBus.getDefault().post(refreshEvent);
                            // Keeps the cached job list in step with the status just sent to the
                            // server.
                            updateJobStatus(jobId, 1);
                            ActionTracker.getInstance().onJobChanged(activity,3,-1,id);
                        }
                    }

                    @Override
                    protected void onFaild(Failed failed) {
                        T.ss(failed.error());
                    }
                });
    }

    /**
     * Logs the show event for the "geek" side. Confirming logs the click and opens
     * GeekEditInfoMyAct with isPopUpRlState set to true. Cancelling does nothing.
     */
    public void showFoundJobDialog() {
        ActionReporter.postActionWithParam("refuse_reason_popup_show", "geek");
        DialogBtnMax2 dialog = new DialogBtnMax2(activity, new DialogBtnMax2.DialogButtonListener() {
            @Override
            public void onCancel() {
            }

            @Override
            public void onConfirm() {
                ActionReporter.postActionWithParam("refuse_reason_popup_click", "geek");
                Intent intent = new Intent(activity, GeekEditInfoMyAct.class);
                intent.putExtra("isPopUpRlState", true);
                activity.startActivity(intent);
            }
        });
        dialog.setTitle("已经找到工作了？")
                .setContent("立即去更新求职状态吧，让招聘方了解您现在不在找工作了")
                .setConfirmText("立即前往")
                .setCancelable(true).show();
    }


    /**
     * The callback may be null, and then the buttons only close the dialog.
     */
    public void showFeedbackDialog(InterviewActionCallback callback) {
        new DialogBtnMax2(activity, new DialogBtnMax2.DialogButtonListener() {
            @Override
            public void onCancel() {
                if (callback != null) {
                    callback.onConfirm();
                }
            }

            @Override
            public void onConfirm() {
                if (callback != null) {
                    callback.onCancel();
                }
            }
        }).setTitle("合不合适都给对方一个反馈吧")
                .setContent("积极回复对方的申请，可以提升您的信用水平，也可以给求职者留下好印象噢~")
                .setCancelText("不合适")
                .setConfirmText("同意TA来面试")
                .setCancelable(true).show();
    }

    /**
     * The title names the job in 「」 when jobName is non-empty. For example, "销售" gives
     * "「销售」岗位已经招满了？".
     */
    public void showOfflineDialog(final String jobName, final long jobId, final long id,final InterviewActionCallback callback) {
        ActionReporter.postActionWithParam("refuse_reason_popup_show", "boss");
        String title = "";
        if (TextUtils.isEmpty(jobName)) {
            title = "岗位已经招满了？";
        } else {
            title = "「" + jobName + "」岗位已经招满了？";

        }
        new DialogBtnMax2(activity, new DialogBtnMax2.DialogButtonListener() {
            @Override
            public void onCancel() {

            }

            @Override
            public void onConfirm() {
                ActionReporter.postActionWithParam("refuse_reason_popup_click", "boss");
                // takeDownJob only starts the request. The "offline" toast and callback.onCancel
                // below run at once, before the server answers, and still run if the request later
                // fails.
                takeDownJob(jobId, jobName,id);
                if (TextUtils.isEmpty(jobName)) {
                    T.sl("该职位已下线");
                } else {
                    T.sl("「" + jobName + "」职位已下线");

                }
                if (callback != null) {
                    callback.onCancel();
                }
            }
        }).setTitle(title)
                .setContent("立即去下线这个职位吧，否则被求职者举报将降低您的信用分")
                .setConfirmText("立即下线")
                .setCancelable(true).show();
    }


    /**
     * Unlike the other dialogs, the callback is called without a null check, so it must be
     * non-null. This dialog is also not made cancelable.
     */
    public void showInterviewResultDialog(String name,final InterviewActionCallback callback) {
        new DialogBtnMax2(activity, new DialogBtnMax2.DialogButtonListener() {
            @Override
            public void onCancel() {
                callback.onConfirm();
            }

            @Override
            public void onConfirm() {
                callback.onCancel();
            }
        }).setTitle("沟通结果如何?").setContent("您跟求职者" + name + "已经电话沟通过了，记录一下你们的沟通结果吧~")
                .setCancelText("不合适").setConfirmText("约好面试了").show();
    }

}
