/*
 * Handles taps on the photo grid of BossNewShopAddAct. When the tapped entry in the activity's
 * photo items is a PicBigBean, it opens a confirmation dialog, and confirming removes the photo at
 * that position.
 */
package com.mitera.directhires.module.my.activity;

import android.view.View;
import android.widget.AdapterView;

import com.mitera.directhires.common.dialog.ConfirmDialog;
import com.mitera.directhires.module.my.entity.PicBigBean;

class BossNewShopAddAct$1 implements AdapterView.OnItemClickListener {
    final BossNewShopAddAct activity;

    BossNewShopAddAct$1(BossNewShopAddAct bossNewShopAddAct) {
        this.activity = bossNewShopAddAct;
    }

    public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
        // Items of any other type are ignored, so tapping them opens no dialog.
        if (BossNewShopAddAct.getPhotoItems(this.activity).get(position) instanceof PicBigBean) {
            ConfirmDialog confirmDialog = new ConfirmDialog(this.activity, new ConfirmDialog.ConfirmDialogListener() {
                public void onConfirm() {
                    // position is captured when the tap happens, so the removal uses that index
                    // even if the dialog is confirmed later.
                    BossNewShopAddAct.removePhoto(BossNewShopAddAct$1.this.activity, position);
                }

                public void onCancel() {
                }
            });
            confirmDialog.setTitle("友情提示");
            confirmDialog.setContent("您确定要删除此图片？");
            confirmDialog.setPositiveText("确定");
            confirmDialog.setNegativeText("取消");
            confirmDialog.show();
        }
    }
}
