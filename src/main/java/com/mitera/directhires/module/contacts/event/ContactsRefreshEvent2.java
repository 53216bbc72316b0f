package com.mitera.directhires.module.contacts.event;

/**
 * Posted on EventBus after jobs or interviews change; refresh tells the contact list to load
 * again from the server.
 */
public class ContactsRefreshEvent2 {
    public boolean refresh;
}
