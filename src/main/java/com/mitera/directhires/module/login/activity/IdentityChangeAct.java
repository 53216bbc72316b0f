/*
 * Handles the role choice and logout screen. onCreate binds the views with ButterKnife, and
 * onResume marks the current role's icon from UserSession. Choosing a role whose profile is
 * complete calls switchIdentity, which on success updates the cached UserBean and restarts at
 * MainActivity; choosing an incomplete one calls saveIdentity and opens the matching edit or
 * registration screen. Logout goes through a ConfirmDialog whose onConfirm calls logout, and the
 * local session is cleared whether the server call succeeds or fails.
 */
package com.mitera.directhires.module.login.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mitera.directhires.R;
import com.mitera.directhires.core.UserSession;
import com.mitera.directhires.base.BaseActivity;
import com.mitera.directhires.base.Request;
import com.mitera.directhires.base.RequestCallback;
import com.mitera.directhires.common.launcher.ActivityLauncher;
import com.mitera.directhires.common.dialog.ConfirmDialog;
import com.mitera.directhires.common.pub.entity.ROLE;
import com.mitera.directhires.config.ApiConfig;
import com.mitera.directhires.exception.EventTracker;
import com.mitera.directhires.module.login.entity.UserBean;
import com.mitera.directhires.module.main.activity.MainActivity;
import com.mitera.directhires.module.my.activity.GeekEditInfoAct;
import com.mitera.directhires.module.regist.boss.BossEditInfoAct;
import com.mitera.directhires.module.regist.boss.BossRegistInfoAct;
import com.monch.lbase.net.AutoLoginException;
import com.monch.lbase.net.Failed;
import com.monch.lbase.net.Params;
import com.monch.lbase.widget.T;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Lets the user pick the job seeker or boss role, or log out. The logout confirmation comes back
 * through onConfirm.
 */
public class IdentityChangeAct extends BaseActivity implements View.OnClickListener, ConfirmDialog.ConfirmDialogListener {
    /**
     * Filled by ButterKnife.bind in onCreate; updateRoleIcons depends on both fields being bound.
     */
    @BindView(R.id.iv_geek)
    ImageView mIvGeek;
    @BindView(R.id.iv_boss)
    ImageView mIvBoss;

    /**
     * Sends the identity without a progress dialog; when the role is set afterwards, "1" means
     * GEEK and any other value means BOSS.
     */
    private void saveIdentity(String identity) {
        String url = ApiConfig.CHANGE_IDENTITY_URL;
        Params params = new Params();
        params.put("identity", identity);
        getHttpClient().get(url, Request.buildParams(url, params), new RequestCallback() {
            @Override
            protected Object[] onParseByChildThread(JSONObject json, String rawResult) throws JSONException, AutoLoginException {
                // Returning null means onComplete sees a null result and sets the role without
                // checking the server reply.
                return null;
            }

            @Override
            protected void onComplete(Object... ret) {
                UserSession.setRole("1".equals(identity) ? ROLE.GEEK : ROLE.BOSS);
            }

            // A network failure leaves the role unchanged and shows nothing.
            @Override
            protected void onFaild(Failed failed) {

            }
        });
    }

    /**
     * Switches to a completed role, then restarts at MainActivity on a cleared task. A reply with
     * an error message only shows a toast: the cached user stays as it was and nothing restarts.
     */
    private void switchIdentity(String identity) {
        String url = ApiConfig.CHANGE_IDENTITY_URL;
        Params params = new Params();
        params.put("identity", identity);
        getHttpClient().get(url, Request.buildParams(url, params), new RequestCallback() {
            @Override
            protected Object[] onParseByChildThread(JSONObject json, String rawResult) throws JSONException, AutoLoginException {
                // The parsed message is checked with Request.isSuccess in onComplete.
                return new Object[]{Request.parseMessage(json)};
            }

            @Override
            protected void onComplete(Object... ret) {
                dismissProgressDialog();
                if (ret == null || !Request.isSuccess((Request.RequestMessage) ret[0])) {
                    T.ss("切换身份失败");
                    return;
                }

                // The cached user is re-read by uid and saved with the new role; if none is
                // cached, the restart still happens.
                UserBean bean = UserBean.getLoginUser(UserSession.getUid());
                if (bean != null) {
                    if ("1".equals(identity)) {
                        bean.identity = ROLE.GEEK;
                    } else {
                        bean.identity = ROLE.BOSS;
                    }
                    bean.save();
                }

                // 进入主页面
                Intent intent = new Intent(IdentityChangeAct.this, MainActivity.class);
                // FLAG_ACTIVITY_CLEAR_TASK drops the current task, so MainActivity starts fresh
                // under the new role.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                ActivityLauncher.launchClearTask(IdentityChangeAct.this, intent, true, 0);
            }

            @Override
            protected void onFaild(Failed failed) {
                T.ss(failed.error());
                dismissProgressDialog();
            }
        });
    }

    /**
     * 退出登录
     */
    private void logout() {
        showProgressDialog("正在登出，请稍候");

        // Without a cached user, the progress dialog is closed and nothing else happens: no
        // request and no local logout.
        final UserBean mLoginUser = UserBean.getLoginUser(UserSession.getUid());
        if (mLoginUser == null) {
            dismissProgressDialog();
            return;
        }

        final String url = ApiConfig.LOGOUT_URL;
        Params params = new Params();
        // Sends the current role's numeric value, or 0 when the cached user has no identity.
        if(mLoginUser.identity!=null){
            params.put("curidentity", mLoginUser.identity.get()+"");
        }else{
            params.put("curidentity",0+"");
        }
        getHttpClient().get(url, Request.buildParams(url, params), new RequestCallback() {
            @Override
            protected Object[] onParseByChildThread(JSONObject json, String rawResult) throws JSONException, AutoLoginException {
                return new Object[]{Request.parseMessage(json)};
            }

            @Override
            protected void onComplete(Object... ret) {
                // The server reply is not checked; success and failure both end in the same local
                // logout and the login screen.
                dismissProgressDialog();

                setResult(RESULT_OK);

                UserSession.logout(IdentityChangeAct.this, false);

                ActivityLauncher.goToLogin(IdentityChangeAct.this);
            }

            @Override
            protected void onFaild(Failed failed) {
                setResult(RESULT_OK);

                UserSession.logout(IdentityChangeAct.this, false);

                ActivityLauncher.goToLogin(IdentityChangeAct.this);
            }
        });
    }

    @Override
    public void onConfirm() {
        logout();
    }

    @Override
    public void onCancel() {

    }

    /**
     * Values other than NONE, GEEK and BOSS leave both icons as they are.
     */
    public void updateRoleIcons(int identity) {
        if (identity == ROLE.NONE.get()) {
            mIvBoss.setImageResource(R.mipmap.ic_boss_unselected);
            mIvGeek.setImageResource(R.mipmap.ic_geek_unselected);
        } else if (identity == ROLE.GEEK.get()) {
            mIvBoss.setImageResource(R.mipmap.ic_boss_unselected);
            mIvGeek.setImageResource(R.mipmap.ic_geek_selected);
        } else if (identity == ROLE.BOSS.get()) {
            mIvBoss.setImageResource(R.mipmap.ic_boss_selected);
            mIvGeek.setImageResource(R.mipmap.ic_geek_unselected);
        }
    }

    @Override
    @OnClick({R.id.iv_geek, R.id.iv_boss, R.id.ll_logout})
    public void onClick(View v) {
        // Read on every click, logout included; if it is null, the checks below treat the profile
        // as incomplete.
        UserBean mCurrentUser = UserBean.getLoginUser(UserSession.getUid());

        switch (v.getId()) {
            case R.id.iv_boss:      // 身份切换成boss
                // A boss profile counts as complete when companyName is non-empty; the role is
                // then set locally before switchIdentity gets the server's answer.
                if (mCurrentUser != null && mCurrentUser.userBoss != null && !TextUtils.isEmpty(mCurrentUser.userBoss.companyName)) {
                    UserSession.setRole(ROLE.BOSS);
                    switchIdentity("2");
                } else {
                    EventTracker.track("Reg_boss", null, null);

                    saveIdentity("2");
                    UserBean bean = UserBean.getLoginUser(UserSession.getUid());
                    if (bean != null) {
                        // bossFirstCompleteType 0 opens BossEditInfoAct for a result with request
                        // code 100, 1 opens BossRegistInfoAct, and any other value opens nothing
                        // after the identity is saved.
                        if(bean.bossFirstCompleteType == 0) {
                            ActivityLauncher.launchForResult(this, new Intent(this, BossEditInfoAct.class), 100, 1);
                        }else if(bean.bossFirstCompleteType == 1){
                            BossRegistInfoAct.start(IdentityChangeAct.this);
                        }
                    }
                }
                // The icons switch to the chosen role in every branch, before any request answers.
                updateRoleIcons(ROLE.BOSS.get());
                break;
            case R.id.iv_geek:      // 身份切换成geek
                // A geek profile is complete when degreeDes is non-empty and wantUserPosition has
                // at least one entry.
                if (mCurrentUser != null && mCurrentUser.userGeek != null && !TextUtils.isEmpty(mCurrentUser.userGeek.degreeDes)
                        && mCurrentUser.userGeek.wantUserPosition != null && mCurrentUser.userGeek.wantUserPosition.size() > 0) {
                    UserSession.setRole(ROLE.GEEK);
                    switchIdentity("1");
                } else {
                    saveIdentity("1");
                    ActivityLauncher.launchForResult(this, new Intent(this, GeekEditInfoAct.class), 100, 1);
                    EventTracker.track("Reg_geek", null, null);
                }
                updateRoleIcons(ROLE.GEEK.get());
                break;
            case R.id.ll_logout:           // 退出系统
                // The dialog reports back through this activity's onConfirm and onCancel, and only
                // onConfirm does anything.
                ConfirmDialog dialog = new ConfirmDialog(IdentityChangeAct.this, this);
                dialog.setContent("确定要退出登录？");
                dialog.setPositiveText("确定");
                dialog.setNegativeText("取消");
                dialog.show();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.act_identity_change);
        // Must follow setContentView so that the bound views exist.
        ButterKnife.bind(this);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Refreshes the icons from UserSession's role each time the screen comes back, for example
        // after an edit screen closes.
        updateRoleIcons(UserSession.getRole().get());
    }
}
