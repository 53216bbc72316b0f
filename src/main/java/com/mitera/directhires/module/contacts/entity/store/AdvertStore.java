package com.mitera.directhires.module.contacts.entity.store;

import com.mitera.directhires.base.App;
import com.mitera.directhires.module.contacts.entity.AdvertBean;

/**
 * The adverts that came as chat messages, kept in the app's database.
 */
public class AdvertStore {
    private static final AdvertStore INSTANCE = new AdvertStore();

    private AdvertStore() {
    }

    public static AdvertStore getInstance() {
        return INSTANCE;
    }

    public void save(AdvertBean advertBean) {
        if (advertBean != null) {
            App.get().db().save(advertBean);
        }
    }
}
