/*
 * Copies the name field into the shared registration entity on every edit, then refreshes the
 * complete state.
 */
package com.mitera.directhires.module.regist.boss;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.mitera.directhires.module.regist.boss.entity2.BossResitInfoUtil;

class BossRegistInfoAct$4 implements TextWatcher {
    final BossRegistInfoAct activity;

    BossRegistInfoAct$4(BossRegistInfoAct activity) {
        this.activity = activity;
    }

    public void afterTextChanged(Editable s) {
        // Empty text is stored as "" rather than null, so later checks on name always see a
        // string.
        if (!TextUtils.isEmpty(this.activity.mEtName.getText())) {
            BossResitInfoUtil.getInstance().getBossResitInfoEntity().name = this.activity.mEtName.getText().toString();
        } else {
            BossResitInfoUtil.getInstance().getBossResitInfoEntity().name = "";
        }

        // Runs on every change, so the completion indicator tracks each keystroke, including
        // clearing the field.
        BossRegistInfoAct.updateCompleteState(this.activity);
    }

    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
