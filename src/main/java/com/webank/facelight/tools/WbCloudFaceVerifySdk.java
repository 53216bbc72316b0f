/*
 * Runs one face-verification session through a single shared object: init takes the caller's
 * Bundle, checks the input, fills the static Param request fields and logs in over HTTP, while a
 * remote JSON config fetched in parallel tunes light, pose and lux thresholds and the device
 * lists. The login listener hears of success only after both the login reply and the config fetch
 * have finished; tryNotifyLoginSuccess is the gate both callbacks pass through, so either may
 * arrive first. Any failed check or request goes to the same listener as a WbFaceError.
 * startWbFaceVeirifySdk then opens the protocol screen or the verify screen, which read thresholds
 * back through the getters and record progress through the setters.
 */
package com.webank.facelight.tools;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager.NameNotFoundException;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;

import com.tencent.bugly.webank.crashreport.CrashReport;
import com.tencent.youtuface.YoutuFaceReflect;
import com.tencent.youtufacelive.tools.YTUtils;
import com.tencent.youtulivecheck.YoutuLiveCheck;
import com.webank.facelight.Request.GetReflcetLightScore;
import com.webank.facelight.Request.LoginRequest;
import com.webank.facelight.Request.Param;
import com.webank.facelight.config.FaceVerifyConfig;
import com.webank.facelight.contants.WbFaceError;
import com.webank.facelight.listerners.WbCloudFaceVeirfyLoginListner;
import com.webank.facelight.listerners.WbCloudFaceVeirfyResultListener;
import com.webank.facelight.ui.FaceProtocalActivity;
import com.webank.facelight.ui.FaceVerifyActivity;
import com.webank.facelight.ui.FaceVerifyStatus;
import com.webank.mbank.wehttp.WeHttp;
import com.webank.mbank.wehttp.WeLog;
import com.webank.mbank.wehttp.WeReq;
import com.webank.normal.tools.WLogger;
import com.webank.normal.tools.secure.AesKeyCipher;

import java.io.IOException;
import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Every setting, threshold and flag of a session lives on the object that getInstance returns. A
 * second init overwrites the listener, the input and the fields that initConfig and parseBundle
 * assign. Flags that neither of them assigns keep their values from the earlier session, among
 * them everFace, finishedVerify, inGreyList and deviceCanRecord.
 */
public class WbCloudFaceVerifySdk {
    /**
     * The same version text is sent as the wv entry of the device info, handed to YTUtils as the
     * app version and given to the crash reporter as its app version.
     */
    private static final String FACE_VERSION = "v2.1.48";

    /**
     * Caller-supplied identity and signing data. It is Serializable because parseBundle reads it
     * out of the Bundle with getSerializable under the key "inputData". All fields are final and
     * are set once, by the constructor.
     */
    public static class InputData implements Serializable {
        public final String agreementNo;
        public final String clientIp;
        public final String gps;
        public final String idNo;
        public final String idType;
        public final String keyLicence;
        public final String openApiAppId;
        public final String openApiAppVersion;
        public final String openApiNonce;
        public final String openApiSign;
        public final String openApiUserId;
        public final String userName;
        public final FaceVerifyStatus.Mode verifyMode;

        /**
         * Every argument but verifyMode is a String, so a swapped argument still compiles. The
         * order is name, id type, id number, agreement number, IP and gps, then the four open-API
         * values ending with sign, then mode and licence, which differs from the field order
         * above.
         */
        public InputData(String userName, String idType, String idNo, String agreementNo, String clientIp, String gps, String openApiAppId, String openApiAppVersion, String openApiNonce, String openApiUserId, String openApiSign, FaceVerifyStatus.Mode verifyMode, String keyLicence) {
            this.userName = userName;
            this.idType = idType;
            this.idNo = idNo;
            this.agreementNo = agreementNo;
            this.clientIp = clientIp;
            this.gps = gps;
            this.openApiAppId = openApiAppId;
            this.openApiAppVersion = openApiAppVersion;
            this.openApiNonce = openApiNonce;
            this.openApiUserId = openApiUserId;
            this.openApiSign = openApiSign;
            this.verifyMode = verifyMode;
            this.keyLicence = keyLicence;
        }

        /**
         * Appends the thirteen fields in constructor order, each but verifyMode wrapped in single
         * quotes. A null field prints as the text null, because StringBuilder.append does that for
         * a null String.
         */
        public String toString() {
            StringBuilder sb = new StringBuilder();
            sb.append("InputData{userName='");
            sb.append(this.userName);
            sb.append('\'');
            sb.append(", idType='");
            sb.append(this.idType);
            sb.append('\'');
            sb.append(", idNo='");
            sb.append(this.idNo);
            sb.append('\'');
            sb.append(", agreementNo='");
            sb.append(this.agreementNo);
            sb.append('\'');
            sb.append("，clientIp=");
            sb.append(this.clientIp);
            sb.append('\'');
            sb.append(", gps='");
            sb.append(this.gps);
            sb.append('\'');
            sb.append(", openApiAppId='");
            sb.append(this.openApiAppId);
            sb.append('\'');
            sb.append(", openApiAppVersion='");
            sb.append(this.openApiAppVersion);
            sb.append('\'');
            sb.append(", openApiNonce='");
            sb.append(this.openApiNonce);
            sb.append('\'');
            sb.append(", openApiUserId='");
            sb.append(this.openApiUserId);
            sb.append('\'');
            sb.append(", openApiSign='");
            sb.append(this.openApiSign);
            sb.append('\'');
            sb.append(", verifyMode=");
            sb.append(this.verifyMode);
            sb.append(", keyLicence='");
            sb.append(this.keyLicence);
            sb.append('\'');
            sb.append('}');
            return sb.toString();
        }
    }

    /**
     * Created lazily by getInstance and never cleared, so the session state below outlives each
     * verification.
     */
    private static WbCloudFaceVerifySdk instance;
    /**
     * Ends up true only if video upload stays on. parseBundle turns it off whenever uploadVideo is
     * false, and a match in the record list turns it off as well.
     */
    private boolean checkVideo;
    private int controlCount;          //控制次数
    /**
     * Starts true and is only ever cleared, by a model match in the fetched record list. Once
     * false, every later parseBundle on this object also forces uploadVideo off.
     */
    private boolean deviceCanRecord = true;
    /**
     * Read from the Bundle in init before initHttp, because initHttp passes it to WLogger and uses
     * it to decide whether to open a log file.
     */
    private boolean enableLog;
    private boolean encrypted;          //信息是否加密
    private boolean everFace;           //是否看过正脸
    private boolean finishedVerify;     //是否完成了验证
    private boolean hasUserInfo;        //request msg是否包含姓名身份证号
    /**
     * Set by parseBundle; defaults to "black" when the Bundle lacks the key.
     */
    private String colorMode;
    private String compareType;          //比较类型(idCard, sourceImage)
    /**
     * Set to true when the device model appears in the fetched light-control list. Nothing in this
     * class sets it back to false.
     */
    private boolean inGreyList;
    /**
     * Filled in by other screens through setLux and setLightSensor; this class only stores the
     * values and hands them back.
     */
    private float lux;
    private boolean lightSensor;
    private String lightDiffScore = "150"; //lightDiff 阈值默认 150
    private String lightDiffType = "2"; //lightDiffType 默认为2
    /**
     * Face area, yaw, pitch and roll bounds, the two visible-point ratios and the lux limit are
     * kept as text and handed out unparsed by the getters. A successful config fetch replaces each
     * one whose remote value is non-empty. Nothing in this class puts the defaults back
     * afterwards.
     */
    private String lightFaceAreaMin = "0.2";
    private String lightFaceAreaMax = "0.5";
    private String lightFaceYawMin = "-15";
    private String lightFaceYawMax = "15";
    private String lightFacePitchMin = "-15";
    private String lightFacePitchMax = "15";
    private String lightFaceRollMin = "-10";
    private String lightFaceRollMax = "10";
    private String lightPointsPercent = "0.5";
    private String lightPointsVis = "0.5";
    private String lightLux = "10";
    /**
     * One half of the success gate: set when the login reply carries a csrfToken, and cleared
     * again by tryNotifyLoginSuccess once the listener has been told.
     */
    private boolean loginSuccess;
    private WbCloudFaceVeirfyLoginListner loginListener;
    private boolean lightScoreLoaded;        //是否已拉取lightScore设置
    /**
     * Replaced by the login reply when the server sends it. startWbFaceVeirifySdk opens the
     * protocol screen only when this equals "1".
     */
    private String needAuth = "0";  //是否需要用户进行隐私协议授权
    private String protocolCorpName = "";
    private String protocolName = "";
    /**
     * Stays empty in this class until another screen calls setPicPath. videoPath below works the
     * same way through setVideoPath.
     */
    private String picPath = "";
    private int retryCount;        //重试次数
    private boolean showFailPage;
    private boolean showSuccessPage;
    private boolean sitEnv;
    private WbCloudFaceVeirfyResultListener resultListener;
    /**
     * Although it starts empty, parseBundle reads it with getString and no default, so it can
     * become null when the compare type is sourceImage and the key is absent. srcPhotoType below
     * works the same way.
     */
    private String srcPhotoString = "";   //比较用原始照片
    private String srcPhotoType = "";
    private boolean uploadVideo;
    private String videoPath = "";
    /**
     * Null until parseBundle reads the Bundle. buildDeviceInfo, buildSsoUrl and getYoutuLicence
     * dereference it, so all of them need parseBundle to have stored a non-null value first.
     */
    private InputData inputData;
    /**
     * Read with getString and no default, so it is null when the Bundle lacks the key.
     */
    private String ytModelLoc = "";

    /**
     * Resets the per-session counters and clears the encrypted and config-loaded flags. It sets
     * the light diff score to "400", which replaces the field's initial value until the fetched
     * config supplies another. It then starts the remote config fetch.
     */
    private void initConfig() {
        this.retryCount = 0;
        this.controlCount = 0;
        WLogger.d("WbCloudFaceVerifySdk", "initConfig retryCount=" + this.retryCount + "; controlCount=" + this.controlCount);
        this.lightDiffScore = "400";
        this.lightScoreLoaded = false;
        this.encrypted = false;
        // The fetch starts before parseBundle runs, so its reply can land before or after the
        // Bundle is read. If it lands first, deviceCanRecord is already false when parseBundle
        // decides on upload. If it lands later, the callback turns upload off itself. Either order
        // ends with upload off on listed devices.
        fetchLightScoreConfig();
    }

    /**
     * Configures the shared HTTP client and logging once per init; everything that follows uses
     * the WeHttp global config set here.
     */
    private void initHttp(final Context context) {
        WLogger.setEnable(this.enableLog, "cloud face");
        // Each init with logging on opens a new local log file, named with the current millisecond
        // time so that runs do not overwrite each other.
        if (this.enableLog) {
            StringBuilder sb = new StringBuilder();
            sb.append("WeCloudFaceLog_");
            sb.append(System.currentTimeMillis());
            WLogger.localLogFileName(context, sb.toString());
        }
        StringBuilder sb = new StringBuilder();
        sb.append("反光活体：");
        sb.append(YoutuFaceReflect.getSdkVersion());
        WLogger.d("WbCloudFaceVerifySdk", sb.toString());
        String baseUrl = null;
        // Both sides of this comparison are literals, so the first branch is always taken and the
        // base URL is always the first address.
        if ("pro".equals("pro")) {
            baseUrl = "https://api.example/";
        } else if ("pro".equals("sit")) {
            baseUrl = "https://api-test.example/";
        }
        // Applies the three 10L timeouts and routes WeHttp log lines into WLogger under the WeHttp
        // tag. The application context is passed so that the global client does not keep a
        // reference to the caller's Activity.
        WeHttp.config().timeout(10L, 10L, 10L).log(WeLog.Level.NONE, new WeLog.Logger() {
            public void log(String msg) {
                WLogger.d("WeHttp", msg);
            }
        }).cookieWebView(context.getApplicationContext()).baseUrl(baseUrl);
    }

    /**
     * Checks the Bundle in a fixed order and stops at the first problem, which it reports through
     * notifyLoginFailed. Only the success paths go on to buildDeviceInfo and then requestLogin. A
     * null Bundle does nothing at all: no failure callback and no login, so the listener never
     * hears back.
     */
    private void parseBundle(Context context, Bundle bundle) {
        if (bundle != null) {
            // The cast throws ClassCastException if something other than InputData is stored under
            // this key.
            this.inputData = (InputData) bundle.getSerializable("inputData");
            this.showSuccessPage = bundle.getBoolean("showSuccessPage", true);
            this.showFailPage = bundle.getBoolean("showFailPage", true);
            this.colorMode = bundle.getString("colorMode", "black");
            this.checkVideo = bundle.getBoolean("videoCheck", false);
            this.uploadVideo = bundle.getBoolean("videoUpload", true);
            this.ytModelLoc = bundle.getString("ytModelLoc");
            // Build.MODEL is compared against a fixed list of models, ignoring case, and a match
            // turns video upload off before the other upload rules are applied.
            if (Build.MODEL.equalsIgnoreCase("vivo Y928") || Build.MODEL.equalsIgnoreCase("HUAWEI MT2-C00") || Build.MODEL.equalsIgnoreCase("Coolpad Y70-C") || Build.MODEL.equalsIgnoreCase("Philips I928") || Build.MODEL.equalsIgnoreCase("TCL S720T") || Build.MODEL.equalsIgnoreCase("HUAWEI G750-T01")) {
                WLogger.e("WbCloudFaceVerifySdk", "not support record video");
                this.uploadVideo = false;
            }
            if (!this.deviceCanRecord) {
                this.uploadVideo = false;
            }
            // Upload is settled first and video check follows it. For example, a Bundle with
            // videoCheck true and videoUpload false ends with both false.
            if (!this.uploadVideo) {
                this.checkVideo = false;
            }
            // Runs after every rule above, so the preview-saving setting matches the final upload
            // decision.
            FaceVerifyConfig.getInstance().setSavePreviewData(this.uploadVideo);
            this.compareType = bundle.getString("compareType", "idCard");
            // With sourceImage, the photo type and the photo string must be both set or both
            // empty. A type with an empty string reports 11000, and a string with no type also
            // reports 11000. If both are empty, no photo check is made and parsing goes on.
            if (this.compareType.equals("sourceImage")) {
                this.srcPhotoType = bundle.getString("sourcePhotoType");
                this.srcPhotoString = bundle.getString("sourcePhotoStr");
                if (!TextUtils.isEmpty(this.srcPhotoType)) {
                    if (TextUtils.isEmpty(this.srcPhotoString)) {
                        WLogger.e("WbCloudFaceVerifySdk", "srcPhotoString is null");
                        notifyLoginFailed("11000", "传入参数为空", "未传入比对源图片，传入srcPhotoString为空");
                        return;
                    } else if (!DeviceUtil.isBase64(this.srcPhotoString)) {
                        WLogger.e("WbCloudFaceVerifySdk", "srcPhotoString is not BASE64 encoded!");
                        notifyLoginFailed("11003", "使用自带对比源，传入参数错误(非base64)", "传入srcPhotoString不是base64 string");
                        return;
                    } else if (this.srcPhotoString.length() > 3000000) {
                        StringBuilder sb = new StringBuilder();
                        sb.append("srcPhotoString is tooLarge，the length is ");
                        sb.append(this.srcPhotoString.length());
                        WLogger.e("WbCloudFaceVerifySdk", sb.toString());
                        notifyLoginFailed("11004", "使用自带对比源，传入参数错误(超过3M)", "传入srcPhotoString超过3M，太大！");
                        return;
                    }
                } else if (!TextUtils.isEmpty(this.srcPhotoString)) {
                    WLogger.e("WbCloudFaceVerifySdk", "srcPhotoType is null");
                    notifyLoginFailed("11000", "传入参数为空", "传入srcPhotoType为空");
                    return;
                }
            }
            // Each check below writes its value into the static Param as soon as it passes. When a
            // later check fails, the values written earlier in this call stay in Param.
            if (this.inputData != null) {
                if (TextUtils.isEmpty(this.inputData.openApiAppId)) {
                    WLogger.e("WbCloudFaceVerifySdk", "openApiAppId is null!");
                    notifyLoginFailed("11000", "传入参数为空", "传入openApiAppId为空");
                } else {
                    Param.setAppId(this.inputData.openApiAppId);
                    if (TextUtils.isEmpty(this.inputData.openApiAppVersion)) {
                        WLogger.e("WbCloudFaceVerifySdk", "openApiAppVersion is null!");
                        notifyLoginFailed("11000", "传入参数为空", "传入openApiAppVersion为空");
                    } else {
                        Param.setVersion(this.inputData.openApiAppVersion);
                        if (TextUtils.isEmpty(this.inputData.keyLicence)) {
                            WLogger.e("WbCloudFaceVerifySdk", "keyLicence is null!");
                            notifyLoginFailed("11000", "传入参数为空", "传入keyLicence为空");
                            return;
                        } else if (YoutuLiveCheck.initLicenceStr(context, this.inputData.keyLicence) != 0) {
                            WLogger.e("WbCloudFaceVerifySdk", "keyLicence is not valid!");
                            notifyLoginFailed("11001", "传入keyLicence不可用", "传入keyLicence不可用");
                        } else {
                            YTUtils.setAppVersion(FACE_VERSION);
                            // The tracker receives the id number and agreement number before
                            // either has been checked, so a failed check below still leaves them
                            // recorded.
                            TrackerManager.getInstance().setIdNo(this.inputData.idNo);
                            TrackerManager.getInstance().setAgreementNo(this.inputData.agreementNo);
                            if (TextUtils.isEmpty(this.inputData.agreementNo)) {
                                WLogger.e("WbCloudFaceVerifySdk", "agreementNo is null!");
                                notifyLoginFailed("11000", "传入参数为空", "传入agreementNo为空");
                                return;
                            } else if (this.inputData.agreementNo.length() > 32 || this.inputData.agreementNo.length() == 0) {
                                notifyLoginFailed("11006", "订单号异常", "订单号不能为0或者超过32位");
                                return;
                            } else {
                                Param.setOrderNo(this.inputData.agreementNo);
                                // The compare mode sent to the server is "lightDiff" on every path
                                // through this method that gets this far.
                                Param.setCompareMode("lightDiff");
                                // For idCard, the name, id type and id number are all required and
                                // are checked in that order. The first empty one reports 11000.
                                if (this.compareType.equals("idCard")) {
                                    if (TextUtils.isEmpty(this.inputData.userName)) {
                                        WLogger.e("WbCloudFaceVerifySdk", "userName is null!");
                                        notifyLoginFailed("11000", "传入参数为空", "传入userName为空");
                                        return;
                                    }
                                    Param.setName(this.inputData.userName);
                                    if (TextUtils.isEmpty(this.inputData.idType)) {
                                        WLogger.e("WbCloudFaceVerifySdk", "idType is null!");
                                        notifyLoginFailed("11000", "传入参数为空", "传入idType为空");
                                        return;
                                    }
                                    Param.setIdType(this.inputData.idType);
                                    if (TextUtils.isEmpty(this.inputData.idNo)) {
                                        WLogger.e("WbCloudFaceVerifySdk", "idNo is null!");
                                        notifyLoginFailed("11000", "传入参数为空", "传入idNo为空");
                                        return;
                                    }
                                    // A lowercase x is upper-cased before validation, so an id
                                    // ending in x is checked and sent ending in X.
                                    String idNo = this.inputData.idNo;
                                    if (idNo.contains("x")) {
                                        idNo = idNo.replace('x', 'X');
                                    }
                                    // 校验通过时返回原身份证号，否则返回错误描述
                                    String validateResult = IdentifyCardValidate.validate_effective(idNo);
                                    // The id passes only when the validator returns exactly the
                                    // string it was given. Any other return is logged and reported
                                    // as 11002, with the returned text as the reason.
                                    if (validateResult.equals(idNo)) {
                                        Param.setIdNo(idNo);
                                        buildDeviceInfo(context);
                                        requestLogin();
                                        return;
                                    }
                                    WLogger.e("WbCloudFaceVerifySdk", validateResult);
                                    notifyLoginFailed("11002", "身份证格式不正确", validateResult);
                                } else if (this.compareType.equals("sourceImage")) {
                                    if (TextUtils.isEmpty(this.inputData.userName) && TextUtils.isEmpty(this.inputData.idNo)) {
                                        Param.setName("");
                                        Param.setIdNo("");
                                        this.hasUserInfo = false;
                                        buildDeviceInfo(context);
                                        requestLogin();
                                        return;
                                    } else if (TextUtils.isEmpty(this.inputData.userName)) {
                                        WLogger.e("WbCloudFaceVerifySdk", "userName is null!");
                                        notifyLoginFailed("11000", "传入参数为空", "传入userName为空");
                                        return;
                                    } else {
                                        Param.setName(this.inputData.userName);
                                        if (TextUtils.isEmpty(this.inputData.idType)) {
                                            WLogger.e("WbCloudFaceVerifySdk", "idType is null!");
                                            notifyLoginFailed("11000", "传入参数为空", "传入idType为空");
                                            return;
                                        }
                                        Param.setIdType(this.inputData.idType);
                                        if (TextUtils.isEmpty(this.inputData.idNo)) {
                                            WLogger.e("WbCloudFaceVerifySdk", "idNo is null!");
                                            notifyLoginFailed("11000", "传入参数为空", "传入idNo为空");
                                            return;
                                        } else {
                                            String idNo = this.inputData.idNo;
                                            if (idNo.contains("x")) {
                                                idNo = idNo.replace('x', 'X');
                                            }
                                            String validateResult = IdentifyCardValidate.validate_effective(idNo);
                                            if (validateResult.equals(idNo)) {
                                                // Only this path sets hasUserInfo to true.
                                                // requestLogin passes the flag to the server to say
                                                // that the request holds a name and an id number.
                                                this.hasUserInfo = true;
                                                Param.setIdNo(idNo);
                                                buildDeviceInfo(context);
                                                requestLogin();
                                                return;
                                            }
                                            WLogger.e("WbCloudFaceVerifySdk", validateResult);
                                            notifyLoginFailed("11002", "身份证格式不正确", validateResult);
                                        }
                                    }
                                } else {
                                    // Any other compare type skips all identity checks and goes
                                    // straight to login. Param's name and id keep whatever they
                                    // held before this call.
                                    buildDeviceInfo(context);
                                    requestLogin();
                                }
                            }
                        }
                    }
                }
            } else {
                // Reached only when the Bundle exists but holds no InputData under "inputData".
                WLogger.e("WbCloudFaceVerifySdk", "InputData is null!");
                notifyLoginFailed("11000", "传入参数为空", "传入InputData对象为空");
            }
        }
    }

    /**
     * Reports an input error in the params domain, with a code, a short description and a detailed
     * reason. If no login listener was given, the error is dropped without a trace. It does not
     * stop the caller; each caller returns on its own afterwards.
     */
    private void notifyLoginFailed(String code, String desc, String reason) {
        if (this.loginListener != null) {
            WbFaceError wbFaceError = new WbFaceError();
            wbFaceError.setDomain("WBFaceErrorDomainParams");
            wbFaceError.setCode(code);
            wbFaceError.setDesc(desc);
            wbFaceError.setReason(reason);
            this.loginListener.onLoginFailed(wbFaceError);
        }
    }

    /**
     * Fetches the remote threshold and device-list config once per init. Success and failure both
     * mark the config as loaded, so a failed fetch never blocks login success; the current values
     * simply stay in place.
     */
    private void fetchLightScoreConfig() {
        String url = null;
        // The same comparison of two literals as in initHttp, so the first address is always used.
        if ("pro".equals("pro")) {
            url = "https://cdn.example/faceid/LightScore.json";
        } else if ("pro".equals("sit")) {
            url = "https://api-test.example/s/LightScore.json";
        }
        GetReflcetLightScore.requestExec(url, new WeReq.WeCallback<GetReflcetLightScore.GetLightScoreResponse>() {
            public void onFailed(WeReq weReq, int type, int code, String msg, IOException exception) {
                StringBuilder sb = new StringBuilder();
                sb.append("cdn拉取设置信息失败，code=");
                sb.append(code);
                sb.append("; msg=");
                sb.append(msg);
                WLogger.e("WbCloudFaceVerifySdk", sb.toString());
                // Failure counts as loaded because the thresholds already hold usable values, and
                // without this the listener would never be told of a successful login.
                WbCloudFaceVerifySdk.this.lightScoreLoaded = true;
                WbCloudFaceVerifySdk.this.tryNotifyLoginSuccess();
            }

            public void onFinish() {
            }

            public void onStart(WeReq weReq) {
            }

            // Copies each remote value over the matching field only when it is non-empty, logging
            // which ones were missing. A null response changes nothing, but the method still falls
            // through to mark the config as loaded.
            private void handleLightScoreResponse(WeReq weReq, GetReflcetLightScore.GetLightScoreResponse response) {
                if (response != null) {
                    String lightScore = response.androidLightScore;
                    String faceAreaMax = response.androidFaceAreaMaxNew;
                    String faceAreaMin = response.androidFaceAreaMinNew;
                    String faceYawMax = response.androidFaceYawMax;
                    String faceYawMin = response.androidFaceYawMin;
                    String facePitchMax = response.androidFacePitchMax;
                    String facePitchMin = response.androidFacePitchMin;
                    String faceRollMax = response.androidFaceRollMax;
                    String faceRollMin = response.androidFaceRollMin;
                    String facePointsVis = response.androidFacePointsVis;
                    String facePointsPercent = response.androidFacePointsPercent;
                    String faceLux = response.androidFaceLux;
                    if (TextUtils.isEmpty(lightScore)) {
                        WLogger.e("WbCloudFaceVerifySdk", "cdn拉取的lightScore为空！");
                    } else {
                        StringBuilder sb = new StringBuilder();
                        sb.append("cdn拉取到的lightScore=");
                        sb.append(lightScore);
                        WLogger.d("WbCloudFaceVerifySdk", sb.toString());
                        WbCloudFaceVerifySdk.this.lightDiffScore = lightScore;
                    }
                    if (TextUtils.isEmpty(faceAreaMax)) {
                        WLogger.e("WbCloudFaceVerifySdk", "cdn拉取的faceAreaMax为空！");
                    } else {
                        StringBuilder sb = new StringBuilder();
                        sb.append("cdn拉取到的faceAreaMax=");
                        sb.append(faceAreaMax);
                        WLogger.d("WbCloudFaceVerifySdk", sb.toString());
                        WbCloudFaceVerifySdk.this.lightFaceAreaMax = faceAreaMax;
                    }
                    if (TextUtils.isEmpty(faceAreaMin)) {
                        WLogger.e("WbCloudFaceVerifySdk", "cdn拉取的faceAreaMin为空！");
                    } else {
                        StringBuilder sb = new StringBuilder();
                        sb.append("cdn拉取到的faceAreaMin=");
                        sb.append(faceAreaMin);
                        WLogger.d("WbCloudFaceVerifySdk", sb.toString());
                        WbCloudFaceVerifySdk.this.lightFaceAreaMin = faceAreaMin;
                    }
                    if (TextUtils.isEmpty(faceYawMax)) {
                        WLogger.e("WbCloudFaceVerifySdk", "cdn拉取的faceYawMax为空！");
                    } else {
                        StringBuilder sb = new StringBuilder();
                        sb.append("cdn拉取到的faceYawMax=");
                        sb.append(faceYawMax);
                        WLogger.d("WbCloudFaceVerifySdk", sb.toString());
                        WbCloudFaceVerifySdk.this.lightFaceYawMax = faceYawMax;
                    }
                    if (TextUtils.isEmpty(faceYawMin)) {
                        WLogger.e("WbCloudFaceVerifySdk", "cdn拉取的faceYawMin为空！");
                    } else {
                        StringBuilder sb = new StringBuilder();
                        sb.append("cdn拉取到的faceYawMin=");
                        sb.append(faceYawMin);
                        WLogger.d("WbCloudFaceVerifySdk", sb.toString());
                        WbCloudFaceVerifySdk.this.lightFaceYawMin = faceYawMin;
                    }
                    if (TextUtils.isEmpty(facePitchMax)) {
                        WLogger.e("WbCloudFaceVerifySdk", "cdn拉取的facePitchMax为空！");
                    } else {
                        StringBuilder sb = new StringBuilder();
                        sb.append("cdn拉取到的facePitchMax=");
                        sb.append(facePitchMax);
                        WLogger.d("WbCloudFaceVerifySdk", sb.toString());
                        WbCloudFaceVerifySdk.this.lightFacePitchMax = facePitchMax;
                    }
                    if (TextUtils.isEmpty(facePitchMin)) {
                        WLogger.e("WbCloudFaceVerifySdk", "cdn拉取的facePitchMin为空！");
                    } else {
                        StringBuilder sb = new StringBuilder();
                        sb.append("cdn拉取到的facePitchMin=");
                        sb.append(facePitchMin);
                        WLogger.d("WbCloudFaceVerifySdk", sb.toString());
                        WbCloudFaceVerifySdk.this.lightFacePitchMin = facePitchMin;
                    }
                    if (TextUtils.isEmpty(faceRollMax)) {
                        WLogger.e("WbCloudFaceVerifySdk", "cdn拉取的faceRollMax为空！");
                    } else {
                        StringBuilder sb = new StringBuilder();
                        sb.append("cdn拉取到的faceRollMax=");
                        sb.append(faceRollMax);
                        WLogger.d("WbCloudFaceVerifySdk", sb.toString());
                        WbCloudFaceVerifySdk.this.lightFaceRollMax = faceRollMax;
                    }
                    if (TextUtils.isEmpty(faceRollMin)) {
                        WLogger.e("WbCloudFaceVerifySdk", "cdn拉取的faceRollMin为空！");
                    } else {
                        StringBuilder sb = new StringBuilder();
                        sb.append("cdn拉取到的faceRollMin=");
                        sb.append(faceRollMin);
                        WLogger.d("WbCloudFaceVerifySdk", sb.toString());
                        WbCloudFaceVerifySdk.this.lightFaceRollMin = faceRollMin;
                    }
                    if (TextUtils.isEmpty(facePointsVis)) {
                        WLogger.e("WbCloudFaceVerifySdk", "cdn拉取的facePointsVis为空！");
                    } else {
                        StringBuilder sb = new StringBuilder();
                        sb.append("cdn拉取到的facePointsVis=");
                        sb.append(facePointsVis);
                        WLogger.d("WbCloudFaceVerifySdk", sb.toString());
                        WbCloudFaceVerifySdk.this.lightPointsVis = facePointsVis;
                    }
                    if (TextUtils.isEmpty(facePointsPercent)) {
                        WLogger.e("WbCloudFaceVerifySdk", "cdn拉取的facePointsPercent为空！");
                    } else {
                        StringBuilder sb = new StringBuilder();
                        sb.append("cdn拉取到的facePointsPercent=");
                        sb.append(facePointsPercent);
                        WLogger.d("WbCloudFaceVerifySdk", sb.toString());
                        WbCloudFaceVerifySdk.this.lightPointsPercent = facePointsPercent;
                    }
                    if (TextUtils.isEmpty(faceLux)) {
                        WLogger.e("WbCloudFaceVerifySdk", "cdn拉取的faceLux为空！");
                    } else {
                        StringBuilder sb = new StringBuilder();
                        sb.append("cdn拉取到的faceLux=");
                        sb.append(faceLux);
                        WLogger.d("WbCloudFaceVerifySdk", sb.toString());
                        WbCloudFaceVerifySdk.this.lightLux = faceLux;
                    }
                    // 720p is considered only when the remote high-pixel flag converts to true.
                    // Otherwise the camera setting is left as it was.
                    if (Boolean.valueOf(response.androidUseHighPixel).booleanValue()) {
                        WLogger.d("WbCloudFaceVerifySdk", "需要判断是否使用720P");
                        int threshold = response.highPixelAndroidVersionThresgold;
                        // A threshold below 14 is replaced with 21. With 21, devices at API 19 or
                        // 21 turn 720p on and a device at API 22 does not. enableUse720P is only
                        // ever turned on here, never off.
                        if (threshold < 14) {
                            StringBuilder sb = new StringBuilder();
                            sb.append("thresgold=");
                            sb.append(threshold);
                            sb.append(",阈值异常;设置为默认值21");
                            WLogger.e("WbCloudFaceVerifySdk", sb.toString());
                            threshold = 21;
                        }
                        int sdkInt = Build.VERSION.SDK_INT;
                        StringBuilder sb = new StringBuilder();
                        sb.append("本机androidVer =");
                        sb.append(sdkInt);
                        sb.append(";阈值thresgold =");
                        sb.append(threshold);
                        WLogger.d("WbCloudFaceVerifySdk", sb.toString());
                        if (sdkInt < threshold || sdkInt == threshold) {
                            WLogger.d("WbCloudFaceVerifySdk", "this devise use 720p");
                            FaceVerifyConfig.getInstance().enableUse720P();
                        } else {
                            WLogger.d("WbCloudFaceVerifySdk", "this devise dont use 720p");
                        }
                    } else {
                        WLogger.d("WbCloudFaceVerifySdk", "不需要使用720P");
                    }
                    // All three lists must be present. If any one is null, both the grey-list
                    // match and the record-list match are skipped, and the flags keep their
                    // earlier values.
                    if (response.androidLightControlList == null || response.androidRolateControlList == null || response.androidLightRecordList == null) {
                        WLogger.e("WbCloudFaceVerifySdk", "cdn cant get greyList");
                    } else {
                        List lightControlList = response.androidLightControlList;
                        List rolateControlList = response.androidRolateControlList;
                        List lightRecordList = response.androidLightRecordList;
                        // List.toString gives text such as [AB 1, C2], with a space after each
                        // comma; trim removes only the outer whitespace.
                        String lightControlStr = lightControlList.toString().trim();
                        String rolateControlStr = rolateControlList.toString().trim();
                        String lightRecordStr = lightRecordList.toString().trim();
                        StringBuilder sb = new StringBuilder();
                        sb.append("trim lightControlList =");
                        sb.append(lightControlStr);
                        sb.append("; rolateControlList=");
                        sb.append(rolateControlStr);
                        sb.append("; lightRecordList=");
                        sb.append(lightRecordStr);
                        WLogger.d("WbCloudFaceVerifySdk", sb.toString());
                        // 给每个机型加上引号，以便按完整机型名匹配
                        String quotedLightControl = lightControlStr.replace(" ", "").replace("[", "[\"").replace(",", "\",\"").replace("]", "\"]");
                        // Trace: [AB 1, C2] loses its spaces to become [AB1,C2], then becomes
                        // ["AB1","C2"]. The model is quoted the same way below, so "AB1" matches
                        // and "AB" does not, even though AB is a substring of AB1.
                        String quotedLightRecord = lightRecordStr.replace(" ", "").replace("[", "[\"").replace(",", "\",\"").replace("]", "\"]");
                        StringBuilder afterBuilder = new StringBuilder();
                        afterBuilder.append("after lightControlList =");
                        afterBuilder.append(quotedLightControl);
                        afterBuilder.append("; rolateControlList=");
                        afterBuilder.append(rolateControlStr);
                        afterBuilder.append("; lightRecordList=");
                        afterBuilder.append(quotedLightRecord);
                        WLogger.d("WbCloudFaceVerifySdk", afterBuilder.toString());
                        // Spaces are removed from the model as they were from the lists. For
                        // example, model "AB 1" becomes "AB1" before quoting, which lines up with
                        // the list entry.
                        String model = Build.MODEL.replace(" ", "");
                        StringBuilder modelBuilder = new StringBuilder();
                        modelBuilder.append("\"");
                        modelBuilder.append(model);
                        modelBuilder.append("\"");
                        String quotedModel = modelBuilder.toString();
                        StringBuilder modelLogBuilder = new StringBuilder();
                        modelLogBuilder.append("after model=");
                        modelLogBuilder.append(quotedModel);
                        WLogger.d("WbCloudFaceVerifySdk", modelLogBuilder.toString());
                        if (quotedLightControl.contains(quotedModel)) {
                            WbCloudFaceVerifySdk.this.inGreyList = true;
                            StringBuilder greyBuilder = new StringBuilder();
                            greyBuilder.append("isInGreyList =");
                            greyBuilder.append(WbCloudFaceVerifySdk.this.inGreyList);
                            WLogger.d("WbCloudFaceVerifySdk", greyBuilder.toString());
                        }
                        // A match only ever clears deviceCanRecord, and turns video upload off for
                        // this session as well as in later parseBundle calls.
                        if (quotedLightRecord.contains(quotedModel)) {
                            WbCloudFaceVerifySdk.this.deviceCanRecord = false;
                            WbCloudFaceVerifySdk.this.uploadVideo = false;
                            WbCloudFaceVerifySdk.this.checkVideo = false;
                            // Keeps the preview-saving setting matched to uploadVideo, in case
                            // parseBundle already applied true before this reply arrived.
                            FaceVerifyConfig.getInstance().setSavePreviewData(false);
                            StringBuilder recordBuilder = new StringBuilder();
                            recordBuilder.append("isDeviceCanRecord = ");
                            recordBuilder.append(WbCloudFaceVerifySdk.this.deviceCanRecord);
                            WLogger.d("WbCloudFaceVerifySdk", recordBuilder.toString());
                        }
                    }
                }
                // Reached after a successful reply whether or not the body was null, so the gate
                // always gets its config half once the request returns.
                WbCloudFaceVerifySdk.this.lightScoreLoaded = true;
                WbCloudFaceVerifySdk.this.tryNotifyLoginSuccess();
            }

            // Delegates to handleLightScoreResponse, which both applies the config and opens the
            // config half of the gate.
            public void onSuccess(WeReq weReq, GetReflcetLightScore.GetLightScoreResponse response) {
                handleLightScoreResponse(weReq, response);
            }
        });
    }

    /**
     * Both the login callback and the config callback call this, so whichever finishes second
     * fires onLoginSuccess. Both flags are then cleared, giving one success callback per pair.
     * With no listener the flags stay set.
     */
    private void tryNotifyLoginSuccess() {
        if (this.loginSuccess && this.lightScoreLoaded && this.loginListener != null) {
            this.loginListener.onLoginSuccess();
            this.loginSuccess = false;
            this.lightScoreLoaded = false;
        }
    }

    /**
     * Builds the semicolon-separated device string. For example,
     * di=<id>;dt=Android;dv=29;dm=<model>;<ip>;<gps>;st=<status>;wv=v2.1.48. IP and gps go in
     * without keys, and a null value appears as the text null. It calls encryptUserInfo last,
     * which needs Param's name and id as parseBundle left them.
     */
    private void buildDeviceInfo(Context context) {
        String deviceId = DeviceUtil.getDeviceId(context);
        int sdkInt = Build.VERSION.SDK_INT;
        String model = Build.MODEL;
        StringBuilder sb = new StringBuilder();
        sb.append("deviceModel=");
        sb.append(model);
        WLogger.d("ForYouTuTest", sb.toString());
        String gps = this.inputData.gps;
        String clientIp = this.inputData.clientIp;
        String deviceStatus = DeviceUtil.getDeviceStatus(context);
        StringBuilder infoBuilder = new StringBuilder();
        infoBuilder.append("di=");
        infoBuilder.append(deviceId);
        infoBuilder.append(";dt=");
        infoBuilder.append("Android");
        infoBuilder.append(";dv=");
        infoBuilder.append(String.valueOf(sdkInt));
        infoBuilder.append(";dm=");
        infoBuilder.append(model);
        infoBuilder.append(";");
        infoBuilder.append(clientIp);
        infoBuilder.append(";");
        infoBuilder.append(gps);
        infoBuilder.append(";st=");
        infoBuilder.append(deviceStatus);
        infoBuilder.append(";wv=");
        infoBuilder.append(FACE_VERSION);
        Param.setDeviceInfo(infoBuilder.toString());
        encryptUserInfo(context);
    }

    /**
     * Checks nonce, user id and sign in that order. The first empty one is reported as 11000 and
     * null is returned, which tells requestLogin to send nothing. The user id is written to Param
     * before the sign is checked. The result is a path with query parameters; it does not include
     * the base URL set in initHttp.
     */
    private String buildSsoUrl() {
        if (this.inputData.openApiNonce == null || this.inputData.openApiNonce.length() == 0) {
            WLogger.e("WbCloudFaceVerifySdk", "openApiNonce is null!");
            notifyLoginFailed("11000", "传入参数为空", "传入openApiNonce为空");
            return null;
        }
        String nonce = this.inputData.openApiNonce;
        if (this.inputData.openApiUserId == null || this.inputData.openApiUserId.length() == 0) {
            WLogger.e("WbCloudFaceVerifySdk", "openApiUserId is null!");
            notifyLoginFailed("11000", "传入参数为空", "传入openApiUserId为空");
            return null;
        }
        Param.setUserId(this.inputData.openApiUserId);
        String userId = this.inputData.openApiUserId;
        if (this.inputData.openApiSign == null || this.inputData.openApiSign.length() == 0) {
            WLogger.e("WbCloudFaceVerifySdk", "openApiSign is null!");
            notifyLoginFailed("11000", "传入参数为空", "传入openApiSign为空");
            return null;
        }
        String sign = this.inputData.openApiSign;
        StringBuilder sb = new StringBuilder();
        sb.append("api/idap/v2/ssoLogin?app_id=");
        sb.append(Param.getAppId());
        sb.append("&version=");
        sb.append(Param.getVersion());
        sb.append("&nonce=");
        sb.append(nonce);
        sb.append("&user_id=");
        sb.append(userId);
        sb.append("&sign=");
        sb.append(sign);
        return sb.toString();
    }

    /**
     * Runs only when Param holds both a name and an id number. It makes a fresh AES key, encrypts
     * the key through DeviceUtil and stores it in Param. Then the name and the id are each turned
     * into UTF-8 bytes, Base64, AES with the key, and Base64 again. If encrypting the key fails,
     * Param keeps the plain values and encrypted stays false.
     */
    private void encryptUserInfo(Context context) {
        String name = Param.getName();
        String idNo = Param.getIdNo();
        StringBuilder sb = new StringBuilder();
        sb.append("originNameLen=");
        sb.append(name == null ? 0 : name.length());
        sb.append("; originIdLen=");
        sb.append(idNo == null ? 0 : idNo.length());
        WLogger.d("WbCloudFaceVerifySdk", sb.toString());
        if (!TextUtils.isEmpty(name) && !TextUtils.isEmpty(idNo)) {
            String aesKey = AesKeyCipher.generateKey();
            String encryptedKey = null;
            try {
                encryptedKey = DeviceUtil.encryptClientRandomKey(context, aesKey.getBytes("utf8"));
                StringBuilder keyBuilder = new StringBuilder();
                keyBuilder.append("enAESKey=");
                keyBuilder.append(encryptedKey);
                WLogger.d("WbCloudFaceVerifySdk", keyBuilder.toString());
                Param.setEncryptedAESKey(encryptedKey);
            } catch (Exception e) {
                e.printStackTrace();
                StringBuilder errorBuilder = new StringBuilder();
                errorBuilder.append("encryptClientRandomKey failed:");
                errorBuilder.append(e.getLocalizedMessage());
                WLogger.e("WbCloudFaceVerifySdk", errorBuilder.toString());
            }
            if (encryptedKey != null) {
                try {
                    // Base64.DEFAULT adds line breaks to long output.
                    String nameBase64 = Base64.encodeToString(name.getBytes("utf8"), Base64.DEFAULT);
                    StringBuilder nameBuilder = new StringBuilder();
                    nameBuilder.append("originNameStrLen=");
                    nameBuilder.append(nameBase64.length());
                    WLogger.d("WbCloudFaceVerifySdk", nameBuilder.toString());
                    String idNoBase64 = Base64.encodeToString(idNo.getBytes("utf8"), Base64.DEFAULT);
                    StringBuilder idBuilder = new StringBuilder();
                    idBuilder.append("originIdStrLen=");
                    idBuilder.append(idNoBase64.length());
                    WLogger.d("WbCloudFaceVerifySdk", idBuilder.toString());
                    String encryptedName = Base64.encodeToString(AesKeyCipher.encryptAes(nameBase64, "utf8", aesKey.getBytes("utf8")), Base64.DEFAULT);
                    String encryptedIdNo = Base64.encodeToString(AesKeyCipher.encryptAes(idNoBase64, "utf8", aesKey.getBytes("utf8")), Base64.DEFAULT);
                    StringBuilder encryptedBuilder = new StringBuilder();
                    encryptedBuilder.append("encryNameStr=");
                    encryptedBuilder.append(encryptedName);
                    encryptedBuilder.append("; encryIdStr =");
                    encryptedBuilder.append(encryptedIdNo);
                    WLogger.d("WbCloudFaceVerifySdk", encryptedBuilder.toString());
                    // Param changes only after both encryptions have succeeded. A failure during
                    // the second stage leaves the plain name and id and encrypted false, with the
                    // encrypted key already stored in Param.
                    Param.setName(encryptedName);
                    Param.setIdNo(encryptedIdNo);
                    this.encrypted = true;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * The encrypted and hasUserInfo flags are read at this call, after buildDeviceInfo has run, so
     * they reflect this session's encryption result and identity check.
     */
    private void requestLogin() {
        String ssoUrl = buildSsoUrl();
        if (ssoUrl != null) {
            LoginRequest.requestExec(ssoUrl, this.compareType, this.encrypted, this.hasUserInfo, new WeReq.WeCallback<LoginRequest.LoginResponse>() {
                // A null reply and an empty code both report 21200 in the network domain. Code "0"
                // is handled as success. Any other code is passed on in the server domain, with
                // the server's code and message.
                private void handleLoginResponse(WeReq weReq, LoginRequest.LoginResponse loginResponse) {
                    if (loginResponse != null) {
                        if (TextUtils.isEmpty(loginResponse.code)) {
                            WLogger.w("WbCloudFaceVerifySdk", "baseResponse.code is null!");
                            if (WbCloudFaceVerifySdk.this.loginListener != null) {
                                WbFaceError wbFaceError = new WbFaceError();
                                wbFaceError.setDomain("WBFaceErrorDomainLoginNetwork");
                                wbFaceError.setCode("21200");
                                wbFaceError.setDesc("网络异常");
                                wbFaceError.setReason("网络异常-baseResponse.code is null!");
                                WbCloudFaceVerifySdk.this.loginListener.onLoginFailed(wbFaceError);
                                return;
                            }
                            return;
                        } else if (loginResponse.code.equals("0")) {
                            LoginRequest.Result result = loginResponse.result;
                            if (result != null) {
                                // Only values the server sends replace the fields, so without them
                                // lightDiffType stays "2", needAuth stays "0" and the protocol
                                // names stay empty.
                                if (result.lightDiffType != null) {
                                    StringBuilder sb = new StringBuilder();
                                    sb.append("loginRequest lightDiffType =");
                                    sb.append(result.lightDiffType);
                                    WLogger.i("WbCloudFaceVerifySdk", sb.toString());
                                    WbCloudFaceVerifySdk.this.lightDiffType = result.lightDiffType;
                                }
                                if (result.needAuth != null) {
                                    WbCloudFaceVerifySdk.this.needAuth = result.needAuth;
                                }
                                if (result.protocolName != null) {
                                    WbCloudFaceVerifySdk.this.protocolName = result.protocolName;
                                }
                                if (result.protocolCorpName != null) {
                                    WbCloudFaceVerifySdk.this.protocolCorpName = result.protocolCorpName;
                                }
                            }
                            // A successful code without a csrfToken is still reported as 21200.
                            // With a token, the token goes to Param and the login half of the gate
                            // opens.
                            if (loginResponse.csrfToken != null) {
                                Param.setCsrfToken(loginResponse.csrfToken);
                                WbCloudFaceVerifySdk.this.loginSuccess = true;
                                WbCloudFaceVerifySdk.this.tryNotifyLoginSuccess();
                                return;
                            }
                            WLogger.w("WbCloudFaceVerifySdk", "csrfToken is null!");
                            if (WbCloudFaceVerifySdk.this.loginListener != null) {
                                WbFaceError wbFaceError = new WbFaceError();
                                wbFaceError.setDomain("WBFaceErrorDomainLoginNetwork");
                                wbFaceError.setCode("21200");
                                wbFaceError.setDesc("网络异常");
                                wbFaceError.setReason("网络异常-csrfToken is null!");
                                WbCloudFaceVerifySdk.this.loginListener.onLoginFailed(wbFaceError);
                            }
                        } else {
                            StringBuilder sb = new StringBuilder();
                            sb.append("baseResponse code:");
                            sb.append(loginResponse.code);
                            sb.append("; Msg: ");
                            sb.append(loginResponse.msg);
                            WLogger.w("WbCloudFaceVerifySdk", sb.toString());
                            if (WbCloudFaceVerifySdk.this.loginListener != null) {
                                WbFaceError wbFaceError = new WbFaceError();
                                wbFaceError.setDomain("WBFaceErrorDomainLoginServer");
                                wbFaceError.setCode(loginResponse.code);
                                wbFaceError.setDesc(loginResponse.msg);
                                wbFaceError.setReason(loginResponse.msg);
                                WbCloudFaceVerifySdk.this.loginListener.onLoginFailed(wbFaceError);
                            }
                        }
                    } else {
                        WLogger.w("WbCloudFaceVerifySdk", "baseResponse is null!");
                        if (WbCloudFaceVerifySdk.this.loginListener != null) {
                            WbFaceError wbFaceError = new WbFaceError();
                            wbFaceError.setDomain("WBFaceErrorDomainLoginNetwork");
                            wbFaceError.setCode("21200");
                            wbFaceError.setDesc("网络异常");
                            wbFaceError.setReason("网络异常-baseResponse is null!");
                            WbCloudFaceVerifySdk.this.loginListener.onLoginFailed(wbFaceError);
                        }
                    }
                }

                // A request that fails in transport reports 21100, while a reply that arrives
                // malformed reports 21200. The reason carries WeHttp's code and message.
                public void onFailed(WeReq weReq, int type, int code, String msg, IOException exception) {
                    StringBuilder sb = new StringBuilder();
                    sb.append("LoginRequest failed! ");
                    sb.append(msg);
                    WLogger.e("WbCloudFaceVerifySdk", sb.toString());
                    if (WbCloudFaceVerifySdk.this.loginListener != null) {
                        WbFaceError wbFaceError = new WbFaceError();
                        wbFaceError.setDomain("WBFaceErrorDomainLoginNetwork");
                        wbFaceError.setCode("21100");
                        wbFaceError.setDesc("网络异常");
                        StringBuilder reasonBuilder = new StringBuilder();
                        reasonBuilder.append("登陆时网络异常，onFail! code=");
                        reasonBuilder.append(code);
                        reasonBuilder.append("; msg=");
                        reasonBuilder.append(msg);
                        wbFaceError.setReason(reasonBuilder.toString());
                        WbCloudFaceVerifySdk.this.loginListener.onLoginFailed(wbFaceError);
                    }
                }

                public void onFinish() {
                }

                public void onStart(WeReq weReq) {
                }

                public void onSuccess(WeReq weReq, LoginRequest.LoginResponse loginResponse) {
                    handleLoginResponse(weReq, loginResponse);
                }
            });
        }
    }

    /**
     * Creates the object on first use. The second null check inside the lock stops two threads
     * that both saw null from each creating one.
     */
    public static WbCloudFaceVerifySdk getInstance() {
        if (instance == null) {
            synchronized (WbCloudFaceVerifySdk.class) {
                if (instance == null) {
                    instance = new WbCloudFaceVerifySdk();
                }
            }
        }
        return instance;
    }

    /**
     * The count starts at 0 each init, because initConfig resets it, and is raised only through
     * this method.
     */
    public void addControlCount() {
        this.controlCount++;
    }

    public String getColorMode() {
        return this.colorMode;
    }

    public String getCompareType() {
        return this.compareType;
    }

    public int getControlCount() {
        return this.controlCount;
    }

    /**
     * Returns "400" after init until the fetched config supplies a non-empty score.
     */
    public String getLightDiffScore() {
        return this.lightDiffScore;
    }

    /**
     * Returns the value from the login reply, or "2" if no reply has set one.
     */
    public String getLightDiffType() {
        return this.lightDiffType;
    }

    public String getLightFaceAreaMax() {
        return this.lightFaceAreaMax;
    }

    public String getLightFaceAreaMin() {
        return this.lightFaceAreaMin;
    }

    public String getLightFacePitchMax() {
        return this.lightFacePitchMax;
    }

    public String getLightFacePitchMin() {
        return this.lightFacePitchMin;
    }

    public String getLightFaceRollMax() {
        return this.lightFaceRollMax;
    }

    public String getLightFaceRollMin() {
        return this.lightFaceRollMin;
    }

    public String getLightFaceYawMax() {
        return this.lightFaceYawMax;
    }

    public String getLightFaceYawMin() {
        return this.lightFaceYawMin;
    }

    public String getLightLux() {
        return this.lightLux;
    }

    public String getLightPointsPercent() {
        return this.lightPointsPercent;
    }

    public String getLightPointsVis() {
        return this.lightPointsVis;
    }

    public float getLux() {
        return this.lux;
    }

    public String getPicPath() {
        return this.picPath;
    }

    public String getProtocolCorpName() {
        return this.protocolCorpName;
    }

    public String getProtocolName() {
        return this.protocolName;
    }

    public int getRetryCount() {
        return this.retryCount;
    }

    public String getSrcPhotoString() {
        return this.srcPhotoString;
    }

    public String getSrcPhotoType() {
        return this.srcPhotoType;
    }

    public String getVideoPath() {
        return this.videoPath;
    }

    public WbCloudFaceVeirfyResultListener getWbFaceVerifyResultListener() {
        return this.resultListener;
    }

    /**
     * Reads the licence directly from inputData, so it throws if parseBundle has not yet stored a
     * non-null InputData.
     */
    public String getYoutuLicence() {
        return this.inputData.keyLicence;
    }

    public String getYtModelLoc() {
        return this.ytModelLoc;
    }

    /**
     * The order matters: the log flag is read first because initHttp uses it, the HTTP client must
     * be configured before initConfig starts its fetch, and initConfig resets state before
     * parseBundle may start the login. A null Bundle leaves the log flag as it was. The sdk-info
     * and memory lines run whatever the outcome of parseBundle.
     */
    public void init(final Context context, final Bundle bundle, WbCloudFaceVeirfyLoginListner wbCloudFaceVeirfyLoginListner) {
        WLogger.d("WbCloudFaceVerifySdk", "init");
        this.loginListener = wbCloudFaceVeirfyLoginListner;
        if (bundle != null) {
            this.enableLog = bundle.getBoolean("isEnableLog", false);
        }
        initCrashReport(context);
        initHttp(context);
        initConfig();
        parseBundle(context, bundle);
        StringBuilder sb = new StringBuilder();
        sb.append("sdkInfo=");
        sb.append("proreleasev2.1.48(release)");
        WLogger.d("WbCloudFaceVerifySdk", sb.toString());
        TrackerManager.getInstance().setSdkInfo("proreleasev2.1.48(release)");
        // Integer division twice. For example, 3,221,225,472 bytes gives 3,145,728 KB and then
        // 3072 MB; any remainder is dropped.
        long memorySize = DeviceUtil.getMemorySize(context);
        long memoryKb = memorySize / 1024;
        long memoryMb = memoryKb / 1024;
        StringBuilder memoryBuilder = new StringBuilder();
        memoryBuilder.append("startMemorySize=");
        memoryBuilder.append(memorySize);
        memoryBuilder.append(";startMemorySizeKb =");
        memoryBuilder.append(memoryKb);
        memoryBuilder.append(";startMemorySizeMb =");
        memoryBuilder.append(memoryMb);
        WLogger.d("WbCloudFaceVerifySdk", memoryBuilder.toString());
        TrackerManager.getInstance().setStartMemoryMb(memoryMb);
    }

    public boolean isCheckVideo() {
        return this.checkVideo;
    }

    public boolean isEncrypt() {
        return this.encrypted;
    }

    public boolean isEverFace() {
        return this.everFace;
    }

    public boolean isFinishedVerify() {
        return this.finishedVerify;
    }

    public boolean isHasUserInfo() {
        return this.hasUserInfo;
    }

    public boolean isInGreyList() {
        return this.inGreyList;
    }

    public boolean isLightSensor() {
        return this.lightSensor;
    }

    public boolean isShowFailPage() {
        return this.showFailPage;
    }

    public boolean isShowSuccessPage() {
        return this.showSuccessPage;
    }

    public boolean isSitEnv() {
        return this.sitEnv;
    }

    public boolean isUploadVideo() {
        return this.uploadVideo;
    }

    public void setIsEverFace(boolean everFace) {
        this.everFace = everFace;
    }

    public void setIsFinishedVerify(boolean finishedVerify) {
        this.finishedVerify = finishedVerify;
    }

    public void setLightSensor(boolean lightSensor) {
        this.lightSensor = lightSensor;
    }

    public void setLux(float lux) {
        this.lux = lux;
    }

    public void setPicPath(String path) {
        this.picPath = path;
    }

    public void setRetryCount(int retryCount) {
        this.retryCount = retryCount;
    }

    public void setVideoPath(String path) {
        this.videoPath = path;
    }

    /**
     * Stores the result listener for the later screens, then opens the protocol screen when
     * needAuth is "1" and the verify screen otherwise. It does not check that login succeeded. No
     * new-task flag is added to the Intent, so on Android the context must be an Activity.
     */
    public void startWbFaceVeirifySdk(Context context, WbCloudFaceVeirfyResultListener wbCloudFaceVeirfyResultListener) {
        this.resultListener = wbCloudFaceVeirfyResultListener;
        Intent intent = new Intent();
        if (this.needAuth.equals("1")) {
            intent.setClass(context, FaceProtocalActivity.class);
        } else {
            intent.setClass(context, FaceVerifyActivity.class);
        }
        context.startActivity(intent);
    }

    /**
     * Sets up the crash reporter with this SDK's version and channel. Its callback attaches every
     * application meta-data entry whose key starts with wb_version_ to each crash report.
     */
    private static void initCrashReport(Context context) {
        final Context applicationContext = context.getApplicationContext();
        CrashReport.setSdkExtraData(applicationContext, "YOUR_BUGLY_APP_ID", FACE_VERSION);
        CrashReport.UserStrategy userStrategy = new CrashReport.UserStrategy(applicationContext);
        userStrategy.setCrashHandleCallback(new CrashReport.CrashHandleCallback() {
            public Map<String, String> onCrashHandleStart(int crashType, String errorType, String errorMessage, String errorStack) {
                HashMap<String, String> map;
                synchronized (this) {
                    map = new HashMap<>();
                    try {
                        // 128 is PackageManager.GET_META_DATA, which is needed for the meta-data
                        // Bundle to be filled in. A missing package is logged and gives an empty
                        // map.
                        Bundle metaData = applicationContext.getPackageManager().getApplicationInfo(applicationContext.getPackageName(), 128).metaData;
                        for (String key : metaData.keySet()) {
                            if (key != null && key.startsWith("wb_version_")) {
                                map.put(key, metaData.getString(key));
                            }
                        }
                    } catch (NameNotFoundException e) {
                        e.printStackTrace();
                    }
                }
                return map;
            }
        });
        // The channel and app version are set on the strategy before initCrashReport is called, so
        // the crash reporter receives them at start-up.
        userStrategy.setAppChannel("pro");
        userStrategy.setAppPackageName(context.getApplicationContext().getPackageName());
        userStrategy.setAppVersion(FACE_VERSION);
        CrashReport.putUserData(applicationContext, "webank", "pro");
        CrashReport.initCrashReport(applicationContext, "YOUR_BUGLY_APP_ID", false, userStrategy);
    }
}
