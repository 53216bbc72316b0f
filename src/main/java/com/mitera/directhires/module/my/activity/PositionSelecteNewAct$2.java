/*
 * Item click on the search result list turns the clicked search item into a LevelBean and passes
 * it to the activity's selectLevel.
 */
package com.mitera.directhires.module.my.activity;

import android.view.View;
import android.widget.AdapterView;

import com.mitera.directhires.module.my.entity.JobKindResult;
import com.mitera.directhires.module.my.entity.LevelBean;

class PositionSelecteNewAct$2
    implements android.widget.AdapterView.OnItemClickListener
{
    final PositionSelecteNewAct activity;

    PositionSelecteNewAct$2(PositionSelecteNewAct positionselectenewact)
    {
        activity = positionselectenewact;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterview, View view, int position, long id)
    {
        // Without mP there is no item source, so clicks are ignored.
        if(activity.mP != null)
        {
            LevelBean level = new LevelBean();
            JobKindResult.PositionSearchItem item = activity.mP.getItemAt(position);
            level.name = item.name;
            // The numeric item code is turned into text because the LevelBean code is filled as a
            // string.
            level.code = String.valueOf(item.code);
            PositionSelecteNewAct.selectLevel(activity, level);
        }
    }
}
