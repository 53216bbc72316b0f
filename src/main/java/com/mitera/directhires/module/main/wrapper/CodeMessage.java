/*
 * Plain holder pairing an integer code with a message string.
 */
package com.mitera.directhires.module.main.wrapper;

public class CodeMessage {

    public int code;
    public String message;

    public CodeMessage(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
