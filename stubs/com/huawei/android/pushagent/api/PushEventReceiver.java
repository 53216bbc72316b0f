// Stands in for com.huawei.android.pushagent.api.PushEventReceiver of the Huawei push SDK (a plain stand-in).
package com.huawei.android.pushagent.api;

import com.huawei.android.pushagent.PushReceiver;

/** The receiver that apps extend to hear Huawei push. */
public abstract class PushEventReceiver extends PushReceiver {
}
