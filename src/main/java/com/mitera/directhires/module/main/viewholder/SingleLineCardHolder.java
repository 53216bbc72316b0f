/*
 * Groups a single-line card's views: title, salary, info and company text, a keyword view and
 * status text.
 */
package com.mitera.directhires.module.main.viewholder;

import android.widget.TextView;

import com.mitera.directhires.views.KeywordViewSingleLine;
import com.mitera.directhires.views.MTextView;

public class SingleLineCardHolder {

    MTextView titleText, salaryText, infoText, companyText;
    KeywordViewSingleLine keywordView;
    TextView statusText;

}
