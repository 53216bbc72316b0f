/*
 * Keeps the shared registration entity's houseNumber in step with the house-number field after
 * each edit, then has the activity re-evaluate its next button. Only afterTextChanged does work,
 * and the other two callbacks are empty.
 */
package com.mitera.directhires.module.regist.boss;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.mitera.directhires.module.regist.boss.entity2.BossResitInfoUtil;

class BossRegistSelectShoAddressActNew$2 implements TextWatcher {
    final BossRegistSelectShoAddressActNew outerActivity;

    BossRegistSelectShoAddressActNew$2(BossRegistSelectShoAddressActNew activity) {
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
        // Reads the field itself rather than the passed Editable. An empty field stores "" instead
        // of null, so houseNumber is non-null after any edit; typing "12" stores "12", and
        // clearing it stores "".
        if (!TextUtils.isEmpty(this.outerActivity.mEtShopAddressNoName.getText())) {
            BossResitInfoUtil.getInstance().getBossResitInfoEntity().houseNumber = this.outerActivity.mEtShopAddressNoName.getText().toString();
        } else {
            BossResitInfoUtil.getInstance().getBossResitInfoEntity().houseNumber = "";
        }
        // Runs on every edit, clears included, so the next-step state follows the latest value.
        BossRegistSelectShoAddressActNew.refreshNextState(this.outerActivity);
    }
}
