/*
 * Category list click: moves the content list to the same position and marks that category as
 * selected, so both lists rely on sharing position indexes.
 */
package com.mitera.directhires.module.my.activity;

import android.view.View;
import android.widget.AdapterView;

class PositionSelecteNewAct$4
    implements android.widget.AdapterView.OnItemClickListener
{
    final PositionSelecteNewAct activity;

    PositionSelecteNewAct$4(PositionSelecteNewAct positionselectenewact)
    {
        activity = positionselectenewact;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterview, View view, int position, long id)
    {
        PositionSelecteNewAct.getContentListView(activity).setSelection(position);
        PositionSelecteNewAct.getCategoryAdapter(activity).setSelectedIndex(position);
    }
}
