// Stands in for com.tencent.mm.opensdk.modelbase.BaseReq of the WeChat open SDK (a plain stand-in).
package com.tencent.mm.opensdk.modelbase;

/** A request from the app to WeChat. */
public abstract class BaseReq {
    /** The app's own tag of this request, handed back in the response. */
    public String transaction;

    /** Which command this is (a {@code ConstantsAPI.COMMAND_*}). */
    public abstract int getType();
}
