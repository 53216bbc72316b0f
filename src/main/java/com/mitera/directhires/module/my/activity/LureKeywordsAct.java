/*
 * Lets the user pick up to eight keyword tags, either from categories loaded from the server or
 * typed in as custom tags, and hands the choice back to the calling screen as result extras.
 * onCreate seeds the selection from the launching intent, then the config request fills the
 * category list, a flat list of every known tag, and the tag grid for the first category. The
 * selectedTags list drives the counter, the selected-chip grid and the highlighting in the tag
 * grid. Every change to it rebuilds those views and then rebinds the click and delete listeners,
 * because rebuilding throws the old views away along with their listeners.
 */
package com.mitera.directhires.module.my.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TableRow;
import android.widget.TextView;

import com.mitera.directhires.R;
import com.mitera.directhires.base.BaseActivity;
import com.mitera.directhires.common.launcher.ActivityLauncher;
import com.mitera.directhires.common.widget.GCommonTitleBar;
import com.mitera.directhires.module.main.entity.Job;
import com.mitera.directhires.module.my.dialog.CustomWelfareDialog;
import com.mitera.directhires.module.my.entity.LevelBean;
import com.mitera.directhires.module.regist.boss.adapter.LevelAdapter;
import com.mitera.directhires.utils.ActionReporter;
import com.mitera.directhires.views.KeywordView;
import com.mitera.directhires.views.MTextView;
import com.mitera.directhires.views.SelectedShopLureLayout;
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
 * Screen that edits the selected tag list and returns it through submitSelection.
 */
public class LureKeywordsAct extends BaseActivity implements View.OnClickListener {

    private TextView addTagButton;
    private TextView countText;

    private TextView emptyHint;
    private KeywordView selectedTagView;

    private ListView categoryList;
    private LevelAdapter categoryAdapter;

    private KeywordView tagView;

    private TextView nextButton;

    /**
     * One entry per server category, built in the same order as lureConfigs, so a list position is
     * also an index into lureConfigs.
     */
    private ArrayList<LevelBean> categories;
    /**
     * Holds the tags of the category currently shown; showCategory refills it on each call.
     */
    private ArrayList<LevelBean> currentTags;

    /**
     * Raw server categories, each with its own tag list; null until the config request succeeds.
     */
    private List<LureConfigResponse.SubLureConfig> lureConfigs;

    /**
     * Every server tag across all categories, plus custom tags; the lookup list for resolving a
     * tapped name back to its LevelBean.
     */
    private List<LevelBean> allTags = new ArrayList<LevelBean>();

    /**
     * The user's current selection, in the order tags were added; capped at eight by the click and
     * add paths.
     */
    private List<LevelBean> selectedTags = new ArrayList<LevelBean>();

    /**
     * Index of the category on screen, reused to re-render the grid after an add or delete.
     */
    private int selectedIndex = 0;
    private boolean edited = false;

    private Job job;
    LureConfigRequest lureConfigRequest;
    private long startTime;

    public LureKeywordsAct() {
        categories = new ArrayList<LevelBean>();
        currentTags = new ArrayList<LevelBean>();
    }

    /**
     * Attaches a select handler to each tag chip of the given category; it must run after
     * renderTags has built the grid, because it walks the children by index and expects each
     * LinearLayout to hold its TextView at child 0.
     */
    private void bindTagClickListeners(final int position, final KeywordView layout) {
        if (lureConfigs == null || lureConfigs.size() == 0) {
            T.sl("接口数据异常.");
            return;
        }

        // Uses the same count renderTags used, so child i here is the chip for config entry i.
        int size = lureConfigs.get(position).subCommonConfigList == null ? 0 : lureConfigs.get(position).subCommonConfigList.size();
        for (int i = 0; i < size; i++) {
            LinearLayout ll = (LinearLayout) layout.getChildAt(i);
            final TextView tv = (TextView) ll.getChildAt(0);

            if (tv == null) {
                return;
            }

            tv.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    edited = true;

                    // Joins the selected names into a "#"-delimited string so membership is a
                    // substring test, e.g. selected A and B give "#A#B#", and tapping B checks for
                    // "#B#".
                    StringBuffer selectedNames = new StringBuffer("#");
                    if (selectedTags != null && selectedTags.size() > 0) {
                        for (int i = 0; i < selectedTags.size(); i++) {
                            if (selectedTags.get(i) != null) {
                                selectedNames.append(selectedTags.get(i).name);
                                selectedNames.append("#");
                            }
                        }
                    }
                    // Tapping a tag that is already selected changes nothing, though the selected
                    // grid is still rebuilt below.
                    if (!selectedNames.toString().contains("#" + tv.getText().toString() + "#")) {
                        if (selectedTags.size() >= 8) {
                            T.ss("最多8个标签");
                        } else {
                            LevelBean level = null;
                            // Takes the last entry in allTags whose name matches, so the selection
                            // holds the same LevelBean, and code, as the server or custom list.
                            for (int i = 0; i < allTags.size(); i++) {
                                if (allTags.get(i).name.equals(tv.getText().toString())) {
                                    level = allTags.get(i);
                                }
                            }
                            selectedTags.add(level);
                            tv.setBackgroundResource(R.drawable.show_lure);
                            tv.setTextColor(Color.rgb(0xff, 0x5c, 0x5b));
                        }
                    }
                    // The chip grid is rebuilt from selectedTags, so delete handlers are bound
                    // again on the new views.
                    refreshSelectedTags();
                    bindDeleteListeners();
                }
            });
        }
    }

    /**
     * Rebuilds the tag grid for one category, wrapping each tag in its own LinearLayout and
     * coloring it as selected or not by the same "#name#" substring test the click handler uses.
     */
    private void renderTags(final List<LureConfigResponse.SubLureConfig> configs, int position, KeywordView layout) {
        if (layout.getChildCount() > 0)
            layout.removeAllViewsInLayout();
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        TableRow.LayoutParams tv_params = new TableRow.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT, 1);
        // Right and bottom margins in dip space the chips apart as the grid wraps them.
        tv_params.setMargins(0, 0, Scale.dip2px(this, 12), Scale.dip2px(this, 20));

        StringBuilder selectedNames = new StringBuilder("#");
        if (selectedTags != null && selectedTags.size() > 0) {
            for (int i = 0; i < selectedTags.size(); i++) {
                selectedNames.append(selectedTags.get(i).name);
                selectedNames.append("#");
            }
        }

        int size = configs.get(position).subCommonConfigList == null ? 0 : configs.get(position).subCommonConfigList.size();
        for (int i = 0; i < size; i++) {
            LinearLayout ll = new LinearLayout(this);
            ll.setLayoutParams(params);
            TextView tv = new MTextView(this);
            tv.setText(configs.get(position).subCommonConfigList.get(i).name);
            tv.setGravity(Gravity.CENTER);
            if (selectedNames.toString().contains("#" + configs.get(position).subCommonConfigList.get(i).name + "#")) {
                tv.setBackgroundResource(R.drawable.show_lure);
                tv.setTextColor(Color.rgb(0xff, 0x5c, 0x5b));
            } else {
                tv.setBackgroundResource(R.drawable.labels_of_key_defult);
                tv.setTextColor(Color.rgb(0x66, 0x66, 0x66));
            }
            tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
            tv.setPadding(Scale.dip2px(this, 12), Scale.dip2px(this, 6), Scale.dip2px(this, 12),
                    Scale.dip2px(this, 6));
            tv.setLayoutParams(tv_params);
            ll.addView(tv);
            layout.addView(ll);
        }
    }

    /**
     * True when any tag in allTags, server or custom, has exactly this name; used to reject a
     * custom tag that would duplicate a known one.
     */
    private boolean containsTag(final String name) {
        for (int i = 0; i < allTags.size(); i++) {
            LevelBean current = allTags.get(i);
            if (current.name.equals(name)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Shows one category: copies its tags into currentTags and re-renders the tag grid, which
     * drops any listeners bound before, so callers bind them again afterwards.
     */
    private void showCategory(int position) {
        if (lureConfigs == null || lureConfigs.size() == 0) {
            T.sl("接口数据异常！");
            return;
        }
        currentTags.clear();
        // A category with a null tag list leaves currentTags empty and renders an empty grid.
        if (lureConfigs.get(position).subCommonConfigList != null)
        for (LureConfigResponse.CommonConfig child : lureConfigs.get(position).subCommonConfigList) {
            LevelBean level = new LevelBean();
            level.code = String.valueOf(child.code);
            level.name = child.name;
            currentTags.add(level);
        }
        renderTags(lureConfigs, position, tagView);
    }

    /**
     * Looks up the views and wires their listeners; it runs before the config request, so the
     * category list has no adapter until the response arrives.
     */
    private void initViews() {
        GCommonTitleBar titleBar = (GCommonTitleBar) findViewById(com.lordera.http.R.id.title);
        titleBar.setTitleBarListener(new GCommonTitleBar.TitleBarListener() {
            @Override
            public void onClicked(View view, int topIndex, String content) {
                // Only this title-bar index submits; taps on other items are ignored.
                if (topIndex != 3) {
                    return;
                }
                ActionReporter.postActionWithParam("storewelf_clk", "rightop_nextep");
                submitSelection();
            }
        });
        addTagButton = (TextView) findViewById(R.id.btn_add_tag);
        addTagButton.setOnClickListener(this);

        countText = (TextView) findViewById(R.id.text_count);

        emptyHint = (TextView) findViewById(R.id.text_empty_hint);
        selectedTagView = (KeywordView) findViewById(R.id.gl_tags);

        // Tags seeded from the intent appear at once, but their delete handlers are bound only
        // once the config response arrives.
        if (selectedTags != null && selectedTags.size() > 0) {
            emptyHint.setVisibility(View.GONE);
            refreshSelectedTags();
        } else {
            countText.setText("0/8");
            emptyHint.setVisibility(View.VISIBLE);
        }

        // The clicked position is used directly as an index into lureConfigs, which holds because
        // categories was built from lureConfigs in the same order.
        categoryList = (ListView) findViewById(R.id.list_categories);
        categoryList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Object obj = parent.getItemAtPosition(position);
                if (obj != null && obj instanceof LevelBean) {
                    selectedIndex = position;
                    // The adapter reads selectedPosition to mark the active row, so it is set
                    // before notifyDataSetChanged.
                    categoryAdapter.selectedPosition = position;
                    categoryAdapter.notifyDataSetChanged();
                    showCategory(position);
                    bindTagClickListeners(position, tagView);
                }
            }
        });

        tagView = (KeywordView) findViewById(R.id.ggl_tags);

        nextButton = (TextView) findViewById(R.id.btn_next);
        nextButton.setOnClickListener(this);
    }

    /**
     * Fetches the category and tag configuration; the request is kept in a field so onDestroy can
     * cancel it.
     */
    private void requestLureConfig() {
        lureConfigRequest = new LureConfigRequest(new ApiCallback<LureConfigResponse>() {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onSuccess(ApiData<LureConfigResponse> response) {
                // An empty or missing response leaves every list empty and only shows a toast.
                if (response == null || response.resp == null || response.resp.subLureConfigs == null || response.resp.subLureConfigs.size() == 0) {
                    T.sl("接口数据异常");
                    return;
                }
                LureConfigResponse obj = response.resp;
                lureConfigs = obj.subLureConfigs;

                // allTags must be rebuilt before any tag is tapped, since the click handler
                // resolves tapped names through it.
                buildAllTags();
                if (lureConfigs != null && lureConfigs.size() != 0) {
                    for (LureConfigResponse.SubLureConfig config : lureConfigs) {
                        LevelBean level = new LevelBean();
                        level.code = String.valueOf(config.code);
                        level.name = config.name;
                        categories.add(level);
                    }
                    categoryAdapter = new LevelAdapter(LureKeywordsAct.this, categories);
                    categoryList.setAdapter(categoryAdapter);
                }
                // The first category is shown by default, then the tag listeners and the delete
                // listeners for any seeded selection are bound.
                selectedIndex = 0;
                showCategory(selectedIndex);
                bindTagClickListeners(selectedIndex, tagView);
                bindDeleteListeners();
            }

            @Override
            public void onFailed(ErrorReason errReason) {

            }

            @Override
            public void onComplete() {

            }

            @Override
            public void handleInChildThread(ApiData<LureConfigResponse> response) {

            }
        });
        HttpExecutor.execute(lureConfigRequest);
    }

    /**
     * 更新已选的标签最新数据
     */
    private void refreshSelectedTags() {
        // Clears and rebuilds the selected-chip grid and the counter from selectedTags; a null
        // entry still gets an empty container, so child i always lines up with selectedTags index
        // i.
        if (selectedTagView.getChildCount() > 0)
            selectedTagView.removeAllViewsInLayout();
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        if (selectedTags == null || selectedTags.size() == 0) {
            countText.setText("0/8");
        } else {
            // Renders the count in a darker color before the fixed "/8", e.g. three tags give
            // "3/8" with only the 3 colored.
            String s = "<font color=#333333>" + selectedTags.size() + "</font>/8";
            Spanned result = Html.fromHtml(s);
            countText.setText(result);
        }
        if (selectedTags == null || selectedTags.size() == 0) {
            return;
        }
        for (int i = 0; i < selectedTags.size(); i++) {
            LinearLayout ll = new LinearLayout(this);
            // Each chip gets a 10 dip right and bottom margin.
            params.rightMargin = Scale.dip2px(this, 10);
            params.bottomMargin = Scale.dip2px(this, 10);
            ll.setLayoutParams(params);
            if (selectedTags.get(i) != null) {
                SelectedShopLureLayout ssl = new SelectedShopLureLayout(this, selectedTags.get(i).name);
                ssl.setText(selectedTags.get(i).name);
                ll.addView(ssl);
            }
            selectedTagView.addView(ll);
        }
    }

    /**
     * Flattens the tags of every category into allTags, then appends any selected tag whose name
     * is not among them, so custom tags carried in from the intent can still be found by name.
     */
    private void buildAllTags() {
        allTags.clear();

        if (lureConfigs == null || lureConfigs.size() == 0) {
            T.sl("接口数据异常。");
            return;
        }

        for (int i = 0; i < lureConfigs.size(); i++) {
            // Categories with no tags are skipped.
            if (lureConfigs.get(i).subCommonConfigList == null || lureConfigs.get(i).subCommonConfigList.size() <= 0)
                continue;
            for (int j = 0; j < lureConfigs.get(i).subCommonConfigList.size(); j++) {
                LevelBean level = new LevelBean();
                level.code = String.valueOf(lureConfigs.get(i).subCommonConfigList.get(j).code);
                level.name = lureConfigs.get(i).subCommonConfigList.get(j).name;
                allTags.add(level);
            }
        }

        // Custom tags are collected apart and added after the loop, so the search compares only
        // against the server tags; e.g. server tags A and B with selection B and X append just X.
        List<LevelBean> customTags = new ArrayList<LevelBean>();
        int size = allTags.size();
        for (LevelBean tg : selectedTags) {
            boolean found = false;
            for (int i = 0; i < size; i++) {
                LevelBean a = allTags.get(i);
                if (tg.name.equals(a.name)) {
                    found = true;
                }
            }
            if (!found) {
                customTags.add(tg);
            }
        }
        allTags.addAll(customTags);
    }

    /**
     * Opens the custom-tag dialog; the eight-tag cap is checked by onClick before this runs, not
     * inside the confirm handler.
     */
    private void showAddTagDialog() {
        final CustomWelfareDialog dialog = new CustomWelfareDialog(this);
        dialog.setListener(new CustomWelfareDialog.OnWelfareConfirmListener() {

            @Override
            public void onConfirm(String content) {
                // Duplicate names are refused and the dialog stays open for another entry.
                if (containsTag(content)) {
                    T.ss("此标签已存在");
                    return;
                } else {
                    LevelBean level = new LevelBean();
                    // Custom tags carry code "0", which is what submitSelection sends for them.
                    level.code = "0";
                    level.name = content;

                    selectedTags.add(level);

                    allTags.add(level);

                    // The same rebuild-then-rebind order as the other edit paths, so new views get
                    // fresh listeners.
                    showCategory(selectedIndex);
                    refreshSelectedTags();
                    bindTagClickListeners(selectedIndex, tagView);
                    bindDeleteListeners();
                    dialog.dismiss();
                }
            }
        });

        dialog.show();

        // Focuses the dialog input after 300 ms, giving the dialog time to show; java.util.Timer
        // runs the task on its own background thread.
        new Timer().schedule(new TimerTask() {
            @Override
            public void run() {
                dialog.focusInput();
            }
        }, 300);
    }

    /**
     * Binds a delete handler to each selected chip, relying on the child order that
     * refreshSelectedTags keeps aligned with selectedTags.
     */
    private void bindDeleteListeners() {
        if (selectedTags == null || selectedTags.size() == 0) {
            return;
        }
        for (int i = 0; i < selectedTags.size(); i++) {
            LinearLayout ll = (LinearLayout) selectedTagView.getChildAt(i);
            final SelectedShopLureLayout ssl = (SelectedShopLureLayout) ll.getChildAt(0);
            // A container without a chip stops the binding, leaving later chips without handlers.
            if (ssl == null) {
                return;
            }
            ssl.setOnLureDeleteListener(new SelectedShopLureLayout.OnLureDeleteListener() {
                @Override
                public void onDelete(String name) {
                    // Walks backwards so each removal does not shift entries not yet checked, and
                    // removes every entry with the deleted name.
                    for (int j = selectedTags.size() - 1; j >= 0; j--) {
                        LevelBean level = selectedTags.get(j);
                        if (name.equals(level.name)) {
                            selectedTags.remove(level);
                        }
                    }
                    refreshSelectedTags();
                    // The tag grid is re-rendered so a deleted tag loses its highlight, then both
                    // listener sets are bound again.
                    showCategory(selectedIndex);
                    bindDeleteListeners();
                    bindTagClickListeners(selectedIndex, tagView);
                }
            });
        }
    }

    /**
     * Packs the selection into four result extras and closes the screen; an empty selection only
     * shows a toast.
     */
    private void submitSelection() {
        if (selectedTags.size()<=0) {
            T.ss("请选择标签");
            return;
        }
        StringBuffer sb = new StringBuffer();
        StringBuffer joinedCodes = new StringBuffer();
        StringBuffer names = new StringBuffer("");
        StringBuffer codes = new StringBuffer("");
        sb.append("[");
        // The last tag gets no separator, e.g. codes 3, 0, 7 and names A, B, C give "[3,0,7]",
        // "3#0#7" twice, and "A#B#C".
        for (int i = 0; i < selectedTags.size(); i++) {
            if (i == selectedTags.size() - 1) {
                sb.append(selectedTags.get(i).code);
                joinedCodes.append(selectedTags.get(i).code);
                names.append(selectedTags.get(i).name);
                codes.append(selectedTags.get(i).code);
            } else {
                sb.append(selectedTags.get(i).code);
                sb.append(",");
                joinedCodes.append(selectedTags.get(i).code);
                joinedCodes.append("#");

                names.append(selectedTags.get(i).name);
                names.append("#");
                codes.append(selectedTags.get(i).code);
                codes.append("#");
            }
        }
        sb.append("]");
        // The result is written onto the intent that launched this screen and returned with
        // RESULT_OK.
        Intent data = getIntent();
        data.putExtra("com.mitera.directhires.DATA_STRING", sb.toString());
        data.putExtra("sb1", joinedCodes.toString());
        data.putExtra("RESULT_NAMES", names.toString());
        data.putExtra("RESULT_CODES", codes.toString());
        setResult(Activity.RESULT_OK, data);
        ActivityLauncher.finishActivity(this, 3);
    }

    /**
     * Handles the add and next buttons; next submits the same way the title-bar item does.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_add_tag:
                // The cap is enforced here, before the dialog opens, so a confirmed custom tag can
                // never make more than eight.
                if (selectedTags.size() >= 8) {
                    T.ss("最多8个标签");
                    return;
                }
                showAddTagDialog();
                break;
            case R.id.btn_next:
                ActionReporter.postActionWithParam("storewelf_clk", "bottom_nextep");
                submitSelection();
                break;
            default:
                break;
        }
    }

    /**
     * Seeds the selection before building views so initViews can show it at once, and starts the
     * config request last.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Start time for the total-time report sent from onDestroy.
        startTime = System.currentTimeMillis();
        Intent intent = getIntent();
        @SuppressWarnings("unchecked")
        ArrayList<LevelBean> initialLures = (ArrayList<LevelBean>) intent.getSerializableExtra("shopLures");
        job = (Job) intent.getSerializableExtra("job");
        // Tags passed in as "shopLures" take priority; only when there are none are the job's
        // positions used as the starting selection.
        if (initialLures != null && initialLures.size() > 0) {
            selectedTags.addAll(initialLures);
        } else if (job != null) {
            if (job.userJobPosition != null && job.userJobPosition.size() > 0) {
                for (int i = 0; i < job.userJobPosition.size(); i++) {
                    LevelBean bean = new LevelBean();
                    bean.name = job.userJobPosition.get(i).name;
                    bean.code = String.valueOf(job.userJobPosition.get(i).code);
                    selectedTags.add(bean);
                }
            }
        }
        setContentView(R.layout.act_lure_keywords);
        initViews();
        requestLureConfig();
        ActionReporter.postActionWithParam("storewelf_show", "storewelf");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Reports how long the screen was open, in milliseconds, and cancels the config request if
        // it is still pending.
        ActionReporter.postActionWithTwoParams("total_time", "storewelf", String.valueOf(System.currentTimeMillis() - startTime));
        if (lureConfigRequest != null) {
            lureConfigRequest.cancelRequest();
        }
        ActionReporter.postActionWithParam("jumpout", "storewelf");
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back closes the screen the same way as submit, but no result is set.
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            // Calls the same close routine submitSelection uses.
            ActivityLauncher.finishActivity(this, 3);
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }

    }
}
