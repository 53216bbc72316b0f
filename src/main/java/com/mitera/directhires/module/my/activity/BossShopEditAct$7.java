/*
 * Grid click listener that asks for confirmation before deleting a photo: only PicBigBean items
 * open a ConfirmDialog, and its confirm button calls deletePhoto with the clicked position. Clicks
 * on other item types do nothing.
 */
package com.mitera.directhires.module.my.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import com.mitera.directhires.common.dialog.ConfirmDialog;
import com.mitera.directhires.module.my.entity.PicBigBean;

class BossShopEditAct$7 implements OnItemClickListener {
    final BossShopEditAct activity;

    BossShopEditAct$7(BossShopEditAct activity) {
        this.activity = activity;
    }

    /**
     * position is final so the dialog's listener can capture it; the grid list is read now and
     * read again when the delete finishes.
     */
    public void onItemClick(AdapterView<?> adapterView, View view, final int position, long row) {
        if (BossShopEditAct.getGridItems(this.activity).get(position) instanceof PicBigBean) {
            ConfirmDialog dialog = new ConfirmDialog(this.activity, new ConfirmDialog.ConfirmDialogListener() {
                public void onConfirm() {
                    BossShopEditAct.deletePhoto(BossShopEditAct$7.this.activity, position);
                }

                public void onCancel() {
                }
            });
            dialog.setTitle("友情提示");
            dialog.setContent("您确定要删除此图片？");
            dialog.setPositiveText("确定");
            dialog.setNegativeText("取消");
            dialog.show();
        }

    }
}
