package com.monch.lbase.net;

/**
 * Thrown while parsing an answer whose code says that the signed-in user's token is no longer valid;
 * the request layer signs the user out when it sees it.
 */
public class AutoLoginException extends Exception {

    public AutoLoginException(String message) {
        super(message);
    }
}
