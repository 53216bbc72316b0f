/*
 * Empty event type with no fields; only its class carries meaning to a subscriber.
 */
package com.mitera.directhires.module.my.activity;

public class GuideEvent {

    public GuideEvent() {}

}
