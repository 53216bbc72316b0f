package com.mitera.directhires.module.regist.boss;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.mitera.directhires.R;
import com.mitera.directhires.base.BaseActivity;
import com.mitera.directhires.common.widget.GCommonTitleBar;
import com.mitera.directhires.module.common.dialog.entity.SelectBean;
import com.mitera.directhires.module.regist.boss.entity2.BossResitInfoUtil;
import com.monch.lbase.widget.T;

/**
 * Boss registration, shop step: the shop's name, an optional branch name and the shop's scale,
 * written into the registration draft as they change. Next goes on to the shop type.
 */
public class BossRegistShopInfoAct extends BaseActivity {

    GCommonTitleBar mTitle;
    EditText mEtShopName;
    EditText mEtBranchShopName;
    TextView mTvShopScaleName;
    TextView mTvNext;
    RelativeLayout mRlShopScale;

    /** The scale picked in the scale dialog, null until one is picked. */
    private SelectBean selectedScale;

    static SelectBean getSelectedScale(BossRegistShopInfoAct activity) {
        return activity.selectedScale;
    }

    static void setSelectedScale(BossRegistShopInfoAct activity, SelectBean scale) {
        activity.selectedScale = scale;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_boss_regist_shop_info);
        ButterKnife.bind(this);
        BossResitInfoEntity info = BossResitInfoUtil.getInstance().getBossResitInfoEntity();
        if (!TextUtils.isEmpty(info.companyName)) {
            mEtShopName.setText(info.companyName);
        }
        if (!TextUtils.isEmpty(info.branchName)) {
            mEtBranchShopName.setText(info.branchName);
        }
        mTitle.setTitleBarListener(new BossRegistShopInfoAct$1(this));
        mEtShopName.addTextChangedListener(new BossRegistShopInfoAct$2(this));
        mEtBranchShopName.addTextChangedListener(new BossRegistShopInfoAct$3(this));
        mRlShopScale.setOnClickListener(new BossRegistShopInfoAct$4(this));
        mTvNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goNextStep(BossRegistShopInfoAct.this);
            }
        });
        refreshNextState(this);
    }

    /** Next looks ready once the shop has a name and a scale. */
    static void refreshNextState(BossRegistShopInfoAct activity) {
        BossResitInfoEntity info = BossResitInfoUtil.getInstance().getBossResitInfoEntity();
        boolean ready = !TextUtils.isEmpty(info.companyName) && info.companyScale > 0;
        activity.mTvNext.setBackgroundResource(ready ? R.drawable.bg_shape_30_blue_0 : R.drawable.bg_shape_30_ccc_0);
    }

    /** Checks the name and the scale, then opens the shop type step. */
    static void goNextStep(BossRegistShopInfoAct activity) {
        BossResitInfoEntity info = BossResitInfoUtil.getInstance().getBossResitInfoEntity();
        if (TextUtils.isEmpty(info.companyName)) {
            T.ss("请填写店铺名称");
            return;
        }
        if (info.companyScale <= 0) {
            T.ss("请选择店铺规模");
            return;
        }
        activity.startActivity(new Intent(activity, BossSelectShopTypeNewAct.class));
    }
}
