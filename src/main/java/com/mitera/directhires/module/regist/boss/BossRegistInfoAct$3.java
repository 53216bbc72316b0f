/*
 * Rejects any input that holds a character from the pattern's symbol ranges. It shows a "no emoji
 * input" toast and drops the edit. Other input passes unchanged.
 */
package com.mitera.directhires.module.regist.boss;

import android.text.InputFilter;
import android.text.Spanned;

import com.monch.lbase.widget.T;

import java.util.regex.Pattern;

class BossRegistInfoAct$3 implements InputFilter {
    Pattern pattern;
    final BossRegistInfoAct activity;

    BossRegistInfoAct$3(BossRegistInfoAct activity) {
        this.activity = activity;
        this.pattern = Pattern.compile("[\uD83C\uDC00-\uD83C\uDFFF]|[\uD83D\uDC00-\uD83D\uDFFF]|[\u2600-\u27FF]", Pattern.CASE_INSENSITIVE | Pattern.UNICODE_CASE);
    }

    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // find scans the whole inserted source, so one match in a paste drops all of it. Returning
        // "" replaces the insertion with nothing, and null keeps it as typed.
        if (this.pattern.matcher(source).find()) {
            T.ss("不支持输入表情");
            return "";
        } else {
            return null;
        }

    }
}
