package com.mitera.directhires.module.main.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lordera.http.ApiRequest;
import com.lordera.http.HttpExecutor;
import com.mitera.directhires.R;
import com.mitera.directhires.base.App;
import com.mitera.directhires.base.BaseActivity;
import com.mitera.directhires.common.launcher.ActivityLauncher;
import com.mitera.directhires.common.pub.entity.ROLE;
import com.mitera.directhires.config.ApiConfig;
import com.mitera.directhires.core.UserSession;
import com.mitera.directhires.module.main.adapter.OnSuggestClickListener;
import com.mitera.directhires.module.main.adapter.SearchListAdapter;
import com.mitera.directhires.module.main.adapter.SearchSuggestAdapter;
import com.mitera.directhires.module.main.adapter.SearchTagsAdapter;
import com.mitera.directhires.module.main.fragment.geek.parttimejob.entity.District;
import com.mitera.directhires.views.KeywordView;
import com.monch.lbase.util.SP;
import com.monch.lbase.widget.T;

import net.api.SearchSuggestData;
import net.api.SearchTagsData;
import net.callback.ActionResponse;
import net.callback.ApiCallback;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The search screen: with an empty box it shows the recommended words and the search history; typing asks for
 * suggestions; searching (the keyboard's search key or a suggestion) lists the matching jobs and shops page by
 * page, narrowed by the tags and filters of the answer. The signed-in role decides whether jobs (job seeker) or
 * candidates (boss) are searched. Empty input is refused.
 */
public class SearchAct extends BaseActivity implements OnSuggestClickListener {

    /** How many past searches are kept. */
    static final int HISTORY_SIZE = 10;

    // Views bound by SearchAct$$ViewBinder.
    View mFilter;
    View mRvTags;
    KeywordView mKvSearchEmpty;
    TextView mTvArea;
    TextView mTvAgeType;
    TextView mTvSort;
    View mLineEmpty;
    TextView mTvEmptySuggest;
    TextView mTvClearFilter;

    /** The result list. */
    ListView rvSearchList;
    /** Whether the server has more pages of the current search. */
    boolean hasNextPage;
    /** Whether the last search request has answered. */
    boolean requestFinished = true;
    /** The districts that the area filter offers. */
    ArrayList<District> districts = new ArrayList<>();

    private EditText searchEdit;
    private View recommendView;
    private KeywordView recommendKeywords;
    private KeywordView historyKeywords;
    private ListView suggestList;
    private View emptyView;
    private SearchTagsAdapter tagsAdapter;
    private SearchListAdapter listAdapter;
    private SearchSuggestAdapter suggestAdapter;
    private SearchRequest searchRequest;
    private String cityCode;
    private String keyword;
    private final ArrayList<String> history = new ArrayList<>();
    private ArrayList<SearchSuggestData.SuggestGroup> recommendSuggestions = new ArrayList<>();

    /** Opens the search screen for a city. */
    public static void start(String cityCode) {
        Intent intent = new Intent(App.get(), SearchAct.class);
        intent.putExtra("cityCode", cityCode);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        ActivityLauncher.startActivity(App.get(), intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        cityCode = getIntent().getStringExtra("cityCode");
        setContentView(R.layout.act_search);
        ButterKnife.bind(this);
        searchEdit = findViewById(R.id.et_search);
        rvSearchList = findViewById(R.id.lv_search_list);
        recommendView = findViewById(R.id.ll_search_recommend);
        recommendKeywords = findViewById(R.id.kv_search_recommend);
        historyKeywords = findViewById(R.id.kv_search_history);
        suggestList = findViewById(R.id.lv_search_suggest);
        emptyView = findViewById(R.id.ll_search_empty);
        findViewById(R.id.tv_search_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.tv_clear_history).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HttpExecutor.execute(new HistoryClearRequest(new SearchAct$6(SearchAct.this)));
            }
        });
        searchEdit.setOnEditorActionListener(new SearchAct$1(this));
        searchEdit.addTextChangedListener(new SearchAct$7(this));
        tagsAdapter = new SearchTagsAdapter(this);
        tagsAdapter.setOnTagClickListener(new SearchAct$2(this));
        RecyclerView tags = getTagsRecyclerView(this);
        tags.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        tags.setAdapter(tagsAdapter);
        suggestAdapter = new SearchSuggestAdapter(this);
        suggestList.setAdapter(suggestAdapter);
        rvSearchList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // the rows open their job or shop themselves
            }
        });
        loadHistory();
        HttpExecutor.execute(new SuggestRequest(new SearchAct$3(this), null));
        showRecommendView(this);
    }

    /** A suggestion was tapped: searches it. */
    @Override
    public void onSuggestClick(String name, int type, String lid) {
        searchEdit.setText(name);
        searchEdit.setSelection(name.length());
        prepareSearch(this);
        startSearch(this);
    }

    /** Clears the filters of the current search. */
    public void onClick(View v) {
        if (v.getId() == R.id.tv_clear_filter && searchRequest != null) {
            searchRequest.districtCode = null;
            searchRequest.ageType = null;
            searchRequest.sort = null;
            searchRequest.benefit = null;
            searchRequest.page = 1;
            mTvArea.setText("区域");
            mTvAgeType.setText("年龄");
            mTvSort.setText("排序");
            requestSearch(this);
        }
    }

    /** The filter buttons: each switches its filter to the next choice and searches again from page 1. */
    public void onClickFilter(View v) {
        if (searchRequest == null) {
            return;
        }
        int id = v.getId();
        if (id == R.id.btn_location) {
            if (districts == null || districts.isEmpty()) {
                return;
            }
            int next = 0;
            for (int i = 0; i < districts.size(); i++) {
                if (districts.get(i).disName != null && districts.get(i).disName.equals(searchRequest.districtCode)) {
                    next = (i + 1) % districts.size();
                }
            }
            searchRequest.districtCode = districts.get(next).disName;
            mTvArea.setText(districts.get(next).disName);
        } else if (id == R.id.btn_age_type) {
            searchRequest.ageType = "1".equals(searchRequest.ageType) ? "2" : "1";
            mTvAgeType.setText("1".equals(searchRequest.ageType) ? "18-35岁" : "35岁以上");
        } else if (id == R.id.tv_Sort) {
            searchRequest.sort = "1".equals(searchRequest.sort) ? "0" : "1";
            mTvSort.setText("1".equals(searchRequest.sort) ? "离我最近" : "综合排序");
        }
        searchRequest.page = 1;
        requestSearch(this);
    }

    private void loadHistory() {
        history.clear();
        String saved = SP.get().getString(historyKey(), "");
        if (!TextUtils.isEmpty(saved)) {
            history.addAll(Arrays.asList(saved.split("\n")));
        }
        historyKeywords.removeAllViews();
        historyKeywords.setWhiteTags(history);
    }

    /** Puts a keyword first in the history, without repeats, keeping at most {@link #HISTORY_SIZE}. */
    static List<String> addToHistory(List<String> history, String keyword) {
        history.remove(keyword);
        history.add(0, keyword);
        while (history.size() > HISTORY_SIZE) {
            history.remove(history.size() - 1);
        }
        return history;
    }

    private String historyKey() {
        return "search_history_" + UserSession.getUid();
    }

    // Steps and accessors that the $N pieces call.

    /** Takes the typed keyword as the search's, refusing empty input; saves it in the history. */
    static void prepareSearch(SearchAct a) {
        String text = a.searchEdit.getText() == null ? "" : a.searchEdit.getText().toString().trim();
        if (TextUtils.isEmpty(text)) {
            a.keyword = null;
            return;
        }
        a.keyword = text;
        addToHistory(a.history, text);
        SP.get().putString(a.historyKey(), TextUtils.join("\n", a.history));
        a.historyKeywords.removeAllViews();
        a.historyKeywords.setWhiteTags(a.history);
    }

    /** Searches the prepared keyword from page 1; with no keyword it says so and sends nothing. */
    static void startSearch(SearchAct a) {
        if (TextUtils.isEmpty(a.keyword)) {
            T.ss("请输入搜索内容");
            return;
        }
        a.hideKeyboard(a.searchEdit);
        createSearchRequest(a);
        requestSearch(a);
    }

    static SearchTagsAdapter getTagsAdapter(SearchAct a) {
        return a.tagsAdapter;
    }

    static SearchRequest getSearchRequest(SearchAct a) {
        return a.searchRequest;
    }

    /** A new search of the keyword, page 1, no filters. */
    static void createSearchRequest(SearchAct a) {
        SearchRequest request = new SearchRequest(new SearchAct$5(a));
        request.query = a.keyword;
        request.cityCode = a.cityCode;
        request.page = 1;
        request.identity = UserSession.getRole() == ROLE.BOSS ? ROLE.BOSS.get() : ROLE.GEEK.get();
        a.searchRequest = request;
    }

    /** Sends the current search again, as it now stands. */
    static void requestSearch(SearchAct a) {
        SearchRequest old = a.searchRequest;
        SearchRequest request = new SearchRequest(new SearchAct$5(a));
        request.query = old.query;
        request.cityCode = old.cityCode;
        request.page = old.page;
        request.identity = old.identity;
        request.benefit = old.benefit;
        request.districtCode = old.districtCode;
        request.ageType = old.ageType;
        request.sort = old.sort;
        a.searchRequest = request;
        a.requestFinished = false;
        HttpExecutor.execute(request);
    }

    static RecyclerView getTagsRecyclerView(SearchAct a) {
        return (RecyclerView) a.mRvTags;
    }

    static void setRecommendSuggestions(SearchAct a, ArrayList<SearchSuggestData.SuggestGroup> list) {
        a.recommendSuggestions = list == null ? new ArrayList<SearchSuggestData.SuggestGroup>() : list;
        a.recommendKeywords.removeAllViews();
        a.recommendKeywords.setWhiteTags(words(a.recommendSuggestions));
    }

    /** Shows the recommended words and the history in place of suggestions and results. */
    static void showRecommendView(SearchAct a) {
        a.recommendView.setVisibility(View.VISIBLE);
        a.suggestList.setVisibility(View.GONE);
        a.rvSearchList.setVisibility(View.GONE);
        a.emptyView.setVisibility(View.GONE);
        a.mFilter.setVisibility(View.GONE);
        a.mRvTags.setVisibility(View.GONE);
    }

    static void setKeywordRecommendSuggestions(SearchAct a, ArrayList<SearchSuggestData.SuggestGroup> list,
                                               String keyword) {
        setEmptySuggestions(a, String.format("没有找到“%s”的相关联想，试试这些：", keyword), list);
    }

    /** Fills the empty view with its line and the words of the suggestion groups. */
    private static void setEmptySuggestions(SearchAct a, String text, List<SearchSuggestData.SuggestGroup> list) {
        a.mTvEmptySuggest.setText(text);
        a.mKvSearchEmpty.removeAllViews();
        a.mKvSearchEmpty.setWhiteTags(words(list));
    }

    static void showKeywordRecommendView(SearchAct a) {
        a.suggestList.setVisibility(View.GONE);
        a.recommendView.setVisibility(View.GONE);
        a.emptyView.setVisibility(View.VISIBLE);
        a.mLineEmpty.setVisibility(View.VISIBLE);
        a.mTvClearFilter.setVisibility(View.GONE);
    }

    static void setSuggestions(SearchAct a, ArrayList<SearchSuggestData.SuggestGroup> list) {
        List<SearchSuggestData.SuggestGroup.SuggestItem> items = new ArrayList<>();
        for (SearchSuggestData.SuggestGroup group : list) {
            if (group.geekSuggestItemList != null) {
                items.addAll(group.geekSuggestItemList);
            }
        }
        a.suggestAdapter.setData(items);
    }

    static void showSuggestions(SearchAct a) {
        a.suggestList.setVisibility(View.VISIBLE);
        a.recommendView.setVisibility(View.GONE);
        a.emptyView.setVisibility(View.GONE);
    }

    static SearchListAdapter getListAdapter(SearchAct a) {
        return a.listAdapter;
    }

    static void setListAdapter(SearchAct a, SearchListAdapter adapter) {
        a.listAdapter = adapter;
    }

    /** Whether the current search is narrowed by a filter. */
    static boolean isFilterSearch(SearchAct a) {
        SearchRequest r = a.searchRequest;
        return r != null && (r.districtCode != null || r.ageType != null || r.sort != null);
    }

    /** Nothing matched the filters: offers to clear them. */
    static void showFilterEmptyView(SearchAct a) {
        a.rvSearchList.setVisibility(View.GONE);
        a.suggestList.setVisibility(View.GONE);
        a.emptyView.setVisibility(View.VISIBLE);
        a.mTvEmptySuggest.setText("没有符合筛选条件的结果");
        a.mKvSearchEmpty.removeAllViews();
        a.mTvClearFilter.setVisibility(View.VISIBLE);
    }

    static void setNoResultSuggestions(SearchAct a, ArrayList<SearchSuggestData.SuggestGroup> list) {
        setEmptySuggestions(a, "没有找到相关结果，试试这些：", list);
    }

    /** Nothing matched the keyword: shows the words the server suggests instead. */
    static void showNoResultView(SearchAct a) {
        a.rvSearchList.setVisibility(View.GONE);
        showKeywordRecommendView(a);
    }

    static void updateDistrictFilter(SearchAct a) {
        a.mTvArea.setText("区域");
    }

    static void showSearchResult(SearchAct a) {
        a.rvSearchList.setVisibility(View.VISIBLE);
        a.suggestList.setVisibility(View.GONE);
        a.recommendView.setVisibility(View.GONE);
        a.emptyView.setVisibility(View.GONE);
        a.mFilter.setVisibility(View.VISIBLE);
        a.mRvTags.setVisibility(a.tagsAdapter.getItemCount() > 0 ? View.VISIBLE : View.GONE);
    }

    /** The server cleared the search history: clears it here too. */
    static void handleActionSuccess(SearchAct a) {
        a.history.clear();
        SP.get().putString(a.historyKey(), "");
        a.historyKeywords.removeAllViews();
        T.ss("已清空搜索历史");
    }

    static View getSuggestView(SearchAct a) {
        return a.suggestList;
    }

    static void requestSuggestions(SearchAct a, String keyword) {
        HttpExecutor.execute(new SuggestRequest(new SearchAct$4(a, keyword), keyword));
    }

    /** The words of suggestion groups, in order. */
    static List<String> words(List<SearchSuggestData.SuggestGroup> groups) {
        List<String> words = new ArrayList<>();
        if (groups == null) {
            return words;
        }
        for (SearchSuggestData.SuggestGroup group : groups) {
            if (group.geekSuggestItemList == null) {
                continue;
            }
            for (SearchSuggestData.SuggestGroup.SuggestItem item : group.geekSuggestItemList) {
                if (item.highlightVO != null && !TextUtils.isEmpty(item.highlightVO.name)) {
                    words.add(item.highlightVO.name);
                }
            }
        }
        return words;
    }

    /** One page of a search: jobs and shops for a job seeker, candidates for a boss. */
    public static class SearchRequest extends ApiRequest<SearchTagsData> {
        public String query;
        public String cityCode;
        public int page;
        public int identity;
        public String benefit;
        public String districtCode;
        public String ageType;
        public String sort;

        SearchRequest(ApiCallback<SearchTagsData> callback) {
            super(callback);
        }

        @Override
        public String getUrl() {
            return ApiConfig.api(identity == ROLE.BOSS.get() ? "search/geek" : "search/job");
        }
    }

    /** The suggestions for typed words, or the recommended words when there are none. */
    public static class SuggestRequest extends ApiRequest<SearchSuggestData> {
        public String query;

        SuggestRequest(ApiCallback<SearchSuggestData> callback, String query) {
            super(callback);
            this.query = query;
        }

        @Override
        public String getUrl() {
            return ApiConfig.api("search/suggest");
        }
    }

    /** Clears the search history kept by the server. */
    public static class HistoryClearRequest extends ApiRequest<ActionResponse> {
        HistoryClearRequest(ApiCallback<ActionResponse> callback) {
            super(callback);
        }

        @Override
        public String getUrl() {
            return ApiConfig.api("search/history/clear");
        }
    }
}
