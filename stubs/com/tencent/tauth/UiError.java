// Stands in for com.tencent.tauth.UiError of the QQ open SDK (a plain stand-in).
package com.tencent.tauth;

/** Why a QQ share failed. */
public class UiError {
    public int errorCode;
    public String errorMessage;
    public String errorDetail;

    public UiError(int errorCode, String errorMessage, String errorDetail) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
        this.errorDetail = errorDetail;
    }
}
