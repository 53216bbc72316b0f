/*
 * Text watcher on the search field: empty text hides both the no-result view and the result list,
 * and any other text is trimmed and passed to the activity's searchPosition. Only afterTextChanged
 * does any work.
 */
package com.mitera.directhires.module.my.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

class PositionSelecteNewAct$7
    implements TextWatcher
{
    final PositionSelecteNewAct activity;

    public void afterTextChanged(Editable s)
    {
        if(TextUtils.isEmpty(s))
        {
            activity.mTvResultEmpty.setVisibility(View.GONE);
            activity.mLvSearchResult.setVisibility(View.GONE);
            return;
        } else
        {
            // Trimming happens after the emptiness check, so whitespace-only text such as "  "
            // still starts a search with an empty keyword.
            PositionSelecteNewAct.searchPosition(activity, s.toString().trim());
            return;
        }
    }

    public void beforeTextChanged(CharSequence s, int start, int count, int after)
    {
    }

    public void onTextChanged(CharSequence s, int start, int before, int count)
    {
    }

    PositionSelecteNewAct$7(PositionSelecteNewAct positionselectenewact)
    {
        activity = positionselectenewact;
    }
}
