/*
 * Lists the user's evaluations of one kind on top of ChatListBaseAct. The title follows the type
 * extra, and load requests the evaluations array, showing each item's name as the title and its
 * content as the description.
 */
package com.mitera.directhires.module.contacts.activity;

import android.content.Context;
import android.content.Intent;

import com.monch.lbase.net.Params;

/**
 * My evaluations of chat partners: those still to write ("unComments") or written ("comments"),
 * loaded from the API server's evaluation/list.
 */
public class MyChatEvaluateAct extends ChatListBaseAct {

    public static void start(Context context, String type, String lid) {
        Intent intent = new Intent(context, MyChatEvaluateAct.class);
        intent.putExtra("type", type);
        intent.putExtra("lid", lid);
        // A non-activity context needs FLAG_ACTIVITY_NEW_TASK to start an activity.
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected String getScreenTitle() {
        // Any type other than "comments", including a missing one, gives the "未评价" title.
        return "comments".equals(getIntent().getStringExtra("type")) ? "已评价" : "未评价";
    }

    @Override
    protected void load() {
        Params params = new Params();
        params.put("type", getIntent().getStringExtra("type"));
        params.put("lid", getIntent().getStringExtra("lid"));
        // The same type and lid extras are sent as request parameters, so the title and the data
        // stay in step.
        loadRows("evaluation/list", params, "evaluations", "name", "content");
    }
}
