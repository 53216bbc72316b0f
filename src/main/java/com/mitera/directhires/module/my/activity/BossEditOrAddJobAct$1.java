/*
 * Keeps the character counter mTvTextNum in step with the description text, showing the current
 * length out of 1000 after every edit.
 */
package com.mitera.directhires.module.my.activity;

import android.text.Editable;
import android.text.Html;
import android.text.Spanned;
import android.text.TextWatcher;

class BossEditOrAddJobAct$1 implements TextWatcher {
	final BossEditOrAddJobAct activity;
	BossEditOrAddJobAct$1(final BossEditOrAddJobAct act) {
		activity = act;
	}
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
            int after) {
    }
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
    @Override
    public void afterTextChanged(Editable s) {
    	// Empty text shows the plain string 0/1000. Any other length goes through Html.fromHtml,
    	// so only the count is colored #999999. For example, 12 characters show a colored 12
    	// followed by /1000.
    	if (s.length() == 0) {
    		activity.mTvTextNum.setText(s.length() + "/1000");
    	} else {
    		StringBuilder sb = new StringBuilder();
    		sb.append("<font color=#999999>");
    		sb.append(s.length());
    		sb.append("</font>/1000");
    		Spanned sp = Html.fromHtml(sb.toString());
    		activity.mTvTextNum.setText(sp);
    	}
    }
};
