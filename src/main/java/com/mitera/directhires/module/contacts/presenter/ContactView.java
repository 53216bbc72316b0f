package com.mitera.directhires.module.contacts.presenter;

import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mitera.directhires.module.contacts.entity.ChatBean;
import com.mitera.directhires.module.contacts.entity.protobuf.ChatDialogBean;
import com.mitera.directhires.module.main.entity.ContactBean;
import com.mitera.directhires.views.swipe.listview.SwipeRefreshListView;

/**
 * A conversation screen as ContactPresenter drives it: the views it reads, and what it tells the
 * screen. A screen without an input bar returns null for the input views.
 */
public interface ContactView {
    /** Finds the views; called once by ContactPresenter.attach. */
    void initViews();

    View getRootView();

    SwipeRefreshListView getListView();

    TextView getTitleView();

    EditText getEditText();

    ViewPager getViewPager();

    LinearLayout getBottomPanel();

    /** The contact was loaded (or loaded again). */
    void onContactLoaded(ContactBean contact);

    /** The contact changed while the screen is shown. */
    void onContactChanged(ContactBean contact);

    /** A dialog message's button was used; true when the screen handled it. */
    boolean onChatMessage(ChatBean chat, ChatDialogBean dialog, int type);

    /** The messages changed: the list shows them again. */
    void refreshAdapter();

    /** A text went out. */
    void onMessageSent(String text);

    /** Hides the keyboard and the panels; true when a panel was open. */
    boolean hideAllPanels();

    void finishActivity();

    void reload();

    int getPageId();

    /** The keyboard was shown (true) or hidden. */
    default void onLoadState(boolean isLoading) {
    }

    default void handleTouch(MotionEvent event) {
    }

    default boolean onKeyDown(int keyCode, KeyEvent event) {
        return false;
    }
}
