/*
 * Handles a click by leaving this screen for the main activity on tab "0", started in a fresh task
 * so that the screens beneath it are cleared.
 */
package com.mitera.directhires.module.resumesend;

import android.content.Intent;
import android.view.View;

import com.mitera.directhires.common.launcher.ActivityLauncher;
import com.mitera.directhires.module.main.activity.MainActivity;

class BMySendAct$7 implements View.OnClickListener {
    final BMySendAct activity;


    BMySendAct$7(BMySendAct activity) {

        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        // finish only marks this activity to close; the launch below still uses it as the context.
        this.activity.finish();
        Intent mainIntent = new Intent(this.activity, MainActivity.class);
        // setFlags replaces any flags already set.
        mainIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        mainIntent.putExtra("tab", "0");
        ActivityLauncher.startActivity(this.activity, mainIntent, true, 1);
    }
}
