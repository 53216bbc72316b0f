/*
 * Shows two ranking lists in tabs and switches between them by changing tab colors and list
 * visibility. Both lists come from the same rank-list endpoint, each with a different rankIdentity
 * value. Each tab fetches its list the first time it is shown and keeps it in memory, so later
 * switches send no request while the list has items. A load method appends the parsed rows to its
 * own list and then calls the matching bind method, which creates the adapter on first use and
 * refreshes it after that. Tapping a row in the top list opens the boss detail screen, using ids
 * taken from the row and the session.
 */
package com.mitera.directhires.module.my.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.mitera.directhires.R;
import com.mitera.directhires.base.BaseActivity;
import com.mitera.directhires.base.Request;
import com.mitera.directhires.base.RequestCallback;
import com.mitera.directhires.common.launcher.ActivityLauncher;
import com.mitera.directhires.config.ApiConfig;
import com.mitera.directhires.core.UserSession;
import com.mitera.directhires.exception.EventTracker;
import com.mitera.directhires.exception.MException;
import com.mitera.directhires.module.login.entity.UserBean;
import com.mitera.directhires.module.main.activity.BossDetailNewAct;
import com.mitera.directhires.module.my.adapter.ScoreSortAdapter;
import com.mitera.directhires.module.my.entity.RankItem;
import com.mitera.directhires.module.my.entity.RankListResult;
import com.mitera.directhires.utils.GsonHolder;
import com.mitera.directhires.views.MTextView;
import com.mitera.directhires.views.buildprop.StatusBarHelper;
import com.monch.lbase.net.AutoLoginException;
import com.monch.lbase.net.Failed;
import com.monch.lbase.net.Params;
import com.monch.lbase.widget.T;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class GeekScoreActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Read in onCreate from the session uid; when it is null, onCreate returns before any layout
     * is set, so no views exist and no request is sent.
     */
    UserBean loginUser;

    protected TextView topTab;
    protected MTextView detailTab;
    private ListView detailList;
    private LinearLayout detailLayout;
    private ListView topList;

    private ScoreSortAdapter detailAdapter;
    private ScoreSortAdapter topAdapter;

    /**
     * The "lid" extra of the launching intent, or null when the intent has none.
     */
    public String sourceLid;

    /**
     * Backing lists for the two adapters. The load callbacks only append to them, so their size
     * also serves as the "already loaded" test in onClick.
     */
    private List<RankItem> detailRanks = new ArrayList<>();
    private List<RankItem> topRanks = new ArrayList<>();

    protected static String TAG_TASK = "task";

    /**
     * Creates the top adapter and its row click listener only once; later calls give the adapter
     * the current topRanks and redraw it. topList must already be set by initViews.
     */
    private void bindTopList() {
        // 绑定排行榜列表
        if (topAdapter == null) {
            // The detail adapter is built with 0 and type 2 instead of 1 and type 3;
            // ScoreSortAdapter decides what these select.
            topAdapter = new ScoreSortAdapter(this, topRanks, 1);
            topAdapter.type = 3;
            topList.setAdapter(topAdapter);
            topList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view,
                                        int position, long id) {
                    // Rows that are null or are not a RankItem are ignored.
                    Object item = parent.getItemAtPosition(position);
                    if (item == null) {
                        return;
                    }
                    if (item instanceof RankItem) {
                        EventTracker.track("F3_c_point_thtop_topn", null, null);
                        RankItem rankItem = (RankItem) item;
                        Intent intent = new Intent(GeekScoreActivity.this, BossDetailNewAct.class);
                        // The boss id comes from the tapped row, while DATA_ID is the uid of the
                        // current session.
                        intent.putExtra("com.mitera.directhires.DATA_BOSS_ID", rankItem.uid);
                        intent.putExtra("com.mitera.directhires.DATA_ID", UserSession.getUid());
                        intent.putExtra("from", "geek");
                        intent.putExtra("lid", rankItem.lid);
                        intent.putExtra("lid2", "F3-geek-integral-bosslist");
                        ActivityLauncher.startActivity(GeekScoreActivity.this, intent);
                    }
                }
            });
        } else {
            topAdapter.setRankItems(topRanks);
            topAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Follows the same lazy pattern as bindTopList, but looks the ListView up again if it is still
     * null and adds no click listener, so detail rows open nothing.
     */
    private void bindDetailList() {
        if (this.detailAdapter == null) {
            detailAdapter = new ScoreSortAdapter(this, detailRanks, 0);
            detailAdapter.type = 2;
            if (this.detailList == null) {
                this.detailList = (ListView) this.findViewById(R.id.lv_detail);
            }
            this.detailList.setAdapter(this.detailAdapter);
        } else {
            detailAdapter.setRankItems(detailRanks);
            detailAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Must run after setContentView; the casts assume these layout ids resolve to these widget
     * types.
     */
    private void initViews() {
        this.topTab = (MTextView) findViewById(R.id.tab_topranks);
        this.detailTab = (MTextView) findViewById(R.id.tab_detail);
        this.detailLayout = (LinearLayout) findViewById(R.id.detail_layout);
        this.detailList = (ListView) findViewById(R.id.lv_detail);
        this.topList = (ListView) findViewById(R.id.lv_topranks);

        detailTab.setOnClickListener(this);
        topTab.setOnClickListener(this);
    }

    /**
     * Only the tab colors and the visibility of topList and detailLayout change; the data and
     * adapters stay as they are.
     */
    private void showTopTab() {
        detailTab.setTextColor(getResources().getColor(R.color.app_black));
        topTab.setTextColor(getResources().getColor(R.color.app_green));
        topList.setVisibility(View.VISIBLE);
        detailLayout.setVisibility(View.GONE);
    }

    private void showDetailTab() {
        detailTab.setTextColor(getResources().getColor(R.color.app_green));
        topTab.setTextColor(getResources().getColor(R.color.app_black));
        topList.setVisibility(View.GONE);
        detailLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Fetches page 1 only. rankIdentity is "2" for role 1 and "1" otherwise, which is the reverse
     * of loadDetailRanks, so the two tabs never ask for the same value.
     */
    private void loadTopRanks() {
        String url = ApiConfig.URL_RANK_LIST;
        Params params = new Params();
        params.put("page", "1");
        if (UserSession.getRole().get() == 1) {
            params.put("rankIdentity", "2");
        } else {
            params.put("rankIdentity", "1");
        }
        showProgressDialog("正在加载数据...");
        getHttpClient().get(url, Request.buildParams(url, params), new RequestCallback() {
            @Override
            protected void onComplete(Object... os) {
                dismissProgressDialog();
                // A null result, or one that is not a message-and-payload pair, shows the generic
                // network toast. A pair whose message is not a success shows nothing at all.
                if (os == null || os.length != 2) {
                    T.ss("网络连接异常，数据提交失败");
                } else {
                    Request.RequestMessage msg = (Request.RequestMessage) os[0];
                    if (Request.isSuccess(msg)) {
                        List<RankItem> list = (ArrayList<RankItem>) os[1];
                        if (list != null && list.size() > 0) {
                            // Rows are appended, not replaced; onClick calls this only while
                            // topRanks is empty, which keeps a tab from loading twice.
                            topRanks.addAll(list);
                        }
                        // Runs even for an empty result, so the adapter exists after the first
                        // successful response.
                        bindTopList();
                    }
                }
            }

            @Override
            protected void onFaild(Failed failed) {
                T.ss(failed.error());
                dismissProgressDialog();
            }

            @Override
            protected Object[] onParseByChildThread(JSONObject json, String traceID) throws JSONException, AutoLoginException, MException {
                if (json == null) {
                    return null;
                }
                Request.RequestMessage msg = Request.parseMessage(json);
                if (msg != null) {
                    return new Object[]{msg, null};
                }

                RankListResult result = GsonHolder.getGson().fromJson(traceID, RankListResult.class);
                List<RankItem> list = result.userList;
                if (list == null) {
                    list = new ArrayList<>();
                }
                return new Object[]{msg, list};
            }
        });
    }

    /**
     * Mirrors loadTopRanks but fills detailRanks and calls bindDetailList; rankIdentity is "1" for
     * role 1 and "2" otherwise.
     */
    private void loadDetailRanks() {
        String url = ApiConfig.URL_RANK_LIST;
        Params params = new Params();
        params.put("page", "1");
        if (UserSession.getRole().get() == 1) {
            params.put("rankIdentity", "1");
        } else {
            params.put("rankIdentity", "2");
        }
        showProgressDialog("正在加载数据...");
        getHttpClient().get(url, Request.buildParams(url, params), new RequestCallback() {
            @Override
            protected void onComplete(Object... os) {
                dismissProgressDialog();
                if (os == null || os.length != 2) {
                    T.ss("网络连接异常，数据提交失败");
                } else {
                    Request.RequestMessage msg = (Request.RequestMessage) os[0];
                    if (Request.isSuccess(msg)) {
                        List<RankItem> list = (ArrayList<RankItem>) os[1];
                        if (list != null && list.size() > 0) {
                            detailRanks.addAll(list);
                        }
                        bindDetailList();
                    }
                }
            }

            @Override
            protected void onFaild(Failed failed) {
                T.ss(failed.error());
                dismissProgressDialog();
            }

            @Override
            protected Object[] onParseByChildThread(JSONObject json, String traceID) throws JSONException, AutoLoginException, MException {
                if (json == null) {
                    return null;
                }
                Request.RequestMessage msg = Request.parseMessage(json);
                if (msg != null) {
                    return new Object[]{msg, null};
                }

                RankListResult result = GsonHolder.getGson().fromJson(traceID, RankListResult.class);
                List<RankItem> list = result.userList;
                if (list == null) {
                    list = new ArrayList<>();
                }
                return new Object[]{msg, list};
            }
        });
    }

    /**
     * Handles both tab views and the back button; onCreate registers the back button with this
     * listener.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tab_topranks:
                EventTracker.track("F3_c_point_thtop", null, null);
                showTopTab();
                // A tab loads only while its list is empty, so a failed or empty load is tried
                // again on the next tap of that tab.
                if (topRanks == null || topRanks.size() <= 0) {
                    loadTopRanks();
                }
                break;
            case R.id.tab_detail:
                EventTracker.track("F3_c_point_details", null, null);
                showDetailTab();
                if (detailRanks == null || detailRanks.size() <= 0) {
                    loadDetailRanks();
                }
                break;
            case R.id.title_bar_back:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarHelper.setStatusBarColor(this, true, true, Color.rgb(255, 81, 81));
        sourceLid = getIntent().getStringExtra("lid");

        loginUser = UserBean.getLoginUser(UserSession.getUid());
        if (loginUser == null) {
            return;
        }

        // Everything below needs this layout, which is why it comes after the login-user check and
        // before initViews.
        setContentView(R.layout.activity_score_detail);

        findViewById(R.id.title_bar_back).setVisibility(View.VISIBLE);
        findViewById(R.id.title_bar_back).setOnClickListener(this);
        initViews();
        // 设置UI的默认初始值
        showDetailTab();
        // The detail tab is the first tab shown and the only one loaded at start; the top list
        // waits for its first tap.
        loadDetailRanks();
    }

}
