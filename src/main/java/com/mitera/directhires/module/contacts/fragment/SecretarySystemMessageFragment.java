/*
 * Shows the system message list for a chat, read-only, since its layout has a list and no input
 * bar. It owns a ContactPresenter, reads the chat id and friend identity from its arguments in
 * onCreateView, attaches the presenter and starts loading, then receives ContactView callbacks.
 * The input getters return null and hideAllPanels reports nothing to close. When the contact
 * loads, its friend name goes to the host activity if that activity is a ChatSecretaryActivity.
 */
package com.mitera.directhires.module.contacts.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mitera.directhires.R;
import com.mitera.directhires.core.UserSession;
import com.mitera.directhires.base.BaseFragment;
import com.mitera.directhires.module.contacts.presenter.ContactPresenter;
import com.mitera.directhires.module.contacts.presenter.ContactView;
import com.mitera.directhires.module.contacts.activity.ChatSecretaryActivity;
import com.mitera.directhires.module.contacts.adapter.MessageAdapter;
import com.mitera.directhires.module.contacts.entity.ChatBean;
import com.mitera.directhires.module.contacts.entity.protobuf.ChatDialogBean;
import com.mitera.directhires.module.main.entity.ContactBean;
import com.mitera.directhires.views.swipe.listview.SwipeRefreshListView;
import com.techwolf.lib.tlog.Logger;

import java.util.List;

public class SecretarySystemMessageFragment extends BaseFragment implements ContactView {
    private View rootView;
    private SwipeRefreshListView listView;

    public static final String TAG = "SecretarySystemMessageFragment";

    private MessageAdapter adapter;
    /**
     * Public, so code outside the fragment can reach the same presenter that drives this list.
     */
    public ContactPresenter presenter = new ContactPresenter();

    /**
     * Writes the keys that onCreateView reads. A fragment made another way has no arguments to
     * read.
     */
    public static SecretarySystemMessageFragment newInstance(long chatId, int friendIdentity) {
        Bundle bundle = new Bundle();
        bundle.putLong("com.mitera.directhires.DATA_ID", chatId);
        bundle.putInt("com.mitera.directhires.DATA_FRIEND_INDENTITY", friendIdentity);
        SecretarySystemMessageFragment fragment = new SecretarySystemMessageFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Deprecated
    @Override
    public void onContactChanged(ContactBean contact) {

    }

    @Deprecated
    @Override
    public boolean onChatMessage(ChatBean chat, ChatDialogBean dialog, int type) {
        return false;
    }

    @Deprecated
    @Override
    public void reload() {

    }

    @Deprecated
    @Override
    public void onContactLoaded(ContactBean contact) {
        // Needs a contact with a non-empty friend name; otherwise nothing is logged or shown.
        if (contact != null && !TextUtils.isEmpty(contact.friendName)) {
            Logger.debug(TAG, contact.toString());
            String friendName = contact.friendName;
            // Only a ChatSecretaryActivity host gets the name: its friendName field is set and
            // showFriendName displays it. Under any other host the name is dropped.
            if (getActivity() instanceof ChatSecretaryActivity) {
                ((ChatSecretaryActivity) getActivity()).friendName = friendName;
                ((ChatSecretaryActivity) getActivity()).showFriendName(friendName);
            }
        }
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
        // Only the list is looked up, matching the layout inflated in onCreateView.
        listView = rootView.findViewById(R.id.secretary_system_list);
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

    @Deprecated
    @Override
    public EditText getEditText() {
        // There is no input field here, so ContactView callers get null from this and the other
        // input getters.
        return null;
    }

    @Deprecated
    @Override
    public ViewPager getViewPager() {
        return null;
    }

    @Deprecated
    @Override
    public LinearLayout getBottomPanel() {
        return null;
    }

    @Override
    public void refreshAdapter() {
        ContactBean contact = presenter.getContact();
        List<ChatBean> messages = presenter.getMessages();

        // If messages have arrived but the contact is still null, this returns and the list stays
        // empty until a later call has both.
        if (contact == null || messages == null) return;
        if (adapter == null) {
            adapter = new MessageAdapter(activity, UserSession.getUid(), messages, contact.jobId, contact.jobIntentId);
            adapter.setChatCallback(presenter);
            adapter.setItemListener(presenter);
            adapter.setPresenter(presenter);
            listView.setAdapter(adapter);
        } else {
            // Later calls reuse the adapter bound above, so the presenter callbacks are set only
            // once.
            adapter.setData(messages);
            adapter.notifyDataSetChanged();
        }
        adapter.setFriendName(contact.friendName);

    }

    @Deprecated
    @Override
    public boolean hideAllPanels() {
        // There are no panels here, so this always reports that nothing was closed.
        return false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        presenter.onActivityResult(activity, requestCode, resultCode, data);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.frag_secretary_system_message, container, false);

        long chatId = getArguments().getLong("com.mitera.directhires.DATA_ID");
        int friendIdentity = getArguments().getInt("com.mitera.directhires.DATA_FRIEND_INDENTITY");
        // attach comes first so the presenter has this view, and the identity is set before
        // loadChat starts loading.
        presenter.attach(activity, this);
        presenter.setFriendIdentity(friendIdentity);
        presenter.loadChat(chatId);
        return rootView;
    }

    @Override
    public int getPageId() {
        return 9997;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.onDestroy();
    }

    @Override
    public void finishActivity() {
        getActivity().finish();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Hidden state, pause and resume go to the presenter after the base class runs.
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
}
