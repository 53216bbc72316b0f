package com.mitera.directhires.module.main.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lordera.http.ApiData;
import com.lordera.http.HttpExecutor;
import com.lordera.http.error.ErrorReason;
import com.mitera.directhires.R;
import com.mitera.directhires.base.BaseActivity;
import com.mitera.directhires.base.RequestCallback;
import com.mitera.directhires.common.pub.entity.ROLE;
import com.mitera.directhires.config.ApiConfig;
import com.mitera.directhires.core.UserSession;
import com.mitera.directhires.module.login.activity.GetStartedActivity;
import com.mitera.directhires.module.login.activity.IdentityChangeAct;
import com.mitera.directhires.module.login.entity.UserBean;
import com.mitera.directhires.module.login.service.LoginService;
import com.mitera.directhires.module.login.service2.UserInfoListener;
import com.mitera.directhires.module.login.service2.UserInfoManager;
import com.mitera.directhires.module.main.fragment.boss.BContactsFragment;
import com.mitera.directhires.module.main.fragment.boss.BFindFragment;
import com.mitera.directhires.module.main.fragment.boss.BPrePubFragment;
import com.mitera.directhires.module.main.fragment.boss.BMyFragment;
import com.mitera.directhires.module.main.fragment.geek.GContactsFragment;
import com.mitera.directhires.module.main.fragment.geek.GFindFragentNew;
import com.mitera.directhires.module.main.fragment.geek.GMyFragment;
import com.mitera.directhires.module.main.fragment.geek.dialog.InterViewResultDialog;
import com.mitera.directhires.module.main.fragment.geek.dialog.InterViewShareDialog;
import com.mitera.directhires.module.main.fragment.geek.parttimejob.entity.WantsJob;
import com.mitera.directhires.utils.PopupDispatcher;
import com.monch.lbase.net.Failed;
import com.monch.lbase.net.Params;
import com.monch.lbase.util.SP;

import net.api.AdResponse;
import net.api.MyPageRequest;
import net.callback.ApiCallback;

import org.json.JSONObject;

import java.util.ArrayList;

/**
 * The launcher: opens the guide pages on the first start ({@link GuideAct}, which clears the
 * "guide_app" flag), the sign-in screen when nobody is signed in, else starts {@link LoginService}
 * (the user's info and the config refreshed) and shows the three tabs of the signed-in role (find,
 * messages, my); signed in with no role yet, it loads the user's info and goes on to the role choice
 * ({@link IdentityChangeAct}) as the guide does. The "tab" extra picks the tab to show.
 */
public class MainActivity extends BaseActivity implements View.OnClickListener {

    /** The jobs that the job seeker wants, shared by the find tab's pieces. */
    public static ArrayList<WantsJob> wantsJobs = new ArrayList<>();
    /** The jobs that the job seeker is interested in, beside {@link #wantsJobs}. */
    public static ArrayList<WantsJob> interestJobs = new ArrayList<>();
    /** Set when a message or change asks the tabs to load anew on the next resume. */
    public static boolean needRefresh;
    /** Set once the direct-card banner was closed, so that it isn't shown again in this run. */
    public static boolean directCardBannerClosed;

    private static final String[] TAGS = {"find", "contacts", "my"};

    private final TextView[] tabViews = new TextView[3];
    private int currentTab = -1;
    private ROLE tabsRole;
    private PopupDispatcher popupDispatcher;

    /** Starts the main screen. */
    public static void launch(Context context) {
        Intent intent = new Intent(context, MainActivity.class);
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (SP.get().getBoolean("guide_app", true)) {
            // The first start shows the guide pages, which go on to sign-in, the role choice or the tabs.
            startActivity(new Intent(this, GuideAct.class));
            finish();
            return;
        }
        if (!UserSession.isLoggedIn()) {
            startActivity(new Intent(this, GetStartedActivity.class));
            finish();
            return;
        }
        startService(new Intent(this, LoginService.class));
        if (UserSession.getRole() == ROLE.NONE) {
            chooseRole();
            return;
        }
        setContentView(R.layout.activity_main);
        tabViews[0] = findViewById(R.id.main_tab_find);
        tabViews[1] = findViewById(R.id.main_tab_contacts);
        tabViews[2] = findViewById(R.id.main_tab_my);
        for (TextView tab : tabViews) {
            tab.setOnClickListener(this);
        }
        refreshTabs();
        handleIntent(getIntent());
        popupDispatcher = new PopupDispatcher(this);
        requestPopup("popup/main", false);
        requestPopup("popup/interview", true);
    }

    /**
     * Signed in with no role (a new account): the user's info, which the role choice reads, is loaded
     * and stored, then the role choice opens in place of the launcher.
     */
    private void chooseRole() {
        new UserInfoManager(new UserInfoListener() {
            @Override
            public void onComplete() {
            }

            @Override
            public void onResult(boolean success, String message) {
                if (!isFinishing()) {
                    startActivity(new Intent(MainActivity.this, IdentityChangeAct.class));
                    finish();
                }
            }
        }).refreshUserInfo();
    }

    /** Asks the server for the launcher's popup of the kind and hands it to {@link PopupDispatcher}. */
    private void requestPopup(String path, final boolean interview) {
        getHttpClient().get(ApiConfig.api(path), new Params(), new RequestCallback() {
            @Override
            protected Object[] onParseByChildThread(JSONObject json, String raw) {
                return new Object[]{JsonParser.parseString(raw).getAsJsonObject()};
            }

            @Override
            protected void onComplete(Object... results) {
                if (interview) {
                    popupDispatcher.handleInterviewPopup((JsonObject) results[0]);
                } else {
                    popupDispatcher.handlePopup((JsonObject) results[0]);
                }
            }

            @Override
            protected void onFaild(Failed failed) {
            }
        });
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        handleIntent(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (needRefresh && tabsRole != null) {
            needRefresh = false;
            showRoleTabs();
        }
    }

    /**
     * Puts up the tabs of the signed-in role when they aren't the ones shown (the role changed); a tab
     * that asks for it while it resumes keeps its place.
     */
    public void refreshTabs() {
        if (tabsRole != UserSession.getRole()) {
            showRoleTabs();
        }
        if (tabsRole == ROLE.GEEK) {
            loadMyPage();
        }
    }

    /** Asks the server for the job seeker's my page (menu, adverts, counts) and hands it to the my tab. */
    private void loadMyPage() {
        HttpExecutor.execute(new MyPageRequest(new ApiCallback<AdResponse>() {
            @Override
            public void onSuccess(ApiData<AdResponse> data) {
                Fragment my = getSupportFragmentManager().findFragmentByTag(TAGS[2]);
                if (my instanceof GMyFragment) {
                    ((GMyFragment) my).bindMyInfo(data.resp);
                }
            }

            @Override
            public void onFailed(ErrorReason reason) {
            }
        }, "geek/my/page"));
    }

    /** Puts up the tabs of the signed-in role anew, keeping the tab that is shown. */
    private void showRoleTabs() {
        tabsRole = UserSession.getRole();
        tabViews[0].setText(tabsRole == ROLE.BOSS ? R.string.main_tab_find_geek : R.string.main_tab_find_job);
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        for (String tag : TAGS) {
            Fragment old = manager.findFragmentByTag(tag);
            if (old != null) {
                transaction.remove(old);
            }
        }
        transaction.commitNowAllowingStateLoss();
        int tab = currentTab < 0 ? 0 : currentTab;
        currentTab = -1;
        selectTab(tab);
    }

    @Override
    public void onClick(View v) {
        for (int i = 0; i < tabViews.length; i++) {
            if (tabViews[i] == v) {
                selectTab(i);
            }
        }
    }

    /** Shows tab index (0 find, 1 messages, 2 my), making its fragment on first use. */
    private void selectTab(int index) {
        if (index == currentTab) {
            return;
        }
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        for (int i = 0; i < TAGS.length; i++) {
            Fragment fragment = manager.findFragmentByTag(TAGS[i]);
            if (i == index) {
                if (fragment == null) {
                    transaction.add(R.id.main_content, createTab(i), TAGS[i]);
                } else {
                    transaction.show(fragment);
                }
            } else if (fragment != null) {
                transaction.hide(fragment);
            }
            tabViews[i].setSelected(i == index);
        }
        transaction.commitNowAllowingStateLoss();
        currentTab = index;
    }

    /** The fragment of tab index (0 find, 1 messages, 2 my) for the signed-in role. */
    private Fragment createTab(int index) {
        Bundle args = new Bundle();
        if (tabsRole == ROLE.BOSS) {
            switch (index) {
                case 0:
                    UserBean user = UserBean.getLoginUser(UserSession.getUid());
                    return user != null && !UserSession.hasPublishedJob(user)
                            ? BPrePubFragment.newInstance(args) : BFindFragment.newInstance(args);
                case 1:
                    return BContactsFragment.newInstance(args);
                default:
                    return BMyFragment.newInstance(args);
            }
        }
        switch (index) {
            case 0:
                return GFindFragentNew.newInstance(args);
            case 1:
                return GContactsFragment.newInstance(args);
            default:
                return GMyFragment.newInstance(args);
        }
    }

    /**
     * Tells the server the job seeker's answer to the interview-result prompt
     * ({@link InterViewResultDialog}): 0 a job was found, 1 not yet.
     */
    public void handleInterviewResult(int result) {
        Params params = new Params();
        params.put("result", String.valueOf(result));
        getHttpClient().post(ApiConfig.api("interview/result"), params, new RequestCallback() {
            @Override
            protected Object[] onParseByChildThread(JSONObject json, String raw) {
                return new Object[0];
            }

            @Override
            protected void onComplete(Object... results) {
            }

            @Override
            protected void onFaild(Failed failed) {
            }
        });
    }

    /** Offers to share the news once the job seeker says that a job was found. */
    public void onJobFound() {
        new InterViewShareDialog(this).show();
    }

    /** Shows the tab that the intent names ("0" to "2"). */
    private void handleIntent(Intent intent) {
        if (intent == null || tabsRole == null) {
            return;
        }
        String tab = intent.getStringExtra("tab");
        if (tab != null && tab.matches("[0-2]")) {
            selectTab(Integer.parseInt(tab));
        }
    }
}
