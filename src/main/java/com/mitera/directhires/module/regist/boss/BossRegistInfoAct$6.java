/*
 * Accepts a job title picked from the grid dialog. Empty names are rejected, and at position -1 so
 * are names that fail StringUtils.isPlainText. An accepted title is reported with the time spent,
 * stored in the shared entity, and shown. The dialog is then closed and the complete state
 * refreshed.
 */
package com.mitera.directhires.module.regist.boss;

import android.text.TextUtils;

import com.mitera.directhires.module.common.dialog.SelectGridBottomDialog;
import com.mitera.directhires.module.common.dialog.entity.SelectBean;
import com.mitera.directhires.module.regist.boss.entity2.BossResitInfoUtil;
import com.mitera.directhires.utils.ActionReporter;
import com.mitera.directhires.utils.StringUtils;
import com.monch.lbase.widget.T;

class BossRegistInfoAct$6 implements SelectGridBottomDialog.OnItemSelectListener {
    final BossRegistInfoAct activity;

    BossRegistInfoAct$6(BossRegistInfoAct activity) {
        this.activity = activity;
    }

    public void onItemSelected(SelectBean bean, int position) {
        // Each rejection returns before dismiss, so the dialog stays open for another try.
        if (bean == null || TextUtils.isEmpty(bean.getName())) {
            T.sl("内容不能为空");
            return;
        }
        // Only position -1 gets the plain-text check, with the message that a title cannot be pure
        // digits or punctuation. Grid items at 0 and above skip it.
        if ((position == -1) && (!StringUtils.isPlainText(bean.getName()))) {

            T.sl("职位名称不能为纯数字或标点");
            return;
        }
        ActionReporter.postActionWithTwoParams("total_time", "my_store_post", String.valueOf(System.currentTimeMillis() - BossRegistInfoAct.getPositionStartTime()));

        BossResitInfoUtil.getInstance().getBossResitInfoEntity().jobTitle = bean.getName();
        this.activity.mTvPosition.setText(BossResitInfoUtil.getInstance().getBossResitInfoEntity().jobTitle);
        BossRegistInfoAct.getPositionDialog(this.activity).dismiss();

        BossRegistInfoAct.updateCompleteState(this.activity);
    }
}
