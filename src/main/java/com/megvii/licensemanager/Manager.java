/*
 * Wraps an application Context and asks LicenseServer for a licence keyed by the app's package
 * name and a caller-given uuid, treating any non-null reply as success.
 */
package com.megvii.licensemanager;

import android.content.Context;

import java.security.InvalidParameterException;
import java.util.ArrayList;
import java.util.List;

public class Manager {
    private Context appContext;
    private static List<Object> instances = new ArrayList();

    public Manager(Context context) {
        if (context != null) {
            // A null context is rejected here, so takeLicenseFromNetwork can use appContext
            // without checking it.
            this.appContext = context.getApplicationContext();
        } else {
            throw new InvalidParameterException("context can not be null");
        }
    }

    /**
     * Asks the licence server for this device's licence; true only when one is granted.
     */
    public boolean takeLicenseFromNetwork(String uuid) {
        return LicenseServer.requestLicense(appContext.getPackageName(), uuid) != null;
    }
}
