/*
 * Fills the boss's my tab from the locally stored signed-in user and from three requests.
 * refreshAll runs on every resume and on each BossHomeRefreshEvent. showUser needs no network and
 * sets the name, avatars, published job count and certification labels. The intention detail,
 * credit tips and my page answers land in BMyFragment$3, BMyFragment$1 and MyPageCallback. onClick
 * routes each tappable view by id to an activity or web page. Its certification entry first starts
 * a LocationService when BossAuthNavigator needs the location check. onDestroyView releases the
 * EventBus registration, the location service and the view bindings.
 */
package com.mitera.directhires.module.main.fragment.boss;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lordera.http.ApiData;
import com.lordera.http.ApiRequest;
import com.lordera.http.HttpExecutor;
import com.lordera.http.error.ErrorReason;
import com.mitera.directhires.R;
import com.mitera.directhires.base.BaseFragment;
import com.mitera.directhires.config.ApiConfig;
import com.mitera.directhires.core.UserSession;
import com.mitera.directhires.module.bossAuth.auth.BossAuthNavigator;
import com.mitera.directhires.module.credit.activity.CreditActB;
import com.mitera.directhires.module.interviewman.boss.InterviewListAct;
import com.mitera.directhires.module.login.entity.UserBean;
import com.mitera.directhires.module.login.service2.UserInfoManager;
import com.mitera.directhires.module.main.fragment.boss.event.BossHomeRefreshEvent;
import com.mitera.directhires.module.main.adapter.MyItemAdapter;
import com.mitera.directhires.module.main.fragment.common.AdBannerCarousel;
import com.mitera.directhires.module.main.fragment.common.weight.AdViewPage;
import com.mitera.directhires.module.my.activity.BossHomePageAct;
import com.mitera.directhires.module.my.activity.BossPubPostsAct;
import com.mitera.directhires.module.web.WebViewActivity;
import com.mitera.directhires.service.LocationService;
import com.mitera.directhires.utils.ShopZpUtil;
import com.mitera.directhires.utils.image.ImageUrlHelper;
import com.mitera.directhires.views.MListView;
import com.mitera.directhires.views.MScrollView;
import com.mitera.directhires.views.swipelayout.SwipeLayout;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import net.api.AdResponse;
import net.api.CreditTipsResponse;
import net.api.MyPageRequest;
import net.callback.ApiCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * The boss's my tab: the boss's card (avatar, name, certification), the counts (D coins, tasks,
 * credit score, published jobs) and the entries to the boss's own screens.
 */
public class BMyFragment extends BaseFragment {

    public static final String TAG = "BMyFragment";
    /** The source the certification flow is opened with from this tab. */
    static String bossAuthSource = TAG;

    SwipeLayout mSwipeRefreshLayout;
    RelativeLayout rlTitle;
    TextView tvPubJobs;
    SimpleDraweeView ivAvatarTitle;
    SimpleDraweeView ivAvatarHeader;
    TextView tvBossName;
    ImageView ivAuthTagTop;
    TextView tvBossDetail;
    TextView tvSign;
    TextView tvDCoinNum;
    TextView tvTaskNum;
    TextView tvCreditScore;
    RelativeLayout rlAuth;
    ImageView ivIconAuthStatus;
    TextView tvIconAuthTip;
    TextView tvNoAuth;
    TextView tvAuthIng;
    TextView tvPubJobNum;
    MListView lvSort;
    MScrollView slMain;
    TextView tvGonnaInvalid;
    TextView mtvHintResumeManagement;
    TextView mTvInterviewHint;
    TextView mTvCreditChangeTip;
    AdViewPage mViewPager;
    ImageView mIvToOpenMember;
    RelativeLayout mRlCreditFloatingLayer;
    TextView mTvEmail;
    TextView mTvHotLine;
    TextView mTvTime;

    /** 1 when the boss's credit score may be shown. */
    int creditStatus;

    private LocationService locationService;
    private Unbinder unbinder;

    public static BMyFragment newInstance(Bundle bundle) {
        BMyFragment fragment = new BMyFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.f_boss_my, container, false);
        unbinder = ButterKnife.bind(this, view);
        // The title bar starts transparent with its small avatar hidden; BMyFragment$4 listens to
        // the scroll view from here on.
        rlTitle.setAlpha(0f);
        ivAvatarTitle.setVisibility(View.GONE);
        slMain.setScrollListener(new BMyFragment$4(this));
        mRlCreditFloatingLayer.setVisibility(View.GONE);
        // Default service texts; MyPageCallback replaces all three when the my page answer has a
        // contact block.
        mTvEmail.setText("客服邮箱：kefu@localhost");
        mTvHotLine.setText("客服电话：400-000-0000");
        mTvTime.setText("工作时间：9:00-18:00");
        // EventBus rejects registering the same subscriber twice, so the unregister in
        // onDestroyView is what lets the next onCreateView register again.
        EventBus.getDefault().register(this);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs each time the tab comes back, so changes made on other screens show without a
        // manual refresh.
        refreshAll();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The location service is stopped too, so a pending location lookup does not outlive the
        // view.
        EventBus.getDefault().unregister(this);
        if (locationService != null) {
            locationService.stop();
        }
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BossHomeRefreshEvent event) {
        refreshAll();
    }

    /** Shows the signed-in boss and asks the server for the counts and the credit tip. */
    private void refreshAll() {
        // showUser is synchronous; the three requests are independent, and their callbacks may
        // arrive in any order.
        showUser();
        new UserInfoManager().requestIntentionDetail(new BMyFragment$3(this));
        HttpExecutor.execute(new CreditTipsRequest(new BMyFragment$1(this)));
        HttpExecutor.execute(new MyPageRequest(new MyPageCallback(this), "boss/my/page"));
    }

    private void showUser() {
        UserBean user = UserBean.getLoginUser(UserSession.getUid());
        // Returns without touching views when no user is stored or the views are unbound, with
        // tvBossName standing in as the check for all of them.
        if (user == null || tvBossName == null) {
            return;
        }
        tvBossName.setText(user.name);
        ivAvatarHeader.setImageURI(ImageUrlHelper.toUri(user.headerTiny));
        ivAvatarTitle.setImageURI(ImageUrlHelper.toUri(user.headerTiny));
        // Counts the published jobs, 0 when the boss data or the job list is missing.
        int jobs = user.userBoss == null || user.userBoss.pubJobList == null ? 0 : user.userBoss.pubJobList.size();
        tvPubJobNum.setText(String.valueOf(jobs));
        // Certified means no location check is needed. Not certified but reviewing shows only the
        // reviewing label and 认证审核中, and neither shows the not-certified label and 未认证. If both
        // hold, the reviewing label and the certified tag both show while the text reads 已认证.
        boolean certified = !BossAuthNavigator.needsLocationCheck();
        boolean reviewing = BossAuthNavigator.isAuthReviewing();
        tvNoAuth.setVisibility(!certified && !reviewing ? View.VISIBLE : View.GONE);
        tvAuthIng.setVisibility(reviewing ? View.VISIBLE : View.GONE);
        ivAuthTagTop.setVisibility(certified ? View.VISIBLE : View.GONE);
        tvIconAuthTip.setText(certified ? "已认证" : reviewing ? "认证审核中" : "未认证");
    }

    /** Every clickable view of the tab. */
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_pub_jobs || id == R.id.gonna_invalid_row) {
            startActivity(new Intent(getActivity(), BossPubPostsAct.class));
        } else if (id == R.id.tv_boss_detail) {
            startActivity(new Intent(getActivity(), BossHomePageAct.class));
        } else if (id == R.id.tv_sign) {
            WebViewActivity.start(getActivity(), ApiConfig.signInUrl);
        } else if (id == R.id.tv_no_auth || id == R.id.tv_auth_ing) {
            // Any earlier LocationService is stopped before a new one replaces it, so repeated
            // taps do not leave several running; BMyFragment$5 receives the result.
            if (BossAuthNavigator.needsLocationCheck()) {
                if (locationService != null) {
                    locationService.stop();
                }
                locationService = new LocationService(getActivity(), true);
                locationService.setOnLocationCallback(new BMyFragment$5(this));
                locationService.start();
            } else {
                // Without the location check the flow opens at once, passing bossAuthSource as the
                // source and empty strings for the other arguments.
                BossAuthNavigator.startAuth(getActivity(), "", bossAuthSource, "", "");
            }
        } else if (id == R.id.iv_to_open_member) {
            WebViewActivity.start(getActivity(), ApiConfig.MEMBER_WEB_URL);
        } else if (id == R.id.rl_credit_floating_layer) {
            hideCreditFloatingLayer(this);
        } else if (id == R.id.task_row) {
            WebViewActivity.start(getActivity(), ApiConfig.taskCenterUrl);
        } else if (id == R.id.d_coin_row) {
            WebViewActivity.start(getActivity(), ApiConfig.dCoinUrl);
        } else if (id == R.id.credit_score_row) {
            startActivity(new Intent(getActivity(), CreditActB.class));
        } else if (id == R.id.resume_row || id == R.id.hint_row) {
            WebViewActivity.start(getActivity(), ApiConfig.cardUrl);
        } else if (id == R.id.interview_hint_row) {
            InterviewListAct.start(getActivity(), 0, 0, "F3_boss_my");
        }
    }

    /** Fades the credit tip away; BMyFragment$2 hides it at the end. */
    static void hideCreditFloatingLayer(BMyFragment fragment) {
        // Skips the fade when the views are already unbound.
        if (fragment.mRlCreditFloatingLayer == null) {
            return;
        }
        // Only the alpha changes over the 300 ms; the layer stays in the layout until
        // BMyFragment$2 hides it at the end.
        ObjectAnimator animator = ObjectAnimator.ofFloat(fragment.mRlCreditFloatingLayer, "alpha", 1f, 0f);
        animator.setDuration(300);
        animator.addListener(new BMyFragment$2(fragment));
        animator.start();
    }

    /** Located: opens the shop's certification. */
    static void onLocationReady(BMyFragment fragment) {
        // Uses the one-argument startAuth, unlike the direct path in onClick, which passes
        // bossAuthSource.
        BossAuthNavigator.startAuth(fragment.getActivity());
    }

    /** Fills the menu (a row opens its link), the adverts and the service contact from the my page. */
    static class MyPageCallback extends ApiCallback<AdResponse> {
        final BMyFragment fragment;

        MyPageCallback(BMyFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onSuccess(ApiData<AdResponse> data) {
            // Drops the answer if the view was destroyed or the fragment detached before it
            // arrived.
            if (fragment.lvSort == null || fragment.getActivity() == null) {
                return;
            }
            // A null item list becomes an empty one, so the menu is still set; the click lambda
            // captures this final list and indexes it by position to get the row's shopUrl.
            final List<AdResponse.MenuItem2> items = data.resp.items != null ? data.resp.items
                    : new ArrayList<AdResponse.MenuItem2>();
            fragment.lvSort.setAdapter(new MyItemAdapter(fragment.getActivity(), items));
            fragment.lvSort.setOnItemClickListener((parent, view, position, id) ->
                    ShopZpUtil.openUrl(fragment.getActivity(), items.get(position).shopUrl));
            // With no adverts the pager is hidden; otherwise a new carousel is attached to the
            // pager, bound to the items and set scrolling on its own.
            if (data.resp.adItems != null && !data.resp.adItems.isEmpty()) {
                AdBannerCarousel ads = new AdBannerCarousel();
                fragment.mViewPager.setMyAdManage(ads);
                ads.bind(fragment.mViewPager, data.resp.adItems, fragment.getActivity());
                ads.startAutoScroll();
            } else {
                fragment.mViewPager.setVisibility(View.GONE);
            }
            // The contact texts change only when the answer carries a contact block; otherwise
            // whatever they held before stays.
            if (data.resp.contact != null) {
                fragment.mTvEmail.setText(data.resp.contact.email);
                fragment.mTvHotLine.setText(data.resp.contact.tel);
                fragment.mTvTime.setText(data.resp.contact.time);
            }
        }

        @Override
        public void onFailed(ErrorReason reason) {
        }
    }

    /** The tip about a change of the boss's credit. */
    static class CreditTipsRequest extends ApiRequest<CreditTipsResponse> {
        CreditTipsRequest(ApiCallback<CreditTipsResponse> callback) {
            super(callback);
        }

        @Override
        public String getUrl() {
            // Sent through HttpExecutor from refreshAll; BMyFragment$1 receives the answer.
            return ApiConfig.api("credit/tips");
        }
    }
}
