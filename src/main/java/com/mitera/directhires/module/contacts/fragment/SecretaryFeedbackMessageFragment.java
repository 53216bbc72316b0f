/*
 * Drives the feedback chat screen: a message list plus an input bar with a text field, a send
 * button and two toggled panels, emoji and "more" actions. Loading, sending and list events go to
 * a ContactPresenter created with the fragment. onCreateView reads the chat id and friend identity
 * from the arguments written by newInstance, attaches the presenter and starts loading; the
 * presenter then calls back through the ContactView methods here. The click and focus handlers
 * close the other panels before opening one, keeping the keyboard, emoji panel and more panel
 * mostly exclusive. refreshAdapter builds the list adapter on the first complete data and
 * afterwards only refreshes it.
 */
package com.mitera.directhires.module.contacts.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mitera.directhires.R;
import com.mitera.directhires.core.UserSession;
import com.mitera.directhires.base.BaseFragment;
import com.mitera.directhires.common.ChatActions;
import com.mitera.directhires.module.contacts.presenter.ContactPresenter;
import com.mitera.directhires.module.contacts.presenter.ContactView;
import com.mitera.directhires.module.contacts.adapter.MessageAdapter;
import com.mitera.directhires.module.contacts.entity.ChatBean;
import com.mitera.directhires.module.contacts.entity.protobuf.ChatDialogBean;
import com.mitera.directhires.module.main.entity.ContactBean;
import com.mitera.directhires.views.KeywordLinearLayout;
import com.mitera.directhires.views.KeywordLinearLayout.KeywordStatusCallback;
import com.mitera.directhires.views.MEditText;
import com.mitera.directhires.views.MTextView;
import com.mitera.directhires.views.swipe.listview.SwipeRefreshListView;
import com.techwolf.lib.tlog.Logger;

import java.util.List;

public class SecretaryFeedbackMessageFragment extends BaseFragment
        implements TextWatcher, View.OnClickListener, View.OnFocusChangeListener, ContactView, KeywordStatusCallback {
    /**
     * Set in onCreateView, so getRootView returns null before that.
     */
    private View rootView;

    private MEditText editText;
    private SwipeRefreshListView listView;
    private ViewPager viewPager;

    private LinearLayout
            inputBar,
            bottomPanel,
            morePanel,
            emojiPanel;

    private ImageView
            emojiButton,
            moreButton;

    private MTextView sendButton;

    private MessageAdapter adapter;
    /**
     * One presenter per fragment instance. It is attached in onCreateView and gets onDestroy when
     * the fragment is destroyed.
     */
    private ContactPresenter presenter = new ContactPresenter();

    /**
     * Stores both values under the keys onCreateView reads back. A fragment created without this
     * factory has no arguments, and onCreateView depends on them.
     */
    public static SecretaryFeedbackMessageFragment newInstance(long dataId, int dataFriendIndentity) {
        SecretaryFeedbackMessageFragment fragment = new SecretaryFeedbackMessageFragment();
        Bundle bundle = new Bundle();
        bundle.putLong("com.mitera.directhires.DATA_ID", dataId);
        bundle.putInt("com.mitera.directhires.DATA_FRIEND_INDENTITY", dataFriendIndentity);
        fragment.setArguments(bundle);
        return fragment;
    }

    private void setEmojiPanelVisible(boolean visible) {
        if (visible) {
            emojiPanel.setVisibility(View.VISIBLE);
            // The scroll is skipped until initViews has found the list and refreshAdapter has
            // built the adapter, so opening a panel before data arrives only changes visibility.
            if (listView != null && adapter != null) {
                presenter.scrollToBottom(true);
            }
        } else {
            emojiPanel.setVisibility(View.GONE);
        }
    }

    private void setKeyboardVisible(boolean visible) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (visible) {
            imm.showSoftInput(editText, 0);
            if (listView != null && adapter != null) {
                presenter.scrollToBottom(true);
            }
        } else {
            // With HIDE_NOT_ALWAYS, a keyboard shown with SHOW_FORCED would stay up; here it is
            // shown with flag 0.
            imm.hideSoftInputFromWindow(editText.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    private void setMorePanelVisible(boolean visible) {
        if (visible) {
            morePanel.setVisibility(View.VISIBLE);
            // The selector icon marks the panel as open, and closing restores the default icon.
            moreButton.setImageResource(R.drawable.ic_chat_more_selector);
            if (listView != null && adapter != null) {
                presenter.scrollToBottom(true);
            }
        } else {
            morePanel.setVisibility(View.GONE);
            moreButton.setImageResource(R.drawable.ic_chat_more_default);
        }
    }

    @Override
    public void handleTouch(MotionEvent event) {
        presenter.handleTouch(activity, event);
    }

    @Deprecated
    @Override
    public void onContactChanged(ContactBean contact) {

    }

    @Override
    public void onLoadState(boolean isLoading) {
        // Scrolls only when loading starts; false does nothing.
        if (isLoading)
            presenter.scrollToBottom(true);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return presenter.onKeyDown(keyCode, event);
    }

    @Deprecated
    @Override
    public boolean onChatMessage(ChatBean chat, ChatDialogBean dialog, int type) {
        return false;
    }

    @Deprecated
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Deprecated
    @Override
    public void reload() {

    }

    @Deprecated
    @Override
    public void afterTextChanged(Editable s) {

    }

    @Deprecated
    @Override
    public void onContactLoaded(ContactBean contact) {

    }

    @Override
    public void onMessageSent(String text) {

    }

    @Override
    public View getRootView() {
        return rootView;
    }

    @Override
    public void initViews() {
        ((KeywordLinearLayout) rootView.findViewById(R.id.message_container)).setOnKeywordStatusCallback(this);
        listView = rootView.findViewById(R.id.secretary_system_list);
        inputBar = rootView.findViewById(R.id.chat_input_bar);
        editText = rootView.findViewById(R.id.chat_input);
        emojiButton = rootView.findViewById(R.id.chat_emoji);
        moreButton = rootView.findViewById(R.id.chat_more);
        sendButton = rootView.findViewById(R.id.send_btn);
        morePanel = rootView.findViewById(R.id.more_panel);
        emojiPanel = rootView.findViewById(R.id.emoji_panel);
        viewPager = rootView.findViewById(com.lordera.http.R.id.viewpager);
        bottomPanel = rootView.findViewById(R.id.bottom_panel);
        // This fragment is its own text watcher. Of the three callbacks, only onTextChanged acts,
        // swapping the more and send buttons.
        editText.addTextChangedListener(this);

        editText.setOnFocusChangeListener(this);
        editText.setOnClickListener(this);
        emojiButton.setOnClickListener(this);
        moreButton.setOnClickListener(this);
        sendButton.setOnClickListener(this);
        // The presenter handles pull-to-refresh on the list.
        listView.setOnPullRefreshListener(presenter);

        rootView.findViewById(R.id.chat_ask_offer).setOnClickListener(this);
        rootView.findViewById(R.id.chat_send_resume).setOnClickListener(this);


        // Forces the bottom bar, header and footer visible whatever the layout's defaults are.
        rootView.findViewById(R.id.chat_bottom_container).setVisibility(View.VISIBLE);
        rootView.findViewById(R.id.secretary_feedback_header).setVisibility(View.VISIBLE);
        rootView.findViewById(R.id.secretary_feedback_footer).setVisibility(View.VISIBLE);
    }

    @Override
    public SwipeRefreshListView getListView() {
        return listView;
    }

    @Deprecated
    @Override
    public TextView getTitleView() {
        return null;
    }

    @Override
    public EditText getEditText() {
        return editText;
    }

    @Override
    public ViewPager getViewPager() {
        return viewPager;
    }

    @Override
    public LinearLayout getBottomPanel() {
        return bottomPanel;
    }

    /**
     * Does nothing until the presenter has both a contact and a message list. The first call
     * builds the adapter and binds it to the presenter, which implements ChatCallback and
     * MessageAdapter.ItemListener. Later calls only swap in the new data. The friend name is
     * reapplied on every call.
     */
    @Override
    public void refreshAdapter() {
        ContactBean contact = presenter.getContact();
        List<ChatBean> messages = presenter.getMessages();
        if (contact == null || messages == null) return;
        if (adapter == null) {
            adapter = new MessageAdapter(activity, UserSession.getUid(), messages, contact.jobId, contact.jobIntentId);
            adapter.setChatCallback(presenter);
            adapter.setItemListener(presenter);
            adapter.setPresenter(presenter);
            listView.setAdapter(adapter);
        } else {
            adapter.setData(messages);
            adapter.notifyDataSetChanged();
        }
        adapter.setFriendName(contact.friendName);
    }

    @Override
    public boolean hideAllPanels() {
        // Returns true only if the emoji or more panel was open. An open keyboard alone gives
        // false, though it is still hidden. For example, with just the keyboard up, the call hides
        // it and returns false.
        boolean close = false;
        if (emojiPanel.getVisibility() == View.VISIBLE) {
            close = true;
        }
        if (morePanel.getVisibility() == View.VISIBLE) {
            close = true;
        }
        // All three are closed on every call, whatever close ends up as.
        setKeyboardVisible(false);
        setEmojiPanelVisible(false);
        setMorePanelVisible(false);
        return close;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        presenter.onActivityResult(activity, requestCode, resultCode, data);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.chat_input:
                setEmojiPanelVisible(false);
                setMorePanelVisible(false);
                setKeyboardVisible(true);
                break;
            case R.id.send_btn:
                // The text is trimmed, so whitespace-only input such as "   " sends nothing. The
                // log flush below runs whether or not a message was sent.
                String text = editText.getText().toString().trim();
                if (!TextUtils.isEmpty(text)) {
                    presenter.sendText(text);
                }
                Logger.flush();
                break;
            case R.id.chat_emoji:
                // The more panel is closed first, then emoji and keyboard swap. An open emoji
                // panel gives way to the keyboard; otherwise the keyboard is hidden and the emoji
                // panel shown.
                setMorePanelVisible(false);
                if (emojiPanel.getVisibility() == View.VISIBLE) {
                    setEmojiPanelVisible(false);
                    setKeyboardVisible(true);
                } else {
                    setKeyboardVisible(false);
                    setEmojiPanelVisible(true);
                }
                break;
            case R.id.chat_more:
                // Emoji panel and keyboard are closed in both branches, so the more panel toggles
                // alone.
                setEmojiPanelVisible(false);
                setKeyboardVisible(false);
                if (morePanel.getVisibility() == View.VISIBLE) {
                    setMorePanelVisible(false);
                } else {
                    setMorePanelVisible(true);
                }
                break;
            case R.id.chat_ask_offer:
                // The more panel is closed before the action starts from the host activity.
                setMorePanelVisible(false);
                ChatActions.askOffer(activity);
                break;
            case R.id.chat_send_resume:
                setMorePanelVisible(false);
                ChatActions.sendResume(activity);
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.frag_secretary_feedback_message, container, false);

        // A missing key reads as 0.
        long chatId = getArguments().getLong("com.mitera.directhires.DATA_ID");
        int friendIdentity = getArguments().getInt("com.mitera.directhires.DATA_FRIEND_INDENTITY");

        // attach comes first so the presenter has this view, and the identity is set before
        // loadChat starts loading the chat.
        presenter.attach(activity, this);
        presenter.setFriendIdentity(friendIdentity);
        presenter.loadChat(chatId);
        return rootView;
    }

    @Override
    public int getPageId() {
        return 9998;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.onDestroy();
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Runs on both gaining and losing focus, since hasFocus is not checked. Either way the
        // panels close and the keyboard is asked to show.
        setEmojiPanelVisible(false);
        setMorePanelVisible(false);
        setKeyboardVisible(true);
    }

    @Override
    public void finishActivity() {
        // Skips finish when the fragment is detached or the activity is already finishing.
        if (getActivity() != null && !getActivity().isFinishing()) {
            getActivity().finish();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Hidden state, pause and resume go to the presenter after the base class handles them.
        presenter.onHiddenChanged(hidden);
    }

    @Override
    public void onPause() {
        super.onPause();
        presenter.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.onResume();
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Reads the whole field rather than s. Any non-empty text, even one space, swaps the more
        // button for the send button, and an empty field swaps back.
        if (!TextUtils.isEmpty(editText.getText().toString())) {
            moreButton.setVisibility(View.GONE);
            sendButton.setVisibility(View.VISIBLE);
        } else {
            sendButton.setVisibility(View.GONE);
            moreButton.setVisibility(View.VISIBLE);
        }
    }
}
