package com.mitera.directhires.common;

import android.app.Activity;
import android.content.Intent;

import com.mitera.directhires.module.main.activity.MainActivity;
import com.mitera.directhires.module.my.activity.GeekBaseInfoAct;

/**
 * The actions of a chat's "more" panel (the secretary feedback chat's 求职位 and 发简历 buttons).
 */
public class ChatActions {

    /** 求职位: brings up the main screen on its find tab, the list of jobs to ask for. */
    public static void askOffer(Activity activity) {
        Intent intent = new Intent(activity, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("tab", "0");
        activity.startActivity(intent);
    }

    /** 发简历: opens the job seeker's resume (base profile) to fill in before it is sent. */
    public static void sendResume(Activity activity) {
        GeekBaseInfoAct.launch(activity);
    }
}
