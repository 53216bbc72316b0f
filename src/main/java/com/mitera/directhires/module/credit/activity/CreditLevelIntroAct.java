/*
 * Shows a screen of five credit levels: it requests the user's level data once on creation, then
 * lets the user pick a level icon to see that level's title, privilege count and privilege list.
 * The network callback stores the response in levelData, fills the five level labels and selects
 * the user's own level; every later selection reads only that stored response. selectLevel takes a
 * zero-based position, updates the icons and arrows, then hands a one-based level to
 * showLevelInfo, which finds the matching entry in levelData.levelList and feeds the privilege
 * adapter through showPrivilegeList. Views must be bound in onCreate before initViews and the
 * request run.
 */
package com.mitera.directhires.module.credit.activity;

import net.api.credit.CreditTaskBean;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mitera.directhires.R;
import com.mitera.directhires.base.BaseActivity;
import com.mitera.directhires.config.ApiConfig;
import com.mitera.directhires.module.main.adapter.CreditRightTaskAdapter;
import com.mitera.directhires.module.web.WebViewActivity;
import com.mitera.directhires.utils.ActionReporter;
import com.mitera.directhires.views.MListView;
import com.mitera.directhires.views.buildprop.StatusBarHelper;
import com.mitera.directhires.views.swipe.listview.SwipeRefreshListView;
import com.monch.lbase.widget.T;
import com.lordera.http.ApiData;
import com.lordera.http.HttpExecutor;
import com.lordera.http.error.ErrorReason;

import java.util.List;

import net.callback.ApiCallback;
import net.api.CreditLevelRequest;
import net.api.CreditLevelResponse;

public class CreditLevelIntroAct extends BaseActivity implements SwipeRefreshListView.OnPullRefreshListener2 {

    /**
     * The caller passes an origin tag, stored as the "from" extra; onClick later compares it
     * against two activity names.
     */
    public static void start(Context context, String from) {

        Intent intent = new Intent();
        intent.setClass(context, CreditLevelIntroAct.class);
        // Read back in onCreate into fromSource.
        intent.putExtra("from", from);
        context.startActivity(intent);
    }

    /**
     * Keeps the request object after it is handed to HttpExecutor.
     */
    CreditLevelRequest levelRequest;
    /**
     * Starts as an empty response so showLevelInfo can run before data arrives; onSuccess replaces
     * it wholesale, possibly with null, which showLevelInfo and loadLevelData both check for.
     */
    private CreditLevelResponse levelData = new CreditLevelResponse();//请求的数据
    /**
     * Privilege list of the level last shown; showPrivilegeList passes it to the adapter.
     */
    private List<CreditTaskBean> privilegeList;
    /**
     * Built on the first non-empty privilege list, then reused for every later level.
     */
    private CreditRightTaskAdapter privilegeAdapter;

    @BindView(R.id.iv_arrow_select1)
    ImageView ivArrowSelect1;
    @BindView(R.id.iv_arrow_select2)
    ImageView ivArrowSelect2;
    @BindView(R.id.iv_arrow_select3)
    ImageView ivArrowSelect3;
    @BindView(R.id.iv_arrow_select4)
    ImageView ivArrowSelect4;
    @BindView(R.id.iv_arrow_select5)
    ImageView ivArrowSelect5;
    @BindView(R.id.iv_has_right)
    ImageView ivHasRight;
    @BindView(R.id.iv_icon_level_flag1)
    ImageView ivIconLevelFlag1;
    @BindView(R.id.iv_icon_level_flag2)
    ImageView ivIconLevelFlag2;
    @BindView(R.id.iv_icon_level_flag3)
    ImageView ivIconLevelFlag3;
    @BindView(R.id.iv_icon_level_flag4)
    ImageView ivIconLevelFlag4;
    @BindView(R.id.iv_icon_level_flag5)
    ImageView ivIconLevelFlag5;
    @BindView(R.id.iv_icon_credit_top)
    ImageView ivIconCreditTop;
    @BindView(R.id.lv_sort)
    MListView lvSort;
    @BindView(R.id.ll_promote_credit)
    LinearLayout llPromoteCredit;
    @BindView(R.id.rl_credit_right_title)
    RelativeLayout rlCreditRightTitle;
    @BindView(R.id.mIvBack)
    ImageView mIvBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvSave)
    TextView tvSave;
    @BindView(R.id.tv_credit_level_title)
    TextView tvCreditLevelTitle;
    @BindView(R.id.tv_credit_level_next_time)
    TextView tvCreditLevelNextTime;
    @BindView(R.id.tv_credit_level_title_right_bottom)
    TextView tvCreditLevelTitleRightBottom;
    @BindView(R.id.tv_level1)
    TextView tvLevel1;
    @BindView(R.id.tv_level2)
    TextView tvLevel2;
    @BindView(R.id.tv_level3)
    TextView tvLevel3;
    @BindView(R.id.tv_level4)
    TextView tvLevel4;
    @BindView(R.id.tv_level5)
    TextView tvLevel5;
    @BindView(R.id.tv_credit_right_num)
    TextView tvCreditRightNum;
    @BindView(R.id.tv_has_not_right)
    TextView tvHasNotRight;
    @BindView(R.id.tv_promote_credit)
    TextView tvPromoteCredit;
    @BindView(R.id.tv_promote_credit3)
    TextView tvPromoteCredit3;
    @BindView(R.id.tv_how_to_promote)
    TextView tvHowToPromote;
    @BindView(R.id.view_shadow_below_title)
    View view_shadow_below_title;
    @BindView(R.id.view_padding_bottom)
    View viewPaddingBottom;
    /**
     * Origin tag from the launching intent; it is null when the extra was not set.
     */
    private String fromSource;

    @Override
    public void onRefresh() {

    }

    /**
     * ButterKnife routes clicks on these nine ids to onClick through the binder's listeners.
     */
    @OnClick({
            R.id.mIvBack,
            R.id.tv_promote_credit,
            R.id.tv_promote_credit3,
            R.id.tv_how_to_promote,
            R.id.iv_icon_level_flag1,
            R.id.iv_icon_level_flag2,
            R.id.iv_icon_level_flag3,
            R.id.iv_icon_level_flag4,
            R.id.iv_icon_level_flag5,
    })
    public void onClick(View view) {
        // Clicks on the five level icons map to zero-based positions 0 to 4 for selectLevel.
        switch (view.getId()) {
            case R.id.mIvBack:
                finish();
                break;
            case R.id.iv_icon_level_flag1:
                selectLevel(0);
                break;
            case R.id.iv_icon_level_flag2:
                selectLevel(1);
                break;
            case R.id.iv_icon_level_flag3:
                selectLevel(2);

                break;
            case R.id.iv_icon_level_flag4:
                selectLevel(3);
                break;
            case R.id.iv_icon_level_flag5:
                selectLevel(4);
                break;

            // The underlined link jumps to the third level, the same as tapping the third icon.
            case R.id.tv_promote_credit3:
                selectLevel(2);
                break;
            case R.id.tv_how_to_promote:
                // The click is reported before any navigation, whatever fromSource is.
                ActionReporter.postActionWithParam("cd_credit_promote", "privilege_page");
                // Calling equals on the constant handles a null fromSource without throwing.
                if ("CreditPromoteAct".equals(fromSource)) {

                    finish();
                } else if ("CreditActB".equals(fromSource)) {


                    // finish only marks the activity to close; the method keeps running, so the
                    // next line still starts CreditPromoteAct from this context.
                    finish();
                    startActivity(new Intent(this, CreditPromoteAct.class));
                }
                break;
            default:
                break;
        }
    }

    /**
     * position is zero-based and selects exactly one arrow and one highlighted icon, then
     * showLevelInfo receives position + 1. A value outside 0 to 4 matches no branch and leaves the
     * screen unchanged; for example, a self level of 0 from the server arrives here as -1.
     */
    private void selectLevel(int position) {
        // Each branch sets all five arrows and all five icons, not only the changed ones, so no
        // highlight from an earlier selection survives.
        if (position == 0) {
            ivIconCreditTop.setImageResource(R.mipmap.ic_credit_level_bad_big);
            ivArrowSelect1.setVisibility(View.VISIBLE);
            ivArrowSelect2.setVisibility(View.INVISIBLE);
            ivArrowSelect3.setVisibility(View.INVISIBLE);
            ivArrowSelect4.setVisibility(View.INVISIBLE);
            ivArrowSelect5.setVisibility(View.INVISIBLE);

            ivIconLevelFlag1.setImageResource(R.mipmap.ic_notice_setting_bad_select);
            ivIconLevelFlag2.setImageResource(R.mipmap.ic_notice_setting_normal_unselect);
            ivIconLevelFlag3.setImageResource(R.mipmap.ic_notice_setting_good_unselect);
            ivIconLevelFlag4.setImageResource(R.mipmap.ic_notice_setting_better_unselect);
            ivIconLevelFlag5.setImageResource(R.mipmap.ic_notice_setting_best_unselect);

            // From here on level numbers are one-based, to match the level field of the entries in
            // levelData.levelList.
            showLevelInfo(1);

        } else if (position == 1) {
            ivIconCreditTop.setImageResource(R.mipmap.ic_credit_level_normal_big);
            ivArrowSelect1.setVisibility(View.INVISIBLE);
            ivArrowSelect2.setVisibility(View.VISIBLE);
            ivArrowSelect3.setVisibility(View.INVISIBLE);
            ivArrowSelect4.setVisibility(View.INVISIBLE);
            ivArrowSelect5.setVisibility(View.INVISIBLE);

            ivIconLevelFlag1.setImageResource(R.mipmap.ic_notice_setting_bad_unselect);
            ivIconLevelFlag2.setImageResource(R.mipmap.ic_notice_setting_normal_select);
            ivIconLevelFlag3.setImageResource(R.mipmap.ic_notice_setting_good_unselect);
            ivIconLevelFlag4.setImageResource(R.mipmap.ic_notice_setting_better_unselect);
            ivIconLevelFlag5.setImageResource(R.mipmap.ic_notice_setting_best_unselect);

            showLevelInfo(2);

        } else if (position == 2) {
            ivIconCreditTop.setImageResource(R.mipmap.ic_credit_level_good_big);
            ivArrowSelect1.setVisibility(View.INVISIBLE);
            ivArrowSelect2.setVisibility(View.INVISIBLE);
            ivArrowSelect3.setVisibility(View.VISIBLE);
            ivArrowSelect4.setVisibility(View.INVISIBLE);
            ivArrowSelect5.setVisibility(View.INVISIBLE);

            ivIconLevelFlag1.setImageResource(R.mipmap.ic_notice_setting_bad_unselect);
            ivIconLevelFlag2.setImageResource(R.mipmap.ic_notice_setting_normal_unselect);
            ivIconLevelFlag3.setImageResource(R.mipmap.ic_notice_setting_good_select);
            ivIconLevelFlag4.setImageResource(R.mipmap.ic_notice_setting_better_unselect);
            ivIconLevelFlag5.setImageResource(R.mipmap.ic_notice_setting_best_unselect);

            showLevelInfo(3);

        } else if (position == 3) {
            ivIconCreditTop.setImageResource(R.mipmap.ic_credit_level_better_big);
            ivArrowSelect1.setVisibility(View.INVISIBLE);
            ivArrowSelect2.setVisibility(View.INVISIBLE);
            ivArrowSelect3.setVisibility(View.INVISIBLE);
            ivArrowSelect4.setVisibility(View.VISIBLE);
            ivArrowSelect5.setVisibility(View.INVISIBLE);

            ivIconLevelFlag1.setImageResource(R.mipmap.ic_notice_setting_bad_unselect);
            ivIconLevelFlag2.setImageResource(R.mipmap.ic_notice_setting_normal_unselect);
            ivIconLevelFlag3.setImageResource(R.mipmap.ic_notice_setting_good_unselect);
            ivIconLevelFlag4.setImageResource(R.mipmap.ic_notice_setting_better_select);
            ivIconLevelFlag5.setImageResource(R.mipmap.ic_notice_setting_best_unselect);

            showLevelInfo(4);

        } else if (position == 4) {
            ivIconCreditTop.setImageResource(R.mipmap.ic_credit_level_best_big);
            ivArrowSelect1.setVisibility(View.INVISIBLE);
            ivArrowSelect2.setVisibility(View.INVISIBLE);
            ivArrowSelect3.setVisibility(View.INVISIBLE);
            ivArrowSelect4.setVisibility(View.INVISIBLE);
            ivArrowSelect5.setVisibility(View.VISIBLE);

            ivIconLevelFlag1.setImageResource(R.mipmap.ic_notice_setting_bad_unselect);
            ivIconLevelFlag2.setImageResource(R.mipmap.ic_notice_setting_normal_unselect);
            ivIconLevelFlag3.setImageResource(R.mipmap.ic_notice_setting_good_unselect);
            ivIconLevelFlag4.setImageResource(R.mipmap.ic_notice_setting_better_unselect);
            ivIconLevelFlag5.setImageResource(R.mipmap.ic_notice_setting_best_select);

            showLevelInfo(5);

        }
    }

    //显示所选等级对应详细的信息
    private void showLevelInfo(int position) {
        // Without loaded data, only the bottom label is set, using a fixed title for each level
        // from 1 to 5; the privilege views and the got or not-got marks keep whatever they showed
        // before.
        if (levelData == null || levelData.levelList == null || levelData.levelList.size() <= 0) {
            if (position == 1) {
                tvCreditLevelTitleRightBottom.setText("仍需努力");
            } else if (position == 2) {
                tvCreditLevelTitleRightBottom.setText("一般");
            } else if (position == 3) {
                tvCreditLevelTitleRightBottom.setText("良好");
            } else if (position == 4) {
                tvCreditLevelTitleRightBottom.setText("优秀");
            } else if (position == 5) {
                tvCreditLevelTitleRightBottom.setText("极好");
            }
            return;
        }
        // There is no break: every entry with the matching level is applied, so if the list
        // repeats a level, the later entry's values stay on screen.
        for (int i = 0; i < levelData.levelList.size(); i++) {
            if (levelData.levelList.get(i).level == position) {

                //所选等级的底部提示
                tvCreditLevelTitleRightBottom.setText(levelData.levelList.get(i).levelTitle);
                // A null privilegeList leaves the count text as it was; an empty one shows (0).
                if (levelData.levelList.get(i).privilegeList != null) {
                    tvCreditRightNum.setText("(" + levelData.levelList.get(i).privilegeList.size() + ")");
                }
                // The got or not-got marker appears only for the user's own level and above.
                // Example: with slefLevel 3, selecting level 2 hides both, while selecting level 4
                // with isGet false shows tvHasNotRight.
                if (position >= levelData.slefLevel) {
                    if (levelData.levelList.get(i).isGet) {
                        ivHasRight.setVisibility(View.VISIBLE);
                        tvHasNotRight.setVisibility(View.GONE);
                    } else {
                        ivHasRight.setVisibility(View.GONE);
                        tvHasNotRight.setVisibility(View.VISIBLE);
                    }

                } else {
                    ivHasRight.setVisibility(View.GONE);
                    tvHasNotRight.setVisibility(View.GONE);

                }
                //特权列表
                privilegeList = levelData.levelList.get(i).privilegeList;
                // An empty or null list swaps the privilege title and list for the promote-credit
                // block.
                if (privilegeList != null && privilegeList.size() > 0) {
                    rlCreditRightTitle.setVisibility(View.VISIBLE);
                    lvSort.setVisibility(View.VISIBLE);
                    llPromoteCredit.setVisibility(View.GONE);
                    // privilegeList must be assigned before this call, because showPrivilegeList
                    // reads the field.
                    showPrivilegeList();
                } else {
                    rlCreditRightTitle.setVisibility(View.GONE);
                    lvSort.setVisibility(View.GONE);
                    llPromoteCredit.setVisibility(View.VISIBLE);
                }
            }
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarHelper.setStatusBar(this, false, false);
        setContentView(R.layout.act_credit_level_intro);
        // Binding must follow setContentView, since the binder looks views up in the activity's
        // content; initViews and the request callbacks all use the bound fields.
        ButterKnife.bind(this);

        // Read before any click can arrive, because onClick's how-to-promote case depends on it.
        fromSource = getIntent().getStringExtra("from");
        initViews();
        // The screen shows the layout's defaults until the response arrives; selectLevel is first
        // called from onSuccess.
        loadLevelData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    private void initViews() {
        tvTitle.setText("等级特权");
        tvSave.setText("等级规则");
        // The title bar's save text becomes a rules link with its own listener, separate from
        // onClick.
        tvSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The rules page URL is the configured base URL plus a fixed path.
                WebViewActivity.start(CreditLevelIntroAct.this, ApiConfig.getBaseUrl() + "html/d_shop/html/xy_rule.html");
            }
        });
        view_shadow_below_title.setVisibility(View.GONE);
        // setFlags replaces all paint flags with the underline flag alone, which also clears
        // anti-aliasing, so the next line turns it back on.
        tvPromoteCredit3.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tvPromoteCredit3.getPaint().setAntiAlias(true);
    }

    //请求数据
    private void loadLevelData() {
        // Clears any earlier level entries, so that until onSuccess replaces levelData,
        // showLevelInfo sees an empty list and falls back to its fixed labels; with the initial
        // empty response the list may be null, hence the checks.
        if (levelData != null && levelData.levelList != null) {
            levelData.levelList.clear();
        }

        // This callback is the only place where levelData is filled from the server; onFailed
        // leaves levelData as it was.
        levelRequest = new CreditLevelRequest(new ApiCallback<CreditLevelResponse>() {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onSuccess(ApiData<CreditLevelResponse> data) {
                // data.resp may be null; the check below then skips all view updates, and later
                // selections take showLevelInfo's null branch.
                levelData = data.resp;
                if (levelData != null) {
                    tvCreditLevelTitle.setText("您的信用等级：" + levelData.slefLevelTitle);
                    tvCreditLevelNextTime.setText("更新之后信用等级根据当前信用分调整,下次评估时间：" + levelData.nextUpdateTimeStr);
                    // Level 5 is the highest of the five, so the how-to-promote link is hidden for
                    // it.
                    if (levelData.slefLevel == 5) {
                        tvHowToPromote.setVisibility(View.GONE);
                    } else {
                        tvHowToPromote.setVisibility(View.VISIBLE);
                    }
                    // These visibilities are provisional: selectLevel at the end calls
                    // showLevelInfo, which sets them again from the selected level's own privilege
                    // list.
                    if (levelData.levelList != null && levelData.levelList.size() > 0) {
                        rlCreditRightTitle.setVisibility(View.VISIBLE);
                        lvSort.setVisibility(View.VISIBLE);
                        llPromoteCredit.setVisibility(View.GONE);
                        // Each entry's level picks which of the five labels gets its title; levels
                        // outside 1 to 5 are ignored.
                        for (int i = 0; i < levelData.levelList.size(); i++) {
                            if (levelData.levelList.get(i).level == 1) {
                                tvLevel1.setText(levelData.levelList.get(i).levelTitle);
                            } else if (levelData.levelList.get(i).level == 2) {
                                tvLevel2.setText(levelData.levelList.get(i).levelTitle);
                            } else if (levelData.levelList.get(i).level == 3) {
                                tvLevel3.setText(levelData.levelList.get(i).levelTitle);
                            } else if (levelData.levelList.get(i).level == 4) {
                                tvLevel4.setText(levelData.levelList.get(i).levelTitle);
                            } else if (levelData.levelList.get(i).level == 5) {
                                tvLevel5.setText(levelData.levelList.get(i).levelTitle);
                            }
                        }


                    } else {
                        rlCreditRightTitle.setVisibility(View.GONE);
                        lvSort.setVisibility(View.GONE);
                        llPromoteCredit.setVisibility(View.VISIBLE);
                    }
                    // Converts the one-based own level to selectLevel's zero-based position; for
                    // example, slefLevel 3 gives 2, which highlights the third icon and shows
                    // level 3.
                    selectLevel(levelData.slefLevel - 1);
                }
            }

            @Override
            public void onFailed(ErrorReason reason) {
                // A null reason shows nothing.
                if (reason != null) {
                    T.ss(reason.getErrReason());
                }
            }
        });
        HttpExecutor.execute(levelRequest);
    }


    /**
     * Reads the privilegeList field that showLevelInfo set just before the call.
     */
    private void showPrivilegeList() {
        // The first call creates the adapter and attaches it to lvSort; later calls give the same
        // adapter new entries.
        if (privilegeAdapter == null) {
            // While the activity is finishing no adapter is built, so a later call would try
            // again.
            if (isFinishing())
                return;
            privilegeAdapter = new CreditRightTaskAdapter(this, privilegeList);
            lvSort.setAdapter(privilegeAdapter);


        } else {
            // notifyDataSetChanged must follow setEntries so that the list redraws with the newly
            // selected level's privileges.
            privilegeAdapter.setEntries(privilegeList);
            privilegeAdapter.notifyDataSetChanged();
        }
    }


}
