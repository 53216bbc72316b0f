package com.mitera.directhires.module.contacts.event;

/**
 * Posted on EventBus when a friend's phone or WeChat number arrived in a chat message; only the
 * one that arrived is set.
 */
public class PhoneNumberEvent {
    public String phoneNumber;
    public String wxNumber;
}
