/*
 * Item click listener for the photo grid. It tracks the album tap, then opens ImageShowAct with
 * every picture URL from the grid's adapter and the tapped position as the starting index.
 */
package com.mitera.directhires.module.main.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import com.mitera.directhires.exception.EventTracker;
import com.mitera.directhires.module.main.adapter.PictureAdapter;

class GeekDetailNewAct$9 implements OnItemClickListener {
    final GeekDetailNewAct activity;

    GeekDetailNewAct$9(GeekDetailNewAct activity) {
        this.activity = activity;
    }

    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        EventTracker.track("F1_b_geek_album", null, null);
        // The cast requires the grid's adapter to be a PictureAdapter; any other adapter throws
        // ClassCastException here.
        ImageShowAct.launch(this.activity, ((PictureAdapter) adapterView.getAdapter()).getPictureUrls(), position);
    }
}
