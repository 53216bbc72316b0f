/*
 * Holds no data; receivers react to its type alone.
 */
package com.mitera.directhires.module.my.event;

public class NoticeClosedEvent {

    public NoticeClosedEvent() {

    }
}
