/*
 * Edits either a branch-shop name (mode 0) or the main shop name (mode 1) and hands the result
 * back by event, not by activity result. Callers start it through launch or launchWithBranch,
 * whose extras initFromIntent reads in onCreate before any view is configured. onCreate sets the
 * title, tips, length filter and counter for the mode, and a text watcher keeps the counter and
 * the clear icon in step with the input. On save, the text is validated; for an authenticated shop
 * whose change would void authentication a confirmation dialog comes first. submitShopName then
 * posts a TypeTitleModel on the default EventBus and finishes.
 */
package com.mitera.directhires.module.my.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mitera.directhires.R;
import com.mitera.directhires.base.BaseActivity;
import com.mitera.directhires.common.dialog.DialogBtnMax2;
import com.mitera.directhires.module.my.event.TypeTitleModel;
import com.mitera.directhires.utils.ActionReporter;
import com.mitera.directhires.utils.StringUtils;
import com.mitera.directhires.views.MTextView;
import com.mitera.directhires.views.buildprop.StatusBarHelper;
import com.monch.lbase.widget.T;

import org.greenrobot.eventbus.EventBus;

/**
 * 编辑店铺名称（总店）或分店名称的页面
 */
public class BossEditBranchShopNameAct extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.et_shop_name)
    EditText etShopName;
    @BindView(R.id.iv_delete)
    ImageView ivDelete;
    @BindView(R.id.tv_tip1)
    TextView tvTip1;
    @BindView(R.id.tv_tip2_1)
    MTextView tvTip21;
    @BindView(R.id.tv_tip2_2)
    TextView tvTip22;
    @BindView(R.id.ll_tip2)
    LinearLayout llTip2;
    @BindView(R.id.ll_tip3)
    LinearLayout llTip3;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.tv_page_title)
    TextView tvTitle;
    @BindView(R.id.tv_save)
    TextView tvSave;

    /**
     * Shown in the tips and prefilled in mode 1. It is overwritten by the intent extra, which is
     * null if the caller did not put it.
     */
    private String shopName = "";
    /**
     * launch does not put this extra, so after initFromIntent it is null in that case; onCreate
     * guards its length with TextUtils.isEmpty.
     */
    private String branchShopName = "";
    private boolean branchShopAuth = false;//店铺是否已认证，已认证时修改名称需先确认
    private boolean branchShopIsMain = false;//是否是总店
    /**
     * Used only as the parameter of the save action report; it defaults to 0 when the extra is
     * absent.
     */
    private long branchShopId;

    /**
     * Any value other than 0 or 1 skips both setup branches in onCreate, counts against 20 in the
     * watcher and is submitted as type 1.
     */
    private int mode = 0;


    /**
     * Same extras as launch, plus the current branch name that mode 0 prefills into the input.
     */
    public static void launchWithBranch(Activity activity, int mode, String shopName, String branchShopName, boolean branchShopAuth, boolean branchShopIsMain, long branchShopId) {
        Intent intent = new Intent();
        intent.setClass(activity, BossEditBranchShopNameAct.class);
        intent.putExtra("type", mode);
        intent.putExtra("shop_name", shopName);
        intent.putExtra("branch_shop_name", branchShopName);
        intent.putExtra("branch_shop_auth", branchShopAuth);
        // This key, including its capital M, must match the one read in initFromIntent, or the
        // flag silently falls back to false.
        intent.putExtra("branch_shop_is_Main", branchShopIsMain);
        intent.putExtra("branch_shop_id", branchShopId);
        activity.startActivity(intent);
    }

    public static void launch(Activity activity, int mode, String shopName, boolean branchShopAuth, boolean branchShopIsMain, long branchShopId) {
        Intent intent = new Intent();
        intent.setClass(activity, BossEditBranchShopNameAct.class);
        intent.putExtra("type", mode);
        intent.putExtra("shop_name", shopName);
        intent.putExtra("branch_shop_auth", branchShopAuth);
        intent.putExtra("branch_shop_is_Main", branchShopIsMain);
        intent.putExtra("branch_shop_id", branchShopId);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarHelper.setStatusBar(this, true, false, Color.parseColor("#ffffff"));
        setContentView(R.layout.act_boss_branch_shop_name_new);
        ButterKnife.bind(this);
        // Must run before the mode checks below, because they read the fields it fills.
        initFromIntent();
        //分店
        if (mode == 0) {
            // The text is set before the length filter, so a prefilled name longer than the limit
            // is not cut; the counter below then shows its real length.
            etShopName.setText(branchShopName);
            tvTitle.setText("分店名称");
            tvTip1.setText("您当前已创建店铺：" + shopName);
            String tip = "分店展示方式示例：" + shopName;
            tvTip21.setEllipsizedText(tip, 15);

            // Mode 0 allows 20 characters for the main shop and 8 for any other branch. The
            // counter label uses the same limit, so a 5-character branch name shows 5/8 and the
            // same name for the main shop shows 5/20.
            if (branchShopIsMain) {
                etShopName.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});
                if (!TextUtils.isEmpty(branchShopName)) {
                    tvNum.setText(branchShopName.length() + "/20");
                } else {
                    tvNum.setText("0/20");
                }
            } else {
                etShopName.setFilters(new InputFilter[]{new InputFilter.LengthFilter(8)});
                if (!TextUtils.isEmpty(branchShopName)) {
                    tvNum.setText(branchShopName.length() + "/8");
                } else {
                    tvNum.setText("0/8");
                }
            }
        }
        //总店
        else if (mode == 1) {
            etShopName.setText(shopName);
            tvTitle.setText("店铺名称");
            tvTip1.setText("请填写店铺名称，如：肯德基");

            llTip2.setVisibility(View.GONE);
            llTip3.setVisibility(View.GONE);

            // Both arms set 20, so in mode 1 the limit does not depend on branchShopIsMain.
            if (branchShopIsMain) {
                etShopName.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});
            } else {
                etShopName.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});
            }
            if (!TextUtils.isEmpty(shopName)) {
                tvNum.setText(shopName.length() + "/20");
            } else {
                tvNum.setText("0/20");
            }
        }
        tvSave.setVisibility(View.VISIBLE);
        // The watcher is added after the prefill setText, so it does not run for the initial text;
        // that is why the counter is set explicitly above. Its labels must match the filters
        // chosen above.
        etShopName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear icon is shown only while there is text. Typing "abc" in a mode 0
                // non-main branch shows 3/8, and clearing the field shows 0/8 and hides the icon.
                if (s != null && !TextUtils.isEmpty(s)) {
                    ivDelete.setVisibility(View.VISIBLE);
                    if (mode == 0) {
                        if (!branchShopIsMain) {
                            tvNum.setText(s.length() + "/8");
                        } else {
                            tvNum.setText(s.length() + "/20");
                        }
                    } else {
                        tvNum.setText(s.length() + "/20");
                    }
                } else {
                    ivDelete.setVisibility(View.GONE);
                    if (mode == 0) {
                        if (!branchShopIsMain) {
                            tvNum.setText("0/8");
                        } else {
                            tvNum.setText("0/20");
                        }
                    } else {
                        tvNum.setText("0/20");
                    }
                }
            }
        });
        // Puts the cursor after any prefilled name so that typing appends to it.
        if (!TextUtils.isEmpty(etShopName.getText())) {
            etShopName.setSelection(etShopName.getText().length());
        }
    }

    /**
     * Each value falls back to its default when the extra is missing: mode 0, flags false, id 0.
     */
    private void initFromIntent() {
        Intent intent = getIntent();
        if (intent != null) {
            mode = intent.getIntExtra("type", 0);
            shopName = intent.getStringExtra("shop_name");
            branchShopName = intent.getStringExtra("branch_shop_name");
            branchShopAuth = intent.getBooleanExtra("branch_shop_auth", false);
            branchShopIsMain = intent.getBooleanExtra("branch_shop_is_Main", false);
            branchShopId = intent.getLongExtra("branch_shop_id", 0L);
        }
    }


    //通过事件发出名称并关闭页面
    private void submitShopName() {
        TypeTitleModel eventModel = new TypeTitleModel();
        if (mode == 0) {
            // Only a non-main branch needs at least 2 characters. Returning here skips the post
            // and finish, so the page stays open; a single character "A" just shows the toast.
            if (!branchShopIsMain && etShopName.getText().toString().length() < 2) {
                T.sl("至少输入2个字！");
                return;
            } else {
                eventModel.type = 0;
                eventModel.title = etShopName.getText().toString();
            }
        } else {
            eventModel.type = 1;
            eventModel.title = etShopName.getText().toString();
        }

        // Subscribers receive the name with type 0 for a branch and 1 for the main shop. finish
        // runs right after the post, so the page closes only on this path.
        EventBus.getDefault().post(eventModel);
        finish();
    }

    @Override
    @OnClick({R.id.tv_save, R.id.iv_delete, R.id.iv_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_delete:
                etShopName.setText("");
                break;
            case R.id.tv_save:
                // The action is reported on every save tap, before any validation.
                ActionReporter.postActionWithParam("save_store_name", branchShopId + "");
                if (TextUtils.isEmpty(etShopName.getText())) {
                    T.sl("请输入店铺名称！");
                } else if (!StringUtils.isPlainText(etShopName.getText().toString())) {
                    T.ss("店铺名称不能为纯数字或标点");
                } else {
                    String title = "";
                    String message = "";
                    // The main shop in mode 0 keeps an empty title and message, but the condition
                    // below never shows the dialog in that case.
                    if (mode == 1) {
                        title = "修改店铺名称所有认证将失效";
                        message = "修改后所有认证将失效，失效后职位将不能继续招聘，确定修改么？";
                    } else if (mode == 0) {
                        if (!branchShopIsMain) {
                            title = "修改分店名称所有认证将失效";
                            message = "修改后分店名称认证将失效，失效后该店铺职位将全部下线，确定修改么？";
                        }
                    }
                    // Confirmation is required only for an authenticated shop in mode 1 or a
                    // non-main branch in mode 0; every other case submits at once. Cancelling the
                    // dialog does nothing, so the page stays open unsaved.
                    if (branchShopAuth && ((mode == 1) || ((mode == 0 && !branchShopIsMain)))) {
                        new DialogBtnMax2(this, new DialogBtnMax2.DialogButtonListener() {
                            @Override
                            public void onCancel() {
                            }

                            @Override
                            public void onConfirm() {
                                submitShopName();
                            }
                        }).setTitle(title).setContent(message).setCancelText("取消").setConfirmText("确定").show();
                    } else {
                        submitShopName();
                    }
                }
                break;
            default:
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Each resume posts showKeyboard to run 500 ms later on the main thread's handler.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                showKeyboard();
            }
        }, 500);
    }

    /**
     * The field is made focusable and focused first, because showSoftInput is aimed at this view.
     */
    public void showKeyboard() {
        etShopName.setFocusable(true);
        etShopName.setFocusableInTouchMode(true);
        etShopName.requestFocus();
        InputMethodManager imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(etShopName, 0);
    }


}
