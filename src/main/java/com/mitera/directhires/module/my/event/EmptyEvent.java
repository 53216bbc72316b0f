/*
 * Has no fields, so only its type tells receivers anything.
 */
package com.mitera.directhires.module.my.event;

/**
 * 空的事件通知model
 */

public class EmptyEvent {

    public EmptyEvent() {

    }

}
