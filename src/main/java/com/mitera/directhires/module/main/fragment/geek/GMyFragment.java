/*
 * Shows the job seeker's profile page: header, avatar and god-avatar badge, an ad carousel, a menu
 * list, unread counts, credit counters and contact details. onResume and pull-to-refresh both run
 * refreshAll. refreshAll asks UserInfoManager for fresh user data, which arrives in onResult and
 * redraws the header and badge; it also tells MainActivity to refresh its tabs and requests the
 * credit counters. bindMyInfo fills the ads, menu, unread counts and contact details, and it is
 * the only place that turns the refresh spinner off. userBean and geekInfo, filled by
 * refreshUserInfo, are shared state that the badge logic and click handlers read, and both stay
 * null until the first successful user info result.
 */
package com.mitera.directhires.module.main.fragment.geek;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.mitera.directhires.R;
import com.mitera.directhires.base.BaseFragment;
import com.mitera.directhires.base.Request;
import com.mitera.directhires.base.RequestCallback;
import com.mitera.directhires.common.launcher.ActivityLauncher;
import com.mitera.directhires.config.ApiConfig;
import com.mitera.directhires.core.UserSession;
import com.mitera.directhires.exception.EventTracker;
import com.mitera.directhires.exception.MException;
import com.mitera.directhires.module.interviewman.boss.InterviewListAct;
import com.mitera.directhires.module.interviewman.geek.InterviewAct;
import com.mitera.directhires.module.login.entity.UserBean;
import com.mitera.directhires.module.login.service2.UserInfoListener;
import com.mitera.directhires.module.login.service2.UserInfoManager;
import com.mitera.directhires.module.main.activity.MainActivity;
import com.mitera.directhires.module.main.adapter.MyItemAdapter;
import com.mitera.directhires.module.main.fragment.common.AdBannerCarousel;
import com.mitera.directhires.module.main.fragment.common.weight.AdViewPage;
import com.mitera.directhires.module.main.fragment.geek.dialog.GetGodAvatarDialog;
import com.mitera.directhires.module.main.fragment.geek.dialog.GodAvatarDialog;
import com.mitera.directhires.module.main.fragment.geek.dialog.TakeGodAvatarDialog;
import com.mitera.directhires.module.main.fragment.geek.godavatar.GodAvatarTimeShow;
import com.mitera.directhires.module.main.fragment.geek.godavatar.GodAvatarTryActivity;
import com.mitera.directhires.module.my.activity.GeekEditInfoMyAct;
import com.mitera.directhires.module.my.activity.GeekIWantNewAct;
import com.mitera.directhires.module.my.activity.GeekMyFavouriteAct;
import com.mitera.directhires.module.my.entity.GeekInfoBean;
import com.mitera.directhires.module.resumesend.GMySendAct;
import com.mitera.directhires.module.web.WebViewActivity;
import com.mitera.directhires.utils.ActionReporter;
import com.mitera.directhires.utils.ShopZpUtil;
import com.mitera.directhires.utils.image.ImageUrlHelper;
import com.monch.lbase.net.AutoLoginException;
import com.monch.lbase.net.Failed;
import com.monch.lbase.net.Params;
import com.monch.lbase.util.SP;
import com.monch.lbase.widget.T;

import java.util.ArrayList;
import java.util.List;

import net.api.AdResponse;
import net.api.CreditStatusResp;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Geek-side "my" tab. It shows a header with avatar and name, the god-avatar badge, an ad banner,
 * a menu list and several counters. Everything reloads on resume and on pull-to-refresh, and user
 * info results arrive through UserInfoListener.
 */
public class GMyFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, AdapterView.OnItemClickListener, UserInfoListener {


    public static final String TAG = "GMyFragment";
    /**
     * head
     */
    @BindView(R.id.title)
    View mViewTitle;
    @BindView(R.id.iv_avatar_small)
    SimpleDraweeView mSimpleDraweeView;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_interview_count)
    TextView mTvInterviewCount;
    @BindView(R.id.tv_interview_schedule)
    TextView tvInterviewSchedule;
    @BindView(R.id.tv_my_favourite)
    TextView tvMyFavourite;
    @BindView(R.id.tv_god_head)
    TextView tvGodHead;
    @BindView(R.id.iv_avatar)
    SimpleDraweeView ivAvatar;
    @BindView(R.id.iv_avatar_god)
    SimpleDraweeView ivAvatarGod;
    @BindView(R.id.scrollView)
    NestedScrollView mScrollView;

    @BindView(R.id.view_pager)
    AdViewPage mViewPager;
    //swipeRefresh
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    Unbinder unbinder;


    /**
     * Attaches the bundle as the fragment's arguments; the view itself is built later, in
     * onCreateView.
     */
    public static GMyFragment newInstance(Bundle bundle) {
        GMyFragment myFragment = new GMyFragment();
        myFragment.setArguments(bundle);
        return myFragment;
    }

    /**
     * Profile of the logged-in seeker, set from userBean.userGeek by refreshUserInfo; it is null
     * until then and is passed as-is to the want screen.
     */
    GeekInfoBean geekInfo;

    public void emptyHook() {

    }

    /**
     * SwipeRefreshLayout callback; the spinner started here is turned off only by bindMyInfo, not
     * when the user info or task info results return.
     */
    @Override
    public void onRefresh() {
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setRefreshing(true);
        }
        refreshAll();
    }

    /**
     * Created lazily by refreshListView the first time a live activity is available, then reused
     * with new entries.
     */
    private MyItemAdapter adapter;
    /**
     * Backing list handed to the adapter; bindMyInfo replaces its contents in place instead of
     * creating a new list.
     */
    private List<AdResponse.MenuItem2> items = new ArrayList<>();
    private ListView listView;
    /**
     * Ad data passed to adManager.bind, cleared and refilled each time bindMyInfo receives ads.
     */
    private List<AdResponse.AdItem> adItems = new ArrayList<>();
    /**
     * Created in initViews, so onPause and setupAd rely on onCreateView having run first.
     */
    public AdBannerCarousel adManager;//广告

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.f_geek_my, container, false);
        // Binding has to come before initViews, which dereferences the bound views right away.
        unbinder = ButterKnife.bind(this, view);
        initViews(view);
        return view;
    }

    private void initViews(View view) {
        mViewTitle.requestFocus();
        adManager = new AdBannerCarousel();
        listView = view.findViewById(R.id.listView);
        listView.setOnItemClickListener(this);
        // Called while items is still empty, so the adapter exists before any data arrives and
        // bindMyInfo only has to refresh it.
        refreshListView();
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {


            }
        });
        // Fades the title bar in as the page scrolls: alpha is |scrollY|/350, so at 175 px the bar
        // is half opaque and it reaches 1 at 350 px; the small avatar appears from 300 px onward.
        mScrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            float absY = Math.abs(scrollY);
            mViewTitle.setAlpha(absY / 350f);
            mSimpleDraweeView.setVisibility(absY >= 300 ? View.VISIBLE : View.GONE);
        });
        //刷新
        mSwipeRefreshLayout.setOnRefreshListener(this);

    }

    @Override
    public void onResume() {
        super.onResume();
        // Skips the reload when detached; otherwise every return to the page refetches user data,
        // tabs and counters.
        if (getActivity() == null) {
            return;
        }
        refreshAll();
    }


    /**
     * The view binder wires every listed id to this method through a debouncing listener, so two
     * ids on one case share an action and an id with no case does nothing.
     */
    @OnClick({R.id.tv_want,
            R.id.tv_god_head,
            R.id.tv_profile_edit,
            R.id.tv_money_d, R.id.tv_db_img,
            R.id.tv_auth, R.id.tv_approve_img,
            R.id.tv_task, R.id.tv_task_center_img,
            R.id.tv_interview_schedule,
            R.id.tv_my_delivery,
            R.id.tv_my_favourite,
            R.id.tv_makedb})
    public void onClick(View v) {
        // default is written first but, as in any Java switch, runs only when no case matches.
        switch (v.getId()) {
            default:
                return;
            case R.id.tv_makedb:
                ActionReporter.postActionWithParam("F3_Db", "sign_db");
                ShopZpUtil.openUrl(getActivity(), ApiConfig.SIGN_DB_URL);
                break;
            // The text and its image share a case so that both open the same page; the same holds
            // for the two pairs below.
            case R.id.tv_auth:
            case R.id.tv_approve_img:
                ActionReporter.postAction("F3_my_approve");
                WebViewActivity.start(getActivity(), ApiConfig.getWebHost() + "html/d_shop/html/renzheng.html");
                break;
            case R.id.tv_money_d:
            case R.id.tv_db_img:
                ActionReporter.postActionWithParam("F3_Db", "my_db");
                ShopZpUtil.openUrl(getActivity(), ApiConfig.MY_DB_URL);
                break;
            case R.id.tv_task:
            case R.id.tv_task_center_img:
                ActionReporter.postActionWithParam("task_center_cd", "F3");
                WebViewActivity.start(getActivity(), ApiConfig.TASK_CENTER_URL);
                break;
            // Returns before reporting when detached, whereas the interview case below reports
            // first and then checks.
            case R.id.tv_my_delivery:
                //我的投递
                if (getActivity() == null)
                    return;
                ActionReporter.postAction("F3_my_delievery");
                GMySendAct.start(getActivity());
                break;
            case R.id.tv_interview_schedule:
                ActionReporter.postAction("F3_interview_manage");
                EventTracker.track("F3_c_interview_manage", null, null);
                if (getActivity() == null)
                    return;
                InterviewAct.start(getActivity());
                break;
            case R.id.tv_my_favourite:
                //我的收藏
                ActionReporter.postAction("F3_my_store");
                Intent intent = new Intent(getActivity(), GeekMyFavouriteAct.class);
                startActivity(intent);
                break;
            case R.id.tv_profile_edit:
                EventTracker.track("F3_c_profile_edit1", null, null);
                GeekEditInfoMyAct.launch(getActivity());
                break;
            case R.id.tv_want:
                ActionReporter.postAction("F3_geek_position_want");
                EventTracker.track("F3_c_change_want", null, null);
                // Sends geekInfo as refreshUserInfo last loaded it, or null before the first user
                // info result.
                Intent wantIntent = new Intent(activity, GeekIWantNewAct.class);
                wantIntent.putExtra("GeekInfoBean", geekInfo);
                wantIntent.putExtra("lid", "f1");
                wantIntent.putExtra("EDIT_TITLE", "我想找");
                wantIntent.putExtra("from", "main");
                ActivityLauncher.startForResult(activity, wantIntent, 101, 1);
                break;
            case R.id.tv_god_head:
                EventTracker.track("F3_goldenhead", null, null);
                // Needs userBean from refreshUserInfo, so clicks before the first user info result
                // do nothing.
                if (userBean == null || userBean.userGeek == null)
                    return;
                if (userBean.userGeek.getUserSummaryData() == null)
                    return;
                int goldStatus = userBean.userGeek.getUserSummaryData().goldStatus;//1正常2已领了
                // Example: at 85 percent with goldStatus 2, GodAvatarTimeShow starts; with
                // goldStatus 1 the avatar is applied at once with type 1; at 60 percent
                // GodAvatarTryActivity starts instead.
                if (geekInfo.geekPercent(userBean.hometown) >= 80) {
                    if (goldStatus == 2) {
                        GodAvatarTimeShow.start(getActivity());
                    } else {
                        applyGodAvatar(1);
                    }
                } else {
                    GodAvatarTryActivity.start(getActivity());
                }

                break;
        }
    }


    /**
     * type only chooses the dialog shown after success (0 when the guide dialog's take button
     * started the call, 1 from the header button); the request parameter is fixed.
     */
    private void applyGodAvatar(final int type) {
        String url = ApiConfig.GOD_AVATAR_APPLY_URL;
        Params params = new Params();
        params.put("type", "2");
        // Dismissed again in onComplete or onFaild.
        showProgressDialog("加载中");
        getHttpClient().get(url, Request.buildParams(url, params), new RequestCallback() {

            @Override
            protected void onComplete(Object... objects) {
                // Drops the result when the fragment or its view is gone, since the code below
                // touches views.
                if (!isAdded() || getActivity() == null || getView() == null) {
                    return;
                }
                dismissProgressDialog();
                // Anything other than exactly one parsed message is reported as a network error.
                if (objects == null || objects.length != 1) {
                    T.ss("网络连接异常，数据提交失败");
                } else {
                    Request.RequestMessage message = (Request.RequestMessage) objects[0];
                    if (Request.isSuccess(message)) {
                        // On success the badge state changes locally before the reload: the prompt
                        // hides, the god avatar shows, and goldStatus becomes 2 and is saved, so
                        // updateGodHead then treats it as taken.
                        tvGodHead.setVisibility(View.GONE);
                        ivAvatarGod.setVisibility(View.VISIBLE);
                        if (userBean.userGeek.getUserSummaryData() != null)
                            userBean.userGeek.getUserSummaryData().goldStatus = 2;
                        userBean.save();
                        // The refreshed user data comes back through onResult.
                        loadUserData();
                        if (type == 0) {
                            new TakeGodAvatarDialog(getActivity()).show();
                        } else {
                            new GodAvatarDialog(getActivity()).show();
                        }
                    }
                }
            }

            @Override
            protected void onFaild(Failed failed) {
                if (isDetached()) {
                    return;
                }
                dismissProgressDialog();
                T.ss(failed.error());
            }

            @Override
            protected Object[] onParseByChildThread(JSONObject rawData, String jsonData) throws JSONException, AutoLoginException, MException {
                // Returns null when raw data is missing; otherwise it returns a one-element array
                // with the parsed message, which may itself be null.
                if (rawData == null) {
                    return null;
                }
                Request.RequestMessage message = Request.parseMessage(rawData);
                if (message != null) {
                    return new Object[]{message};
                }
                return new Object[]{message};
            }
        });

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The item is read through the parent, so position indexes the adapter's entries, which
        // come from items.
        AdResponse.MenuItem2 item = (AdResponse.MenuItem2) parent.getItemAtPosition(position);
        if (adapter == null || item == null) {
            return;
        }
        if (item == null) {
            return;
        }
        // A non-empty shopUrl is opened first; the title checks below only report analytics and
        // never navigate.
        if (!TextUtils.isEmpty(item.shopUrl)) {
            ShopZpUtil.openUrl(getActivity(), item.shopUrl);
        }
        // Titles are compared with fixed strings, so an item whose title matches none of them is
        // opened but not reported; only the first matching branch reports.
        if (getString(R.string.string_point_activity).equals(item.title)) {
            EventTracker.track("F3_c_point", null, null);
        } else if ("常见问题".equals(item.title)) {
            ActionReporter.postAction("F3_Q_A");
        } else if ("分享给你的朋友".equals(item.title)) {
            EventTracker.track("F3_c_share", null, null);
        } else if ("闪电求职助手".equals(item.title)) {
            EventTracker.track("F3_c_flash_assistant", null, null);
            ActionReporter.postAction("F3_flush_click");
        } else if ("我的简历".equals(item.title)) {
            ActionReporter.postAction("delivery_my_resume");
        } else if ("我的投递".equals(item.title)) {
            ActionReporter.postAction("delivery_my_delivery");
        } else if ("邀请有奖".equals(item.title)) {
            ActionReporter.postActionWithParam("F3_recommend_reward", "button");
        } else if ("推荐有奖".equals(adapter.getEntry(position).title)) {
            ActionReporter.postActionWithParam("F3_recommend_reward", "button");
        } else if ("我的积分".equals(item.title)) {
            ActionReporter.postActionWithParam("F3_Db", "jb_db");
        } else if ("切换为招聘者".equals(item.title)) {
            ActionReporter.postAction("user-identity-convert");
        }
    }


    public void onUserInfoStart() {
    }

    /**
     * Logged-in user, set by refreshUserInfo; while it is null, the god-head click and
     * updateGodHead return early.
     */
    private UserBean userBean = null;

    @Override
    public void onComplete() {
    }

    /**
     * Listener callback for the manager created in loadUserData; on success the stored user is
     * reread before the badge is updated, and on failure msg is shown as a toast.
     */
    @Override
    public void onResult(boolean result, String msg) {
        if (result) {
            refreshUserInfo();
            updateGodHead();
        } else {
            T.ss(msg);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pairs with startAutoScroll in setupAd; auto-scroll restarts only when bindMyInfo runs
        // again with ads.
        adManager.stopAutoScroll();
    }

    /**
     * Needs both userBean and geekInfo, which is why onResult calls refreshUserInfo first.
     */
    private void updateGodHead() {
        if (userBean == null)
            return;
        if (geekInfo == null)
            return;
        // Example: 90 percent with goldStatus 1 shows the prompt and may show the guide dialog; 70
        // percent hides the prompt, sets the guide flag for this uid back to true and resets
        // goldStatus to 1, so dropping below 80 and climbing back shows the guide again.
        if (geekInfo.geekPercent(userBean.hometown) >= 80 && userBean != null) {//80%以上才去显示
            if (userBean.userGeek.getUserSummaryData() == null)
                return;
            if (userBean.userGeek.getUserSummaryData().goldStatus == 2) {//已领取
                tvGodHead.setVisibility(View.GONE);
            } else {
                tvGodHead.setVisibility(View.VISIBLE);
                showGetGodAvatarDialog();
            }
        } else {
            tvGodHead.setVisibility(View.GONE);
            if (userBean.userGeek.getUserSummaryData() == null)
                return;
            SP.get().putBoolean("god_avatar_guide_" + UserSession.getUid(), true);
            userBean.userGeek.getUserSummaryData().goldStatus = 1;
            userBean.save();
        }
    }

    /**
     * 刷新全部
     */
    public void refreshAll() {
        // The three loads are independent, and their results come back in any order through
        // onResult, MainActivity and loadTaskInfo's listener.
        loadUserData();
        refreshMainTab();
        loadTaskInfo();
    }

    /**
     * 刷新用户信息
     */
    public void loadUserData() {
        // A new manager is made on each call. Its result goes to onResult.
        UserInfoManager manager = new UserInfoManager(this);
        manager.refreshUserInfo();
    }


    /**
     * Returns early when detached or when data is null, and in those cases the refresh spinner is
     * not turned off.
     */
    public void bindMyInfo(AdResponse data) {
        if (getActivity() == null) {
            return;
        }
        if (!isAdded()) {
            return;
        }
        if (data == null) {
            return;
        }

        // A null ad list hides the carousel, while an empty non-null list still goes through
        // setupAd.
        if (data.adItems != null) {
            adItems.clear();
            adItems.addAll(data.adItems);
            setupAd();
        } else {
            //没有广告，则隐藏
            mViewPager.setVisibility(View.GONE);
        }

        // A null menu list keeps the previous entries instead of clearing them.
        if (data.items != null) {
            items.clear();
            items.addAll(data.items);
        }
        InterviewListAct.showUnreadCount(mTvInterviewCount, data.interviewUnreadCount);
        InterviewListAct.showUnreadCount(mTvDeliverHint, data.deliverUnreadCount);
        refreshListView();
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
        // The contact rows are shown only when contact data is present; with null contact they
        // keep their current text and visibility.
        if (data.contact != null) {
            mTvEmail.setText(data.contact.email);
            mTvHotLine.setText(data.contact.tel);
            mTvTime.setText(data.contact.time);
            mTvEmail.setVisibility(View.VISIBLE);
            mTvHotLine.setVisibility(View.VISIBLE);
            mTvTime.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 刷新listview
     */
    private void refreshListView() {
        // listView is set in initViews, so nothing happens before the view exists.
        if (listView == null) {
            return;
        }
        // The adapter is created once, and only with a live, non-finishing activity; later calls
        // hand it the same items list and notify it.
        if (adapter == null) {
            if (getActivity() == null)
                return;
            if (getActivity().isFinishing())
                return;
            adapter = new MyItemAdapter(getActivity(), items);
            listView.setAdapter(adapter);
        } else {
            adapter.setEntries(items);
            adapter.notifyDataSetChanged();
        }
        listView.setVisibility(View.VISIBLE);
    }

    //广告位
    private void setupAd() {
        // Binds the carousel to the current adItems and starts auto-scroll; onPause stops it.
        if (adManager != null) {
            mViewPager.setMyAdManage(adManager);
            adManager.bind(mViewPager, adItems, activity);
            adManager.startAutoScroll();
        }
    }

    /**
     * 刷新main主界面
     */
    private void refreshMainTab() {
        // The host activity must be MainActivity; any other host fails the cast below.
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        ((MainActivity) activity).refreshTabs();
    }


    private void refreshUserInfo() {
        // Reads the stored login user for the current uid; onResult carries no user object, so
        // this is where userBean and geekInfo are filled.
        userBean = UserBean.getLoginUser(UserSession.getUid());
        if (userBean == null) {
            return;
        }
        geekInfo = userBean.userGeek;
        if (getActivity() != null) {
            if (geekInfo == null) {
                return;
            }
            ivAvatar.setImageURI(ImageUrlHelper.toUri(userBean.headerTiny));
            mSimpleDraweeView.setImageURI(ImageUrlHelper.toUri(userBean.headerTiny));
            // Same rule as updateGodHead, at least 80 percent and goldStatus 2; with no summary
            // data the god avatar keeps its previous visibility.
            if (geekInfo.geekPercent(userBean.hometown) >= 80) {//80%以上才去显示
                if (geekInfo.getUserSummaryData() != null) {
                    if (geekInfo.getUserSummaryData().goldStatus == 2) {
                        ivAvatarGod.setVisibility(View.VISIBLE);
                    } else {
                        ivAvatarGod.setVisibility(View.GONE);
                    }
                }
            } else
                ivAvatarGod.setVisibility(View.GONE);
            loadGodAvatarImage();
            // The builder first holds the name for the title, then is reset and refilled with
            // gender, age and work-year text.
            StringBuilder builder = new StringBuilder();
            builder.append(userBean.name);

            tvTitle.setText(builder.toString());
            builder.setLength(0);
            if (geekInfo == null) {
                return;
            }
            builder.append(userBean.genderDesc).append(" / ").append(userBean.age).append("岁").append(" / ").append(geekInfo.workYearDes).append("工作经验");
            //求职状态
            mTvJobStatus.setText(geekInfo.statusDes);
        }
    }


    private void loadGodAvatarImage() {
        // An empty coverUrl leaves the previously set image in place.
        if (userBean != null && !TextUtils.isEmpty(userBean.coverUrl)) {
            ivAvatarGod.setImageURI(ImageUrlHelper.toUri(userBean.coverUrl));
        }
    }

    /**
     * 控制首次弹出领取头像
     */
    private void showGetGodAvatarDialog() {
        // The guide flag is keyed by uid and defaults to true; it is set to false before the
        // dialog is built, so the dialog shows once until updateGodHead sets the flag back to true
        // when the percent drops below 80.
        final int percent = geekInfo.geekPercent(userBean.hometown);
        boolean canShow = SP.get().getBoolean("god_avatar_guide_" + UserSession.getUid(), true);
        if (percent >= 80 && canShow) {
            SP.get().putBoolean("god_avatar_guide_" + UserSession.getUid(), false);
            if (getActivity() == null) {
                return;
            }
            GetGodAvatarDialog dialog = new GetGodAvatarDialog(getActivity());
            dialog.setOnTakeListener(new GetGodAvatarDialog.OnTakeListener() {
                @Override
                public void onAvatarTaken() {
                    EventTracker.track("F3_goldenhead_get", null, null);
                    // type 0 makes a successful apply show TakeGodAvatarDialog.
                    applyGodAvatar(0);
                }
            });

            dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialogInterface) {
                    // A cancel is reported only when the dialog's avatarVisible is set.
                    if (dialog.avatarVisible)
                        EventTracker.track("F3_goldenhead_get_cancle", null, null);
                }
            });
            dialog.show();
        }
    }

    //充值&任务

    @BindView(R.id.tv_makedb)
    TextView mTvMakeDb;
    @BindView(R.id.tv_money_d)
    TextView mTvMoneyD;
    @BindView(R.id.tv_task)
    TextView mTvTask;
    @BindView(R.id.tv_auth)
    TextView mTvAuth;
    @BindView(R.id.tv_geek_job_status)
    TextView mTvJobStatus;
    @BindView(R.id.tv_deliver_hint)
    TextView mTvDeliverHint;

    @BindView(R.id.tv_email)
    TextView mTvEmail;
    @BindView(R.id.tv_hotline)
    TextView mTvHotLine;
    @BindView(R.id.tv_time)
    TextView mTvTime;


    /**
     * Uses a separate manager with no UserInfoListener; the credit data arrives in the anonymous
     * IntentionResultListener instead of onResult.
     */
    private void loadTaskInfo() {
        UserInfoManager manager = new UserInfoManager();
        manager.requestIntentionDetail(new UserInfoManager.IntentionResultListener() {
            @Override
            public void onResult(CreditStatusResp data) {
                // Guards against the result arriving after the bindings have been cleared.
                if (mTvMakeDb == null)
                    return;
                mTvMakeDb.setText(data.signInMsg);
                mTvMoneyD.setText(String.valueOf(data.dScore));
                mTvTask.setText(String.valueOf(data.taskTotal));
                // Shown as completed/total; for example, 2 completed of 5 gives 2/5.
                mTvAuth.setText(String.format("%d/%d", data.authenCompleted, data.authentionTotal));
            }
        });
    }
}
