// Stands in for com.yanzhenjie.permission.Request of AndPermission 1.0.x: the builder of one request.
package com.yanzhenjie.permission;

import android.app.Activity;
import android.support.v4.app.ActivityCompat;

/** One permission request: its code and permissions, sent to the system by {@link #send()}. */
public class Request {

    private final Activity activity;
    private int requestCode;
    private String[] permissions = new String[0];

    Request(Activity activity) {
        this.activity = activity;
    }

    /** The code that the answer comes back with. */
    public Request requestCode(int requestCode) {
        this.requestCode = requestCode;
        return this;
    }

    /** The permissions to ask for. */
    public Request permission(String... permissions) {
        this.permissions = permissions;
        return this;
    }

    /** Asks the system; its answer reaches the activity's onRequestPermissionsResult. */
    public void send() {
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }
}
