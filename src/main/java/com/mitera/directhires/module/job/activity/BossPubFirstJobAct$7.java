/*
 * Watches the part-time phone field: after each edit it calls onInputChanged and copies any
 * non-empty text into the part job's contact.
 */
package com.mitera.directhires.module.job.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

class BossPubFirstJobAct$7 implements TextWatcher {
    final BossPubFirstJobAct activity;

    BossPubFirstJobAct$7(BossPubFirstJobAct activity) {
        this.activity = activity;
    }

    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    public void afterTextChanged(Editable s) {
        BossPubFirstJobAct.onInputChanged(this.activity);
        // The copy happens after onInputChanged, and only for non-empty text. Clearing the field
        // therefore keeps the last contact on the part job.
        if (!TextUtils.isEmpty(this.activity.mEtPhonePart.getText())) {
            BossPubFirstJobAct.getPartJob(this.activity).contact = this.activity.mEtPhonePart.getText().toString();
        }
    }
}
