// Stands in for com.tencent.tauth.IUiListener of the QQ open SDK (share is a service: a plain stand-in).
package com.tencent.tauth;

/** Hears how a QQ share ended. */
public interface IUiListener {
    void onComplete(Object response);

    void onError(UiError error);

    void onCancel();
}
