/*
 * Dialog click listener that opens BossPubPostsAct from the activity; the clicked View is not
 * read, so any button wired to it does the same.
 */
package com.mitera.directhires.module.main.activity;

import android.view.View;

import com.mitera.directhires.module.common.dialog.GCommonDialog;
import com.mitera.directhires.module.my.activity.BossPubPostsAct;

class GeekDetailNewAct$14 implements GCommonDialog.DialogClickListener {
    final GeekDetailNewAct activity;

    GeekDetailNewAct$14(GeekDetailNewAct activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        BossPubPostsAct.start(this.activity);
    }
}
