/*
 * Singleton hub holding three observer lists, one each for new messages, contact changes and
 * history pages. Screens register and unregister while producers call notifyObservers. Each
 * notifyObservers takes a snapshot of its list under the lock, then posts a Runnable through
 * MainThreadPoster that walks that snapshot. New-message observers are kept sorted by their order
 * id, and delivery stops at the first one that returns true. Contact and history observers all
 * receive every notice.
 */
package com.mitera.directhires.module.contacts.manager;

import com.mitera.directhires.module.contacts.entity.ChatBean;
import com.mitera.directhires.module.contacts.service.transfer.ChatObserver;
import com.mitera.directhires.module.main.entity.ContactBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import mqtt.chat.MainThreadPoster;

/**
 * The hub that tells the screens of chat events: new messages, contact changes and history
 * pages. Observers are told on the main thread.
 */
public class ChatManager {
    /**
     * The single shared instance; its three observables live as long as the process.
     */
    private static final ChatManager INSTANCE = new ChatManager();

    private final NewMessageObservable newMessageObservable = new NewMessageObservable();
    private final ContactObservable contactObservable = new ContactObservable();
    private final HistoryObservable historyObservable = new HistoryObservable();

    private ChatManager() {
    }

    public static ChatManager getInstance() {
        return INSTANCE;
    }

    public NewMessageObservable getNewMessageObservable() {
        return newMessageObservable;
    }

    public ContactObservable getContactObservable() {
        return contactObservable;
    }

    public HistoryObservable getHistoryObservable() {
        return historyObservable;
    }

    /** Told when a contact's row (last message, unread count ...) changed. */
    public interface ContactObserver {
        void onContactChanged();
    }

    /** Told of a page of history that a query asked for. */
    public interface HistoryObserver {
        void onHistoryMessages(long requestId, boolean hasMore, List<ChatBean> messages);
    }

    /** Base of the three: a thread-safe list of observers. */
    public static class Observable<T> {
        /**
         * Guarded by the observable's own lock; a subclass that touches this list directly must
         * hold that lock, as the synchronized register override does.
         */
        protected final List<T> observers = new ArrayList<>();

        public synchronized void register(T observer) {
            // Null and already-registered observers (by equals) are ignored, so registering twice
            // never doubles the notices.
            if (observer != null && !observers.contains(observer)) {
                observers.add(observer);
            }
        }

        public synchronized void unregister(T observer) {
            // Removing an observer that is not registered does nothing.
            observers.remove(observer);
        }

        /**
         * The snapshot lets the posted Runnable iterate without the lock, so a register or
         * unregister during delivery cannot break the loop. An observer unregistered after the
         * snapshot was taken may still receive that one notice.
         */
        protected synchronized List<T> copy() {
            return new ArrayList<>(observers);
        }
    }

    /** New chat messages: observers in order of their order id, until one handles it. */
    public static class NewMessageObservable extends Observable<ChatObserver> {
        @Override
        public synchronized void register(ChatObserver observer) {
            super.register(observer);
            // The list is sorted again after every add, and Collections.sort is stable, so equal
            // order ids keep their registration order. Example: observers with ids 3 then 1 end up
            // as 1, 3.
            Collections.sort(observers, new Comparator<ChatObserver>() {
                @Override
                public int compare(ChatObserver a, ChatObserver b) {
                    return Integer.compare(a.getObserverOrderId(), b.getObserverOrderId());
                }
            });
        }

        public void notifyObservers(final ContactBean contact, final ChatBean message) {
            // The snapshot is taken on the calling thread at call time, not when the Runnable
            // runs.
            final List<ChatObserver> list = copy();
            MainThreadPoster.post(new Runnable() {
                @Override
                public void run() {
                    for (ChatObserver observer : list) {
                        // Returning true means the message was handled, and later observers are
                        // skipped. Example: with ids 1 and 3, if 1 returns true then 3 never sees
                        // the message.
                        if (observer.onNewChatMessage(contact, message)) {
                            return;
                        }
                    }
                }
            });
        }
    }

    public static class ContactObservable extends Observable<ContactObserver> {
        public void notifyObservers() {
            final List<ContactObserver> list = copy();
            MainThreadPoster.post(new Runnable() {
                @Override
                public void run() {
                    for (ContactObserver observer : list) {
                        observer.onContactChanged();
                    }
                }
            });
        }
    }

    public static class HistoryObservable extends Observable<HistoryObserver> {
        /**
         * The same messages list object goes to every observer, so all of them share it.
         */
        public void notifyObservers(final long requestId, final boolean hasMore, final List<ChatBean> messages) {
            final List<HistoryObserver> list = copy();
            MainThreadPoster.post(new Runnable() {
                @Override
                public void run() {
                    for (HistoryObserver observer : list) {
                        observer.onHistoryMessages(requestId, hasMore, messages);
                    }
                }
            });
        }
    }
}
