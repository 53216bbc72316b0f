package com.monch.lbase.net;

/**
 * Why a request of {@code com.mitera.directhires.base.Request} failed: the network broke, or the answer could not be
 * read.
 */
public class Failed {

    private final String error;

    public Failed(String error) {
        this.error = error;
    }

    /** The text to show the user. */
    public String error() {
        return error;
    }

    @Override
    public String toString() {
        return "Failed{" + error + "}";
    }
}
