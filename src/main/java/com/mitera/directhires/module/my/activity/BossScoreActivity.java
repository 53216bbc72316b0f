/*
 * Shows two ranking lists of RankItem entries from the same rank-list endpoint, switched by two
 * tabs. onCreate requires a logged-in user, then opens the details tab and loads it. A tab tap
 * recolours the tabs, swaps the visible list, and loads that tab only while its item list is
 * empty. Both loaders send page 1 with a rankIdentity picked from the session role. They parse the
 * reply on a child thread into a request message or a user list, append the list, and build or
 * refresh that tab's adapter. Only the top list starts GeekDetailNewAct on item tap.
 */
package com.mitera.directhires.module.my.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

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
import com.mitera.directhires.module.main.activity.GeekDetailNewAct;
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

/**
 * Shows the boss's score details and the top ranking list in two tabs.
 */
public class BossScoreActivity extends BaseActivity implements View.OnClickListener {
    protected static String taskTag = "task";
    /**
     * Set in onCreate. When it is null, the activity finishes before any view is set up.
     */
    UserBean loginUser;
    String lid;

    protected MTextView detailsTab;
    protected MTextView topTab;
    private LinearLayout detailsContainer;

    private ListView detailsListView;
    private ListView topListView;
    private ScoreSortAdapter detailsAdapter;
    private ScoreSortAdapter topAdapter;
    /**
     * Both item lists start empty and only ever grow. An empty list is what makes a tab tap start
     * a request.
     */
    private List<RankItem> detailsItems = new ArrayList<>();
    private List<RankItem> topItems = new ArrayList<>();

    /**
     * The first call builds the adapter over detailsItems with type 2 and returns. Later calls
     * hand the same list back to the adapter and ask the view to redraw.
     */
    private void refreshDetailsList() {
        if (detailsAdapter == null) {
            detailsAdapter = new ScoreSortAdapter(this, detailsItems, 0);
            detailsAdapter.type = 2;
            detailsListView.setAdapter(detailsAdapter);
            return;
        }
        detailsAdapter.setRankItems(detailsItems);
        detailsAdapter.notifyDataSetChanged();
    }


    private void initViews() {
        detailsTab = (MTextView) findViewById(R.id.tab_details);
        topTab = (MTextView) findViewById(R.id.tab_top);
        detailsContainer = (LinearLayout) findViewById(R.id.linear_details_container);

        detailsListView = (ListView) findViewById(R.id.list_details);
        topListView = (ListView) findViewById(R.id.list_top);

        detailsTab.setOnClickListener(this);
        topTab.setOnClickListener(this);
    }

    /**
     * Colours the top tab red and the details tab white, then shows the top list and hides the
     * details container. showDetailsTab does the reverse.
     */
    private void showTopTab() {
        detailsTab.setTextColor(getResources().getColor(R.color.app_white));
        topTab.setTextColor(getResources().getColor(R.color.app_red));
        topListView.setVisibility(View.VISIBLE);
        detailsContainer.setVisibility(View.GONE);
    }

    private void showDetailsTab() {
        detailsTab.setTextColor(getResources().getColor(R.color.app_red));
        topTab.setTextColor(getResources().getColor(R.color.app_white));
        topListView.setVisibility(View.GONE);
        detailsContainer.setVisibility(View.VISIBLE);
    }

    /**
     * This listener is attached only to the top list, in setupTopList, so taps on the details list
     * start nothing.
     */
    private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // The item comes from the list's adapter, and anything that is not a RankItem is
            // ignored.
            Object o = parent.getItemAtPosition(position);
            if (o == null) {
                return;
            }
            if (o instanceof RankItem) {
                EventTracker.track("F3_b_point_thtop_topn", null, null);
                RankItem temp = (RankItem) o;
                // The extras carry the tapped entry's uid and lid, the session's own uid, and
                // fixed source tags.
                Intent intent = new Intent(BossScoreActivity.this, GeekDetailNewAct.class);
                intent.putExtra("com.mitera.directhires.DATA_GEEK_ID", temp.uid);
                intent.putExtra("com.mitera.directhires.DATA_ID", UserSession.getUid());
                intent.putExtra("lid", temp.lid);
                intent.putExtra("lid2", "F3-boss-integral-geeklist");
                intent.putExtra("from", "boss");
                ActivityLauncher.start(BossScoreActivity.this, intent);
            }
        }
    };

    /**
     * Follows the same build-or-refresh pattern as refreshDetailsList, using type 3, and attaches
     * the item listener only when the adapter is first built.
     */
    private void setupTopList() {
        if (topAdapter == null) {
            topAdapter = new ScoreSortAdapter(BossScoreActivity.this, topItems, 1);
            topAdapter.type = 3;
            topListView.setAdapter(topAdapter);
            topListView.setOnItemClickListener(itemClickListener);
            return;
        }
        topAdapter.setRankItems(topItems);
        topAdapter.notifyDataSetChanged();
    }

    /**
     * Requests page 1 with rankIdentity 2 when the session role is 1 and 1 otherwise, the opposite
     * of loadDetailRanking. The results go into topItems.
     */
    private void loadTopRanking() {
        String url = ApiConfig.URL_RANK_LIST;
        Params params = new Params();
        params.put("page", "1");

        if (UserSession.getRole().get() == 1) {
            params.put("rankIdentity", "2");
        } else {
            params.put("rankIdentity", "1");
        }
        showProgressDialog("正在加载数据...");
        // onComplete reads resp as the two-element array that onParseByChildThread builds below.
        getHttpClient().get(url, Request.buildParams(url, params), new RequestCallback() {
            @Override
            protected void onComplete(Object... resp) {
                dismissProgressDialog();
                // A null or wrongly sized result shows a network error toast. A request message
                // that is not a success shows nothing and leaves the list unchanged.
                if (resp != null && resp.length == 2) {
                    Request.RequestMessage requestMessage = (Request.RequestMessage) resp[0];
                    if (Request.isSuccess(requestMessage)) {
                        List<RankItem> userList = (List<RankItem>) resp[1];
                        if (userList != null && userList.size() > 0) {
                            // Items are appended rather than replaced. onClick loads only an empty
                            // tab, so tapping a filled tab adds nothing.
                            topItems.addAll(userList);
                        }
                        // setupTopList runs even for an empty reply, so the adapter exists after
                        // any successful request.
                        setupTopList();
                    }
                } else {
                    T.ss("网络连接异常，数据提交失败");
                }
            }

            @Override
            protected void onFaild(Failed error) {
                dismissProgressDialog();
                T.ss(error.error());
            }

            @Override
            protected Object[] onParseByChildThread(JSONObject json, String dataJson) throws JSONException, AutoLoginException, MException {
                if (json == null) {
                    return null;
                }
                // When parseMessage returns a message, dataJson is not parsed and the second
                // element is null.
                Request.RequestMessage requestMessage = Request.parseMessage(json);
                if (requestMessage != null) {
                    return new Object[]{requestMessage, null};
                }
                // dataJson is mapped with the shared Gson instance. A missing userList becomes an
                // empty list, so this branch never returns a null list.
                RankListResult result = GsonHolder.getGson().fromJson(dataJson, RankListResult.class);
                List<RankItem> userList = result.userList;
                if (userList == null) {
                    userList = new ArrayList<>();
                }
                return new Object[]{requestMessage, userList};
            }
        });
    }

    /**
     * Sends the same request as loadTopRanking with the rankIdentity values swapped: 1 for role 1
     * and 2 otherwise. The results go into detailsItems and refresh through refreshDetailsList.
     */
    private void loadDetailRanking() {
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
            protected void onComplete(Object... resp) {
                dismissProgressDialog();
                // Same handling as in loadTopRanking. Only a result that is not a two-element
                // array shows the network error toast.
                if (resp != null && resp.length == 2) {
                    Request.RequestMessage requestMessage = (Request.RequestMessage) resp[0];
                    if (Request.isSuccess(requestMessage)) {
                        List<RankItem> userList = (List<RankItem>) resp[1];
                        if (userList != null && userList.size() > 0) {
                            detailsItems.addAll(userList);
                        }
                        refreshDetailsList();
                    }
                } else {
                    T.ss("网络连接异常，数据提交失败");
                }
            }

            @Override
            protected void onFaild(Failed error) {
                T.ss(error.error());
                dismissProgressDialog();
            }

            @Override
            protected Object[] onParseByChildThread(JSONObject json, String dataJson) throws JSONException, AutoLoginException, MException {
                if (json == null) {
                    return null;
                }
                Request.RequestMessage requestMessage = Request.parseMessage(json);
                if (requestMessage != null) {
                    return new Object[]{requestMessage, null};
                }
                RankListResult result = GsonHolder.getGson().fromJson(dataJson, RankListResult.class);
                List<RankItem> userList = result.userList;
                if (userList == null) {
                    userList = new ArrayList<>();
                }
                return new Object[]{requestMessage, userList};
            }
        });
    }


    @Override
    public void onClick(View v) {
        // Each tab tap logs a tracking event and switches the visible list before deciding whether
        // to load.
        switch (v.getId()) {
            case R.id.tab_details:
                EventTracker.track("F3_b_point_details", null, null);
                showDetailsTab();
                // A tab whose items are already loaded returns here without sending a request.
                if (detailsItems != null && detailsItems.size() > 0) {
                    return;
                }
                loadDetailRanking();
                break;
            case R.id.tab_top:
                EventTracker.track("F3_b_point_thtop", null, null);
                showTopTab();
                if (topItems != null && topItems.size() > 0) {
                    return;
                }
                loadTopRanking();
                break;
            // title_left is the back control wired to this listener in onCreate.
            case R.id.title_left:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The status bar is styled with the given colour before the user check, so it is applied
        // even when the activity finishes at once.
        StatusBarHelper.applyStatusBar(this,true,true, Color.rgb(0xff, 0x51, 0x51));
        lid = getIntent().getStringExtra("lid");
        loginUser = UserBean.getLoginUser(UserSession.getUid());
        // With no logged-in user this finishes and returns before setContentView.
        if (loginUser == null) {
            finish();
            return;
        }
        setContentView(R.layout.act_boss_score_layout);
        // title_left shares this activity's onClick, where tapping it finishes the screen.
        findViewById(R.id.title_left).setVisibility(View.VISIBLE);
        findViewById(R.id.title_left).setOnClickListener(this);
        initViews();
        // The details tab is shown and loaded at start. The top list is fetched only on its first
        // tap.
        showDetailsTab();
        loadDetailRanking();
    }
}
