/*
 * Watches the full-time description field, refreshing its length counter and copying the text into
 * the full-time job before the activity re-evaluates its complete state.
 */
package com.mitera.directhires.module.job.activity;

import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;

class BossPubFirstJobDescAct$2
    implements TextWatcher
{

    final BossPubFirstJobDescAct activity;

    public void afterTextChanged(Editable editable)
    {
        // An empty field shows plain "0/1000" and leaves the job's jobDescription untouched, so it
        // keeps the last non-empty text.
        if (editable.length() == 0)
        {
            activity.mTvSizeFull.setText((new StringBuilder()).append(editable.length()).append("/1000").toString());
        } else
        {
            // For 12 characters the counter reads 12/1000, with only the 12 drawn in #333333.
            activity.mTvSizeFull.setText(Html.fromHtml((new StringBuilder()).append("<font color=#333333>").append(editable.length()).append("</font>/1000").toString()));
            BossPubFirstJobDescAct.getFullJob(activity).jobDescription = activity.mEtJobDescFull.getText().toString();
        }
        BossPubFirstJobDescAct.updateCompleteState(activity);
    }

    public void beforeTextChanged(CharSequence s, int start, int count, int after)
    {
    }

    public void onTextChanged(CharSequence s, int start, int before, int count)
    {
    }

    BossPubFirstJobDescAct$2(BossPubFirstJobDescAct activity)
    {
        this.activity = activity;
    }
}
