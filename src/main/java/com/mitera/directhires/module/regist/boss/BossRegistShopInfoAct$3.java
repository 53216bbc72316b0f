/*
 * Mirrors the branch-name field into the shared registration entity's branchName after every edit,
 * then re-evaluates the activity's next button. Only afterTextChanged acts, and the other
 * callbacks are empty.
 */
package com.mitera.directhires.module.regist.boss;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.mitera.directhires.module.regist.boss.entity2.BossResitInfoUtil;

class BossRegistShopInfoAct$3 implements TextWatcher {
    final BossRegistShopInfoAct outerActivity;

    BossRegistShopInfoAct$3(BossRegistShopInfoAct activity) {
        this.outerActivity = activity;
    }

    @Override // android.text.TextWatcher
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override // android.text.TextWatcher
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override // android.text.TextWatcher
    public void afterTextChanged(Editable s) {
        // An empty field writes "" rather than null, so branchName stays non-null once edited.
        // Typing "East" stores "East", and clearing it stores "".
        if (!TextUtils.isEmpty(this.outerActivity.mEtBranchShopName.getText())) {
            BossResitInfoUtil.getInstance().getBossResitInfoEntity().branchName = this.outerActivity.mEtBranchShopName.getText().toString();
        } else {
            BossResitInfoUtil.getInstance().getBossResitInfoEntity().branchName = "";
        }
        // Runs after every edit, clears included, so the button state tracks the latest text.
        BossRegistShopInfoAct.refreshNextState(this.outerActivity);
    }
}
