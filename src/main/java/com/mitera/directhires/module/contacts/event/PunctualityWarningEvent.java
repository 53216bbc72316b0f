package com.mitera.directhires.module.contacts.event;

/**
 * Posted on EventBus after an interview was applied for, accepted or cancelled, so the chat
 * screen shows its punctuality reminder.
 */
public class PunctualityWarningEvent {
}
