package com.mitera.directhires.core;

import android.content.Context;
import android.content.Intent;

import com.mitera.directhires.base.App;

/**
 * Tells the contact lists that the stored contacts changed, so they reload from the database.
 */
public final class CacheHelper {

    /** The broadcast the contact lists listen to; extra {@link #EXTRA_KEY} names the list, absent for all. */
    public static final String ACTION_CONTACTS_REFRESH = "com.mitera.directhires.action.contacts.refresh";
    public static final String EXTRA_KEY = "key";

    private CacheHelper() {
    }

    /** Makes every contact list reload. */
    public static void refresh(Context context) {
        Intent intent = new Intent(ACTION_CONTACTS_REFRESH);
        intent.setPackage(context.getPackageName());
        context.sendBroadcast(intent);
    }

    /** Makes the contact list with the key (e.g. "contacts_geek") reload. */
    public static void refresh(String key) {
        Intent intent = new Intent(ACTION_CONTACTS_REFRESH);
        intent.putExtra(EXTRA_KEY, key);
        intent.setPackage(App.get().getPackageName());
        App.get().sendBroadcast(intent);
    }

    /** Whether a push message is to be dropped: nobody is signed in to receive it. */
    public static boolean shouldIgnorePush() {
        return !UserSession.isLoggedIn();
    }
}
