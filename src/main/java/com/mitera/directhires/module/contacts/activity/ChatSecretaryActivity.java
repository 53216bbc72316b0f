/*
 * Hosts the secretary's three tab pages in one container. onCreate reads the friend id, falling
 * back to SECRETARY_ID, and the identity. It then sets a default title, wires the three tab views
 * to onClick and selects the first tab. select creates each fragment only once and keeps it in
 * pages, so returning to a tab reuses the same instance. current keeps a tap on the already shown
 * tab from running a new transaction.
 */
package com.mitera.directhires.module.contacts.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import com.mitera.directhires.R;
import com.mitera.directhires.base.BaseActivity;
import com.mitera.directhires.module.contacts.fragment.SecretaryFaqFragment;
import com.mitera.directhires.module.contacts.fragment.SecretaryFeedbackMessageFragment;
import com.mitera.directhires.module.contacts.fragment.SecretarySystemMessageFragment;

/**
 * The secretary (user 1000): its system messages, the feedback chat and the FAQ, one tab each.
 * Started like a conversation (ChatBaseActivity.startChat).
 */
public class ChatSecretaryActivity extends BaseActivity implements View.OnClickListener {
    /** The secretary's name, once its contact is loaded. */
    public String friendName;

    private long friendId;
    private int friendIdentity;
    private View[] tabs;
    private Fragment[] pages;
    /**
     * Starts at -1 so the first select(0) is never taken for the current tab.
     */
    private int current = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat_secretary);
        // Without an id extra, the secretary's fixed id is used.
        friendId = getIntent().getLongExtra(ChatBaseActivity.DATA_ID, ChatBaseActivity.SECRETARY_ID);
        friendIdentity = getIntent().getIntExtra(ChatBaseActivity.DATA_FRIEND_INDENTITY, 0);
        // A fixed default title, shown until showFriendName is called with another name.
        showFriendName("小秘书");
        tabs = new View[]{findViewById(R.id.secretary_tab_system), findViewById(R.id.secretary_tab_feedback),
                findViewById(R.id.secretary_tab_faq)};
        pages = new Fragment[3];
        for (View tab : tabs) {
            tab.setOnClickListener(this);
        }
        select(0);
    }

    /** Shows the name in the title bar. */
    public void showFriendName(String name) {
        initTitle(name, true);
    }

    /** Shows the page of a tab, making it the first time. */
    void select(int index) {
        // Selecting the shown tab again does nothing, which avoids replacing a fragment with
        // itself.
        if (index == current) {
            return;
        }
        // Pages are built on first use; index 0 gives system messages, 1 gives feedback, and any
        // other index gives the FAQ.
        if (pages[index] == null) {
            switch (index) {
                case 0:
                    pages[index] = SecretarySystemMessageFragment.newInstance(friendId, friendIdentity);
                    break;
                case 1:
                    pages[index] = SecretaryFeedbackMessageFragment.newInstance(friendId, friendIdentity);
                    break;
                default:
                    pages[index] = new SecretaryFaqFragment();
                    break;
            }
        }
        // Marks only the chosen tab as selected, so exactly one tab looks active.
        for (int i = 0; i < tabs.length; i++) {
            tabs[i].setSelected(i == index);
        }
        // replace swaps the container's content; the fragment objects stay in pages for later
        // reuse.
        getSupportFragmentManager().beginTransaction().replace(R.id.secretary_container, pages[index]).commit();
        current = index;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Any id other than the first two tabs' ids maps to index 2, the FAQ page.
        select(id == R.id.secretary_tab_system ? 0 : id == R.id.secretary_tab_feedback ? 1 : 2);
    }
}
