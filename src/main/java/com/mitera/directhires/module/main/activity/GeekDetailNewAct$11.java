/*
 * Click listener that opens BMySendAct from the activity with a plain Intent carrying no extras.
 */
package com.mitera.directhires.module.main.activity;

import android.content.Intent;
import android.view.View;

import com.mitera.directhires.module.resumesend.BMySendAct;

class GeekDetailNewAct$11 implements View.OnClickListener {
    final GeekDetailNewAct activity;

    GeekDetailNewAct$11(GeekDetailNewAct activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        Intent intent = new Intent(this.activity, BMySendAct.class);
        this.activity.startActivity(intent);
    }
}
