/*
 * Builds the job seeker's message list in onCreateView and wires its pull-to-refresh, taps and
 * long-presses there. onActivityCreated registers two broadcast receivers, sends message 0 to the
 * main-looper handler and starts the banner and quick-handle requests. onDestroyView undoes the
 * receivers, the pending handler messages and the view binding. The static helpers give the
 * $-named listener classes access to private state: the contacts list, the quick-handle messages,
 * the handler, the load task and the list view. QuickHandleRequest and QuickHandleAnswer serve
 * both loadBanner and the quick-handle button, which differ only in how an empty or failed answer
 * is passed on.
 */
package com.mitera.directhires.module.main.fragment.geek;

import android.content.BroadcastReceiver;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lordera.http.ApiData;
import com.lordera.http.ApiRequest;
import com.lordera.http.HttpExecutor;
import com.lordera.http.error.ErrorReason;
import com.mitera.directhires.R;
import com.mitera.directhires.base.BaseFragment;
import com.mitera.directhires.common.pub.entity.ROLE;
import com.mitera.directhires.config.ApiConfig;
import com.mitera.directhires.core.ActionTracker;
import com.mitera.directhires.core.CacheHelper;
import com.mitera.directhires.core.UserSession;
import com.mitera.directhires.module.contacts.activity.ChatBaseActivity;
import com.mitera.directhires.module.login.entity.UserBean;
import com.mitera.directhires.module.main.adapter.ContactsAdapterG;
import com.mitera.directhires.module.main.entity.ContactBean;
import com.mitera.directhires.module.main.fragment.ContactsTabs;
import com.mitera.directhires.module.main.fragment.geek.dialog.ExposePhoneDialog;
import com.mitera.directhires.module.main.view.ContactsBannerView;
import com.mitera.directhires.module.quickHandleMessage.data.QuickHandleCallback;
import com.mitera.directhires.module.quickHandleMessage.entity.QuickHandleMessageBean;
import com.mitera.directhires.views.swipe.listview.SwipeRefreshListView;

import net.callback.ActionResponse;
import net.callback.ApiCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * The job seeker's contacts tab: the contacts kept on this device (loaded off the main thread and
 * shown through the handler), the banner strip above them (the server's entries, else the tab's
 * own prompts to open the quick-job helper or complete the profile), the quick-handle button that
 * opens the unanswered messages, tapping a contact to chat and long-pressing one to delete it.
 */
public class GContactsFragment extends BaseFragment implements SwipeRefreshListView.OnPullRefreshListener,
        SwipeRefreshListView.OnAutoLoadingListener {

    public static final String TAG = "GContactsFragment";

    TextView tvTitle;
    TextView tvQuickHandle;
    ContactsBannerView cycleView;
    View contactTopView;

    private SwipeRefreshListView listView;
    /**
     * Bound to the main looper, so its callback GContactsFragment$7 runs on the UI thread whatever
     * thread sends to it. Message 0 is what activity creation, pull-to-refresh and load-more all
     * send.
     */
    private final Handler handler = new Handler(Looper.getMainLooper(), new GContactsFragment$7(this));
    private final Runnable loadContactsTask = new GContactsFragment$8(this);
    /**
     * Fixed for this tab and read only through getRefreshTarget.
     */
    private final String refreshTarget = "contacts_geek";
    /**
     * The adapter is built on this very list, and showContacts refills this same instance in place
     * rather than replacing it.
     */
    private final List<ContactBean> contacts = new ArrayList<>();
    /** The quick-handle messages picked last (QuickHandleMessageBean). */
    private List quickHandleMessages;
    private ContactsAdapterG adapter;
    private BroadcastReceiver exposeReceiver;
    private BroadcastReceiver refreshReceiver;
    private Unbinder unbinder;

    public static GContactsFragment newInstance(Bundle bundle) {
        GContactsFragment fragment = new GContactsFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.f_geek_contacts, container, false);
        // The unbinder is kept so onDestroyView can release this binding.
        unbinder = ButterKnife.bind(this, view);
        tvTitle.setText("消息");
        tvQuickHandle = view.findViewById(R.id.tv_quick_handle);
        cycleView = view.findViewById(R.id.v_contacts_banner);
        contactTopView = view.findViewById(R.id.tv_contacts_tip);
        // The click goes through openQuickHandle, which ignores taps until quick-handle messages
        // have arrived and while that list is empty.
        tvQuickHandle.setOnClickListener(v -> openQuickHandle());
        listView = view.findViewById(R.id.lv_contacts);
        adapter = new ContactsAdapterG(getActivity(), contacts);
        listView.setAdapter(adapter);
        listView.setOnPullRefreshListener(this);
        // Rows that are not ContactBean fail the instanceof check and are ignored. The item is
        // taken from the adapter view, so positions are resolved there.
        listView.setOnItemClickListener((AdapterView<?> parent, View v, int position, long id) -> {
            Object item = parent.getItemAtPosition(position);
            if (item instanceof ContactBean) {
                openChat((ContactBean) item);
            }
        });
        // The long-press listener is set on the inner refreshable view, not on the wrapper.
        // Returning true consumes the press only for contacts, so other rows keep their default
        // handling.
        listView.getRefreshableView().setOnItemLongClickListener((parent, v, position, id) -> {
            Object item = parent.getItemAtPosition(position);
            if (item instanceof ContactBean) {
                showSegmentPopWindow(this, (ContactBean) item);
                return true;
            }
            return false;
        });
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Registered once the activity exists, because ActionTracker registers against it.
        // onDestroyView unregisters both receivers with the same activity.
        exposeReceiver = new GContactsFragment$1(this);
        ActionTracker.getInstance().registerReceiver(getActivity(), exposeReceiver, "action.f1.expose.phone.dialog.open");
        refreshReceiver = new GContactsFragment$6(this);
        ActionTracker.getInstance().registerReceiver(getActivity(), refreshReceiver, CacheHelper.ACTION_CONTACTS_REFRESH);
        // Starts the first contact load through the handler's callback, then requests the banner
        // and quick-handle data.
        handler.sendEmptyMessage(0);
        loadBanner();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (getActivity() != null) {
            if (exposeReceiver != null) ActionTracker.getInstance().unregisterReceiver(getActivity(), exposeReceiver);
            if (refreshReceiver != null) ActionTracker.getInstance().unregisterReceiver(getActivity(), refreshReceiver);
        }
        // Passing null drops every pending message and runnable, so no queued load is delivered
        // after the view is gone.
        handler.removeCallbacksAndMessages(null);
        if (unbinder != null) {
            unbinder.unbind();
        }
        // Cleared so that getListView returns null after the view is destroyed, and its callers
        // must expect null.
        listView = null;
    }

    /**
     * Asks the server for the banner entries above the list, and for the unanswered messages
     * (GContactsFragment$2 keeps them and shows the quick-handle button active or grey).
     */
    private void loadBanner() {
        ContactsTabs.loadBanner(new GContactsFragment$4(this));
        // true makes QuickHandleAnswer report an empty answer as a failure with empty text, and a
        // failed request with the reason's text.
        HttpExecutor.execute(new QuickHandleRequest(new QuickHandleAnswer(new GContactsFragment$2(this), true)));
    }

    /** The quick-handle button: with messages to handle, fetches them afresh and opens them (GContactsFragment$3). */
    private void openQuickHandle() {
        // quickHandleMessages is filled from the loadBanner answer. Until that answer arrives, or
        // while the list it gave is empty, the tap does nothing.
        if (quickHandleMessages == null || quickHandleMessages.isEmpty()) {
            return;
        }
        showProgressDialog("");
        // With false, an empty answer reaches GContactsFragment$3 as a success with an empty list,
        // and a failure passes the ErrorReason object itself.
        HttpExecutor.execute(new QuickHandleRequest(new QuickHandleAnswer(new GContactsFragment$3(this), false)));
    }

    /** Whether the job seeker has the quick-job helper on. */
    boolean isFlashOpen() {
        UserBean user = UserBean.getLoginUser(UserSession.getUid());
        // Only the value 1 counts. Any other value, or no logged-in user, gives false.
        return user != null && user.flushHelperType == 1;
    }

    /** Whether the job seeker's profile names the jobs they want. */
    boolean isInfoComplete() {
        UserBean user = UserBean.getLoginUser(UserSession.getUid());
        // Each link of the chain is null-checked, so a partial profile gives false instead of
        // throwing. An empty wanted-position list also gives false.
        return user != null && user.userGeek != null && user.userGeek.wantUserPosition != null
                && !user.userGeek.wantUserPosition.isEmpty();
    }

    private void openChat(ContactBean contact) {
        if (getActivity() != null) {
            // The chat is opened with the contact's friendId and jobId and with the boss role
            // value, since the job seeker's contacts are bosses.
            ChatBaseActivity.startChat(getActivity(), contact.friendId, contact.jobId, ROLE.BOSS.get(), "", "F2-geek-contact");
        }
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh reloads both the contacts and the banner. onLoadMore below reloads only
        // the contacts, by sending the same message 0 instead of asking for a further page.
        handler.sendEmptyMessage(0);
        loadBanner();
    }

    @Override
    public void onLoadMore() {
        handler.sendEmptyMessage(0);
    }

    static void showExposePhoneDialog(GContactsFragment fragment) {
        // Skipped when the fragment is detached or its activity is finishing, so no dialog window
        // is shown on an activity that is going away.
        if (fragment.getActivity() != null && !fragment.getActivity().isFinishing()) {
            new ExposePhoneDialog(fragment.getActivity()).show();
        }
    }

    static List getQuickHandleMessages(GContactsFragment fragment) {
        return fragment.quickHandleMessages;
    }

    static void setQuickHandleMessages(GContactsFragment fragment, List list) {
        fragment.quickHandleMessages = list;
    }

    static Handler getHandler(GContactsFragment fragment) {
        return fragment.handler;
    }

    static String getRefreshTarget(GContactsFragment fragment) {
        return fragment.refreshTarget;
    }

    /** The contact store changed: the banner may change too. */
    static void onContactsChanged(GContactsFragment fragment) {
        fragment.loadBanner();
    }

    static Runnable getLoadContactsTask(GContactsFragment fragment) {
        return fragment.loadContactsTask;
    }

    static SwipeRefreshListView getListView(GContactsFragment fragment) {
        return fragment.listView;
    }

    /**
     * Replaces the shown contacts as a whole, with no merging, so an empty list empties the tab.
     * It uses the adapter, so it only works after onCreateView.
     */
    static void showContacts(GContactsFragment fragment, List<ContactBean> list) {
        fragment.contacts.clear();
        fragment.contacts.addAll(list);
        fragment.adapter.setContacts(fragment.contacts);
    }

    /** The job seeker's unanswered messages. */
    static class QuickHandleRequest extends ApiRequest<QuickHandleResponse> {
        QuickHandleRequest(ApiCallback<QuickHandleResponse> callback) {
            super(callback);
        }

        @Override
        public String getUrl() {
            return ApiConfig.api("geek/quick/handle/list");
        }
    }

    /** Answer of {@link QuickHandleRequest}. */
    public static class QuickHandleResponse extends ActionResponse {
        public List<QuickHandleMessageBean> list;
    }

    /**
     * Hands the messages to a quick-handle callback. A failure goes on as the callback takes it:
     * the reason's text (an empty list fails too) or the reason itself.
     */
    static class QuickHandleAnswer extends ApiCallback<QuickHandleResponse> {
        final QuickHandleCallback callback;
        final boolean failWithText;

        QuickHandleAnswer(QuickHandleCallback callback, boolean failWithText) {
            this.callback = callback;
            this.failWithText = failWithText;
        }

        @Override
        public void onSuccess(ApiData<QuickHandleResponse> data) {
            // A missing body or missing list is treated as an empty list, so a success never hands
            // null to the callback.
            List<QuickHandleMessageBean> list = data.resp == null || data.resp.list == null
                    ? new ArrayList<QuickHandleMessageBean>() : data.resp.list;
            // Example: with failWithText true an empty answer becomes onFailure(""), and with
            // false the empty list goes to onSuccess.
            if (list.isEmpty() && failWithText) {
                callback.onFailure("");
            } else {
                callback.onSuccess(list);
            }
        }

        @Override
        public void onFailed(ErrorReason reason) {
            // With failWithText the callback gets a String: the reason's text, or "" when the
            // reason is null. Otherwise it gets the ErrorReason itself, which may be null.
            callback.onFailure(failWithText ? (reason == null ? "" : reason.getErrReason()) : reason);
        }
    }

    /** Asks to delete the contact; GContactsFragment$5 removes it here and reloads. */
    static void showSegmentPopWindow(GContactsFragment fragment, ContactBean contact) {
        // The fragment and the contact given to ContactsTabs.deleteContact are the same pair
        // handed to GContactsFragment$5.
        ContactsTabs.deleteContact(fragment, contact, new GContactsFragment$5(fragment, contact));
    }
}
