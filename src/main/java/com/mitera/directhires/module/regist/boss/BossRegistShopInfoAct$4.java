/*
 * Opens the shop-scale picker for the shop-info step. A click builds one option per entry of the
 * configured company-scale list and marks the one matching any earlier choice, then shows a
 * SelectListBottomDialog. When the user picks an entry, the choice is stored on the activity and
 * its name is shown in the scale label. Its code is also parsed to an int into the shared
 * registration entity's companyScale, and the next button is refreshed.
 */
package com.mitera.directhires.module.regist.boss;

import android.view.View;

import com.mitera.directhires.common.CommonConfigManager;
import com.mitera.directhires.module.common.dialog.SelectListBottomDialog;
import com.mitera.directhires.module.common.dialog.entity.SelectBean;
import com.mitera.directhires.module.my.entity.LevelBean;
import com.mitera.directhires.module.regist.boss.entity2.BossResitInfoUtil;

import java.util.ArrayList;
import java.util.List;

class BossRegistShopInfoAct$4 implements View.OnClickListener {
    final BossRegistShopInfoAct outerActivity;

    BossRegistShopInfoAct$4(BossRegistShopInfoAct activity) {
        this.outerActivity = activity;
    }

    public void onClick(View view) {
        // The next button is refreshed both before the dialog opens and again after a choice.
        BossRegistShopInfoAct.refreshNextState(this.outerActivity);
        List<SelectBean> scaleOptions = new ArrayList<>();
        List<LevelBean> companyScaleList = CommonConfigManager.getInstance().getCompanyScaleList();
        // With no earlier choice, every option starts unselected.
        if (BossRegistShopInfoAct.getSelectedScale(this.outerActivity) == null) {
            for (LevelBean scale : companyScaleList) {
                scaleOptions.add(new SelectBean(scale.name, false, scale.code));
            }
        } else {
            // mark the scale chosen before as selected
            for (LevelBean scale : companyScaleList) {
                // Codes are compared as strings, and each scale whose code equals the earlier
                // choice's code is marked. With codes "1","2","3" and a prior choice "2", only the
                // second option is selected.
                if (scale.code.equals(BossRegistShopInfoAct.getSelectedScale(this.outerActivity).getCode())) {
                    scaleOptions.add(new SelectBean(scale.name, true, scale.code));
                } else {
                    scaleOptions.add(new SelectBean(scale.name, false, scale.code));
                }
            }
        }
        SelectListBottomDialog dialog = new SelectListBottomDialog(this.outerActivity, scaleOptions, false);
        dialog.setOnItemSelectListener(new SelectListBottomDialog.OnItemSelectListener() {
            @Override
            public void onItemSelect(SelectBean selectBean, int position) {
                BossRegistShopInfoAct.setSelectedScale(BossRegistShopInfoAct$4.this.outerActivity, selectBean);
                BossRegistShopInfoAct$4.this.outerActivity.mTvShopScaleName.setText(BossRegistShopInfoAct.getSelectedScale(BossRegistShopInfoAct$4.this.outerActivity).getName());
                // Scale codes must be decimal integers: "3" stores 3, and any other text makes
                // Integer.parseInt throw NumberFormatException.
                BossResitInfoUtil.getInstance().getBossResitInfoEntity().companyScale = Integer.parseInt(selectBean.getCode());
                BossRegistShopInfoAct.refreshNextState(BossRegistShopInfoAct$4.this.outerActivity);
            }
        });
        dialog.show();
    }
}
