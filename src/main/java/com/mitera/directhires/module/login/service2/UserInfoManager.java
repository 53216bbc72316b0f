/*
 * Loads the signed-in user's profile from the server, merges it into the locally stored UserBean
 * and reports the outcome to a UserInfoListener; it also sends single status updates and part-time
 * intention queries. refreshUserInfo and refreshUserInfoBatch check the session uid, then call
 * fetchUserInfo or fetchUserInfoBatch. Those parse on a worker thread in onParseByChildThread,
 * fill the bean through fillUserBean, save it, and pass an array of {message, save result} to
 * onComplete, which turns it into listener calls. fillUserBean also writes uid and role into
 * UserSession, so parsing a response changes session state. The static afterCompleteFlag is shared
 * by all instances and updated from the after-complete settings response.
 */
package com.mitera.directhires.module.login.service2;

import android.content.Intent;
import android.text.TextUtils;

import com.mitera.directhires.base.App;
import com.mitera.directhires.base.Request;
import com.mitera.directhires.base.RequestCallback;
import com.mitera.directhires.common.pub.entity.ROLE;
import com.mitera.directhires.config.ApiConfig;
import com.mitera.directhires.core.ActionTracker;
import com.mitera.directhires.core.UserSession;
import com.mitera.directhires.module.login.entity.JobBatchRes;
import com.mitera.directhires.module.main.entity.User;
import com.mitera.directhires.module.login.entity.UserBatchRes;
import com.mitera.directhires.module.login.entity.UserBean;
import com.mitera.directhires.module.login.entity.UserRes;
import com.mitera.directhires.module.main.entity.GeekFollowJobRes;
import com.mitera.directhires.module.my.event.PartimeIntentPositions;
import com.mitera.directhires.utils.GsonHolder;
import com.monch.lbase.net.AutoLoginException;
import com.monch.lbase.net.Failed;
import com.monch.lbase.net.Params;
import com.techwolf.lib.tlog.Logger;
import com.lordera.http.ApiData;
import com.lordera.http.HttpExecutor;
import com.lordera.http.error.ErrorReason;

import java.util.ArrayList;

import net.api.CreditStatusResp;
import net.api.GeekIntentionDetailResponse;
import net.api.GeekPartJobIntentionResponse;
import net.api.IntentionDetailRequest;
import net.api.PartJobIntentionRequest;
import net.api.UpdateStatusRequest;
import net.callback.ActionResponse;
import net.callback.ApiCallback;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class UserInfoManager {
    /**
     * Static, so every instance shares it; starts at 1 and is overwritten when
     * postAfterCompleteSettings parses a response without an error message.
     */
    public static int afterCompleteFlag = 1;
    private String tag = UserInfoManager.class.getSimpleName();
    /**
     * Shared by fetchUserInfo, fetchUserInfoBatch and the two settings posts; tag is passed to the
     * Request constructor.
     */
    private Request request = new Request(tag);
    /**
     * Set only by the one-argument constructor; the no-argument constructor leaves it null.
     */
    private UserInfoListener listener;
    /**
     * Sent as the "lid" and "lid2" parameters by fetchUserInfo, so set them before calling it.
     */
    public String lid, secondLid;
    /**
     * 刷新用户信息
     */
    public void refreshUserInfo() {
        // The early return needs both a negative uid and a listener; with no listener, the fetch
        // still runs even for a negative uid.
        if (UserSession.getUid() < 0 && listener != null) {
            listener.onResult(false, "请登录后再获取用户信息");
            return;
        }

        // Recreates the shared Request if it is missing, because fetchUserInfo calls request.get
        // without a null check.
        if (request == null) {
            request = new Request(tag);
        }

        fetchUserInfo();
    }

    /**
     * Sends the new voice status; the locally saved UserBean is changed only after the server
     * answers with code 0, so a failed or rejected request leaves the stored value unchanged.
     */
    public void updateVoiceStatus(final int voiceStatus) {
        // This local request shadows the request field and is a separate HttpExecutor request.
        UpdateStatusRequest request = new UpdateStatusRequest(new ApiCallback<ActionResponse>() {

            @Override
            public void onSuccess(ApiData<ActionResponse> data) {
                if (data.resp != null && data.resp.code == 0) {
                    // Reloads the stored record for the current session uid instead of using a
                    // cached bean, then saves it with only voiceStatus changed.
                    UserBean userBean = UserBean.getLoginUser(UserSession.getUid());
                    userBean.voiceStatus = voiceStatus;
                    userBean.save();
                    Logger.log(tag, "铃音通知开启状态status[%d]", voiceStatus);
                }
            }

            @Override
            public void onFailed(ErrorReason error) {
                Logger.log(tag, error.getErrReason());
            }

            @Override
            public void onComplete() {

            }

        });

        // Set after the callback is built but before execute, so the request carries it.
        request.voiceStatus = voiceStatus;

        HttpExecutor.execute(request);
    }

    //获取意向详情
    public void requestIntentionDetail(final IntentionResultListener resultListener) {
        HttpExecutor.execute(new IntentionDetailRequest(new ApiCallback<CreditStatusResp>() {
            @Override
            public void onSuccess(ApiData<CreditStatusResp> data) {
                // resp is forwarded as is, so the listener receives null when the body is absent;
                // onFailed does not call the listener, so on failure it hears nothing.
                CreditStatusResp resp = data.resp;
                resultListener.onResult(resp);
            }

            @Override
            public void onFailed(ErrorReason error) {

            }

            @Override
            public void onComplete() {

            }

        }));
    }

    public UserInfoManager() {

    }

    public UserInfoManager(UserInfoListener listener) {
        this.listener = listener;
    }

    /**
     * Copies the response onto bean and returns that same bean, without saving it. Top-level
     * fields are always overwritten, even with null. The user block is copied only when getUser()
     * is non-null, and boss-only fields only when identity is 2. The method also pushes uid and
     * role into UserSession as a side effect.
     */
    private UserBean fillUserBean(UserBean bean, UserRes dataObj) {
        bean.firstComplete = dataObj.firstComplete;
        bean.firstEdu = dataObj.firstEdu;
        bean.firstWork = dataObj.firstWork;
        bean.bossFirstCompleteType = dataObj.bossFirstCompleteType;
        // Default taken from the session role; the switch below replaces it when user is present
        // and identity is 0, 1 or 2.
        bean.identity = UserSession.getRole();
        bean.userGeek = dataObj.getUserGeek();
        bean.userBoss = dataObj.getUserBoss();
        bean.memberInfo = dataObj.member;
        bean.userNoDisturb = dataObj.userNoDisturb;
        bean.sms_share_content = dataObj.getSms_share_content();
        bean.wap_share_image = dataObj.getWap_share_image();
        bean.wap_share_url = dataObj.getWap_share_url();
        bean.wap_share_redirect_url = dataObj.getWap_share_redirect_url();
        bean.wap_share_content_url = dataObj.getWap_share_content_url();
        bean.wap_share_title = dataObj.getWap_share_title();
        bean.wap_share_content = dataObj.getWap_share_content();
        bean.authentication = dataObj.authentication;
        bean.userClass = dataObj.userClass;
        bean.untreatedResume = dataObj.untreatedResume;
        bean.voiceStatus = dataObj.voiceStatus;
        bean.parttimeJobStatus = dataObj.parttimeJobStatus;
        bean.interviewAssistantStatus = dataObj.interviewAssistantStatus;
        bean.userBossShops = dataObj.userBossShops;
        bean.goF1BlankPublish = dataObj.goF1BlankPublish;

        // With a null user, uid, phone, name and the other user fields keep whatever the stored
        // bean already had.
        User user = dataObj.getUser();
        if (user != null) {
            bean.uid = user.uid;
            // Later UserBean.getLoginUser(UserSession.getUid()) calls will look up this server
            // uid.
            UserSession.setUid(bean.uid);
            bean.phone = user.phone;
            bean.name = user.name;
            bean.gender = user.gender;
            bean.genderDesc = user.genderDesc;
            bean.birthday = user.birthday;
            bean.coverUrl = user.coverUrl;
            bean.bottomUrl = user.bottomUrl;

            // For example, identity 2 sets role BOSS and copies the phone-package, coupon and
            // partView fields; identity 1 sets GEEK and leaves those fields as stored; an unknown
            // value such as 5 keeps the session role set above.
            switch (user.identity) {
                case 1:
                    bean.identity = ROLE.GEEK;
                    UserSession.setRole(ROLE.GEEK);
                    break;
                case 2:
                    UserSession.setRole(ROLE.BOSS);
                    bean.identity = ROLE.BOSS;
                    bean.buytelPack = dataObj.getBuytelPack();
                    bean.useUptelPack = dataObj.getUseUptelPack();
                    bean.displaytelPack = dataObj.getDisplaytelPack();
                    bean.registryVersion = user.registryVersion;
                    bean.cardCouponsNum = dataObj.getCouponsNum();
                    bean.partView = dataObj.partView;
                    break;
                // Only the bean changes here; UserSession keeps its current role.
                case 0:
                    bean.identity = ROLE.NONE;
                    break;
                default:
                    break;
            }

            bean.headerLarge = user.headerLarge;
            bean.headerTiny = user.headerTiny;

            bean.age = user.age;
            bean.hometown = user.hometown;
            bean.hometownId = user.hometownId;
            bean.weixin = user.weixin;
            bean.cityName = user.cityName;

            bean.distance = user.distance;
            bean.distanceDesc = user.distanceDesc;

        }

        return bean;
    }


    public interface IntentionResultListener {
        void onResult(CreditStatusResp resp);
    }

    /**
     * Same flow as updateVoiceStatus, for parttimeJobStatus; failures are ignored without logging.
     */
    public void updateParttimeJobStatus(final int parttimeJobStatus) {
        UpdateStatusRequest request = new UpdateStatusRequest(new ApiCallback<ActionResponse>() {

            @Override
            public void onSuccess(ApiData<ActionResponse> data) {
                if (data.resp != null && data.resp.code == 0) {
                    UserBean userBean = UserBean.getLoginUser(UserSession.getUid());
                    userBean.parttimeJobStatus = parttimeJobStatus;
                    userBean.save();
                    Logger.log(tag, "boss 针对发布兼职职位状态status[%d]", parttimeJobStatus);
                }
            }

            @Override
            public void onFailed(ErrorReason error) {

            }

            @Override
            public void onComplete() {

            }

        });

        request.parttimeJobStatus = parttimeJobStatus;

        HttpExecutor.execute(request);
    }

    /**
     * Empty strings are skipped by the checks in queryPartJobIntention, so only viewWay is sent,
     * with allPartJob 0 and no position list.
     */
    public void queryPartJobIntentionDefault(String viewWay, final PartJobIntentionListener listener) {
        queryPartJobIntention("", viewWay, "", "", "", "", "", 0, null, listener);
    }

    /**
     * Sends code, codeName and allPartJob. The position list is not sent; it is only attached to
     * the PartimeIntentPositions event posted on success.
     */
    public void queryPartJobIntentionByPosition(String code, String codeName, int isAllPartJob, final ArrayList<GeekIntentionDetailResponse.PartimeIntentInfoBean.UserPositionBean> userPositionBeanList, final PartJobIntentionListener listener) {
        queryPartJobIntention("", "", "", "", "", code, codeName, isAllPartJob, userPositionBeanList, listener);
    }

    /**
     * Sends the identity, view, status and time-range filters; no code and allPartJob 0.
     */
    public void queryPartJobIntentionByCode(String identity, String viewWay, String partTimeStatus, String startTime, String endTime, final PartJobIntentionListener listener) {
        queryPartJobIntention(identity, viewWay, partTimeStatus, startTime, endTime, "", "", 0, null, listener);
    }

    /**
     * Sends a part-time intention update built from the non-empty arguments. listener gets onStart
     * when the callback starts, onSuccess on a successful response, and onFinish from both
     * onFailed and onComplete. On success, a PartimeIntentPositions event carrying
     * userPositionBeanList is also posted.
     */
    public void queryPartJobIntention(String identity, String viewWay, String partTimeStatus, String startTime, String endTime, String code, String codeName, int isAllPartJob, final ArrayList<GeekIntentionDetailResponse.PartimeIntentInfoBean.UserPositionBean> userPositionBeanList, final PartJobIntentionListener listener) {
        PartJobIntentionRequest request = new PartJobIntentionRequest(new ApiCallback<GeekPartJobIntentionResponse>() {

            @Override
            public void onSuccess(ApiData<GeekPartJobIntentionResponse> data) {
                // An unsuccessful response returns before onSuccess, so no positions event is
                // posted.
                if (data == null || data.resp == null || !data.resp.isSuccess())
                    return;
                listener.onSuccess();

                PartimeIntentPositions bean = new PartimeIntentPositions();
                // Holds the caller's list by reference; it is null for the default and by-code
                // variants.
                bean.positions = userPositionBeanList;
                EventBus.getDefault().post(bean);
            }

            @Override
            public void onFailed(ErrorReason error) {
                listener.onFinish();
            }

            @Override
            public void onStart() {
                super.onStart();
                // The base onStart runs before the listener is told.
                listener.onStart();
            }

            @Override
            public void onComplete() {
                listener.onFinish();
            }

        });

        // Each argument is copied only when non-empty; TextUtils.isEmpty is true for both null and
        // "", so either leaves the request's own default in place.
        if (!TextUtils.isEmpty(identity)) {
            request.identity = identity;
        }
        if (!TextUtils.isEmpty(viewWay)) {
            request.viewWay = viewWay;
        }
        if (!TextUtils.isEmpty(partTimeStatus)) {
            request.partimeStatus = partTimeStatus;
        }
        if (!TextUtils.isEmpty(startTime)) {
            request.startTime4 = startTime;
        }
        if (!TextUtils.isEmpty(endTime)) {
            request.endTime4 = endTime;
        }
        if (!TextUtils.isEmpty(code)) {
            request.code = code;
        }
        if (!TextUtils.isEmpty(codeName)) {
            request.codeName = codeName;

        }
        // allPartJob is always sent, including 0.
        request.allPartJob = isAllPartJob;
        HttpExecutor.execute(request);
    }

    /**
     * 刷新用户信息
     */
    public void refreshUserInfoBatch() {
        if (UserSession.getUid() < 0 && listener != null) {
            listener.onResult(false, "请登录后再获取用户信息");
            return;
        }

        if (request == null) {
            request = new Request(tag);
        }

        fetchUserInfoBatch();
    }

    /**
     * 获取用户信息接口
     */
    public void fetchUserInfo() {
        String url = ApiConfig.userInfoUrl;
        Params params = new Params();
        params.put("lid", lid);
        params.put("lid2", secondLid);
        request.get(url, Request.buildParams(url, params), new RequestCallback() {
            @Override
            protected Object[] onParseByChildThread(JSONObject jsonResult, String data) throws JSONException, AutoLoginException {
                // Returning null gives onComplete neither a message nor a save result.
                if (jsonResult == null) {
                    return null;
                }

                // A non-null parsed message returns before any parsing or saving; only a null
                // message leads to the bean being filled and saved.
                Request.RequestMessage message = Request.parseMessage(jsonResult);
                if (message != null) {
                    return new Object[]{message, null};
                } else {
                    UserRes dataObj = GsonHolder.getGson().fromJson(data, UserRes.class);

                    // Reuses the stored record for the session uid, so fields fillUserBean leaves
                    // alone (the user block when user is null, boss-only fields for non-bosses)
                    // keep their saved values; a new bean is used when none is stored.
                    UserBean values = UserBean.getLoginUser(UserSession.getUid());
                    if (values == null) {
                        values = new UserBean();
                    }

                    UserBean bean = fillUserBean(values, dataObj);

                    // The save result goes to onComplete, where a negative value is treated as
                    // failure.
                    long rs = bean.save();

                    // message is always null on this branch, so the array is {null, rs}.
                    return new Object[]{message, rs};
                }
            }

            @Override
            protected void onFaild(Failed failed) {
                if (UserInfoManager.this.listener != null) {
                    UserInfoManager.this.listener.onResult(false, failed.error());
                }
            }

            @Override
            protected void onComplete(Object... dataAry) {
                if (UserInfoManager.this.listener != null) {
                    // Fires before onResult, so the listener always sees onComplete first.
                    UserInfoManager.this.listener.onComplete();
                }

                // For example, a two-element array whose message passes isSuccess and whose save
                // result is 0 sets login status 1 and calls onResult(true, null); a save result of
                // -1 falls through to the failure report below.
                if (dataAry != null && dataAry.length == 2) {
                    Request.RequestMessage message = (Request.RequestMessage) dataAry[0];
                    if (Request.isSuccess(message)) {
                        // Sent as soon as the message counts as a success, before the save result
                        // is checked, so it also goes out when saving failed.
                        Intent intent = new Intent("com.mitera.directhires.module.login.util.action.userInfoo");
                        ActionTracker.getInstance().sendBroadcast(App.get(), intent);

                        long rs = (long) dataAry[1];
                        if (rs >= 0) {
                            // Writes back the role that fillUserBean may just have set during
                            // parsing.
                            UserSession.setRole(UserSession.getRole());
                            UserSession.setLoginStatus(1);

                            if (UserInfoManager.this.listener != null) {
                                UserInfoManager.this.listener.onResult(true, null);
                            }
                            return;
                        }
                    } else {
                        UserInfoManager.this.listener.onResult(false, "获取信息失败");
                        return;
                    }
                }

                // Reached for a null or short result array and for a negative save result.
                if (UserInfoManager.this.listener != null) {
                    UserInfoManager.this.listener.onResult(false, "获取信息失败");
                }
            }
        });
    }


    /**
     * Posts params to the login settings URL. onStart fires first; a null parsed message becomes
     * onResult(true, ""), and a non-null one becomes onResult(false, message.message).
     */
    public void postLoginSettings(Params params, final LoginStatusListener listener) {

        if (listener != null) {
            listener.onStart();
        }

        String url = ApiConfig.loginSettingsUrl;
        request.post(url, Request.buildParams(url, params), new RequestCallback() {
            @Override
            protected void onFaild(Failed failed) {
                if (listener != null) {
                    listener.onResult(false, failed.error());
                }
            }

            @Override
            protected void onComplete(Object... msg) {
                // Only the first element of the parse result is read.
                Request.RequestMessage message = (Request.RequestMessage) msg[0];

                if (listener != null) {
                    if (message == null) {
                        listener.onResult(true, "");
                    } else {
                        listener.onResult(false, message.message);
                    }
                }
            }

            @Override
            protected Object[] onParseByChildThread(JSONObject jsonResult, String data) throws JSONException, AutoLoginException {
                if (jsonResult == null) {
                    return null;
                }

                // Both branches return the same one-element array, so the message alone decides
                // the outcome.
                Request.RequestMessage message = Request.parseMessage(jsonResult);
                if (message != null) {
                    return new Object[]{message};
                } else {
                    return new Object[]{message};
                }
            }
        });
    }

    //完善信息状态
    private static final String AFTER_COMPLETE = "afterComplete";

    /**
     * Same flow as postLoginSettings against the after-complete URL, except that a response with
     * no error message also updates the static afterCompleteFlag.
     */
    public void postAfterCompleteSettings(Params params, final LoginStatusListener listener) {

        if (listener != null) {
            listener.onStart();
        }

        String url = ApiConfig.afterCompleteSettingsUrl;
        request.post(url, Request.buildParams(url, params), new RequestCallback() {
            @Override
            protected void onFaild(Failed failed) {
                if (listener != null) {
                    listener.onResult(false, failed.error());
                }
            }

            @Override
            protected void onComplete(Object... msg) {
                Request.RequestMessage message = (Request.RequestMessage) msg[0];

                if (listener != null) {
                    if (message == null) {
                        listener.onResult(true, "");
                    } else {
                        listener.onResult(false, message.message);
                    }
                }
            }

            @Override
            protected Object[] onParseByChildThread(JSONObject jsonResult, String data) throws JSONException, AutoLoginException {
                if (jsonResult == null) {
                    return null;
                }

                Request.RequestMessage message = Request.parseMessage(jsonResult);
                if (message != null) {
                    return new Object[]{message};
                } else {
                    // optInt yields 0 when the key is missing or not a number: {"afterComplete":2}
                    // sets 2 and {} sets 0. Malformed data throws JSONException out of this
                    // method, as its throws clause allows.
                    if (!TextUtils.isEmpty(data)) {
                        JSONObject object = new JSONObject(data);
                        afterCompleteFlag = object.optInt(AFTER_COMPLETE);
                    }
                    return new Object[]{message};
                }
            }
        });

    }


    /**
     * Used by the two settings posts: onStart before the request is sent, then onResult with a
     * success flag and a message.
     */
    public interface LoginStatusListener {
        public void onStart();

        public void onResult(boolean isSuccess, String msg);
    }


    /**
     * Used by queryPartJobIntention: onStart from the callback's start, onSuccess only for a
     * successful response, and onFinish from both onFailed and onComplete.
     */
    public interface PartJobIntentionListener {
        public void onSuccess();

        public void onStart();

        public void onFinish();
    }


    /**
     * 获取用户信息接口
     */
    public void fetchUserInfoBatch() {
        String url = ApiConfig.batchUrl;
        Params params = new Params();
        // Each string in the JSON array names one sub-call; their results come back under the keys
        // user.info and user.bossPubJob.
        params.put("batchMethodFeed", "[\"method=user.info\",\"method=user.bossPubJob&status=3&userBossShopId=-1\"]");
        request.get(url, Request.buildParams(url, params), new RequestCallback() {
            @Override
            protected Object[] onParseByChildThread(JSONObject jsonResult, String raw) throws JSONException, AutoLoginException {
                if (jsonResult == null) {
                    return null;
                }

                Request.RequestMessage message = Request.parseMessage(jsonResult);
                if (message != null) {
                    return new Object[]{message, null};
                } else {
                    //获取用户信息
                    JSONObject userObj = jsonResult.getJSONObject("user.info");
                    UserBean userBean = null;
                    if (userObj != null) {
                        UserBatchRes userBatchRes = GsonHolder.getGson().fromJson(userObj.toString(), UserBatchRes.class);
                        // If user.info has no data, userBean stays null, which later gives a save
                        // result of -1.
                        if (userBatchRes != null && userBatchRes.data != null) {
                            UserRes userRes = userBatchRes.data;
                            UserBean bean = UserBean.getLoginUser(UserSession.getUid());
                            if (bean == null) {
                                bean = new UserBean();
                            }
                            userBean = fillUserBean(bean, userRes);
                        }
                    }

                    //boss 发布的职位
                    JSONObject bossObj = jsonResult.getJSONObject("user.bossPubJob");
                    if (bossObj != null) {
                        JobBatchRes jobBatchRes = GsonHolder.getGson().fromJson(bossObj.toString(), JobBatchRes.class);
                        if (jobBatchRes != null) {
                            GeekFollowJobRes geekFollowJobRes = jobBatchRes.data;
                            if (geekFollowJobRes != null) {
                                // Only a non-empty list replaces pubJobList; an empty or missing
                                // list keeps whatever the stored bean already had.
                                ArrayList jobArrayList = geekFollowJobRes.getJobs();
                                if (jobArrayList != null && jobArrayList.size() > 0) {
                                    //设置发布的职位
                                    if (userBean != null && userBean.userBoss != null) {
                                        userBean.userBoss.pubJobList = jobArrayList;
                                    }
                                }
                            }

                        }
                    }

                    // -1 when no bean was built, so onComplete reports failure instead of success.
                    long rs = userBean != null ? userBean.save() : -1L;
                    return new Object[]{message, rs};
                }
            }

            @Override
            protected void onFaild(Failed failed) {
                if (UserInfoManager.this.listener != null) {
                    UserInfoManager.this.listener.onResult(false, failed.error());
                }
            }

            @Override
            protected void onComplete(Object... dataAry) {
                // Same order as fetchUserInfo: onComplete first, then onResult.
                if (UserInfoManager.this.listener != null) {
                    UserInfoManager.this.listener.onComplete();
                }

                if (dataAry != null && dataAry.length == 2) {
                    Request.RequestMessage message = (Request.RequestMessage) dataAry[0];
                    if (Request.isSuccess(message)) {
                        long rs = (long) dataAry[1];
                        if (rs >= 0) {
                            UserSession.setRole(UserSession.getRole());
                            UserSession.setLoginStatus(1);

                            if (UserInfoManager.this.listener != null) {
                                UserInfoManager.this.listener.onResult(true, null);
                            }
                            return;
                        }
                    } else {
                        if (UserInfoManager.this.listener != null) {
                            // Non-success messages are reported with this fixed text, not the
                            // server's message.
                            UserInfoManager.this.listener.onResult(false, "登录失败，请稍后再试");
                        }
                        return;
                    }
                }

                if (UserInfoManager.this.listener != null) {
                    UserInfoManager.this.listener.onResult(false, "登录失败，请稍后再试");
                }
            }
        });
    }

}
