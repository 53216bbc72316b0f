package com.mitera.directhires.module.bossAuth.auth;

import android.app.Activity;
import android.content.Context;

import com.mitera.directhires.base.Request;
import com.mitera.directhires.base.RequestCallback;
import com.mitera.directhires.config.ApiConfig;
import com.mitera.directhires.module.bossAuth.dialog.BossAuthTipDialog;
import com.mitera.directhires.module.bossAuth.entity.BossAuthDialogInfo;
import com.mitera.directhires.module.job.activity.BossJobKindSelectAct;
import com.mitera.directhires.module.web.WebViewActivity;
import com.mitera.directhires.utils.GsonHolder;
import com.monch.lbase.net.AutoLoginException;
import com.monch.lbase.net.Failed;
import com.monch.lbase.net.Params;
import com.monch.lbase.widget.T;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Routes a boss through certification: opens the certification pages, opens job posting, and asks
 * the server whether a job may go on, keeping the certification state that the answer carries
 * (status -1 none, 0 certified, 1 in review, 2 refused; type is the way of certification).
 */
public class BossAuthNavigator {

    public static final int STATUS_NONE = -1;
    public static final int STATUS_CERTIFIED = 0;
    public static final int STATUS_REVIEWING = 1;

    /** Where the last certification or posting flow was opened from, for the reports. */
    public static String tag = "";
    public static String sourceTag = "";
    public static String source = "";

    private static int status = STATUS_NONE;
    private static int type;

    /** Told whether the job may go on. */
    public interface BossAuthCallback {
        void onAuthResult(boolean success);
    }

    /** The certification status that the last answer carried. */
    public static int getStatus() {
        return status;
    }

    /** The way of certification that the last answer carried. */
    public static int getType() {
        return type;
    }

    public static boolean isAuthReviewing() {
        return status == STATUS_REVIEWING;
    }

    /** A boss who is not certified yet must be located before certification opens. */
    public static boolean needsLocationCheck() {
        return status != STATUS_CERTIFIED;
    }

    /** Opens the certification page. */
    public static void startAuth(Context context) {
        WebViewActivity.start(context, ApiConfig.authUrl);
    }

    /** Opens the certification page of a shop. */
    public static void startAuth(Activity activity, long shopId) {
        WebViewActivity.start(activity, ApiConfig.shopAuthUrl + "?shopId=" + shopId);
    }

    /** Opens the certification page, noting where it was opened from. */
    public static void startAuth(Activity activity, String tag, String sourceTag, String source, String from) {
        BossAuthNavigator.tag = tag;
        BossAuthNavigator.sourceTag = sourceTag;
        BossAuthNavigator.source = source;
        WebViewActivity.start(activity, ApiConfig.authUrl + "?from=" + from);
    }

    /** Opens job posting (the choice of the job's kind), noting where it was opened from. */
    public static void startPublishJob(Activity activity, String tag, String sourceTag, String lid, String from) {
        BossAuthNavigator.tag = tag;
        BossAuthNavigator.sourceTag = sourceTag;
        BossJobKindSelectAct.start(activity, from, lid);
    }

    /**
     * Asks the server whether the job may go on. An answer with a certification tip shows the tip
     * and says no; any other successful answer says yes. Its status and type are kept.
     */
    public void checkJobAuth(final Activity activity, long jobId, final BossAuthCallback callback) {
        String url = ApiConfig.BOSS_AUTH_INFO_URL;
        Params params = new Params();
        params.put("jobId", String.valueOf(jobId));
        new Request("BossAuthNavigator").get(url, Request.buildParams(url, params), new RequestCallback() {
            @Override
            protected Object[] onParseByChildThread(JSONObject json, String raw) throws JSONException, AutoLoginException {
                if (json == null) {
                    return null;
                }
                Request.RequestMessage message = Request.parseMessage(json);
                if (message != null) {
                    return new Object[]{message, null};
                }
                status = json.optInt("status", STATUS_NONE);
                type = json.optInt("type");
                String copyWriting = json.optString("copyWriting");
                BossAuthDialogInfo info = copyWriting.isEmpty() ? null
                        : GsonHolder.getGson().fromJson(copyWriting, BossAuthDialogInfo.class);
                return new Object[]{null, info};
            }

            @Override
            protected void onComplete(Object... results) {
                if (results == null) {
                    T.ss("网络连接异常，数据提交失败");
                    callback.onAuthResult(false);
                    return;
                }
                Request.RequestMessage message = (Request.RequestMessage) results[0];
                if (message != null) {
                    T.ss(message.message);
                    callback.onAuthResult(false);
                    return;
                }
                BossAuthDialogInfo info = (BossAuthDialogInfo) results[1];
                if (info != null) {
                    if (!activity.isFinishing()) {
                        new BossAuthTipDialog(activity, info).show();
                    }
                    callback.onAuthResult(false);
                    return;
                }
                callback.onAuthResult(true);
            }

            @Override
            protected void onFaild(Failed failed) {
                T.ss(failed.error());
                callback.onAuthResult(false);
            }
        });
    }
}
