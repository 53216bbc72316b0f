package com.mitera.directhires.module.contacts.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.mitera.directhires.module.contacts.event.PunctualityWarningEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The conversation screen the app opens: the base conversation, plus the interview punctuality
 * reminder and, when asked to ("needShowEvaluate"), the way to evaluate the friend.
 */
public class ChatNewActivity extends ChatBaseActivity {

    public static void start(Context context, long friendId, long jobId, int friendIdentity, String lid) {
        startChat(context, friendId, jobId, friendIdentity, lid, "");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        if (getIntent().getBooleanExtra("needShowEvaluate", false)) {
            tipView.setText("聊得怎么样？点此评价对方");
            tipView.setVisibility(View.VISIBLE);
            tipView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MyChatEvaluateAct.start(ChatNewActivity.this, "unComments", lid);
                }
            });
        }
    }

    /** An interview was set up: the reminder to be on time is shown. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PunctualityWarningEvent event) {
        tipView.setText("面试请准时到达，如有变化请提前告知对方");
        tipView.setVisibility(View.VISIBLE);
        tipView.setOnClickListener(null);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
