/*
 * Lets the user pick up to eight keyword tags from five server-supplied groups or type custom
 * ones, then returns the choice as the activity result. onCreate seeds selectedLures from the
 * intent, binds the views and requests the config. On success the groups are rendered, allLures is
 * built from the config plus any seeded custom tags, and chip and delete listeners are attached.
 * Every add, select or delete changes the two shared lists and then rebuilds the affected views,
 * so the listeners must be bound again after each rebuild. Tags are matched by name throughout,
 * often through a "#a#b#" membership string.
 */
package com.mitera.directhires.module.my.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.mitera.directhires.R;
import com.mitera.directhires.base.BaseActivity;
import com.mitera.directhires.common.launcher.ActivityLauncher;
import com.mitera.directhires.module.main.entity.Job;
import com.mitera.directhires.module.my.dialog.CustomWelfareDialog;
import com.mitera.directhires.module.my.entity.BossInfoBean;
import com.mitera.directhires.module.my.entity.LevelBean;
import com.mitera.directhires.views.KeywordView;
import com.mitera.directhires.views.MScrollView;
import com.mitera.directhires.views.MTextView;
import com.mitera.directhires.views.SelectedShopLureLayout;
import com.mitera.directhires.views.buildprop.StatusBarHelper;
import com.monch.lbase.util.Scale;
import com.monch.lbase.widget.T;
import com.lordera.http.ApiData;
import com.lordera.http.HttpExecutor;
import com.lordera.http.error.ErrorReason;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import net.api.LureConfigRequest;
import net.api.LureConfigResponse;
import net.callback.ApiCallback;

/**
 * One onClick handler switches on view id to serve the back button, the submit button, the add
 * button and the five tab headers.
 */
public class LureKeywordsActOld extends BaseActivity implements View.OnClickListener {
    private ImageView backView;

    private MTextView titleView;
    private TextView countText;
    private TextView emptyHint;
    private TextView addTagButton;
    private KeywordView addedTagContainer;
    private View emptyLayout;
    private TextView tabText1;
    private TextView tabText2;
    private TextView tabText3;
    private TextView tabText4;
    private TextView tabText5;
    private View tabIndicator1;
    private View tabIndicator2;
    private View tabIndicator3;
    private View tabIndicator4;
    private View tabIndicator5;
    private LinearLayout tabLayout1;
    private LinearLayout tabLayout2;
    private LinearLayout tabLayout3;
    private LinearLayout tabLayout4;
    private LinearLayout tabLayout5;
    /**
     * Tab texts and indicators are stored by tab position 0 to 4 in bindViews, so selectTab can
     * handle them in one loop.
     */
    private TextView[] tabTexts = new TextView[5];
    private View[] tabIndicators = new View[5];
    private KeywordView tagGroup1;
    private KeywordView tagGroup2;
    private KeywordView tagGroup3;
    private KeywordView tagGroup4;
    private KeywordView tagGroup5;
    /**
     * Every config tag, flattened, plus custom tags that are not in the config; chip text is
     * resolved to a LevelBean here and duplicate custom names are checked here.
     */
    private List<LevelBean> allLures;
    /**
     * The current selection, in the order it is submitted; chip taps and the add button keep it at
     * eight or fewer.
     */
    private List<LevelBean> selectedLures;
    private String dataString = "";
    private TextView submitView;
    private MScrollView scrollView;
    private TextView lureTitle1;
    private TextView lureTitle2;
    private TextView lureTitle3;
    private TextView lureTitle4;
    private TextView lureHint1;
    private LinearLayout section1;
    private LinearLayout section2;
    private LinearLayout section3;
    private LinearLayout section4;
    private LinearLayout section5;
    private boolean tagClicked = false;
    /**
     * Server groups, null until the request succeeds; bindGroupTagClicks takes group positions in
     * this list as indexes.
     */
    private List<LureConfigResponse.SubLureConfig> lureConfigs;
    private BossInfoBean bossInfo;
    private Job job;
    private Handler handler = new Handler();
    /**
     * Set by the scroll-to-bottom listener and read in onScroll.
     */
    boolean scrolledToBottom = false;
    /**
     * Scroll offset recorded while the view is at the bottom; onScroll uses it to highlight the
     * fifth tab.
     */
    int bottomScrollY = 0;
    LureConfigRequest lureRequest;

    /**
     * Both lists are created here so onCreate can add intent data before any view exists.
     */
    public LureKeywordsActOld() {

        this.allLures = new ArrayList<>();
        this.selectedLures = new ArrayList<>();
    }

    /**
     * Expects the container to have been filled by renderKeywordGroup for the same group index:
     * child i is a LinearLayout whose first child is the chip's MTextView. The chip count comes
     * from the config, not from the container, so rendering must come first. The loop stops early
     * if a wrapper has no chip.
     */
    private void bindGroupTagClicks(int index, KeywordView container) {
        int tagCount = this.lureConfigs.get(index).subCommonConfigList.size();

        for (int i = 0; i < tagCount; i++) {
            LinearLayout tagWrapper = (LinearLayout) container.getChildAt(i);
            final MTextView tagTextView = (MTextView) tagWrapper.getChildAt(0);

            if (tagTextView == null) {
                return;
            }

            tagTextView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    tagClicked = true;
                    // Wrapping every name in '#' makes the test match whole names only. For
                    // example, with selection [A, B] the string is "#A#B#", so tapping "B" finds
                    // "#B#" and adds nothing, while a tag named "AB" is not matched.
                    StringBuffer sb = new StringBuffer();
                    sb.append("#");
                    if (selectedLures != null && selectedLures.size() > 0) {
                        for (int j = 0; j < selectedLures.size(); j++) {
                            if (selectedLures.get(j) != null) {
                                sb.append(selectedLures.get(j).name);
                                sb.append("#");
                            }
                        }
                    }
                    if (!sb.toString().contains("#" + tagTextView.getText().toString() + "#")) {
                        // With eight already selected, only the toast is shown and the chip keeps
                        // its unselected style.
                        if (selectedLures.size() < 8) {
                            LevelBean levelBean = null;
                            // Finds the chip's LevelBean by exact name; if two entries share a
                            // name, the last one wins.
                            for (int k = 0; k < allLures.size(); k++) {
                                if (allLures.get(k).name.equals(tagTextView.getText().toString())) {
                                    levelBean = allLures.get(k);
                                }
                            }
                            selectedLures.add(levelBean);
                            // Same grey style that renderKeywordGroup gives to selected chips, so
                            // the chip looks the same after a later re-render.
                            tagTextView.setBackgroundResource(R.drawable.round_gray_bg);
                            tagTextView.setTextColor(Color.rgb(0xa3, 0xa3, 0xa3));
                        } else {
                            T.ss("最多8个标签");
                        }
                    }
                    // The selected row is rebuilt with new views, so delete listeners have to be
                    // attached again right after.
                    refreshSelectedLures();
                    bindDeleteListeners();
                }
            });
        }
    }

    /**
     * Clears one group container and rebuilds a chip for each tag in that group, giving selected
     * ones the grey style. It attaches no listeners, so bindAllTagClicks has to run after it.
     */
    private void renderKeywordGroup(List<LureConfigResponse.SubLureConfig> configTree, int groupIndex, KeywordView targetContainer) {
        if (targetContainer.getChildCount() > 0) {
            targetContainer.removeAllViewsInLayout();
        }

        LinearLayout.LayoutParams rowParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // One params object is shared by every chip: weight 1, with a 12dp right margin and a 20dp
        // bottom margin.
        TableRow.LayoutParams cellParams = new TableRow.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0F);
        cellParams.setMargins(0, 0, Scale.dip2px(this, 12.0F), Scale.dip2px(this, 20.0F));

        // Built the same way as in the chip click handler, so the rendered selected state and the
        // click test agree.
        StringBuilder selectedLuresText = new StringBuilder("#");
        if (selectedLures != null && selectedLures.size() > 0) {
            for (int i = 0; i < selectedLures.size(); i++) {
                selectedLuresText.append(selectedLures.get(i).name);
                selectedLuresText.append("#");
            }
        }

        for (int j = 0; j < configTree.get(groupIndex).subCommonConfigList.size(); j++) {
            LinearLayout cellLayout = new LinearLayout(this);
            cellLayout.setLayoutParams(rowParams);

            MTextView tagView = new MTextView(this);
            String tagName = configTree.get(groupIndex).subCommonConfigList.get(j).name;
            tagView.setText(tagName);
            tagView.setGravity(Gravity.CENTER);

            if (selectedLuresText.toString().contains("#" + tagName + "#")) {
                tagView.setBackgroundResource(R.drawable.round_gray_bg);
                tagView.setTextColor(Color.rgb(0xa3, 0xa3, 0xa3));
            } else {
                tagView.setBackgroundResource(R.drawable.round_gray_bg_style);
                tagView.setTextColor(Color.rgb(0x64, 0x64, 0x64));
            }

            tagView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15.0f);
            tagView.setPadding(
                    Scale.dip2px(this, 10.0f),
                    Scale.dip2px(this, 3.0f),
                    Scale.dip2px(this, 10.0f),
                    Scale.dip2px(this, 3.0f)
            );
            tagView.setLayoutParams(cellParams);

            cellLayout.addView(tagView);
            targetContainer.addView(cellLayout);
        }
    }

    /**
     * Exact, case-sensitive name match over allLures, so a typed tag is refused if it equals a
     * config tag (after buildAllLures) or an earlier custom tag.
     */
    private boolean containsLure(String name) {

        for (LevelBean level : allLures) {
            if (level.name.equals(name)) {
                return true;
            }
        }
        return false;
    }

    /**
     * True only for names that appear in a server group; groups with null lists are skipped.
     * Before the config loads it returns false, so every name counts as custom.
     */
    private boolean isConfigLure(String name) {
        if (lureConfigs == null) {
            return false;
        }
        for (LureConfigResponse.SubLureConfig group : lureConfigs) {
            if (group.subCommonConfigList == null) {
                continue;
            }
            for (int i = 0; i < group.subCommonConfigList.size(); i++) {
                if (name.equals(group.subCommonConfigList.get(i).name)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Highlights exactly one tab. The others are set INVISIBLE, not GONE, so the row keeps its
     * layout. An index outside 0 to 4 leaves every tab unhighlighted.
     */
    private void selectTab(int index) {
        for (int i = 0; i < 5; i++) {
            if (index == i) {
                this.tabIndicators[i].setVisibility(View.VISIBLE);
                this.tabIndicators[i].setBackgroundColor(Color.rgb(0xff, 0x51, 0x51));
                this.tabTexts[i].setTextColor(Color.rgb(0xff, 0x51, 0x51));
            } else {
                this.tabIndicators[i].setVisibility(View.INVISIBLE);
                this.tabTexts[i].setTextColor(Color.rgb(0x33, 0x33, 0x33));
            }
        }
    }

    /**
     * Must run after setContentView and after onCreate has seeded selectedLures, so seeded tags
     * appear at once. Their delete listeners are attached later, from the request callback.
     */
    private void bindViews() {
        this.backView = (ImageView) findViewById(R.id.iv_my_back);
        this.backView.setOnClickListener(this);
        this.titleView = (MTextView) this.findViewById(R.id.tv_title);
        this.titleView.setText("福利");

        this.addTagButton = (TextView) this.findViewById(R.id.custom_tag_add_btn);
        this.addTagButton.setOnClickListener(this);

        this.countText = (TextView) this.findViewById(R.id.custom_tag_target);
        this.emptyHint = (TextView) this.findViewById(R.id.custom_tag_empty_hint);
        this.tabLayout1 = (LinearLayout) this.findViewById(R.id.layout_1);
        this.tabLayout2 = (LinearLayout) this.findViewById(R.id.layout_2);
        this.tabLayout3 = (LinearLayout) this.findViewById(R.id.layout_3);
        this.tabLayout5 = (LinearLayout) this.findViewById(R.id.layout_5);
        this.tabLayout4 = (LinearLayout) this.findViewById(R.id.layout_4);
        this.emptyLayout = this.findViewById(R.id.empty_layout);
        this.tabLayout1.setOnClickListener(this);
        this.tabLayout2.setOnClickListener(this);
        this.tabLayout3.setOnClickListener(this);
        this.tabLayout5.setOnClickListener(this);
        this.tabLayout4.setOnClickListener(this);
        this.tabText1 = (TextView) this.findViewById(R.id.tab_text_1);
        this.tabText2 = (TextView) this.findViewById(R.id.tab_text_2);
        this.tabText3 = (TextView) this.findViewById(R.id.tab_text_3);
        this.tabText5 = (TextView) this.findViewById(R.id.tab_text_5);
        this.tabText4 = (TextView) this.findViewById(R.id.tab_text_4);
        this.tabTexts[0] = this.tabText1;
        this.tabTexts[1] = this.tabText2;
        this.tabTexts[2] = this.tabText3;
        this.tabTexts[3] = this.tabText4;
        this.tabTexts[4] = this.tabText5;
        this.tabIndicator1 = this.findViewById(R.id.tab_indicator_1);
        this.tabIndicator2 = this.findViewById(R.id.tab_indicator_2);
        this.tabIndicator3 = this.findViewById(R.id.tab_indicator_3);
        this.tabIndicator5 = this.findViewById(R.id.tab_indicator_5);
        this.tabIndicator4 = this.findViewById(R.id.tab_indicator_4);
        this.tabIndicators[0] = this.tabIndicator1;
        this.tabIndicators[1] = this.tabIndicator2;
        this.tabIndicators[2] = this.tabIndicator3;
        this.tabIndicators[3] = this.tabIndicator4;
        this.tabIndicators[4] = this.tabIndicator5;
        this.tagGroup1 = (KeywordView) findViewById(R.id.tag_group_1);
        this.tagGroup2 = (KeywordView) findViewById(R.id.tag_group_2);
        this.tagGroup3 = (KeywordView) findViewById(R.id.tag_group_3);
        this.tagGroup4 = (KeywordView) findViewById(R.id.tag_group_4);
        this.tagGroup5 = (KeywordView) findViewById(R.id.tag_group_5);
        this.addedTagContainer = (KeywordView) findViewById(R.id.added_tag_container);
        if (this.selectedLures != null && this.selectedLures.size() > 0) {
            this.emptyHint.setVisibility(View.GONE);
            this.refreshSelectedLures();
        } else {
            countText.setText("0/8");
        }
        this.submitView = (TextView) this.findViewById(R.id.tv_right);
        this.submitView.setOnClickListener(this);
        this.scrollView = (MScrollView) this.findViewById(R.id.scroll_view);
        // Picks the tab whose section contains the scroll offset. For example, with section2 at
        // y=800 and section3 at y=1600, scrollY 500 selects tab 0 and 1000 selects tab 1. Offsets
        // at or past section5 leave the tab as it is. The section fields are assigned at the end
        // of this method.
        this.scrollView.setOnScrollListener(new MScrollView.OnScrollListener() {

            @Override
            public void onScroll(int scrollY) {

                if (scrollY < section2.getY()) {
                    selectTab(0);
                } else if (scrollY < section3.getY()) {
                    selectTab(1);

                } else if (scrollY < section4.getY()) {
                    selectTab(2);
                } else if (scrollY < section5.getY()) {
                    selectTab(3);
                    // While the bottom flag is set, bottomScrollY follows the current offset. A
                    // later offset within 10px at or below it (bottom 2400, scrollY 2395)
                    // overrides the tab-3 highlight with tab 4.
                    if (scrolledToBottom) {
                        bottomScrollY = scrollY;
                    }
                    // the last section cannot reach the top, so select it once scrolled to the bottom
                    if (bottomScrollY > 0) {
                        if (scrollY <= bottomScrollY && scrollY > bottomScrollY - 10) {
                            selectTab(4);
                        }
                    }

                }

            }

        });
        // The setter name is used as it stands; the listener only stores the flag for onScroll.
        scrollView.setOnScrollToBottomLintener(new MScrollView.OnScrollToBottomListener() {

            @Override
            public void onScrollToBottom(boolean isBottom) {

                scrolledToBottom = isBottom;
            }
        });
        this.lureTitle1 = (TextView) this.findViewById(R.id.lure_title_1);
        this.lureTitle2 = (TextView) this.findViewById(R.id.lure_title_2);
        this.lureTitle3 = (TextView) this.findViewById(R.id.lure_title_3);
        this.lureTitle4 = (TextView) this.findViewById(R.id.lure_title_4);
        this.lureHint1 = (TextView) this.findViewById(R.id.lure_hint_1);
        this.section1 = (LinearLayout) this.findViewById(R.id.ll_1);
        this.section2 = (LinearLayout) this.findViewById(R.id.ll_2);
        this.section3 = (LinearLayout) this.findViewById(R.id.ll_3);
        this.section5 = (LinearLayout) this.findViewById(R.id.ll_5);
        this.section4 = (LinearLayout) this.findViewById(R.id.ll_4);
    }

    private void requestLureConfig() {
        // The request is kept in a field so onDestroy can cancel it. On failure the groups stay
        // empty, but the preselected chips still get delete listeners.
        this.lureRequest = new LureConfigRequest(new ApiCallback<LureConfigResponse>() {
            @Override
            public void onComplete() {

            }

            @Override
            public void onFailed(ErrorReason errorReason) {
                T.ss("加载失败");
                LureKeywordsActOld.this.bindDeleteListeners();
            }

            @Override
            public void onSuccess(ApiData<LureConfigResponse> apiData) {
                // Rendering is skipped for an empty config, but buildAllLures still runs, so
                // seeded custom tags enter allLures. Render comes before bindAllTagClicks because
                // binding reads the rendered chip views.
                LureConfigResponse resp = apiData.resp;
                lureConfigs = resp.subLureConfigs;
                if (lureConfigs != null && lureConfigs.size() != 0) {
                    LureKeywordsActOld.this.renderAllGroups();
                }
                LureKeywordsActOld.this.buildAllLures();
                LureKeywordsActOld.this.bindAllTagClicks();
                LureKeywordsActOld.this.bindDeleteListeners();
            }

            @Override
            public void handleInChildThread(ApiData<LureConfigResponse> apiData) {

            }

            @Override
            public void onStart() {
                super.onStart();
            }
        });
        HttpExecutor.execute(lureRequest);
    }

    /**
     * Sends each group to one of five fixed containers by its code; groups with any other code are
     * not shown. If a code appears twice, the later group replaces the earlier one's chips. Called
     * again after every selection change to refresh the grey states.
     */
    private void renderAllGroups() {
        if (lureConfigs == null || lureConfigs.size() == 0) {
            return;
        }
        for (int i = 0; i < lureConfigs.size(); i++) {
            if (lureConfigs.get(i).code == 50024) {
                this.renderKeywordGroup(lureConfigs, i, this.tagGroup1);
            }
            if (lureConfigs.get(i).code == 50025) {
                this.renderKeywordGroup(lureConfigs, i, this.tagGroup2);
            }
            if (lureConfigs.get(i).code == 50026) {
                this.renderKeywordGroup(lureConfigs, i, this.tagGroup3);
            }
            if (lureConfigs.get(i).code == 50027) {
                this.renderKeywordGroup(lureConfigs, i, this.tagGroup4);
            }
            if (lureConfigs.get(i).code == 50028) {
                this.renderKeywordGroup(lureConfigs, i, this.tagGroup5);
            }
        }
    }

    /**
     * Rebuilds the selected-tag row and the "n/8" counter, for example "3/8" with three selected.
     * A null entry still gets an empty wrapper, so child i of the container lines up with
     * selectedLures index i, which bindDeleteListeners relies on.
     */
    private void refreshSelectedLures() {
        if (addedTagContainer.getChildCount() > 0) {
            addedTagContainer.removeAllViewsInLayout();
        }

        LinearLayout.LayoutParams rowParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        if (selectedLures == null || selectedLures.size() == 0) {
            countText.setText("0/8");
            emptyHint.setVisibility(View.VISIBLE);
        } else {
            countText.setText(selectedLures.size() + "/8");
            emptyHint.setVisibility(View.GONE);
        }

        if (selectedLures == null || selectedLures.size() == 0) {
            return;
        }

        for (int i = 0; i < selectedLures.size(); i++) {
            LinearLayout cellLayout = new LinearLayout(this);
            // The same params object is reused for every wrapper, so these margins are set to the
            // same 10dp values on each pass.
            rowParams.rightMargin = Scale.dip2px(this, 10.0F);
            rowParams.bottomMargin = Scale.dip2px(this, 10.0F);
            cellLayout.setLayoutParams(rowParams);

            if (selectedLures.get(i) != null) {
                String tagName = selectedLures.get(i).name;
                SelectedShopLureLayout lureTag = new SelectedShopLureLayout(this, tagName);
                lureTag.setText(selectedLures.get(i).name);
                cellLayout.addView(lureTag);
            }
            addedTagContainer.addView(cellLayout);
        }
    }

    /**
     * Clears allLures, flattens the config into it, then appends selected items whose names are
     * not in the config. For example, config [A, B] with selection [B, X] gives [A, B, X].
     * configSize is fixed before the append, so selected items are compared only with config
     * entries. Numeric config codes are stored as strings.
     */
    private void buildAllLures() {
        allLures.clear();
        if (lureConfigs == null || lureConfigs.size() == 0) {
            return;
        }
        for (int groupIndex = 0; groupIndex < lureConfigs.size(); groupIndex++) {
            if (lureConfigs.get(groupIndex).subCommonConfigList != null && lureConfigs.get(groupIndex).subCommonConfigList.size() > 0) {

                for (int itemIndex = 0; itemIndex < lureConfigs.get(groupIndex).subCommonConfigList.size(); itemIndex++) {
                    LevelBean item = new LevelBean();
                    item.code = String.valueOf(lureConfigs.get(groupIndex).subCommonConfigList.get(itemIndex).code);
                    item.name = lureConfigs.get(groupIndex).subCommonConfigList.get(itemIndex).name;
                    allLures.add(item);
                }

            }
        }
        List<LevelBean> newItems = new ArrayList<>();
        int configSize = allLures.size();

        for (LevelBean selected : selectedLures) {
            boolean alreadyInConfig = false;
            for (int i = 0; i < configSize; i++) {
                LevelBean config = allLures.get(i);
                if (selected.name.equals(config.name)) {
                    alreadyInConfig = true;
                }
            }
            if (!alreadyInConfig) {
                newItems.add(selected);
            }
        }
        allLures.addAll(newItems);
    }

    /**
     * Rejects a name already in allLures, otherwise adds a custom tag with code "0" to both lists.
     * The eight-tag cap is checked by the caller in onClick, not here. The views are then rebuilt
     * and both listener sets bound again before the dialog closes.
     */
    private void showAddTagDialog() {
        final CustomWelfareDialog dialog = new CustomWelfareDialog(this);
        dialog.setListener(new CustomWelfareDialog.OnWelfareConfirmListener() {
            @Override
            public void onConfirm(String tag) {
                if (LureKeywordsActOld.this.containsLure(tag) == true) {
                    T.ss("此标签已存在");
                    return;
                }

                LevelBean newLure = new LevelBean();
                newLure.code = "0";
                newLure.name = tag;

                selectedLures.add(newLure);
                allLures.add(newLure);


                LureKeywordsActOld.this.renderAllGroups();
                LureKeywordsActOld.this.refreshSelectedLures();
                LureKeywordsActOld.this.bindAllTagClicks();
                LureKeywordsActOld.this.bindDeleteListeners();
                dialog.dismiss();
            }
        });
        dialog.show();
        // focus the input once the dialog is showing
        final Timer focusTimer = new Timer();
        // The task runs once, on the Timer's own thread, 300 ms after show; cancelling inside it
        // ends the timer after that single run.
        focusTimer.schedule(new TimerTask() {
            public void run() {
                focusTimer.cancel();
                dialog.focusInput();
            }
        }, 300);
    }

    /**
     * Uses the same code-to-container mapping as renderAllGroups; if the two differ, click binding
     * would read another group's chips.
     */
    private void bindAllTagClicks() {
        if (lureConfigs == null || lureConfigs.size() == 0) {
            return;
        }

        for (int i = 0; i < lureConfigs.size(); i++) {
            if (lureConfigs.get(i).code == 50024) {
                bindGroupTagClicks(i, this.tagGroup1);
            }
            if (lureConfigs.get(i).code == 50025) {
                bindGroupTagClicks(i, this.tagGroup2);
            }
            if (lureConfigs.get(i).code == 50026) {
                bindGroupTagClicks(i, this.tagGroup3);
            }
            if (lureConfigs.get(i).code == 50027) {
                bindGroupTagClicks(i, this.tagGroup4);
            }
            if (lureConfigs.get(i).code == 50028) {
                bindGroupTagClicks(i, this.tagGroup5);
            }
        }
    }

    /**
     * Binds each chip in the selected row by position, so refreshSelectedLures must have run for
     * the current list. It stops at the first wrapper without a chip.
     */
    private void bindDeleteListeners() {
        if (selectedLures == null || selectedLures.size() == 0) {
            return;
        }

        for (int idx = 0; idx < selectedLures.size(); idx++) {
            LinearLayout wrapper = (LinearLayout) addedTagContainer.getChildAt(idx);
            final SelectedShopLureLayout tagView = (SelectedShopLureLayout) wrapper.getChildAt(0);

            if (tagView == null) {
                return;
            }

            tagView.setOnLureDeleteListener(new SelectedShopLureLayout.OnLureDeleteListener() {
                @Override
                public void onDelete(String tagName) {
                    // Walks backwards so removing an item does not skip the next one; every entry
                    // with the deleted name is removed, including duplicates.
                    for (int i = selectedLures.size() - 1; i >= 0; i--) {
                        LevelBean item = selectedLures.get(i);
                        if (tagName.equals(item.name)) {
                            selectedLures.remove(item);
                        }
                    }
                    // Custom tags also leave allLures, so the dialog accepts the same name again.
                    // Config tags stay there, so their chips can still be selected.
                    if (!isConfigLure(tagName)) {
                        for (int i = allLures.size() - 1; i >= 0; i--) {
                            if (tagName.equals(allLures.get(i).name)) {
                                allLures.remove(i);
                            }
                        }
                    }
                    // Every view was rebuilt, so both listener sets are bound again.
                    refreshSelectedLures();
                    LureKeywordsActOld.this.renderAllGroups();
                    LureKeywordsActOld.this.bindDeleteListeners();
                    LureKeywordsActOld.this.bindAllTagClicks();
                }
            });
        }
    }

    /**
     * Needs at least one selection and builds four strings from it. For selection [(12, A), (0,
     * X)] they are "[12,0]", "12#0", "A#X" and "12#0". Custom tags add their code "0".
     */
    private void submitResult() {
        if (selectedLures.size() <= 0) {
            T.ss("请选择标签");
            return;
        }

        StringBuffer jsonArray = new StringBuffer();
        StringBuffer codes = new StringBuffer();
        StringBuffer names = new StringBuffer("");
        StringBuffer resultCodes = new StringBuffer("");
        jsonArray.append("[");
        int selectedCount = selectedLures.size();
        for (int i = 0; i < selectedCount; i++) {
            if (i == selectedCount - 1) {
                jsonArray.append(selectedLures.get(i).code);
                codes.append(selectedLures.get(i).code);
                names.append(selectedLures.get(i).name);
                resultCodes.append(selectedLures.get(i).code);
            } else {
                jsonArray.append(selectedLures.get(i).code);
                jsonArray.append(",");
                codes.append(selectedLures.get(i).code);
                codes.append("#");
                names.append(selectedLures.get(i).name);
                names.append("#");
                resultCodes.append(selectedLures.get(i).code);
                resultCodes.append("#");
            }
        }
        jsonArray.append("]");
        // The launching intent is reused as the result, so its original extras go back with the
        // new ones.
        Intent data = getIntent();
        data.putExtra("com.mitera.directhires.DATA_STRING", jsonArray.toString());
        data.putExtra("sb1", codes.toString());
        data.putExtra("RESULT_NAMES", names.toString());
        data.putExtra("RESULT_CODES", resultCodes.toString());
        setResult(RESULT_OK, data);

        // Submit and the hardware back key both close through ActivityLauncher with the same
        // argument.
        ActivityLauncher.finishActivity(this, 3);

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_right:
                submitResult();
                break;
            case R.id.iv_my_back:
                finish();
                break;
            case R.id.custom_tag_add_btn:
                // The add button applies the same eight-tag cap as chip taps, before the dialog
                // opens.
                if (selectedLures.size() >= 8) {
                    T.ss("最多8个标签");
                } else {
                    LureKeywordsActOld.this.showAddTagDialog();
                }
                break;
            case R.id.layout_1:
                this.selectTab(0);
                // The tab is highlighted at once; onScroll then keeps it in step as the smooth
                // scroll moves.
                this.scrollView.smoothScrollTo(0, this.section1.getTop());
                break;
            case R.id.layout_2:
                this.selectTab(1);
                this.scrollView.smoothScrollTo(0, this.section2.getTop());
                break;
            case R.id.layout_3:
                this.selectTab(2);
                this.scrollView.smoothScrollTo(0, this.section3.getTop());
                break;
            case R.id.layout_4:
                this.selectTab(3);
                this.scrollView.smoothScrollTo(0, this.section4.getTop());
                break;
            case R.id.layout_5:
                this.selectTab(4);
                this.scrollView.smoothScrollTo(0, this.section5.getTop());
                break;
        }

    }

    /**
     * Seeds the selection from the intent: BossInfoBean shopLures take priority; otherwise job
     * positions become LevelBeans with stringified codes. Seeding must come before bindViews,
     * which draws the initial chips, and the request comes last.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarHelper.setStatusBar(this, false, false);
        Intent intent = getIntent();
        dataString = intent.getStringExtra("com.mitera.directhires.DATA_STRING");
        this.bossInfo = (BossInfoBean) intent.getSerializableExtra("BossInfoBean");
        this.job = (Job) intent.getSerializableExtra("job");
        if (bossInfo != null && bossInfo.shopLures != null && bossInfo.shopLures.size() > 0) {
            selectedLures.addAll(bossInfo.shopLures);
        } else if (job != null && job.userJobPosition != null && job.userJobPosition.size() > 0) {
            for (int i = 0; i < job.userJobPosition.size(); i++) {
                LevelBean levelBean = new LevelBean();
                levelBean.name = this.job.userJobPosition.get(i).name;
                levelBean.code = String.valueOf(job.userJobPosition.get(i).code);
                selectedLures.add(levelBean);
            }
        }
        this.setContentView(R.layout.activity_custom_tag_select);
        this.bindViews();
        this.requestLureConfig();

    }

    /**
     * Cancels the config request if one was created.
     */
    @Override
    protected void onDestroy() {

        super.onDestroy();
        if (lureRequest != null) {
            lureRequest.cancelRequest();
        }
    }

    /**
     * Consumes the back key and closes through ActivityLauncher, while the toolbar back button
     * calls finish() directly.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        if (KeyEvent.KEYCODE_BACK == keyCode) {
            ActivityLauncher.finishActivity(this, 3);
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }

    }
}
