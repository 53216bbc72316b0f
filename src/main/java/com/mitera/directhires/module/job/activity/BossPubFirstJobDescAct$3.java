/*
 * Watches the part-time description field, updating its length counter and the part-time job's
 * description, then has the activity re-evaluate its complete state.
 */
package com.mitera.directhires.module.job.activity;

import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;

class BossPubFirstJobDescAct$3
    implements TextWatcher
{

    final BossPubFirstJobDescAct activity;

    public void afterTextChanged(Editable editable)
    {
        // Empty input shows plain "0/1000" without writing jobDescription, which therefore keeps
        // its last non-empty value.
        if (editable.length() == 0)
        {
            activity.mTvSizePart.setText((new StringBuilder()).append(editable.length()).append("/1000").toString());
        } else
        {
            // Only the count is coloured #333333. For example, 250 characters renders as 250/1000.
            activity.mTvSizePart.setText(Html.fromHtml((new StringBuilder()).append("<font color=#333333>").append(editable.length()).append("</font>/1000").toString()));
            BossPubFirstJobDescAct.getPartJob(activity).jobDescription = activity.mEtJobDescPart.getText().toString();
        }
        BossPubFirstJobDescAct.updateCompleteState(activity);
    }

    public void beforeTextChanged(CharSequence s, int start, int count, int after)
    {
    }

    public void onTextChanged(CharSequence s, int start, int before, int count)
    {
    }

    BossPubFirstJobDescAct$3(BossPubFirstJobDescAct activity)
    {
        this.activity = activity;
    }
}
