/*
 * Holds one in-memory UserBean and its boss info, loaded for the session's uid when the screen is
 * created, and draws them with refreshViews. Gender comes from a dialog, the avatar from the
 * editor's pick and an upload, and name, job title and welfare come back as screen results in
 * onActivityResult. Every edit first changes the in-memory user and then posts only the changed
 * fields, through postUserInfo or, for welfare, the lure update. onResult swaps in a freshly
 * loaded user and redraws. The static accessors at the end let the numbered helper classes read
 * and change this screen's private state.
 */
package com.mitera.directhires.module.my.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.mitera.directhires.R;
import com.mitera.directhires.base.BaseActivity;
import com.mitera.directhires.base.Request;
import com.mitera.directhires.config.ApiConfig;
import com.mitera.directhires.core.UserSession;
import com.mitera.directhires.module.login.entity.UserBean;
import com.mitera.directhires.module.login.service2.UserInfoListener;
import com.mitera.directhires.module.my.adapter.BossShopAdapter;
import com.mitera.directhires.module.my.editor.BossInfoEditor;
import com.mitera.directhires.module.my.editor.BossInfoEditorImpl;
import com.mitera.directhires.module.my.entity.BossInfoBean;
import com.mitera.directhires.module.my.entity.LevelBean;
import com.mitera.directhires.module.my.entity.PicBigBean;
import com.mitera.directhires.utils.ImagePicker;
import com.mitera.directhires.views.MTextView;
import com.monch.lbase.net.Params;
import com.monch.lbase.util.LText;
import com.monch.lbase.widget.T;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * A boss edits their own info: avatar, name, gender, job title and the shop welfare, and sees their
 * shops. Each change is posted to the user info update; a successful answer saves the stored user
 * (BossEditInfoMyAct$2). Name and title are typed in InputActivity, which refuses an empty text.
 */
public class BossEditInfoMyAct extends BaseActivity implements View.OnClickListener, UserInfoListener {

    private View contentView;
    private ScrollView scrollView;
    private SimpleDraweeView avatarView;
    private MTextView nameView;
    private TextView genderView;
    private MTextView jobTitleView;
    private TextView welfareView;
    private ListView shopListView;

    private UserBean user;
    private BossInfoBean userBoss;
    /** The company kind picked on this screen, -1 while none was picked. */
    private int companyKind = -1;
    private BossInfoEditor editor;
    private WelfareHelper welfareHelper;
    /**
     * Starts as an empty list so readers never meet null. It is replaced by the boss's shopLures
     * when they exist, or rebuilt from a welfare pick.
     */
    private List<LevelBean> welfareData = new ArrayList<>();

    /** Opens this screen. */
    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, BossEditInfoMyAct.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_boss_edit_info_my);
        initTitle("编辑个人信息", true, new BossEditInfoMyAct$9(this));
        contentView = findViewById(R.id.ll_boss_info_content);
        scrollView = (ScrollView) findViewById(R.id.sv_boss_info);
        avatarView = (SimpleDraweeView) findViewById(R.id.iv_boss_avatar);
        nameView = (MTextView) findViewById(R.id.tv_boss_name);
        genderView = (TextView) findViewById(R.id.tv_boss_gender);
        jobTitleView = (MTextView) findViewById(R.id.tv_boss_job_title);
        welfareView = (TextView) findViewById(R.id.tv_boss_welfare);
        shopListView = (ListView) findViewById(R.id.lv_boss_shops);
        editor = new BossInfoEditorImpl(this);
        welfareHelper = new WelfareHelper();

        avatarView.setOnClickListener(this);
        nameView.setOnClickListener(this);
        genderView.setOnClickListener(this);
        jobTitleView.setOnClickListener(this);
        welfareView.setOnClickListener(new BossEditInfoMyAct$5(this));
        shopListView.setOnItemClickListener(new BossEditInfoMyAct$6(this));
        findViewById(R.id.tv_boss_add_shop).setOnClickListener(new BossEditInfoMyAct$7(this));
        findViewById(R.id.tv_boss_home_page).setOnClickListener(new BossEditInfoMyAct$8(this));

        // With no stored login user, refreshViews draws nothing and onActivityResult drops every
        // result.
        user = UserBean.getLoginUser(UserSession.getUid());
        if (user != null) {
            userBoss = user.userBoss;
        }
        refreshViews();
        // The stored user may be old: fetch it again and redraw when it comes.
        contentView.post(new BossEditInfoMyAct$1(this));
        // The scroll to the anchor is queued on the scroll view rather than run now, so it runs
        // only after onCreate returns.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("anchor"))) {
            scrollView.post(new BossEditInfoMyAct$3(this));
        }
    }

    /** Draws the stored user and boss info. */
    private void refreshViews() {
        if (user == null) {
            return;
        }
        nameView.setText(user.name);
        // A missing gender description shows as an empty text instead of null.
        genderView.setText(LText.empty(user.genderDesc) ? "" : user.genderDesc);
        // Without a tiny header URL the view keeps whatever image it already shows.
        if (!LText.empty(user.headerTiny)) {
            avatarView.setImageURI(user.headerTiny);
        }
        if (userBoss != null) {
            jobTitleView.setText(userBoss.jobTitle);
            // Null lures keep the previous welfare list, which is the empty initial list on the
            // first draw.
            if (userBoss.shopLures != null) {
                welfareData = userBoss.shopLures;
            }
        }
        // A user with no shop list gets an empty adapter, so the list never holds a null list.
        shopListView.setAdapter(new BossShopAdapter(this, user.userBossShops == null
            ? new ArrayList<>() : user.userBossShops, 0));
        contentView.post(new BossEditInfoMyAct$4(this));
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_boss_name) {
            editor.editNickName(nameView);
        } else if (id == R.id.tv_boss_job_title && userBoss != null) {
            editor.editJobTitle(userBoss, jobTitleView);
        } else if (id == R.id.tv_boss_gender) {
            // The dialog index maps to the sent gender as 2 - which: item 0 ("男") sends 2 and item
            // 1 ("女") sends 1. The local user changes before the post, and the home tab is not
            // refreshed.
            new AlertDialog.Builder(this).setItems(new String[]{"男", "女"}, (dialog, which) -> {
                Params p = new Params();
                p.put("gender", String.valueOf(2 - which));
                user.gender = 2 - which;
                user.genderDesc = which == 0 ? "男" : "女";
                postUserInfo(p, false);
            }).show();
        } else if (id == R.id.iv_boss_avatar) {
            // Both pick callbacks lead to the same upload, so either source ends in uploadAvatar.
            editor.editAvatar(avatarView, path -> uploadAvatar(path), path -> uploadAvatar(path));
        }
    }

    /** Uploads the picked avatar; the uploaded picture's address is then posted as the user's header. */
    private void uploadAvatar(String path) {
        // An empty path, for example a cancelled pick, starts no upload and no progress dialog.
        if (LText.empty(path)) {
            return;
        }
        ImagePicker.uploadPic(new File(path), new AvatarUpload());
    }

    /** Posts changed user fields; a successful answer saves the user and, if asked, refreshes the home tab. */
    private void postUserInfo(Params p, boolean refreshHome) {
        String url = ApiConfig.URL_USER_INFO_UPDATE;
        // refreshHome is only handed to the response handler, which decides whether the home tab
        // refreshes after a successful save.
        getHttpClient().post(url, Request.buildParams(url, p), new BossEditInfoMyAct$2(this, refreshHome));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled result, a result without data, or the lack of a loaded user leaves every
        // field unchanged.
        if (resultCode != RESULT_OK || data == null || user == null) {
            return;
        }
        String input = data.getStringExtra("INPUT_DATA");
        Params p = new Params();
        // Request code 0 carries a typed name, 11 a job title and 8 a welfare pick. The name and
        // title come in INPUT_DATA.
        switch (requestCode) {
            case 0:
                // InputActivity returns no empty name.
                user.name = input;
                p.put("name", input);
                postUserInfo(p, true);
                break;
            case 11:
                // A job title result has nowhere to go without boss info, so nothing is posted.
                if (userBoss == null) {
                    return;
                }
                userBoss.jobTitle = input;
                p.put("jobTitle", input);
                postUserInfo(p, true);
                break;
            case 8:
                // The server gets the raw DATA_STRING value. The "#"-joined names and codes only
                // rebuild the local list.
                String codes = data.getStringExtra("com.mitera.directhires.DATA_STRING");
                String names = data.getStringExtra("RESULT_NAMES");
                String resCodes = data.getStringExtra("RESULT_CODES");
                // The list is rebuilt from scratch, so a result with empty names clears the
                // welfare.
                welfareData = new ArrayList<>();
                if (!LText.empty(names) && resCodes != null) {
                    String[] n = names.split("#");
                    String[] c = resCodes.split("#");
                    // Names and codes are paired by index up to the shorter array. For example,
                    // names "A#B#C" with codes "1#2" give two beans, A/1 and B/2.
                    for (int i = 0; i < n.length && i < c.length; i++) {
                        LevelBean bean = new LevelBean();
                        bean.name = n[i];
                        bean.code = c[i];
                        welfareData.add(bean);
                    }
                }
                if (userBoss != null) {
                    userBoss.shopLures = welfareData;
                }
                // Unlike the other edits, the welfare is saved locally here before the request is
                // sent, whatever its outcome.
                user.save();
                // The welfare text is redrawn at once from the new list, without waiting for the
                // server.
                welfareHelper.refreshWelfare(userBoss, welfareData);
                p.put("shopLure", codes);
                String url = ApiConfig.api("boss/lure/update");
                getHttpClient().post(url, Request.buildParams(url, p), new BossEditInfoMyAct$10(this));
                break;
            default:
                break;
        }
    }

    /** The user fetch of BossEditInfoMyAct$1 ended: draw the stored user again. */
    @Override
    public void onComplete() {
    }

    @Override
    public void onResult(boolean success, String message) {
        // A reload is skipped when it failed or the screen is closing. A reload that finds no user
        // clears userBoss, and refreshViews then returns at once.
        if (success && !isFinishing()) {
            // Both user and userBoss are replaced, so edits held only in memory give way to the
            // stored copy.
            user = UserBean.getLoginUser(UserSession.getUid());
            userBoss = user == null ? null : user.userBoss;
            refreshViews();
        }
    }

    /** A change was saved on the server. */
    private void onSaveSuccess() {
        T.ss("保存成功");
    }

    /** Shows and edits the shop welfare (the boss's lure keywords). */
    class WelfareHelper {

        /** Shows the welfare names joined by "、". */
        void refreshWelfare(BossInfoBean boss, List<LevelBean> data) {
            // The separator goes only between non-empty names. For example, names "A", "" and "B"
            // show as "A、B".
            StringBuilder sb = new StringBuilder();
            if (data != null) {
                for (LevelBean bean : data) {
                    if (!LText.empty(bean.name)) {
                        sb.append(sb.length() > 0 ? "、" : "").append(bean.name);
                    }
                }
            }
            welfareView.setText(sb.toString());
        }

        /** Opens the lure keyword picker for the boss; nothing happens without boss info. */
        void editWelfare(BossInfoBean boss, com.mitera.directhires.views.KeywordView keywordView, String from) {
            // With null boss info the keyword editor is never opened.
            if (boss != null) {
                editor.editLureKeywords(boss, keywordView, from);
            }
        }
    }

    /** Posts the uploaded avatar as the user's header. */
    class AvatarUpload implements ImagePicker.UploadCallback {
        @Override
        public void onStart() {
            // The dialog opened here is closed in onSuccess or onFailure.
            showProgressDialog("正在上传...");
        }

        @Override
        public void onSuccess(PicBigBean bean) {
            // The dialog is dismissed before the null checks, so it closes even when nothing is
            // posted.
            dismissProgressDialog();
            if (bean == null || user == null) {
                return;
            }
            // The local header URLs change before the post, and the post asks for a home tab
            // refresh.
            user.headerLarge = bean.url;
            user.headerTiny = bean.tinyUrl;
            Params p = new Params();
            p.put("headerLarge", bean.url);
            p.put("headerTiny", bean.tinyUrl);
            postUserInfo(p, true);
        }

        @Override
        public void onFailure() {
            dismissProgressDialog();
            T.ss("图片上传失败");
        }
    }

    /**
     * Static accessors like this one and those below give the numbered helper classes access to
     * private fields and methods. The setters replace the screen's user and boss info outright.
     */
    static View getContentView(BossEditInfoMyAct act) {
        return act.contentView;
    }

    static ScrollView getScrollView(BossEditInfoMyAct act) {
        return act.scrollView;
    }

    static int getCompanyKind(BossEditInfoMyAct act) {
        return act.companyKind;
    }

    static UserBean getUser(BossEditInfoMyAct act) {
        return act.user;
    }

    static void setUser(BossEditInfoMyAct act, UserBean user) {
        act.user = user;
    }

    static BossInfoBean getUserBoss(BossEditInfoMyAct act) {
        return act.userBoss;
    }

    static void setUserBoss(BossEditInfoMyAct act, BossInfoBean boss) {
        act.userBoss = boss;
    }

    static WelfareHelper getWelfareHelper(BossEditInfoMyAct act) {
        return act.welfareHelper;
    }

    static List<LevelBean> getWelfareData(BossEditInfoMyAct act) {
        return act.welfareData;
    }

    /**
     * Lets a response handler show the saved message through the private method.
     */
    static void onSaveSuccess(BossEditInfoMyAct act) {
        act.onSaveSuccess();
    }

    /**
     * Lets the user fetch helper redraw the screen once its reload arrives.
     */
    static void refreshViews(BossEditInfoMyAct act) {
        act.refreshViews();
    }
}
