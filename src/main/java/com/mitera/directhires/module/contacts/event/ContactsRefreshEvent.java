package com.mitera.directhires.module.contacts.event;

/**
 * Posted on EventBus to make the contact list load again.
 */
public class ContactsRefreshEvent {
}
