/*
 * Item click listener for the photo list that tracks F1_c_boss_album and opens ImageShowAct with
 * every picture URL from the PictureAdapter and the tapped position.
 */
package com.mitera.directhires.module.main.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import com.mitera.directhires.exception.EventTracker;
import com.mitera.directhires.module.main.adapter.PictureAdapter;

class BossJobDetailAct$28 implements OnItemClickListener {
	final BossJobDetailAct activity;

BossJobDetailAct$28(BossJobDetailAct activity) {
	this.activity = activity;
}

public void onItemClick(AdapterView<?> parent, final View view, final int position, long id) {

		EventTracker.track("F1_c_boss_album", null, null);
		// The parent's adapter is cast directly, so this listener works only on a list backed by a
		// PictureAdapter.
		ImageShowAct.launch(activity, ((PictureAdapter) parent.getAdapter()).getPictureUrls(), position);
	}
}
