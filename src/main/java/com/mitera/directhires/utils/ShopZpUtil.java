package com.mitera.directhires.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.widget.Toast;

import com.mitera.directhires.base.App;
import com.mitera.directhires.base.BaseActivity;
import com.mitera.directhires.base.Request;
import com.mitera.directhires.base.RequestCallback;
import com.mitera.directhires.common.dialog.DialogAct;
import com.mitera.directhires.common.launcher.ActivityLauncher;
import com.mitera.directhires.common.pub.entity.ROLE;
import com.mitera.directhires.config.ApiConfig;
import com.mitera.directhires.exception.EventTracker;
import com.mitera.directhires.exception.MException;
import com.mitera.directhires.core.UserSession;
import com.mitera.directhires.module.bossAuth.dialog.BossAuthTipDialog;
import com.mitera.directhires.module.bossAuth.auth.BossAuthNavigator;
import com.mitera.directhires.module.cardticket.activity.CardCouponsShopAct;
import com.mitera.directhires.module.cardticket.activity.ChatingCardAct;
import com.mitera.directhires.module.cardticket.activity.MyCardCouponsAct;
import com.mitera.directhires.module.cardticket.activity.SpeedCallTelCardAct;
import com.mitera.directhires.module.cardticket.activity.SuperRefreshCardShopAct;
import com.mitera.directhires.module.contacts.activity.ChatBaseActivity;
import com.mitera.directhires.module.contacts.activity.ChatYueAct;
import com.mitera.directhires.module.contacts.activity.MyChatEvaluateAct;
import com.mitera.directhires.module.contacts.activity.NoticesListAct;
import com.mitera.directhires.module.contacts.entity.ChatBean;
import com.mitera.directhires.module.contacts.presenter.ContactPresenter;
import com.mitera.directhires.module.contacts.service.ChatSendCallback;
import com.mitera.directhires.module.coupons.activity.MyCouponsAct;
import com.mitera.directhires.module.credit.activity.CreditActB;
import com.mitera.directhires.module.giftpacks.GiftPacksAct;
import com.mitera.directhires.module.giftpacks.GiftPacksUsedDetailAct;
import com.mitera.directhires.module.hrmoment.HRMomentAct;
import com.mitera.directhires.module.hrmoment.SignUpJobWanted;
import com.mitera.directhires.module.interviewman.boss.InterviewEvaluateAct;
import com.mitera.directhires.module.interviewman.boss.InterviewEvaluationAct;
import com.mitera.directhires.module.interviewman.boss.InterviewListAct;
import com.mitera.directhires.module.interviewman.boss.ShopInterviewHelperAct;
import com.mitera.directhires.module.interviewman.boss.Wait4InterviewAct;
import com.mitera.directhires.module.interviewman.geek.InterviewAct;
import com.mitera.directhires.module.interviewman.interviewee.bean.InterviewContent;
import com.mitera.directhires.module.interviewman.interviewee.ui.GeekInterviewApplyAct;
import com.mitera.directhires.module.interviewman.interviewee.ui.GeekInterviewCommentActivity;
import com.mitera.directhires.module.interviewman.interviewee.ui.GeekInterviewCommentedActivity;
import com.mitera.directhires.module.interviewman.interviewee.ui.GeekInterviewDetailActivity;
import com.mitera.directhires.module.job.activity.BossJobKindSelectAct;
import com.mitera.directhires.module.login.activity.SetPsdAct;
import com.mitera.directhires.module.login.entity.UserBean;
import com.mitera.directhires.module.login.service2.UserInfoManager;
import com.mitera.directhires.module.login.wechat.WechatLoginManager;
import com.mitera.directhires.module.main.activity.BossDetailNewAct;
import com.mitera.directhires.module.main.activity.BossJobDetailAct;
import com.mitera.directhires.module.main.activity.GeekDetailNewAct;
import com.mitera.directhires.module.main.activity.GeekNewListAct;
import com.mitera.directhires.module.main.activity.JobNewListAct;
import com.mitera.directhires.module.main.activity.MainActivity;
import com.mitera.directhires.module.main.activity.SearchAct;
import com.mitera.directhires.module.main.entity.ContactBean;
import com.mitera.directhires.module.main.entity.Job;
import com.mitera.directhires.module.main.entity.JobRes;
import com.mitera.directhires.module.main.entity.MessageBodyPhoneInfo;
import com.mitera.directhires.module.main.fragment.boss.PosterAct;
import com.mitera.directhires.module.main.fragment.boss.PurchaseHistoryAct;
import com.mitera.directhires.module.main.fragment.geek.godavatar.GodAvatarTryActivity;
import com.mitera.directhires.module.member.activity.MemberBuyAct;
import com.mitera.directhires.module.my.activity.BossEditInfoMyAct;
import com.mitera.directhires.module.my.activity.BossEditOrAddJobAct;
import com.mitera.directhires.module.my.activity.BossHomePageAct;
import com.mitera.directhires.module.my.activity.BossInterestAct;
import com.mitera.directhires.module.my.activity.BossMyShopsAct;
import com.mitera.directhires.module.my.activity.BossPubPostsAct;
import com.mitera.directhires.module.my.activity.BossScoreActivity;
import com.mitera.directhires.module.my.activity.BossShopEditAct;
import com.mitera.directhires.module.my.activity.BossTaskCenterAct;
import com.mitera.directhires.module.my.activity.ChoosePlaceActivity;
import com.mitera.directhires.module.my.activity.GeekEditInfoAct;
import com.mitera.directhires.module.my.activity.GeekEditInfoMyAct;
import com.mitera.directhires.module.my.activity.GeekScoreActivity;
import com.mitera.directhires.module.my.activity.GeekTaskCenterAct;
import com.mitera.directhires.module.my.activity.SetAct;
import com.mitera.directhires.module.my.activity.SetPhoneExposeAct;
import com.mitera.directhires.module.my.entity.ShareTextBean;
import com.mitera.directhires.module.oneBtnInvite.activity.OneBtnInviteAct;
import com.mitera.directhires.module.pay.activity.MyPayOrderListAct;
import com.mitera.directhires.module.pay.wx.WxPayHelper;
import com.mitera.directhires.module.regist.boss.BossEditInfoAct;
import com.mitera.directhires.module.resumesend.BMySendAct;
import com.mitera.directhires.module.resumesend.GMySendAct;
import com.mitera.directhires.module.secondemploy.JobSelectAct;
import com.mitera.directhires.module.secondemploy.SecondEmployCardOrderAB;
import com.mitera.directhires.module.web.WebViewActivity;
import com.monch.lbase.net.AutoLoginException;
import com.monch.lbase.net.Failed;
import com.monch.lbase.net.Params;
import com.monch.lbase.util.LText;
import com.monch.lbase.util.SP;
import com.monch.lbase.widget.T;
import com.techwolf.lib.tlog.Logger;
import com.tencent.bugly.crashreport.CrashReport;
import com.lordera.http.ApiData;
import com.lordera.http.HttpExecutor;
import com.lordera.http.error.ErrorReason;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import mqtt.chat.ChatConnection;
import mqtt.util.IntentBuilder;

import net.api.BossAuthTipRequest;
import net.api.BossAuthTipResponse;
import net.api.BossInterviewEvaluationRequest;
import net.api.BossInterviewEvaluationResponse;
import net.api.GeekInterviewEvaluationRequest;
import net.api.GeekInterviewEvaluationResponse;
import net.api.InterviewDetailResponse;
import net.callback.ApiCallback;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Eager singleton: instance methods such as handleShopZpUrl and loadJob are reached through
 * getInstance, while the URL tests and parsers are static and keep no state apart from
 * pendingKind.
 */
public class ShopZpUtil {
    /**
     * Created during class initialisation, so getInstance has an instance from its first call and
     * needs no null check or lazy set-up.
     */
    private static ShopZpUtil instance = new ShopZpUtil();
    /**
     * Kind handed to the job-kind picker by action 52; it outlives the call that set it until
     * onUrlHandled empties it, so a later plain openUrl that reaches action 52 still sees the
     * older kind.
     */
    private static String pendingKind = "";

    private static String httpPrefix = "http://";
    private static String httpsPrefix = "https://";
    private static String wwwPrefix = "www";
    private static String mPrefix = "m";
    private static String shopZpPrefix = "shopzp://";
    /**
     * typeKey names the query parameter that selects the action in every lookup; isSendAction
     * compares its value against sendActionKey.
     */
    private static String typeKey = "type";
    private static String sendActionKey = "sendaction";


    /**
     * Private so the static instance is the only one.
     */
    private ShopZpUtil() {
    }

    public static ShopZpUtil getInstance() {
        return instance;
    }

    /**
     * Used by action 60. Asks the server for tip text: a response without copyWriting opens
     * MyCouponsAct directly, otherwise the text is shown in BossAuthTipDialog. Failures pass the
     * server's reason to T.ss.
     */
    private void showBossAuthTip(final Context context) {
        HttpExecutor.execute(new BossAuthTipRequest(new ApiCallback<BossAuthTipResponse>() {
            @Override
            public void onSuccess(ApiData<BossAuthTipResponse> data) {
                BossAuthTipResponse response = data.resp;

                if (response.copyWriting == null) {
                    MyCouponsAct.start(context, "BossZPUtil");
                    return;
                }
                // The dialog constructor takes an Activity, so with an application or service
                // context the tip is dropped without any feedback.
                if (context instanceof Activity) {
                    BossAuthTipDialog dialog = new BossAuthTipDialog((Activity) context, response.copyWriting);
                    dialog.show();
                }
            }


            @Override
            public void onFailed(ErrorReason reason) {
                T.ss(reason.getErrReason());
            }


            @Override
            public void onComplete() {
            }


        }));
    }

    /**
     * Switches the session to the role whose ROLE ordinal is identity, but only after the user has
     * a profile for that side. From GEEK the cached login user needs a boss companyName, from BOSS
     * a geek degreeDes; without it the progress dialog closes and the matching edit-info screen
     * opens with from=must. With it, refreshUserInfo runs first and its listener sends the switch
     * request; on success the local caches are reset and MainActivity restarts in a fresh task.
     */
    public static void switchIdentity(final Context context, final int identity) {
        // Progress UI exists only on BaseActivity, so each later dismiss repeats the same type
        // check.
        boolean needDismiss = context instanceof BaseActivity;
        if (needDismiss) {
            ((BaseActivity) context).showProgressDialog("正在切换身份");
        }
        // The listener does nothing until refreshUserInfo is called further down; only a
        // successful refresh leads to the switch request.
        UserInfoManager userInfoManager = new UserInfoManager(new com.mitera.directhires.module.login.service2.UserInfoListener() {
            @Override
            public void onResult(boolean success, String error) {
                if (success) {
                    final String url = ApiConfig.URL_SWITCH_IDENTITY;
                    Params params = new Params();
                    params.put("identity", String.valueOf(identity));
                    // GET to URL_SWITCH_IDENTITY with identity sent as a decimal string, e.g.
                    // identity 1 becomes identity=1.
                    new Request("BossZPUtil").get(url, Request.buildParams(url, params), new RequestCallback() {
                        @Override
                        protected Object[] onParseByChildThread(JSONObject response, String raw) throws
                                JSONException, AutoLoginException {
                            // Only the status message is kept, wrapped in a one-element array that
                            // onComplete reads back as args[0].
                            Request.RequestMessage message = Request.parseMessage(response);
                            return new Object[]{message};
                        }

                        @Override
                        protected void onComplete(Object... args) {
                            if (context instanceof BaseActivity) {
                                ((BaseActivity) context).dismissProgressDialog();
                            }
                            // A null array or a non-success message stops here, so the stored role
                            // and caches stay as they were.
                            if (args == null || !Request.isSuccess((Request.RequestMessage) args[0])) {
                                T.ss("切换身份失败");
                                return;
                            }
                            // The stored job selection index and the chat connection are cleared
                            // before the role changes.
                            SP.get().remove("boss_select_job_index");
                            ChatConnection.getInstance().reset();
                            // identity indexes ROLE.values() directly, so it must be a valid
                            // ordinal; e.g. identity 1 picks whichever constant sits at position
                            // 1, and an index outside the array throws
                            // ArrayIndexOutOfBoundsException.
                            UserSession.setRole(ROLE.values()[Integer.valueOf(identity).intValue()]);
                            Logger.info("BossZPUtil", "UserManager.getUserRole()" + UserSession.getRole(),
                                    new Object[0]);
                            UserSession.setRole(UserSession.getRole());
                            // Both common-words flags, keyed by the current uid, are set to true
                            // whichever side was chosen.
                            SP.get().putBoolean("boss_commonWords" + UserSession.getUid(), true);
                            SP.get().putBoolean("geek_commonWords" + UserSession.getUid(), true);
                            // Login status 1 triggers the status-changed broadcast;
                            // FLAG_INCLUDE_STOPPED_PACKAGES lets receivers in stopped applications
                            // get it as well.
                            if (UserSession.getLoginStatus() == 1) {
                                Intent broadcast = new Intent("com.mitera.directhires.RECEIVER_LOGIN_STATUS_CHANGED_ACTION");
                                broadcast.setFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
                                context.sendBroadcast(broadcast);
                            }
                            // NEW_TASK together with CLEAR_TASK restarts MainActivity on an empty
                            // back stack, so no screen opened under the old role remains.
                            Intent intent = new Intent(context, MainActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            ActivityLauncher.startActivity(context, intent, true, 0);

                        }

                        @Override
                        protected void onFaild(Failed e) {
                            T.ss(e.error());
                            if (context instanceof BaseActivity) {
                                ((BaseActivity) context).dismissProgressDialog();
                            }
                        }
                    });

                }

            }


            // Closes the progress dialog once the profile refresh reports completion.
            @Override
            public void onComplete() {
                if (context instanceof BaseActivity) {
                    ((BaseActivity) context).dismissProgressDialog();
                }
            }


        });
        // The current role decides which profile must already exist for the other side; a role
        // that is neither GEEK nor BOSS, or no cached login user, makes the call do nothing
        // further.
        if (UserSession.getRole() == ROLE.GEEK) {
            UserBean userBean = UserBean.getLoginUser(UserSession.getUid());
            if (userBean != null) {
                // A non-empty companyName counts as a boss profile; the refresh then starts and
                // the switch continues in the listener above.
                if (userBean.userBoss != null && !TextUtils.isEmpty(userBean.userBoss.companyName)) {
                    userInfoManager.refreshUserInfo();
                    return;
                }
                if (needDismiss) {
                    ((BaseActivity) context).dismissProgressDialog();
                }
                Intent intent = new Intent(context, BossEditInfoAct.class);
                // Starting an activity from a context that is not an Activity requires
                // FLAG_ACTIVITY_NEW_TASK, so the flag is added only in that case.
                if (!(context instanceof Activity)) {
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                intent.putExtra("from", "must");
                context.startActivity(intent);
            }
        } else if (ROLE.BOSS == UserSession.getRole()) {
            UserBean userBean = UserBean.getLoginUser(UserSession.getUid());
            if (userBean != null) {
                // For a boss moving to the geek side, a non-empty degreeDes plays the part
                // companyName plays above.
                if (userBean.userGeek != null && !TextUtils.isEmpty(userBean.userGeek.degreeDes)) {
                    userInfoManager.refreshUserInfo();
                    return;
                }
                if (needDismiss) {
                    ((BaseActivity) context).dismissProgressDialog();
                }
                Intent intent = new Intent(context, GeekEditInfoAct.class);
                if (!(context instanceof Activity)) {
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                intent.putExtra("from", "must");
                context.startActivity(intent);
            }
        }
    }

    /**
     * 点击web页面后，处理分享信息
     *
     * @param context
     * @param shareBean
     * @param imgUrl
     * @param shareUrl
     */
    private void handleShare(final Context context, ShareTextBean shareBean,
                             final String imgUrl, final String shareUrl) {
        if (context != null && (context instanceof Activity) && ((Activity) context).isFinishing()) {
            return;
        }


    }


    /**
     * @param context
     * @param url     支持所有类型
     * @param kind
     */
    public static void openUrlWithKind(Context context, String url, String kind) {
        // kind is stored before the empty-url check, so even an empty url replaces the previous
        // pendingKind.
        pendingKind = kind;
        if (LText.empty(url)) {
            return;
        }
        if (isShopZpUrl(url)) {
            getInstance().handleShopZpUrl(context, url);
        } else if (isHttpUrl(url)) {
            getInstance().openWebView(context, url, null);
        }
    }

    /** After a page handled a link: forgets the kind a previous openUrlWithKind left for the next link. */
    public static void onUrlHandled() {
        pendingKind = "";
    }

    /**
     * @param context
     * @param url     支持所有类型
     */
    public static void openUrl(Context context, String url) {
        // Same routing as openUrlWithKind but leaves pendingKind as it was.
        if (LText.empty(url)) {
            return;
        }
        if (isShopZpUrl(url)) {
            getInstance().handleShopZpUrl(context, url);
        } else if (isHttpUrl(url)) {
            getInstance().openWebView(context, url, null);
        }
    }

    /**
     * Like openUrl, except that web pages open through openWebViewWithId so id travels as extra p;
     * shopzp links ignore id.
     */
    public static void openUrlWithId(Context context, String url, long id) {
        if (LText.empty(url)) {
            return;
        }
        if (isShopZpUrl(url)) {
            getInstance().handleShopZpUrl(context, url);
        } else if (isHttpUrl(url)) {
            getInstance().openWebViewWithId(context, url, id);
        }
    }

    /**
     * @param url
     * @return
     * 是否是shopzp协议的链接
     */
    public static boolean isShopZpUrl(String url) {
        if (LText.empty(url)) {
            return false;
        }
        // Plain case-sensitive prefix test; null or empty input returns false before startsWith is
        // reached.
        return url.startsWith(shopZpPrefix);
    }

    public static boolean isHttpUrl(String url) {
        return !LText.empty(url) && (url.startsWith(httpPrefix) || url.startsWith(httpsPrefix) || url.startsWith(
                wwwPrefix) || url.startsWith(mPrefix));
    }

    // 没有http或https前缀时补上http://
    public static String addHttpPrefix(String url) {
        if (LText.empty(url)) {
            return null;
        }
        if (url.startsWith(httpPrefix) || url.startsWith(httpsPrefix)) {
            return url;
        }
        return "http://" + url;
    }

    /**
     * @param url
     * @return
     * 是否是发送消息的动作
     */
    public static boolean isSendAction(String url) {
        if (isShopZpUrl(url)) {
            Map<String, String> params = parseUrlParams(url);
            if (params == null || TextUtils.isEmpty(params.get(typeKey))) {
                return false;
            }
            String type = params.get(typeKey);
            if (LText.empty(type)) {
                return false;
            }
            if (type.equals(sendActionKey)) {
                return true;
            }
        }
        return false;
    }

    public static String getUrlType(Context context, String url) {
        //不是shopzp协议的url不做处理
        if (TextUtils.isEmpty(url) || url.startsWith(httpsPrefix) || url.startsWith(httpPrefix) ||
                url.startsWith("www.")) {
            return "";
        }

        String actionType = "";

        Map<String, String> params = parseUrlParams(url);
        if (params == null || TextUtils.isEmpty(params.get(typeKey))) {
            return actionType;
        }
        actionType = params.get(typeKey);
        if (LText.empty(actionType)) {
            return "";
        }

        return actionType;
    }

    /**
     * Opens the boss auth flow only when the session is already BOSS; otherwise the user is asked
     * to switch and no switch happens.
     */
    private void switchToBoss(final Context context) {
        if (UserSession.getRole() == ROLE.BOSS) {
            showBossAuth(context);
        } else {
            T.ss("请切换到Boss身份");
        }
    }

    private void showBossAuth(Context context) {
        BossAuthNavigator.startAuth(context);
    }

    /**
     * No-op when context is null or nobody is logged in; the prompt appears only for a BOSS
     * session.
     */
    private void showGeekSwitchTip(Context context) {
        if (context == null || !UserSession.isLoggedIn()) {
            return;
        }
        if (UserSession.getRole() == ROLE.BOSS) {
            T.ss("请切换到牛人身份");
        }
    }

    /**
     * Receives the Job parsed by loadJob; it is called only after a successful status with a
     * non-null JobRes.
     */
    public interface JobCallback {
        public void onJobLoaded(Job job);
    }

    /**
     * Action 43: loads the job, then opens it in BossEditOrAddJobAct under the job's own kind.
     */
    private void updateJob(final Context context, String jobId) {
        loadJob(context, jobId, new JobCallback() {
            @Override
            public void onJobLoaded(Job job) {
                BossEditOrAddJobAct.start(context, job.kind, "BossZPUtil-updateJob", job, false, "", -1, "",
                        false);
            }

        });
    }

    /**
     * POSTs jobId to URL_JOB_DETAIL. The parse step returns {message, -1} when the response
     * carries a status message, or {null, JobRes} parsed from the raw text with Gson, and
     * onComplete reads the slots by position. A null JSON response makes args null, which
     * onComplete reports as a failed request. A status that is not successful opens an empty
     * kind-2 job editor instead of calling the callback.
     */
    public void loadJob(final Context context, String jobId, final JobCallback callback) {
        String url = ApiConfig.URL_JOB_DETAIL;
        Params params = new Params();
        params.put("jobId", jobId);
        new Request("xxx").post(url, Request.buildParams(url, params), new RequestCallback() {
            @Override
            protected Object[] onParseByChildThread(JSONObject response, String raw) throws
                    JSONException, AutoLoginException, MException {
                if (response == null) {
                    return null;
                }
                Request.RequestMessage message = Request.parseMessage(response);
                if (message != null) {
                    return new Object[]{message, -1};
                } else {
                    return new Object[]{null, GsonHolder.getGson().fromJson(raw, JobRes.class)};
                }
            }

            @Override
            protected void onComplete(Object... args) {
                if (args == null) {
                    T.ss("请求失败");
                    return;
                }
                if (Request.isSuccess((Request.RequestMessage) args[0])) {
                    final JobRes job = (JobRes) args[1];
                    // The callback is optional; a null callback or a null JobRes ends the flow
                    // without any feedback.
                    if (job != null && callback != null) {
                        callback.onJobLoaded(job.job);
                    }
                } else {
                    BossEditOrAddJobAct.start(context, 2, "", null, false, "", -1, "", true);
                }
            }


            @Override
            protected void onFaild(Failed e) {
                T.ss(e.error());
            }


        });
    }

    /**
     * Action 42 entry: once the job loads, code -1 opens an empty kind-2 editor, and any other
     * code overwrites the loaded job's title and code and forces kind 2 before opening the editor
     * with it. e.g. code 37 calls setCode(37). lid is forwarded on both paths.
     */
    public void editJobFromUrl(final Context context, String jobId, final String code, final String title,
                               final String lid) {
        loadJob(context, jobId, new JobCallback() {
            @Override
            public void onJobLoaded(Job job) {
                if (!"-1".equals(code)) {
                    job.setTitle(title);
                    job.setCode(Integer.parseInt(code));
                    job.setKind(2);
                    BossEditOrAddJobAct.start(context, 2, "", job, true, lid, -1, "", true);
                } else {
                    BossEditOrAddJobAct.start(context, 2, "", null, false, lid, -1, "", true);
                }
            }

        });
    }

    /**
     * Does nothing for a null context or empty url. Otherwise FLAG_ACTIVITY_NEW_TASK is set so
     * non-Activity contexts work, the url goes in DATA_URL, and every params entry is copied into
     * the extras as a string; from action 4 this means keys such as type and url reach the page
     * too.
     */
    public void openWebView(Context context, String url, Map<String, String> params) {
        if (context == null || LText.empty(url)) {
            return;
        }

        Intent intent = new Intent(context, WebViewActivity.class);

        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("DATA_URL", url);
        Bundle bundle = new Bundle();
        if (params != null) {
            for (String key : params.keySet()) {
                bundle.putString(key, params.get(key));
            }
        }
        intent.putExtras(bundle);
        ActivityLauncher.startActivity(context, intent);
    }

    /**
     * Same launch as openWebView, with id as a long extra named p and no other parameters.
     */
    public void openWebViewWithId(Context context, String url, long id) {
        if (context == null || LText.empty(url)) {
            return;
        }

        Intent intent = new Intent(context, WebViewActivity.class);

        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("DATA_URL", url);
        intent.putExtra("p", id);

        ActivityLauncher.startActivity(context, intent);
    }


    public void handleShopZpUrl(Context context, String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        //不是shopzp协议的url用WebView打开
        if (url.startsWith(httpsPrefix) ||
                url.startsWith(httpPrefix) ||
                url.startsWith("www.")) {
            openWebView(context, url, null);
            return;
        }

        Logger.info("BossZPUtil", "======handleShopZPUrlByChatSystem()-url=" + url, new Object[0]);
        Map<String, String> params = parseUrlParams(url);
        if (params == null || TextUtils.isEmpty(params.get(typeKey))) {
            return;
        }
        String actionType = params.get(typeKey);

        if (LText.empty(actionType)) {
            return;
        }

        // accountUid is compared numerically with the session uid; e.g. accountUid=42 while logged
        // in as 7 reopens MainActivity on tab 0 with a cleared task and drops the action, and a
        // non-numeric value makes Long.parseLong throw.
        if (params.containsKey("accountUid") &&
                Long.parseLong(params.get("accountUid")) != UserSession.getUid()) {

            Intent intent = IntentBuilder.create(context, MainActivity.class);
            intent.putExtra("tab", "0");
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            context.startActivity(intent);

            return;
        }

        String lid = params.get("lid");
        String lid2 = params.get("lid2");
        String jobId = "";
        String identify = "";
        String uid = params.get("uid");

        // select defaults to -1 and source to 0; a non-numeric value is logged and the default
        // kept, e.g. select=abc leaves -1.
        int select = -1;
        if (params.containsKey("select")) {
            try {
                select = Integer.parseInt(params.get("select"));
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
        int source = 0;
        if (params.containsKey("source")) {
            try {
                source = Integer.parseInt(params.get("source"));
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
        // couponId stays an unparsed string and is handed to the card, membership and job-select
        // screens.
        String couponId = params.get("couponId");
        String subType = "";
        String jobKind = "";

        // Each known type string maps to a fixed action number used by the switch below; matching
        // is exact and case-sensitive, so Jobview leaves -1 and falls to the default branch.
        int actionId = -1;
        if (TextUtils.equals("single", actionType)) {
            actionId = 0;
        } else if (TextUtils.equals("chatview", actionType)) {
            actionId = 1;
        } else if (TextUtils.equals("jobview", actionType)) {
            actionId = 2;
        } else if (TextUtils.equals("certify", actionType)) {
            actionId = 3;
        } else if (TextUtils.equals("webview", actionType)) {
            actionId = 4;
        } else if (TextUtils.equals("share", actionType)) {
            actionId = 5;
        } else if (TextUtils.equals("workAdd", actionType)) {
            actionId = 6;
        } else if (TextUtils.equals("pubjoblist", actionType)) {
            actionId = 7;
        } else if (TextUtils.equals("pubjob", actionType)) {
            actionId = 8;
        } else if (TextUtils.equals("detailedit", actionType)) {
            actionId = 9;
        } else if (TextUtils.equals("recjob", actionType)) {
            actionId = 10;
        } else if (TextUtils.equals("newgeek", actionType)) {
            actionId = 11;
        } else if (TextUtils.equals("notify", actionType)) {
            actionId = 12;
        } else if (TextUtils.equals("setting", actionType)) {
            actionId = 13;
        } else if (TextUtils.equals("integral", actionType)) {
            actionId = 14;
        } else if (TextUtils.equals("closewebview", actionType)) {
            actionId = 15;
        } else if (TextUtils.equals("interview", actionType)) {
            actionId = 16;
        } else if (TextUtils.equals("interviewlist", actionType)) {
            actionId = 17;
        } else if (TextUtils.equals("password", actionType)) {
            actionId = 18;
        } else if (TextUtils.equals("partTimeJob", actionType)) {
            actionId = 19;
        } else if (TextUtils.equals("popMsg", actionType)) {
            actionId = 20;
        } else if (TextUtils.equals("telPack", actionType)) {
            actionId = 21;
        } else if (TextUtils.equals("telPackDetail", actionType)) {
            actionId = 22;
        } else if (TextUtils.equals("f2", actionType)) {
            actionId = 23;
        } else if (TextUtils.equals("f1", actionType)) {
            actionId = 24;
        } else if (TextUtils.equals("cardCoupons", actionType)) {
            actionId = 25;
        } else if (TextUtils.equals("cardChatCoupons", actionType)) {
            actionId = 26;
        } else if (TextUtils.equals("map", actionType)) {
            actionId = 27;
        } else if (TextUtils.equals("telDailDetail", actionType)) {
            actionId = 28;
        } else if (TextUtils.equals("myDeliver", actionType)) {
            actionId = 29;
        } else if (TextUtils.equals("myResume", actionType)) {
            actionId = 30;
        } else if (TextUtils.equals("myReceiveDeliver", actionType)) {
            actionId = 31;
        } else if (TextUtils.equals("hireGroup", actionType)) {
            actionId = 32;
        } else if (TextUtils.equals("hireGroupApplyList", actionType)) {
            actionId = 33;
        } else if (TextUtils.equals("search", actionType)) {
            actionId = 34;
        } else if (TextUtils.equals("paymentList", actionType)) {
            actionId = 35;
        } else if (TextUtils.equals("flushHelper", actionType)) {
            actionId = 36;
        } else if (TextUtils.equals("openFlushHelper", actionType)) {
            actionId = 37;
        } else if (TextUtils.equals("weixinPay", actionType)) {
            actionId = 38;
        } else if (TextUtils.equals("interviewdetail", actionType)) {
            actionId = 39;
        } else if (TextUtils.equals("interviewevaluation", actionType)) {
            actionId = 40;
        } else if (TextUtils.equals("updateUserBossParttimeStatus", actionType)) {
            actionId = 41;
        } else if (TextUtils.equals("postPartTimeJob", actionType)) {
            actionId = 42;
        } else if (TextUtils.equals("updateJob", actionType)) {
            actionId = 43;
        } else if (TextUtils.equals("flashcard", actionType)) {
            actionId = 44;
        } else if (TextUtils.equals("flashcardSelectJob", actionType)) {
            actionId = 45;
        } else if (TextUtils.equals("poster", actionType)) {
            actionId = 46;
        } else if (TextUtils.equals("taskCenter", actionType)) {
            actionId = 47;
        } else if (TextUtils.equals("credit", actionType)) {
            actionId = 48;
        } else if (TextUtils.equals("interviewAssistant", actionType)) {
            actionId = 49;
        } else if (TextUtils.equals("chatAction", actionType)) {
            actionId = 50;
        } else if (TextUtils.equals("memberCenter", actionType)) {
            actionId = 51;
        } else if (TextUtils.equals("chooseJobKindDialogBox", actionType)) {
            actionId = 52;
        } else if (TextUtils.equals("supplyJobList", actionType)) {
            actionId = 53;
        } else if (TextUtils.equals("refreshSupplyPack", actionType)) {
            actionId = 54;
        } else if (TextUtils.equals("chatLessPack", actionType)) {
            actionId = 55;
        } else if (TextUtils.equals("cardPhoneCoupons", actionType)) {
            actionId = 56;
        } else if (TextUtils.equals("updateBossInformation", actionType)) {
            actionId = 57;
        } else if (TextUtils.equals("bossHireHomePage", actionType)) {
            actionId = 58;
        } else if (TextUtils.equals("communicateComments", actionType)) {
            actionId = 59;
        } else if (TextUtils.equals("myCoupon", actionType)) {
            actionId = 60;
        } else if (TextUtils.equals("orderList", actionType)) {
            actionId = 61;
        } else if (TextUtils.equals("wechat", actionType)) {
            actionId = 62;
        } else if (TextUtils.equals("bossfavorite", actionType)) {
            actionId = 63;
        } else if (TextUtils.equals("identity", actionType)) {
            actionId = 64;
        } else if (TextUtils.equals("shopList", actionType)) {
            actionId = 65;
        } else if (TextUtils.equals("fastfriend", actionType)) {
            actionId = 66;
        } else if (TextUtils.equals("shopEdit", actionType)) {
            actionId = 67;
        } else if (TextUtils.equals("myPackCardList", actionType)) {
            actionId = 68;
        } else if (TextUtils.equals("goldHeadPortrait", actionType)) {
            actionId = 69;
        }


        // intent and jobCode are declared in one case and assigned again in later cases; Java
        // allows this because a declaration inside a switch block stays in scope for the rest of
        // the block.
        switch (actionId) {
            default:
                Logger.warn("BossZPUtil", "the type %s undefine ,url=%s", new Object[]{actionType, url});
                break;
            // Profile view chosen by role, by whether uid is the current user, and by identify,
            // where the launched screens show 2 as the boss side and 1 as the geek side. e.g. a
            // geek opening another uid with identify 2 gets BossDetailNewAct, and a boss opening
            // another uid with identify 1 gets GeekDetailNewAct with jobId when jid is given.
            // Other combinations show a message or do nothing.
            case 0://单聊场景
                identify = params.get("identify");
                jobId = params.get("jid");
                if (TextUtils.isEmpty(uid)) {
                    return;//UID不能为空
                }
                if (ROLE.GEEK == UserSession.getRole()) {
                    if (UserSession.getUid() == Long.parseLong(uid)) {
                        if ("2".equals(identify)) {
                            T.ss("您不能应聘自己发的职位哦~");
                        } else if ("1".equals(identify)) {
                            Intent intent = new Intent(context, GeekDetailNewAct.class);
                            intent.putExtra("com.mitera.directhires.DATA_GEEK_ID", Long.valueOf(uid));//当前是牛人
                            intent.putExtra("com.mitera.directhires.DATA_ID", UserSession.getUid());
                            intent.putExtra("lid", lid);
                            intent.putExtra("lid2", lid2);
                            ActivityLauncher.startActivity(context, intent, false, 1);
                        }
                    } else {
                        if ("2".equals(identify)) {
                            Intent intent = new Intent(context, BossDetailNewAct.class);
                            intent.putExtra("com.mitera.directhires.DATA_BOSS_ID", Long.valueOf(uid));
                            intent.putExtra("com.mitera.directhires.DATA_ID", UserSession.getUid());
                            intent.putExtra("lid", lid);
                            intent.putExtra("lid2", lid2);
                            ActivityLauncher.startActivity(context, intent);
                        } else if ("1".equals(identify)) {
                            T.ss(context, "请切换到店长身份登陆");
                        }
                    }
                } else if (ROLE.BOSS == UserSession.getRole()) {
                    if (UserSession.getUid() == Long.parseLong(uid)) {
                        if ("2".equals(identify)) {
                            Intent intent = new Intent(context, BossHomePageAct.class);
                            intent.putExtra("lid", lid);
                            intent.putExtra("lid2", lid2);
                            ActivityLauncher.startActivity(context, intent, false, 1);
                        } else if ("1".equals(identify)) {
                            T.ss(context, "你要查看的是自己哦");
                        }
                    } else {
                        if ("2".equals(identify)) {
                            T.ss(context, "店长不能查看店长");
                        } else if ("1".equals(identify)) {
                            Intent intent = new Intent(context, GeekDetailNewAct.class);
                            intent.putExtra("com.mitera.directhires.DATA_GEEK_ID", Long.valueOf(uid));//当前是boss
                            intent.putExtra("com.mitera.directhires.DATA_ID", UserSession.getUid());
                            intent.putExtra("lid", lid);
                            intent.putExtra("lid2", lid2);
                            if (!TextUtils.isEmpty(jobId)) {
                                intent.putExtra("jobId", Long.valueOf(jobId));
                            }
                            ActivityLauncher.startActivity(context, intent);
                        }
                    }
                }
                break;

            // Opens the chat. Unlike case 0, only a null uid is rejected, and an empty jid or
            // identify falls back to 0.
            case 1://单聊场景
                identify = params.get("identify");
                jobId = params.get("jid");
                if (uid == null) {
                    return;//UID不能为空
                }
                ChatBaseActivity.start(context, Long.valueOf(uid), TextUtils.isEmpty(jobId) ? 0 : Long.parseLong(jobId),
                        TextUtils.isEmpty(identify) ? 0 : Integer.parseInt(identify), lid);
                break;

            // A boss may open only his own job; any other role may open any job. jid and uid are
            // both parsed as longs.
            case 2://职位详情
                jobId = params.get("jid");
                if ((Long.parseLong(uid)) != UserSession.getUid() && UserSession.getRole() == ROLE.BOSS) {
                    T.ss("店长不能查看店长");
                    return;
                }
                Intent intent = new Intent(context, BossJobDetailAct.class);
                intent.putExtra("jobid", Long.valueOf(jobId));
                intent.putExtra("bossId", Long.valueOf(uid));
                intent.putExtra("lid", lid);
                intent.putExtra("lid2", lid2);
                ActivityLauncher.startActivity(context, intent);
                break;

            // Needs a cached login user with a boss profile; switchToBoss then opens auth for a
            // BOSS session or only asks for a switch.
            case 3://boss认证
                UserBean userBean = UserBean.getLoginUser(UserSession.getUid());
                if (userBean != null && userBean.userBoss != null) {
                    switchToBoss(context);
                }
                break;

            // subtype=poster first requires a published job. url arrives percent-encoded and is
            // decoded as UTF-8; if decoding fails, including a missing url, the full link is
            // reported to CrashReport and webUrlDecode stays null, so openWebView returns without
            // opening anything. The whole params map goes along as extras.
            case 4://加载一个webview
                String webUrl = params.get("url");
                if (params.containsKey("subtype") && "poster".equals(params.get("subtype"))) {
                    UserBean loginUser = UserBean.getLoginUser(UserSession.getUid());
                    if (!UserSession.hasPublishedJob(loginUser)) {
                        T.ss("请先发布职位");
                        return;
                    }
                }

                String webUrlDecode = null;
                try {
                    webUrlDecode = URLDecoder.decode(webUrl, "UTF-8");
                } catch (Exception e) {
                    e.printStackTrace();
                    CrashReport.postCatchedException(new RuntimeException(url));
                }

                openWebView(context, webUrlDecode, params);
                break;

            // info is a percent-encoded JSON object; decode and parse errors are swallowed and
            // leave json null, which ends the action. imgUrl and shareUrl are read from the same
            // JSON beside the parsed ShareTextBean.
            case 5://share
                String info = params.get("info");
                String infoDecode = null;
                if (TextUtils.isEmpty(info)) {
                    return;
                }
                ShareTextBean shareBean = null;
                JSONObject json = null;
                try {
                    infoDecode = URLDecoder.decode(info, "UTF-8");
                } catch (Exception e) {
                }
                try {
                    json = new JSONObject(infoDecode);
                } catch (JSONException e) {
                }
                if (json == null) {
                    return;
                }
                shareBean = new ShareTextBean();
                shareBean.parseJson(json);
                String imgUrl = json.optString("imgUrl");
                String shareUrl = json.optString("shareUrl");
                handleShare(context, shareBean, imgUrl, shareUrl);
                break;

            // Reacts only for a logged-in BOSS session.
            case 6://需要牛人身份
                showGeekSwitchTip(context);
                break;

            // jobKind is optional and must be numeric when present; a non-empty lid is also
            // reported under position_msg_CD.
            case 7://发布过的职位管理
                jobKind = params.get("jobKind");
                intent = new Intent(context, BossPubPostsAct.class);
                intent.putExtra("lid", lid);
                intent.putExtra("lid2", lid2);
                if (!TextUtils.isEmpty(jobKind)) {
                    intent.putExtra("jobKind", Integer.parseInt(jobKind));
                }
                if (!TextUtils.isEmpty(lid)) {
                    ActionReporter.postActionWithParam("position_msg_CD", lid);
                }
                ActivityLauncher.startActivity(context, intent, false, 1);
                break;

            // Always reports boss_user_publish first. jobKind 0 or absent passes an empty source
            // tag, 1 and 2 pass boss_tab_full_job and boss_tab_part_job, and any other value opens
            // nothing. context is cast to Activity, so this action needs an Activity context.
            case 8://boss端 发布职位
                jobKind = params.get("jobKind");
                ActionReporter.postActionWithParam("boss_user_publish", "secretary");

                if (!TextUtils.isEmpty(jobKind)) {
                    if ("0".equals(jobKind)) {
                        BossAuthNavigator.startPublishJob((Activity) context, "", "", lid, "");
                    } else if ("1".equals(jobKind)) {
                        BossAuthNavigator.startPublishJob((Activity) context, "", "", lid,
                                "boss_tab_full_job");
                    } else if ("2".equals(jobKind)) {
                        BossAuthNavigator.startPublishJob((Activity) context, "", "", lid,
                                "boss_tab_part_job");
                    }
                } else {
                    BossAuthNavigator.startPublishJob((Activity) context, "", "", lid, "");
                }
                break;

            // GEEK opens the geek editor; any other role opens the boss editor, which alone
            // receives the anchor parameter.
            case 9://个人信息填写
                if (UserSession.getRole() == ROLE.GEEK) {
                    Intent i = new Intent(context, GeekEditInfoMyAct.class);
                    i.putExtra("lid", lid);
                    i.putExtra("lid2", lid2);
                    ActivityLauncher.startActivity(context, i, false, 1);
                } else {
                    Intent i = new Intent(context, BossEditInfoMyAct.class);
                    i.putExtra("lid", lid);
                    i.putExtra("lid2", lid2);
                    i.putExtra("anchor", params.get("anchor"));
                    ActivityLauncher.startActivity(context, i, false, 1);
                }
                break;

            // The optional code is forwarded unparsed as a string extra.
            case 10://一键推荐职位
                String jobCode = params.get("code");
                intent = new Intent(context, JobNewListAct.class);
                intent.putExtra("lid", lid);
                intent.putExtra("lid2", lid2);
                if (!TextUtils.isEmpty(jobCode)) {
                    intent.putExtra("code", jobCode);
                }
                ActivityLauncher.startActivity(context, intent, false, 1);
                break;

            case 11://找工作
                intent = new Intent(context, GeekNewListAct.class);
                intent.putExtra("lid", lid);
                intent.putExtra("lid2", lid2);
                ActivityLauncher.startActivity(context, intent, false, 1);
                break;

            // subtype follow, view and new map to list types 0, 1 and 2; a missing or unknown
            // subtype keeps 0. Only GEEK and BOSS sessions open the list, with from naming the
            // role.
            case 12://通知
                int noticeType = 0;
                if (params.containsKey("subtype")) {
                    String noticeSubType = params.get("subtype");
                    if (noticeSubType.equals("follow")) {
                        noticeType = 0;
                    } else if (noticeSubType.equals("view")) {
                        noticeType = 1;
                    } else if (noticeSubType.equals("new")) {
                        noticeType = 2;
                    }
                }
                if (ROLE.GEEK == UserSession.getRole()) {
                    intent = new Intent(context, NoticesListAct.class);
                    intent.putExtra("from", "geek");
                    intent.putExtra("type", noticeType);
                    intent.putExtra("lid", lid);
                    intent.putExtra("lid2", lid2);
                    ActivityLauncher.startActivity(context, intent);
                } else if (ROLE.BOSS == UserSession.getRole()) {
                    intent = new Intent(context, NoticesListAct.class);
                    intent.putExtra("from", "boss");
                    intent.putExtra("type", noticeType);
                    intent.putExtra("lid", lid);
                    intent.putExtra("lid2", lid2);
                    ActivityLauncher.startActivity(context, intent);
                }
                break;

            case 13:// 系统设置
                // The settings event is tracked before the screen opens.
                EventTracker.track("F2_b_permission_setting", null, null);
                intent = new Intent(context, SetAct.class);
                intent.putExtra("lid", lid);
                intent.putExtra("lid2", lid2);
                ActivityLauncher.startActivity(context, intent);
                break;

            // Score page: a BOSS must have published a job first, a GEEK goes straight in, and
            // other roles do nothing.
            case 14:
                if (ROLE.BOSS == UserSession.getRole()) {//如果是boss端，需要发布职位
                    UserBean loginUser = UserBean.getLoginUser(UserSession.getUid());
                    if (!UserSession.hasPublishedJob(loginUser)) {
                        T.ss("请先发布职位");
                        return;
                    } else {
                        intent = new Intent(context, BossScoreActivity.class);
                        intent.putExtra("lid", lid);
                        intent.putExtra("lid2", lid2);
                        ActivityLauncher.startActivity(context, intent, false, 1);
                    }
                } else if (ROLE.GEEK == UserSession.getRole()) {
                    intent = new Intent(context, GeekScoreActivity.class);
                    intent.putExtra("lid", lid);
                    intent.putExtra("lid2", lid2);
                    ActivityLauncher.startActivity(context, intent, false, 1);
                }
                break;

            // Closes the page that received the link; non-Activity contexts are ignored.
            case 15:// 关闭当前页面
                if (context != null && (context instanceof Activity)) {
                    ((Activity) context).finish();
                }
                break;

            // Interview invitation. Both jobId and uid are required. InterviewDialogHelper loads
            // the jobs and answers through onResult: type 0 with no jobs gives a message, and with
            // a geek user it opens ChatYueAct for a BOSS or GeekInterviewApplyAct otherwise; type
            // 1 means an interview is already running and opens its detail page for the role.
            case 16:// 发起面试，发面试邀请，邀请面试

                final String interviewJobId = params.get("jobId");
                final String friendUid = params.get("uid");


                if (TextUtils.isEmpty(interviewJobId)) {
                    return;
                }
                if (TextUtils.isEmpty(friendUid)) {
                    return;
                }

                InterviewDialogHelper dialogHelper = new InterviewDialogHelper(context,
                        new InterviewDialogHelper.InterviewChoiceListener() {
                            @Override
                            public void onResult(int type, ArrayList<Job> data,
                                                 InterviewContent interviewContent,
                                                 InterviewDetailResponse.UserInfo geek) {
                                if (type == 0) {
                                    if (data == null || data.isEmpty()) {
                                        T.ss("没有可供发面试的职位");
                                    } else if (geek != null) {
                                        if (UserSession.getRole() == ROLE.BOSS) {
                                            ChatYueAct.start(context, geek.uid, Long.parseLong(interviewJobId),
                                                    geek.headerTiny, geek.name, "", data, 0);
                                        } else {
                                            GeekInterviewApplyAct.start(context, Long.parseLong(friendUid),
                                                    Long.parseLong(interviewJobId), false, lid);
                                        }
                                    }
                                } else if (type == 1) {
                                    T.ss("有进行中的面试，不能重复发布");
                                    if (interviewContent != null) {
                                        if (UserSession.getRole() == ROLE.BOSS) {
                                            Wait4InterviewAct.start(context,
                                                    interviewContent.interviewId, context.getClass().getSimpleName());
                                        } else {
                                            GeekInterviewDetailActivity.start(context, interviewContent.interviewId,
                                                    context.getClass().getSimpleName());
                                        }

                                    }
                                }
                            }
                        }
                );

                // The second argument is the uid on the boss side of the pair: the session uid
                // when acting as BOSS, otherwise the friend's uid; e.g. boss 7 inviting geek 42
                // passes 42, 7 and the job id.
                dialogHelper.loadInterviewJobs(Long.parseLong(friendUid),
                        UserSession.getRole() == ROLE.BOSS ? UserSession.getUid() : Long.parseLong(friendUid),
                        Long.valueOf(interviewJobId), "", 0L, "");
                break;

            // GEEK and the other roles get different list screens; a non-empty subtype selects the
            // tab through whichTab.
            case 17:// 面试列表
                subType = params.get("subtype");

                if (UserSession.getRole() == ROLE.GEEK) {
                    intent = new Intent(context, InterviewAct.class);
                    intent.putExtra("lid", lid);
                    intent.putExtra("lid2", lid2);
                    if (!TextUtils.isEmpty(subType)) {
                        intent.putExtra("whichTab", subType);
                    }
                    context.startActivity(intent);
                } else {
                    intent = new Intent(context, InterviewListAct.class);
                    intent.putExtra("lid", lid);
                    intent.putExtra("lid2", lid2);
                    if (!TextUtils.isEmpty(subType)) {
                        intent.putExtra("whichTab", subType);
                    }
                    context.startActivity(intent);
                }
                break;

            // The hasPassword boolean read from SP.get() decides between a message and the
            // password screen.
            case 18:
                if (SP.get().getBoolean("hasPassword")) {
                    T.ss("您已经设置过登录密码了");
                } else {
                    intent = new Intent(context, SetPsdAct.class);
                    intent.putExtra("lid", lid);
                    intent.putExtra("lid2", lid2);
                    context.startActivity(intent);
                }
                break;

            // Restarts MainActivity on tab 1 with a cleared task.
            case 19:
                intent = IntentBuilder.create(context, MainActivity.class);
                intent.putExtra("lid", lid);
                intent.putExtra("lid2", lid2);
                intent.putExtra("tab", "1");
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                context.startActivity(intent);
                break;

            // msg is percent-decoded as UTF-8; a missing msg or a decode error leaves msgDecode
            // null, so nothing is shown.
            case 20:// 弹toast
                if (context != null) {
                    String msg = params.get("msg");
                    String msgDecode = null;
                    try {
                        msgDecode = URLDecoder.decode(msg, "UTF-8");
                    } catch (Exception e) {
                    }
                    if (TextUtils.isEmpty(msgDecode)) {
                        return;
                    }
                    Toast.makeText(context, msgDecode, Toast.LENGTH_LONG).show();
                }
                break;

            // The giftbox-detail report is sent for any subtype; only order and mine open
            // GiftPacksAct, choosing its fragment, and without subtype nothing happens at all.
            case 21:// 电话直达卡
                if (params.containsKey("subtype")) {
                    subType = params.get("subtype");
                    Params p = new Params();
                    p.put("action", "giftbox-detail");
                    p.put("p", "F3-content");
                    ActionReporter.postParams(p);
                    if ("order".equals(subType)) {
                        if (context != null) {
                            intent = new Intent(context, GiftPacksAct.class);
                            intent.putExtra("which_fragment", "order");
                            intent.putExtra("lid", lid);
                            intent.putExtra("lid2", lid2);
                            context.startActivity(intent);
                        }
                    } else if ("mine".equals(subType)) {
                        if (context != null) {
                            intent = new Intent(context, GiftPacksAct.class);
                            intent.putExtra("which_fragment", "mine");
                            intent.putExtra("lid", lid);
                            intent.putExtra("lid2", lid2);
                            context.startActivity(intent);
                        }
                    }
                }
                break;

            // id is required and parsed as a long for Card_Coupons_ID.
            case 22:// 电话直达卡
                String id = "";
                if (params.containsKey("id")) {
                    id = params.get("id");
                }
                if (TextUtils.isEmpty(id)) {
                    return;
                }
                intent = new Intent(context, GiftPacksUsedDetailAct.class);
                intent.putExtra("lid", lid);
                intent.putExtra("lid2", lid2);
                intent.putExtra("Card_Coupons_ID", Long.parseLong(id));
                context.startActivity(intent);
                break;

            // BOSS lands on main tab 2 and any other role on tab 3, both with a cleared task.
            case 23:// f2
                if (ROLE.BOSS == UserSession.getRole()) {
                    intent = IntentBuilder.create(context, MainActivity.class);
                    intent.putExtra("tab", "2");
                    intent.putExtra("lid", lid);
                    intent.putExtra("lid2", lid2);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                } else {
                    intent = IntentBuilder.create(context, MainActivity.class);
                    intent.putExtra("tab", "3");
                    intent.putExtra("lid", lid);
                    intent.putExtra("lid2", lid2);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                }
                context.startActivity(intent);
                break;

            // Back to main tab 0 with a cleared task, the same target used for a foreign
            // accountUid.
            case 24:// f1
                intent = IntentBuilder.create(context, MainActivity.class);
                intent.putExtra("tab", "0");
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                context.startActivity(intent);
                break;
            case 25:// 竞价卡券
                // Opens the card shop with fixed arguments; none of the link's parameters are
                // used.
                CardCouponsShopAct.start(context, false, "");
                break;

            // Passes select, couponId and source read at the top of the method; select is -1 when
            // the link gave none.
            case 26:// 打开竞价沟通卡页面
                ActionReporter.postAction("chat_to_cardshop");
                intent = new Intent(context, ChatingCardAct.class);
                intent.putExtra("lid", lid);
                intent.putExtra("lid2", lid2);
                intent.putExtra("coupons_select_type", select);
                intent.putExtra("couponId", couponId);
                intent.putExtra("source", source);
                context.startActivity(intent);
                break;

            // Coordinates pass through raw. The three address fields are decoded in one try in
            // order, so a failure on extraAddress also skips city and district while the picker
            // still opens.
            case 27:// 选择地址
                intent = new Intent(context, ChoosePlaceActivity.class);
                intent.putExtra("from", "web");
                intent.putExtra("lat", params.get("lat"));
                intent.putExtra("lng", params.get("lng"));

                try {
                    intent.putExtra("address", URLDecoder.decode(params.get("extraAddress"), "utf-8"));
                    intent.putExtra("extraCity", URLDecoder.decode(params.get("extraCity"), "utf-8"));
                    intent.putExtra("extraDistrict", URLDecoder.decode(params.get("extraDistrict"), "utf-8"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                ActivityLauncher.startActivity(context, intent, 12, 3);
                break;
            // Same detail screen as case 22, without lid2.
            case 28://卡券使用详情页
                String cardCouponsId = "";
                if (params.containsKey("id")) {
                    cardCouponsId = params.get("id");
                }
                if (TextUtils.isEmpty(cardCouponsId)) {
                    return;
                }
                intent = new Intent(context, GiftPacksUsedDetailAct.class);
                intent.putExtra("Card_Coupons_ID", Long.parseLong(cardCouponsId));
                intent.putExtra("lid", lid);
                ActivityLauncher.startActivity(context, intent, 12, 3);
                break;

            case 29://牛人我的投递页面
                // Both cases start their screens through static helpers and ignore all link
                // parameters.
                GMySendAct.start(context);
                break;
            case 30://牛人我的简历页面
                GeekEditInfoMyAct.launch(context);
                break;

            // lockStatus must be numeric when present; the resume_manage report is posted after
            // the screen starts.
            case 31://boss我收到的投递页面
                intent = new Intent(context, BMySendAct.class);
                intent.putExtra("lid", lid);
                intent.putExtra("lid2", lid2);
                if (params.containsKey("lockStatus")) {
                    intent.putExtra("lockStatus", Integer.parseInt(params.get("lockStatus")));
                }
                context.startActivity(intent);
                ActionReporter.postActionWithParam("resume_manage", lid);
                break;
            // Tracks the event, then passes params.get("lid"), the same value as lid, to
            // HRMomentAct.start, which takes no context.
            case 32://boss端进到招聘圈页面
                EventTracker.track("F3_b_circle_of_recruit", null, null);
                HRMomentAct.start(params.get("lid"));
                break;
            case 33://报名列表
                SignUpJobWanted.startWithObtainTip(true);
                break;
            // Search opens for the city code App currently holds.
            case 34://搜索页面
                SearchAct.start(App.get().getCityCode());
                break;
            case 35://购买记录页面
                EventTracker.track("F3_b_buy_record", null, null);
                intent = new Intent(context, PurchaseHistoryAct.class);
                intent.putExtra("lid", lid);
                intent.putExtra("lid2", lid2);
                ActivityLauncher.startActivity(context, intent, 1);
                break;
            case 36://闪聘设置页
                if (context != null) {
                    intent = new Intent(context, SetPhoneExposeAct.class);
                    intent.putExtra("from", "3");
                    intent.putExtra("lid", lid);
                    intent.putExtra("lid2", lid2);
                    context.startActivity(intent);
                }
                break;

            case 37://开启闪聘
                EventTracker.track("F3_c_point_flash_assistant_open", null, null);
                if (context != null) {
                    intent = new Intent(context, SetPhoneExposeAct.class);
                    intent.putExtra("lid", lid);
                    intent.putExtra("lid2", lid2);
                    intent.putExtra("from", "4");
                    context.startActivity(intent);
                }
                break;
            // Two steps: submitOrder sends payParams as received, and only its onOrderSubmitted
            // callback reports the order and starts the WeChat payment with the returned order
            // number, ticket and payment; startPay casts context to Activity.
            case 38://微信app内支付
                Params p = new Params();
                p.put("payParams", params.get("payParams"));
                WxPayHelper.getInstance(context).submitOrder(0, p, new WxPayHelper.OrderSubmitListener() {
                    @Override
                    public void onOrderSubmitted(String orderNo, String ticketId, int payment) {
                        ActionReporter.postActionWithTwoParams("order_submit", "H5", ticketId);
                        WxPayHelper.getInstance(context).startPay((Activity) context, orderNo, ticketId, payment, "", "");
                    }
                });

                break;
            // GEEK opens GeekInterviewDetailActivity and any other role Wait4InterviewAct;
            // interviewId must be numeric, and the caller's simple class name is passed along.
            case 39://面试详情
                if (UserSession.getRole() == ROLE.GEEK) {
                    GeekInterviewDetailActivity.start(context, Long.parseLong(params.get("interviewId")),
                            context.getClass().getSimpleName());
                } else {
                    Wait4InterviewAct.start(context, Long.parseLong(params.get("interviewId")),
                            context.getClass().getSimpleName());
                }
                break;
            // Fetches the evaluation state for the role, with a loading dialog from onStart to
            // onComplete. A non-zero response code ends without feedback. For a geek, a positive
            // targetEvaluationId opens the commented page, status 4 opens the comment form and
            // status 3 is only logged; for a boss, srcEvaluationId plays that part and status 4
            // opens InterviewEvaluateAct.
            case 40:
                //面试评价
                final String interviewId = params.get("interviewId");
                if (UserSession.getRole() == ROLE.GEEK) {
                    GeekInterviewEvaluationRequest geekRequest = new GeekInterviewEvaluationRequest(
                            new ApiCallback<GeekInterviewEvaluationResponse>() {
                                @Override
                                public void onStart() {
                                    super.onStart();
                                    DialogAct.showLoading(context, "加载中...");
                                }


                                @Override
                                public void onSuccess(ApiData<GeekInterviewEvaluationResponse> data) {
                                    GeekInterviewEvaluationResponse response = data.resp;
                                    InterviewContent interviewContent = response.interview;
                                    if (response.code != 0) {
                                        return;
                                    }
                                    if (interviewContent.getTargetEvaluationId() > 0L) {
                                        GeekInterviewCommentedActivity.start(context, interviewContent);
                                        return;
                                    }
                                    if (interviewContent.status == 4) {
                                        GeekInterviewCommentActivity.start(context, interviewContent);
                                    } else if (interviewContent.status == 3) {
                                        Logger.warn("BossZPUtil", "面试 状态  %d ", interviewContent.status);
                                    }

                                }


                                @Override
                                public void onFailed(ErrorReason reason) {
                                    T.ss(reason.getErrReason());
                                }


                                @Override
                                public void onComplete() {
                                    DialogAct.dismissLoading();
                                }


                            }
                    );
                    // interviewId and lid are set after construction and before execute so the
                    // request carries them when sent.
                    geekRequest.interviewId = interviewId;
                    geekRequest.lid = lid;
                    HttpExecutor.execute(geekRequest);
                } else if (UserSession.getRole() == ROLE.BOSS) {
                    BossInterviewEvaluationRequest bossRequest = new BossInterviewEvaluationRequest(
                            new ApiCallback<BossInterviewEvaluationResponse>() {
                                @Override
                                public void onStart() {
                                    super.onStart();
                                    DialogAct.showLoading(context, "加载中...");
                                }


                                @Override
                                public void onSuccess(ApiData<BossInterviewEvaluationResponse> data) {
                                    BossInterviewEvaluationResponse response = data.resp;
                                    InterviewContent interviewContent = response.interview;
                                    if (response.code != 0) {
                                        return;
                                    }
                                    if (interviewContent.srcEvaluationId > 0L) {
                                        InterviewEvaluationAct.start(context, interviewContent);
                                        return;
                                    }
                                    if (interviewContent.status == 4) {
                                        InterviewEvaluateAct.start(context, interviewContent.interviewId,
                                                interviewContent.targetUser);
                                    }

                                }


                                @Override
                                public void onFailed(ErrorReason reason) {
                                    T.ss(reason.getErrReason());
                                }


                                @Override
                                public void onComplete() {
                                    DialogAct.dismissLoading();
                                }


                            }
                    );
                    bossRequest.interviewId = interviewId;
                    bossRequest.lid = lid;
                    HttpExecutor.execute(bossRequest);
                }
                break;
            // Reports part_msg_no with the uid, then sets the part-time status to 0 through a new
            // UserInfoManager.
            case 41://更新是否接受兼职
                ActionReporter.postActionWithParam("part_msg_no", uid);
                new UserInfoManager().updateParttimeJobStatus(0);
                break;

            // jid is required; code and title go to editJobFromUrl, where code -1 opens an empty
            // editor.
            case 42://发布兼职
                ActionReporter.postActionWithParam("part_msg_yes", uid);
                jobId = params.get("jid");
                jobCode = params.get("code");
                String jobTitle = params.get("title");

                if (TextUtils.isEmpty(jobId)) {
                    Logger.debug("BossZPUtil", "缺少发兼职职位必要参数 jid[%s],title[%s]",
                            jobId, jobTitle);
                    return;
                }
                editJobFromUrl(context, jobId, jobCode, jobTitle, lid);
                break;

            // Reads jobId rather than the jid used by case 42; an empty value is ignored.
            case 43:
                jobId = params.get("jobId");
                if (!TextUtils.isEmpty(jobId)) {
                    updateJob(context, jobId);
                }
                break;
            case 44://全职牛人闪聘名片

                ActionReporter.postActionWithParam("direcard_reccmond_cd", lid);
                SecondEmployCardOrderAB.start(context, couponId, source, lid);
                break;
            // picV2 and name are percent-decoded as UTF-8 before JobSelectAct starts with id,
            // couponId, source and lid.
            case 45://选择岗位页面
                try {
                    String picUrl = URLDecoder.decode(params.get("picV2"), "UTF-8");
                    String name = URLDecoder.decode(params.get("name"), "UTF-8");
                    JobSelectAct.start(context, params.get("id"), name, picUrl, couponId, source, lid);
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                break;
            // Same published-job rule as cases 4 and 14, with its own message.
            case 46://发布海报
                UserBean loginUser = UserBean.getLoginUser(UserSession.getUid());
                if (!UserSession.hasPublishedJob(loginUser)) {
                    T.ss("您还没有发布职位");
                    return;
                }

                PosterAct.start(context);

                break;
            // Needs a logged-in session; the role picks the boss or geek task center.
            case 47:
                //任务中心
                if (UserSession.isLoggedIn()) {
                    if (UserSession.getRole() == ROLE.BOSS) {
                        BossTaskCenterAct.start(context);
                    } else if (UserSession.getRole() == ROLE.GEEK) {
                        GeekTaskCenterAct.start(context);
                    }
                }
                break;

            case 48:
                //信用管理
                CreditActB.start(context);
                break;

            case 49:
                ShopInterviewHelperAct.start(context, lid);
                break;
            // Sends a chat action for the user. aid is required. The link's to side becomes the
            // local contact and the from side the friend, so fromId=42&toId=7 gives myId 7 and
            // friendId 42. The whole params map and aid parsed as an int go to sendAction; the
            // callback only logs.
            case 50://带kind来沟通
                final String aid = params.get("aid");

                if (TextUtils.isEmpty(aid)) {
                    return;
                }
                String fromId = params.get("fromId");
                String fromIdentity = params.get("fromIdentity");

                String toId = params.get("toId");
                String toIdentity = params.get("toIdentity");

                ContactBean contactBean = new ContactBean();
                contactBean.myId = Long.parseLong(toId);
                contactBean.myRole = Integer.parseInt(toIdentity);
                contactBean.friendId = Long.parseLong(fromId);
                contactBean.friendIdentity = Integer.parseInt(fromIdentity);

                // The presenter is attached to context before its sender is used.
                ContactPresenter presenter = new ContactPresenter();
                presenter.attach(context);
                presenter.getChatSender().sendAction(contactBean, new ChatSendCallback() {
                    @Override
                    public void onComplete(boolean isSuccess, ContactBean contact,
                                           ChatBean chatBean) {
                        Logger.debug("BossZPUtil", "send action %s successed", aid);
                    }


                }, Integer.parseInt(aid), params);
                break;

            // payUpdate defaults to 0 and month to an empty string; both go with select, couponId
            // and source to MemberBuyAct.
            case 51:
                //去充值
                int payUpdate = 0;
                if (!TextUtils.isEmpty(params.get("payUpdate"))) {
                    payUpdate = Integer.parseInt(params.get("payUpdate"));
                }
                String serverMonth = "";
                if (!TextUtils.isEmpty(params.get("month"))) {
                    serverMonth = params.get("month");
                }

                MemberBuyAct.start(context, payUpdate, select, serverMonth, couponId, source, lid);
                break;
            // Uses pendingKind from the latest openUrlWithKind call, or an empty string after
            // onUrlHandled.
            case 52:
                //选择职位类型
                BossJobKindSelectAct.start(context, pendingKind, lid);
                break;
            case 53:
                //补充职位名单
                SuperRefreshCardShopAct.start(context, lid, select, couponId, source);
                break;
            // Same screen and arguments as case 53.
            case 54:
                SuperRefreshCardShopAct.start(context, lid, select, couponId, source);
                break;
            case 55:
                //沟通卡页面
                ChatingCardAct.start(context);
                break;

            case 56:
                //去电话卡页
                SpeedCallTelCardAct.start(context, select, couponId, source, lid);
                break;
            // context is cast to Activity for the editor.
            case 57:
                //编辑boss信息
                BossEditInfoMyAct.start((Activity) context);
                break;
            case 58:
                context.startActivity(new Intent(context, BossHomePageAct.class));
                break;
            case 59:
                if (params.containsKey("subtype")) {
                    subType = params.get("subtype");
                    if ("unComments".equals(subType)) {
                        //我的评价列表-未评价
                        MyChatEvaluateAct.start(context, "unComments", lid);
                    } else if ("comments".equals(subType)) {
                        //我的评价列表-已评价
                        MyChatEvaluateAct.start(context, "comments", lid);
                    }
                }
                break;
            // Goes through showBossAuthTip, which either opens the coupon list or shows the tip
            // dialog.
            case 60:
                //我的优惠券
                showBossAuthTip(context);
                break;
            case 61:
                //我的订单
                MyPayOrderListAct.start(context);
                break;
            case 62:
                //微信登陆
                WechatLoginManager.getInstance().startWechatLogin(context);
                break;
            case 63:
                if (context instanceof Activity) {
                    BossInterestAct.start((Activity) context);
                }
                break;
            // Targets the opposite role: GEEK goes to BOSS and any other role to GEEK;
            // switchIdentity then applies its profile checks.
            case 64:
                //切换身份
                ROLE targetRole = UserSession.getRole() == ROLE.GEEK ? ROLE.BOSS : ROLE.GEEK;
                switchIdentity(context, targetRole.get());
                break;

            // anchor is added only when the link carries it.
            case 65:
                // 我的门店列表
                intent = new Intent(context, BossMyShopsAct.class);
                String anchor = params.get("anchor");
                if (anchor != null) {
                    intent.putExtra("anchor", anchor);
                }
                ActivityLauncher.startActivity(context, intent, false, 1);
                break;
            // jobId must be numeric and context is cast to Activity.
            case 66:
                //一键邀请
                OneBtnInviteAct.start((Activity) context, Long.parseLong(params.get("jobId")));
                break;
            // userBossShopId must be numeric; BossZPUtil is passed as the caller tag.
            case 67:
                // 店铺编辑
                BossShopEditAct.start(context, Long.parseLong(params.get("userBossShopId")), "BossZPUtil");
                break;
            // status must be present and numeric; without it nothing opens.
            case 68:
                // 我的卡包
                if (!TextUtils.isEmpty(params.get("status"))) {
                    MyCardCouponsAct.start(context, Integer.valueOf(params.get("status")));
                }
                break;
            case 69:
                // 头像试用
                if (context instanceof Activity) {
                    GodAvatarTryActivity.start((Activity) context);
                }
                break;
        }


    }




    public static Map<String, String> parseUrlParams(String url) {
        Map<String, String> params = new HashMap<String, String>();

        if (!url.contains(shopZpPrefix)) {
            return null;
        }
        // Escaped separators are turned back into & before splitting, so &amp;-joined pairs parse
        // like plain ones.
        url = url.replace("&amp;", "&");
        String[] urls = url.split("\\?");
        if (urls == null || urls.length <= 1) {
            return null;
        }
        String urlParams = urls[1];
        String[] param = urlParams.split("&");
        for (String paramStr : param) {
            // A pair must split into exactly two parts: a=1 is kept, while a= (trailing empty part
            // dropped by split) and a=b=c are skipped.
            String[] onePatamStr = paramStr.split("=");
            if (onePatamStr.length != 2) {
                continue;
            }
            params.put(onePatamStr[0], onePatamStr[1] + "");
        }
        return params;
    }

    /**
     * Like parseUrlParams but for any url: no shopzp check, an empty map instead of null, and each
     * value is cut at its first #, e.g. ?tab=2#top gives tab=2.
     */
    public static Map<String, String> parseQueryParams(String url) {
        Map<String, String> params = new HashMap<String, String>();

        url = url.replace("&amp;", "&");
        String[] urls = url.split("\\?");
        if (urls == null || urls.length <= 1) {
            return params;
        }
        String urlParams = urls[1];
        String[] param = urlParams.split("&");
        for (String paramStr : param) {
            String[] onePatamStr = paramStr.split("=");
            if (onePatamStr.length != 2) {
                continue;
            }
            String[] value = onePatamStr[1].split("#");
            params.put(onePatamStr[0], value[0]);
        }
        return params;
    }

    /**
     * 根据电话协议解析出phone号码
     *
     * @param message
     * @return
     */
    public static MessageBodyPhoneInfo parsePhoneMessage(String message) {
        // Null is returned unless all four tags exist and both the phone and action texts are
        // non-empty. The action part and everything after its closing tag are cut off, the phone
        // tags are removed from what remains, and the text after the action is appended again;
        // indexofPhoneStart and indexofPhoneEnd then mark the number inside messageContent.
        if (TextUtils.isEmpty(message)) {
            return null;
        }
        MessageBodyPhoneInfo bean = new MessageBodyPhoneInfo();
        int indexofPhoneStart = message.indexOf("&lt;phone&gt;");
        int indexofPhoneEnd = message.indexOf("&lt;/phone&gt;");

        int indexofActionStart = message.indexOf("&lt;actionp&gt;");
        int indexofActionEnd = message.indexOf("&lt;/actionp&gt;");

        if (indexofPhoneStart != -1 && indexofPhoneEnd != -1 && indexofActionStart != -1 && indexofActionEnd != -1) {
            // 13 is the length of &lt;phone&gt;, so the substring starts right after the opening
            // tag.
            String phone = message.substring(indexofPhoneStart + 13, indexofPhoneEnd);
            if (TextUtils.isEmpty(phone)) {
                return null;
            } else {
                bean.phone = phone;
            }

            // 15 is the length of &lt;actionp&gt;, and 16 below is the length of &lt;/actionp&gt;.
            String actionUrl = message.substring(indexofActionStart + 15, indexofActionEnd);
            if (TextUtils.isEmpty(actionUrl)) {
                return null;
            } else {
                bean.actionp = actionUrl;
            }

            String suffix = message.substring(indexofActionEnd + 16);
            message = message.substring(0, indexofActionStart);
            // Measured before the tags are removed: the opening tag's position becomes the
            // number's position once the tag is deleted.
            bean.indexofPhoneStart = message.indexOf("&lt;phone&gt;");
            bean.indexofPhoneEnd = bean.indexofPhoneStart + bean.phone.length();

            message = message.replace("&lt;phone&gt;", "");
            message = message.replace("&lt;/phone&gt;", "");

            if (TextUtils.isEmpty(message)) {
                return null;
            } else {
                message = message + suffix;
                bean.messageContent = new SpannableString(message);
            }
        } else {
            return null;
        }
        return bean;
    }
}
