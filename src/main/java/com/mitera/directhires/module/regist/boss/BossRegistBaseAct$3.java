/*
 * Runs the last step of boss registration once the user info update succeeds. It posts the company
 * details from getBossInfo() and the user's own position from the location callback. If the server
 * accepts them, it reconnects chat, marks the session as a logged-in boss, broadcasts the login
 * change, and opens the next screen chosen by UserInfoManager.afterCompleteFlag. Every failure
 * path closes the progress dialog, and a rejected post also shows the server message.
 */
package com.mitera.directhires.module.regist.boss;

import android.content.Intent;

import com.mitera.directhires.common.launcher.ActivityLauncher;
import com.mitera.directhires.common.pub.entity.ROLE;
import com.mitera.directhires.core.UserSession;
import com.mitera.directhires.module.job.activity.BossPubFirstJobAct;
import com.mitera.directhires.module.login.entity.UserBean;
import com.mitera.directhires.module.login.service2.UserInfoManager;
import com.mitera.directhires.module.main.activity.MainActivity;
import com.mitera.directhires.module.my.activity.UserInfoUpdater;
import com.monch.lbase.net.Params;
import com.monch.lbase.widget.T;

import mqtt.chat.ChatConnection;

class BossRegistBaseAct$3 implements UserInfoUpdater.UpdateCallback {
    final BossRegistBaseAct activity;

    BossRegistBaseAct$3(BossRegistBaseAct activity) {
        this.activity = activity;
    }

    @Override
    public void onFailed() {
        // Only the dialog is closed. Nothing is retried and no message is shown.
        this.activity.dismissProgressDialog();
    }

    @Override
    public void onSuccess(UserBean info) {
        // Every value goes as a string, so numbers such as companyKind and companyScale are sent
        // through String.valueOf.
        Params params = new Params();
        params.put("companyKind", String.valueOf(this.activity.getBossInfo().companyKind));
        params.put("companyName", this.activity.getBossInfo().companyName);
        params.put("branchName", this.activity.getBossInfo().branchName);
        params.put("jobTitle", this.activity.getBossInfo().jobTitle);
        params.put("companyScale", String.valueOf(this.activity.getBossInfo().companyScale));
        params.put("lure", this.activity.getBossInfo().lure);
        params.put("lureName", this.activity.getBossInfo().lureName);
        params.put("address", this.activity.getBossInfo().address);
        params.put("lng", String.valueOf(this.activity.getBossInfo().lng));
        params.put("lat", String.valueOf(this.activity.getBossInfo().lat));
        // userLng/userLat are the device position stored by the location callback, separate from
        // the company lng/lat above. If no fix arrived they keep their unset value.
        params.put("userLng", String.valueOf(this.activity.userLongitude));
        params.put("userLat", String.valueOf(this.activity.userLatitude));
        params.put("extraCity", this.activity.getBossInfo().extraCity);
        params.put("extraDistrict", this.activity.getBossInfo().extraDistrict);
        params.put("extraAddress", this.activity.getBossInfo().extraAddress);
        params.put("houseNumber", this.activity.getBossInfo().houseNumber);
        params.put("cityCode", this.activity.getBossInfo().cityCode);
        params.put("province", this.activity.getBossInfo().province);
        params.put("area", this.activity.getBossInfo().area);
        new UserInfoManager().postAfterCompleteSettings(params, new UserInfoManager.LoginStatusListener() {
            @Override
            public void onStart() {
            }

            @Override
            public void onResult(boolean isSuccess, String message) {
                // The dialog is closed first, so both the success and failure branches start with
                // it gone.
                BossRegistBaseAct$3.this.activity.dismissProgressDialog();
                if (isSuccess) {
                    // Chat is reconnected before the role and login status are set. Both are
                    // changed only after the server accepts the settings.
                    ChatConnection.getInstance().reconnect();
                    UserSession.setRole(ROLE.BOSS);
                    UserSession.setLoginStatus(1);

                    Intent loginChangedIntent = new Intent();
                    // Lets other components react to the login state change.
                    loginChangedIntent.setAction("com.mitera.directhires.RECEIVER_LOGIN_STATUS_CHANGED_ACTION");
                    // FLAG_INCLUDE_STOPPED_PACKAGES also delivers the broadcast to receivers in
                    // apps that are in the stopped state.
                    loginChangedIntent.setFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
                    BossRegistBaseAct$3.this.activity.sendBroadcast(loginChangedIntent);
                    // Flag 1 opens the main screen on tab "0". Flag 2 opens first-job posting with
                    // jump true, and flag 3 opens it with jump false. Any other value starts
                    // nothing and leaves this activity open.
                    switch (UserInfoManager.afterCompleteFlag) {
                        case 1: {
                            Intent mainIntent = new Intent(BossRegistBaseAct$3.this.activity, MainActivity.class);
                            // NEW_TASK together with CLEAR_TASK empties the back stack, so Back
                            // cannot return to the registration screens.
                            mainIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            mainIntent.putExtra("tab", "0");

                            mainIntent.putExtra("FROME", "LOGIN");

                            ActivityLauncher.startActivity(BossRegistBaseAct$3.this.activity, mainIntent, true, 1);
                            BossRegistBaseAct$3.this.activity.finish();

                            break;
                        }

                        case 2: {
                            Intent firstJobIntent = new Intent(BossRegistBaseAct$3.this.activity, BossPubFirstJobAct.class);
                            firstJobIntent.putExtra("jump", true);
                            BossRegistBaseAct$3.this.activity.startActivity(firstJobIntent);
                            BossRegistBaseAct$3.this.activity.finish();
                            break;
                        }
                        case 3: {
                            Intent firstJobIntent = new Intent(BossRegistBaseAct$3.this.activity, BossPubFirstJobAct.class);
                            firstJobIntent.putExtra("jump", false);
                            BossRegistBaseAct$3.this.activity.startActivity(firstJobIntent);
                            BossRegistBaseAct$3.this.activity.finish();
                            break;
                        }
                    }
                    // onRegistSuccess runs after the switch for every flag, even when the activity
                    // has already called finish().
                    BossRegistBaseAct$3.this.activity.onRegistSuccess();
                } else {
                    T.ss(message);
                    BossRegistBaseAct$3.this.activity.dismissProgressDialog();
                }
            }
        });
    }

}
