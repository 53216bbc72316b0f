/*
 * Acts as the hub of a boss's registration, where every answer is read from and written to the
 * single draft entity held by BossResitInfoUtil. onCreate loads the stored draft, onResume redraws
 * it so edits made in the shop, type and address steps show on return, and onPause saves it as
 * JSON under a per-user key. Taps open the avatar upload, base info picker, position dialog or
 * shop step. Complete runs checkInfo before submitBossInfo. The static members exist so the
 * numbered listener classes (BossRegistInfoAct$N) can reach this screen's state.
 */
package com.mitera.directhires.module.regist.boss;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.mitera.directhires.R;
import com.mitera.directhires.base.Request;
import com.mitera.directhires.common.dialog.ConfirmDialog;
import com.mitera.directhires.common.widget.GCommonTitleBar;
import com.mitera.directhires.config.ApiConfig;
import com.mitera.directhires.core.UserSession;
import com.mitera.directhires.module.common.dialog.SelectGridBottomDialog;
import com.mitera.directhires.module.common.dialog.entity.SelectBean;
import com.mitera.directhires.module.common.picker.BaseInfoPicker;
import com.mitera.directhires.module.regist.boss.dialog.MoreOperateDialog;
import com.mitera.directhires.module.regist.boss.entity2.BossResitInfoUtil;
import com.mitera.directhires.utils.ActionReporter;
import com.mitera.directhires.utils.GsonHolder;
import com.mitera.directhires.utils.ImagePicker;
import com.mitera.directhires.utils.image.ImageUrlHelper;
import com.mitera.directhires.views.MScrollView;
import com.monch.lbase.net.Params;
import com.monch.lbase.util.SP;
import com.monch.lbase.widget.T;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * First screen of a boss's registration: avatar, name, base info (gender, birthday, hometown), the
 * position in the shop and the shop (filled in by BossRegistShopInfoAct and the steps after it).
 * The answers live in the draft of BossResitInfoUtil, kept per user while the screen is left;
 * complete sends them through BossRegistBaseAct. Back offers to switch role, leave or sign out.
 */
public class BossRegistInfoAct extends BossRegistBaseAct implements ConfirmDialog.ConfirmDialogListener {

    /** The positions offered for the boss's job title; the dialog also takes a typed one. */
    private static final String[] POSITIONS = {"老板", "店长", "经理", "主管", "人事", "厨师长"};

    /**
     * Set in onClick when the base info picker or position dialog opens. Being static, they hold
     * one value shared across instances, read through the getters below.
     */
    private static long baseInfoStartTime;
    private static long positionStartTime;

    /**
     * Bound by ButterKnife.bind in onCreate and null before that, which is why updateCompleteState
     * checks mTvComplete first.
     */
    GCommonTitleBar mTitle;
    SimpleDraweeView mAvatar;
    EditText mEtName;
    TextView mTvBaseInfo;
    TextView mTvAvatarHit;
    TextView mTvShop;
    TextView mTvPosition;
    MScrollView mScrollView;
    View mTvTip;
    View mTvTipSub;
    View mTvComplete;

    /**
     * Rebuilt on every tap of the position row; the getter gives listener BossRegistInfoAct$6 the
     * dialog that is open.
     */
    private SelectGridBottomDialog positionDialog;

    /** Opens the registration with the draft stored for the user. */
    public static void start(Context context) {
        // No extras are passed; onCreate takes the draft from BossResitInfoUtil itself.
        context.startActivity(new Intent(context, BossRegistInfoAct.class));
    }

    static long getBaseInfoStartTime() {
        return baseInfoStartTime;
    }

    static long getPositionStartTime() {
        return positionStartTime;
    }

    static SelectGridBottomDialog getPositionDialog(BossRegistInfoAct activity) {
        return activity.positionDialog;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_boss_regist_info);
        ButterKnife.bind(this);
        // Must run before getBossInfo further down, since it fills the shared entity that
        // getBossInfo returns.
        BossResitInfoUtil.getInstance().initBossResitInfoEntityFromSp();
        mTitle.setTitleBarListener(new BossRegistInfoAct$1(this));
        mTitle.getCenterTextView().setAlpha(0f);
        mScrollView.setOnScrollListener(new BossRegistInfoAct$2(this));
        // Input filters run in array order, so BossRegistInfoAct$3 sees each change first and the
        // 10-character cap then applies to what it lets through.
        mEtName.setFilters(new InputFilter[]{new BossRegistInfoAct$3(this), new InputFilter.LengthFilter(10)});
        BossResitInfoEntity info = getBossInfo();
        // The name is prefilled before watcher $4 is added, so setting it here does not fire that
        // watcher.
        if (!TextUtils.isEmpty(info.name)) {
            mEtName.setText(info.name);
        }
        mEtName.addTextChangedListener(new BossRegistInfoAct$4(this));
        ActionReporter.postActionWithParam("comp_show", "comp");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to this screen. The other steps write into the same draft entity,
        // so their changes appear here without any result being passed back.
        showInfo();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Saved on every pause so the draft outlives the screen; onRegistSuccess removes this same
        // key.
        SP.get().putString("regist_boss_info_" + UserSession.getUid(), GsonHolder.getGson().toJson(getBossInfo()));
    }

    /** Shows the draft's avatar, base info, position and shop, and whether it is complete. */
    private void showInfo() {
        BossResitInfoEntity info = getBossInfo();
        if (!TextUtils.isEmpty(info.headerTiny)) {
            mAvatar.setImageURI(ImageUrlHelper.toUri(info.headerTiny));
            mTvAvatarHit.setText("已上传，点击可修改");
        }
        // Base info is shown only when gender, birthday and hometown are all set, the same three
        // that checkInfo requires.
        if (info.gender > 0 && info.birthday > 0 && !TextUtils.isEmpty(info.hometown)) {
            String birthday = String.valueOf(info.birthday);
            // The birthday is stored as a number; an 8-digit value such as 19900105 is shown as
            // 1990-01-05, and any other length is shown unchanged.
            if (birthday.length() == 8) {
                birthday = birthday.substring(0, 4) + "-" + birthday.substring(4, 6) + "-" + birthday.substring(6);
            }
            mTvBaseInfo.setText(String.format("%s/%s/%s", info.genderDesc, birthday, info.hometown));
        }
        mTvPosition.setText(info.jobTitle);
        if (!TextUtils.isEmpty(info.companyName)) {
            // For example, company "A" with branch "B" shows "A-B", and with no branch just "A".
            mTvShop.setText(TextUtils.isEmpty(info.branchName) ? info.companyName : info.companyName + "-" + info.branchName);
        }
        updateCompleteState(this);
    }

    @Override
    public BossResitInfoEntity getBossInfo() {
        // Every registration screen reads this same object, so a change in any step is a change
        // here.
        return BossResitInfoUtil.getInstance().getBossResitInfoEntity();
    }

    /**
     * Whether every answer is there, checked from the top; with showToast the first missing one is
     * named in a toast.
     */
    static boolean checkInfo(BossRegistInfoAct activity, boolean showToast) {
        BossResitInfoEntity info = activity.getBossInfo();
        String missing = null;
        if (TextUtils.isEmpty(info.headerTiny)) {
            missing = "请上传头像";
        } else if (TextUtils.isEmpty(info.name)) {
            missing = "请填写姓名";
        } else if (info.gender < 1 || info.birthday <= 0 || TextUtils.isEmpty(info.hometown)) {
            missing = "请完善基本信息";
        } else if (TextUtils.isEmpty(info.jobTitle)) {
            missing = "请选择您在店铺的职位";
        } else if (TextUtils.isEmpty(info.companyName) || info.companyScale <= 0
                || info.companyKind <= 0 || TextUtils.isEmpty(info.address)) {
            missing = "请完善店铺信息";
        }
        if (missing != null && showToast) {
            T.ss(missing);
        }
        return missing == null;
    }

    /** Marks the complete button as ready once every answer is there. */
    static void updateCompleteState(BossRegistInfoAct activity) {
        // Returns when the views are not bound yet, because this is also called from listener
        // classes.
        if (activity.mTvComplete == null) {
            return;
        }
        // Blue when complete, grey otherwise. The button stays clickable either way, and a tap
        // runs checkInfo again with a toast.
        activity.mTvComplete.setBackgroundResource(checkInfo(activity, false)
                ? R.drawable.bg_shape_30_blue_0 : R.drawable.bg_shape_30_ccc_0);
    }

    /** Sends the answers as a boss registration. */
    void submitInfo() {
        submitBossInfo();
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layout_avatar:
                // An empty path from the cropper shows a toast and skips the upload;
                // BossRegistInfoAct$8 handles the upload result.
                ImagePicker.pickCroppedImage(this, new ImagePicker.SingleSelectCallback() {
                    @Override
                    public void onSelectCallback(String imagePath) {
                        if (TextUtils.isEmpty(imagePath)) {
                            T.ss("图片获取失败");
                            return;
                        }
                        ImagePicker.uploadPic(new File(imagePath), new BossRegistInfoAct$8(BossRegistInfoAct.this));
                    }
                });
                break;
            case R.id.person_detail:
                baseInfoStartTime = System.currentTimeMillis();
                BaseInfoPicker picker = new BaseInfoPicker(this);
                picker.setOnPickListener(new BossRegistInfoAct$5(this));
                picker.show();
                break;
            case R.id.layout_position:
                positionStartTime = System.currentTimeMillis();
                List<SelectBean> positions = new ArrayList<>();
                // Pre-marks the option equal to the draft's current jobTitle, so a reopened dialog
                // shows the earlier choice.
                for (String name : POSITIONS) {
                    positions.add(new SelectBean(name, name.equals(getBossInfo().jobTitle), name));
                }
                positionDialog = new SelectGridBottomDialog(this, positions, true);
                positionDialog.setOnItemSelectListener(new BossRegistInfoAct$6(this));
                positionDialog.show();
                break;
            case R.id.layout_shop:
                ActionReporter.postActionWithTwoParams("comp_clk", "comp", "store");
                // Opened without a request code. The chain returns here through the address step's
                // CLEAR_TOP intent, and onResume then redraws.
                startActivity(new Intent(this, BossRegistShopInfoAct.class));
                break;
            case R.id.layout_complete:
                ActionReporter.postActionWithTwoParams("comp_clk", "comp", "complete");
                // Submits only when checkInfo finds nothing missing; otherwise its toast names the
                // first gap.
                if (checkInfo(this, true)) {
                    submitInfo();
                }
                break;
            default:
                break;
        }
    }

    /** Back offers the other ways out instead of closing the registration. */
    @Override
    public void onBackPressed() {
        MoreOperateDialog dialog = new MoreOperateDialog(this);
        dialog.setClickListener(new BossRegistInfoAct$7(this));
        dialog.show();
    }

    /** Sign-out confirmed: the server is told, then the user is signed out (BossRegistInfoAct$9). */
    @Override
    public void onConfirm() {
        // Part of the ConfirmDialog listener contract. The current role goes to the server as
        // curidentity before the sign-out itself runs in BossRegistInfoAct$9.
        showProgressDialog("正在登出，请稍候");
        String url = ApiConfig.LOGOUT_URL;
        Params params = new Params();
        params.put("curidentity", String.valueOf(UserSession.getRole().get()));
        new Request(TAG).get(url, Request.buildParams(url, params), new BossRegistInfoAct$9(this));
    }

    @Override
    public void onCancel() {
    }

    /** The draft has been sent: it is dropped. */
    @Override
    protected void onRegistSuccess() {
        // Removes the key that onPause writes, then swaps in a fresh entity so a later
        // registration starts empty. Any onPause after this saves that fresh entity under the same
        // key.
        SP.get().remove("regist_boss_info_" + UserSession.getUid());
        BossResitInfoUtil.getInstance().initBossResitInfoEntityWithNew();
    }
}
