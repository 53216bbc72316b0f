// Stands in for com.tencent.mm.opensdk.constants.ConstantsAPI of the WeChat open SDK (sign-in, share and
// pay are services: a plain stand-in).
package com.tencent.mm.opensdk.constants;

/** The kinds of request and response that pass between an app and WeChat. */
public final class ConstantsAPI {
    public static final int COMMAND_SENDAUTH = 1;
    public static final int COMMAND_SENDMESSAGE_TO_WX = 2;
    public static final int COMMAND_PAY_BY_WX = 5;

    private ConstantsAPI() {
    }
}
