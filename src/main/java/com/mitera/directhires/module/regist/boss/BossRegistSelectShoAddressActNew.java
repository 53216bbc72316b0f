/*
 * Collects the shop's address for the boss registration draft held by BossResitInfoUtil. The
 * address comes back from ShopAddressPickAct through onActivityResult, which writes it and its
 * location parts into the draft, and the house number is written by watcher $2. Only the address
 * gates Next. goNextStep brings the existing BossRegistInfoAct to the front, and that screen's
 * onResume then shows the new address.
 */
package com.mitera.directhires.module.regist.boss;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.mitera.directhires.R;
import com.mitera.directhires.base.BaseActivity;
import com.mitera.directhires.common.widget.GCommonTitleBar;
import com.mitera.directhires.module.regist.boss.entity2.BossResitInfoUtil;
import com.monch.lbase.widget.T;

/**
 * Boss registration, address step: the shop's address, picked on the map (ShopAddressPickAct), and
 * an optional house number. Next returns to BossRegistInfoAct, closing the steps in between.
 */
public class BossRegistSelectShoAddressActNew extends BaseActivity {

    /**
     * Matched in onActivityResult; results with any other request code are ignored.
     */
    private static final int REQUEST_ADDRESS = 12;

    GCommonTitleBar mTitle;
    TextView mTvShopAddress;
    EditText mEtShopAddressNoName;
    TextView mTvNext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_boss_regist_shop_address);
        ButterKnife.bind(this);
        BossResitInfoEntity info = BossResitInfoUtil.getInstance().getBossResitInfoEntity();
        mTvShopAddress.setText(info.address);
        // The house number is prefilled before watcher $2 is added, so setting it here does not
        // fire that watcher.
        if (!TextUtils.isEmpty(info.houseNumber)) {
            mEtShopAddressNoName.setText(info.houseNumber);
        }
        mTitle.setTitleBarListener(new BossRegistSelectShoAddressActNew$1(this));
        mEtShopAddressNoName.addTextChangedListener(new BossRegistSelectShoAddressActNew$2(this));
        mTvNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goNextStep(BossRegistSelectShoAddressActNew.this);
            }
        });
        // Sets the initial button look from the draft, since an address may already be stored from
        // an earlier visit.
        refreshNextState(this);
    }

    /** The address row opens the map. */
    public void onClick(View v) {
        if (v.getId() == R.id.ll_shop_address) {
            startActivityForResult(new Intent(this, ShopAddressPickAct.class), REQUEST_ADDRESS);
        }
    }

    /** Writes the picked address into the draft. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or a missing Intent leaves the draft unchanged.
        if (requestCode != REQUEST_ADDRESS || resultCode != RESULT_OK || data == null) {
            return;
        }
        BossResitInfoEntity info = BossResitInfoUtil.getInstance().getBossResitInfoEntity();
        info.address = data.getStringExtra("address");
        // Coordinates fall back to 0 when the picker sends none.
        info.lat = data.getDoubleExtra("lat", 0);
        info.lng = data.getDoubleExtra("lng", 0);
        info.extraCity = data.getStringExtra("extraCity");
        info.extraDistrict = data.getStringExtra("extraDistrict");
        info.extraAddress = data.getStringExtra("extraAddress");
        info.province = data.getStringExtra("province");
        info.cityCode = data.getStringExtra("cityCode");
        info.area = data.getStringExtra("area");
        mTvShopAddress.setText(info.address);
        refreshNextState(this);
    }

    /** Next looks ready once an address is picked. */
    static void refreshNextState(BossRegistSelectShoAddressActNew activity) {
        // Only the address counts toward being ready; the house number is optional.
        boolean ready = !TextUtils.isEmpty(BossResitInfoUtil.getInstance().getBossResitInfoEntity().address);
        activity.mTvNext.setBackgroundResource(ready ? R.drawable.bg_shape_30_blue_0 : R.drawable.bg_shape_30_ccc_0);
    }

    /** Checks the address, then goes back to the first registration screen. */
    static void goNextStep(BossRegistSelectShoAddressActNew activity) {
        if (TextUtils.isEmpty(BossResitInfoUtil.getInstance().getBossResitInfoEntity().address)) {
            T.ss("请选择店铺地址");
            return;
        }
        Intent intent = new Intent(activity, BossRegistInfoAct.class);
        // With CLEAR_TOP and SINGLE_TOP, an existing BossRegistInfoAct in the task is reused
        // through onNewIntent instead of being recreated. The shop and type screens above it are
        // closed, and its onResume redraws the draft.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        activity.startActivity(intent);
        activity.finish();
    }
}
