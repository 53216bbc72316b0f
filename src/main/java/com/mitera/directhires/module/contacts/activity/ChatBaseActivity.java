/*
 * Runs one chat screen and leaves most of the logic to a ContactPresenter. onCreate reads the
 * friend id, job id, friend identity, lid and from out of the intent, attaches the presenter and
 * loads the chat. The presenter then draws the title and message list through the ContactView
 * methods here, such as onContactLoaded and refreshAdapter. onClick sends text, asks for a phone
 * or WeChat exchange, opens an interview screen chosen by role, or opens a report. Key and
 * lifecycle events are passed on to the presenter.
 */
package com.mitera.directhires.module.contacts.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mitera.directhires.R;
import com.mitera.directhires.base.BaseActivity;
import com.mitera.directhires.common.pub.entity.ROLE;
import com.mitera.directhires.core.UserSession;
import com.mitera.directhires.module.contacts.adapter.MessageAdapter;
import com.mitera.directhires.module.contacts.entity.ChatBean;
import com.mitera.directhires.module.contacts.entity.protobuf.ChatDialogBean;
import com.mitera.directhires.module.contacts.presenter.ContactPresenter;
import com.mitera.directhires.module.contacts.presenter.ContactView;
import com.mitera.directhires.module.contacts.service.ChatSendCallback;
import com.mitera.directhires.module.interviewman.interviewee.ui.GeekInterviewApplyAct;
import com.mitera.directhires.module.main.entity.ContactBean;
import com.mitera.directhires.module.main.entity.Job;
import com.mitera.directhires.views.swipe.listview.SwipeRefreshListView;
import com.monch.lbase.widget.T;

import java.util.ArrayList;
import java.util.List;

/**
 * A conversation with one friend: the messages, a text input, and the exchange (phone, WeChat),
 * interview and report actions. The secretary (user 1000) opens ChatSecretaryActivity instead.
 */
public class ChatBaseActivity extends BaseActivity implements ContactView, View.OnClickListener {
    /**
     * These keys must match between startChat, which writes the extras, and onCreate, which reads
     * them.
     */
    public static final String DATA_ID = "com.mitera.directhires.DATA_ID";
    public static final String DATA_JOB_ID = "com.mitera.directhires.DATA_JOB_ID";
    public static final String DATA_FRIEND_INDENTITY = "com.mitera.directhires.DATA_FRIEND_INDENTITY";
    /** The secretary's user id. */
    public static final long SECRETARY_ID = 1000L;

    /**
     * Created with the activity and attached in onCreate. The message list, the contact and the
     * chat sender all come from it.
     */
    protected final ContactPresenter presenter = new ContactPresenter();
    private View rootView;
    private TextView titleView;
    protected TextView tipView;
    private EditText editText;
    private SwipeRefreshListView listView;
    private MessageAdapter adapter;
    /**
     * The fields below are filled from the intent in onCreate; a missing extra gives 0 for the
     * numbers and null for the texts.
     */
    protected long friendId;
    protected long jobId;
    protected int friendIdentity;
    protected String lid;
    protected String from;

    /** Opens the conversation with a friend about a job; friendIdentity is the friend's ROLE value. */
    public static void startChat(Context context, long friendId, long jobId, int friendIdentity, String lid, String from) {
        // Any other id, including 0, opens ChatNewActivity.
        Class<?> cls = friendId == SECRETARY_ID ? ChatSecretaryActivity.class : ChatNewActivity.class;
        Intent intent = new Intent(context, cls);
        intent.putExtra(DATA_ID, friendId);
        intent.putExtra(DATA_JOB_ID, jobId);
        intent.putExtra(DATA_FRIEND_INDENTITY, friendIdentity);
        intent.putExtra("lid", lid);
        intent.putExtra("from", from);
        // Android needs FLAG_ACTIVITY_NEW_TASK when an activity is started from a context that is
        // not an Activity, such as a service or the application.
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void startChatActivity(Context context, long friendId, long jobId, int friendIdentity, String lid, String from) {
        startChat(context, friendId, jobId, friendIdentity, lid, from);
    }

    /**
     * Same as startChat, with an empty from text.
     */
    public static void start(Context context, long friendId, long jobId, int friendIdentity, String lid) {
        startChat(context, friendId, jobId, friendIdentity, lid, "");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The inflated root is kept so that initViews and getRootView look up views from it.
        rootView = getLayoutInflater().inflate(R.layout.activity_chat, null);
        setContentView(rootView);
        Intent intent = getIntent();
        friendId = intent.getLongExtra(DATA_ID, 0);
        jobId = intent.getLongExtra(DATA_JOB_ID, 0);
        friendIdentity = intent.getIntExtra(DATA_FRIEND_INDENTITY, 0);
        lid = intent.getStringExtra("lid");
        from = intent.getStringExtra("from");
        presenter.attach(this, this);
        presenter.setFriendIdentity(friendIdentity);
        // The contact can only be read once loadChat has run. If its jobId is not positive, it
        // takes the intent's job id, so the interview and report actions carry a job.
        presenter.loadChat(friendId);
        ContactBean contact = presenter.getContact();
        if (contact != null && contact.jobId <= 0) {
            contact.jobId = jobId;
        }
    }

    @Override
    public void initViews() {
        titleView = rootView.findViewById(R.id.chat_title);
        tipView = rootView.findViewById(R.id.chat_tip);
        editText = rootView.findViewById(R.id.chat_edit);
        listView = rootView.findViewById(R.id.chat_list);
        // Pull-to-refresh on the list goes to the presenter. The six buttons below all go to
        // onClick.
        listView.setOnPullRefreshListener(presenter);
        rootView.findViewById(R.id.chat_back).setOnClickListener(this);
        rootView.findViewById(R.id.chat_report).setOnClickListener(this);
        rootView.findViewById(R.id.chat_exchange_phone).setOnClickListener(this);
        rootView.findViewById(R.id.chat_exchange_wechat).setOnClickListener(this);
        rootView.findViewById(R.id.chat_interview).setOnClickListener(this);
        rootView.findViewById(R.id.chat_send).setOnClickListener(this);
    }

    /** Adds a bean an exchange request gave back; null means the chat is not connected. */
    private void showRequest(ChatBean bean) {
        // A null result from an exchange request is shown as a network failure, and the list is
        // left unchanged.
        if (bean == null) {
            T.ss("网络连接失败，请稍后重试");
            return;
        }
        // The contains check keeps one bean from being added twice if the presenter already put it
        // in the list.
        if (!presenter.getMessages().contains(bean)) {
            presenter.getMessages().add(bean);
        }
        refreshAdapter();
        presenter.scrollToBottom(true);
    }

    @Override
    public void onClick(View v) {
        ContactBean contact = presenter.getContact();
        // The presenter is the send callback for both exchange requests.
        ChatSendCallback callback = presenter;
        switch (v.getId()) {
            case R.id.chat_back:
                finish();
                break;
            case R.id.chat_send:
                // The text is trimmed, so input of only whitespace counts as empty and shows the
                // prompt.
                String text = editText.getText().toString().trim();
                if (TextUtils.isEmpty(text)) {
                    T.ss("请输入消息内容");
                    return;
                }
                presenter.sendText(text);
                break;
            case R.id.chat_exchange_phone:
                showRequest(presenter.getChatSender().requestPhoneExchange(contact, callback));
                break;
            case R.id.chat_exchange_wechat:
                showRequest(presenter.getChatSender().requestWechatExchange(contact, callback));
                break;
            case R.id.chat_interview:
                // A boss opens ChatYueAct with an empty job list and 1; any other role opens
                // GeekInterviewApplyAct.
                if (UserSession.getRole() == ROLE.BOSS) {
                    ChatYueAct.start(this, friendId, contact.jobId, contact.friendDefaultAvatar, contact.friendName, lid, new ArrayList<Job>(), 1);
                } else {
                    GeekInterviewApplyAct.start(this, friendId, contact.jobId, true, lid);
                }
                break;
            case R.id.chat_report:
                ChatReportAct.start(this, contact.jobId, friendId, friendIdentity, "chat");
                break;
            default:
                break;
        }
    }

    @Override
    public View getRootView() {
        return rootView;
    }

    @Override
    public SwipeRefreshListView getListView() {
        return listView;
    }

    @Override
    public TextView getTitleView() {
        return titleView;
    }

    @Override
    public EditText getEditText() {
        return editText;
    }

    /**
     * This screen gives the presenter no pager and no bottom panel.
     */
    @Override
    public ViewPager getViewPager() {
        return null;
    }

    @Override
    public LinearLayout getBottomPanel() {
        return null;
    }

    @Override
    public void onContactLoaded(ContactBean contact) {
        // When the friend has no name, the title shows the friend's numeric id instead.
        titleView.setText(TextUtils.isEmpty(contact.friendName) ? String.valueOf(contact.friendId) : contact.friendName);
    }

    @Override
    public void onContactChanged(ContactBean contact) {
        onContactLoaded(contact);
    }

    @Override
    public boolean onChatMessage(ChatBean chat, ChatDialogBean dialog, int type) {
        // Always returns false.
        return false;
    }

    @Override
    public void refreshAdapter() {
        ContactBean contact = presenter.getContact();
        List<ChatBean> messages = presenter.getMessages();
        // Nothing is drawn until the presenter has both a contact and a message list.
        if (contact == null || messages == null) {
            return;
        }
        // The adapter is built once, with the current user's id and the contact's job ids. Later
        // calls only hand it the list and notify it.
        if (adapter == null) {
            adapter = new MessageAdapter(this, UserSession.getUid(), messages, contact.jobId, contact.jobIntentId);
            adapter.setChatCallback(presenter);
            adapter.setItemListener(presenter);
            adapter.setPresenter(presenter);
            listView.setAdapter(adapter);
        } else {
            adapter.setData(messages);
            adapter.notifyDataSetChanged();
        }
        // The friend's name is set again on every refresh, so a name change in the contact reaches
        // the rows.
        adapter.setFriendName(contact.friendName);
    }

    @Override
    public void onMessageSent(String text) {
    }

    @Override
    public boolean hideAllPanels() {
        // Hides the keyboard and always returns false.
        hideKeyboard(editText);
        return false;
    }

    @Override
    public void finishActivity() {
        // The isFinishing check keeps finish from being called twice.
        if (!isFinishing()) {
            finish();
        }
    }

    @Override
    public void reload() {
        // Reloads using the friend id read from the intent.
        presenter.loadChat(friendId);
    }

    @Override
    public int getPageId() {
        return 9999;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The presenter sees the key first. If it returns true, the default handling, such as back
        // closing the screen, is skipped.
        return presenter.onKeyDown(keyCode, event) || super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        super.onResume();
        presenter.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        presenter.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.onDestroy();
    }
}
