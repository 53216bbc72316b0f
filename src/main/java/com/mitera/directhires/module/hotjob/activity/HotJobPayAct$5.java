/*
 * When the request succeeds, opens HotIntroAct for the activity's current job and closes this
 * activity. It parses the response the same way as the pre-pay callback, so a successful response
 * also overwrites the shared BossAuthDialogCache.listRes.
 */
package com.mitera.directhires.module.hotjob.activity;

import com.mitera.directhires.base.Request;
import com.mitera.directhires.base.RequestCallback;
import com.mitera.directhires.exception.MException;
import com.mitera.directhires.module.bossAuth.cache.BossAuthDialogCache;
import com.mitera.directhires.module.bossAuth.entity.BossAuthDialogInfoListRes;
import com.mitera.directhires.utils.GsonHolder;
import com.monch.lbase.net.AutoLoginException;
import com.monch.lbase.net.Failed;
import com.monch.lbase.widget.T;

import org.json.JSONException;
import org.json.JSONObject;

class HotJobPayAct$5 extends RequestCallback {
    final HotJobPayAct take;

    HotJobPayAct$5(HotJobPayAct act) {
        this.take = act;
    }

    @Override
    protected void onComplete(Object... values) {
        this.take.dismissProgressDialog();
        if (values != null) {
            // On an error message, or when the activity has no job, nothing happens beyond
            // dismissing the progress dialog.
            if (Request.isSuccess((Request.RequestMessage) values[0]) && HotJobPayAct.getJob(this.take) != null) {
                HotJobPayAct act = this.take;
                String title = HotJobPayAct.getJob(this.take).title;
                int jobCount = HotJobPayAct.getJob(this.take).jobCount;
                String contact;
                // Contact is passed only when showContact is 1; any other value, such as 0, sends
                // an empty string.
                if (HotJobPayAct.getJob(this.take).showContact == 1) {
                    contact = HotJobPayAct.getJob(this.take).getContact();
                } else {
                    contact = "";
                }
                HotIntroAct.start(act, title, jobCount, contact, HotJobPayAct.getJob(this.take).salaryDesc,
                        HotJobPayAct.getJob(this.take).jobId);
                // finish runs after start, so this screen closes once the intro screen has been
                // launched.
                this.take.finish();
            }

        } else {
            T.ss("网络连接异常，数据提交失败");
        }
    }

    protected void onFaild(Failed failed) {
        this.take.dismissProgressDialog();
        T.ss(failed.error());
    }

    protected Object[] onParseByChildThread(JSONObject root, String responseString) throws JSONException, AutoLoginException, MException {
        // A null root yields a null array, which onComplete reports with the network-error toast.
        if (root == null)
            return null;
        Request.RequestMessage requestMsg = Request.parseErrorMessage(root);
        if (requestMsg != null)
            return new Object[]{requestMsg};
        BossAuthDialogCache.listRes = (BossAuthDialogInfoListRes) GsonHolder.getGson().fromJson(responseString, BossAuthDialogInfoListRes.class);
        return new Object[]{requestMsg};
    }
}
