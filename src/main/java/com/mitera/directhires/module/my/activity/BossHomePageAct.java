/*
 * Shows the signed-in boss's own profile page built from a server reply, and routes taps on it to
 * other screens. onCreate measures the screen, reads the source ids from the intent, inflates and
 * binds the layout, then wires the remaining views by hand. Every onResume loads the cached login
 * user and, if it has boss data, requests the detail. The reply is parsed off the main thread into
 * bossDetail, converted into loginUser and passed to bindUserInfo, which fills each section and
 * hides the empty ones. Click handlers read the same shared fields, so most actions depend on a
 * completed load.
 */
package com.mitera.directhires.module.my.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.mitera.directhires.R;
import com.mitera.directhires.base.BaseActivity;
import com.mitera.directhires.base.Request;
import com.mitera.directhires.base.RequestCallback;
import com.mitera.directhires.common.launcher.ActivityLauncher;
import com.mitera.directhires.common.dialog.ConfirmDialog.ConfirmDialogListener;
import com.mitera.directhires.config.ApiConfig;
import com.mitera.directhires.core.UserSession;
import com.mitera.directhires.exception.EventTracker;
import com.mitera.directhires.exception.MException;
import com.mitera.directhires.utils.image.ImageUrlHelper;
import com.mitera.directhires.module.bossAuth.entity.AuthWay;
import com.mitera.directhires.module.cityselect.view.DensityUtil;
import com.mitera.directhires.module.login.entity.UserBean;
import com.mitera.directhires.module.main.activity.AuthCompanyInfoAct;
import com.mitera.directhires.module.main.activity.BossJobDetailAct;
import com.mitera.directhires.module.main.activity.ImageShowAct;
import com.mitera.directhires.module.main.adapter.CommentListAdapter;
import com.mitera.directhires.module.main.adapter.JobListAdapter;
import com.mitera.directhires.module.main.adapter.PictureAdapter;
import com.mitera.directhires.module.main.entity.BossDetailRes;
import com.mitera.directhires.module.main.entity.Job;
import com.mitera.directhires.module.main.entity.User;
import com.mitera.directhires.module.main.entity.UserBoss;
import com.mitera.directhires.module.my.entity.AuthenticationBean;
import com.mitera.directhires.module.my.entity.BossInfoBean;
import com.mitera.directhires.module.my.entity.LevelBean;
import com.mitera.directhires.module.my.entity.ShareTextBean;
import com.mitera.directhires.module.share.ShareHelper;
import com.mitera.directhires.service.LocationService;
import com.mitera.directhires.views.buildprop.StatusBarHelper;
import com.mitera.directhires.utils.ActionReporter;
import com.mitera.directhires.utils.ClipboardHelper;
import com.mitera.directhires.utils.GsonHolder;
import com.mitera.directhires.views.KeywordView;
import com.mitera.directhires.views.LoadingLayout;
import com.mitera.directhires.views.MListView;
import com.mitera.directhires.views.MScrollView;
import com.mitera.directhires.views.MTextView;
import com.mitera.directhires.views.ratingbar.XLHRatingBarV1;
import com.monch.lbase.net.AutoLoginException;
import com.monch.lbase.net.Failed;
import com.monch.lbase.net.Params;
import com.monch.lbase.util.LText;
import com.monch.lbase.widget.T;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class BossHomePageAct extends BaseActivity implements
        View.OnClickListener, View.OnLongClickListener, ConfirmDialogListener {
    /**
     * Filled by ButterKnife like the annotated fields at the end of the class, so it stays null
     * until ButterKnife.bind runs in onCreate.
     */
    @BindView(R.id.loadingLayout)
    LoadingLayout mLoadingLayout;
    /**
     * This field and those below it, up to loadingContent, are assigned by findViewById in
     * initViews rather than by the binder.
     */
    private MTextView titleBarName;
    private SimpleDraweeView avatarImage;
    private ImageView statusIcon;
    private MTextView nameJobText;
    private TextView genderAgeText;
    private TextView companyNameText;
    private TextView cityAreaText;
    private TextView industryText;
    private MTextView addressTipText;
    SimpleDraweeView mapImage;
    private MTextView addressText;
    private MTextView declarationText;
    private TextView declarationToggle;
    private KeywordView shopLuresView;
    private MListView pubJobListView;
    private GridView photoGrid;
    private MScrollView scrollView;
    private LinearLayout loadingContent;
    /**
     * Holds the cached login user from loadLoginUser at first, then the user converted from
     * bossDetail after each successful load. The status icon, scroll title, avatar viewer and
     * several click actions read it.
     */
    private UserBean loginUser;
    /**
     * Cleared after the first successful reply; nothing in this class reads it.
     */
    private boolean isFirstLoad = true;
    /**
     * Latitude, longitude, address and distanceDesc are copied in bindUserInfo and read by showMap
     * and by the address click that opens the map screen; before any load the coordinates are 0.
     */
    private double latitude;
    private double longitude;
    private String address;
    private String distanceDesc;
    /**
     * Replaced by the "lid" and "lid2" intent extras in readIntentExtras. getStringExtra can
     * return null, which TextUtils.isEmpty treats as empty when the request params are built.
     */
    private String sourceLid = "";
    private String sourceLid2 = "";
    /**
     * Null until the first successful load. bindUserInfo, showAuthWays, shareBoss and the click
     * handlers all read this one reply.
     */
    private BossDetailRes bossDetail;

    /**
     * Display width in pixels, the divisor when measuring how much of the screen the company name
     * takes.
     */
    private int screenWidth;

    /**
     * True while the declaration shows its full text. It is flipped by the toggle click, and
     * refreshDeclarationToggle checks it so that a later layout pass does not collapse an expanded
     * text.
     */
    boolean declarationExpanded = false;
    /**
     * Rejects an id of 0 or less with a "data error" toast and sends nothing. Otherwise it
     * switches to the loading state, posts coordinates, id and optional source params, and hands
     * the reply to the callback below.
     */
    private void loadBossDetail(long bossUserId) {
        if (bossUserId <= 0) {
            T.ss("数据异常");
            return;
        }
        showLoading();

        String lat = "";
        String lng = "";
        // Reads the location service's static last location; without one, lat and lng go out as
        // empty strings.
        LocationService.LocationBean locationBean = LocationService.location;
        if (locationBean != null) {
            lat = locationBean.latitude + "";
            lng = locationBean.longitude + "";
        }

        String url = ApiConfig.URL_BOSS_DETAIL;
        Params p = new Params();
        p.put("lat", lat + "");
        p.put("lng", lng + "");
        p.put("id", String.valueOf(bossUserId));

        // When the intent supplied a lid, the request sends the fixed value "boss-self-" as lid,
        // while lid2 below is sent exactly as received.
        if (!TextUtils.isEmpty(sourceLid)) {
            p.put("lid", "boss-self-");
        }

        if (!TextUtils.isEmpty(sourceLid2)) {
            p.put("lid2", sourceLid2);
        }

        getHttpClient().post(url, Request.buildParams(url, p),
                new RequestCallback() {
                    @Override
                    protected void onComplete(Object... results) {
                        // Content is shown again even for an unusable reply, so the loading
                        // indicator never outlives a completed request.
                        finishLoading();
                        if (isFinishing()) {
                            return;
                        }

                        // Parsing yields a one-element array, so a null or differently sized
                        // result counts as failure and gets a "request failed" toast.
                        if (results == null || results.length != 1) { // 请求失败
                            T.ss("请求失败");
                            return;
                        }

                        if (isFirstLoad) {
                            isFirstLoad = false;
                        }

                        // A null parse result keeps the previous bossDetail and leaves the screen
                        // as it was.
                        if (results[0] != null) {
                            // bossDetail must be assigned before bindUserInfo runs, because that
                            // method reads it directly for shops, auth, scores and comments.
                            bossDetail = (BossDetailRes) results[0];
                            loginUser = bossDetail.toUserBean();
                            bindUserInfo(loginUser);
                        }
                    }

                    @Override
                    protected void onFaild(Failed resp) {
                        T.ss(resp.error());
                        showLoadError();
                    }

                    @Override
                    protected Object[] onParseByChildThread(JSONObject result, String resultStr) throws JSONException, AutoLoginException, MException {
                        // Runs on a worker thread. Gson parses the raw string into BossDetailRes,
                        // and the JSONObject is checked only for null.
                        if (result == null) {
                            return null;
                        }
                        BossDetailRes contentBean = GsonHolder.getGson().fromJson(resultStr, BossDetailRes.class);
                        return new Object[]{contentBean};
                    }
                });
    }

    /**
     * Fills every section from one converted user, and returns without changes if the user or its
     * boss part is missing. It also requires bossDetail to be non-null, because several sections
     * are read from it instead of from userBean. Sections with nothing to show are set to GONE,
     * and list adapters and item listeners are set anew on each call, which happens after every
     * resume.
     */
    private void bindUserInfo(UserBean userBean) {
        if (userBean == null) {
            return;
        }
        if (userBean.userBoss == null) {
            return;
        }

        BossInfoBean bossInfo = userBean.userBoss;
        if (bossInfo == null) {
            return;
        }
        // More than one shop shows the "more addresses (n)" row and its divider lines; for
        // example, 3 shops gives 更多地址（3）. With one or no shop, the row and both lines are hidden.
        if (bossDetail.userBossShops != null && bossDetail.userBossShops.size() > 1) {
            mViewAddressSizeBottomLine.setVisibility(View.VISIBLE);
            mTvShopAddressSize.setVisibility(View.VISIBLE);
            mTvShopAddressSize.setText(String.format("更多地址（%s）", bossDetail.userBossShops.size()));
            mViewAddressSizeTopLine.setVisibility(View.VISIBLE);
            mIvShopAddressMore.setVisibility(View.VISIBLE);
        } else {
            mViewAddressSizeBottomLine.setVisibility(View.GONE);
            mTvShopAddressSize.setVisibility(View.GONE);
            mViewAddressSizeTopLine.setVisibility(View.GONE);
            mIvShopAddressMore.setVisibility(View.GONE);
        }

        avatarImage.setImageURI(ImageUrlHelper.toUri(userBean.headerTiny));
        // updateStatusIcon reads the field loginUser, which the callback set to this same userBean
        // just before calling here.
        updateStatusIcon();

        String gender = "";
        // Gender code 2 shows 男 (male) and 1 shows 女 (female); any other code leaves the gender
        // part empty, so the line starts with " / ".
        if (userBean.gender == 2) {
            gender = "男";
        } else if (userBean.gender == 1) {
            gender = "女";
        }
        genderAgeText.setText(gender + " / " + userBean.age + "岁 / 家乡: " + userBean.hometown);

        tvPersonNum.setText(userBean.userBoss.companyScaleDesc);

        // 设置公司名字
        if (!LText.empty(bossInfo.companyName) && LText.empty(bossInfo.branchName)) {
            // A company name without a branch is shown alone; when the company name is empty,
            // neither branch applies and the previous text stays.
            companyNameText.setText(bossInfo.companyName);
        } else if (!LText.empty(bossInfo.companyName) && !LText.empty(bossInfo.branchName)) {
            // 最多只能占屏幕宽的63%
            final String companyName = bossInfo.companyName;
            final String branchName = bossInfo.branchName;
            // Shown on one line first; the listener below may move the branch to a second line
            // once the view has been measured.
            companyNameText.setText(companyName + "(" + branchName + ")");
            // This listener removes itself after its first pass, so the width check runs once per bind.
            // screenWidth must be set before this runs, which onCreate does first. Example: a
            // 700px wide name on a 1080px screen gives 0.648, so the branch name moves to its own
            // line.
            companyNameText.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // The listener is removed before the text is changed, so the layout pass that
                    // setText causes does not run this check again.
                    companyNameText.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    float width = companyNameText.getWidth();
                    // width is a float, so this is a real ratio and not integer division.
                    float result = width / screenWidth;

                    if (result > 0.63) {
                        companyNameText.setText(companyName + "\n" + "(" + branchName + ")");
                    }
                }
            });
        }

        // Both values are concatenated as they are, so a null shows as the text "null".
        cityAreaText.setText(userBean.cityName + "·" + bossInfo.addrArea);
        industryText.setText(bossInfo.companyKindDesc + "（行业）");

        latitude = bossInfo.lat;
        longitude = bossInfo.lng;
        address = bossInfo.address;
        distanceDesc = userBean.distanceDesc;

        // An extraAddress takes priority and is shown as city / district / address. Otherwise the
        // plain address is used, and in both cases the house number is appended with no separator.
        if (!TextUtils.isEmpty(bossInfo.extraAddress)) {
            if (!TextUtils.isEmpty(bossInfo.houseNumber)) {
                addressText.setText(bossInfo.extraCity + " / " + bossInfo.extraDistrict + " / " + bossInfo.extraAddress + bossInfo.houseNumber);
            } else {
                addressText.setText(bossInfo.extraCity + " / " + bossInfo.extraDistrict + " / " + bossInfo.extraAddress);
            }
        } else {
            if (!TextUtils.isEmpty(bossInfo.houseNumber)) {
                addressText.setText(bossInfo.address + bossInfo.houseNumber);
            } else {
                addressText.setText(bossInfo.address);
            }
        }
        // The address tip is hidden whenever data is bound.
        addressTipText.setVisibility(View.GONE);
        // showMap reads the latitude and longitude stored just above, so it must come after those
        // assignments.
        showMap();
        if (!LText.empty(bossInfo.declaration)) {
            declarationText.setVisibility(View.VISIBLE);
            declarationText.setText(bossInfo.declaration);
        } else {
            declarationText.setVisibility(View.GONE);
        }
        // The declaration's line count is only known after layout, so the toggle is refreshed from
        // a global layout callback. Below Jelly Bean this listener does nothing and stays
        // registered, and onWindowFocusChanged does the refresh instead.
        declarationText.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    declarationText.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    refreshDeclarationToggle();
                }
            }
        });

        // Only non-null jobs with status 0 are listed and counted. Statuses [0, 1, 0] give "2个"
        // and two rows; with none, the count text keeps its old value and the section is hidden.
        List<Job> validJobs = new ArrayList<>();
        int pubJobCount = 0;
        if (bossInfo.pubJobList != null && bossInfo.pubJobList.size() > 0) {
            for (int i = 0; i < bossInfo.pubJobList.size(); i++) {
                Job job = bossInfo.pubJobList.get(i);
                if (job != null && job.getStatus() == 0) {
                    pubJobCount++;
                    validJobs.add(job);
                }
            }
        }
        if (pubJobCount > 0) {
            tvPubJobNum.setText(String.format("%s个", pubJobCount));
        }
        if (validJobs.size() > 0) {
            mClPubJob.setVisibility(View.VISIBLE);
            final JobListAdapter jobListAdapter = new JobListAdapter(BossHomePageAct.this, validJobs);
            pubJobListView.setAdapter(jobListAdapter);
            pubJobListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // A kind-1 job is tracked and opened through ActivityLauncher with explicit
                    // extras; any other kind goes through BossJobDetailAct.start with the current
                    // uid.
                    Job job = (Job) jobListAdapter.getItem(position);
                    if (job != null) {
                        if (job.getKind() == 1) {
                            EventTracker.track("F1_c_boss_checkJD", null, null);

                            Intent intent = new Intent(BossHomePageAct.this, BossJobDetailAct.class);
                            intent.putExtra("jobid", job.getJobId());
                            intent.putExtra("from", "PUBJOB");
                            intent.putExtra("lid", "F3-boss-homepage");
                            intent.putExtra("lid2", "F3-boss-homepage");

                            ActivityLauncher.start(BossHomePageAct.this, intent);
                        } else {
                            BossJobDetailAct.start(BossHomePageAct.this, job.getJobId(), UserSession.getUid(),
                                "F3-boss-homepage", "F3-boss-homepage", "PUBJOB", false,2);
                        }
                    }
                }
            });
        } else {
            mClPubJob.setVisibility(View.GONE);
        }

        // The album appears only with more than one picture, so a single picture is hidden just
        // like none.
        if (bossInfo.userPictureList != null && bossInfo.userPictureList.size() > 1) {
            photoGrid.setVisibility(View.VISIBLE);
            tvPhotoNum.setVisibility(View.VISIBLE);
            final PictureAdapter pictureAdapter = new PictureAdapter(BossHomePageAct.this, bossInfo.userPictureList);
            photoGrid.setAdapter(pictureAdapter);
            photoGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    EventTracker.track("F1_c_boss_album", null, null);

                    // The viewer opens at the tapped index within the adapter's URL list.
                    ImageShowAct.launch(BossHomePageAct.this, pictureAdapter.getPictureUrls(), position);
                }
            });
        } else {
            tvPhotoNum.setVisibility(View.GONE);
            photoGrid.setVisibility(View.GONE);
        }

        // Null entries and blank names are skipped, so the tag view can be visible with an empty
        // tag list.
        if (bossInfo.shopLures != null && bossInfo.shopLures.size() > 0) {
            shopLuresView.setVisibility(View.VISIBLE);
            List<String> listData = new ArrayList<>(bossInfo.shopLures.size());
            for (LevelBean levelBean : bossInfo.shopLures) {
                if (levelBean != null) {
                    if (!LText.empty(levelBean.name)) {
                        listData.add(levelBean.name);
                    }
                }
            }
            shopLuresView.setBlueTags(listData);
        } else {
            shopLuresView.setVisibility(View.GONE);
        }

        // The user boss passed here comes from bossDetail, and showAuthWays also checks
        // bossDetail's user boss itself.
        showAuthWays(bossDetail.authentication, bossDetail.getUserBoss());
        nameJobText.setText(String.format("%s·%s", userBean.name, bossInfo.jobTitle));
        // bizSuggested 1 shows the famous-company row. The row becomes clickable, and shows its
        // arrow, only when companyInfo exists; the tap reaches the rlFamousCompany case in
        // onClick.
        if ((bossInfo.bizSuggested == 1)) {
            rlFamousCompany.setVisibility(View.VISIBLE);
            tvCompanyVName.setText(bossInfo.companyName);
            if (bossInfo.companyInfo != null) {
                View view = findViewById(R.id.rlFamousCompany);
                view.setOnClickListener(this);
                ivFamousCompanyRightArrow.setVisibility(View.VISIBLE);
            } else {
                View view = findViewById(R.id.rlFamousCompany);
                view.setOnClickListener(null);
                ivFamousCompanyRightArrow.setVisibility(View.GONE);
            }
        } else {
            rlFamousCompany.setVisibility(View.GONE);
        }
        // The score is formatted with %s, so it shows in its default string form; the rating bar
        // gets the same value.
        tvScore.setText(String.format("%s", bossDetail.score));
        viewRatingbar.setCountSelected(bossDetail.score);
        // The evaluation count and its divider line are shown only when the count is positive; for
        // example, 5 gives "5条".
        if (bossDetail.evaluationCount > 0) {
            tvCommentNum.setText(String.format("%s条", bossDetail.evaluationCount));
            tvCommentNum.setVisibility(View.VISIBLE);
            mViewCommentLine.setVisibility(View.VISIBLE);
        } else {
            tvCommentNum.setVisibility(View.GONE);
            mViewCommentLine.setVisibility(View.GONE);
        }
        mTvCommentScoreNumber.setText(String.format("%s条", bossDetail.scoreCount));
        // With evaluations, the list is shown, and the "more" link appears only when the total is
        // above 2. Without evaluations, the section stays for the score if scoreCount is positive
        // but hides the list and link; with neither, the whole comment block is hidden.
        if (bossDetail.evaluations != null && bossDetail.evaluations.size() > 0) {
            lvComments.setVisibility(View.VISIBLE);
            CommentListAdapter commentAdapter = new CommentListAdapter(BossHomePageAct.this, bossDetail.evaluations);
            lvComments.setAdapter(commentAdapter);
            if (bossDetail.evaluationCount > 2) {
                tvMoreComment.setVisibility(View.VISIBLE);
            } else {
                tvMoreComment.setVisibility(View.GONE);
            }
        } else {
            if (bossDetail.scoreCount > 0) {
                lvComments.setVisibility(View.GONE);
                tvMoreComment.setVisibility(View.GONE);
            } else {
                mClComment.setVisibility(View.GONE);
            }
        }
        scrollView.setOnScrollListener(new MScrollView.ScrollListener() {
            @Override
            public void onScroll(int top) {
                // The pixel offset is converted with DensityUtil.pxToDp and compared with 45. The
                // title text is built from loginUser at scroll time, so it follows the latest
                // load.
                if (DensityUtil.pxToDp(BossHomePageAct.this, top) > 45) {
                    titleBarName.setVisibility(View.VISIBLE);
                    titleBarName.setText(String.format("%s·%s", loginUser.name, loginUser.userBoss.jobTitle));
                    viewShadowBelowTitle.setVisibility(View.VISIBLE);
                } else {
                    titleBarName.setVisibility(View.GONE);
                    viewShadowBelowTitle.setVisibility(View.GONE);
                }
            }
        });

        // The bottom share bar is revealed only after binding finishes, together with its top
        // line.
        lineBottom50.setVisibility(View.VISIBLE);
        mTvBottomShare.setVisibility(View.VISIBLE);
    }

    /**
     * 处理认证方式
     */
    private void showAuthWays(AuthenticationBean authenticationBean, UserBoss userBoss) {
        //没有认证不显示认证
        if (authenticationBean == null || bossDetail.getUserBoss() == null || bossDetail.getUserBoss().getApproveStatus() != 1) {
            // The auth row is hidden when there is no auth data or when bossDetail's user boss is
            // missing or not approved (approveStatus other than 1). The second check below repeats
            // this same condition.
            llAuth.setVisibility(View.GONE);
            return;
        }
        if (authenticationBean != null && bossDetail.getUserBoss() != null
                && bossDetail.getUserBoss().getApproveStatus() == 1) {
            // At most one extra tag is appended to the list returned by getAuthWays: official auth
            // (type 5) for bizSuggested 1, otherwise chain auth (type 4) for bizStatus 1. The row
            // is then shown only if the final list is non-empty.
            List<AuthWay> authWays = authenticationBean.getAuthWays();
            if (userBoss != null && userBoss.bizSuggested == 1) {
                //同时有官方认证和连锁认证则显示官方认证
                AuthWay authWay = new AuthWay(R.mipmap.ic_auth_suggest, "官方认证");
                authWay.type = 5;
                authWays.add(authWay);
            } else if (userBoss != null && userBoss.bizStatus == 1) {
                AuthWay authWay = new AuthWay(R.mipmap.ic_auth_status, "连锁认证");
                authWay.type = 4;
                authWays.add(authWay);
            }
            if (authWays.size() > 0) {
                llAuth.setVisibility(View.VISIBLE);
                mKvAuth.setAuthTags(authWays);
            } else {
                llAuth.setVisibility(View.GONE);
            }
        } else {
            llAuth.setVisibility(View.GONE);
        }
    }


    /**
     * Called once from onCreate before the layout is set, so screenWidth is not updated afterwards
     * while the activity lives.
     */
    private void initScreenWidth() {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        screenWidth = displayMetrics.widthPixels;
    }

    @SuppressLint("ClickableViewAccessibility")
    private void initViews() {
        // Runs after ButterKnife.bind, because bound fields such as mClSafetyHint, mClAddress,
        // tvMoreComment and icShare are used here. The safety hint and the collect icon are hidden
        // unconditionally.
        mClSafetyHint.setVisibility(View.GONE);
        titleBarName = findViewById(R.id.titleBarName);

        avatarImage = findViewById(R.id.avatarImage);
        avatarImage.setOnClickListener(this);
        statusIcon = findViewById(R.id.statusIcon);
        nameJobText = findViewById(R.id.nameJobText);
        genderAgeText = findViewById(R.id.genderAgeText);
        companyNameText = findViewById(R.id.companyNameText);
        cityAreaText = findViewById(R.id.cityAreaText);
        industryText = findViewById(R.id.industryText);
        addressTipText = findViewById(R.id.addressTipText);
        addressTipText.setOnClickListener(this);
        mapImage = findViewById(R.id.mapImage);
        addressText = findViewById(R.id.addressText);
        addressText.setOnClickListener(this);
        // A tap on the address opens the map through onClick, and a long press copies the text in
        // onLongClick.
        addressText.setOnLongClickListener(this);
        mClAddress.setOnClickListener(this);
        declarationText = findViewById(R.id.declarationText);
        declarationToggle = findViewById(R.id.declarationToggle);
        declarationToggle.setOnClickListener(this);
        shopLuresView = findViewById(R.id.shopLuresView);
        pubJobListView = findViewById(R.id.pubJobListView);
        photoGrid = findViewById(R.id.photoGrid);
        scrollView = findViewById(R.id.scrollView);
        // Every click listener here is this activity, so onClick dispatches by view id.
        findViewById(R.id.titleBarBack).setOnClickListener(this);
        findViewById(R.id.tv_edit_info).setOnClickListener(this);
        loadingContent = findViewById(R.id.loadingContent);
        findViewById(R.id.llAddress).setOnClickListener(this);
        tvMoreComment.setOnClickListener(this);
        icShare.setOnClickListener(this);
        mTvBottomShare.setOnClickListener(this);
        mTvShopAddressSize.setOnClickListener(this);
        mTvCollect.setVisibility(View.GONE);

    }

    private void updateStatusIcon() {
        // Assumes loginUser is non-null. The chain flag (bizStatus 1) takes priority over
        // approval; with neither, the icon is hidden.
        if (loginUser.userBoss == null) {
            return;
        }

        if (loginUser.userBoss.bizStatus == 1) {
            statusIcon.setImageResource(R.mipmap.ic_status_check);
        } else if (loginUser.userBoss.approveStatus == 1) {
            statusIcon.setImageResource(R.mipmap.ic_status_approve);
        } else {
            statusIcon.setVisibility(View.GONE);
        }
    }

    private void loadLoginUser() {
        // Loads the cached user for the current uid. A missing user or missing boss part means no
        // request is sent and the screen is not refreshed.
        loginUser = UserBean.getLoginUser(UserSession.getUid());
        if (loginUser == null || loginUser.userBoss == null) {
            return;
        }

        loadBossDetail(loginUser.userBoss.userId);
    }

    /**
     * Called from onCreate before the layout is set; the values are reused by every loadBossDetail
     * call after that.
     */
    private void readIntentExtras() {
        Intent intent = getIntent();
        if (intent != null) {
            sourceLid = intent.getStringExtra("lid");
            sourceLid2 = intent.getStringExtra("lid2");
        }
    }

    private void refreshDeclarationToggle() {
        // When the text runs past three lines and is not expanded, it is clamped to three lines
        // with a "view all" toggle. When it fits, the toggle is hidden. An expanded text is left
        // as it is.
        boolean isExpanded = declarationText.exceedsLines(3);
        if (isExpanded) {
            if (!declarationExpanded) {
                declarationText.setMaxLines(3);
                declarationToggle.setText("查看全部");
                declarationToggle.setVisibility(View.VISIBLE);
            }
        } else {
            declarationToggle.setVisibility(View.GONE);
        }
    }

    private void shareBoss() {
        // Does nothing until a detail load has succeeded. ShareHelper.shareExtra and shareDefault
        // are set through the class, not through the instance. The path and avatar are set only
        // when both URLs are present.
        if (bossDetail == null) {
            return;
        }
        User user = bossDetail.getUser();
        ShareHelper shareHelper = new ShareHelper(this);
        shareHelper.setImageUrl(user.getHeaderTiny());
        shareHelper.setShareUrl(bossDetail.getWap_share_url());
        ShareHelper.shareExtra = "bossshareself";
        ShareTextBean sendGoodsBean = new ShareTextBean();
        sendGoodsBean.wxTitle = bossDetail.getWap_share_title();
        sendGoodsBean.smsTitle = bossDetail.getSms_share_content();
        sendGoodsBean.wbTitle = bossDetail.getWap_share_content_url();
        sendGoodsBean.wxDesc = bossDetail.getWap_share_content();
        if (!TextUtils.isEmpty(bossDetail.getProgrammeUrl()) && !TextUtils.isEmpty(bossDetail.getProgramePicUrl())) {
            sendGoodsBean.path = bossDetail.getProgrammeUrl();
            shareHelper.setAvatarUrl(bossDetail.getProgramePicUrl());
        }
        shareHelper.setShareText(sendGoodsBean);
        if (loginUser != null && loginUser.userBoss != null) {
            ShareHelper.shareDefault = String.valueOf(loginUser.userBoss.userId);
        }
        shareHelper.showDialog("NA2");
    }

    private void showMap() {
        // Builds a static map image request centred on longitude,latitude (longitude first), at
        // scale 2 and zoom 15, with a marker at the same point. It relies on the fields set in
        // bindUserInfo.
        String url = "http://restapi.amap.com/v3/staticmap?location=" + longitude + "," + latitude + "&scale=2&zoom=15&size=375*80" +
                "&markers=-1,https://images.app.example/source/images/20181030/dwicon@2x.png,0:" + longitude + "," + latitude
                + "&key=YOUR_AMAP_KEY";
        mapImage.setImageURI(ImageUrlHelper.toUri(url));
    }

    /**
     * Mirrors finishLoading by hiding the content and both share buttons. Both methods do nothing
     * while mLoadingLayout is null, which is the case before binding.
     */
    private void showLoading() {
        if (mLoadingLayout != null) {
            mLoadingLayout.showLoading();
            mTvBottomShare.setVisibility(View.GONE);
            loadingContent.setVisibility(View.GONE);
            icShare.setVisibility(View.GONE);
        }
    }

    private void showLoadError() {
        if (mLoadingLayout != null) {
            mLoadingLayout.showError();
        }
    }

    private void finishLoading() {
        if (mLoadingLayout != null) {
            mLoadingLayout.showContent();
            loadingContent.setVisibility(View.VISIBLE);
            mTvBottomShare.setVisibility(View.VISIBLE);
            icShare.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Opens the edit screen with a "hometown" extra set to "fromBossDetail".
     */
    public void openEditInfo() {
        Intent intent = new Intent(this, BossEditInfoMyAct.class);
        intent.putExtra("hometown", "fromBossDetail");
        startActivity(intent);
    }

    public void onEmptyAction() {

    }

    @Override
    public boolean isNetworkAvailable(Activity activity) {
        Context context = activity.getApplicationContext();
        // 获取手机所有连接管理对象（包括对wi-fi,net等连接的管理）
        ConnectivityManager connectivityManager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager == null) {
            return false;
        } else {
            // 获取网络连接管理的对象
            NetworkInfo[] info = connectivityManager.getAllNetworkInfo();
            if (info != null && info.length > 0) {
                for (int i = 0; i < info.length; i++) {
                    System.out.println(i + "===状态===" + info[i].getState());
                    System.out
                            .println(i + "===类型===" + info[i].getTypeName());
                    // 判断当前网络状态是否为连接状态
                    if (info[i].getState() == NetworkInfo.State.CONNECTED) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    @Override
    public void onClick(View v) {
        // Dispatches by view id; the ids match the listeners set in initViews and bindUserInfo.
        switch (v.getId()) {
            case R.id.titleBarBack:
                finish();
                break;
            case R.id.llAddress:
            case R.id.addressText:
            case R.id.mClAddress:
                // The company and branch name becomes the map title, and the house number is
                // appended to the stored address when bossDetail has one.
                String name = "";
                if (loginUser != null && loginUser.userBoss != null) {
                    name = loginUser.userBoss.getCompanyAndBranch();
                }
                if (bossDetail != null && bossDetail.getUserBoss() != null
                        && !TextUtils.isEmpty(bossDetail.getUserBoss().houseNumber)) {
                    BossMapShow.start(this, latitude, longitude, address + bossDetail.getUserBoss().houseNumber, distanceDesc, name);
                } else {
                    BossMapShow.start(this, latitude, longitude, address, distanceDesc, name);
                }
                break;
            case R.id.avatarImage: {
                ArrayList<String> imageList = new ArrayList<>();
                // Opens the large avatar URL in the image viewer; this assumes loginUser is set.
                imageList.add(loginUser.headerLarge);
                ImageShowAct.launch(BossHomePageAct.this, imageList, 0);
            }
            break;
            case R.id.tv_more_comment:
                Intent commentIntent = new Intent(this, CommentListAct.class);
                if (bossDetail != null && bossDetail.getUserBoss() != null) {
                    commentIntent.putExtra("bossId", bossDetail.getUserBoss().getUserId());
                }
                startActivity(commentIntent);
                break;
            case R.id.declarationToggle:
                // Toggles between three lines and a limit of 80. The flag stops
                // refreshDeclarationToggle from collapsing the text again on a later layout.
                if (declarationExpanded) {
                    declarationToggle.setText("查看全部");
                    declarationText.setMaxLines(3);
                    declarationExpanded = false;
                } else {
                    declarationText.setMaxLines(80);
                    declarationExpanded = true;
                    declarationToggle.setText("收起");
                }
                break;
            case R.id.iv_share_page:
            case R.id.tv_bottom_share:
                shareBoss();
                break;
            case R.id.rlFamousCompany:
                Intent intent = new Intent(this, AuthCompanyInfoAct.class);
                if (loginUser != null) {
                    intent.putExtra("BossInfoBean", loginUser.userBoss);
                }
                startActivity(intent);
                break;
            case R.id.tv_edit_info:
                EventTracker.track("F3_b_profile_edit", null, null);
                ActivityLauncher.startWithOptions(this, new Intent(this, BossEditInfoMyAct.class), false,
                    1);
                break;
            //商家总概括
            case R.id.tv_shop_lure:
                // Opens the input screen with request code 103, passing the current declaration
                // with a 1000-character limit and permission to return it empty.
                Intent declarationIntent = new Intent(this, InputActivity.class);
                declarationIntent.putExtra("INPUT_TITLE", "关于本店");
                declarationIntent.putExtra("IS_INPUT_SAVE", false);
                declarationIntent.putExtra("INPUT_DATA", loginUser.userBoss.declaration);
                declarationIntent.putExtra("INPUT_LENGTH", 1000);
                declarationIntent.putExtra("IS_INPUT_MORE", true);
                declarationIntent.putExtra("IS_CAN_RETURN_EMPTY", true);
                ActivityLauncher.startForResult(this, declarationIntent, 103,
                    3);
                break;
            case R.id.tv_shop_address_size:
                // Reports the action, then passes the whole bossDetail to the all-addresses
                // screen.
                ActionReporter.postAction("bossdetail_more_addr");
                BossAllShopAddressAct.start(this, 2, 0L, 1, bossDetail);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The order matters: screen width and intent extras are read before inflation, and binding
        // must come before initViews, which uses the bound fields.
        StatusBarHelper.init(this, false, false);
        initScreenWidth();
        readIntentExtras();
        setContentView(R.layout.act_bossinfo_detail);
        ButterKnife.bind(this);
        initViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onLongClick(View v) {
        // Copies the address text, then returns false so the long press is not consumed.
        int id = v.getId();
        if (id == R.id.addressText) {
            String mStrContent = ((TextView) v).getText().toString();
            ClipboardHelper.copyToClipboard(mStrContent);
            return false;
        }
        return false;
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Runs on every resume, including the first, so each return to this screen sends a fresh
        // detail request.
        loadLoginUser();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Covers devices below Jelly Bean, where the declaration's layout listener skips the
        // refresh.
        if (hasFocus) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                refreshDeclarationToggle();
            }
        }
    }

    /**
     * Each annotated field below is filled by the generated binder, which needs every one of these
     * ids in act_bossinfo_detail.
     */
    @BindView(R.id.rlFamousCompany)
    RelativeLayout rlFamousCompany;
    @BindView(R.id.tvCompanyVName)
    TextView tvCompanyVName;
    @BindView(R.id.ivFamousCompanyRightArrow)
    View ivFamousCompanyRightArrow;
    @BindView(R.id.tvPersonNum)
    TextView tvPersonNum;
    @BindView(R.id.llAuth)
    LinearLayout llAuth;
    @BindView(R.id.mClAddress)
    ConstraintLayout mClAddress;
    @BindView(R.id.tv_comment_num)
    TextView tvCommentNum;
    @BindView(R.id.lv_comments)
    MListView lvComments;
    @BindView(R.id.viewRatingbar)
    XLHRatingBarV1 viewRatingbar;
    @BindView(R.id.tv_pub_job_num)
    TextView tvPubJobNum;
    @BindView(R.id.tv_photo_num)
    TextView tvPhotoNum;
    @BindView(R.id.tv_more_comment)
    TextView tvMoreComment;
    @BindView(R.id.tv_score)
    TextView tvScore;
    @BindView(R.id.tv_comment_title)
    TextView tvCommentTitle;
    @BindView(R.id.tv_score_title)
    TextView tvScoreTitle;
    @BindView(R.id.iv_share_page)
    ImageView icShare;
    @BindView(R.id.tv_collect)
    ImageView mTvCollect;
    @BindView(R.id.line_bottom_50)
    View lineBottom50;
    @BindView(R.id.view4)
    ImageView viewShadowBelowTitle;
    @BindView(R.id.kv_auth)
    KeywordView mKvAuth;
    @BindView(R.id.cl_safety_hint)
    ConstraintLayout mClSafetyHint;
    @BindView(R.id.cl_pub_job)
    ConstraintLayout mClPubJob;
    @BindView(R.id.cl_comment)
    ConstraintLayout mClComment;
    @BindView(R.id.view_comment_line)
    View mViewCommentLine;
    @BindView(R.id.tv_comment_score_number)
    TextView mTvCommentScoreNumber;
    @BindView(R.id.view_address_size_bottom_line)
    View mViewAddressSizeBottomLine;
    @BindView(R.id.tv_shop_address_size)
    TextView mTvShopAddressSize;
    @BindView(R.id.view_address_size_top_line)
    View mViewAddressSizeTopLine;
    @BindView(R.id.iv_shop_address_more)
    ImageView mIvShopAddressMore;
    @BindView(R.id.tv_bottom_share)
    TextView mTvBottomShare;
}
