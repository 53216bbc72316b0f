/*
 * Callback for a refresh request answered with a RefreshResp. When refreshStatus is true, it
 * reports one_key_refresh with "2", reloads jobs of the current kind and shows a credit prompt
 * carrying the server's alertMsg. When it is false, it reports "3" and shows a prompt with that
 * message, another button label and mode 0. Failures pass the error text to T.ss.
 */
package com.mitera.directhires.module.my.activity;

import com.mitera.directhires.module.credit.dialog.CreditPromptDialog;
import com.mitera.directhires.utils.ActionReporter;
import com.monch.lbase.widget.T;
import com.lordera.http.ApiData;
import com.lordera.http.error.ErrorReason;

import net.api.RefreshResp;
import net.callback.ApiCallback;

class BossPubPostsAct$18 extends ApiCallback<RefreshResp> {
    final BossPubPostsAct activity;

    BossPubPostsAct$18(BossPubPostsAct activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onSuccess(ApiData<RefreshResp> data) {
        // The response is ignored once the activity is finishing or its list view is gone, so no
        // dialog opens on a closing screen.
        if (data.resp != null && !this.activity.isFinishing() && BossPubPostsAct.getListView(this.activity) != null) {
            RefreshResp result = data.resp;
            if (result.refreshStatus) {
                ActionReporter.postActionWithParam("one_key_refresh", "2");
                BossPubPostsAct.loadJobs(this.activity, BossPubPostsAct.getJobKind(this.activity));
                new CreditPromptDialog(this.activity, "已刷新所有职位", result.alertMsg, "好的", 1).show();
            } else {
                ActionReporter.postActionWithParam("one_key_refresh", "3");
                new CreditPromptDialog(this.activity, "提示", result.alertMsg, "立即提升", 0).show();
            }
        }
    }

    @Override
    public void onFailed(ErrorReason errReason) {
        if (errReason != null) {
            T.ss(errReason.getErrReason());
        }
    }
}
