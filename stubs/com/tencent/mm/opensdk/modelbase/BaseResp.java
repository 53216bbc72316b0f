// Stands in for com.tencent.mm.opensdk.modelbase.BaseResp of the WeChat open SDK (a plain stand-in).
package com.tencent.mm.opensdk.modelbase;

/** WeChat's answer to a request. */
public abstract class BaseResp {

    /** The answer codes. */
    public interface ErrCode {
        int ERR_OK = 0;
        int ERR_COMM = -1;
        int ERR_USER_CANCEL = -2;
        int ERR_SENT_FAILED = -3;
        int ERR_AUTH_DENIED = -4;
        int ERR_UNSUPPORT = -5;
    }

    public int errCode;
    public String errStr;
    /** The transaction of the request answered. */
    public String transaction;

    /** Which command this answers (a {@code ConstantsAPI.COMMAND_*}). */
    public abstract int getType();
}
