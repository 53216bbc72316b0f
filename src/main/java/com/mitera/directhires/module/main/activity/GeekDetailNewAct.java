/*
 * Shows one job seeker's profile to a boss and handles collecting, chatting, sharing and the
 * pay-to-unlock phone call. onCreate reads the ids from the intent, binds the views, hooks up the
 * listeners, registers a receiver for the pay-result broadcast and starts loadGeekDetail.
 * bindGeekDetail stores the detail and fills the page, and later clicks read that stored detail.
 * The static helpers take the activity as an argument, so the separate listener and callback
 * classes can read and set its private fields. Each nested ApiRequest names one endpoint and
 * carries the ids it sends.
 */
package com.mitera.directhires.module.main.activity;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lordera.http.ApiRequest;
import com.lordera.http.HttpExecutor;
import com.mitera.directhires.R;
import com.mitera.directhires.base.BaseActivity;
import com.mitera.directhires.base.Request;
import com.mitera.directhires.common.dialog.ConfirmDialog;
import com.mitera.directhires.common.pub.entity.ROLE;
import com.mitera.directhires.config.ApiConfig;
import com.mitera.directhires.core.UserSession;
import com.mitera.directhires.module.common.dialog.GCommonDialog;
import com.mitera.directhires.module.contacts.activity.ChatBaseActivity;
import com.mitera.directhires.module.login.entity.UserBean;
import com.mitera.directhires.module.main.adapter.PictureAdapter;
import com.mitera.directhires.module.main.entity.CommonConfig;
import com.mitera.directhires.module.main.entity.User;
import com.mitera.directhires.module.main.entity.UserGeek;
import com.mitera.directhires.module.pay.wx.WxPayHelper;
import com.mitera.directhires.module.share.ShareHelper;
import com.mitera.directhires.utils.image.ImageUrlHelper;
import com.mitera.directhires.views.KeywordView;
import com.mitera.directhires.views.LoadingLayout;
import com.mitera.directhires.views.MListView;
import com.mitera.directhires.views.NoScrollGridView;
import com.monch.lbase.net.Params;
import com.monch.lbase.widget.T;

import net.api.ContactUnlockResponse;
import net.api.GeekDetailResponse;
import net.api.GeekDetailResult;
import net.api.PackListResponse;
import net.api.UnlockResponse;
import net.callback.ApiCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * A job seeker's detail page as a boss sees it: the profile, wanted job and salary, work done, self introduction and
 * pictures. The boss can collect the job seeker, chat, invite, and call; calling needs an unlocked number, which the
 * card (pack) dialogs sell through the pay stand-in. Opened with the geek's id under DATA_GEEK_ID.
 */
public class GeekDetailNewAct extends BaseActivity {

    /**
     * Intent extra key for the job seeker's id; when it is missing, onCreate falls back to 0.
     */
    public static final String DATA_GEEK_ID = "com.mitera.directhires.DATA_GEEK_ID";

    // Views bound by GeekDetailNewAct$$ViewBinder.
    ImageView mIcBack;
    ImageView mIcShare;
    TextView mTvFeedBack;
    TextView mTvName;
    TextView mTvTag;
    TextView mTvJobKind;
    ImageView mIvLocation;
    TextView mTvLocation;
    SimpleDraweeView mIvAvatar;
    SimpleDraweeView mIvAvatarGod;
    TextView mTvGender;
    TextView mTvEdu;
    TextView mTvExp;
    TextView mTvAge;
    TextView mTvHometown;
    View mDividerLine1;
    TextView mTv2Buy;
    TextView mTvTelTip;
    View mDividerLine2;
    TextView mTvJobWantTip;
    TextView mTvJobWant;
    TextView mTvWantSalaryTip;
    TextView mTvWantSalary;
    TextView mTvWantJobTip;
    TextView mTvWantJob;
    TextView mTvJobExpTip;
    TextView mTvJobDoneTip;
    KeywordView mKvJobDone;
    TextView mTvSelfIntroTip;
    TextView mTvSelfIntro;
    NoScrollGridView mGvPhotos;
    TextView mTvEduExpTip;
    ScrollView mSvParent;
    LoadingLayout mLoadingView;
    LinearLayout mContainer;
    TextView mTvCollect;
    TextView mTvSpeed;
    TextView mTvChat;
    View mBottomView;
    TextView mTvIntroExpand;
    View mRlResumeTip;
    TextView mTvResumeTip;
    TextView mTvDeliverDealWith;
    TextView mTvDeliverTimeOut;
    MListView lvDidJob;
    MListView lvEdu;
    View mFeeBackTip;
    View mTip;
    View mIvShadow;

    /** Set by the pay result receiver: whether the last payment went through. */
    boolean mPaySuccess;
    /** Whether a finished call should ask for the pack status again. */
    boolean mCheckPackAfterCall;

    /**
     * Sent with the detail, report, collect, pack, unlock and status requests, and used as the
     * default share value.
     */
    private long geekId;
    /**
     * A nonzero job id alone is enough for hasPublishedJob to allow a chat.
     */
    private long jobId;
    /**
     * Passed with the detail request and to chat, and becomes the extra share value.
     */
    private String lid;
    private String from;
    /**
     * Starts true; the callback classes read and clear it through isFirstLoad and setFirstLoad.
     */
    private boolean firstLoad = true;
    /**
     * Taken from the server in bindGeekDetail; it chooses whether the collect button adds or
     * removes.
     */
    private boolean collected;
    /**
     * Toggled by taps on the intro or its label; collapsed by default.
     */
    private boolean introExpanded;
    /**
     * Null until the first detail is bound, so share, the avatar viewer and callGeek all check it.
     */
    private GeekDetailResponse.Data geekDetail;
    /**
     * The order number and pack type are kept here and read and set only through the static
     * accessors.
     */
    private String orderNumber;
    private int packType;
    private long packId;
    private String unlockResult;

    /**
     * Created with the activity and registered in onCreate; onDestroy unregisters it, so the two
     * calls must stay paired.
     */
    private final GeekDetailNewAct$3 payReceiver = new GeekDetailNewAct$3(this);
    /**
     * Kept so that onDestroy can tell whether the shared pay helper still holds this page's
     * callback.
     */
    private GeekDetailNewAct$6 payCallback;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        geekId = intent.getLongExtra(DATA_GEEK_ID, 0);
        jobId = intent.getLongExtra("jobId", 0);
        lid = intent.getStringExtra("lid");
        from = intent.getStringExtra("from");
        // The layout must be set before ButterKnife.bind, or every bound field stays null.
        setContentView(R.layout.act_geek_detail_new);
        ButterKnife.bind(this);
        mLoadingView.setOnClickListener(new GeekDetailNewAct$1(this));
        mGvPhotos.setOnItemClickListener(new GeekDetailNewAct$9(this));
        mRlResumeTip.setOnClickListener(new GeekDetailNewAct$12(this));
        mTvDeliverDealWith.setOnClickListener(new GeekDetailNewAct$11(this));
        // Both tips start hidden; showSpeedDialFeedback is what makes the feedback tip visible.
        mRlResumeTip.setVisibility(View.GONE);
        mFeeBackTip.setVisibility(View.GONE);
        // Only broadcasts with this exact action string reach payReceiver.
        registerReceiver(payReceiver, new IntentFilter("action.wx.pay.result.ok.finish"));
        // The page stays empty until the detail callback runs.
        loadGeekDetail(this);
    }

    @Override
    protected void onDestroy() {
        unregisterReceiver(payReceiver);
        // WxPayHelper is a shared instance; the identity check clears the callback only if it is
        // still this page's, so a callback installed later by another page is left alone.
        if (payCallback != null && WxPayHelper.getInstance(this).payResultCallback == payCallback) {
            WxPayHelper.getInstance(this).payResultCallback = null;
        }
        super.onDestroy();
    }

    /** The clicks of the page's views. */
    public void onClick(View v) {
        // Dispatches on view id; ids that match no branch are ignored.
        int id = v.getId();
        if (id == R.id.ic_back) {
            finish();
        } else if (id == R.id.ic_share) {
            share();
        } else if (id == R.id.tv_feed_back) {
            Params params = new Params();
            params.put("geekId", String.valueOf(geekId));
            String url = ApiConfig.api("geek/report");
            // The same url goes to both buildParams and post, since the parameters are built for
            // that url.
            getHttpClient().post(url, Request.buildParams(url, params), new GeekDetailNewAct$16(this));
            T.ss("举报已提交");
        } else if (id == R.id.iv_avatar) {
            // Each link is checked; the viewer gets a one-item list and opens at index 0.
            if (geekDetail != null && geekDetail.user != null && geekDetail.user.headerLarge != null) {
                ArrayList<String> urls = new ArrayList<>();
                urls.add(geekDetail.user.headerLarge);
                ImageShowAct.launch(this, urls, 0);
            }
        } else if (id == R.id.tv_2_buy || id == R.id.tv_tel_tip) {
            // The buy label and the phone tip both open the pack list.
            requestPackList();
        } else if (id == R.id.tv_geek_collect) {
            Params params = new Params();
            params.put("geekId", String.valueOf(geekId));
            // remove is "1" when the geek is already collected, so the same button both collects
            // and uncollects.
            params.put("remove", collected ? "1" : "0");
            String url = ApiConfig.api("follow/geek");
            getHttpClient().post(url, Request.buildParams(url, params), new GeekDetailNewAct$2(this));
        } else if (id == R.id.tv_speed) {
            callGeek();
        } else if (id == R.id.tv_chat) {
            // A chat needs a job to be about; without one, a dialog offers to publish a job and
            // the chat does not start.
            if (!hasPublishedJob()) {
                new GCommonDialog.Builder(this)
                        .setTitle("还没有发布职位")
                        .setContent("发布职位后才能和求职者沟通")
                        .setPositiveName("去发布")
                        .setNegativeName("取消")
                        .setPositiveListener(new GeekDetailNewAct$14(this))
                        .build().show();
                return;
            }
            // Opens the chat with the job seeker in the geek role, and tags the source as this
            // detail page.
            ChatBaseActivity.startChat(this, geekId, jobId, ROLE.GEEK.get(), lid, "boss-geek-detail");
        } else if (id == R.id.tv_intro_expand || id == R.id.tv_self_intro) {
            introExpanded = !introExpanded;
            // 3 lines when collapsed; 100 works as the cap when expanded.
            mTvSelfIntro.setMaxLines(introExpanded ? 100 : 3);
            mTvIntroExpand.setText(introExpanded ? "收起" : "展开");
        }
    }

    /** Opens the share panel with the share texts and address that the server gave with the detail. */
    private void share() {
        // Nothing can be shared before the detail has loaded.
        if (geekDetail == null) {
            return;
        }
        ShareHelper helper = new ShareHelper(this);
        if (geekDetail.user != null) {
            helper.setImageUrl(geekDetail.user.headerTiny);
        }
        helper.setShareUrl(geekDetail.wap_share_url);
        helper.setTitle(geekDetail.wap_share_title);
        helper.setSummary(geekDetail.wap_share_content);
        // The Weibo title is given the detail's content-url field.
        helper.setWeiboTitle(geekDetail.wap_share_content_url);
        helper.setSmsTitle(geekDetail.sms_share_content);
        // These are static fields on ShareHelper, so they are set before showDialog reads them.
        ShareHelper.shareExtra = lid;
        ShareHelper.shareDefault = String.valueOf(geekId);
        helper.showDialog("NA1");
    }

    /** Whether the signed-in boss has published a job, which a chat with a job seeker is about. */
    private boolean hasPublishedJob() {
        // A nonzero jobId short-circuits the check. With jobId 0, no uid or no saved user gives
        // false, while a pubJobList holding one job gives true.
        Long uid = UserSession.getUid();
        UserBean user = uid == null ? null : UserBean.getLoginUser(uid);
        return jobId != 0 || (user != null && user.userBoss != null && user.userBoss.pubJobList != null
                && !user.userBoss.pubJobList.isEmpty());
    }

    /** Calls the job seeker when the number is unlocked; else offers the packs that unlock it. */
    private void callGeek() {
        String phone = geekDetail == null ? null : geekDetail.phone;
        // A null or empty phone means the number is not unlocked yet, so the packs are offered
        // instead.
        if (TextUtils.isEmpty(phone)) {
            requestPackList();
            return;
        }
        // The callback is handed the number, so a confirmed dial uses the number shown in the
        // dialog.
        ConfirmDialog dialog = new ConfirmDialog(this, new GeekDetailNewAct$15(this, phone));
        dialog.setTitle("拨打电话");
        dialog.setContent(phone);
        dialog.show();
    }

    private void requestPackList() {
        // a pack bought from the dialog is paid without a coupon
        payCallback = new GeekDetailNewAct$6(this);
        WxPayHelper.getInstance(this).payResultCallback = payCallback;
        PackListRequest request = new PackListRequest(new GeekDetailNewAct$4(this));
        request.geekId = geekId;
        HttpExecutor.execute(request);
    }

    // Steps and accessors that the $N pieces call.

    /** Loads (or reloads) the job seeker's detail. */
    static void loadGeekDetail(GeekDetailNewAct a) {
        // Carries geekId, jobId and lid; calling it again reloads the same job seeker.
        GeekDetailRequest request = new GeekDetailRequest(new GeekDetailNewAct$10(a));
        request.geekId = a.geekId;
        request.jobId = a.jobId;
        request.lid = a.lid;
        HttpExecutor.execute(request);
    }

    static boolean isFirstLoad(GeekDetailNewAct a) {
        return a.firstLoad;
    }

    static void setFirstLoad(GeekDetailNewAct a, boolean firstLoad) {
        a.firstLoad = firstLoad;
    }

    static void showFirstLoading(GeekDetailNewAct a) {
        // Shows the loading state on the full-page loading layout.
        a.mLoadingView.showLoading();
    }

    static void onDetailLoaded(GeekDetailNewAct a) {
        // The bottom action bar is made visible here, once the detail has arrived.
        a.mBottomView.setVisibility(View.VISIBLE);
    }

    /** Shows the job seeker's profile. */
    static void bindGeekDetail(GeekDetailNewAct a, GeekDetailResponse.Data data) {
        // Stored first, because share, the avatar viewer and callGeek read it later.
        a.geekDetail = data;
        a.collected = data.collected;
        User user = data.user;
        if (user != null) {
            a.mTvName.setText(user.name);
            a.mTvGender.setText(user.genderDesc);
            // A non-positive age shows nothing; an age of 25 shows "25岁".
            a.mTvAge.setText(user.age > 0 ? user.age + "岁" : "");
            a.mTvHometown.setText(user.hometown);
            a.mTvLocation.setText(user.distanceDesc);
            a.mIvAvatar.setImageURI(ImageUrlHelper.toUri(user.headerTiny));
            UserGeek geek = user.userGeek;
            if (geek != null) {
                a.mTvEdu.setText(geek.degreeDes);
                a.mTvExp.setText(geek.workYearDes);
                // Gathers only the names of the done-job configs; a null list gives an empty tag
                // set.
                List<String> done = new ArrayList<>();
                if (geek.didJob != null) {
                    for (CommonConfig c : geek.didJob) {
                        done.add(c.name);
                    }
                }
                // Old tags are removed first, so binding a reloaded detail does not add the tags
                // twice.
                a.mKvJobDone.removeAllViews();
                a.mKvJobDone.setWhiteTags(done);
                // The adapter is set only when there are pictures; otherwise any earlier adapter
                // stays.
                if (geek.userPictureList != null && !geek.userPictureList.isEmpty()) {
                    a.mGvPhotos.setAdapter(new PictureAdapter(a, geek.userPictureList));
                }
            }
        }
        a.mTvJobWant.setText(data.wantJob);
        a.mTvWantSalary.setText(data.wantSalary);
        a.mTvSelfIntro.setText(data.declaration);
        // Shows the number once it is unlocked, and otherwise the unlock hint.
        a.mTvTelTip.setText(TextUtils.isEmpty(data.phone) ? "解锁后可直接拨打电话" : data.phone);
        // The count argument is passed as 0; only the flag decides the label.
        updateCollectView(a, a.collected, 0);
    }

    /** Shows how the last quick call went. */
    static void showSpeedDialFeedback(GeekDetailNewAct a, int status, String result) {
        // Makes the feedback tip visible and puts the result text in the resume tip.
        a.mFeeBackTip.setVisibility(View.VISIBLE);
        a.mTvResumeTip.setText(result);
    }

    static boolean isCollected(GeekDetailNewAct a) {
        return a.collected;
    }

    static void setCollected(GeekDetailNewAct a, boolean collected) {
        a.collected = collected;
    }

    static void updateCollectView(GeekDetailNewAct a, boolean collected, int count) {
        // The label and the selected state both follow the flag, so the button's look matches the
        // collect state.
        a.mTvCollect.setText(collected ? "已收藏" : "收藏");
        a.mTvCollect.setSelected(collected);
    }

    static GeekDetailResponse.Data getGeekDetail(GeekDetailNewAct a) {
        return a.geekDetail;
    }

    static long getGeekId(GeekDetailNewAct a) {
        return a.geekId;
    }

    /**
     * Returns the same id as getGeekId.
     */
    static long getCallGeekId(GeekDetailNewAct a) {
        return a.geekId;
    }

    static int getPackType(GeekDetailNewAct a) {
        return a.packType;
    }

    static void setPackType(GeekDetailNewAct a, int packType) {
        a.packType = packType;
    }

    static String getOrderNumber(GeekDetailNewAct a) {
        return a.orderNumber;
    }

    static void setOrderNumber(GeekDetailNewAct a, String orderNumber) {
        a.orderNumber = orderNumber;
    }

    static long getPackId(GeekDetailNewAct a) {
        return a.packId;
    }

    /**
     * Stores the text that the unlock callback passes in.
     */
    static void setUnlockResult(GeekDetailNewAct a, String result) {
        a.unlockResult = result;
    }

    /** Asks whether the job seeker's number is unlocked now, e.g. after a payment. */
    static void requestPackStatus(GeekDetailNewAct a, long geekId) {
        // The status is asked for the geekId that is passed in, not the field, so the caller
        // chooses which job seeker is checked.
        ContactUnlockRequest request = new ContactUnlockRequest(new GeekDetailNewAct$8(a));
        request.geekId = geekId;
        HttpExecutor.execute(request);
    }

    /** Spends a held pack on the job seeker. */
    static void usePack(GeekDetailNewAct a, long packId, long geekId) {
        // Stored before the request is sent, so the callback can read it back through getPackId.
        a.packId = packId;
        UnlockRequest request = new UnlockRequest(new GeekDetailNewAct$7(a));
        request.packId = packId;
        request.geekId = geekId;
        HttpExecutor.execute(request);
    }

    /** The job seeker's detail. */
    public static class GeekDetailRequest extends ApiRequest<GeekDetailResult> {
        /**
         * Fields sent with the detail request, as filled in by loadGeekDetail.
         */
        public long geekId;
        public long jobId;
        public String lid;

        GeekDetailRequest(ApiCallback<GeekDetailResult> callback) {
            super(callback);
        }

        @Override
        public String getUrl() {
            // The endpoint path is resolved through ApiConfig.api, like the other requests in this
            // class.
            return ApiConfig.api("geek/detail");
        }
    }

    /** The packs that unlock a job seeker's number. */
    public static class PackListRequest extends ApiRequest<PackListResponse> {
        /**
         * The job seeker the listed packs would unlock.
         */
        public long geekId;

        PackListRequest(ApiCallback<PackListResponse> callback) {
            super(callback);
        }

        @Override
        public String getUrl() {
            return ApiConfig.api("pack/list");
        }
    }

    /** Spends a pack on a job seeker. */
    public static class UnlockRequest extends ApiRequest<UnlockResponse> {
        /**
         * The pack to spend and the job seeker it unlocks, both set by usePack.
         */
        public long packId;
        public long geekId;

        UnlockRequest(ApiCallback<UnlockResponse> callback) {
            super(callback);
        }

        @Override
        public String getUrl() {
            return ApiConfig.api("pack/use");
        }
    }

    /** Whether a job seeker's number is unlocked. */
    public static class ContactUnlockRequest extends ApiRequest<ContactUnlockResponse> {
        /**
         * The job seeker whose unlock status is asked for.
         */
        public long geekId;

        ContactUnlockRequest(ApiCallback<ContactUnlockResponse> callback) {
            super(callback);
        }

        @Override
        public String getUrl() {
            return ApiConfig.api("contact/unlock");
        }
    }
}
