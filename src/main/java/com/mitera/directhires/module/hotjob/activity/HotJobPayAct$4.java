/*
 * Shares the boss-auth dialog list with later code through the static BossAuthDialogCache.listRes
 * field. onParseByChildThread turns the raw response into a result array and, when no error
 * message is found, replaces the cached list. onComplete then reads that cache to choose between
 * showing tip dialogs and calling HotJobPayAct.doPay.
 */
package com.mitera.directhires.module.hotjob.activity;

import com.mitera.directhires.base.Request;
import com.mitera.directhires.base.RequestCallback;
import com.mitera.directhires.exception.MException;
import com.mitera.directhires.module.bossAuth.cache.BossAuthDialogCache;
import com.mitera.directhires.module.bossAuth.dialog.BossAuthTipDialog;
import com.mitera.directhires.module.bossAuth.entity.BossAuthDialogInfo;
import com.mitera.directhires.module.bossAuth.entity.BossAuthDialogInfoListRes;
import com.mitera.directhires.utils.GsonHolder;
import com.monch.lbase.net.AutoLoginException;
import com.monch.lbase.net.Failed;
import com.monch.lbase.widget.T;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles the check made before paying. On success it shows the matching boss-auth tip dialogs
 * from the cache, or pays straight away when the cache list is null or empty or has no matching entry.
 */
class HotJobPayAct$4 extends RequestCallback {
    final HotJobPayAct take;

    HotJobPayAct$4(HotJobPayAct act) {
        this.take = act;
    }

    @Override
    protected void onComplete(Object... values) {
        this.take.dismissProgressDialog();
        // A null array comes from onParseByChildThread when root is null, and that case only shows
        // the network-error toast.
        if (values != null) {
            // When the message is not a success, neither the dialogs nor doPay run; the progress
            // dialog has already been dismissed.
            if (Request.isSuccess((Request.RequestMessage) values[0])) {
                boolean matched = false;
                if (BossAuthDialogCache.listRes != null && BossAuthDialogCache.listRes.copyWritings != null
                        && BossAuthDialogCache.listRes.copyWritings.size() > 0) {
                    // Matching entries show a tip dialog; paying goes on from the dialog
                    for (BossAuthDialogInfo info : BossAuthDialogCache.listRes.copyWritings) {
                        // Only these three keys are acted on. Entries with any other key are
                        // skipped and leave matched false.
                        if (!"trialJobBeforePay".equals(info.key) && !"onlineJobFaceFailTrialCountOutOfMax".equals(info.key)
                                && !"onlineJobAuthOkCountOutOfMax".equals(info.key)) {
                            continue;
                        }
                        matched = true;
                        final BossAuthTipDialog dialog = new BossAuthTipDialog(this.take, info);
                        dialog.setOnActionListener(new BossAuthTipDialog.OnActionListener() {
                            // continuePay starts payment through doPay, closeDialog dismisses the
                            // dialog, and any other action is ignored.
                            public void onAction(String action) {
                                if ("continuePay".equals(action)) {
                                    HotJobPayAct.doPay(HotJobPayAct$4.this.take);
                                } else if ("closeDialog".equals(action)) {
                                    dialog.dismiss();
                                }
                            }
                        });
                        // The dialog is shown only while the activity is not finishing and
                        // mListView is still bound, since unbind sets it to null. A matching entry
                        // sets matched either way, so doPay is not called below.
                        if (this.take != null && !this.take.isFinishing() && this.take.mListView != null) {
                            dialog.show();
                        }
                    }
                }
                if (!matched) {
                    HotJobPayAct.doPay(this.take);
                }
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
        if (root == null)
            return null;
        Request.RequestMessage requestMsg = Request.parseErrorMessage(root);
        if (requestMsg != null)
            return new Object[]{requestMsg};
        // On success the cache is overwritten with the parsed list, and the returned array holds
        // the null message that onComplete passes to Request.isSuccess.
        BossAuthDialogCache.listRes = (BossAuthDialogInfoListRes) GsonHolder.getGson().fromJson(responseString, BossAuthDialogInfoListRes.class);
        return new Object[]{requestMsg};
    }
}
