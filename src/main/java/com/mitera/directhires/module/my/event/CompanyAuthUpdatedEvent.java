/*
 * Carries no data; its type alone is the message to subscribers.
 */
package com.mitera.directhires.module.my.event;

public class CompanyAuthUpdatedEvent {

    public CompanyAuthUpdatedEvent() {

    }
}
