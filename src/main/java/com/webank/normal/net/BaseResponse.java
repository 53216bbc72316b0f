package com.webank.normal.net;

import java.io.Serializable;

/**
 * The face SDK server's answer: code "0" for success, a message, the session's CSRF token, and the
 * request's result.
 */
public class BaseResponse<T> implements Serializable {
    public String code;
    public String msg;
    public String csrfToken;
    public T result;
}
