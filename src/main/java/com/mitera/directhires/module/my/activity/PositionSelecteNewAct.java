package com.mitera.directhires.module.my.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.lordera.http.ApiRequest;
import com.lordera.http.HttpExecutor;
import com.mitera.directhires.R;
import com.mitera.directhires.base.BaseActivity;
import com.mitera.directhires.base.Request;
import com.mitera.directhires.common.CommonConfigManager;
import com.mitera.directhires.config.ApiConfig;
import com.mitera.directhires.module.main.view.SearchTopView;
import com.mitera.directhires.module.my.adapter.BossPositionSearchAdapter;
import com.mitera.directhires.module.my.adapter.JobTypeAdapter;
import com.mitera.directhires.module.my.adapter.LevelAdapter;
import com.mitera.directhires.module.my.entity.JobKindResult;
import com.mitera.directhires.module.my.entity.LevelBean;
import com.monch.lbase.net.Params;

import net.callback.ActionResponse;

import java.util.ArrayList;
import java.util.List;

import butterknife.ButterKnife;

/**
 * Picks one position (job kind): the categories on the left ("推荐职位" first, made of the user's
 * history and the hot positions, then every job level), their positions on the right, and a search
 * by keyword. The pick goes back as "RESULT_LEVEL". With {@link #EXTRA_SELECT_OPTION} true (the
 * default, a boss changing a job's kind) the server first checks the pick ({@link PositionSelecteNewAct$9}).
 */
public class PositionSelecteNewAct extends BaseActivity {

    /** Boolean extra: whether the server checks the pick before it goes back; true when absent. */
    public static final String EXTRA_SELECT_OPTION = "com.mitera.directhires.SELECT_OPTION";
    /** The same extra under the name some callers use. */
    public static final String EXTRA_FLAG = EXTRA_SELECT_OPTION;

    EditText mEtSearchKey;
    ListView mLvSearchResult;
    TextView mTvResultEmpty;
    SearchTopView mSearchTopView;
    BossPositionSearchAdapter mP;

    private long startTime;
    private boolean checkOnServer;
    private String lid;
    private final ArrayList<LevelBean> levelList = new ArrayList<>();
    private final ArrayList<LevelBean> jobLevelList = new ArrayList<>();
    private LevelAdapter levelAdapter;
    private JobTypeAdapter jobTypeAdapter;
    private ListView categoryListView;
    private ListView contentListView;
    private int firstVisiblePosition;
    private final SelectionHelper selectionHelper = new SelectionHelper();

    /** Hands a position tapped in the content list on as the pick. */
    static class SelectionHelper implements JobTypeAdapter.JobTypeListener {
        private PositionSelecteNewAct activity;

        void bind(PositionSelecteNewAct activity) {
            this.activity = activity;
            activity.jobTypeAdapter.setListener(this);
        }

        @Override
        public void onJobTypeSelected(LevelBean level) {
            selectLevel(activity, level);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startTime = System.currentTimeMillis();
        checkOnServer = getIntent().getBooleanExtra(EXTRA_SELECT_OPTION, true);
        lid = getIntent().getStringExtra("from");
        setContentView(R.layout.act_position_selecte_new);
        ButterKnife.bind(this);
        String title = getIntent().getStringExtra("EDIT_TITLE");
        initTitle(title == null ? "职位类型" : title, true, new PositionSelecteNewAct$1(this));
        categoryListView = (ListView) findViewById(R.id.lv_category);
        contentListView = (ListView) findViewById(R.id.lv_content);
        List<LevelBean> levels = CommonConfigManager.getInstance().getLevelList();
        if (levels != null) {
            jobLevelList.addAll(levels);
        }
        mTvResultEmpty.setVisibility(View.GONE);
        mLvSearchResult.setVisibility(View.GONE);
        mLvSearchResult.setOnItemClickListener(new PositionSelecteNewAct$2(this));
        mSearchTopView.setSearchListener(new PositionSelecteNewAct$3(this));
        mEtSearchKey.addTextChangedListener(new PositionSelecteNewAct$7(this));
        loadRecommended();
    }

    /** Asks for the hot positions and the user's position history together ({@link PositionSelecteNewAct$6}). */
    private void loadRecommended() {
        showProgressDialog("请稍后...");
        String url = ApiConfig.URL_BATCH;
        Params params = new Params();
        params.put("batchMethodFeed", "[\"method=config.job.hot\",\"method=user.position.history\"]");
        getHttpClient().get(url, Request.buildParams(url, params), new PositionSelecteNewAct$6(this));
    }

    static long getStartTime(PositionSelecteNewAct act) {
        return act.startTime;
    }

    static ArrayList<LevelBean> getLevelList(PositionSelecteNewAct act) {
        return act.levelList;
    }

    static ArrayList<LevelBean> getJobLevelList(PositionSelecteNewAct act) {
        return act.jobLevelList;
    }

    static void setLevelAdapter(PositionSelecteNewAct act, LevelAdapter adapter) {
        act.levelAdapter = adapter;
    }

    static void setJobTypeAdapter(PositionSelecteNewAct act, JobTypeAdapter adapter) {
        act.jobTypeAdapter = adapter;
    }

    static LevelAdapter getCategoryAdapter(PositionSelecteNewAct act) {
        return act.levelAdapter;
    }

    static SelectionHelper getSelectionHelper(PositionSelecteNewAct act) {
        return act.selectionHelper;
    }

    static ListView getCategoryListView(PositionSelecteNewAct act) {
        return act.categoryListView;
    }

    static ListView getContentListView(PositionSelecteNewAct act) {
        return act.contentListView;
    }

    static int getFirstVisiblePosition(PositionSelecteNewAct act) {
        return act.firstVisiblePosition;
    }

    static void setFirstVisiblePosition(PositionSelecteNewAct act, int position) {
        act.firstVisiblePosition = position;
    }

    /** Shows the categories and their positions; a category tap scrolls the positions and back. */
    static void initListViews(PositionSelecteNewAct act) {
        act.categoryListView.setAdapter(act.levelAdapter);
        act.contentListView.setAdapter(act.jobTypeAdapter);
        act.categoryListView.setOnItemClickListener(new PositionSelecteNewAct$4(act));
        act.contentListView.setOnScrollListener(new PositionSelecteNewAct$5(act));
        act.levelAdapter.setSelectedIndex(0);
    }

    /** Looks the keyword up on the server ({@link PositionSelecteNewAct$8}). */
    static void searchPosition(PositionSelecteNewAct act, String keyword) {
        String url = ApiConfig.URL_POSITION_SEARCH;
        Params params = new Params();
        params.put("query", keyword);
        act.getHttpClient().post(url, Request.buildParams(url, params), new PositionSelecteNewAct$8(act, keyword, params));
    }

    /** The hits of a search; none shows the empty text. */
    static void showSearchResult(PositionSelecteNewAct act, List<JobKindResult.PositionSearchItem> items) {
        if (items.isEmpty()) {
            act.mTvResultEmpty.setVisibility(View.VISIBLE);
            act.mLvSearchResult.setVisibility(View.GONE);
            return;
        }
        act.mTvResultEmpty.setVisibility(View.GONE);
        act.mP = new BossPositionSearchAdapter(items);
        act.mLvSearchResult.setAdapter(act.mP);
        act.mLvSearchResult.setVisibility(View.VISIBLE);
    }

    /** Leaves the search: the field and the hits are cleared. */
    static void exitSearch(PositionSelecteNewAct act) {
        act.mEtSearchKey.setFocusable(false);
        act.mEtSearchKey.setText("");
        act.mLvSearchResult.setAdapter(null);
        act.mP = null;
    }

    static void hideSoftInput(PositionSelecteNewAct act, View view) {
        act.hideKeyboard(view);
    }

    /** The pick goes back at once, or after the server's check when the caller asked for it. */
    static void selectLevel(final PositionSelecteNewAct act, final LevelBean level) {
        if (!act.checkOnServer) {
            act.setResult(RESULT_OK, act.getIntent().putExtra("RESULT_LEVEL", level));
            act.finish();
            return;
        }
        HttpExecutor.execute(new PositionCheckRequest(new PositionSelecteNewAct$9(act, level), level.code, act.lid));
    }

    /** Asks the server whether the boss may use the position for the job; code 1082 means a like job exists. */
    public static class PositionCheckRequest extends ApiRequest<ActionResponse> {
        public String code;
        public String lid;

        PositionCheckRequest(net.callback.ApiCallback<ActionResponse> callback, String code, String lid) {
            super(callback);
            this.code = code;
            this.lid = lid;
        }

        @Override
        public String getUrl() {
            return ApiConfig.api("job/kind/check");
        }
    }
}
