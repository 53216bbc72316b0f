package com.mitera.directhires.config;

/**
 * The addresses of the app's API server and web pages.
 * <p>
 * The host comes from the system property {@value #HOST_PROPERTY} (default {@value #DEFAULT_HOST}, this machine), read
 * once when the class loads. Every API URL is {@link #API_BASE} (the host plus {@code /api/}) followed by a path; a URL
 * that no constant names is built with {@link #api(String)}, e.g. {@code ApiConfig.api("job/detail")}. Web pages lie
 * under {@link #getWebHost()} ({@code /html/}). The lower-case fields are page addresses that the server's config
 * call hands out at run time.
 */
public final class ApiConfig {

    /** The system property that names the API host, e.g. {@code http://127.0.0.1:18080}. */
    public static final String HOST_PROPERTY = "api.host";
    /** The host used when the property is not set: the stand-in server on this machine. */
    public static final String DEFAULT_HOST = "http://127.0.0.1:18080";
    /** The host of every URL, without a trailing slash. */
    public static final String HOST = trimSlash(System.getProperty(HOST_PROPERTY, DEFAULT_HOST));
    /** The base of every API URL: the host plus {@code /api/}. */
    public static final String API_BASE = HOST + "/api/";
    /** The base of the web pages: the host plus {@code /html/}. */
    public static final String WEB_BASE = HOST + "/html/";

    private ApiConfig() {
    }

    /** The API URL of a path such as {@code "job/detail"}. */
    public static String api(String path) {
        return API_BASE + path;
    }

    /** The host with a trailing slash, for pages named relative to the site root. */
    public static String getBaseUrl() {
        return HOST + "/";
    }

    /** The host with a trailing slash, for the web pages under {@code html/}. */
    public static String getWebHost() {
        return HOST + "/";
    }

    /** The page that explains the shop certification. */
    public static String getCertificationUrl() {
        return WEB_BASE + "certification.html";
    }

    /** The official site page. */
    public static String getOfficialUrl() {
        return WEB_BASE + "official.html";
    }

    private static String trimSlash(String s) {
        return s.endsWith("/") ? s.substring(0, s.length() - 1) : s;
    }

    // Web pages.
    public static final String COUPON_HELP_URL = WEB_BASE + "coupon_help.html";
    public static final String MEMBER_WEB_URL = WEB_BASE + "member_web.html";
    public static final String MY_DB_URL = WEB_BASE + "my_db.html";
    public static final String ONE_BTN_INVITE_HELP_URL = WEB_BASE + "one_btn_invite_help.html";
    public static final String SIGN_DB_URL = WEB_BASE + "sign_db.html";
    public static final String TASK_CENTER_URL = WEB_BASE + "task_center.html";
    public static final String URL_SERVICE_PROTOCOL = WEB_BASE + "service_protocol.html";
    public static final String VIP_RIGHTS_URL = WEB_BASE + "vip_rights.html";

    // API calls.
    public static final String BOSS_AUTH_INFO_URL = API_BASE + "boss/auth/info";
    public static final String CHANGE_IDENTITY_URL = API_BASE + "change/identity";
    public static final String CHANGE_PHONE = API_BASE + "change/phone";
    public static final String FEEDBACK_URL = API_BASE + "feedback";
    public static final String FLASH_HELPER_SWITCH = API_BASE + "flash/helper/switch";
    public static final String GEEK_FOLLOW_BOSS_LIST = API_BASE + "geek/follow/boss/list";
    public static final String GEEK_INFO_UPDATE = API_BASE + "geek/info/update";
    public static final String GEEK_INTEREST_FRIEND_URL = API_BASE + "geek/interest/friend";
    public static final String GEEK_INTEREST_JOB_URL = API_BASE + "geek/interest/job";
    public static final String GEEK_NEW_LIST = API_BASE + "geek/new/list";
    public static final String GEEK_PIC_ADD_URL = API_BASE + "geek/pic/add";
    public static final String GOD_AVATAR_APPLY_URL = API_BASE + "god/avatar/apply";
    public static final String JOB_SALARY_UPDATE_URL = API_BASE + "job/salary/update";
    public static final String JOB_STATUS_UPDATE_URL = API_BASE + "job/status/update";
    public static final String JOB_TEMPLATE_URL = API_BASE + "job/template";
    public static final String JOB_TYPE_SUB_CHECK_URL = API_BASE + "job/type/sub/check";
    public static final String LOGIN_BY_CODE_URL = API_BASE + "login/by/code";
    public static final String LOGOUT_URL = API_BASE + "logout";
    public static final String NEW_JOB_LIST_URL = API_BASE + "new/job/list";
    public static final String PICTURE_ADD = API_BASE + "picture/add";
    public static final String RELATED_JOB_LIST_URL = API_BASE + "related/job/list";
    public static final String SEND_CODE = API_BASE + "send/code";
    public static final String SEND_CODE_URL = API_BASE + "send/code";
    public static final String SEND_VERIFY_CODE = API_BASE + "send/verify/code";
    public static final String UPLOAD_IMAGE = API_BASE + "upload/image";
    public static final String UPLOAD_URL = API_BASE + "upload";
    public static final String URL_ACCOUNT_LOGIN = API_BASE + "account/login";
    public static final String URL_ACTION_LOG = API_BASE + "action/log";
    public static final String URL_ACTION_LOG_GUEST = API_BASE + "action/log/guest";
    public static final String URL_ADDRESS_UPDATE = API_BASE + "address/update";
    public static final String URL_BATCH = API_BASE + "batch";
    public static final String URL_BOSS_DETAIL = API_BASE + "boss/detail";
    public static final String URL_EDU_DELETE = API_BASE + "edu/delete";
    public static final String URL_EDU_SAVE = API_BASE + "edu/save";
    public static final String URL_EVALUATION_DETAIL = API_BASE + "evaluation/detail";
    public static final String URL_EXPOSE_PHONE = API_BASE + "expose/phone";
    public static final String URL_FIND_FRIEND = API_BASE + "find/friend";
    public static final String URL_FLUSH_HELPER_UPDATE = API_BASE + "flush/helper/update";
    public static final String URL_FOLLOW_BOSS = API_BASE + "follow/boss";
    public static final String URL_GEEK_INFO_UPDATE = API_BASE + "geek/info/update";
    public static final String URL_GEEK_PART_TIME_SET = API_BASE + "geek/part/time/set";
    public static final String URL_GEEK_UPDATE_DID_WORK = API_BASE + "geek/update/did/work";
    public static final String URL_GEEK_UPDATE_SALARY = API_BASE + "geek/update/salary";
    public static final String URL_GIFT_PACK_USED_DETAIL = API_BASE + "gift/pack/used/detail";
    public static final String URL_HIDE_REASON = API_BASE + "hide/reason";
    public static final String URL_HOT_CITY = API_BASE + "hot/city";
    public static final String URL_HOT_JOB = API_BASE + "hot/job";
    public static final String URL_HOT_JOB_INFO = API_BASE + "hot/job/info";
    public static final String URL_INTERVIEW_EVALUATE = API_BASE + "interview/evaluate";
    public static final String URL_JOB_ADD = API_BASE + "job/add";
    public static final String URL_JOB_DESC_EXAMPLE = API_BASE + "job/desc/example";
    public static final String URL_JOB_DETAIL = API_BASE + "job/detail";
    public static final String URL_JOB_STATUS = API_BASE + "job/status";
    public static final String URL_JOB_TEMPLATE_LIST = API_BASE + "job/template/list";
    public static final String URL_MATCH_CODE_NAME = API_BASE + "match/code/name";
    public static final String URL_PHONE_VISIBLE_UPDATE = API_BASE + "phone/visible/update";
    public static final String URL_PIC_DELETE = API_BASE + "pic/delete";
    public static final String URL_PIC_UPLOAD = API_BASE + "pic/upload";
    public static final String URL_PIC_UPLOAD_COMPRESS = API_BASE + "pic/upload/compress";
    public static final String URL_POSITION_SEARCH = API_BASE + "position/search";
    public static final String URL_RANK_LIST = API_BASE + "rank/list";
    public static final String URL_RESET_PASSWORD = API_BASE + "reset/password";
    public static final String URL_SAVE_WANT_WORK = API_BASE + "save/want/work";
    public static final String URL_SEND_PHONE_CODE = API_BASE + "send/phone/code";
    public static final String URL_SEND_VERIFY_CODE = API_BASE + "send/verify/code";
    public static final String URL_SET_PASSWORD = API_BASE + "set/password";
    public static final String URL_SET_PUSH_TOKEN = API_BASE + "set/push/token";
    public static final String URL_SET_PUSH_TOKEN_NO_LOGIN = API_BASE + "set/push/token/no/login";
    public static final String URL_SHOP_TYPE_ADD = API_BASE + "shop/type/add";
    public static final String URL_SUBMIT_INPUT = API_BASE + "submit/input";
    public static final String URL_SWITCH_IDENTITY = API_BASE + "switch/identity";
    public static final String URL_TASK_CENTER = API_BASE + "task/center";
    public static final String URL_UPDATE_HIDDEN = API_BASE + "update/hidden";
    public static final String URL_UPLOAD_AVATAR = API_BASE + "upload/avatar";
    public static final String URL_UPLOAD_HEADER = API_BASE + "upload/header";
    public static final String URL_USER_INFO_UPDATE = API_BASE + "user/info/update";
    public static final String URL_USER_POSITION_LIST = API_BASE + "user/position/list";
    public static final String URL_USER_UPDATE = API_BASE + "user/update";
    public static final String URL_WORK_EXPERIENCE_ADD = API_BASE + "work/experience/add";
    public static final String URL_WORK_EXP_DELETE = API_BASE + "work/exp/delete";
    public static final String URL_WORK_EXP_SAVE = API_BASE + "work/exp/save";

    // Pages and calls whose address the server hands out at run time; the defaults point at the host.
    public static String afterCompleteSettingsUrl = API_BASE + "after/complete/settings";
    public static String authUrl = WEB_BASE + "auth.html";
    public static String batchUrl = API_BASE + "batch";
    public static String cardUrl = WEB_BASE + "card.html";
    public static String chatGreenPageUrl = WEB_BASE + "chat_green_page.html";
    public static String couponQuessionUrl = WEB_BASE + "coupon_quession.html";
    public static String dCoinUrl = WEB_BASE + "d_coin.html";
    public static String dzRulerPublishUrl = WEB_BASE + "dz_ruler_publish.html";
    public static String fastCallIntroUrl = WEB_BASE + "fast_call_intro.html";
    public static String fastCallUrl = WEB_BASE + "fast_call.html";
    public static String hotJobIntroductionUrl = WEB_BASE + "hot_job_introduction.html";
    public static String intentionAgreementUrl = WEB_BASE + "intention_agreement.html";
    public static String interestsUrl = WEB_BASE + "interests.html";
    public static String invoiceUrl = WEB_BASE + "invoice.html";
    public static String loginSettingsUrl = API_BASE + "login/settings";
    public static String memberQuessionUrl = WEB_BASE + "member_quession.html";
    public static String myMemberUrl = WEB_BASE + "my_member.html";
    public static String oneKeyInvitationUrl = WEB_BASE + "one_key_invitation.html";
    public static String rejectUrl = WEB_BASE + "reject.html";
    public static String rzResultUrl = WEB_BASE + "rz_result.html";
    public static String shopAuthUrl = WEB_BASE + "shop_auth.html";
    public static String signInUrl = WEB_BASE + "sign_in.html";
    public static String successUseUrl = WEB_BASE + "success_use.html";
    public static String taskCenterUrl = WEB_BASE + "task_center.html";
    public static String uploadUrl = WEB_BASE + "upload.html";
    public static String userCancelUrl = WEB_BASE + "user_cancel.html";
    public static String userInfoUrl = API_BASE + "user/info";
    public static String userOrderInvoiceUrl = WEB_BASE + "user_order_invoice.html";
}
