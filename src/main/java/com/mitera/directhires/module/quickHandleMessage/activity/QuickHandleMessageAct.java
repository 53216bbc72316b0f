package com.mitera.directhires.module.quickHandleMessage.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.mitera.directhires.R;
import com.mitera.directhires.base.BaseActivity;
import com.mitera.directhires.module.quickHandleMessage.adapter.QuickHandleMessageAdapter;
import com.mitera.directhires.module.quickHandleMessage.entity.QuickHandleMessageBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Quick handling of a job seeker's unanswered messages: shows the messages handed over by the contacts tab as
 * cards, one after another; tapping a card's message dismisses it, and the screen closes after the last one.
 */
public class QuickHandleMessageAct extends BaseActivity {

    private static final String EXTRA_MESSAGES = "messages";

    private QuickHandleMessageAdapter adapter;

    /** Opens the screen with the messages to handle. */
    public static void start(Activity activity, List<QuickHandleMessageBean> messages) {
        Intent intent = new Intent(activity, QuickHandleMessageAct.class);
        intent.putExtra(EXTRA_MESSAGES, new ArrayList<>(messages));
        activity.startActivity(intent);
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_quick_handle_message);
        adapter = new QuickHandleMessageAdapter(this);
        List<QuickHandleMessageBean> messages = (List<QuickHandleMessageBean>) getIntent().getSerializableExtra(EXTRA_MESSAGES);
        if (messages != null) {
            adapter.addMessages(messages);
        }
        adapter.setOnMessageClickListener(this::onMessageClick);
        ListView listView = findViewById(R.id.lv_quick_handle_message);
        listView.setAdapter(adapter);
        findViewById(R.id.iv_close).setOnClickListener(v -> finish());
    }

    /** The front card was handled: drops it, and closes the screen when none is left. */
    private void onMessageClick(View view) {
        adapter.removeMessage(0);
        if (adapter.isEmpty()) {
            finish();
        }
    }
}
