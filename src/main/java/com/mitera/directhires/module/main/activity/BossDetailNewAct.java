/*
 * Shows an employer's profile screen. It reads the boss id, viewer id, job id, shop id and
 * tracking ids from the launching intent, binds views, and posts one detail request. bindDetail
 * then spreads the parsed result over the header, address and map image, open jobs, photos, perks,
 * authentication tags, rating and comments. Clicks from hand-wired listeners and from the
 * generated ButterKnife binder arrive at one onClick, which switches on view id to open chat, the
 * map, photos, comments, sharing, reporting and more. The follow state in isFollowed flips only
 * after the follow request succeeds. The fields filled by bindDetail are read later by the click
 * handlers.
 */
package com.mitera.directhires.module.main.activity;

import android.app.Activity;
import android.content.Intent;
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
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.mitera.directhires.R;
import com.mitera.directhires.base.BaseActivity;
import com.mitera.directhires.base.Request;
import com.mitera.directhires.base.RequestCallback;
import com.mitera.directhires.common.dialog.ConfirmDialog.ConfirmDialogListener;
import com.mitera.directhires.common.launcher.ActivityLauncher;
import com.mitera.directhires.common.pub.entity.ROLE;
import com.mitera.directhires.config.ApiConfig;
import com.mitera.directhires.core.UserSession;
import com.mitera.directhires.exception.EventTracker;
import com.mitera.directhires.exception.MException;
import com.mitera.directhires.module.bossAuth.entity.AuthWay;
import com.mitera.directhires.module.cityselect.view.DensityUtil;
import com.mitera.directhires.module.contacts.activity.ChatBaseActivity;
import com.mitera.directhires.module.contacts.activity.ChatReportAct;
import com.mitera.directhires.module.contacts.activity.NoticesListAct.NoticeEvent;
import com.mitera.directhires.module.contacts.activity.SelectPositionAct;
import com.mitera.directhires.module.login.entity.UserBean;
import com.mitera.directhires.module.main.adapter.CommentListAdapter;
import com.mitera.directhires.module.main.adapter.JobListAdapter;
import com.mitera.directhires.module.main.adapter.PictureAdapter;
import com.mitera.directhires.module.main.entity.BossDetailRes;
import com.mitera.directhires.module.main.entity.CommonConfig;
import com.mitera.directhires.module.main.entity.Job;
import com.mitera.directhires.module.main.entity.User;
import com.mitera.directhires.module.main.entity.UserBoss;
import com.mitera.directhires.module.my.activity.BossAllShopAddressAct;
import com.mitera.directhires.module.my.activity.BossEditInfoMyAct;
import com.mitera.directhires.module.my.activity.BossMapShow;
import com.mitera.directhires.module.my.activity.CommentListAct;
import com.mitera.directhires.module.my.activity.InputActivity;
import com.mitera.directhires.module.my.entity.AuthenticationBean;
import com.mitera.directhires.module.my.entity.ShareTextBean;
import com.mitera.directhires.module.my.event.CountModel;
import com.mitera.directhires.module.share.ShareHelper;
import com.mitera.directhires.module.web.WebViewActivity;
import com.mitera.directhires.service.LocationService;
import com.mitera.directhires.utils.ActionReporter;
import com.mitera.directhires.utils.ClipboardHelper;
import com.mitera.directhires.utils.GsonHolder;
import com.mitera.directhires.utils.image.ImageUrlHelper;
import com.mitera.directhires.views.KeywordView;
import com.mitera.directhires.views.LoadingLayout;
import com.mitera.directhires.views.MListView;
import com.mitera.directhires.views.MScrollView;
import com.mitera.directhires.views.MTextView;
import com.mitera.directhires.views.buildprop.StatusBarHelper;
import com.mitera.directhires.views.ratingbar.XLHRatingBarV1;
import com.monch.lbase.net.AutoLoginException;
import com.monch.lbase.net.Failed;
import com.monch.lbase.net.Params;
import com.monch.lbase.util.LText;
import com.monch.lbase.widget.T;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves as its own click, long-click and confirm-dialog listener; the dialog cancel callback does
 * nothing.
 */
public class BossDetailNewAct extends BaseActivity implements View.OnClickListener, View.OnLongClickListener, ConfirmDialogListener {

    /**
     * Id of the boss whose detail is shown. It is read from the intent and sent as the detail
     * request id, the follow fId and the chat target; 0 means missing and stops requestDetail.
     */
    private long bossId = 0l;

    /**
     * Viewer uid put into the intent by start; it is only checked to be positive before the detail
     * request.
     */
    private long userId = 0l;

    /**
     * Job passed in by the caller, used in the avatar click report and the report screen; 0 when
     * absent.
     */
    private long jobId = 0l;

    /**
     * Copied from the boss user in bindDetail and handed to the map screen with the address.
     */
    private String distanceDesc;

    // 来源
    private String from = "";

    private MScrollView scrollView;
    private LinearLayout bottomLayout;
    private MTextView chatButton;
    private ImageView followButton;

    private MTextView titleText;
    private SimpleDraweeView avatar;
    private ImageView statusIcon;
    private MTextView jobTitleText;
    private TextView basicInfoText;
    private TextView companyNameText;
    private TextView cityText;
    private TextView companyKindText;
    private MTextView distanceText;
    private MTextView addressText;
    private MTextView declarationText;
    private TextView expandText;
    private KeywordView lureKeywords;
    private MListView pubJobList;
    private GridView pictureGrid;

    /**
     * Screen width in pixels from initScreenWidth; it is the denominator of the company-name wrap
     * ratio in bindDetail.
     */
    private int screenWidth;

    /**
     * Tracking ids read from the intent and forwarded with the detail request, follow, chat, share
     * and job launches. getStringExtra returns null when an extra is absent, replacing these empty
     * defaults.
     */
    private String lid = "", lid2 = "";
    /**
     * Coordinates copied from the boss record in bindDetail; loadMap and the map screen read them,
     * and they stay 0 until a detail is bound.
     */
    private double latitude;
    private double longitude;
    /**
     * Base address without house number; the map screen gets it with the house number appended
     * when one exists.
     */
    private String address;

    /**
     * Response as delivered by the request callback; bindDetail stores the same object in
     * detailRes. The more-comments and famous-company clicks read this field.
     */
    private BossDetailRes loadedDetail;

    /**
     * Set in bindDetail from the response; the avatar click, the declaration editor and the scroll
     * title read it, and it is null until a detail loads.
     */
    User bossUser;


    /**
     * Whether the declaration shows all lines. It is toggled by the expand text, and
     * updateDeclarationExpand reads it so that a layout pass does not collapse an expanded text.
     */
    boolean descExpanded = false;
    /**
     * Mirrors detailRes.isChatRelation() from the last bind.
     */
    boolean chatRelation;
    /**
     * Current follow state from the server. It decides whether toggleFollow sends remove=1 and is
     * flipped only after a successful follow request.
     */
    private boolean isFollowed;
    /**
     * Set only in bindDetail from the response; onClick reads it to decide whether to track a
     * follow cancel.
     */
    boolean likeSelected;
    /**
     * Shop id read from the intent and sent with the detail request; 0 when absent.
     */
    long userBossShopId = 0;

    /**
     * 老板详情
     */
    public static void start(Activity activity, long bossId, long jobId, String lid, String lid2) {
        // Packs the boss id and the current session uid under the keys readIntentExtras reads; the
        // viewer id comes from UserSession, not from the caller.
        Intent intent = new Intent(activity, BossDetailNewAct.class);
        intent.putExtra("com.mitera.directhires.DATA_BOSS_ID", bossId);
        intent.putExtra("com.mitera.directhires.DATA_ID", UserSession.getUid());
        intent.putExtra("jobId", jobId);
        // Stored as a String, while readIntentExtras reads this key with getLongExtra, which
        // yields its default 0 for a value of another type; this overload therefore ends with shop
        // id 0.
        intent.putExtra("userBossShopId", "0");
        intent.putExtra("lid", lid);
        intent.putExtra("lid2", lid2);
        activity.startActivity(intent);
    }

    /**
     * Same as the overload above, but carries a real shop id as a long, which the detail request
     * then sends.
     */
    public static void start(Activity activity, long bossId, long jobId, String lid, String lid2, long userBossShopId) {
        Intent intent = new Intent(activity, BossDetailNewAct.class);
        intent.putExtra("com.mitera.directhires.DATA_BOSS_ID", bossId);
        intent.putExtra("com.mitera.directhires.DATA_ID", UserSession.getUid());
        intent.putExtra("jobId", jobId);
        intent.putExtra("userBossShopId", userBossShopId);
        intent.putExtra("lid", lid);
        intent.putExtra("lid2", lid2);
        activity.startActivity(intent);
    }

    /**
     * Stores the response, then returns without touching any view when the response, its userBoss
     * or its user is null; otherwise it fills every section. The parameter shadows the detailRes
     * field, so the later this.detailRes reads refer to the same object.
     */
    private void bindDetail(final BossDetailRes detailRes) {
        // Assigned before the null checks, so share and the click handlers see the response even
        // when parts of it are missing.
        this.detailRes = detailRes;
        if (detailRes == null) return;

        UserBoss userBoss = detailRes.getUserBoss();
        if (userBoss == null) return;

        bossUser = detailRes.getUser();
        if (bossUser == null) return;

        // The safety hint appears for every role except boss.
        if (UserSession.getRole() == ROLE.BOSS) {
            if (mTvReport != null) {
                mClSafetyHint.setVisibility(View.GONE);
            }
        } else {
            if (mTvReport != null) {
                mClSafetyHint.setVisibility(View.VISIBLE);
            }
        }
        // The more-addresses row appears only with two or more shops; for example, 3 shops show
        // the label with (3). With a null list, 0 shops or 1 shop, the label, its arrow and both
        // divider lines stay hidden.
        if (detailRes.userBossShops != null && detailRes.userBossShops.size() > 1) {
            mViewAddressSizeBottomLine.setVisibility(View.VISIBLE);
            mTvShopAddressSize.setVisibility(View.VISIBLE);
            mTvShopAddressSize.setText(String.format("更多地址（%s）", detailRes.userBossShops.size()));
            mViewAddressSizeTopLine.setVisibility(View.VISIBLE);
            mIvShopAddressMore.setVisibility(View.VISIBLE);
        } else {
            mViewAddressSizeBottomLine.setVisibility(View.GONE);
            mTvShopAddressSize.setVisibility(View.GONE);
            mViewAddressSizeTopLine.setVisibility(View.GONE);
            mIvShopAddressMore.setVisibility(View.GONE);
        }

        avatar.setImageURI(ImageUrlHelper.toUri(bossUser.getHeaderTiny()));
        // Biz status is checked before approve status for the badge; when neither equals 1 the
        // icon is hidden.
        if (userBoss.bizStatus == 1) {
            statusIcon.setImageResource(R.mipmap.ic_loogo_boss_auth);
        } else if (userBoss.approveStatus == 1) {
            statusIcon.setImageResource(R.mipmap.ic_loogo_boss_info);
        } else {
            statusIcon.setVisibility(View.GONE);
        }

        // Gender codes 2 and 1 map to the two labels. Any other code leaves the string empty, so
        // the info line then begins with the separator.
        String gender = "";
        if (bossUser.getGender() == 2) gender = "男";
        else if (bossUser.getGender() == 1) gender = "女";

        basicInfoText.setText(gender + " | " + bossUser.age + "岁 | 家乡: " + bossUser.hometown);
        tvPersonNum.setText(userBoss.getCompanyScaleDesc()); //公司规模
        final String companyName = detailRes.getUserBoss().getCompanyName();
        final String branchName = userBoss.getBranchName();
        // The name alone when there is no branch, and the name plus the branch in parentheses when
        // both exist. When the name is empty nothing is set, and the layout's own text remains.
        if (!LText.empty(companyName) && LText.empty(branchName)) {
            companyNameText.setText(companyName);
        } else if (!LText.empty(companyName) && !LText.empty(branchName)) {
            companyNameText.setText(companyName + "(" + branchName + ")");
            // The listener is not removed, so it runs after each layout pass. When the rendered
            // width exceeds 0.63 of the screen width, the branch moves to a new line. Example: a
            // 700 px wide name on a 1080 px screen gives 0.648 and wraps, while 600 px gives 0.556
            // and stays on one line.
            companyNameText.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    float div = (float) companyNameText.getWidth() / screenWidth;
                    // 名称过宽时分店名换行显示
                    if (div > 0.63) {
                        companyNameText.setText(companyName + "\n(" + branchName + ")");
                    }
                }
            });
        }
        cityText.setText(bossUser.getCityName() + "·" + userBoss.getAddrArea());
        companyKindText.setText(userBoss.getCompanyKindDesc() + "（行业）");

        // Kept in fields because loadMap and the map screen opened from onClick read them later.
        latitude = userBoss.getLat();
        longitude = userBoss.getLng();
        address = userBoss.getAddress();
        distanceDesc = bossUser.getDistanceDesc();

        // Prefers the extra city, district and address triple when extraAddress is set, and falls
        // back to the plain address otherwise; in both cases the house number is appended with no
        // separator.
        if (!TextUtils.isEmpty(userBoss.extraAddress)) {
            if (!TextUtils.isEmpty(userBoss.houseNumber)) {
                addressText.setText(userBoss.extraCity + " / " + userBoss.extraDistrict + " / " + userBoss.extraAddress + userBoss.houseNumber);
            } else {
                addressText.setText(userBoss.extraCity + " / " + userBoss.extraDistrict + " / " + userBoss.extraAddress);
            }
        } else {
            if (!TextUtils.isEmpty(userBoss.houseNumber)) {
                addressText.setText(address + userBoss.houseNumber);
            } else {
                addressText.setText(address);
            }
        }
        distanceText.setText(bossUser.getDistanceDesc());
        // Must follow the coordinate assignments above, because the map URL is built from the
        // fields at call time.
        loadMap();

        // The declaration listener removes itself after its first run on API 16 and above, where
        // removeOnGlobalLayoutListener exists; older devices rely on onWindowFocusChanged to set
        // up the expand control.
        if (!LText.empty(userBoss.getDeclaration())) {
            declarationText.setVisibility(View.VISIBLE);
            declarationText.setText(userBoss.getDeclaration()); //关于公司
            declarationText.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                        declarationText.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                        updateDeclarationExpand();
                    }

                }
            });

        } else {
            declarationText.setVisibility(View.GONE);
        }

        // Counts and collects jobs with status 0, skipping null entries; jobs therefore always
        // equals openJobs.size(). Example: statuses 0, 1, 0 give a count of 2 and two list rows.
        List<Job> openJobs = new ArrayList<>();
        int jobs = 0;
        if (userBoss.getTotalJobs() != null && userBoss.getTotalJobs().size() > 0) {
            for (int i = 0; i < userBoss.getTotalJobs().size(); i++) {
                Job job = userBoss.getTotalJobs().get(i);
                if (job != null) {
                    if (job.getStatus() == 0) {
                        jobs++;
                        openJobs.add(job);
                    }
                }
            }
        }

        // With no open jobs the count text is left untouched, and the whole job section is hidden
        // below.
        if (jobs > 0) {
            tvPubJobNum.setText(String.format("%s个", jobs));
        }

        if (openJobs.size() > 0) {
            mClPubJob.setVisibility(View.VISIBLE);
            final JobListAdapter adapter = new JobListAdapter(this, openJobs);
            pubJobList.setAdapter(adapter);
            // Kind 1 opens the job detail with explicit extras and a fixed lid2. Kind 2 uses the
            // start helper with the job's own user id and lid. Other kinds do nothing.
            pubJobList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    Object item = parent.getItemAtPosition(position);
                    if (item instanceof Job) {
                        Job job = (Job) item;
                        // 职位
                        if (job.getKind() == 1) {
                            Intent intent = new Intent(BossDetailNewAct.this, BossJobDetailAct.class);
                            intent.putExtra("jobid", job.getJobId());
                            intent.putExtra("bossId", bossId);
                            intent.putExtra("lid", lid);
                            intent.putExtra("lid2", "geek-boss-detail");
                            EventTracker.track("F1_c_boss_checkJD", null, null);
                            ActivityLauncher.startActivity(BossDetailNewAct.this, intent);
                        } else if (job.getKind() == 2) {
                            BossJobDetailAct.start(BossDetailNewAct.this, job.getJobId(), job.getUserId(), job.getLid(), 2);
                        }
                    }
                }
            });
        } else {
            mClPubJob.setVisibility(View.GONE);
        }
        // The photo grid needs more than one picture; a list with a single picture hides the grid
        // and count exactly as an empty or null list does.
        if (userBoss.getUserPictureList() != null && userBoss.getUserPictureList().size() > 1) {
            pictureGrid.setVisibility(View.VISIBLE);
            tvPhotoNum.setVisibility(View.VISIBLE);
            final PictureAdapter pictureAdapter = new PictureAdapter(this, userBoss.getUserPictureList());
            pictureGrid.setAdapter(pictureAdapter);
            pictureGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    EventTracker.track("F1_c_boss_album", null, null);
                    // Passes the adapter's full URL list and the tapped index, so the viewer opens
                    // at the tapped photo.
                    ImageShowAct.launch(BossDetailNewAct.this, pictureAdapter.getPictureUrls(), position);
                }
            });
        } else {
            tvPhotoNum.setVisibility(View.GONE);
            pictureGrid.setVisibility(View.GONE);
        }

        // Null entries and empty names are dropped. If every entry is dropped, an empty tag list
        // is still set while the view stays visible.
        if (userBoss.getShopLures() != null && userBoss.getShopLures().size() > 0) {
            lureKeywords.setVisibility(View.VISIBLE);
            List<CommonConfig> shopLures = userBoss.getShopLures();
            List<String> lures = new ArrayList<>();
            for (CommonConfig config : shopLures) {
                if (config != null && !LText.empty(config.getName())) {
                    lures.add(config.getName());
                }
            }
            lureKeywords.setBlueTags(lures);
        } else {
            lureKeywords.setVisibility(View.GONE);
        }

        // isFollowed and likeSelected start from the same response flag; only isFollowed changes
        // later when the user toggles follow.
        isFollowed = detailRes.isGeekFollow();
        /** 收藏的状态 */
        if (detailRes.isGeekFollow()) {
            likeSelected = true;
            followButton.setImageResource(R.mipmap.ic_shoucang_select_yellow);
        } else {
            likeSelected = false;
            followButton.setImageResource(R.mipmap.ic_shoucang_detail_unselect);
        }

        // Both branches use the same color; only the label differs, and onClick's bottom-bar case
        // compares this label to pick the chat flow.
        if (detailRes.isChatRelation()) {
            chatRelation = true;
            chatButton.setTextColor(getResources().getColor(R.color.c_666666));
            chatButton.setText("继续沟通");
        } else {
            chatRelation = false;
            chatButton.setTextColor(getResources().getColor(R.color.c_666666));
            chatButton.setText("立即沟通");
        }

        // bindAuth reads the detailRes field for its approval check, so it must run after the
        // assignment at the top of this method.
        bindAuth(detailRes.authentication, detailRes.getUserBoss());

        jobTitleText.setText(String.format("%s · %s", bossUser.getName(), detailRes.getUserBoss().getJobTitle()));

        //官方认证
        if (userBoss.bizSuggested == 1) {
            rlFamousCompany.setVisibility(View.VISIBLE);
            tvCompanyVName.setText(userBoss.getCompanyName());
            if (userBoss.companyInfo != null) {
                findViewById(R.id.rl_famous_company).setOnClickListener(this);
                ivFamousCompanyRightArrow.setVisibility(View.VISIBLE);
            } else {
                findViewById(R.id.rl_famous_company).setOnClickListener(null);
                ivFamousCompanyRightArrow.setVisibility(View.GONE);
            }
        } else {
            rlFamousCompany.setVisibility(View.GONE);
        }

        // The same score fills the text and the rating bar.
        tvScore.setText(String.format("%s", this.detailRes.score));
        viewRatingbar.setCountSelected(this.detailRes.score);
        // The comment count and its divider line appear only when evaluationCount is positive.
        if (this.detailRes.evaluationCount > 0) {
            tvCommentNum.setVisibility(View.VISIBLE);
            tvCommentNum.setText(String.format("%s条", this.detailRes.evaluationCount));
            mViewCommentLine.setVisibility(View.VISIBLE);
        } else {
            tvCommentNum.setVisibility(View.GONE);
            mViewCommentLine.setVisibility(View.GONE);
        }

        mTvCommentScoreNumber.setText(String.format("%s条", this.detailRes.scoreCount));
        // With evaluations returned, the list shows, and the more link appears when
        // evaluationCount exceeds 2; for example, a count of 5 with two returned evaluations shows
        // both. With no evaluations but some scores, only the list and link hide. With neither,
        // the whole comment section hides.
        if (this.detailRes.evaluations != null && this.detailRes.evaluations.size() > 0) {
            lvComments.setVisibility(View.VISIBLE);
            CommentListAdapter adapter = new CommentListAdapter(this, this.detailRes.evaluations);
            lvComments.setAdapter(adapter);
            if (this.detailRes.evaluationCount > 2) {
                tvMoreComment.setVisibility(View.VISIBLE);
            } else {
                tvMoreComment.setVisibility(View.GONE);
            }
        } else {
            if (this.detailRes.scoreCount > 0) {
                lvComments.setVisibility(View.GONE);
                tvMoreComment.setVisibility(View.GONE);
            } else {
                mClComment.setVisibility(View.GONE);
            }
        }

        // The compact header title and its shadow appear once the scroll offset, converted from
        // px, exceeds 45 dp, and hide again below that.
        scrollView.setOnScrollListener(new MScrollView.ScrollListener() {
            @Override
            public void onScroll(int scrollY) {
                if (DensityUtil.pxToDp(BossDetailNewAct.this, scrollY) > 45.0F) {
                    titleText.setVisibility(View.VISIBLE);
                    titleText.setText(String.format("%s·%s", bossUser.getName(), detailRes.getUserBoss().getJobTitle()));
                    viewShadowBelowTitle.setVisibility(View.VISIBLE);
                } else {
                    titleText.setVisibility(View.GONE);
                    viewShadowBelowTitle.setVisibility(View.GONE);
                }

            }
        });


    }

    @BindView(R.id.tv_comment_score_number)
    TextView mTvCommentScoreNumber;
    /**
     * 认证
     */
    @BindView(R.id.ll_auth)
    LinearLayout llAuth;
    @BindView(R.id.kv_auth)
    KeywordView mKvAuth;
    @BindView(R.id.cl_safety_hint)
    ConstraintLayout mClSafetyHint;
    /**
     * Declared as View, so the binder assigns it without a cast.
     */
    @BindView(R.id.tv_report)
    View mTvReport;

    /**
     * 认证
     *
     * @param authenticationBean
     * @param userBoss
     */
    private void bindAuth(AuthenticationBean authenticationBean, UserBoss userBoss) {
        // Tags show only when authentication info exists and the loaded boss has approve status 1;
        // this check reads the detailRes field rather than the userBoss parameter.
        if (authenticationBean == null || detailRes.getUserBoss() == null || detailRes.getUserBoss().getApproveStatus() != 1) {
            llAuth.setVisibility(View.GONE);
            return;
        }
        List<AuthWay> authWayList = authenticationBean.getAuthWays();
        // At most one extra tag is appended to the response's list: the suggested-company tag of
        // type 5 when bizSuggested is 1, otherwise the chain tag of type 4 when bizStatus is 1.
        if (userBoss != null && userBoss.bizSuggested == 1) {
            final AuthWay authWay = new AuthWay(R.mipmap.ic_official_certification, "官方认证");
            authWay.type = 5;
            authWayList.add(authWay);
        } else {
            if (userBoss != null && userBoss.bizStatus == 1) {
                final AuthWay authWay = new AuthWay(R.mipmap.ic_chain_certification, "连锁认证");
                authWay.type = 4;
                authWayList.add(authWay);
            }
        }
        // An empty list, which occurs when the response has no ways and neither extra tag applies,
        // hides the row.
        if (authWayList.size() > 0) {
            llAuth.setVisibility(View.VISIBLE);
            mKvAuth.setAuthTags(authWayList);
        } else {
            llAuth.setVisibility(View.GONE);
        }
    }

    /**
     * Sends a CountModel carrying the launcher's position extra (0 when missing), a page count of
     * 1 and the given flag. toggleFollow passes true after a follow and false after an unfollow.
     */
    private void postPositionEvent(boolean hasMore) {
        int clickCount = getIntent().getIntExtra("position", 0);
        CountModel model = new CountModel();
        model.clickCount = clickCount;
        model.pageCount = 1;
        model.hasMore = hasMore;
        EventBus.getDefault().post(model);
    }

    /**
     * Broadcasts the new follow state; toggleFollow passes the opposite of isFollowed before
     * flipping it.
     */
    private void postNoticeEvent(boolean followed) {
        NoticeEvent event = new NoticeEvent();
        event.isFollow = followed;
        EventBus.getDefault().post(event);
    }

    /**
     * Reads the default display's width in pixels; it runs first in onCreate, so the value is
     * ready before bindDetail's wrap check.
     */
    private void initScreenWidth() {
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        screenWidth = dm.widthPixels;
    }

    /**
     * from is null when the launcher gave none; onClick compares it with "chat".equals, so null is
     * handled.
     */
    private void readIntentExtras() {
        Intent intent = getIntent();

        from = intent.getStringExtra("from");

        lid = intent.getStringExtra("lid");
        lid2 = intent.getStringExtra("lid2");
        bossId = intent.getLongExtra("com.mitera.directhires.DATA_BOSS_ID", 0l);

        userId = intent.getLongExtra("com.mitera.directhires.DATA_ID", 0l);
        jobId = intent.getLongExtra("jobId", 0l);

        userBossShopId = intent.getLongExtra("userBossShopId", 0);
    }

    /**
     * Must run after ButterKnife.bind, because it registers listeners on bound fields such as
     * mClAddress, tvMoreComment and icShare.
     */
    private void bindViews() {
        titleText = findViewById(R.id.tv_title);
        avatar = findViewById(R.id.iv_avatar);
        avatar.setOnClickListener(this);
        statusIcon = findViewById(R.id.ivStatusIcon);
        jobTitleText = findViewById(R.id.tv_title_job);
        basicInfoText = findViewById(R.id.tv_info);
        companyNameText = findViewById(R.id.tv_company_name);
        cityText = findViewById(R.id.tv_city);
        companyKindText = findViewById(R.id.tv_company_kind);
        distanceText = findViewById(R.id.tv_distrance);
        distanceText.setOnClickListener(this);
        addressText = findViewById(R.id.tv_address);
        addressText.setOnClickListener(this);
        addressText.setOnLongClickListener(this);

        declarationText = findViewById(R.id.tv_declaration);
        // The explicit cast shows that the expand view is an MTextView, although the field is
        // typed as TextView.
        expandText = (MTextView) findViewById(R.id.tv_expand);
        expandText.setOnClickListener(this);
        lureKeywords = findViewById(R.id.view_keywords);
        pubJobList = findViewById(R.id.lv_jobs);
        pictureGrid = findViewById(R.id.gv_pictures);
        scrollView = findViewById(R.id.sv_root);

        // 返回
        findViewById(R.id.leftView).setOnClickListener(this);
        // 地图
        findViewById(R.id.mapImageView).setOnClickListener(this);

        bottomLayout = findViewById(R.id.ll);
        chatButton = findViewById(R.id.tv_chat_btn);
        //收藏
        followButton = findViewById(R.id.iv_follow_btn);
        followButton.setOnClickListener(this);

        // A tap anywhere on the bottom bar is handled by onClick's ll case, which starts or
        // resumes chat.
        bottomLayout.setOnClickListener(this);
        mClAddress.setOnClickListener(this);
        tvMoreComment.setOnClickListener(this);
        icShare.setOnClickListener(this);
    }

    /**
     * Receives clicks from listeners set in bindViews and bindDetail and, through the generated
     * binder, from the report, safety-hint and more-address views; dispatch is by view id only.
     */
    @Override
    @OnClick({R.id.tv_report, R.id.cl_safety_hint, R.id.tv_shop_address_size})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.leftView:
                ActivityLauncher.goBack(this);
                break;
            case R.id.iv_avatar:
                // Does nothing until a detail with a large header URL has loaded.
                if (bossUser == null) {
                    return;
                }
                if (TextUtils.isEmpty(bossUser.getHeaderLarge())) {
                    return;
                }
                //添加埋点
                if (ROLE.GEEK == UserSession.getRole()) {
                    ActionReporter.postActionWithFourParams("C_photo_click"
                            , String.valueOf(bossId)
                            , String.valueOf(jobId)
                            , lid
                            , "boss-detail");
                }
                ArrayList<String> urls = new ArrayList<>();
                urls.add(bossUser.getHeaderLarge());
                ImageShowAct.launch(this, urls, 0);
                break;
            // The address text, map image and address row share one handler. It opens the map
            // screen only when the response has a userBoss, passing the stored coordinates, the
            // address with the house number appended when present, the distance and the
            // company-and-branch name.
            case R.id.tv_address:
            case R.id.mapImageView:
            case R.id.cl_address:
                String branchCompany = "";
                if (detailRes.getUserBoss() != null) {
                    branchCompany = detailRes.getUserBoss().getCompanyAndBranch();
                }

                if (detailRes.getUserBoss() != null) {
                    if (!TextUtils.isEmpty(detailRes.getUserBoss().houseNumber)) {
                        BossMapShow.start(BossDetailNewAct.this, latitude, longitude, address + detailRes.getUserBoss().houseNumber, distanceDesc, branchCompany);
                    } else {
                        BossMapShow.start(BossDetailNewAct.this, latitude, longitude, address, distanceDesc, branchCompany);
                    }
                }

                break;
            // Collapsed shows 3 lines and expanded allows up to 100; the tracking event fires only
            // on expand.
            case R.id.tv_expand:
                if (descExpanded) {
                    expandText.setText("查看全部");
                    declarationText.setMaxLines(3);
                    descExpanded = false;
                } else {
                    EventTracker.track("F1_c_boss_detail_des", null, null);
                    declarationText.setMaxLines(100);
                    descExpanded = true;
                    expandText.setText("收起");
                }
                break;
            case R.id.ll:
                // When launched from a chat, finishing returns to that chat instead of opening a
                // new one.
                if ("chat".equals(from)) {
                    //直接进入到聊天页面
                    finish();
                } else {
                    // The flow depends on the label bindDetail set. With more than one job the
                    // user picks a position first. With exactly one non-null job, chat opens for
                    // that job. With no jobs, or any other label, chat opens with job id 0. Each
                    // path that starts a chat then switches the label to R.string.ok.
                    if ("立即沟通".equals(chatButton.getText().toString())) {
                        if (detailRes == null) {
                            return;
                        }
                        UserBoss userBoss = detailRes.getUserBoss();
                        if (userBoss == null) {
                            return;
                        }
                        ArrayList<Job> totalJobs = userBoss.getTotalJobs();
                        if (totalJobs != null && totalJobs != null && totalJobs.size() > 0) {
                            if (totalJobs.size() > 1) {
                                SelectPositionAct.start(BossDetailNewAct.this, bossId, lid, "geek-boss-detail", totalJobs);

                            } else {

                                if (totalJobs.get(0) != null) {
                                    ChatBaseActivity.startChat(BossDetailNewAct.this, bossId, totalJobs.get(0).getJobId(), ROLE.BOSS.get(), lid, "geek-boss-detail");

                                    chatButton.setTextColor(getResources().getColor(R.color.c_666666));
                                    chatButton.setText(R.string.ok);

                                }
                            }
                        } else {
                            ChatBaseActivity.startChat(BossDetailNewAct.this, bossId, 0, ROLE.BOSS.get(), lid, "geek-boss-detail");

                            chatButton.setTextColor(getResources().getColor(R.color.c_666666));
                            chatButton.setText(R.string.ok);

                        }

                    } else {
                        ChatBaseActivity.startChat(BossDetailNewAct.this, bossId, 0, ROLE.BOSS.get(), lid, "geek-boss-detail");
                        chatButton.setTextColor(getResources().getColor(R.color.c_666666));
                        chatButton.setText(R.string.ok);
                    }
                }
                break;
            // Tracks a cancel only when the bound state was followed, then sends the toggle
            // request.
            case R.id.iv_follow_btn:
                if (likeSelected) {
                    EventTracker.track("F1_c_geek_like_cancel", null, null);
                }
                toggleFollow();
                break;
            case R.id.iv_share:
                EventTracker.track("F1_c_geek_share", null, null);
                share();
                break;
            // Needs a loaded detail with a boss record; the boss's user id is sent under the
            // "bossId" key.
            case R.id.tv_more_comment:
                if (loadedDetail == null || loadedDetail.getUserBoss() == null) {
                    return;
                }
                Intent intent = new Intent(this, CommentListAct.class);
                intent.putExtra("bossId", loadedDetail.getUserBoss().getUserId());
                startActivity(intent);
                break;
            // Reachable only after bindDetail attached this listener, which happens only when
            // companyInfo is present.
            case R.id.rl_famous_company:
                Intent intentAuth = new Intent(this, AuthCompanyInfoAct.class);
                intentAuth.putExtra("usrBoss", loadedDetail.getUserBoss());
                startActivity(intentAuth);
                break;
            case R.id.tv_edit_declaration:
                // Opens the text editor prefilled with the current declaration, capped at 1000
                // characters and allowed to return empty, using request code 103.
                Intent inputIntent = new Intent(this, InputActivity.class);
                inputIntent.putExtra("INPUT_TITLE", "关于本店");
                inputIntent.putExtra("IS_INPUT_SAVE", false);
                inputIntent.putExtra("INPUT_DATA", bossUser.getUserBoss().getDeclaration());
                inputIntent.putExtra("INPUT_LENGTH", 1000);
                inputIntent.putExtra("IS_INPUT_MORE", true);
                inputIntent.putExtra("IS_CAN_RETURN_EMPTY", true);
                ActivityLauncher.startActivityForResult(this, inputIntent, 103, 3);
                break;
            case R.id.tv_report:
                // The report carries jobId, which is 0 when the launcher gave none.
                ChatReportAct.start(this, jobId, bossId, ROLE.BOSS.get(), "boss_detail");
                break;

            case R.id.cl_safety_hint:
                ActionReporter.postActionWithParam("safe_tips_click","boss-detail");
                WebViewActivity.start(this, "https://help.example/push/material/142");
                break;
            case R.id.tv_shop_address_size:
                ActionReporter.postAction("bossdetail_more_addr");
                // Hands the whole detail response to the all-addresses screen.
                BossAllShopAddressAct.start(this, 2, 0, 1, detailRes);
                break;

        }
    }

    @BindView(R.id.iv_share)
    ImageView icShare;
    /**
     * Set at the start of bindDetail even for a response missing parts; share, bindAuth and
     * several click cases read it.
     */
    private BossDetailRes detailRes;

    /**
     * Order matters. Screen width and intent extras are read first. ButterKnife.bind must follow
     * setContentView and precede bindViews, which uses bound fields. requestDetail comes last
     * because it shows the bound loading view and needs bossId and userId.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarHelper.apply(this, false, false);
        StatusBarHelper.applyStyle(true, this);
        initScreenWidth();
        readIntentExtras();
        setContentView(R.layout.activity_boss_detail_new);
        ButterKnife.bind(this);
        bindViews();
        requestDetail();

    }

    @Override
    public boolean onLongClick(View v) {
        // Copies the visible address text. Returning false leaves the long press unconsumed.
        if (v.getId() == R.id.tv_address) {
            ClipboardHelper.copyToClipboard(((TextView) v).getText().toString());
        }
        return false;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Fallback for devices below API 16, where the declaration's layout listener cannot remove
        // itself and so never runs updateDeclarationExpand.
        if (hasFocus && Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            updateDeclarationExpand();
        }
    }

    /**
     * Shows the expand control only when the declaration has more than 3 lines. If it is
     * collapsed, it clamps the text to 3 lines; an already expanded text is left as it is. Text of
     * 3 lines or fewer hides the control.
     */
    private void updateDeclarationExpand() {
        if (declarationText.isMoreThanLines(3)) {
            //如果默认收起状态下
            if (!descExpanded) {
                declarationText.setMaxLines(3);
                expandText.setText("查看全部");
                expandText.setVisibility(View.VISIBLE);
            }
        } else {
            expandText.setVisibility(View.GONE);
        }
    }

    private void requestDetail() {
        // Both ids must be positive; otherwise a toast is shown and no request is sent, so the
        // loading view is never shown.
        if (bossId <= 0 || userId <= 0) {
            T.ss("数据异常");
            return;
        }

        // Uses the last known location if any; without it, lat and lng are sent as empty strings.
        LocationService.LocationBean locationBean = LocationService.location;
        String lat = "", lng = "";
        if (locationBean != null) {
            lat = locationBean.latitude + "";
            lng = locationBean.longitude + "";
        }

        String url = ApiConfig.URL_BOSS_DETAIL;
        Params params = new Params();
        params.put("lat", lat + "");
        params.put("lng", lng + "");
        params.put("id", String.valueOf(bossId));
        params.put("lid", lid);
        params.put("lid2", lid2);
        params.put("userBossShopId", "" + userBossShopId);
        mLoadingView.showLoading();

        // The worker-thread parse turns the whole JSON string into a BossDetailRes. onComplete
        // first ignores results for a finishing activity, then shows content and the bottom bar
        // even when the result is unusable, and binds only a single-element result.
        getHttpClient().post(url, Request.buildParams(url, params), new RequestCallback() {
            @Override
            protected void onComplete(Object... results) {
                if (isFinishing()) return;
                if (mLoadingView != null) {
                    mLoadingView.showContent();
                    bottomLayout.setVisibility(View.VISIBLE);

                    if (results == null || results.length != 1) {
                        T.ss("请求失败");
                        return;
                    }

                    // Stored before binding, so loadedDetail and detailRes hold the same response.
                    loadedDetail = (BossDetailRes) results[0];
                    bindDetail(loadedDetail);
                }
            }

            @Override
            protected void onFaild(Failed errReason) {
                T.ss(errReason.error());
                if (mLoadingView != null) {
                    mLoadingView.showError();
                }
            }

            @Override
            protected Object[] onParseByChildThread(final JSONObject content, final String jsonString) throws JSONException, AutoLoginException, MException {
                // Null content yields null results, which onComplete reports as a failed request.
                if (content == null) {
                    return null;
                }
                BossDetailRes result = GsonHolder.getGson().fromJson(jsonString, BossDetailRes.class);
                return new Object[]{result};
            }
        });
    }


    /**
     * Sends the follow request with type 3 and adds remove=1 when currently followed. On success
     * it posts both EventBus events, adjusts the stored follow count for geek users, updates the
     * icon and flips isFollowed.
     */
    private void toggleFollow() {
        String url = ApiConfig.URL_FOLLOW_BOSS;
        Params params = new Params();
        params.put("fId", bossId + "");
        params.put("type", String.valueOf(3));

        params.put("lid", lid);

        if (isFollowed) {
            params.put("remove", "1");
        }

        getHttpClient().get(url, Request.buildParams(url, params), new RequestCallback() {
            @Override
            protected void onComplete(Object... results) {
                if (isFinishing()) return;
                if (results == null) {
                    T.ss("网络连接异常，数据提交失败");
                    return;
                }

                // The parse step always returns a one-element array, so index 0 exists whenever
                // results is non-null.
                Request.RequestMessage message = (Request.RequestMessage) results[0];
                if (!Request.isSuccess(message)) {
                    return;
                }

                // Posted before isFollowed changes, so the negation is the new state.
                postNoticeEvent(!isFollowed);

                if (isFollowed) {
                    UserBean user = UserBean.getLoginUser(UserSession.getUid());
                    if (UserSession.getRole() == ROLE.GEEK && user != null && user.userGeek != null) {
                        // Keeps the locally saved follow count in step with the server; follow
                        // adds 1 and unfollow subtracts 1, for geek sessions with a stored user
                        // only.
                        user.userGeek.geekFollowBossCount--;
                        user.save();
                    }
                    T.ss("取消收藏");
                    followButton.setImageResource(R.mipmap.ic_shoucang_unselect_yellow);
                    isFollowed = false;
                    postPositionEvent(false);
                } else {
                    postPositionEvent(true);
                    UserBean user = UserBean.getLoginUser(UserSession.getUid());
                    if (UserSession.getRole() == ROLE.GEEK && user != null && user.userGeek != null) {
                        user.userGeek.geekFollowBossCount++;
                        user.save();
                    }
                    T.ss("收藏成功");
                    followButton.setImageResource(R.mipmap.ic_shoucang_select_yellow);
                    isFollowed = true;
                }
            }

            @Override
            protected void onFaild(Failed errReason) {
                T.ss(errReason.error());
            }

            @Override
            protected Object[] onParseByChildThread(final JSONObject content, final String jsonString) throws JSONException, AutoLoginException, MException {
                if (content == null) {
                    return null;
                }
                final Request.RequestMessage requestMessage = Request.parseMessage(content);

                // Both paths return the same one-element array, so even a null message reaches
                // onComplete, which passes it to Request.isSuccess.
                if (requestMessage != null) {
                    return new Object[]{requestMessage};
                }
                return new Object[]{requestMessage};
            }
        });
    }

    private void share() {

        // Sharing needs a loaded response with both a user and a boss record; otherwise the tap
        // does nothing.
        if (detailRes == null) return;

        User user = detailRes.getUser();
        UserBoss userBoss = detailRes.getUserBoss();

        if (user == null) return;
        if (userBoss == null) return;

        ShareHelper sh = new ShareHelper(this);

        sh.setImageUrl(user.getHeaderTiny());
        sh.setShareUrl(detailRes.getWap_share_url());
        sh.attachment = bossId;

        // These static ShareHelper fields are set before showDialog, so the dialog sees this
        // boss's lid and id.
        ShareHelper.shareExtra = lid;

        ShareTextBean stb = new ShareTextBean();
        stb.wxTitle = detailRes.getWap_share_title();
        stb.smsTitle = detailRes.getSms_share_content();
        stb.wbTitle = detailRes.getWap_share_content_url();
        stb.wxDesc = detailRes.getWap_share_content();
        // The mini program path and its picture are set only when both URLs are present.
        if (!TextUtils.isEmpty(detailRes.getProgrammeUrl()) && !TextUtils.isEmpty(detailRes.getProgramePicUrl())) {

            stb.path = detailRes.getProgrammeUrl();
            sh.setAvatarUrl(detailRes.getProgramePicUrl());
        }

        sh.setShareText(stb);
        ShareHelper.shareDefault = String.valueOf(bossId);
        sh.showDialog("NA5");
    }

    @BindView(R.id.map_view)
    SimpleDraweeView mMapView;

    @BindView(R.id.tv_company_v_name)
    TextView tvCompanyVName;

    @BindView(R.id.view_shadow_below_title)
    ImageView viewShadowBelowTitle;
    @BindView(R.id.iv_famous_company_right_arrow)
    View ivFamousCompanyRightArrow;

    @BindView(R.id.rl_famous_company)
    RelativeLayout rlFamousCompany;

    @BindView(R.id.loading_view)
    LoadingLayout mLoadingView;
    @BindView(R.id.tv_person_num)
    TextView tvPersonNum;

    @BindView(R.id.tv_pub_job_num)
    TextView tvPubJobNum;

    @BindView(R.id.tv_photo_num)
    TextView tvPhotoNum;
    @BindView(R.id.tv_more_comment)
    TextView tvMoreComment;
    @BindView(R.id.tv_score)
    TextView tvScore;
    @BindView(R.id.tv_comment_num)
    TextView tvCommentNum;
    @BindView(R.id.tv_score_title)
    TextView tvScoreTitle;
    @BindView(R.id.tv_comment_title)
    TextView tvCommentTitle;
    @BindView(R.id.view_ratingbar)
    XLHRatingBarV1 viewRatingbar;
    @BindView(R.id.lv_comments)
    MListView lvComments;

    @BindView(R.id.cl_address)
    ConstraintLayout mClAddress;
    @BindView(R.id.cl_pub_job)
    ConstraintLayout mClPubJob;
    @BindView(R.id.cl_comment)
    ConstraintLayout mClComment;

    @BindView(R.id.view_comment_line)
    View mViewCommentLine;

    @BindView(R.id.view_address_size_top_line)
    View mViewAddressSizeTopLine;
    @BindView(R.id.tv_shop_address_size)
    TextView mTvShopAddressSize;
    @BindView(R.id.view_address_size_bottom_line)
    View mViewAddressSizeBottomLine;
    @BindView(R.id.iv_shop_address_more)
    ImageView mIvShopAddressMore;

    /**
     * Longitude comes before latitude in both the location and the marker position. The image is
     * requested at scale 2 with size 375*80, from the static map address of the API host.
     */
    private void loadMap() {
        // Reads the coordinate fields at call time, so it must run after bindDetail sets them;
        // zoom is fixed at 15.
        String mapUrl = ApiConfig.api("map/static") + "?location=" + longitude + "," + latitude + "&scale=2&zoom=15&size=375*80&markers=-1,https://img.example/source/images/20181030/dwicon@2x.png,0:" + longitude + "," + latitude + "&key=YOUR_AMAP_KEY";
        mMapView.setImageURI(ImageUrlHelper.toUri(mapUrl));
    }

    /**
     * Required by ConfirmDialogListener; a cancelled dialog triggers nothing here.
     */
    @Override
    public void onCancel() {

    }

    public void openEditInfo() {
        // The "hometown" extra carries a marker string telling the editor that it was opened from
        // this screen.
        Intent intent = new Intent(this, BossEditInfoMyAct.class);
        intent.putExtra("hometown", "fromBossDetail");
        startActivity(intent);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A successful result for request code 102 sets the chat label to R.string.ok, the same
        // state as after starting a chat from the bottom bar.
        if (resultCode == RESULT_OK) {
            if (102 == requestCode) {
                chatButton.setTextColor(getResources().getColor(R.color.c_666666));
                chatButton.setText(R.string.ok);
            }
        }
    }
}
