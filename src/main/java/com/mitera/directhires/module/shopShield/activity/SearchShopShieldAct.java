/*
 * Lets the user search shops by keyword, tick bosses in paged results and submit them for
 * shielding, returning RESULT_OK to the caller. Every edit of the search field stores keyword,
 * resets page to 1 and calls searchShops. Its callbacks drop answers whose query no longer equals
 * keyword, then either fill the adapter and header count or show the no-result panel. Stopping the
 * scroll on the last row increments page and loads more, gated by hasNextPage and canLoadMore,
 * which onComplete re-arms. Item taps toggle selectedBossIds under a cap of alreadyShieldSize plus
 * selections against maxShieldCount, and the confirm button sends the selections as JSON.
 */
package com.mitera.directhires.module.shopShield.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mitera.directhires.R;
import com.mitera.directhires.base.BaseActivity;
import com.mitera.directhires.common.widget.GCommonTitleBar;
import com.mitera.directhires.module.shopShield.adapter.SearchShopShieldAdapter;
import com.mitera.directhires.service.LocationService;
import com.mitera.directhires.utils.ActionReporter;
import com.mitera.directhires.utils.GsonHolder;
import com.monch.lbase.widget.T;
import com.lordera.http.ApiData;
import com.lordera.http.HttpExecutor;
import com.lordera.http.error.ErrorReason;

import java.util.ArrayList;
import java.util.List;

import net.api.ShopSearchResponse;
import net.api.SearchShopRequest;
import net.api.ShieldShopRequest;
import net.callback.ActionResponse;
import net.callback.ApiCallback;

public class SearchShopShieldAct extends BaseActivity implements AbsListView.OnScrollListener {
    @BindView(R.id.lv_shop_shield)
    ListView mLvShopShield;
    @BindView(R.id.cl_no_shop_shield)
    ConstraintLayout mClNoShopShield;
    @BindView(R.id.tv_shield_shop)
    TextView mTvShieldShop;
    @BindView(R.id.cl_original_state)
    ConstraintLayout mClOriginalState;
    @BindView(R.id.et_search)
    EditText mEtSearch;
    @BindView(R.id.tv_no_shop_hint)
    TextView mTvNoShopHint;
    @BindView(R.id.iv_clear)
    ImageView mIvClear;
    @BindView(R.id.title_bar)
    GCommonTitleBar mTitleBar;
    private TextView headerTextView;

    private String keyword;
    private int alreadyShieldSize;
    /**
     * The cap counts shields the user already has (alreadyShieldSize) plus the ids picked on this
     * screen. Being public, static and non-final, it can be changed from outside.
     */
    public static int maxShieldCount = 20;
    private SearchShopShieldAdapter adapter;
    /**
     * This is a 1-based page number. It is reset to 1 for each new keyword, raised by the scroll
     * listener and stepped back when a later page fails.
     */
    private int page = 1;
    /**
     * These are the boss ids picked on this screen. The list is emptied whenever a first page
     * arrives, so picks never carry over to a new query.
     */
    private List<Long> selectedBossIds;
    private View headerView;
    /**
     * These are the last values reported by onScroll, read by onScrollStateChanged to tell whether
     * the last row is on screen.
     */
    int firstVisibleItem, visibleItemCount, totalItemCount;
    /**
     * hasNextPage starts false and is set from each non-empty page. canLoadMore is cleared when a
     * scroll load starts and set again in onComplete, so only one extra page is in flight at a
     * time.
     */
    boolean hasNextPage, canLoadMore = true;

    /**
     * Request code 1 brings the result back to the caller's onActivityResult. alreadyShieldSize is
     * passed in so the cap here also counts existing shields.
     */
    public static void start(Activity activity, int alreadyShieldSize) {
        Intent intent = new Intent(activity, SearchShopShieldAct.class);
        intent.putExtra("alreadyShieldSize", alreadyShieldSize);
        activity.startActivityForResult(intent, 1);
    }

    /**
     * The confirm button is only clickable while at least one boss is selected. When off it is
     * greyed out, not hidden.
     */
    private void setConfirmEnabled(boolean enabled) {
        if (enabled) {
            mTvShieldShop.setBackgroundResource(R.drawable.bg_base_color_shape);
            mTvShieldShop.setEnabled(true);
        } else {
            mTvShieldShop.setBackgroundColor(Color.parseColor("#cccccc"));
            mTvShieldShop.setEnabled(false);
        }
    }

    /**
     * Inflates the header once and adds it to the list, and later calls only rewrite its text.
     * With an empty keyword the text is left as it was.
     */
    private void updateHeaderText(int totalSize) {
        if (headerView == null) {
            LayoutInflater inflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            assert inflater != null;
            headerView = inflater.inflate(R.layout.header_shop_shield_list, null);
            headerTextView = headerView.findViewById(R.id.tv_shield_count);
            // Once the header is added it takes list position 0, so every result's position is one
            // higher than its index in the adapter.
            mLvShopShield.addHeaderView(headerView);
        }
        if (!TextUtils.isEmpty(keyword)) {
            StringBuilder b = new StringBuilder();
            b.append("与").append("\"").append(keyword).append("\"").append("相关的店长，").append("共").append(totalSize).append("个");
            // highlight the quoted keyword and the result count
            SpannableStringBuilder ssb = new SpannableStringBuilder(b);
            // The span starts one before the keyword and ends one after it, so both quote marks
            // are coloured. For keyword "ab", the opening quote is at 1, giving the span 1 to 5
            // over the text "ab" with its quotes.
            ssb.setSpan(
                    new ForegroundColorSpan(Color.parseColor("#333333")),
                    b.indexOf("\""),
                    b.indexOf("\"") + keyword.length() + 2,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // lastIndexOf finds the count at the end of the text, even when the keyword contains
            // the same digits. For keyword "12" and total 12, indexOf would hit the keyword, while
            // lastIndexOf hits the trailing "12".
            ssb.setSpan(
                    new ForegroundColorSpan(Color.parseColor("#333333")),
                    b.lastIndexOf(String.valueOf(totalSize)),
                    b.lastIndexOf(String.valueOf(totalSize)) + String.valueOf(totalSize).length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            assert headerTextView != null;
            headerTextView.setText(ssb);
        }
    }

    /**
     * Must run after the views are bound. It reads the cap input from the intent, starts in the
     * original state, and wires the title bar, item taps and the search field.
     */
    private void initViews() {
        mTitleBar.setTitleBarListener(new GCommonTitleBar.TitleBarListener() {
            @Override
            public void onClicked(View v, int itemType, String params) {
                // Only the right-hand text action is handled, and it closes the screen without
                // setting a result.
                if (itemType == GCommonTitleBar.ACTION_RIGHT_TEXT) {
                    SearchShopShieldAct.this.finish();
                }
            }
        });
        // If the extra is missing, it counts as 0 existing shields.
        alreadyShieldSize = this.getIntent().getIntExtra("alreadyShieldSize", 0);
        selectedBossIds = new ArrayList<>();
        showOriginalState();
        adapter = new SearchShopShieldAdapter();
        mLvShopShield.setOnScrollListener(this);
        mLvShopShield.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Object item = parent.getItemAtPosition(position);
                // The header row carries no data item, so taps on it fail this check and do
                // nothing.
                if (item instanceof ShopSearchResponse.ShopSearchItem) {
                    ShopSearchResponse.ShopSearchItem searchItem = (ShopSearchResponse.ShopSearchItem) item;
                    // Items with status 1 cannot be toggled, and a tap on one is not reported.
                    if (searchItem.getStatus() == 1) {
                        return;
                    }
                    // position - 1 skips the list header
                    ActionReporter.postActionWithFourParams("shield_search_result_click", "shield_boss", keyword, String.valueOf(searchItem.getBossId()), String.valueOf(position - 1));
                    // At the cap, a tap can only take a selection away. With 18 existing shields
                    // and 2 picks the total is 20, so tapping a new item shows the limit toast,
                    // while tapping a picked one unchecks it and leaves 19.
                    if (alreadyShieldSize + selectedBossIds.size() >= maxShieldCount) {
                        if (!searchItem.isChecked()) {
                            Toast.makeText(SearchShopShieldAct.this, "最多只可以屏蔽20位店长", Toast.LENGTH_SHORT).show();
                        }
                        searchItem.setChecked(false);
                        if (selectedBossIds.contains(searchItem.getBossId())) {
                            selectedBossIds.remove(searchItem.getBossId());
                        }
                    } else {
                        if (searchItem.isChecked()) {
                            searchItem.setChecked(false);
                            selectedBossIds.remove(searchItem.getBossId());

                        } else {
                            searchItem.setChecked(true);
                            if (!selectedBossIds.contains(searchItem.getBossId())) {
                                selectedBossIds.add(searchItem.getBossId());
                            }
                        }
                    }
                    // Redraws the rows so the checked state shown matches the items just changed.
                    adapter.notifyDataSetChanged();
                    setConfirmEnabled(selectedBossIds.size() > 0);
                }
            }
        });
        mLvShopShield.setAdapter(adapter);
        mEtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // keyword is updated before searching, so callbacks of earlier requests see a
                // different value and drop their results.
                keyword = s.toString();
                if (s.length() > 0) {
                    // Every change to a non-empty query starts again from the first page.
                    page = 1;
                    mIvClear.setVisibility(View.VISIBLE);
                    searchShops();
                } else {
                    // An emptied field returns to the start view. Adapter contents and selections
                    // stay until the next first page arrives.
                    showOriginalState();
                }
            }
        });
    }

    /**
     * Hides the results, the no-result panel, the confirm button and the clear icon, and shows
     * only the start panel.
     */
    private void showOriginalState() {
        mIvClear.setVisibility(View.GONE);
        mLvShopShield.setVisibility(View.GONE);
        mClNoShopShield.setVisibility(View.GONE);
        mTvShieldShop.setVisibility(View.GONE);
        mClOriginalState.setVisibility(View.VISIBLE);
    }

    /**
     * Writes the same highlighted text as the header, with the count fixed at "0", into the
     * no-result hint. Making the panel visible is left to the caller.
     */
    private void showNoResult() {
        if (!TextUtils.isEmpty(keyword)) {
            StringBuilder b = new StringBuilder();
            String total = "0";
            b.append("与").append("\"").append(keyword).append("\"").append("相关的店长，").append("共").append(total).append("个");
            SpannableStringBuilder ssb = new SpannableStringBuilder(b);
            ssb.setSpan(
                    new ForegroundColorSpan(Color.parseColor("#333333")),
                    b.indexOf("\""),
                    b.indexOf("\"") + keyword.length() + 2,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ssb.setSpan(
                    new ForegroundColorSpan(Color.parseColor("#333333")),
                    b.lastIndexOf(total),
                    b.lastIndexOf(total) + total.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            assert mTvNoShopHint != null;
            mTvNoShopHint.setText(ssb);
        }

    }

    /**
     * Sends a search for the current keyword and page. The callbacks check that the answer still
     * belongs to the current keyword before they touch any view.
     */
    public void searchShops() {
        // Only later pages show a progress dialog. First-page searches fire on every keystroke and
        // run without one.
        if (page > 1) {
            showProgressDialog("正在获取数据...");
        }
        // The page and query are captured at send time, so each callback judges freshness against
        // the request it answers, not against fields changed since.
        final int requestPage = page;
        final String requestQuery = keyword;
        SearchShopRequest request = new SearchShopRequest(new ApiCallback<ShopSearchResponse>() {
            @Override
            public void onComplete() {
                // Re-arms scroll paging, which onScrollStateChanged turned off when it started
                // this load.
                canLoadMore = true;
                dismissProgressDialog();

            }

            @Override
            public void onFailed(ErrorReason reason) {
                // The result is stale, because the user has typed a different query since this
                // request was sent.
                if (!TextUtils.equals(requestQuery, keyword)) {
                    return;
                }
                if (!TextUtils.isEmpty(reason.getErrReason())) {
                    T.sl(reason.getErrReason());
                }
                // A failed later page rolls page back, so the next scroll asks for the same page
                // again. If page 3 fails, page returns to 2 and the next scroll sends 3 again.
                if (requestPage > 1) {
                    page = requestPage - 1;
                    return;
                }
                // A failed first page is shown the same way as an empty result.
                showNoResult();
                mClOriginalState.setVisibility(View.GONE);
                mLvShopShield.setVisibility(View.GONE);
                mClNoShopShield.setVisibility(View.VISIBLE);
            }

            @Override
            public void onSuccess(ApiData<ShopSearchResponse> apiData) {
                // A missing body or list, or a finishing activity, only shows the data-error toast
                // and leaves the views untouched.
                if (apiData.resp == null || apiData.resp.getList() == null || isFinishing()) {
                    T.sl("数据有问题");
                    return;
                }
                // This answer belongs to an older query and is ignored.
                if (!TextUtils.equals(requestQuery, keyword)) {
                    return;
                }
                if (apiData.resp.getList().size() > 0) {
                    ActionReporter.postActionWithThreeParamsNoLog("shield_search_result", "shield_boss", keyword, String.valueOf(1));
                    mLvShopShield.setVisibility(View.VISIBLE);
                    mTvShieldShop.setVisibility(View.VISIBLE);
                    mClOriginalState.setVisibility(View.GONE);
                    mClNoShopShield.setVisibility(View.GONE);
                    // The first page replaces the adapter's rows and drops earlier picks, and the
                    // header gets the server's total count rather than this page's size.
                    if (requestPage == 1) {
                        adapter.getData().clear();
                        selectedBossIds.clear();
                        updateHeaderText(apiData.resp.getTotalCount());
                    }
                    setConfirmEnabled(selectedBossIds.size() > 0);
                    adapter.addData(apiData.resp.getList());
                    // Taken from a non-empty page; an empty later page sets it to false, and an
                    // empty first page leaves the previous value in place.
                    hasNextPage = apiData.resp.isHasNextPage();
                } else if (requestPage > 1) {
                    // An empty later page means there is nothing more to load, so scroll paging
                    // stops.
                    hasNextPage = false;
                } else {
                    // An empty first page clears the picks, hides the list and confirm button, and
                    // shows the no-result panel with count 0.
                    ActionReporter.postActionWithThreeParamsNoLog("shield_search_result", "shield_boss", keyword, String.valueOf(0));
                    selectedBossIds.clear();
                    mTvShieldShop.setVisibility(View.GONE);
                    mLvShopShield.setVisibility(View.GONE);
                    mClOriginalState.setVisibility(View.GONE);
                    showNoResult();
                    mClNoShopShield.setVisibility(View.VISIBLE);
                }
                // keyword matches this request's query here, so this holds only for a request
                // sent with the field empty; the start state then replaces the result.
                if (TextUtils.isEmpty(keyword)) {
                    showOriginalState();
                }
            }
        });
        // These fields match the values captured above, since nothing runs between creating the
        // callback and this point.
        request.page = page;
        request.query = keyword;
        // Location is optional; without it, lat and lng are left at whatever SearchShopRequest
        // sets by default.
        LocationService.LocationBean locationBean = LocationService.location;
        if (locationBean != null) {
            request.lat = locationBean.latitude;
            request.lng = locationBean.longitude;
        }
        HttpExecutor.execute(request);
    }

    /**
     * Submits every selected boss id. On success it returns RESULT_OK and closes; on failure it
     * shows the reason and stays open so the user can try again.
     */
    public void submitShield() {
        showProgressDialog("正在屏蔽...");
        ShieldShopRequest request = new ShieldShopRequest(new ApiCallback<ActionResponse>() {
            @Override
            public void onComplete() {
                dismissProgressDialog();
            }

            @Override
            public void onFailed(ErrorReason reason) {
                if (!TextUtils.isEmpty(reason.getErrReason())) {
                    T.sl(reason.getErrReason());
                }
            }

            @Override
            public void onSuccess(ApiData<ActionResponse> apiData) {
                setResult(RESULT_OK);
                finish();
            }
        });
        // The ids are sent as one JSON array string, for example [101,205] for two selections.
        request.bossIds = GsonHolder.getGson().toJson(selectedBossIds);
        HttpExecutor.execute(request);
    }

    /**
     * Clearing the field goes back through the TextWatcher, whose empty branch restores the
     * original state.
     */
    @OnClick({R.id.iv_clear, R.id.tv_shield_shop})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_clear:
                mEtSearch.setText("");
                break;
            case R.id.tv_shield_shop:
                submitShield();
                break;
            default:
                break;
        }
    }

    /**
     * ButterKnife.bind has to come before initViews, which uses the bound fields straight away.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_search_shop_shield);
        ButterKnife.bind(this);
        initViews();
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // load the next page once the list stops at its last item
        if (totalItemCount != 0) {
            // totalItemCount includes the header. With 10 results plus the header, total is 11, so
            // firstVisibleItem 5 with 6 visible rows adds up to 11 and counts as the last row.
            if (firstVisibleItem + visibleItemCount == totalItemCount) {
                if (scrollState == SCROLL_STATE_IDLE) {
                    if (hasNextPage && canLoadMore) {
                        // page is raised before the request captures it. canLoadMore is cleared so
                        // later idle events don't start another load until onComplete.
                        page++;
                        searchShops();
                        canLoadMore = false;
                    }
                }
            }
        }
    }

    /**
     * Only stores the values; the decision to load is made when scrolling stops, in
     * onScrollStateChanged.
     */
    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        this.firstVisibleItem = firstVisibleItem;
        this.visibleItemCount = visibleItemCount;
        this.totalItemCount = totalItemCount;
    }
}
