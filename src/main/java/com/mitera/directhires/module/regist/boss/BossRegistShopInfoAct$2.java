/*
 * Mirrors the shop-name field into the shared registration entity's companyName after every edit,
 * then re-evaluates the activity's next button. Only afterTextChanged acts, and the other
 * callbacks are empty.
 */
package com.mitera.directhires.module.regist.boss;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.mitera.directhires.module.regist.boss.entity2.BossResitInfoUtil;

class BossRegistShopInfoAct$2 implements TextWatcher {
    final BossRegistShopInfoAct outerActivity;

    BossRegistShopInfoAct$2(BossRegistShopInfoAct activity) {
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
        // An empty field writes "" rather than null, so companyName stays non-null once edited.
        // For example, deleting the last letter of "T" stores "".
        if (!TextUtils.isEmpty(this.outerActivity.mEtShopName.getText())) {
            BossResitInfoUtil.getInstance().getBossResitInfoEntity().companyName = this.outerActivity.mEtShopName.getText().toString();
        } else {
            BossResitInfoUtil.getInstance().getBossResitInfoEntity().companyName = "";
        }
        // Runs after every edit, empty or not, so the button state tracks the latest text.
        BossRegistShopInfoAct.refreshNextState(this.outerActivity);
    }
}
