/*
 * Two-method callback: T delivered on success, R on failure.
 */
package com.mitera.directhires.module.login.wechat;

public interface LoginCallback<T, R> {

    void onSuccess(T t);

    void onFailure(R r);
}
