/*
 * Handles a tap on a shop type. It marks only the tapped entry as selected, redraws the list, and
 * reports the click along with the time since the activity's start time. It then applies the
 * change through changeShopType. When BossAuthNavigator reports status 0, the change waits for a
 * confirm dialog warning that the shop's certification will lapse; with any other status it is
 * applied at once.
 */
package com.mitera.directhires.module.regist.boss;

import com.mitera.directhires.common.dialog.ConfirmDialog;
import com.mitera.directhires.module.bossAuth.auth.BossAuthNavigator;
import com.mitera.directhires.module.regist.boss.adapter.SelectShopTypeAdapter;
import com.mitera.directhires.utils.ActionReporter;

class BossSelectShopTypeNewAct$2 implements SelectShopTypeAdapter.ShopTypeClickListener {
    final BossSelectShopTypeNewAct activity;

    BossSelectShopTypeNewAct$2(BossSelectShopTypeNewAct activity) {
        this.activity = activity;
    }

    @Override
    public void onTypeClick(final int position) {
        // Every entry's flag is rewritten, so at most one stays selected; a position outside the
        // list clears them all.
        for (int i = 0; i < BossSelectShopTypeNewAct.getShopTypes(this.activity).size(); i++) {
            if (position == i) {
                BossSelectShopTypeNewAct.getShopTypes(this.activity).get(i).isSelected = true;
            } else {
                BossSelectShopTypeNewAct.getShopTypes(this.activity).get(i).isSelected = false;
            }
        }
        BossSelectShopTypeNewAct.getShopTypeAdapter(this.activity).notifyDataSetChanged();
        ActionReporter.postAction("comp_industry_clk");
        ActionReporter.postActionWithTwoParams("total_time", "industry", String.valueOf(System.currentTimeMillis() - BossSelectShopTypeNewAct.getStartTime(this.activity)));
        if (BossAuthNavigator.getStatus() == 0) {
            // The confirm handler uses the final position after onTypeClick has returned; onCancel
            // is empty, so cancelling requests no change.
            ConfirmDialog confirmDialog = new ConfirmDialog(this.activity, new ConfirmDialog.ConfirmDialogListener() {
                public void onConfirm() {
                    BossSelectShopTypeNewAct.changeShopType(BossSelectShopTypeNewAct$2.this.activity, position);
                }

                public void onCancel() {
                }
            });
            confirmDialog.setNegativeText("取消");
            confirmDialog.setPositiveText("确定");
            confirmDialog.setContent("修改店铺类型将导致店铺认证失效，失效后职位将被下线，需重新认证才可继续使用，确定要修改么？");
            confirmDialog.show();
            return;
        }
        BossSelectShopTypeNewAct.changeShopType(this.activity, position);
    }
}
