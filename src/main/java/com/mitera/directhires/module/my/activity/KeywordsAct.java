/*
 * Lets the user pick up to eight welfare tags and hands the chosen names and codes back to the
 * launching screen. onCreate seeds selectedLevels from the passed BossInfoBean's shopLures, or
 * else from the Job's userJobPosition. initViews then loads the configured welfare list into
 * levels, appends selected tags missing from it, renders one tag view per level plus a trailing
 * add button, and binds click handlers by child index. Tag clicks and the add dialog change
 * selectedLevels and set modified, which the title back button checks before finishing. The submit
 * button turns selectedLevels into several delimited result extras.
 */
package com.mitera.directhires.module.my.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TableRow;

import com.mitera.directhires.R;
import com.mitera.directhires.base.BaseActivity;
import com.mitera.directhires.common.CommonConfigManager;
import com.mitera.directhires.common.dialog.ConfirmDialog;
import com.mitera.directhires.common.dialog.DialogMoreJobWelfare;
import com.mitera.directhires.common.launcher.ActivityLauncher;
import com.mitera.directhires.exception.EventTracker;
import com.mitera.directhires.module.main.entity.Job;
import com.mitera.directhires.module.my.entity.BossInfoBean;
import com.mitera.directhires.module.my.entity.LevelBean;
import com.mitera.directhires.views.KeywordView;
import com.mitera.directhires.views.MTextView;
import com.monch.lbase.util.Scale;
import com.monch.lbase.widget.T;

import java.util.ArrayList;
import java.util.List;

public class KeywordsAct extends BaseActivity {

    /**
     * Every displayed tag in display order; entry i must match child i of keywordView, because
     * bindTagClicks finds views by that index.
     */
    private KeywordView keywordView;
    private List<LevelBean> levels = new ArrayList<>();

    private String dataString = "";
    /**
     * Current selection in pick order, which is also the order submitResult writes. Entries are
     * matched to levels by name, never by code.
     */
    private List<LevelBean> selectedLevels = new ArrayList<>();
    /**
     * Set by any tag click or added tag; only the title back button reads it, to decide whether to
     * ask before discarding.
     */
    private boolean modified = false;

    private BossInfoBean bossInfo;
    private Job job;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        dataString = intent.getStringExtra("com.mitera.directhires.DATA_STRING");
        bossInfo = (BossInfoBean) intent.getSerializableExtra("BossInfoBean");
        job = (Job) intent.getSerializableExtra("job");

        // Boss shop lures win; job positions are used only when the boss info gives none. Job
        // codes go through String.valueOf so both sources yield LevelBean entries with string
        // codes.
        if (bossInfo != null && bossInfo.shopLures != null && bossInfo.shopLures.size() > 0) {
            selectedLevels.addAll(bossInfo.shopLures);
        } else if (job != null && job.userJobPosition != null && job.userJobPosition.size() > 0) {
            for (int i = 0; i < job.userJobPosition.size(); i++) {
                LevelBean levelBean = new LevelBean();
                levelBean.name = job.userJobPosition.get(i).name;
                levelBean.code = String.valueOf(job.userJobPosition.get(i).code);
                selectedLevels.add(levelBean);
            }
        }

        // The layout must be set before initViews, which looks up keyword_select_view in it.
        setContentView(R.layout.act_keyword_select);
        // The first listener is the back action and the second, paired with the submit icon, sends
        // the result.
        initTitle("工作福利", true, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (modified) {
                    showDiscardDialog();
                } else {
                    ActivityLauncher.finishActivity(KeywordsAct.this, 3);
                }
            }
        }, R.mipmap.btn_input_submit, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitResult();
            }
        }, 0, null, null, null);
        initViews();
    }

    /**
     * Exact, case-sensitive name match over all displayed tags, including tags added in this
     * session; used to refuse duplicate custom tags.
     */
    private boolean hasLevel(String string) {
        for (LevelBean levelBean : levels) {
            if (levelBean.name.equals(string)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The hardware back key finishes at once with the same code 3, without the discard prompt
        // the title button shows.
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            ActivityLauncher.finishActivity(this, 3);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void showDiscardDialog() {
        ConfirmDialog dialog = new ConfirmDialog(this, new ConfirmDialog.ConfirmDialogListener() {
            @Override
            public void onConfirm() {
                ActivityLauncher.finishActivity(KeywordsAct.this, 3);
            }

            // Cancelling just closes the dialog and leaves the screen open with its edits.
            @Override
            public void onCancel() {

            }
        });
        dialog.setNegativeText("取消");
        dialog.setPositiveText("确定");
        dialog.setContent("内容尚未保存，确定放弃？");
        dialog.show();
    }


    private void initViews() {
        keywordView = (KeywordView) findViewById(R.id.keyword_select_view);
        loadTags();
        bindTagClicks();
    }

    private void loadTags() {
        // Cleared first so a repeated call does not show configured tags twice.
        levels.clear();
        List<LevelBean> list = CommonConfigManager.getInstance().getWelfareList();
        levels.addAll(list);

        // keep selected tags that are not in the configured list
        List<LevelBean> tempList = new ArrayList<>();
        // Size is taken before anything is appended, so selected tags are compared only with
        // configured ones. Example: configured A, B, C and selected B, X give levels A, B, C, X.
        int levelsSize = levels.size();
        for (LevelBean select : selectedLevels) {
            boolean hasThis = false;
            for (int index = 0; index < levelsSize; index++) {
                LevelBean level = levels.get(index);
                if (select.name.equals(level.name)) {
                    hasThis = true;
                    break;
                }
            }

            if (!hasThis) {
                tempList.add(select);
            }
        }

        levels.addAll(tempList);

        renderTags();
    }

    private void renderTags() {
        // With nothing to show this returns before the add button is built, so no add button
        // appears.
        if (levels == null || levels.size() == 0) {
            return;
        }


        // Old children are removed so a re-render after adding a tag rebuilds the grid instead of
        // appending to it.
        if (keywordView.getChildCount() > 0) {
            keywordView.removeAllViewsInLayout();
        }

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        TableRow.LayoutParams paramsText = new TableRow.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, 1);

        // Right and bottom margins of 12dp space the tags; the same params object is shared by
        // every tag view.
        paramsText.setMargins(0, 0, Scale.dip2px(this, 12), Scale.dip2px(this, 12));
        int size = levels.size();
        LevelBean temp;
        // Selection B and X gives "#B#X#"; testing for "#B#" marks B selected, and the delimiters
        // keep a name such as "B" from matching inside "AB".
        StringBuilder selectedNames = new StringBuilder("#");
        if (selectedLevels != null && selectedLevels.size() > 0) {
            for (int i = 0; i < selectedLevels.size(); i++) {
                selectedNames.append(selectedLevels.get(i).name);
                selectedNames.append("#");

            }
        }
        for (int i = 0; i < size; i++) {
            // Each tag sits in its own wrapper, so keywordView child i is a LinearLayout whose
            // child 0 is the text view for levels entry i.
            LinearLayout linearLayout = new LinearLayout(this);
            linearLayout.setLayoutParams(layoutParams);

            MTextView mTextView = new MTextView(this);
            mTextView.setText(levels.get(i).name);
            mTextView.setGravity(Gravity.CENTER);
            if (selectedNames.toString().contains("#" + levels.get(i).name + "#")) {
                mTextView.setBackgroundResource(R.drawable.bg_keyword_select_cor2);
                mTextView.setTextColor(Color.WHITE);
            } else {
                mTextView.setBackgroundResource(R.drawable.bg_keyword_unselect_cor2);
                mTextView.setTextColor(getResources().getColor(R.color.text_black));
            }
            mTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
            mTextView.setPadding(Scale.dip2px(this, 8), Scale.dip2px(this, 5), Scale.dip2px(this, 8), Scale.dip2px(this, 5));
            mTextView.setLayoutParams(paramsText);
            linearLayout.addView(mTextView);
            keywordView.addView(linearLayout);
        }
        // The add button comes last, at index levels.size(), so bindTagClicks, which loops only
        // over levels, leaves its listener alone. Its code "-1" is never put into levels or the
        // selection.
        temp = new LevelBean();
        temp.name = "+  添加";
        temp.code = "-1";


        LinearLayout linearLayout = new LinearLayout(this);
        linearLayout.setLayoutParams(layoutParams);

        MTextView mTextView = new MTextView(this);
        mTextView.setText(temp.name);
        mTextView.setGravity(Gravity.CENTER);
        mTextView.setBackgroundResource(R.drawable.bg_keyword_unselect_cor2);
        mTextView.setTextColor(getResources().getColor(R.color.text_black));
        mTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        mTextView.setPadding(Scale.dip2px(this, 8), Scale.dip2px(this, 5), Scale.dip2px(this, 8), Scale.dip2px(this, 5));
        mTextView.setLayoutParams(paramsText);
        linearLayout.addView(mTextView);
        keywordView.addView(linearLayout);
        mTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventTracker.track("F3_b_welfare_add", null, null);
                // The limit counts selectedLevels, so eight selected tags block adding even if
                // unselected tags exist.
                if (selectedLevels.size() >= 8) {
                    T.ss("最多8个标签");
                } else {
                    showAddTagDialog();
                }
            }
        });

    }

    /**
     * A new name gets code "0" and is added to both the selection and levels. renderTags then
     * rebuilds every view, dropping all listeners, so bindTagClicks must run again. A duplicate
     * name shows a message and keeps the dialog open.
     */
    private void showAddTagDialog() {
        DialogMoreJobWelfare dialogMoreJobWelfare = new DialogMoreJobWelfare(this);
        dialogMoreJobWelfare.setOnWelfareAddListener(new DialogMoreJobWelfare.OnWelfareAddListener() {
            @Override
            public void onClick(DialogMoreJobWelfare window, String subwelfareName) {
                if (hasLevel(subwelfareName)) {
                    T.ss("此标签已存在");
                } else {
                    System.out.println(System.currentTimeMillis());
                    modified = true;
                    LevelBean temp = new LevelBean();
                    temp.code = "0";
                    temp.name = subwelfareName;
                    selectedLevels.add(temp);
                    levels.add(temp);
                    renderTags();
                    bindTagClicks();
                    window.dismissDialog();
                }
            }
        });
        dialogMoreJobWelfare.show();
    }

    /**
     * Must run after renderTags, because it reads the views renderTags created by index.
     */
    private void bindTagClicks() {

        int size = levels.size();
        for (int index = 0; index < size; index++) {
            LinearLayout linearLayout = (LinearLayout) keywordView.getChildAt(index);
            final MTextView mTextView = (MTextView) linearLayout.getChildAt(0);
            mTextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    modified = true;
                    LevelBean temp = null;
                    // Rebuilt on every click, since the selection changes between clicks, and
                    // matched by the tag's displayed text.
                    StringBuffer selectedNames = new StringBuffer("#");
                    if (selectedLevels != null && selectedLevels.size() > 0) {
                        for (int i = 0; i < selectedLevels.size(); i++) {
                            selectedNames.append(selectedLevels.get(i).name);
                            selectedNames.append("#");
                        }
                    }
                    // A selected tag is removed by name and restyled as unselected. Otherwise,
                    // within the limit of eight, the levels entry with the same name is added, and
                    // the last match wins because the loop does not break.
                    if (selectedNames.toString().contains("#" + mTextView.getText().toString() + "#")) {
                        for (int i = 0; i < selectedLevels.size(); i++) {
                            if (selectedLevels.get(i).name.equals(mTextView.getText().toString())) {
                                selectedLevels.remove(i);
                            }
                        }
                        mTextView.setBackgroundResource(R.drawable.bg_keyword_unselect_cor2);
                        mTextView.setTextColor(getResources().getColor(R.color.text_black));
                    } else {
                        // The limit check returns before any change, so a refused click leaves the
                        // selection and the tag style as they were.
                        if (selectedLevels.size() >= 8) {
                            T.ss("最多8个标签");
                            return;
                        }
                        for (int i = 0; i < levels.size(); i++) {
                            if (levels.get(i).name.equals(mTextView.getText().toString())) {
                                temp = levels.get(i);
                            }
                        }
                        selectedLevels.add(temp);

                        mTextView.setBackgroundResource(R.drawable.bg_keyword_select_cor2);
                        mTextView.setTextColor(Color.WHITE);
                    }
                }
            });
        }
    }

    /**
     * Example: selected names A, X with codes 3, 0 give DATA_STRING "[3,0]", sb1 "3#0",
     * RESULT_NAMES "A#X" and RESULT_CODES "3#0". An empty selection shows a message and keeps the
     * screen open.
     */
    private void submitResult() {
        if (selectedLevels.size() > 0) {
            StringBuffer sb = new StringBuffer(); // 数组
            StringBuffer joinedCodes = new StringBuffer(); // #号
            StringBuffer names = new StringBuffer(""); // 标签名字
            StringBuffer codes = new StringBuffer(""); // 标签codes

            sb.append("[");
            for (int i = 0; i < selectedLevels.size(); i++) {
                // Only the last element skips the trailing separator, so the joined strings have
                // no dangling "," or "#".
                if (i == selectedLevels.size() - 1) {
                    sb.append(selectedLevels.get(i).code);
                    joinedCodes.append(selectedLevels.get(i).code);
                    names.append(selectedLevels.get(i).name);
                    codes.append(selectedLevels.get(i).code);
                } else {
                    sb.append(selectedLevels.get(i).code);
                    sb.append(",");
                    joinedCodes.append(selectedLevels.get(i).code);
                    joinedCodes.append("#");
                    names.append(selectedLevels.get(i).name);
                    names.append("#");
                    codes.append(selectedLevels.get(i).code);
                    codes.append("#");
                }
            }
            sb.append("]");
            // The extras are written onto the intent that launched this screen and returned with
            // RESULT_OK before finishing with code 3.
            Intent intent = getIntent();
            intent.putExtra("com.mitera.directhires.DATA_STRING", sb.toString());
            intent.putExtra("sb1", joinedCodes.toString());
            intent.putExtra("RESULT_NAMES", names.toString());
            intent.putExtra("RESULT_CODES", codes.toString());
            setResult(RESULT_OK, intent);
            ActivityLauncher.finishActivity(this, 3);
        } else {
            T.ss("请选择标签");
        }

    }

}
