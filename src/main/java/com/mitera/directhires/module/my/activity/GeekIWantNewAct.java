/*
 * Lets a job seeker pick job categories as tags and save them. A category list on the left and a
 * position list on the right share one backing list, visibleLevels, and are kept in step by row
 * index. A pick from the position list, a search suggestion or onItemSelected goes through the
 * same limit and duplicate rules into selectedLevels, which a grid shows as removable tags. The
 * title passed in the intent chooses which profile list is preloaded and the limit of 5 or 10, and
 * jobType chooses what the checkbox means. Saving posts codes and names to the server when the
 * page was opened from "main", and otherwise returns them to the caller in the result intent,
 * while dataChanged makes back ask before unsaved edits are dropped.
 */
package com.mitera.directhires.module.my.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.mitera.directhires.R;
import com.mitera.directhires.base.BaseActivity;
import com.mitera.directhires.base.Request;
import com.mitera.directhires.base.RequestCallback;
import com.mitera.directhires.common.CommonConfigManager;
import com.mitera.directhires.common.dialog.ConfirmDialog;
import com.mitera.directhires.common.dialog.SelectDialog;
import com.mitera.directhires.common.launcher.ActivityLauncher;
import com.mitera.directhires.config.ApiConfig;
import com.mitera.directhires.core.ActionTracker;
import com.mitera.directhires.core.UserSession;
import com.mitera.directhires.exception.EventTracker;
import com.mitera.directhires.module.login.entity.UserBean;
import com.mitera.directhires.module.login.service2.UserInfoListener;
import com.mitera.directhires.module.login.service2.UserInfoManager;
import com.mitera.directhires.module.main.view.SearchTopView;
import com.mitera.directhires.module.my.adapter.BossPositionSearchAdapter;
import com.mitera.directhires.module.my.adapter.JobTypeAdapter;
import com.mitera.directhires.module.my.adapter.LevelAdapter;
import com.mitera.directhires.module.my.adapter.LevelPickerAdapter;
import com.mitera.directhires.module.my.entity.GeekInfoBean;
import com.mitera.directhires.module.my.entity.JobKindResult;
import com.mitera.directhires.module.my.entity.LevelBean;
import com.mitera.directhires.utils.ActionReporter;
import com.mitera.directhires.utils.GsonHolder;
import com.mitera.directhires.views.MTextView;
import com.monch.lbase.net.AutoLoginException;
import com.monch.lbase.net.Failed;
import com.monch.lbase.net.Params;
import com.monch.lbase.widget.T;
import com.techwolf.lib.tlog.Logger;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 职位选择页（"我想找" / "我做过"）
 */
public class GeekIWantNewAct extends BaseActivity implements
        View.OnClickListener, SelectDialog.ConnectivityCallback, JobTypeAdapter.JobTypeListener {

    // ========================== Butterknife Bindings ==========================
    @BindView(R.id.tv_title)  TextView         mTvTitle;
    /**
     * Bound to the ic_share view but labelled as the save button in initViews; clicking it saves.
     */
    @BindView(R.id.ic_share)  TextView         mTvSave;
    /**
     * Its label and meaning depend on jobType: a part-time recommendation on the interest page, no
     * work experience on the done page. It is hidden for any other jobType.
     */
    @BindView(R.id.checkbox)  CheckBox         mCheckBox;
    /** 搜索输入框 */
    @BindView(R.id.et_search_key)  EditText         mEtSearchKey;
    /** 搜索结果列表 */
    @BindView(R.id.lv_search_result)  ListView         mLvSearchResult;
    /** 搜索结果空态文本 */
    @BindView(R.id.tv_result_empty)  TextView         mTvResultEmpty;
    /** 搜索栏 */
    @BindView(R.id.search_top_view)  SearchTopView    mSearchTopView;

    // ========================== State ==========================
    /** 已选中的职位列表（标签） */
    private ArrayList<LevelBean> selectedLevels = new ArrayList<>();
    /** 左侧分类 Adapter */
    private LevelAdapter           leftAdapter;
    /** 右侧职位 Adapter */
    private JobTypeAdapter         rightAdapter;
    /** 已选标签展示 Adapter */
    private LevelPickerAdapter     selectedAdapter;
    /** 搜索结果列表 Adapter */
    BossPositionSearchAdapter searchAdapter;
    /**
     * These views are found with findViewById in initViews rather than by ButterKnife, so they are
     * set only after initViews has run.
     */
    private GridView selectedGrid;
    private ListView leftListView;
    private ListView rightListView;
    /**
     * The title from the EDIT_TITLE extra. The two known titles choose the preloaded profile list
     * and the selection limit. Any other value keeps the default limit of 5 and preloads nothing.
     */
    private String   editTitle;
    /**
     * Either "type_interest_job" or "type_already_do_job"; it decides the checkbox role and which
     * action events are reported.
     */
    private String   jobType;
    private TextView limitHintView;
    private MTextView emptyHintView;
    /**
     * Both flags are set together from the checkbox state whatever jobType is, so they hold the
     * same value once the box has been toggled.
     */
    private boolean  checkPartTime;
    private boolean  noWork;
    /** 是否有数据变更（用于决定是否提示确认丢弃） */
    boolean      dataChanged;
    /** 最多可选个数 */
    private int maxSelectCount = 5;
    /** 职位分类数据源 */
    private ArrayList<LevelBean> allLevels;
    /**
     * Shared by leftAdapter and rightAdapter, so a row index means the same category in both
     * lists. It is filled from allLevels in initAdapters.
     */
    private ArrayList<LevelBean> visibleLevels = new ArrayList<>();
    /** 初始已选数量 */
    private int initialCount = 0;
    /**
     * The first visible row of the right list. It is updated on every scroll and applied to the
     * left list once scrolling stops.
     */
    private int scrollPosition = 0;
    /**
     * onCreate overwrites this with the "from" extra, which can be null. In onClick, null behaves
     * like any value other than "main".
     */
    public GeekIWantNewAct() {
        sourcePage = "";
    }

    /** 页面来源，主页面传入 "main" */
    public String sourcePage = "";
    /** log id（透传） */
    public String lid;

    /**
     * Receives the outcome of the post made in submitSelection. mTvTitle is nulled when the view
     * binding is unbound, so this check skips UI work for a result that arrives after that.
     */
    UserInfoManager.LoginStatusListener saveCallback = new UserInfoManager.LoginStatusListener() {
        @Override public void onStart() { }

        @Override
        public void onResult(boolean result, String errMsg) {
            if (mTvTitle == null) return;
            dismissProgressDialog();
            // On a failed save the page stays open with the dialog dismissed and errMsg is shown.
            if (result) {
                // The broadcast and finish() happen only after the user-info refetch also
                // succeeds; if the refetch fails, the page stays open and errMsg is shown.
                UserInfoManager manager = new UserInfoManager(new UserInfoListener() {
                    @Override public void onComplete() { }
                    @Override
                    public void onResult(boolean result, String errMsg) {
                        if (mTvTitle == null) return;
                        if (result) {
                            Intent intent = new Intent("com.mitera.directhires.action.type.iwant");
                            ActionTracker.getInstance().sendBroadcast(GeekIWantNewAct.this, intent);
                            finish();
                        } else {
                            T.ss(TextUtils.isEmpty(errMsg) ? "保存失败，请重试" : errMsg);
                        }
                    }
                });
                manager.fetchUserInfoBatch();
            } else {
                T.ss(TextUtils.isEmpty(errMsg) ? "保存失败，请重试" : errMsg);
            }
        }
    };

    // ========================== Search logic ==========================

    /**
     * 搜索关键字变化时请求联想结果，清空时隐藏结果区
     */
    private TextWatcher searchWatcher = new TextWatcher() {
        @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
        @Override public void onTextChanged(CharSequence s, int start, int before, int count) { }
        @Override
        public void afterTextChanged(Editable s) {
            // Empty text hides both result views instead of sending a query.
            if (TextUtils.isEmpty(s)) {
                mLvSearchResult.setVisibility(View.GONE);
                mTvResultEmpty.setVisibility(View.GONE);
                return;
            }
            // Whitespace-only text passes the isEmpty check above and is sent as an empty query
            // after trim.
            searchPositions(s.toString().trim());
        }
    };

    /**
     * 根据关键字搜索联想职位
     * Params: query
     */
    private void searchPositions(String query) {
        String url = ApiConfig.URL_POSITION_SEARCH;
        Params params = new Params();
        params.put("query", query);
        // The array returned by onParseByChildThread is what onComplete receives as parsed.
        // Element 0 is the parsed message, and element 1, when present, is the JobKindResult.
        getHttpClient().post(url, Request.buildParams(url, params), new RequestCallback() {
            @Override
            protected Object[] onParseByChildThread(JSONObject json, String response) throws JSONException, AutoLoginException {
                if (json == null) return null;
                Request.RequestMessage msg = Request.parseMessage(json);
                if (msg != null) return new Object[]{msg};
                // The JobKindResult is parsed from the full response text only on the branch where
                // parseMessage returned null.
                return new Object[]{msg,
                        new Gson().fromJson(response, JobKindResult.class)};
            }

            @Override
            protected void onComplete(Object... parsed) {
                if (parsed == null) return;
                // Results are shown only when parsed[0] counts as a success; otherwise the screen
                // is left unchanged.
                if (Request.isSuccess((Request.RequestMessage) parsed[0])) {
                    JobKindResult result = (JobKindResult) parsed[1];
                    showSearchResults(result.configs);
                }
            }

            @Override
            protected void onFaild(Failed failed) {
                // A failed request shows the error text from failed as a toast.
                T.ss(failed.error());
                dismissProgressDialog();
            }
        });
    }

    /**
     * 展示搜索结果
     * @param items 位置搜索项列表
     */
    private void showSearchResults(List<JobKindResult.PositionSearchItem> items) {
        // A null or empty result list shows the empty-state text and hides the list.
        if (items == null || items.isEmpty()) {
            mTvResultEmpty.setVisibility(View.VISIBLE);
            mLvSearchResult.setVisibility(View.GONE);
            return;
        }
        mTvResultEmpty.setVisibility(View.GONE);
        // A new adapter is built for each result set. It also replaces the searchAdapter that
        // onJobTypeSelected and the result click handler read.
        searchAdapter = new BossPositionSearchAdapter(items);
        mLvSearchResult.setAdapter(searchAdapter);
        mLvSearchResult.setVisibility(View.VISIBLE);
    }

    // ========================== Intent & Init ==========================

    private void readIntentArgs() {
        // These extras are read before the login check, so lid, jobType and the two flags are set
        // even when no user is found.
        lid            = getIntent().getStringExtra("lid");
        noWork          = getIntent().getBooleanExtra("IS_NO_WORK", false);
        jobType         = getIntent().getStringExtra("job_type");
        checkPartTime   = getIntent().getBooleanExtra("is_check_part_time_job", false);

        // With no stored user for the session uid the method returns here. editTitle stays null
        // and selectedLevels stays empty, so the page opens with no title and nothing preselected.
        UserBean user   = UserBean.getLoginUser(UserSession.getUid());
        if (user == null) return;

        GeekInfoBean geek = user.userGeek;
        editTitle        = getIntent().getStringExtra("EDIT_TITLE");

        // The profile is taken from the logged-in user's geek info, then from a GeekInfoBean
        // extra, then from an empty bean, so geek is non-null below.
        if (geek == null) {
            geek = (GeekInfoBean) getIntent().getSerializableExtra("GeekInfoBean");
            if (geek == null) {
                geek = new GeekInfoBean();
            }
        }

        // Cleared before loading, so the preloaded tags come only from the chosen profile list.
        selectedLevels.clear();

        // The title literal chooses both the list to preload and maxSelectCount: 5 for the
        // wanted-positions title and 10 for the done-positions title.
        if ("我想找".equals(editTitle)) {
            maxSelectCount = 5;
            if (geek.wantUserPosition != null && geek.wantUserPosition.size() > 0) {
                selectedLevels.addAll(geek.wantUserPosition);
            }
            if (selectedLevels != null) {
                Logger.log(TAG, selectedLevels.toString());
            }
        } else if ("我做过".equals(editTitle)) {
            maxSelectCount = 10;
            if (geek.doneUserPosition != null && geek.doneUserPosition.size() > 0) {
                selectedLevels.addAll(geek.doneUserPosition);
            }
        }

        // Reports a "show" event for the page type. The checkbox listener later reports "select"
        // or "cancel" under the same action name.
        if ("type_interest_job".equals(jobType)) {
            ActionReporter.postActionWithParam("iwant-part-select", "show");
        } else if ("type_already_do_job".equals(jobType)) {
            ActionReporter.postActionWithParam("idid-no-exp", "show");
        }
    }

    /** 绑定三个列表视图的 Adapter */
    private void bindListViews() {
        // Both lists get adapters over visibleLevels. The tag grid already received its adapter in
        // initAdapters and is only refreshed here.
        leftListView.setAdapter(leftAdapter);
        rightListView.setAdapter(rightAdapter);
        selectedAdapter.notifyDataSetChanged();

        // Tapping a tag removes it by its grid position and marks the page as edited. The empty
        // hint appears once the last tag is gone.
        selectedGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                dataChanged = true;
                if (selectedLevels != null) {
                    selectedLevels.remove(position);
                }
                selectedAdapter.notifyDataSetChanged();
                if (selectedLevels != null) {
                    if (selectedLevels.size() == 0) {
                        emptyHintView.setVisibility(View.VISIBLE);
                    } else {
                        emptyHintView.setVisibility(View.GONE);
                    }
                }
                hideKeyboard(parent);
            }
        });

        // The checkbox starts from the matching intent flag: is_check_part_time_job on the
        // interest page and IS_NO_WORK on the done page.
        if ("type_interest_job".equals(jobType)) {
            mCheckBox.setText("请也推荐兼职工作给我");
            mCheckBox.setChecked(checkPartTime);
        } else if ("type_already_do_job".equals(jobType)) {
            mCheckBox.setText("暂无工作经验");
            mCheckBox.setChecked(noWork);
        } else {
            mCheckBox.setVisibility(View.GONE);
        }

        // A transparent selector removes the grid's default press highlight.
        selectedGrid.setSelector(new ColorDrawable(0));
    }

    /** 初始化 UI 组件与事件 */
    private void initViews() {
        // bindListViews and the listeners below depend on these views being set here.
        selectedGrid = (GridView) findViewById(R.id.staticView);

        leftListView = (ListView) findViewById(R.id.menu_listview);
        // Tapping a category jumps the right list to the same index, which works because both
        // adapters share visibleLevels.
        leftListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                rightListView.setSelection(position);
                leftAdapter.setSelectedIndex(position);
                hideKeyboard(parent);
            }
        });

        rightListView = (ListView) findViewById(R.id.content_listview);
        // The left highlight follows the right list only when scrolling settles, using the last
        // firstVisibleItem. For example, stopping with row 7 at the top selects category 7 on the
        // left.
        rightListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
                    // Guards against a scroll event that arrives before the left list or its
                    // adapter exists.
                    if (leftListView == null || leftAdapter == null) return;
                    leftListView.setSelection(scrollPosition);
                    leftAdapter.setSelectedIndex(scrollPosition);
                }
            }
            @Override
            public void onScroll(AbsListView view, int firstVisibleItem,
                                 int visibleItemCount, int totalItemCount) {
                scrollPosition = firstVisibleItem;
            }
        });

        limitHintView  = (TextView) findViewById(R.id.hint);
        emptyHintView = (MTextView) findViewById(R.id.empty_hint);
        // Sets the initial empty-hint state from the preloaded tags. The same visible-or-gone rule
        // is repeated wherever tags are added or removed.
        if (selectedLevels != null) {
            if (selectedLevels.size() == 0) {
                emptyHintView.setVisibility(View.VISIBLE);
            } else {
                emptyHintView.setVisibility(View.GONE);
            }
        }

        // For any other title, the hint keeps the text defined in the layout.
        if ("我想找".equals(editTitle)) {
            limitHintView.setText("最多可选5个");
        } else if ("我做过".equals(editTitle)) {
            limitHintView.setText("最多可选10个");
        }

        mTvTitle.setText(editTitle);
        mTvSave.setText("保存");

        // Fires both on user taps and on setChecked calls that change the state, such as the
        // uncheck in onJobTypeSelected.
        mCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                noWork      = isChecked;
                checkPartTime = isChecked;
                // On the done page, claiming no experience drops every selected tag.
                if ("type_already_do_job".equals(jobType) && isChecked) {
                    selectedLevels.clear();
                    selectedAdapter.notifyDataSetChanged();
                }
                String action = isChecked ? "select" : "cancel";
                if ("type_interest_job".equals(jobType)) {
                    ActionReporter.postActionWithParam("iwant-part-select", action);
                } else if ("type_already_do_job".equals(jobType)) {
                    ActionReporter.postActionWithParam("idid-no-exp", action);
                }
            }
        });
    }

    /**
     * Confirm closes the page without saving; cancel keeps the page open with the edits intact.
     */
    private void confirmDiscard() {
        ConfirmDialog dialog = new ConfirmDialog(this, new ConfirmDialog.ConfirmDialogListener() {
            @Override public void onConfirm() { finish(); }
            @Override public void onCancel() { }
        });
        dialog.setNegativeText("取消");
        dialog.setPositiveText("确定");
        dialog.setContent("内容尚未保存，确定放弃？");
        dialog.show();
    }

    /** 初始化所有 Adapter 并设置到 ListView */
    private void initAdapters() {
        // allLevels must be non-null here. Its contents are copied into visibleLevels, which
        // onCreate cleared just before.
        visibleLevels.addAll(allLevels);

        selectedAdapter = new LevelPickerAdapter(this, selectedLevels);
        selectedGrid.setAdapter(selectedAdapter);

        leftAdapter = new LevelAdapter(this, visibleLevels);

        rightAdapter = new JobTypeAdapter(this, visibleLevels);
        // The adapter reports picks back through onJobTypeSelected on this activity, with
        // sourcePage passed along.
        rightAdapter.setListenerWithSource(this, sourcePage);

        // Runs after all three adapters exist, because bindListViews attaches and refreshes them.
        bindListViews();
    }

    // ========================== Selection Logic ==========================

    private void saveAndReturn() {
        // Reset before any check, so even when a check below returns early, a later back press no
        // longer asks to discard.
        dataChanged = false;
        // "No experience" on the done-job page returns RESULT_OK without requiring a
        // selection or network, and without the names and codes.
        if ("type_already_do_job".equals(jobType) && noWork) {
            Intent intent = getIntent();
            intent.putExtra("IS_NO_WORK", noWork);
            setResult(RESULT_OK, intent);
            ActivityLauncher.finishActivity(this, 3);
            return;
        }

        // Without the no-experience flag, at least one tag and a connected network are required
        // before anything is returned.
        if (selectedLevels.size() <= 0) {
            T.ss("请选择职位类型");
            return;
        }

        if (!isNetworkAvailable(GeekIWantNewAct.this)) {
            T.ss("网络未连接，请设置网络。数据保存");
            return;
        }

        // Names and codes are joined with "#". For tags (A, 100) and (B, 200), names becomes A#B
        // and codes becomes 100#200.
        StringBuffer names     = new StringBuffer();
        StringBuffer codes     = new StringBuffer();
        StringBuffer codesjson = new StringBuffer();
        StringBuffer codesAry  = new StringBuffer();

        codesjson.append("[");
        for (int i = 0; i < selectedLevels.size(); i++) {
            if (i == selectedLevels.size() - 1) {
                names.append(selectedLevels.get(i).name);
                codes.append(selectedLevels.get(i).code);
                codesjson.append(selectedLevels.get(i).code);
                codesAry.append(selectedLevels.get(i).code);
            } else {
                names.append(selectedLevels.get(i).name);
                names.append("#");
                codes.append(selectedLevels.get(i).code);
                codes.append("#");
                codesjson.append(selectedLevels.get(i).code);
                codesjson.append(",");
                codesAry.append(selectedLevels.get(i).code);
                codesAry.append("#");
            }
        }
        codesjson.append("]");

        // The result is written into the launching intent itself, which is then handed back
        // through setResult. lid is added only when it is non-empty.
        Intent intent = getIntent();
        intent.putExtra("RESULT_NAMES", names.toString());
        intent.putExtra("RESULT_CODES", codes.toString());
        intent.putExtra("IS_NO_WORK", noWork);
        intent.putExtra("is_check_part_time_job", checkPartTime);
        intent.putExtra("from", "edit_from_my");
        if (!TextUtils.isEmpty(lid)) {
            intent.putExtra("lid", lid);
        }
        setResult(RESULT_OK, intent);
        ActivityLauncher.finishActivity(this, 3);
    }

    /**
     * 提交选择（主页面调用）
     * 提交参数 wantWork / wantWorkStr / lid
     */
    private void submitSelection() {
        // Same checks as saveAndReturn, but this path has no no-experience shortcut.
        if (selectedLevels.size() <= 0) {
            T.ss("请选择职位类型");
            return;
        }

        if (!isNetworkAvailable(GeekIWantNewAct.this)) {
            T.ss("网络未连接，请设置网络。数据保存");
            return;
        }

        StringBuffer names     = new StringBuffer();
        StringBuffer codes     = new StringBuffer();
        StringBuffer codesjson = new StringBuffer();
        StringBuffer codesAry  = new StringBuffer();

        codesjson.append("[");
        for (int i = 0; i < selectedLevels.size(); i++) {
            if (i == selectedLevels.size() - 1) {
                names.append(selectedLevels.get(i).name);
                codes.append(selectedLevels.get(i).code);
                codesjson.append(selectedLevels.get(i).code);
                codesAry.append(selectedLevels.get(i).code);
            } else {
                names.append(selectedLevels.get(i).name);
                names.append("#");
                codes.append(selectedLevels.get(i).code);
                codes.append("#");
                codesjson.append(selectedLevels.get(i).code);
                codesjson.append(",");
                codesAry.append(selectedLevels.get(i).code);
                codesAry.append("#");
            }
        }
        codesjson.append("]");

        // Splitting the joined strings on "#" rebuilds parallel name and code arrays. A#B and
        // 100#200 give [A, B] and [100, 200].
        String[] namesStr = names.toString().split("#");
        String[] codesStr = codes.toString().split("#");

        ArrayList<LevelBean> levels = new ArrayList<LevelBean>();
        List<String> jsonList = new ArrayList<String>();
        for (int i = 0; i < namesStr.length; i++) {
            LevelBean level = new LevelBean();
            level.name = namesStr[i];
            level.code = codesStr[i];
            levels.add(level);
            jsonList.add(namesStr[i]);
        }

        Params params = new Params();
        // wantWork turns 100#200 into [100,200]. wantWorkStr is the names array as JSON, here
        // ["A","B"].
        StringBuilder wantWorkSb = new StringBuilder();
        wantWorkSb.append("[");
        wantWorkSb.append(codes.toString().replace("#", ","));
        wantWorkSb.append("]");
        params.put("wantWork", wantWorkSb.toString());
        params.put("wantWorkStr", GsonHolder.getGson().toJson(namesStr));
        params.put("lid", lid);
        // The dialog is dismissed in saveCallback.onResult, so the page shows progress until the
        // server answers.
        showProgressDialog("正在保存数据");
        new UserInfoManager().postLoginSettings(params, saveCallback);
    }

    // ========================== Lifecycle & Click ==========================

    @Override
    public boolean isNetworkAvailable(Activity activity) {
        // Returns true as soon as any reported network is in the CONNECTED state. No connectivity
        // service, or an empty network list, counts as offline.
        ConnectivityManager cm = (ConnectivityManager)
                activity.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) return false;
        NetworkInfo[] info = cm.getAllNetworkInfo();
        if (info != null && info.length > 0) {
            for (int i = 0; i < info.length; i++) {
                // Each network's state and type name are printed to standard output as the loop
                // checks it.
                System.out.println(i + "===状态===" + info[i].getState());
                System.out.println(i + "===类型===" + info[i].getTypeName());
                if (info[i].getState() == NetworkInfo.State.CONNECTED) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Handles picks from the position list and from search results. An empty selection accepts the
     * level directly, a full selection only warns, and a partial selection first checks for a tag
     * with the same code and name. Each path that gets past its guards leaves search mode.
     */
    @Override
    public void onJobTypeSelected(LevelBean level) {
        // 添加新标签前检查
        if (selectedLevels.size() >= maxSelectCount || selectedLevels.size() <= 0) {
            // With maxSelectCount 5, sizes 0 and 5 land in this branch and sizes 1 to 4 go to the
            // else. A size of 0 needs no duplicate check.
            if (selectedLevels.size() == 0) {
                if (mSearchTopView == null || selectedAdapter == null) return;
                if (level == null) return;
                dataChanged = true;
                selectedLevels.add(level);
                selectedAdapter.notifyDataSetChanged();
                mSearchTopView.exitSearchMode();
            } else {
                if (mSearchTopView == null) return;
                T.sl("最多只能选" + maxSelectCount + "个");
                mSearchTopView.exitSearchMode();
            }
        } else {
            // A null incoming level, or any selected tag with a null code or name, ends the method
            // without adding.
            for (int i = 0; i < selectedLevels.size(); i++) {
                if (mSearchTopView == null || selectedAdapter == null || level == null ||
                        selectedLevels.get(i) == null || selectedLevels.get(i).code == null ||
                        selectedLevels.get(i).name == null) {
                    return;
                }
                if (selectedLevels.get(i).code.equals(level.code) &&
                        selectedLevels.get(i).name.equals(level.name)) {
                    T.sl("标签已存在");
                    // A duplicate leaves search mode only when the search showed exactly one
                    // result; otherwise the user stays in search to pick another.
                    if (searchAdapter != null && searchAdapter.getCount() == 1) {
                        mSearchTopView.exitSearchMode();
                    }
                    return;
                }
            }
            dataChanged = true;
            selectedLevels.add(level);
            selectedAdapter.notifyDataSetChanged();
            mSearchTopView.exitSearchMode();
        }

        // Picking a position on the done page unchecks no-experience, and the checkbox listener
        // then resets noWork and checkPartTime to false.
        if ("type_already_do_job".equals(jobType)) {
            mCheckBox.setChecked(false);
        }

        // Refreshes the empty hint after both the accepted and the over-limit cases.
        if (selectedLevels != null) {
            if (selectedLevels.size() == 0) {
                emptyHintView.setVisibility(View.VISIBLE);
            } else {
                emptyHintView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * All three bound views reach this method through the generated binder, and ic_share is the
     * save button.
     */
    @OnClick({R.id.ic_share, R.id.ic_back, R.id.hint})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ic_back:
                // With unsaved edits, the user must confirm before the page closes.
                if (dataChanged) {
                    confirmDiscard();
                } else {
                    onBackPressed();
                }
                break;
            case R.id.ic_share:
                // Opened from "main", the selection is posted to the server; opened from anywhere
                // else, it is returned to the caller.
                if ("main".equals(sourcePage)) {
                    submitSelection();
                } else {
                    saveAndReturn();
                }
                break;
            // Tapping the limit hint only dismisses the keyboard.
            case R.id.hint:
                hideKeyboard(v);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Read before super.onCreate, replacing the empty default set in the constructor. A
        // missing extra leaves sourcePage null.
        sourcePage = getIntent().getStringExtra("from");
        super.onCreate(savedInstanceState);
        // Order matters here. readIntentArgs fills editTitle and selectedLevels, which initViews
        // reads. initViews finds the grid and lists that initAdapters uses. ButterKnife.bind must
        // follow setContentView.
        readIntentArgs();
        initialCount = selectedLevels.size();
        visibleLevels.clear();
        // The category list comes from the shared config manager, not from the intent.
        allLevels = (ArrayList) CommonConfigManager.getInstance().getLevelList();

        setContentView(R.layout.act_boss_my_geek_want_new);
        ButterKnife.bind(this);

        // 初始化搜索结果区（默认隐藏）
        mTvResultEmpty.setVisibility(View.GONE);

        initViews();
        initAdapters();

        mEtSearchKey.addTextChangedListener(searchWatcher);

        // 搜索结果点击：将选中项作为标签加入，并退出搜索
        mLvSearchResult.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A new LevelBean is built from the suggestion, and its numeric code is turned
                // into a string so it can match the codes of tags already selected.
                if (searchAdapter != null) {
                    JobKindResult.PositionSearchItem item = searchAdapter.getItemAt(position);
                    LevelBean level = new LevelBean();
                    level.name = item.name;
                    level.code = String.valueOf(item.code);
                    onJobTypeSelected(level);
                    hideKeyboard(view);           // 收起键盘
                    EventTracker.track("F3_c_job_search_selected", null, null);
                }
            }
        });

        // Entering search gives the box focus and opens the keyboard. Leaving search hides the
        // keyboard and clears the search state.
        mSearchTopView.setSearchListener(new SearchTopView.SearchListener() {
            @Override
            public void onSearchEnter() {
                mEtSearchKey.setFocusable(true);
                mEtSearchKey.setFocusableInTouchMode(true);
                mEtSearchKey.requestFocus();
                mEtSearchKey.requestFocusFromTouch();
                ActivityLauncher.showSoftInput(GeekIWantNewAct.this, mEtSearchKey);
                EventTracker.track("F3_c_job_search", null, null);
            }

            @Override
            public void onSearchExit() {
                hideKeyboard(mEtSearchKey);
                resetSearchView();
            }
        });
    }

    /** 重置搜索态（退出搜索框时调用） */
    private void resetSearchView() {
        // Turning off focusability keeps the box from taking focus until onSearchEnter enables it
        // again. Clearing the text also fires searchWatcher, which hides both result views.
        mEtSearchKey.setFocusable(false);
        mLvSearchResult.setVisibility(View.GONE);
        mTvResultEmpty.setVisibility(View.GONE);
        mLvSearchResult.setAdapter(null);
        mEtSearchKey.setText("");
    }

    /**
     * Adds a tag taken from the item's name and code, and ignores a null item.
     */
    public void onItemSelected(cn.pedant.SweetAlert.OtherTag item) {
        if (item != null) {
            Logger.log(TAG, item.toString());
            LevelBean level = new LevelBean();
            level.name = item.name;
            level.code = item.code;
            // Uses the same limit and duplicate rules as onJobTypeSelected. It does not touch the search
            // bar, the checkbox or the empty hint.
            if (selectedLevels.size() >= maxSelectCount || selectedLevels.size() <= 0) {
                if (selectedLevels.size() == 0) {
                    dataChanged = true;
                    selectedLevels.add(level);
                    selectedAdapter.notifyDataSetChanged();
                } else {
                    T.sl("最多只能选" + maxSelectCount + "个");
                }
            } else {
                // A duplicate is an existing tag with both the same code and the same name.
                for (int i = 0; i < selectedLevels.size(); i++) {
                    if (selectedLevels.get(i).code.equals(level.code) &&
                            selectedLevels.get(i).name.equals(level.name)) {
                        T.sl("标签已存在");
                        return;
                    }
                }
                dataChanged = true;
                selectedLevels.add(level);
                selectedAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed while the result list is visible and leaves search mode instead of the
        // page.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // 若搜索列表可见，先退出搜索
            if (mLvSearchResult.getVisibility() == View.VISIBLE) {
                mSearchTopView.exitSearchMode();
                return true;
            }
            // Unsaved edits are confirmed first; otherwise the default back handling runs.
            if (dataChanged) {
                confirmDiscard();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

}
