/*
 * Lists the boss's stored contacts under a banner strip that the server supplies, in a
 * pull-to-refresh list. Every reload of the contacts goes through the main-thread handler. Sending
 * the empty message 0 on start, on pull and on load-more hands control to MessageCallback.
 * showContacts refills the one list object the adapter was built with. Delete requests go through
 * ContactsTabs.deleteContact, and a DeleteContactCallback carries the deleted bean. onDestroyView
 * releases the refresh receiver, the pending handler messages and the view bindings.
 */
package com.mitera.directhires.module.main.fragment.boss;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.mitera.directhires.R;
import com.mitera.directhires.base.BaseFragment;
import com.mitera.directhires.common.pub.entity.ROLE;
import com.mitera.directhires.core.ActionTracker;
import com.mitera.directhires.core.CacheHelper;
import com.mitera.directhires.module.contacts.activity.ChatBaseActivity;
import com.mitera.directhires.module.main.adapter.ContactsAdapter;
import com.mitera.directhires.module.main.entity.ContactBean;
import com.mitera.directhires.module.main.fragment.ContactsTabs;
import com.mitera.directhires.module.main.view.ContactsBannerView;
import com.mitera.directhires.views.swipe.listview.SwipeRefreshListView;

import java.util.ArrayList;
import java.util.List;

/**
 * The boss's contacts tab: the contacts kept on this device (loaded off the main thread by
 * LoadContactsTask and shown through MessageCallback), the banner strip the server offers above
 * them, tapping a contact to chat and long-pressing one to delete it.
 */
public class BContactsFragment extends BaseFragment implements SwipeRefreshListView.OnPullRefreshListener,
        SwipeRefreshListView.OnAutoLoadingListener, ContactsAdapter.ItemClickListener {

    public static final String TAG = "BContactsFragment";

    TextView tvTitle;
    SwipeRefreshListView listView;
    ContactsBannerView topContactsView;
    View contactsTipView;

    /**
     * Bound to the main looper, so messages sent from any thread are handled on the UI thread by
     * MessageCallback. Message 0 is the one every reload sends.
     */
    final Handler handler = new Handler(Looper.getMainLooper(), new MessageCallback(this));
    final Runnable loadContactsTask = new LoadContactsTask(this);
    /** Cache key of the contact list, refreshed after a delete. */
    final String cacheKey = "contacts_boss";

    /**
     * The same instance is handed to the adapter in onCreateView and read by onItemClick;
     * showContacts clears and refills it instead of replacing it, so both keep seeing one list.
     */
    private final List<ContactBean> contacts = new ArrayList<>();
    private ContactsAdapter adapter;
    private RefreshReceiver refreshReceiver;
    private Unbinder unbinder;

    public static BContactsFragment newInstance(Bundle bundle) {
        BContactsFragment fragment = new BContactsFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.f_boss_contacts, container, false);
        // The returned Unbinder is kept so onDestroyView can release these bindings.
        unbinder = ButterKnife.bind(this, view);
        tvTitle.setText("消息");
        listView = view.findViewById(R.id.lv_contacts);
        topContactsView = view.findViewById(R.id.v_contacts_banner);
        contactsTipView = view.findViewById(R.id.tv_contacts_tip);
        adapter = new ContactsAdapter(getActivity(), contacts);
        adapter.setItemClickListener(this);
        listView.setAdapter(adapter);
        listView.setOnPullRefreshListener(this);
        // A long press on a contact row starts its delete at once and returns true to consume the
        // press; an item that is not a ContactBean returns false so normal handling still applies.
        listView.getRefreshableView().setOnItemLongClickListener((parent, v, position, id) -> {
            Object item = parent.getItemAtPosition(position);
            if (item instanceof ContactBean) {
                deleteContact((ContactBean) item);
                return true;
            }
            return false;
        });
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        refreshReceiver = new RefreshReceiver(this);
        ActionTracker.getInstance().registerReceiver(getActivity(), refreshReceiver, CacheHelper.ACTION_CONTACTS_REFRESH);
        // The first load of contacts and the banner request start together once the activity
        // exists; the receiver is registered first so a refresh broadcast is not missed after that
        // point.
        handler.sendEmptyMessage(0);
        loadTopContacts();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Both checks are needed: the receiver only exists after onActivityCreated, and
        // getActivity() is null once the fragment is detached.
        if (refreshReceiver != null && getActivity() != null) {
            ActionTracker.getInstance().unregisterReceiver(getActivity(), refreshReceiver);
        }
        // Passing null drops every pending message and callback, so no queued reload reaches a
        // fragment whose views are gone.
        handler.removeCallbacksAndMessages(null);
        if (unbinder != null) {
            unbinder.unbind();
        }
        listView = null;
    }

    /** Asks the server for the banner entries above the list. */
    private void loadTopContacts() {
        ContactsTabs.loadBanner(new ContactListCallback(this));
    }

    /** Shows the contacts the store gave. */
    void showContacts(List<ContactBean> list) {
        contacts.clear();
        contacts.addAll(list);
        adapter.setContacts(contacts);
    }

    /** Opens the chat with the contact. */
    void handleContactClick(ContactBean bean) {
        // Returns quietly for a null row or a detached fragment, since startChat needs an
        // Activity.
        if (bean == null || getActivity() == null) {
            return;
        }
        ChatBaseActivity.startChat(getActivity(), bean.friendId, bean.jobId, ROLE.GEEK.get(), "", "F2-boss-contact");
    }

    /** Deletes the contact on the server; DeleteContactCallback removes it here and reloads. */
    void deleteContact(ContactBean bean) {
        // Each delete gets its own DeleteContactCallback holding the bean, so the answer knows
        // which row to remove.
        ContactsTabs.deleteContact(this, bean, new DeleteContactCallback(this, bean));
    }

    @Override
    public void onItemClick(int position) {
        // Out-of-range positions are ignored; with 3 contacts only 0, 1 and 2 open a chat, while
        // -1 or a stale index does nothing.
        if (position >= 0 && position < contacts.size()) {
            handleContactClick(contacts.get(position));
        }
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh reloads both the stored contacts and the server banner.
        handler.sendEmptyMessage(0);
        loadTopContacts();
    }

    @Override
    public void onLoadMore() {
        // Load-more only re-sends message 0; the banner is not requested again.
        handler.sendEmptyMessage(0);
    }
}
